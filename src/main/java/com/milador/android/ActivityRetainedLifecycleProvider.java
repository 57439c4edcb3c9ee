/*
 * Unscoped provider that asks Hilt's lifecycle module factory for a retained lifecycle on every
 * get; ActivityRetainedCImpl wraps it for caching.
 */
package com.milador.android;

import app.inject.InjectProvider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedLifecycleProvider implements InjectProvider {

  @Override
  public final Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
