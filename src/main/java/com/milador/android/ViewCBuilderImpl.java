package com.milador.android;

import android.view.View;

/**
 * Builder for both view components; ViewCImpl serves views with and without a fragment.
 */
public final class ViewCBuilderImpl implements ViewCBuilder, ViewWithFragmentCBuilder {

  public View view;

  @Override
  public ViewCBuilderImpl view(View view) {
    this.view = view;
    return this;
  }

  @Override
  public ViewCImpl build() {
    return new ViewCImpl();
  }
}
