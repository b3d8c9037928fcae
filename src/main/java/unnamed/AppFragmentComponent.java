package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's fragment component (FragmentC): the entry points hilt-android asks of it and the injectors
 * that the Hilt_X fragment bases call.
 */
public abstract class AppFragmentComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    UninstallConfirmFragment_GeneratedInjector,
    UninstallFragment_GeneratedInjector,
    UninstallReasonFragment_GeneratedInjector,
    FrameListFragment_GeneratedInjector,
    ViewerFragment_GeneratedInjector,
    UnlockDialogFragment_GeneratedInjector,
    TextEditFragment_GeneratedInjector,
    TextToolsFragment_GeneratedInjector,
    CollageTemplateFragment_GeneratedInjector,
    ColorTextFragment_GeneratedInjector,
    PhotoPickerFragment_GeneratedInjector,
    StickerCategoryFragment_GeneratedInjector,
    TextColorFragment_GeneratedInjector,
    TextColorFragment2_GeneratedInjector,
    TextFormatFragment_GeneratedInjector,
    TextStyleFragment_GeneratedInjector,
    VipPurchaseFragment_GeneratedInjector,
    ShopFontFragment_GeneratedInjector,
    CollageDetailFragment_GeneratedInjector,
    FrameCollageFragment_GeneratedInjector,
    FrameCollageFragment2_GeneratedInjector,
    FontFragment_GeneratedInjector,
    TextPresetFragment_GeneratedInjector,
    TextPresetFragment2_GeneratedInjector,
    InfoBottomSheet_GeneratedInjector,
    ReconnectBottomSheet_GeneratedInjector,
    BannerAdFragment_GeneratedInjector,
    NativeAdDialogFragment_GeneratedInjector,
    ConfigDialogFragment_GeneratedInjector,
    ShopStickerFragment_GeneratedInjector,
    ShopPatternFragment_GeneratedInjector,
    GalleryFragment_GeneratedInjector,
    IntroductionFragment_GeneratedInjector,
    OnBoardingPageFragment_GeneratedInjector {
}
