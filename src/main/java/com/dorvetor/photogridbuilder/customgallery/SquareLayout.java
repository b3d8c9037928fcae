/*
 * Supplies a RelativeLayout whose onMeasure hands the width constraint to both axes, so the height
 * always follows the width.
 */
package com.dorvetor.photogridbuilder.customgallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that is measured as tall as it is wide.
 */
public class SquareLayout extends RelativeLayout {
    
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With the width spec used for the height too, an exact width of 300 pixels gives a 300 by
        // 300 layout, and the children are measured inside that square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    
}
