/*
 * Adds Hilt injection to LanguageActivity on top of BaseActivity, with any ViewModel type allowed.
 * A constructor-registered context listener triggers injectActivity. That method casts the lazily
 * created activity component and injects this instance once. onCreate sets up the
 * SavedStateHandleHolder with creation extras when it is invalid, and onDestroy clears it. The
 * default ViewModel factory is replaced by a Hilt wrapper around the inherited one.
 */
package com.dorvetor.flowerframe.ui.activities.language;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.LanguageActivityComponent;

/**
 * Base for LanguageActivity. The object from generatedComponent() must implement
 * LanguageActivityComponent, or injectActivity throws ClassCastException.
 */
public abstract class Hilt_LanguageActivity<VM extends ViewModel, B extends ViewBinding> extends BaseActivity<VM, B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the lazily assigned manager is safely published for the unlocked first check in
     * getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder injectionHelper;

    public boolean injected = false;

    public Hilt_LanguageActivity() {
        // Registering during construction makes sure the listener is in place before
        // ComponentActivity's onCreate calls it.
        registerInjectionCallback();
    }

    // Injects dependencies once a context is available
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        injectionHelper = getComponentManager().getSavedStateHandleHolder();
        if (injectionHelper.isInvalid()) injectionHelper.setExtras(getDefaultViewModelCreationExtras());
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked twice, once outside and once inside the lock, so only one
        // ActivityComponentManager is ever assigned per instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager; getComponentManager calls it only while holding
     * componentLock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // Guards against a second injection if the context listener fires again for this instance.
        if (!injected) {
            injected = true;
            ((LanguageActivityComponent) generatedComponent()).injectLanguageActivity((LanguageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where injection already happened; it prepares the saved-state
        // holder by supplying extras only when it is invalid.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate ended before the holder was fetched.
        if (injectionHelper != null) {
            injectionHelper.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels resolve through the component, while other ViewModels go to the
        // inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
