/*
 * Provides a view that sets a fixed background resource and otherwise draws only what View itself
 * draws, since onDraw just calls the superclass.
 */
package com.dorvetor.photogridbuilder.facebookcover.editscreen.mirrortask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class EffectsView extends View {

    private RectF bounds = new RectF();

    public EffectsView(Context context) {
        this(context, (AttributeSet) null);
        // Each constructor in the chain sets the same background, so the result matches whichever
        // one a caller or inflater uses.
        super.setBackgroundResource(2131165275);
    }

    public EffectsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        super.setBackgroundResource(2131165275);
    }

    public EffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setBackgroundResource(2131165275);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
