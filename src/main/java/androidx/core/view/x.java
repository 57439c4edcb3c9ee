package androidx.core.view;

import android.view.View;

import com.milador.android.ViewCBuilder;
import com.milador.android.ViewCImpl;
import com.milador.android.ViewWithFragmentCBuilder;

/**
 * Builder for both view components; ViewCImpl serves views with and without a fragment.
 */
public final class x implements ViewCBuilder, ViewWithFragmentCBuilder {

  public View view;

  @Override
  public x view(View view) {
    this.view = view;
    return this;
  }

  @Override
  public ViewCImpl build() {
    return new ViewCImpl();
  }
}
