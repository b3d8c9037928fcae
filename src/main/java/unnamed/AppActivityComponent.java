package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's activity component (ActivityC): the entry points hilt-android asks of it and the
 * injectors that the Hilt_X activity bases call.
 */
public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    HiltWrapper_AlbumActivity_GeneratedInjector,
    HiltWrapper_UCropActivity_GeneratedInjector,
    HiltWrapper_ShopActivity_GeneratedInjector,
    MultiSelectedActivityComponent,
    MainActivityComponent,
    OnBoardingActivityComponent,
    SettingsActivityComponent,
    PolicyActivityInjector,
    QAActivityInjector,
    TermsConditionsActivityInjector,
    SlideShowActivityInjector,
    UninstallActivityInjector,
    SplashActivityInjector,
    HiltWrapper_EditorActivity_GeneratedInjector,
    HiltWrapper_FrameActivity_GeneratedInjector,
    HiltWrapper_CollageActivity_GeneratedInjector,
    HiltWrapper_FreeStyleActivity_GeneratedInjector,
    HotFrameActivityComponent,
    LanguageActivityComponent {
}
