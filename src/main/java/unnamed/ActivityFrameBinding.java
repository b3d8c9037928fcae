/*
 * Binds the views of the activity_frame layout to typed final fields, so callers reach them
 * without their own ID lookups. The inflate overloads inflate the layout detached, optionally add
 * it to a parent, and pass the root to bind. bind looks up each required child by resource ID in a
 * fixed order. It stops at the first one that is absent and throws NullPointerException naming it,
 * and builds the binding only when every lookup succeeds. The layout root must itself be a
 * ConstraintLayout, and it is stored twice, as rootView and as constraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorvetor.flowerframe.ui.customview.BottomView;
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushLibView;
import com.dorvetor.flowerframe.ui.customview.collage.PatternLibView;
import com.dorvetor.flowerframe.ui.customview.rotate.RotateLibView;
import com.dorvetor.flowerframe.ui.customview.share.ShareLibView;
import com.dorvetor.flowerframe.ui.customview.sticker.TattooLibView;

public final class ActivityFrameBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind passes this same object to constraintLayout as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers are bound like the other children, so bind fails if either one is absent from the
   * layout.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierFooter;

  @NonNull
  public final BottomItemView bottomItemView;

  @NonNull
  public final BottomView bottomView;

  @NonNull
  public final BrushLibView brushLibView;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flAllFunctionFrame;

  @NonNull
  public final FrameLayout flBarrierAds;

  @NonNull
  public final FrameLayout flBottomSmall;

  @NonNull
  public final FrameLayout flFrameList;

  @NonNull
  public final FrameLayout flFunctionBig;

  @NonNull
  public final FrameLayout flHelpInfo;

  @NonNull
  public final FrameLayout flInAppPurchase;

  @NonNull
  public final FrameLayout flSelectPhotoContainer;

  @NonNull
  public final FrameLayout flUnlockDownload;

  /**
   * Held as a plain View, so bind stores whatever view carries this ID without a cast;
   * viewAnchorScroll is held the same way.
   */
  @NonNull
  public final View footerView;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final PatternLibView patternLibView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RotateLibView rotateLibView;

  @NonNull
  public final ShareLibView shareLibView;

  @NonNull
  public final TattooLibView tattooLibView;

  @NonNull
  public final TemplateViewFrame templateViewFrame;

  @NonNull
  public final CoreToolbarView toolbar;

  @NonNull
  public final View viewAnchorScroll;

  /**
   * Two separate ZoomConstraintLayout instances are bound, this one and zoomLayoutChange, each
   * found by its own ID.
   */
  @NonNull
  public final ZoomConstraintLayout zoomLayout;

  @NonNull
  public final ZoomConstraintLayout zoomLayoutChange;

  /**
   * Stores each reference as given, without checks. The non-null guarantee on the fields comes
   * from bind, which calls this only after every lookup has succeeded.
   */
  public ActivityFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierFooter,
      @NonNull BottomItemView bottomItemView, @NonNull BottomView bottomView,
      @NonNull BrushLibView brushLibView, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout flAllFunctionFrame, @NonNull FrameLayout flBarrierAds,
      @NonNull FrameLayout flBottomSmall, @NonNull FrameLayout flFrameList,
      @NonNull FrameLayout flFunctionBig, @NonNull FrameLayout flHelpInfo,
      @NonNull FrameLayout flInAppPurchase, @NonNull FrameLayout flSelectPhotoContainer,
      @NonNull FrameLayout flUnlockDownload, @NonNull View footerView,
      @NonNull FrameLayout layoutAds, @NonNull BannerNativeContainerLayout layoutBannerNative,
      @NonNull PatternLibView patternLibView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RotateLibView rotateLibView, @NonNull ShareLibView shareLibView,
      @NonNull TattooLibView tattooLibView, @NonNull TemplateViewFrame templateViewFrame,
      @NonNull CoreToolbarView toolbar, @NonNull View viewAnchorScroll,
      @NonNull ZoomConstraintLayout zoomLayout, @NonNull ZoomConstraintLayout zoomLayoutChange) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierFooter = barrierFooter;
    this.bottomItemView = bottomItemView;
    this.bottomView = bottomView;
    this.brushLibView = brushLibView;
    this.constraintLayout = constraintLayout;
    this.flAllFunctionFrame = flAllFunctionFrame;
    this.flBarrierAds = flBarrierAds;
    this.flBottomSmall = flBottomSmall;
    this.flFrameList = flFrameList;
    this.flFunctionBig = flFunctionBig;
    this.flHelpInfo = flHelpInfo;
    this.flInAppPurchase = flInAppPurchase;
    this.flSelectPhotoContainer = flSelectPhotoContainer;
    this.flUnlockDownload = flUnlockDownload;
    this.footerView = footerView;
    this.layoutAds = layoutAds;
    this.layoutBannerNative = layoutBannerNative;
    this.patternLibView = patternLibView;
    this.progressBar = progressBar;
    this.rotateLibView = rotateLibView;
    this.shareLibView = shareLibView;
    this.tattooLibView = tattooLibView;
    this.templateViewFrame = templateViewFrame;
    this.toolbar = toolbar;
    this.viewAnchorScroll = viewAnchorScroll;
    this.zoomLayout = zoomLayout;
    this.zoomLayoutChange = zoomLayoutChange;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params derived from a
   * parent container.
   */
  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true inflate would return the parent
    // rather than the layout root, and bind would then search the wrong view; the parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_frame, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is searched under rootView by ID. On success a binding is returned;
   * otherwise the first absent ID in the order below is reported. For example, if both flHelpInfo
   * and toolbar were missing, the exception would name flHelpInfo, because it is checked earlier.
   */
  @NonNull
  public static ActivityFrameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be named in the exception.
    int id;
    // Every break missingId jumps past the return to the throw below; the block itself can only
    // finish through its final return.
    missingId: {
      id = R.id.barrierBottom;
      // Each step sets id before the lookup and then casts the result, so a view found with this
      // ID but of another type raises ClassCastException rather than the missing-view error.
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierFooter;
      Barrier barrierFooter = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierFooter == null) {
        break missingId;
      }

      id = R.id.bottomItemView;
      BottomItemView bottomItemView = (BottomItemView) ViewBindings.findChildViewById(rootView, id);
      if (bottomItemView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      BottomView bottomView = (BottomView) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.brushLibView;
      BrushLibView brushLibView = (BrushLibView) ViewBindings.findChildViewById(rootView, id);
      if (brushLibView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail as missing; a root that
      // is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.flAllFunctionFrame;
      FrameLayout flAllFunctionFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAllFunctionFrame == null) {
        break missingId;
      }

      id = R.id.flBarrierAds;
      FrameLayout flBarrierAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBarrierAds == null) {
        break missingId;
      }

      id = R.id.flBottomSmall;
      FrameLayout flBottomSmall = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottomSmall == null) {
        break missingId;
      }

      id = R.id.flFrameList;
      FrameLayout flFrameList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFrameList == null) {
        break missingId;
      }

      id = R.id.flFunctionBig;
      FrameLayout flFunctionBig = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFunctionBig == null) {
        break missingId;
      }

      id = R.id.flHelpInfo;
      FrameLayout flHelpInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHelpInfo == null) {
        break missingId;
      }

      id = R.id.flInAppPurchase;
      FrameLayout flInAppPurchase = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flInAppPurchase == null) {
        break missingId;
      }

      id = R.id.flSelectPhotoContainer;
      FrameLayout flSelectPhotoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectPhotoContainer == null) {
        break missingId;
      }

      id = R.id.flUnlockDownload;
      FrameLayout flUnlockDownload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUnlockDownload == null) {
        break missingId;
      }

      id = R.id.footerView;
      // No cast is applied to this plain View lookup, so only absence can make this step fail.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutBannerNative;
      BannerNativeContainerLayout layoutBannerNative = (BannerNativeContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNative == null) {
        break missingId;
      }

      id = R.id.patternLibView;
      PatternLibView patternLibView = (PatternLibView) ViewBindings.findChildViewById(rootView, id);
      if (patternLibView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rotateLibView;
      RotateLibView rotateLibView = (RotateLibView) ViewBindings.findChildViewById(rootView, id);
      if (rotateLibView == null) {
        break missingId;
      }

      id = R.id.shareLibView;
      ShareLibView shareLibView = (ShareLibView) ViewBindings.findChildViewById(rootView, id);
      if (shareLibView == null) {
        break missingId;
      }

      id = R.id.tattooLibView;
      TattooLibView tattooLibView = (TattooLibView) ViewBindings.findChildViewById(rootView, id);
      if (tattooLibView == null) {
        break missingId;
      }

      id = R.id.templateViewFrame;
      TemplateViewFrame templateViewFrame = (TemplateViewFrame) ViewBindings.findChildViewById(rootView, id);
      if (templateViewFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CoreToolbarView toolbar = (CoreToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAnchorScroll;
      View viewAnchorScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorScroll == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomConstraintLayout zoomLayout = (ZoomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      id = R.id.zoomLayoutChange;
      ZoomConstraintLayout zoomLayoutChange = (ZoomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomLayoutChange == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is what lets every field be
      // annotated NonNull.
      return new ActivityFrameBinding((ConstraintLayout) rootView, barrierBottom, barrierFooter,
          bottomItemView, bottomView, brushLibView, constraintLayout, flAllFunctionFrame,
          flBarrierAds, flBottomSmall, flFrameList, flFunctionBig, flHelpInfo, flInAppPurchase,
          flSelectPhotoContainer, flUnlockDownload, footerView, layoutAds, layoutBannerNative,
          patternLibView, progressBar, rotateLibView, shareLibView, tattooLibView, templateViewFrame,
          toolbar, viewAnchorScroll, zoomLayout, zoomLayoutChange);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
