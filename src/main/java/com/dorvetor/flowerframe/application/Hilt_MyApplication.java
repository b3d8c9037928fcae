/*
 * Builds the application's Dagger component on demand and injects the application into it during
 * onCreate, before the base class's onCreate runs.
 */
package com.dorvetor.flowerframe.application;

import com.core.ads.BaseAdmobApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ApplicationInjector;

public abstract class Hilt_MyApplication extends BaseAdmobApplication implements GeneratedComponentManager<Object> {
  /**
   * ApplicationComponentManager calls this supplier when the component is needed;
   * generatedComponent() reaches the manager through componentManager().
   */
  public final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Each get() call builds a new component with its ApplicationContextModule bound to this
      // application instance.
      return DaggerAppComponent.builder()
          .applicationModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManagerHolder;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Guards against injecting the application more than once.
  public boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant or failed call is not repeated.
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting first means injected fields are already set when BaseAdmobApplication's onCreate
    // runs.
    injectIfNeeded();
    super.onCreate();
  }
}
