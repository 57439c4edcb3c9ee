/*
 * Builder for view model components: callers set a saved state handle and a lifecycle, then build
 * checks that both were supplied. It then creates a ViewModelCImpl from the two parent components
 * alone.
 */
package com.milador.android;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class ViewModelCBuilderImpl implements ViewModelCBuilder {

  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilderImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null is rejected here with NullPointerException, before build is reached.
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // Fails if either setter was never called, since both fields start as null.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
