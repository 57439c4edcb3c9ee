/*
 * Fragment-level component for views inside fragments. It keeps only its activity parent and
 * delegates view model factory lookup to it, so both share the same key map.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentCImpl extends FragmentComponentBase {

  public final ActivityCImpl activityCImpl;
  
  public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, 
      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns a plain view builder with no parent references.
    return new ViewCBuilderImpl();
  }
}
