/*
 * Binds the paywall layout. It holds a toolbar and the benefits RecyclerView. It holds three
 * plans, monthly, yearly and lifetime, each as a LinearLayout with a price text and a suffix text.
 * It also holds a PromoLayout, the purchase button and a note. Unlike the other bindings here,
 * bind treats every view as required, because find throws as soon as one id is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.baseui.toolbar.CoreToolbarView;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.vip (the paywall). */
public final class VipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoreToolbarView toolbar;
    public final RecyclerView recyclerInApp;
    public final LinearLayout monthlyButton;
    public final TextView monthlyPriceText;
    public final TextView monthlySuffix;
    public final LinearLayout yearlyButton;
    public final TextView yearlyPriceText;
    public final TextView yearlySuffix;
    public final LinearLayout lifetimeButton;
    public final TextView lifetimePrice;
    public final TextView lifetimeSuffix;
    public final PromoLayout promoLayout;
    public final Button purchaseButton;
    public final TextView tvNote;

    /**
     * Many parameters share the LinearLayout and TextView types, so a swap still compiles. The
     * parameter order must match the order of the find calls in bind.
     */
    private VipBinding(LinearLayout rootView, CoreToolbarView toolbar, RecyclerView recyclerInApp,
                       LinearLayout monthlyButton, TextView monthlyPriceText, TextView monthlySuffix,
                       LinearLayout yearlyButton, TextView yearlyPriceText, TextView yearlySuffix,
                       LinearLayout lifetimeButton, TextView lifetimePrice, TextView lifetimeSuffix,
                       PromoLayout promoLayout, Button purchaseButton, TextView tvNote) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerInApp = recyclerInApp;
        this.monthlyButton = monthlyButton;
        this.monthlyPriceText = monthlyPriceText;
        this.monthlySuffix = monthlySuffix;
        this.yearlyButton = yearlyButton;
        this.yearlyPriceText = yearlyPriceText;
        this.yearlySuffix = yearlySuffix;
        this.lifetimeButton = lifetimeButton;
        this.lifetimePrice = lifetimePrice;
        this.lifetimeSuffix = lifetimeSuffix;
        this.promoLayout = promoLayout;
        this.purchaseButton = purchaseButton;
        this.tvNote = tvNote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent's layout params but unattached. addView attaches the root only
        // on request, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.vip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VipBinding bind(View rootView) {
        // find's type parameter is inferred from each constructor parameter. The cast therefore
        // lands here, and a view of the wrong class throws ClassCastException. Example: if
        // monthlyPriceText were a Button, which is a TextView subclass, binding would still
        // succeed.
        return new VipBinding((LinearLayout) rootView,
                find(rootView, R.id.toolbar), find(rootView, R.id.recyclerInApp),
                find(rootView, R.id.monthlyButton), find(rootView, R.id.monthlyPriceText), find(rootView, R.id.monthlySuffix),
                find(rootView, R.id.yearlyButton), find(rootView, R.id.yearlyPriceText), find(rootView, R.id.yearlySuffix),
                find(rootView, R.id.lifetimeButton), find(rootView, R.id.lifetimePrice), find(rootView, R.id.lifetimeSuffix),
                find(rootView, R.id.promoLayout), find(rootView, R.id.purchaseButton), find(rootView, R.id.tvNote));
    }

    /**
     * The cast to T is unchecked inside find because of erasure. The real type check happens where
     * the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the id's full resource name for the message. It throws
            // Resources.NotFoundException itself if the id is not a resource at all.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
