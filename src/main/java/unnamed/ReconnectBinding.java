package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.reconnect: the no-network sheet's retry and cancel. */
public final class ReconnectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvReconnect;
    public final TextView tvCancel;

    private ReconnectBinding(LinearLayout rootView, TextView tvReconnect, TextView tvCancel) {
        this.rootView = rootView;
        this.tvReconnect = tvReconnect;
        this.tvCancel = tvCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReconnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReconnectBinding bind(View rootView) {
        TextView tvReconnect = rootView.findViewById(R.id.tvReconnect);
        TextView tvCancel = rootView.findViewById(R.id.tvCancel);
        int missing = tvReconnect == null ? R.id.tvReconnect : tvCancel == null ? R.id.tvCancel : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(missing));
        }
        return new ReconnectBinding((LinearLayout) rootView, tvReconnect, tvCancel);
    }
}
