/*
 * Connects a PolicyActivity to its Hilt activity component, so that its fields get injected and
 * its view models come from Hilt's factory. The constructor registers a context listener whose
 * callback calls inject. onCreate then takes the saved-state holder from the same component
 * manager, and onDestroy clears it. Injection, the holder lookup and generatedComponent all go
 * through getComponentManager, which builds one manager per instance.
 */
package com.dorvetor.flowerframe.ui.activities.settings.policy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.PolicyActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_PolicyActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once per instance by getComponentManager. It is volatile so that a thread that
     * sees it non-null also sees the finished object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Set before the injector runs, so repeated context callbacks inject only once, and an
     * injector that throws is not called again.
     */
    public boolean injected = false;

    public Hilt_PolicyActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity fires this from its onCreate, so the fields are filled in once
                // the activity has a context.
                inject();
            }
        });
    }

    private void setupLifecycle() {
        lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
        // Extras are attached only while the holder reports itself invalid, so a holder that is
        // already set up is left alone.
        if (lifecycleHelper.isInvalid()) lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked test skips the lock once the manager exists. The second test inside the
        // lock stops two racing threads from each building one: A and B both see null, A creates
        // the manager, and B then finds it set.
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
            // The activity component must implement PolicyActivityInjector, and this instance must
            // be a PolicyActivity, or these casts throw ClassCastException.
            PolicyActivityInjector injector = ((PolicyActivityInjector) generatedComponent());
            injector.injectPolicyActivity((PolicyActivity) UnsafeCasts.unsafeCast(this));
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
        // Null if onCreate never reached setupLifecycle, in which case there is nothing to clear.
        if (lifecycleHelper != null) lifecycleHelper.clear();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which it uses as the fallback for view
        // models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
