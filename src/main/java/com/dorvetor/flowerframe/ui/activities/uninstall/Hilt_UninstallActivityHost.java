/*
 * Injects an UninstallActivityHost through Hilt on top of HostBaseActivity, which is typed by a
 * binding, a HostComponentEntry and a HostViewModel. The constructor adds a context listener that
 * calls inject. onCreate then calls setupLifecycle to fetch the component manager's saved-state
 * holder, and onDestroy clears it. Unlike the private helpers in similar bases,
 * registerContextListener and setupLifecycle are public final here: callable from outside but not
 * overridable.
 */
package com.dorvetor.flowerframe.ui.activities.uninstall;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.core.baseui.HostBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.HostComponentEntry;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.UninstallActivityInjector;
import androidx.viewbinding.ViewBinding;
import unnamed.HostViewModel;

public abstract class Hilt_UninstallActivityHost<B extends ViewBinding, E extends HostComponentEntry, VM extends HostViewModel> extends HostBaseActivity<B, E, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily and reused for every component lookup. volatile supports the lock-free fast
     * path in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Set before the injector is called, so inject does real work once per instance even across
     * repeated callbacks.
     */
    public boolean injected = false;

    public Hilt_UninstallActivityHost() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Called when ComponentActivity's onCreate announces the context, which is when
                // the host's fields are injected.
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer test avoids the lock after the first build. The inner test ensures that two
        // threads racing past the outer test store only one manager.
        if (componentManager == null)
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void setupLifecycle() {
        lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
        // Invalid holders receive the default view-model creation extras, and valid ones are left
        // as they are.
        if (lifecycleHelper.isInvalid()) lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The activity component must implement UninstallActivityInjector, and this must be an
            // UninstallActivityHost, or a cast throws ClassCastException.
            UninstallActivityInjector injector = ((UninstallActivityInjector) generatedComponent());
            injector.injectUninstallActivityHost((UninstallActivityHost) UnsafeCasts.unsafeCast(this));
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
        // Stays null when onCreate never reached setupLifecycle, so the clear is skipped.
        if (lifecycleHelper != null) lifecycleHelper.clear();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt's activity factory, with the superclass factory
        // as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
