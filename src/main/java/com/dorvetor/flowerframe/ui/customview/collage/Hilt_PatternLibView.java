package com.dorvetor.flowerframe.ui.customview.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.PatternLibViewInjector;

/** Hilt's base of PatternLibView: injected from its activity's view component when constructed. */
public abstract class Hilt_PatternLibView extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_PatternLibView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public final ViewComponentManager getComponentManager() {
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
            ((PatternLibViewInjector) generatedComponent()).injectPatternLibView(UnsafeCasts.<PatternLibView>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
