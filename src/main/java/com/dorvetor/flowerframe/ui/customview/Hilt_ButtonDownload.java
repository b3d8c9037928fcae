/*
 * A LinearLayout base that fills a ButtonDownload's injected fields from Hilt during construction,
 * through a ViewComponentManager that it builds on first use.
 */
package com.dorvetor.flowerframe.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ButtonDownloadInjector;

public abstract class Hilt_ButtonDownload extends LinearLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_ButtonDownload(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In layout-editor previews isInEditMode is true, so injection is skipped there and
        // previews need no Hilt component.
        if (!isInEditMode()) {
            inject();
        }
    }

    public final ViewComponentManager getComponentManager() {
        // Plain lazy creation without a lock or volatile, unlike the activity bases.
        if (componentManager == null)
            componentManager = createComponentManager();
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The flag makes further inject calls no-ops. The component must implement
            // ButtonDownloadInjector, and this view must be a ButtonDownload.
            ButtonDownloadInjector injector = ((ButtonDownloadInjector) generatedComponent());
            injector.injectButtonDownload(UnsafeCasts.<ButtonDownload>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
