/*
 * Wires a SlideShowActivity into its Hilt activity component, so that injection, saved-state
 * handling and view-model creation all go through one ActivityComponentManager. The constructor
 * registers a context listener that calls inject. onCreate then fetches the manager's saved-state
 * holder, onDestroy clears it, and getDefaultViewModelProviderFactory hands view models to Hilt.
 * The manager is built lazily and guarded by a lock, so at most one exists per activity.
 */
package com.dorvetor.flowerframe.ui.activities.slideshow;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.SlideShowActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SlideShowActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> implements GeneratedComponentManager<Object> {
    /**
     * Holds the single manager for this activity. volatile is needed for the unlocked read in
     * getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Guards inject. It is set first, so a second context callback, or an injector call that
     * throws, does not trigger another injection.
     */
    public boolean injected = false;

    public Hilt_SlideShowActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity fires this during its onCreate after the context is set, which
                // is when the injected fields become usable.
                inject();
            }
        });
    }

    private void setupLifecycle() {
        lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
        // The holder gets the default creation extras only if it reports itself invalid.
        if (lifecycleHelper.isInvalid()) lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public final ActivityComponentManager getComponentManager() {
        // Two checks: without the inner one, two threads that both passed the outer test could
        // each build a manager, and one would overwrite the other.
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
            // The component must implement SlideShowActivityInjector. The typed unsafeCast still
            // yields a checked conversion to SlideShowActivity at the call, so a wrong runtime
            // class throws.
            SlideShowActivityInjector injector = ((SlideShowActivityInjector) generatedComponent());
            injector.injectSlideShowActivity(UnsafeCasts.<SlideShowActivity>unsafeCast(this));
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
        // Skipped when setupLifecycle never assigned the holder, for example if onCreate did not
        // complete.
        if (lifecycleHelper != null) lifecycleHelper.clear();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's activity factory, which uses it for
        // view models that Hilt does not bind.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
