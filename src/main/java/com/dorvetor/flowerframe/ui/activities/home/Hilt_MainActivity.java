package com.dorvetor.flowerframe.ui.activities.home;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.b0;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseInAppActivity;

import unnamed.BaseViewModel2;
import unnamed.MainActivityComponent;
import unnamed.b5;
import unnamed.bj6;
import unnamed.m75;
import unnamed.nc1;
import unnamed.ru2;
import unnamed.te8;
import unnamed.wj8;

/**
 * Base for MainActivity. Whatever o() returns must implement MainActivityComponent, or the cast in
 * injectActivity throws ClassCastException.
 */
public abstract class Hilt_MainActivity<VM extends BaseViewModel2, B extends wj8> extends BaseInAppActivity<VM, B> implements ru2 {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance.
     */
    public volatile b5 componentManager;

    public final Object componentLock = new Object();

    public bj6 injectionHelper;

    public boolean injected = false;

    public Hilt_MainActivity() {
        registerInjectionCallback();
    }

    // Injects dependencies once a context is available
    private void registerInjectionCallback() {
        U(new m75() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        injectionHelper = getComponentManager().b();
        if (injectionHelper.b()) injectionHelper.c(q());
    }

    /**
     * Double-checked locking: createComponentManager runs at most once per activity, even under
     * concurrent calls.
     */
    public final b5 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public b5 createComponentManager() {
        return new b5(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so repeated or re-entrant calls inject only once.
            injected = true;
            ((MainActivityComponent) o()).injectMainActivity(
                    (MainActivity) te8.a(this));
        }
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // injectionHelper is assigned only in onCreate, so it is null if destroy comes without a
        // completed onCreate.
        if (injectionHelper != null) {
            injectionHelper.a();
        }
    }

    @Override
    public b0.c p() {
        return nc1.a(this, super.p());
    }
}
