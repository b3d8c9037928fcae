/*
 * Carries a preference's colour through instance-state saving: the parent state is written first,
 * then savedColor as one int.
 */
package com.dorvetor.drawonphotolib.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

class ColorPickerPreference$SavedState
        extends Preference.BaseSavedState
{
    int savedColor;

    @Override
    public void writeToParcel(Parcel paramParcel, int flags)
    {
        super.writeToParcel(paramParcel, flags);
        paramParcel.writeInt(savedColor);
    }

    public ColorPickerPreference$SavedState(Parcelable paramParcelable) {
        super(paramParcelable);
    }
}
