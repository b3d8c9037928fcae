/*
 * Injects the shop activity through an ActivityComponentManager that is built on first use, and
 * supplies the saved-state holder and view-model factory that Hilt's view models read. The
 * constructor registers a context listener, so inject() runs during super.onCreate, before
 * initSavedStateHandle. onCreate then takes the SavedStateHandleHolder from the same manager and
 * gives it default extras when it reports itself invalid. onDestroy clears that holder.
 */
package com.dorvetor.flowerframe.ui.activities.shop;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseShopActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltWrapper_ShopActivity_GeneratedInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Must be extended by ShopActivity, because inject() casts the unwrapped context to ShopActivity
 * and throws ClassCastException otherwise.
 */
public abstract class Hilt_ShopActivity<VM extends ViewModel, B extends ViewBinding> extends BaseShopActivity<VM, B> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked lock in componentManager() never hands another thread a
   * manager that is only partly built.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  // Guards against injecting the activity more than once.
  public boolean injected = false;

  public Hilt_ShopActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so two threads that both passed the first check still
        // build only one manager.
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    // componentManager() calls this only while no manager is cached, so an override runs once per
    // activity in practice.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    // The listener fires when the activity's context becomes available inside onCreate, so fields
    // are injected before any subclass code uses them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only a holder that reports itself invalid gets the activity's default creation extras; a
    // valid one keeps what it already holds.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a call that re-enters during injection returns without injecting
      // a second time.
      injected = true;
      ((HiltWrapper_ShopActivity_GeneratedInjector) generatedComponent()).injectShopActivity(UnsafeCasts.<ShopActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is only assigned in onCreate, so it can still be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory, so Hilt builds its injected view models and every
    // other view model falls back to that default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
