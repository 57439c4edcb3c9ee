/*
 * Activity-level component that hands out fragment, view and view-model builders and the view
 * model key map. It holds the singleton and retained parents and passes them down to the child
 * builders it creates, so children resolve scoped bindings from the same graph. The view model
 * factory is rebuilt from the key map and a fresh view-model builder on each call.
 */
package com.milador.android;

import dagger.internal.LazyClassKeyMap;

import fragment.FragmentCBuilderImpl;

import com.milador.android.ui.TestViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

public final class ActivityCImpl extends ActivityComponentBase {

  public final ActivityRetainedCImpl activityRetainedCImpl;
  public final SingletonCImpl singletonCImpl;
  /**
   * Self reference, passed to fragment builders alongside the two parent components.
   */
  public final ActivityCImpl activityCImpl = this;
  
  public ActivityCImpl(SingletonCImpl singletonCImpl, 
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    FragmentCBuilderImpl builder = new FragmentCBuilderImpl();
    builder.singletonCImpl = singletonCImpl;
    builder.activityRetainedCImpl = activityRetainedCImpl;
    builder.activityCImpl = activityCImpl;
    return builder;
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    // The view builder gets no parent components.
    return new ViewCBuilderImpl();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public final Map getViewModelKeys() {
    // A single entry keyed by the TestViewModel class name as a string, wrapped in Dagger's
    // LazyClassKeyMap.
    return LazyClassKeyMap.of(Collections.<java.lang.String, java.lang.Object>singletonMap("com.milador.android.ui.TestViewModel", TestViewModel_HiltModules$KeyModule.provide()));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }
}
