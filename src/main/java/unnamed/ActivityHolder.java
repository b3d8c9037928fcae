/*
 * Holds an Activity as an Object so callers can ask whether it is a FragmentActivity;
 * getFragmentActivity casts unchecked, so check isFragmentActivity first or it throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityHolder {

    public final Object host;

    public ActivityHolder(Activity activity) {
        bi5.m(activity, "Activity must not be null");
        this.host = activity;
    }

    public final boolean isFragmentActivity() {
        return host instanceof FragmentActivity;
    }

    public final boolean isActivity() {
        return host instanceof Activity;
    }

    public final Activity getActivity() {
        return (Activity) host;
    }

    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) host;
    }
}
