/*
 * Lets a TermsConditionsActivity receive its dependencies from a Hilt activity component and build
 * view models through Hilt's factory. Construction registers a listener that calls inject once a
 * context is available. After super.onCreate, setupLifecycle takes the saved-state holder from the
 * component manager, and onDestroy releases it. A single component manager, created lazily under a
 * lock, serves injection, the holder lookup and generatedComponent.
 */
package com.dorvetor.flowerframe.ui.activities.settings.terms;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.TermsConditionsActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TermsConditionsActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> implements GeneratedComponentManager<Object> {
    /**
     * Lazily set by getComponentManager and never replaced afterward. volatile lets threads read
     * it safely outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Marks that injection has started. Because it is set before the injector call, later calls to
     * inject return without doing anything.
     */
    public boolean injected = false;

    public Hilt_TermsConditionsActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Called from ComponentActivity's onCreate once a context is attached, so
                // injection happens at that point in creation.
                inject();
            }
        });
    }

    private void setupLifecycle() {
        lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
        // When the holder is not yet valid, it receives the default view-model creation extras;
        // otherwise it keeps what it has.
        if (lifecycleHelper.isInvalid()) lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null test avoids locking on every call. The test repeated under
        // componentManagerLock ensures that only one thread's createComponentManager result is
        // stored.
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
            // Both casts are unchecked by design: the component must implement
            // TermsConditionsActivityInjector, and the runtime class must be
            // TermsConditionsActivity or a subclass.
            TermsConditionsActivityInjector injector = ((TermsConditionsActivityInjector) generatedComponent());
            injector.injectTermsConditionsActivity((TermsConditionsActivity) UnsafeCasts.unsafeCast(this));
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
        // The null guard covers a destroy that happens without setupLifecycle having assigned the
        // holder.
        if (lifecycleHelper != null) lifecycleHelper.clear();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory takes over view-model creation and falls back to the superclass
        // factory it is given.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
