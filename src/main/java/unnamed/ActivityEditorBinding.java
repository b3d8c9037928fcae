/*
 * Holds typed references to the views of the editor screen layout, so callers reach them without
 * repeated lookups. An instance comes either from one of the inflate methods or from passing an
 * already inflated root to bind. bind looks up each required child by id and throws as soon as a
 * lookup returns null, naming that view's resource. The root ConstraintLayout is stored twice, as
 * rootView and rootLayout, and getRoot returns it to satisfy ViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import com.core.gsbaseandroid.ui.view.ZoomConstraintLayout;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.activities.edit.edit.TemplateViewEditor;
import com.dorvetor.flowerframe.ui.customview.BottomItemView;
import com.dorvetor.flowerframe.ui.customview.BottomView;
import com.dorvetor.flowerframe.ui.customview.LayoutView;
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushLibView;
import com.dorvetor.flowerframe.ui.customview.rotate.RotateLibView;
import com.dorvetor.flowerframe.ui.customview.share.ShareLibView;
import com.dorvetor.flowerframe.ui.customview.sticker.TattooLibView;

/**
 * Immutable after construction: every field is final and is set only by the constructor, which
 * bind calls only after all lookups have succeeded.
 */
public final class ActivityEditorBinding
        implements ViewBinding
{

    /**
     * The view passed to bind, cast to ConstraintLayout; a root of another class makes bind fail
     * with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final Barrier barrier;
    public final Barrier barrierFooter;
    public final BottomItemView bottomItemView;
    public final BottomView bottomView;
    public final BrushLibView brushLibView;
    /**
     * Always the same object as rootView when built by bind, because bind passes the root for both
     * parameters.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout flAllFunctionEditor;
    public final FrameLayout flBarrierAds;
    public final FrameLayout flBottomSmall;
    public final FrameLayout flFunctionBig;
    public final FrameLayout flInAppPurchase;
    public final FrameLayout flUnlockDownload;
    /**
     * Typed as a plain View, so bind accepts any view class carrying this id.
     */
    public final View footerView;
    public final FrameLayout layoutAds;
    public final BannerNativeContainerLayout layoutBannerNative;
    public final LayoutView layoutView;
    public final ContentLoadingProgressBar progressBar;
    public final RotateLibView rotateLibView;
    public final ShareLibView shareLibView;
    public final TattooLibView tattooLibView;
    public final TemplateViewEditor templateViewEditor;
    public final CoreToolbarView toolbar;
    public final ZoomConstraintLayout zoomLayout;
    public final ZoomConstraintLayout zoomLayoutChange;

    /**
     * Parameters follow field order and are assigned without null checks, so only bind guarantees
     * that all of them are non-null.
     */
    public ActivityEditorBinding(ConstraintLayout rootView,
                                 androidx.constraintlayout.widget.Barrier barrier,
                                 Barrier barrierFooter,
                                 BottomItemView bottomItemView,
                                 BottomView bottomView,
                                 BrushLibView brushLibView,
                                 ConstraintLayout rootLayout,
                                 FrameLayout flAllFunctionEditor,
                                 FrameLayout flBarrierAds,
                                 FrameLayout flBottomSmall,
                                 FrameLayout flFunctionBig,
                                 FrameLayout flInAppPurchase,
                                 FrameLayout flUnlockDownload,
                                 View footerView,
                                 FrameLayout layoutAds,
                                 BannerNativeContainerLayout layoutBannerNative,
                                 LayoutView layoutView,
                                 ContentLoadingProgressBar progressBar,
                                 RotateLibView rotateLibView,
                                 ShareLibView shareLibView,
                                 TattooLibView tattooLibView,
                                 TemplateViewEditor templateViewEditor,
                                 CoreToolbarView toolbar,
                                 ZoomConstraintLayout zoomLayout,
                                 ZoomConstraintLayout zoomLayoutChange) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierFooter = barrierFooter;
        this.bottomItemView = bottomItemView;
        this.bottomView = bottomView;
        this.brushLibView = brushLibView;
        this.rootLayout = rootLayout;
        this.flAllFunctionEditor = flAllFunctionEditor;
        this.flBarrierAds = flBarrierAds;
        this.flBottomSmall = flBottomSmall;
        this.flFunctionBig = flFunctionBig;
        this.flInAppPurchase = flInAppPurchase;
        this.flUnlockDownload = flUnlockDownload;
        this.footerView = footerView;
        this.layoutAds = layoutAds;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutView = layoutView;
        this.progressBar = progressBar;
        this.rotateLibView = rotateLibView;
        this.shareLibView = shareLibView;
        this.tattooLibView = tattooLibView;
        this.templateViewEditor = templateViewEditor;
        this.toolbar = toolbar;
        this.zoomLayout = zoomLayout;
        this.zoomLayoutChange = zoomLayoutChange;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container, and nothing is attached.
     */
    public static ActivityEditorBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null viewgroup, since addView is then called on
     * it.
     */
    public static ActivityEditorBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent)
    {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view
        // the layout root rather than the parent, which is the view bind must receive; the parent
        // still supplies layout parameters.
        View view = layoutinflater.inflate(R.layout.activity_editor, viewgroup, false);
        if (attachToParent)
            viewgroup.addView(view);
        return bind(view);
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so when several views are missing
     * the error names only the first in that order. A view found with an unexpected class fails
     * its cast with ClassCastException, which is not turned into the missing-view message.
     */
    public static ActivityEditorBinding bind(View view)
    {
        // Always holds the id of the lookup in progress, so the code after the labeled block knows
        // which view was missing.
        int id;
        Barrier barrier;
        Barrier barrierFooter;
        BottomItemView bottomItemView;
        BottomView bottomView;
        BrushLibView brushLibView;
        FrameLayout flAllFunctionEditor;
        FrameLayout flBarrierAds;
        FrameLayout flBottomSmall;
        FrameLayout flFunctionBig;
        FrameLayout flInAppPurchase;
        FrameLayout flUnlockDownload;
        View footerView;
        FrameLayout layoutAds;
        BannerNativeContainerLayout layoutBannerNative;
        LayoutView layoutView;
        ContentLoadingProgressBar progressBar;
        RotateLibView rotateLibView;
        ShareLibView shareLibView;
        TattooLibView tattooLibView;
        TemplateViewEditor templateViewEditor;
        CoreToolbarView toolbar;
        ZoomConstraintLayout zoomLayout;
        ZoomConstraintLayout zoomLayoutChange;
        // Leaving this block means the view with the last assigned id is missing.
        missingView:
        {
            // Example: if barrier is found but barrierFooter is not, id holds R.id.barrierFooter
            // at the break, and the message names barrierFooter.
            id = R.id.barrier;
            barrier = (Barrier)ViewBindings.findChildViewById(view, R.id.barrier);
            if (barrier == null)
                break missingView;
            id = R.id.barrierFooter;
            barrierFooter = (Barrier)ViewBindings.findChildViewById(view, R.id.barrierFooter);
            if (barrierFooter == null)
                break missingView;
            id = R.id.bottomItemView;
            bottomItemView = (BottomItemView)ViewBindings.findChildViewById(view, R.id.bottomItemView);
            if (bottomItemView == null)
                break missingView;
            id = R.id.bottomView;
            bottomView = (BottomView)ViewBindings.findChildViewById(view, R.id.bottomView);
            if (bottomView == null)
                break missingView;
            id = R.id.brushLibView;
            brushLibView = (BrushLibView)ViewBindings.findChildViewById(view, R.id.brushLibView);
            if (brushLibView == null)
                break missingView;
            // The root is cast only after the first five lookups, so a root of the wrong class
            // with one of those views missing fails with the missing-view exception, not a cast
            // error.
            ConstraintLayout rootView = (ConstraintLayout)view;
            id = R.id.flAllFunctionEditor;
            flAllFunctionEditor = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flAllFunctionEditor);
            if (flAllFunctionEditor == null)
                break missingView;
            id = R.id.flBarrierAds;
            flBarrierAds = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flBarrierAds);
            if (flBarrierAds == null)
                break missingView;
            id = R.id.flBottomSmall;
            flBottomSmall = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flBottomSmall);
            if (flBottomSmall == null)
                break missingView;
            id = R.id.flFunctionBig;
            flFunctionBig = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flFunctionBig);
            if (flFunctionBig == null)
                break missingView;
            id = R.id.flInAppPurchase;
            flInAppPurchase = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flInAppPurchase);
            if (flInAppPurchase == null)
                break missingView;
            id = R.id.flUnlockDownload;
            flUnlockDownload = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flUnlockDownload);
            if (flUnlockDownload == null)
                break missingView;
            id = R.id.footerView;
            // No cast here, matching the plain View type of footerView.
            footerView = ViewBindings.findChildViewById(view, R.id.footerView);
            if (footerView == null)
                break missingView;
            id = R.id.layoutAds;
            layoutAds = (FrameLayout)ViewBindings.findChildViewById(view, R.id.layoutAds);
            if (layoutAds == null)
                break missingView;
            id = R.id.layoutBannerNative;
            layoutBannerNative = (BannerNativeContainerLayout)ViewBindings.findChildViewById(view, R.id.layoutBannerNative);
            if (layoutBannerNative == null)
                break missingView;
            id = R.id.layoutView;
            layoutView = (LayoutView)ViewBindings.findChildViewById(view, R.id.layoutView);
            if (layoutView == null)
                break missingView;
            id = R.id.progressBar;
            progressBar = (ContentLoadingProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar == null)
                break missingView;
            id = R.id.rotateLibView;
            rotateLibView = (RotateLibView)ViewBindings.findChildViewById(view, R.id.rotateLibView);
            if (rotateLibView == null)
                break missingView;
            id = R.id.shareLibView;
            shareLibView = (ShareLibView)ViewBindings.findChildViewById(view, R.id.shareLibView);
            if (shareLibView == null)
                break missingView;
            id = R.id.tattooLibView;
            tattooLibView = (TattooLibView)ViewBindings.findChildViewById(view, R.id.tattooLibView);
            if (tattooLibView == null)
                break missingView;
            id = R.id.templateViewEditor;
            templateViewEditor = (TemplateViewEditor)ViewBindings.findChildViewById(view, R.id.templateViewEditor);
            if (templateViewEditor == null)
                break missingView;
            id = R.id.toolbar;
            toolbar = (CoreToolbarView)ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null)
                break missingView;
            id = R.id.zoomLayout;
            zoomLayout = (ZoomConstraintLayout)ViewBindings.findChildViewById(view, R.id.zoomLayout);
            if (zoomLayout == null)
                break missingView;
            id = R.id.zoomLayoutChange;
            zoomLayoutChange = (ZoomConstraintLayout)ViewBindings.findChildViewById(view, R.id.zoomLayoutChange);
            if (zoomLayoutChange == null)
                break missingView;
            // rootView is passed twice, filling both rootView and rootLayout.
            return new ActivityEditorBinding(rootView, barrier, barrierFooter, bottomItemView, bottomView, brushLibView, rootView, flAllFunctionEditor, flBarrierAds, flBottomSmall, flFunctionBig, flInAppPurchase, flUnlockDownload, footerView, layoutAds, layoutBannerNative, layoutView, progressBar, rotateLibView, shareLibView, tattooLibView, templateViewEditor, toolbar, zoomLayout, zoomLayoutChange);
        }
        // Reached only through a break; getResourceName gives a name of the form package:id/entry
        // and throws Resources.NotFoundException if the id has no name.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than a custom type, so callers
        // that catch it must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the outermost inflated view, the same object held in rootLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
