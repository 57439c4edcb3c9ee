/*
 * Component between the singleton and activity levels. It keeps one cached retained lifecycle and
 * hands out activity builders wired to itself and the singleton.
 */
package com.milador.android;

import app.inject.InjectProvider;
import app.inject.ScopedProvider;

import activity.ActivityCBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {

  public final SingletonCImpl singletonCImpl;
  public final ActivityRetainedCImpl activityRetainedCImpl = this;
  public final InjectProvider activityRetainedLifecycleProvider;
  
  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // Wrapped so that every get returns the same lifecycle object for this component.
    activityRetainedLifecycleProvider = ScopedProvider.wrap(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // A new builder on each call, given both ancestor components.
    return new ActivityCBuilderImpl(7, singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
  }
}
