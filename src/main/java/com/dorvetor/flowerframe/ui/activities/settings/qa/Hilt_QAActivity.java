/*
 * Gives a QAActivity its injected fields and a Hilt view-model factory through one lazily built
 * ActivityComponentManager. A context listener registered in the constructor calls inject.
 * onCreate then asks the same manager for its saved-state holder, and onDestroy clears that
 * holder. The injected flag, the lock and the volatile manager field are shared state across these
 * calls.
 */
package com.dorvetor.flowerframe.ui.activities.settings.qa;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.QAActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_QAActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> implements GeneratedComponentManager<Object> {
    /**
     * Created on first use and then reused. volatile makes a fully built manager visible to any
     * thread that reads it as non-null.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Flips to true before the injector call, so inject does its work once even if the listener
     * fires again.
     */
    public boolean injected = false;

    public Hilt_QAActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs when ComponentActivity reports a context from its onCreate, which is when
                // the fields get populated.
                inject();
            }
        });
    }

    private void setupLifecycle() {
        lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
        // The activity's default creation extras are handed over only when the holder says it is
        // invalid.
        if (lifecycleHelper.isInvalid()) lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: two threads that both find null serialize on the lock, and the
        // later one sees the manager that the earlier one stored and keeps it.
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
            // Needs the activity component to implement QAActivityInjector and this object to be a
            // QAActivity; otherwise a cast fails with ClassCastException.
            QAActivityInjector injector = ((QAActivityInjector) generatedComponent());
            injector.injectQAActivity((QAActivity) UnsafeCasts.unsafeCast(this));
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
        // lifecycleHelper is only assigned in onCreate, so it stays null if setupLifecycle never
        // ran.
        if (lifecycleHelper != null) lifecycleHelper.clear();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory, with the superclass's default factory passed in as
        // its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
