/*
 * Application base that owns the singleton component and injects the database field before the
 * platform's onCreate runs. The component manager gets a SingletonCImpl built from an application
 * context module; onCreate then casts it to the entry point and pulls the database through its
 * scoped provider. The injected flag makes repeated onCreate calls skip injection.
 */
package com.milador.android;

import android.app.Application;

import com.milador.android.data.database.MilaDorDatabase;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {

  /**
   * The supplier runs only when the manager needs the component, with this application as the
   * context.
   */
  public final ApplicationComponentManager applicationComponentManager =
      new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public Object get() {
          ApplicationContextModule module =
              new ApplicationContextModule(HiltApplicationBase.this);
          return new SingletonCImpl(module);
        }
      });

  @Override
  public final GeneratedComponentManager componentManager(){
    return applicationComponentManager;
  }

  @Override
  public final Object generatedComponent(){
    return applicationComponentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) applicationComponentManager.generatedComponent();
      // Throws ClassCastException if this instance is not a MilaDorApplication.
      MilaDorApplication app = UnsafeCasts.unsafeCast(this);
      app.database = (MilaDorDatabase) ((SingletonCImpl) entryPoint).databaseProvider.get();
    }

    super.onCreate();
  }
}
