/*
 * Preference holding one ARGB colour int, shown as the background of its widget frame.
 * onSetInitialValue takes the value from storage or from the XML default; when the preference is
 * not persistent, SavedState carries it across recreation. onBindView paints the current value
 * each time the row is bound.
 */
package com.dorvetor.drawonphotolib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.dorvetor.drawonphotolib.R;

import unnamed.Styleables;

public class ColorPickerPreference extends Preference
{
    private int colorValue;

    public ColorPickerPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
	  
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ColorPickerPreference);
        a.getBoolean(2, false);
        a.recycle();
        
        // This layout provides the widget_frame view that onBindView colours.
        setWidgetLayoutResource(R.layout.widget_color_pref);

    }

    @Override
    protected void onBindView(View view)
    {
        super.onBindView(view);
        View widgetView = view.findViewById(R.id.widget_frame);
        // If the bound row has no widget_frame, the colour is simply not shown.
        if (widgetView != null)
            widgetView.setBackgroundColor(colorValue);
    }

    @Override
    protected void onClick()
    {

    }
  
    @Override
    protected Object onGetDefaultValue(TypedArray a, int index)
    {
        // A missing default reads as 0, which is fully transparent.
        return a.getInteger(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue)
    {
        if (restorePersistedValue) {
            // The current colorValue, 0 before any value is set, is the fallback when nothing is
            // stored yet.
            colorValue = getPersistedInt(colorValue);
        } else {
            // The default comes from onGetDefaultValue as an Integer and is written to storage at
            // once.
            colorValue = (Integer) defaultValue;
            persistInt(colorValue);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // A persistent preference already has its value in storage, so only the parent state is
        // returned.
        if (isPersistent()) {
            // no need to save instance state since it's persistent
            return superState;
        }

        final ColorPickerPreference$SavedState myState = new ColorPickerPreference$SavedState(superState);
        myState.savedColor = colorValue;

        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Only an exact SavedState instance is unpacked; any other state goes to the base class
        // unchanged.
        if (state.getClass().equals(ColorPickerPreference$SavedState.class)) {
            // Restore the saved color
            ColorPickerPreference$SavedState myState = (ColorPickerPreference$SavedState) state;
            super.onRestoreInstanceState(myState.getSuperState());
            colorValue = myState.savedColor;
            // notifyChanged makes the row rebind, so the restored colour is repainted.
            notifyChanged();

        } else {
            // Restore the preference's state
            super.onRestoreInstanceState(state);
        }
    }
}
