/*
 * Supplies a SplashActivity with its Hilt dependencies on top of BaseSplashActivity, with one
 * view-binding type parameter. A context listener added in the constructor calls inject. onCreate
 * then reads the saved-state holder from the lazily created component manager, and onDestroy
 * clears it. generatedComponent and the view-model factory go through the same manager and Hilt's
 * factory.
 */
package com.dorvetor.flowerframe.ui.activities.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SplashActivityInjector;

public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends BaseSplashActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once under componentManagerLock and then read without locking, which relies on
     * volatile.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Prevents a second injection. It is set before the injector call, so a failed call is not
     * retried.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires when ComponentActivity's onCreate makes the context available, so fields
                // are injected at that stage of creation.
                inject();
            }
        });
    }

    private void setupLifecycle() {
        lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
        // Extras are applied only to a holder that reports itself invalid, which leaves an already
        // valid holder untouched.
        if (lifecycleHelper.isInvalid()) lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public final ActivityComponentManager getComponentManager() {
        // If thread A and thread B both find the field null, the lock makes one wait. The inner
        // check then keeps the manager the first one stored.
        if (componentManager == null)
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Assumes the activity component implements SplashActivityInjector and this is a
            // SplashActivity; a mismatch throws ClassCastException.
            SplashActivityInjector injector = ((SplashActivityInjector) generatedComponent());
            injector.injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null holder means setupLifecycle never ran, so there is nothing to clear.
        if (lifecycleHelper != null) lifecycleHelper.clear();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory handles view-model creation and keeps the superclass factory as
        // its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
