/*
 * Holds typed references to the views of the activity_hot_frame layout, so code can reach them
 * without repeated findViewById calls. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up each of the 22 child ids in a fixed order and casts each result to its
 * declared type. Only when every lookup succeeds does it call the constructor. If any lookup
 * returns null, bind stops at that id and throws with its resource name, so a binding returned by
 * bind never has a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import com.core.gsbaseandroid.ui.view.ZoomConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.activities.edit.frame.TemplateViewFrame;
import com.dorvetor.flowerframe.ui.customview.BottomItemView;
import com.dorvetor.flowerframe.ui.customview.collage.PatternLibView;
import com.dorvetor.flowerframe.ui.customview.frame.FrameLibView;

/**
 * Every field is final and set once in the constructor. bind is the path that checks the views;
 * the public constructor accepts whatever it is given, nulls included.
 */
public final class ActivityHotFrameBinding implements ViewBinding {
    /**
     * Barriers are ConstraintLayout helpers that draw nothing, yet bind looks them up like any
     * other child and requires both to exist.
     */
    public final Barrier barrierBottom;
    public final Barrier barrierFooter;
    public final BottomItemView bottomItemView;
    /**
     * Same object as constraintLayout: bind passes the cast root view into both constructor
     * parameters, so code may use either name.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout flAllFunctionFrame;
    public final FrameLayout flBarrierAds;
    public final FrameLayout flBottomSmall;
    public final FrameLayout flFunctionBig;
    public final FrameLayout flHelpInfo;
    public final FrameLayout flInAppPurchase;
    public final FrameLayout flSelectPhotoContainer;
    public final FrameLayout flUnlockDownload;
    /**
     * Declared as plain View, like viewAnchorScroll, so bind assigns the lookup result without a
     * cast and accepts any view type under this id.
     */
    public final View footerView;
    public final FrameLibView frameLibView;
    public final FrameLayout layoutAds;
    /**
     * bind casts the view found under this id to BannerNativeContainerLayout, so the layout must
     * declare that class or a subclass there.
     */
    public final BannerNativeContainerLayout layoutBannerNative;
    public final PatternLibView patternLibView;
    public final ContentLoadingProgressBar progressBar;
    public final TemplateViewFrame templateViewFrame;
    public final CoreToolbarView toolbar;
    public final View viewAnchorScroll;
    /**
     * zoomLayout and zoomLayoutChange share a type but come from separate ids, so swapping them
     * compiles without complaint.
     */
    public final ZoomConstraintLayout zoomLayout;
    public final ZoomConstraintLayout zoomLayoutChange;

    /**
     * Parameter order follows the field list except that rootView comes first. Many parameters
     * share the FrameLayout type, so swapped arguments still compile; calls must keep this exact
     * order, as bind does.
     */
    public ActivityHotFrameBinding(
            ConstraintLayout rootView,
            Barrier barrierBottom,
            Barrier barrierFooter,
            BottomItemView bottomItemView,
            ConstraintLayout constraintLayout,
            FrameLayout flAllFunctionFrame,
            FrameLayout flBarrierAds,
            FrameLayout flBottomSmall,
            FrameLayout flFunctionBig,
            FrameLayout flHelpInfo,
            FrameLayout flInAppPurchase,
            FrameLayout flSelectPhotoContainer,
            FrameLayout flUnlockDownload,
            View footerView,
            FrameLibView frameLibView,
            FrameLayout layoutAds,
            BannerNativeContainerLayout layoutBannerNative,
            PatternLibView patternLibView,
            ContentLoadingProgressBar progressBar,
            TemplateViewFrame templateViewFrame,
            CoreToolbarView toolbar,
            View viewAnchorScroll,
            ZoomConstraintLayout zoomLayout,
            ZoomConstraintLayout zoomLayoutChange) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierFooter = barrierFooter;
        this.bottomItemView = bottomItemView;
        this.constraintLayout = constraintLayout;
        this.flAllFunctionFrame = flAllFunctionFrame;
        this.flBarrierAds = flBarrierAds;
        this.flBottomSmall = flBottomSmall;
        this.flFunctionBig = flFunctionBig;
        this.flHelpInfo = flHelpInfo;
        this.flInAppPurchase = flInAppPurchase;
        this.flSelectPhotoContainer = flSelectPhotoContainer;
        this.flUnlockDownload = flUnlockDownload;
        this.footerView = footerView;
        this.frameLibView = frameLibView;
        this.layoutAds = layoutAds;
        this.layoutBannerNative = layoutBannerNative;
        this.patternLibView = patternLibView;
        this.progressBar = progressBar;
        this.templateViewFrame = templateViewFrame;
        this.toolbar = toolbar;
        this.viewAnchorScroll = viewAnchorScroll;
        this.zoomLayout = zoomLayout;
        this.zoomLayoutChange = zoomLayoutChange;
    }

    /**
     * Returns the layout's outer ConstraintLayout, the view to hand to setContentView or to a
     * parent, not any of the child fields.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
     * attributes on the root element are not applied here.
     */
    public static ActivityHotFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The binding's getRoot is always the newly inflated root, whether or not it was attached, and
     * never the parent.
     */
    public static ActivityHotFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false so that the inflater returns the layout's own
        // root rather than the parent. The parent, when given, only supplies the root's
        // LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_hot_frame, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, adding the root exactly once. A null parent
            // in that case throws NullPointerException before bind is reached.
            parent.addView(root);
        }
        // bind receives the inflated root, so its lookups search the new tree, and a missing id
        // makes this call throw too.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous one's non-null check, so the first missing view
     * ends the search and control drops to the error at the end. Views later in the order are
     * never looked up, so this order decides which id is reported when several are absent.
     */
    public static ActivityHotFrameBinding bind(View view) {
        // id is reassigned before every search, so after a failed search it still holds the id
        // that was not found, which the exception then names.
        int id = R.id.barrierBottom;
        // A view that exists under this id but has another type is not reported as missing; the
        // cast throws ClassCastException instead.
        Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrierBottom != null) {
            id = R.id.barrierFooter;
            Barrier barrierFooter = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrierFooter != null) {
                id = R.id.bottomItemView;
                BottomItemView bottomItemView = (BottomItemView) ViewBindings.findChildViewById(view, id);
                if (bottomItemView != null) {
                    // The root itself is cast rather than looked up by id. Passing a view that is
                    // not a ConstraintLayout throws ClassCastException here, after the first three
                    // lookups have already succeeded.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.flAllFunctionFrame;
                    FrameLayout flAllFunctionFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (flAllFunctionFrame != null) {
                        id = R.id.flBarrierAds;
                        FrameLayout flBarrierAds = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (flBarrierAds != null) {
                            id = R.id.flBottomSmall;
                            FrameLayout flBottomSmall = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (flBottomSmall != null) {
                                id = R.id.flFunctionBig;
                                FrameLayout flFunctionBig = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (flFunctionBig != null) {
                                    id = R.id.flHelpInfo;
                                    FrameLayout flHelpInfo = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (flHelpInfo != null) {
                                        id = R.id.flInAppPurchase;
                                        FrameLayout flInAppPurchase = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (flInAppPurchase != null) {
                                            id = R.id.flSelectPhotoContainer;
                                            FrameLayout flSelectPhotoContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (flSelectPhotoContainer != null) {
                                                id = R.id.flUnlockDownload;
                                                FrameLayout flUnlockDownload = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (flUnlockDownload != null) {
                                                    id = R.id.footerView;
                                                    View footerView = ViewBindings.findChildViewById(view, id);
                                                    if (footerView != null) {
                                                        id = R.id.frameLibView;
                                                        FrameLibView frameLibView = (FrameLibView) ViewBindings.findChildViewById(view, id);
                                                        if (frameLibView != null) {
                                                            id = R.id.layoutAds;
                                                            FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                            if (layoutAds != null) {
                                                                id = R.id.layoutBannerNative;
                                                                BannerNativeContainerLayout layoutBannerNative = (BannerNativeContainerLayout) ViewBindings.findChildViewById(view, id);
                                                                if (layoutBannerNative != null) {
                                                                    id = R.id.patternLibView;
                                                                    PatternLibView patternLibView = (PatternLibView) ViewBindings.findChildViewById(view, id);
                                                                    if (patternLibView != null) {
                                                                        id = R.id.progressBar;
                                                                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                                                                        if (progressBar != null) {
                                                                            id = R.id.templateViewFrame;
                                                                            TemplateViewFrame templateViewFrame = (TemplateViewFrame) ViewBindings.findChildViewById(view, id);
                                                                            if (templateViewFrame != null) {
                                                                                id = R.id.toolbar;
                                                                                CoreToolbarView toolbar = (CoreToolbarView) ViewBindings.findChildViewById(view, id);
                                                                                if (toolbar != null) {
                                                                                    id = R.id.viewAnchorScroll;
                                                                                    View viewAnchorScroll = ViewBindings.findChildViewById(view, id);
                                                                                    if (viewAnchorScroll != null) {
                                                                                        id = R.id.zoomLayout;
                                                                                        ZoomConstraintLayout zoomLayout = (ZoomConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (zoomLayout != null) {
                                                                                            id = R.id.zoomLayoutChange;
                                                                                            // Last of the 22 lookups; a binding is built only
                                                                                            // once this one succeeds.
                                                                                            ZoomConstraintLayout zoomLayoutChange = (ZoomConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (zoomLayoutChange != null) {
                                                                                                // constraintLayout is passed twice, as the first
                                                                                                // parameter rootView and as the fifth parameter
                                                                                                // constraintLayout.
                                                                                                return new ActivityHotFrameBinding(
                                                                                                        constraintLayout,
                                                                                                        barrierBottom,
                                                                                                        barrierFooter,
                                                                                                        bottomItemView,
                                                                                                        constraintLayout,
                                                                                                        flAllFunctionFrame,
                                                                                                        flBarrierAds,
                                                                                                        flBottomSmall,
                                                                                                        flFunctionBig,
                                                                                                        flHelpInfo,
                                                                                                        flInAppPurchase,
                                                                                                        flSelectPhotoContainer,
                                                                                                        flUnlockDownload,
                                                                                                        footerView,
                                                                                                        frameLibView,
                                                                                                        layoutAds,
                                                                                                        layoutBannerNative,
                                                                                                        patternLibView,
                                                                                                        progressBar,
                                                                                                        templateViewFrame,
                                                                                                        toolbar,
                                                                                                        viewAnchorScroll,
                                                                                                        zoomLayout,
                                                                                                        zoomLayoutChange);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. For example, if flHelpInfo is absent, id is
        // left at R.id.flHelpInfo, and getResourceName returns a package:type/entry name ending in
        // id/flHelpInfo, which is appended to the message.
        String missingId = view.getResources().getResourceName(id);
        // Because bind throws instead of returning null, callers of bind or inflate get either a
        // complete binding or an exception, never a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
