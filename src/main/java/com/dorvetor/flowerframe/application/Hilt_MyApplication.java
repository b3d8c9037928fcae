package com.dorvetor.flowerframe.application;

import com.core.ads.BaseAdmobApplication;

import unnamed.ApplicationInjector;
import unnamed.ApplicationModule;
import unnamed.ComponentFactory;
import unnamed.ComponentManager;
import unnamed.ContextUnwrapper;
import unnamed.GeneratedComponent;

/**
 * Must be extended by MyApplication, because injectIfNeeded() casts the unwrapped context to
 * MyApplication.
 */
public abstract class Hilt_MyApplication extends BaseAdmobApplication implements GeneratedComponent {
  public final ComponentManager componentManagerHolder = new ComponentManager(new ComponentFactory() {
    @Override
    public Object get() {
      // Each get() call builds a new component with its ApplicationModule bound to this
      // application instance.
      return DaggerAppComponent.builder()
          .applicationModule(new ApplicationModule(Hilt_MyApplication.this))
          .build();
    }
  });

  public final ComponentManager componentManager() {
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
      // Set before injecting so a re-entrant call does nothing; if injection throws, it is not
      // retried.
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((MyApplication) ContextUnwrapper.unwrap(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before BaseAdmobApplication's onCreate.
    injectIfNeeded();
    super.onCreate();
  }
}
