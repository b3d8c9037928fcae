/*
 * Keeps typed references to the views of the activity_collage layout, so callers look up each ID
 * only once. inflate builds the view tree from the layout and hands its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves each required child ID in a
 * fixed order, casts each match to its field type, and calls the constructor only after every
 * lookup has succeeded. A missing view stops binding with an exception naming the first absent ID,
 * so a partly filled binding is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.core.ads.customviews.ads.BannerNativeContainerLayout;
import com.core.baseui.toolbar.CoreToolbarView;
import com.core.gsbaseandroid.ui.view.ZoomConstraintLayout;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.activities.edit.collage.TemplateViewCollage;
import com.dorvetor.flowerframe.ui.customview.BottomItemView;
import com.dorvetor.flowerframe.ui.customview.BottomView;
import com.dorvetor.flowerframe.ui.customview.LayoutView;
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushLibView;
import com.dorvetor.flowerframe.ui.customview.rotate.RotateLibView;
import com.dorvetor.flowerframe.ui.customview.share.ShareLibView;
import com.dorvetor.flowerframe.ui.customview.sticker.TattooLibView;

public final class ActivityCollageBinding implements ViewBinding {
   /**
    * Root of the bound hierarchy and the value getRoot returns; when the instance comes from bind,
    * this is the same object as rootLayout.
    */
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * The two Barrier fields and guidelineHelpInfo are ConstraintLayout helper views, yet bind
    * treats them like any visible view: if one of their IDs is absent from the layout, binding
    * fails.
    */
   @NonNull
   public final Barrier barrier;
   @NonNull
   public final Barrier barrierFooter;
   /**
    * Custom view classes such as this one are resolved like platform views. bind casts the found
    * view to the declared class, so the layout must declare that class or a subclass under this
    * ID, or a ClassCastException follows.
    */
   @NonNull
   public final BottomItemView bottomItemView;
   @NonNull
   public final BottomView bottomView;
   /**
    * Each custom view class here is instantiated during inflation; bind itself only finds and
    * casts the instances that already exist.
    */
   @NonNull
   public final BrushLibView brushLibView;
   /**
    * If the layout declares a plain Button or TextView tag, the view is an AppCompat class only
    * when inflated through AppCompat's inflater factory; otherwise the cast to AppCompatButton
    * fails in bind, and the same applies to the two AppCompatTextView fields.
    */
   @NonNull
   public final AppCompatButton btnOK;
   /**
    * Filled from the view with ID clHelpInfo rather than an ID matching the field name, so
    * renaming that ID in the layout has to be mirrored in bind.
    */
   @NonNull
   public final ConstraintLayout helpInfoLayout;
   /**
    * Never looked up by ID: bind casts the root view itself to ConstraintLayout and stores it here
    * as well as in rootView.
    */
   @NonNull
   public final ConstraintLayout rootLayout;
   /**
    * The seven FrameLayout fields from here on share one type, so the compiler cannot catch two of
    * them being swapped in the constructor call; only their parameter positions keep them apart.
    */
   @NonNull
   public final FrameLayout flAllFunctionCollage;
   @NonNull
   public final FrameLayout flBarrierAds;
   @NonNull
   public final FrameLayout flBottomSmall;
   @NonNull
   public final FrameLayout flFunctionBig;
   @NonNull
   public final FrameLayout flInAppPurchase;
   @NonNull
   public final FrameLayout flSelectPhotoContainer;
   @NonNull
   public final FrameLayout flUnlockDownload;
   /**
    * Declared as plain View, so bind accepts any view class carrying this ID without a narrowing
    * cast; viewAnchorScroll and viewLine are handled the same way.
    */
   @NonNull
   public final View footerView;
   @NonNull
   public final Guideline guidelineHelpInfo;
   @NonNull
   public final FrameLayout layoutAds;
   @NonNull
   public final BannerNativeContainerLayout layoutBannerNative;
   @NonNull
   public final LayoutView layoutView;
   @NonNull
   public final LinearLayout llAddImage;
   @NonNull
   public final LottieAnimationView lottieHelpInfo;
   @NonNull
   public final ContentLoadingProgressBar progressBar;
   @NonNull
   public final RotateLibView rotateLibView;
   @NonNull
   public final ShareLibView shareLibView;
   @NonNull
   public final TattooLibView tattooLibView;
   @NonNull
   public final TemplateViewCollage templateViewCollage;
   @NonNull
   public final CoreToolbarView toolbar;
   @NonNull
   public final AppCompatTextView tvAddToGird;
   @NonNull
   public final AppCompatTextView tvPhotoOnPhoto;
   @NonNull
   public final View viewAnchorScroll;
   @NonNull
   public final View viewLine;
   /**
    * Stored as found; the binding attaches no adapter to this pager.
    */
   @NonNull
   public final ViewPager2 viewPagerHelp;
   /**
    * zoomLayout and zoomLayoutChange share a class and differ only by ID, another pair whose
    * constructor positions must not be swapped.
    */
   @NonNull
   public final ZoomConstraintLayout zoomLayout;
   @NonNull
   public final ZoomConstraintLayout zoomLayoutChange;

   public ActivityCollageBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier,
      @NonNull Barrier barrierFooter,
      @NonNull BottomItemView bottomItemView,
      @NonNull BottomView bottomView,
      @NonNull BrushLibView brushLibView,
      @NonNull AppCompatButton btnOK,
      @NonNull ConstraintLayout helpInfoLayout,
      @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flAllFunctionCollage,
      @NonNull FrameLayout flBarrierAds,
      @NonNull FrameLayout flBottomSmall,
      @NonNull FrameLayout flFunctionBig,
      @NonNull FrameLayout flInAppPurchase,
      @NonNull FrameLayout flSelectPhotoContainer,
      @NonNull FrameLayout flUnlockDownload,
      @NonNull View footerView,
      @NonNull Guideline guidelineHelpInfo,
      @NonNull FrameLayout layoutAds,
      @NonNull BannerNativeContainerLayout layoutBannerNative,
      @NonNull LayoutView layoutView,
      @NonNull LinearLayout llAddImage,
      @NonNull LottieAnimationView lottieHelpInfo,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RotateLibView rotateLibView,
      @NonNull ShareLibView shareLibView,
      @NonNull TattooLibView tattooLibView,
      @NonNull TemplateViewCollage templateViewCollage,
      @NonNull CoreToolbarView toolbar,
      @NonNull AppCompatTextView tvAddToGird,
      @NonNull AppCompatTextView tvPhotoOnPhoto,
      @NonNull View viewAnchorScroll,
      @NonNull View viewLine,
      @NonNull ViewPager2 viewPagerHelp,
      @NonNull ZoomConstraintLayout zoomLayout,
      @NonNull ZoomConstraintLayout zoomLayoutChange
   ) {
      // Each assignment copies the parameter of the same name. bind supplies the arguments purely
      // by position, so adding or reordering a parameter requires the call in bind to change in
      // step.
      this.rootView = rootView;
      this.barrier = barrier;
      this.barrierFooter = barrierFooter;
      this.bottomItemView = bottomItemView;
      this.bottomView = bottomView;
      this.brushLibView = brushLibView;
      this.btnOK = btnOK;
      this.helpInfoLayout = helpInfoLayout;
      this.rootLayout = rootLayout;
      this.flAllFunctionCollage = flAllFunctionCollage;
      this.flBarrierAds = flBarrierAds;
      this.flBottomSmall = flBottomSmall;
      this.flFunctionBig = flFunctionBig;
      this.flInAppPurchase = flInAppPurchase;
      this.flSelectPhotoContainer = flSelectPhotoContainer;
      this.flUnlockDownload = flUnlockDownload;
      this.footerView = footerView;
      this.guidelineHelpInfo = guidelineHelpInfo;
      this.layoutAds = layoutAds;
      this.layoutBannerNative = layoutBannerNative;
      this.layoutView = layoutView;
      this.llAddImage = llAddImage;
      this.lottieHelpInfo = lottieHelpInfo;
      this.progressBar = progressBar;
      this.rotateLibView = rotateLibView;
      this.shareLibView = shareLibView;
      this.tattooLibView = tattooLibView;
      this.templateViewCollage = templateViewCollage;
      this.toolbar = toolbar;
      this.tvAddToGird = tvAddToGird;
      this.tvPhotoOnPhoto = tvPhotoOnPhoto;
      this.viewAnchorScroll = viewAnchorScroll;
      this.viewLine = viewLine;
      this.viewPagerHelp = viewPagerHelp;
      this.zoomLayout = zoomLayout;
      this.zoomLayoutChange = zoomLayoutChange;
   }

   /**
    * Implements ViewBinding by returning rootView; for instances built by bind, the same view is
    * also available as rootLayout.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Resolves the required children of an already inflated root. Each lookup sits inside the
    * success branch of the one before, so control reaches the constructor only when all of them
    * found a view. Any null result skips every remaining branch and falls through to the exception
    * at the end.
    */
   @NonNull
   public static ActivityCollageBinding bind(@NonNull View rootView) {
      // id is reassigned just before each lookup, so when a lookup returns null and control falls
      // out of the nesting, id holds exactly the ID that was missing.
      int id = R.id.barrier;
      // findChildViewById searches among the root's descendants and never matches the root itself;
      // the root enters the binding through the cast further down instead.
      Barrier barrier = (Barrier)ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier != null) {
         id = R.id.barrierFooter;
         Barrier barrierFooter = (Barrier)ViewBindings.findChildViewById(rootView, R.id.barrierFooter);
         if (barrierFooter != null) {
            id = R.id.bottomItemView;
            BottomItemView bottomItemView = (BottomItemView)ViewBindings.findChildViewById(rootView, R.id.bottomItemView);
            if (bottomItemView != null) {
               id = R.id.bottomView;
               BottomView bottomView = (BottomView)ViewBindings.findChildViewById(rootView, R.id.bottomView);
               if (bottomView != null) {
                  id = R.id.brushLibView;
                  BrushLibView brushLibView = (BrushLibView)ViewBindings.findChildViewById(rootView, R.id.brushLibView);
                  if (brushLibView != null) {
                     id = R.id.btnOK;
                     // Each cast is checked at runtime. A view found under the right ID but of an
                     // unrelated class throws ClassCastException, which escapes bind instead of
                     // the missing-view error.
                     AppCompatButton btnOK = (AppCompatButton)ViewBindings.findChildViewById(rootView, R.id.btnOK);
                     if (btnOK != null) {
                        id = R.id.clHelpInfo;
                        // The ID here is clHelpInfo while the local and the field are named
                        // helpInfoLayout; id is set to R.id.clHelpInfo so a failure message
                        // reports the layout's actual ID.
                        ConstraintLayout helpInfoLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.clHelpInfo);
                        if (helpInfoLayout != null) {
                           // This cast runs only after the first seven lookups succeed. A root
                           // that is not a ConstraintLayout but contains all seven children fails
                           // here with ClassCastException, while a root lacking the first barrier
                           // fails earlier with the missing-view error.
                           ConstraintLayout rootLayout = (ConstraintLayout)rootView;
                           id = R.id.flAllFunctionCollage;
                           FrameLayout flAllFunctionCollage = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flAllFunctionCollage);
                           if (flAllFunctionCollage != null) {
                              id = R.id.flBarrierAds;
                              FrameLayout flBarrierAds = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flBarrierAds);
                              if (flBarrierAds != null) {
                                 id = R.id.flBottomSmall;
                                 FrameLayout flBottomSmall = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flBottomSmall);
                                 if (flBottomSmall != null) {
                                    id = R.id.flFunctionBig;
                                    FrameLayout flFunctionBig = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flFunctionBig);
                                    if (flFunctionBig != null) {
                                       id = R.id.flInAppPurchase;
                                       FrameLayout flInAppPurchase = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flInAppPurchase);
                                       if (flInAppPurchase != null) {
                                          id = R.id.flSelectPhotoContainer;
                                          FrameLayout flSelectPhotoContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flSelectPhotoContainer);
                                          if (flSelectPhotoContainer != null) {
                                             id = R.id.flUnlockDownload;
                                             FrameLayout flUnlockDownload = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.flUnlockDownload);
                                             if (flUnlockDownload != null) {
                                                id = R.id.footerView;
                                                View footerView = ViewBindings.findChildViewById(rootView, R.id.footerView);
                                                if (footerView != null) {
                                                   id = R.id.guidelineHelpInfo;
                                                   // Guideline is a View subclass, so the same
                                                   // descendant search finds it as it finds any visible
                                                   // view.
                                                   Guideline guidelineHelpInfo = (Guideline)ViewBindings.findChildViewById(rootView, R.id.guidelineHelpInfo);
                                                   if (guidelineHelpInfo != null) {
                                                      id = R.id.layoutAds;
                                                      FrameLayout layoutAds = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.layoutAds);
                                                      if (layoutAds != null) {
                                                         id = R.id.layoutBannerNative;
                                                         BannerNativeContainerLayout layoutBannerNative = (BannerNativeContainerLayout)ViewBindings.findChildViewById(rootView, R.id.layoutBannerNative);
                                                         if (layoutBannerNative != null) {
                                                            id = R.id.layoutView;
                                                            LayoutView layoutView = (LayoutView)ViewBindings.findChildViewById(rootView, R.id.layoutView);
                                                            if (layoutView != null) {
                                                               id = R.id.llAddImage;
                                                               LinearLayout llAddImage = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llAddImage);
                                                               if (llAddImage != null) {
                                                                  id = R.id.lottieHelpInfo;
                                                                  LottieAnimationView lottieHelpInfo = (LottieAnimationView)ViewBindings.findChildViewById(rootView, R.id.lottieHelpInfo);
                                                                  if (lottieHelpInfo != null) {
                                                                     id = R.id.progressBar;
                                                                     ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                                                     if (progressBar != null) {
                                                                        id = R.id.rotateLibView;
                                                                        RotateLibView rotateLibView = (RotateLibView)ViewBindings.findChildViewById(rootView, R.id.rotateLibView);
                                                                        if (rotateLibView != null) {
                                                                           id = R.id.shareLibView;
                                                                           ShareLibView shareLibView = (ShareLibView)ViewBindings.findChildViewById(rootView, R.id.shareLibView);
                                                                           if (shareLibView != null) {
                                                                              id = R.id.tattooLibView;
                                                                              TattooLibView tattooLibView = (TattooLibView)ViewBindings.findChildViewById(rootView, R.id.tattooLibView);
                                                                              if (tattooLibView != null) {
                                                                                 id = R.id.templateViewCollage;
                                                                                 TemplateViewCollage templateViewCollage = (TemplateViewCollage)ViewBindings.findChildViewById(rootView, R.id.templateViewCollage);
                                                                                 if (templateViewCollage != null) {
                                                                                    id = R.id.toolbar;
                                                                                    CoreToolbarView toolbar = (CoreToolbarView)ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                       id = R.id.tvAddToGird;
                                                                                       // tvAddToGird and tvPhotoOnPhoto are cast to
                                                                                       // AppCompatTextView, so the inflation condition
                                                                                       // noted at btnOK applies to them too.
                                                                                       AppCompatTextView tvAddToGird = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvAddToGird);
                                                                                       if (tvAddToGird != null) {
                                                                                          id = R.id.tvPhotoOnPhoto;
                                                                                          AppCompatTextView tvPhotoOnPhoto = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvPhotoOnPhoto);
                                                                                          if (tvPhotoOnPhoto != null) {
                                                                                             id = R.id.viewAnchorScroll;
                                                                                             View viewAnchorScroll = ViewBindings.findChildViewById(rootView, R.id.viewAnchorScroll);
                                                                                             if (viewAnchorScroll != null) {
                                                                                                id = R.id.viewLine;
                                                                                                View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                                                                                                if (viewLine != null) {
                                                                                                   id = R.id.viewPagerHelp;
                                                                                                   ViewPager2 viewPagerHelp = (ViewPager2)ViewBindings.findChildViewById(rootView, R.id.viewPagerHelp);
                                                                                                   if (viewPagerHelp != null) {
                                                                                                      id = R.id.zoomLayout;
                                                                                                      ZoomConstraintLayout zoomLayout = (ZoomConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.zoomLayout);
                                                                                                      if (zoomLayout != null) {
                                                                                                         id = R.id.zoomLayoutChange;
                                                                                                         // Final lookup. If zoomLayoutChange is missing, id
                                                                                                         // already names it, and every earlier view has been
                                                                                                         // confirmed present.
                                                                                                         ZoomConstraintLayout zoomLayoutChange = (ZoomConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.zoomLayoutChange);
                                                                                                         if (zoomLayoutChange != null) {
                                                                                                            // rootLayout is passed twice, as the rootView and
                                                                                                            // rootLayout arguments, so both fields point at one
                                                                                                            // view. The remaining arguments follow the
                                                                                                            // constructor's parameter order one for one.
                                                                                                            return new ActivityCollageBinding(
                                                                                                               rootLayout,
                                                                                                               barrier,
                                                                                                               barrierFooter,
                                                                                                               bottomItemView,
                                                                                                               bottomView,
                                                                                                               brushLibView,
                                                                                                               btnOK,
                                                                                                               helpInfoLayout,
                                                                                                               rootLayout,
                                                                                                               flAllFunctionCollage,
                                                                                                               flBarrierAds,
                                                                                                               flBottomSmall,
                                                                                                               flFunctionBig,
                                                                                                               flInAppPurchase,
                                                                                                               flSelectPhotoContainer,
                                                                                                               flUnlockDownload,
                                                                                                               footerView,
                                                                                                               guidelineHelpInfo,
                                                                                                               layoutAds,
                                                                                                               layoutBannerNative,
                                                                                                               layoutView,
                                                                                                               llAddImage,
                                                                                                               lottieHelpInfo,
                                                                                                               progressBar,
                                                                                                               rotateLibView,
                                                                                                               shareLibView,
                                                                                                               tattooLibView,
                                                                                                               templateViewCollage,
                                                                                                               toolbar,
                                                                                                               tvAddToGird,
                                                                                                               tvPhotoOnPhoto,
                                                                                                               viewAnchorScroll,
                                                                                                               viewLine,
                                                                                                               viewPagerHelp,
                                                                                                               zoomLayout,
                                                                                                               zoomLayoutChange
                                                                                                            );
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

      // Reached only after some lookup returned null. getResourceName turns the numeric ID into
      // its full name in package:type/entry form. For example, if both barriers and bottomItemView
      // are found but bottomView is not, id is R.id.bottomView and the name ends in id/bottomView.
      String missingId = rootView.getResources().getResourceName(id);
      // Only the first gap is reported: the lookups after the missing one never run, so a layout
      // lacking several views reveals them one at a time, each run naming the next.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Delegates with a null parent and attachToParent false. The root therefore gets no layout
    * params from a parent and stays detached, and whoever adds it later has to supply params.
    */
   @NonNull
   public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates activity_collage and binds the result. When attachToParent is true, parent must be
    * non-null, because the root is added to it with addView.
    */
   @NonNull
   public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
      // which is what bind needs. A non-null parent still supplies layout params to that root.
      View root = inflater.inflate(R.layout.activity_collage, parent, false);
      // Attaching happens before bind, so if bind throws, the root remains added to parent.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
