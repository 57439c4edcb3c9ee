/*
 * Builds fragment components from the ancestor components held in its fields.
 */
package fragment;

import androidx.fragment.app.Fragment;

import com.milador.android.ActivityCImpl;
import com.milador.android.ActivityRetainedCImpl;
import com.milador.android.FragmentCBuilder;
import com.milador.android.SingletonCImpl;
import com.milador.android.ViewWithFragmentCImpl;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Builder for the fragment component. The caller sets the three ancestors before build.
 */
public final class FragmentCBuilderImpl implements FragmentCBuilder {

  /**
   * Public and mutable, and no constructor sets them; any field left unset is passed to the
   * component as null.
   */
  public SingletonCImpl singletonCImpl;
  public ActivityRetainedCImpl activityRetainedCImpl;
  public ActivityCImpl activityCImpl;
  public Fragment fragment;

  @Override
  public FragmentCBuilderImpl fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    // The fragment given to the setter is not passed on; only the three ancestors are.
    return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }
}
