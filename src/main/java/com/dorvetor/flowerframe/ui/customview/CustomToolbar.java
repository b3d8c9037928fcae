/*
 * A configurable toolbar row built from an inflated CustomToolbarBinding. Each look-and-feel
 * option is a public field whose setter stores the value, pushes it to the matching child view and
 * calls invalidate(). The three-argument constructor reads styled XML attributes through those
 * same setters, so XML and code share one update path. It then wires click listeners that forward
 * taps to an optional OnToolbarListener. The up field is shared state toggled by taps on the
 * up/down icon or the title, and updateUpDownIcon keeps that icon in step with it; the back button
 * and the divider line each depend on a pair of flags.
 */
package com.dorvetor.flowerframe.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.flowerframe.R;

import unnamed.CustomToolbarBinding;
import unnamed.ViewExtensions;

public final class CustomToolbar extends LinearLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout;
     * every setter reaches its view through this binding.
     */
    public CustomToolbarBinding binding;

    /**
     * Optional receiver of tap events; each click handler reads it at click time and skips the
     * call when it is null, so it may be set or cleared at any point.
     */
    public OnToolbarListener onToolbarListener;

    public String textTitle = "";

    public String textAction = "";

    public int textColorTitle;

    public int textColorAction;

    public int resBack = R.drawable.selector_ic_back;

    public int resAction = R.drawable.selector_ic_home;

    public int resUp = R.drawable.icon_up;

    public int resDown = R.drawable.icon_down;

    public boolean showBack = true;

    /**
     * Never acts alone: setShowBack and setInvisibleBack both hand the pair showBack/invisibleBack
     * to ViewExtensions.setVisibility for the back icon.
     */
    public boolean invisibleBack;

    public boolean showAction;

    public boolean showTvAction;

    public boolean showMarginStart;

    public boolean showUpDown;

    public boolean enabledTvAction = true;

    public boolean showBackground = true;

    /**
     * Applied only while showBackground is true; otherwise the background is cleared to resource
     * 0.
     */
    public int resBackground = R.drawable.bg_toolbar;

    /**
     * Direction state: true selects resUp for the up/down icon, false selects resDown; each tap on
     * that icon or on the title flips it.
     */
    public boolean up = true;

    public float textSizeTitle = 18f;

    public float textSizeAction = 15f;

    public boolean showElevation = true;

    public boolean showViewLine = true;

    public CustomToolbar(Context context) {
        this(context, null, 0);
    }

    public CustomToolbar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomToolbar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // Must run before the attribute block, because every setter called there dereferences
        // binding.
        binding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this, true);

        if (attributeSet != null) {
            // Absent attributes keep the field defaults, except
            // colors, which fall back to black title and white action text. Without an
            // AttributeSet, neither color is ever pushed to the views.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar);

            // A missing attribute yields null from getString, which becomes "" so textTitle stays
            // non-null.
            setTextTitle(typedArray.getString(R.styleable.CustomToolbar_textTitle) != null ? typedArray.getString(R.styleable.CustomToolbar_textTitle) : "");
            setTextAction(typedArray.getString(R.styleable.CustomToolbar_textAction) != null ? typedArray.getString(R.styleable.CustomToolbar_textAction) : "");
            setResBack(typedArray.getResourceId(R.styleable.CustomToolbar_resBack, resBack));
            setResAction(typedArray.getResourceId(R.styleable.CustomToolbar_resAction, resAction));
            setResUp(typedArray.getResourceId(R.styleable.CustomToolbar_resUp, resUp));
            setResDown(typedArray.getResourceId(R.styleable.CustomToolbar_resDown, resDown));
            setTextColorTitle(typedArray.getColor(R.styleable.CustomToolbar_textColorTitle, Color.BLACK));
            setTextColorAction(typedArray.getColor(R.styleable.CustomToolbar_textColorAction, Color.WHITE));
            // setShowBack runs while invisibleBack still holds its default, then setInvisibleBack
            // recomputes the back icon with both final values, so the outcome depends on the pair
            // rather than on which line ran last.
            setShowBack(typedArray.getBoolean(R.styleable.CustomToolbar_showBack, showBack));
            setInvisibleBack(typedArray.getBoolean(R.styleable.CustomToolbar_invisibleBack, invisibleBack));
            setShowMarginStart(typedArray.getBoolean(R.styleable.CustomToolbar_showMarginStart, showMarginStart));
            setShowUpDown(typedArray.getBoolean(R.styleable.CustomToolbar_showUpDown, showUpDown));
            setShowAction(typedArray.getBoolean(R.styleable.CustomToolbar_showAction, showAction));
            setShowTvAction(typedArray.getBoolean(R.styleable.CustomToolbar_showTvAction, showTvAction));
            // When true, setShowBackground always applies R.drawable.bg_toolbar; setResBackground,
            // called right after, replaces it with the styled resource (default bg_toolbar), so
            // these two lines must keep this order.
            setShowBackground(typedArray.getBoolean(R.styleable.CustomToolbar_showBackground, showBackground));
            setResBackground(typedArray.getResourceId(R.styleable.CustomToolbar_background, resBackground));
            setShowElevation(typedArray.getBoolean(R.styleable.CustomToolbar_showElevation, showElevation));
            // Reapplies the divider rule with the final showBackground value, leaving the line
            // visible only when it is enabled and the background is off.
            setShowViewLine(typedArray.getBoolean(R.styleable.CustomToolbar_showViewLine, showViewLine));

            typedArray.recycle();
        }

        // The listener is copied into a local before the null check so the check and the call see
        // the same reference.
        binding.imageBack.setOnClickListener(v -> {
            OnToolbarListener onToolbarListener = this.onToolbarListener;
            if (onToolbarListener != null) {
                onToolbarListener.onBackClick();
            }
        });

        // Flips up first, which swaps the icon through setUp, then reports the new value; for
        // example, up true becomes false, the icon shows resDown and onUpDownChanged(false) is
        // called.
        binding.imageUpDown.setOnClickListener(v -> {
            setUp(!up);
            OnToolbarListener onToolbarListener = this.onToolbarListener;
            if (onToolbarListener != null) {
                onToolbarListener.onUpDownChanged(up);
            }
        });

        // Same toggle as the up/down icon; setShowUpDown enables tvTitle only while that icon is
        // shown, and a disabled view delivers no clicks, so title taps toggle only in that mode.
        binding.tvTitle.setOnClickListener(v -> {
            setUp(!up);
            OnToolbarListener onToolbarListener = this.onToolbarListener;
            if (onToolbarListener != null) {
                onToolbarListener.onUpDownChanged(up);
            }
        });

        binding.imageAction.setOnClickListener(v -> {
            OnToolbarListener onToolbarListener = this.onToolbarListener;
            if (onToolbarListener != null) {
                // Only the image action hands the tapped view to the listener; the other callbacks
                // receive no view.
                onToolbarListener.onImageActionClick(v);
            }
        });

        binding.tvAction.setOnClickListener(v -> {
            OnToolbarListener onToolbarListener = this.onToolbarListener;
            if (onToolbarListener != null) {
                onToolbarListener.onTvActionClick();
            }
        });
    }

    public String getTextTitle() {
        return this.textTitle;
    }

    public void setTextTitle(String value) {
        textTitle = value;
        binding.tvTitle.setText(value);
        invalidate();
    }

    public String getTextAction() {
        return this.textAction;
    }

    public void setTextAction(String value) {
        textAction = value;
        binding.tvAction.setText(value);
        invalidate();
    }

    public int getTextColorTitle() {
        return this.textColorTitle;
    }

    public void setTextColorTitle(int p0) {
        textColorTitle = p0;
        binding.tvTitle.setTextColor(p0);
        invalidate();
    }

    public int getTextColorAction() {
        return this.textColorAction;
    }

    public void setTextColorAction(int p0) {
        textColorAction = p0;
        binding.tvAction.setTextColor(p0);
        invalidate();
    }

    public int getResBack() {
        return this.resBack;
    }

    public void setResBack(int res) {
        resBack = res;
        binding.imageBack.setImageResource(res);
        invalidate();
    }

    public int getResAction() {
        return this.resAction;
    }

    public void setResAction(int res) {
        resAction = res;
        binding.imageAction.setImageResource(res);
        invalidate();
    }

    public int getResUp() {
        return this.resUp;
    }

    /**
     * The new icon appears at once only while up is true; otherwise it is stored and shown on the
     * next toggle back to up.
     */
    public void setResUp(int res) {
        resUp = res;
        updateUpDownIcon();
        invalidate();
    }

    public int getResDown() {
        return this.resDown;
    }

    public void setResDown(int res) {
        resDown = res;
        updateUpDownIcon();
        invalidate();
    }

    public boolean getShowBack() {
        return this.showBack;
    }

    public void setShowBack(boolean p0) {
        showBack = p0;
        AppCompatImageView imageBack = binding.imageBack;
        // The choice between visible, invisible and gone is left to ViewExtensions.setVisibility;
        // this setter only supplies the current pair of flags.
        ViewExtensions.setVisibility(imageBack, showBack, invisibleBack);
        invalidate();
    }

    public boolean getInvisibleBack() {
        return this.invisibleBack;
    }

    public void setInvisibleBack(boolean p0) {
        invisibleBack = p0;
        AppCompatImageView imageBack = binding.imageBack;
        ViewExtensions.setVisibility(imageBack, showBack, invisibleBack);
        invalidate();
    }

    public boolean getShowAction() {
        return this.showAction;
    }

    public void setShowAction(boolean p0) {
        showAction = p0;
        AppCompatImageView imageAction = binding.imageAction;
        ViewExtensions.setVisibleIf(imageAction, p0);
        invalidate();
    }

    public boolean getShowTvAction() {
        return this.showTvAction;
    }

    public void setShowTvAction(boolean p0) {
        showTvAction = p0;
        AppCompatButton tvAction = binding.tvAction;
        ViewExtensions.setVisibleIf(tvAction, p0);
        invalidate();
    }

    public boolean getShowMarginStart() {
        return this.showMarginStart;
    }

    public void setShowMarginStart(boolean p0) {
        showMarginStart = p0;
        View viewMarginStart = binding.viewMarginStart;
        ViewExtensions.setVisibleIf(viewMarginStart, showMarginStart);
        invalidate();
    }

    public boolean getShowUpDown() {
        return this.showUpDown;
    }

    public void setShowUpDown(boolean p0) {
        showUpDown = p0;
        AppCompatImageView imageUpDown = binding.imageUpDown;
        ViewExtensions.setVisibleIf(imageUpDown, p0);
        // Disabling the title also stops title taps from toggling up, tying the title's click
        // behaviour to the icon's visibility.
        binding.tvTitle.setEnabled(p0);
        invalidate();
    }

    public boolean getEnabledTvAction() {
        return this.enabledTvAction;
    }

    public void setEnabledTvAction(boolean p0) {
        enabledTvAction = p0;
        // Changes only the enabled state; whether the button is shown is governed separately by
        // showTvAction.
        binding.tvAction.setEnabled(p0);
        invalidate();
    }

    public boolean getShowBackground() {
        return this.showBackground;
    }

    public void setShowBackground(boolean p0) {
        showBackground = p0;

        if (p0) {
            // True always applies bg_toolbar, not resBackground, so a background chosen earlier
            // through setResBackground is replaced until that setter runs again.
            setBackgroundResource(R.drawable.bg_toolbar);
        } else {
            setBackgroundResource(0);
        }

        // The divider is shown only when showViewLine is true and the background is off;
        // showViewLine true with background false gives a visible line, and any other combination
        // hides it.
        if (showViewLine) {
            View viewLineToolbar = binding.viewLineToolbar;
            ViewExtensions.setVisibleIf(viewLineToolbar, !p0);
        } else {
            View viewLineToolbar = binding.viewLineToolbar;
            // mask 15: every optional argument takes its default
            ViewExtensions.setGone(viewLineToolbar);
        }

        invalidate();
    }

    public int getResBackground() {
        return this.resBackground;
    }

    public void setResBackground(int res) {
        resBackground = res;

        if (showBackground) {
            setBackgroundResource(res);
        } else {
            setBackgroundResource(0);
        }

        invalidate();
    }

    public boolean isUp() {
        return this.up;
    }

    public void setUp(boolean p0) {
        up = p0;
        updateUpDownIcon();
        invalidate();
    }

    public float getTextSizeTitle() {
        return this.textSizeTitle;
    }

    public void setTextSizeTitle(float p0) {
        textSizeTitle = p0;
        // setTextSize(float) reads the value in sp, so the default 18f means 18 sp.
        binding.tvTitle.setTextSize(p0);
        invalidate();
    }

    public float getTextSizeAction() {
        return this.textSizeAction;
    }

    public void setTextSizeAction(float p0) {
        textSizeAction = p0;
        binding.tvAction.setTextSize(p0);
        invalidate();
    }

    public boolean getShowElevation() {
        return this.showElevation;
    }

    public void setShowElevation(boolean p0) {
        showElevation = p0;
        // View.setElevation takes pixels, so 14f is 14 px regardless of screen density.
        setElevation(p0 ? 14f : 0f);
        invalidate();
    }

    public boolean getShowViewLine() {
        return this.showViewLine;
    }

    public void setShowViewLine(boolean p0) {
        showViewLine = p0;

        // Mirrors the rule in setShowBackground with the roles swapped, so calling either setter
        // leaves the divider consistent with both flags.
        if (p0) {
            View viewLineToolbar = binding.viewLineToolbar;
            ViewExtensions.setVisibleIf(viewLineToolbar, !showBackground);
        } else {
            View viewLineToolbar = binding.viewLineToolbar;
            // mask 15: every optional argument takes its default
            ViewExtensions.setGone(viewLineToolbar);
        }

        invalidate();
    }

    public OnToolbarListener getOnToolbarListener() {
        return this.onToolbarListener;
    }

    public void setOnToolbarListener(OnToolbarListener onToolbarListener) {
        this.onToolbarListener = onToolbarListener;
    }

    /**
     * Not called directly by the constructor; the icon is first set when setResUp runs, which
     * happens there only when an AttributeSet is given.
     */
    public final void updateUpDownIcon() {
        if (up) {
            binding.imageUpDown.setImageResource(resUp);
        } else {
            binding.imageUpDown.setImageResource(resDown);
        }
    }

    public interface OnToolbarListener {

        /**
         * Empty static bodies, one per interface method, each taking the listener as its first
         * argument; calling any of them does nothing, and implementers of the interface still have
         * to define all four methods themselves.
         */
        abstract class DefaultImpls {

            public static void onImageActionClick(OnToolbarListener onToolbarListener, View view) {
            }

            public static void onBackClick(OnToolbarListener onToolbarListener) {
            }

            public static void onTvActionClick(OnToolbarListener onToolbarListener) {
            }

            public static void onUpDownChanged(OnToolbarListener onToolbarListener, boolean p0) {
            }
        }

        void onBackClick();

        void onImageActionClick(View view);

        void onTvActionClick();

        /**
         * Receives the value of up after the flip, not before.
         */
        void onUpDownChanged(boolean p0);
    }
}
