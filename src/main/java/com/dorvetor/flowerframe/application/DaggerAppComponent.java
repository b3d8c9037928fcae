/*
 * Wires the app's objects together as a tree of Hilt components, rooted in an application
 * component whose builder needs an ApplicationContextModule. The application component keeps 33
 * provider fields. Each is a DoubleCheck wrapper around a SwitchingProvider whose id picks the
 * case that builds one binding, so each binding is built on first request and then shared.
 * Retained, activity, fragment, view and view-with-fragment components are built in that nesting
 * order through builders handed out by their parents. Each keeps references to its parents and
 * fills its injection targets by reading the application's provider fields. View models come from
 * a per-request ViewModelComponentImpl, whose builder the activity component passes out together
 * with a map of view-model keys.
 */
package com.dorvetor.flowerframe.application;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.core.baseui.InsetsViewModel;
import com.core.rate.feedback.FeedbackActivity;
import com.dorvetor.flowerframe.required.ads.AppAdPlaceNameMapper;
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity;
import com.dorvetor.flowerframe.ui.activities.crop.UCropActivity;
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity;
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity;
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity;
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity;
import com.dorvetor.flowerframe.ui.activities.home.MainActivity;
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity;
import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity;
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingActivity;
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel;
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity;
import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity;
import com.dorvetor.flowerframe.ui.activities.settings.policy.PolicyActivity;
import com.dorvetor.flowerframe.ui.activities.settings.qa.QAActivity;
import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity;
import com.dorvetor.flowerframe.ui.activities.shop.ShopActivity;
import com.dorvetor.flowerframe.ui.activities.slideshow.SlideShowActivity;
import com.dorvetor.flowerframe.ui.activities.splash.SplashActivity;
import com.dorvetor.flowerframe.ui.activities.uninstall.UninstallActivityHost;
import com.dorvetor.flowerframe.ui.customview.ButtonDownload;
import com.dorvetor.flowerframe.ui.customview.collage.PatternLibView;
import com.dorvetor.flowerframe.ui.customview.frame.FrameLibView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import com.squareup.moshi.Moshi;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import unnamed.AdDisplayController;
import unnamed.AdPlaceFactory;
import unnamed.AdPlaceNameProviderFactory;
import unnamed.AdsManager;
import unnamed.AdsManagerImpl;
import unnamed.AppActivityComponent;
import unnamed.AppAdPlaceNameProvider;
import unnamed.AppFragmentComponent;
import unnamed.AppOpenAdManager;
import unnamed.AppOpenAdManagerFactory;
import unnamed.AppRetainedComponent;
import unnamed.AppSingletonComponent;
import unnamed.AppViewComponent;
import unnamed.AppViewModelComponent;
import unnamed.AppViewWithFragmentComponent;
import unnamed.BackgroundScope;
import unnamed.BackgroundScopeFactory;
import unnamed.BannerAdFragment;
import unnamed.BaseActivityInjector;
import unnamed.BaseApplicationInjector;
import unnamed.BaseEditActivityInjector;
import unnamed.BaseFragmentInjector;
import unnamed.BillingManager;
import unnamed.BuildInfoFactory;
import unnamed.ButtonDownloadInjector;
import unnamed.CollageDetailFragment;
import unnamed.CollageTemplateFragment;
import unnamed.ColorTextFragment;
import unnamed.ConfigDialogFragment;
import unnamed.ConfigPrefix;
import unnamed.ConfigRepository;
import unnamed.ConfigRepositoryFactory;
import unnamed.ConfigRepositoryImpl;
import unnamed.EventLogger;
import unnamed.FeatureSupport;
import unnamed.FontFragment;
import unnamed.FrameCollageFragment;
import unnamed.FrameCollageFragment2;
import unnamed.FrameLibViewInjector;
import unnamed.FrameListFragment;
import unnamed.FrameworkModule;
import unnamed.GalleryFragment;
import unnamed.InfoBottomSheet;
import unnamed.InsetsViewModelBindsKey;
import unnamed.InsetsViewModelKeyFactory;
import unnamed.InsetsViewModelProvideKey;
import unnamed.IntroductionFragment;
import unnamed.LanguageActivityInjector;
import unnamed.LocalRepository;
import unnamed.MainActivityInjector;
import unnamed.MyApplicationInjector;
import unnamed.NativeAdDialogFragment;
import unnamed.NativeAdDialogFragmentInjector;
import unnamed.NativeAdPreLoader;
import unnamed.NetworkMonitor;
import unnamed.OnBoardingPageFragment;
import unnamed.OnBoardingViewModelBindsKey;
import unnamed.OnBoardingViewModelKeyFactory;
import unnamed.OnBoardingViewModelProvideKey;
import unnamed.PatternLibViewInjector;
import unnamed.PhotoPickerFragment;
import unnamed.PurchaseViewModel;
import unnamed.PurchaseViewModelBindsKey;
import unnamed.PurchaseViewModelKeyFactory;
import unnamed.PurchaseViewModelProvideKey;
import unnamed.ReconnectBottomSheet;
import unnamed.RemoteConfigAdsKey;
import unnamed.RemoteConfigCollageKey;
import unnamed.RemoteConfigEditorKey;
import unnamed.RemoteConfigHelper;
import unnamed.RemoteConfigInjector;
import unnamed.RemoteConfigRepository;
import unnamed.RemoteConfigRepositoryImpl;
import unnamed.RemoteConfigRoot;
import unnamed.RemoteConfigRootKey;
import unnamed.RemoteConfigShopKey;
import unnamed.RemoteConfigSubKey;
import unnamed.RemoteConfigTermsKey;
import unnamed.RemoteConfigThemesKey;
import unnamed.RemoteConfigToolsKey;
import unnamed.RemoteConfigTutorialKey;
import unnamed.RemoteConfigVideoKey;
import unnamed.RemoteConfigViewModel;
import unnamed.RemoteConfigViewModelBindsKey;
import unnamed.RemoteConfigViewModelKeyFactory;
import unnamed.RemoteConfigViewModelProvideKey;
import unnamed.RemoteConfigVipKey;
import unnamed.ResourceIndex;
import unnamed.ResourceIndexConfig;
import unnamed.ResourceIndexFactory;
import unnamed.ResumeAdManager;
import unnamed.ResumeAdManagerFactory;
import unnamed.ServiceModule;
import unnamed.ShopFontFragment;
import unnamed.ShopPatternFragment;
import unnamed.ShopStickerFragment;
import unnamed.ShopViewModel;
import unnamed.ShopViewModelBindsKey;
import unnamed.ShopViewModelProvideKey;
import unnamed.SimpleViewModel;
import unnamed.SimpleViewModelBindsKey;
import unnamed.SimpleViewModelKeyFactory;
import unnamed.SplashActivityInjector;
import unnamed.StickerCategoryFragment;
import unnamed.TabAdCache;
import unnamed.TabAdCacheFactory;
import unnamed.TextColorFragment;
import unnamed.TextColorFragment2;
import unnamed.TextEditFragment;
import unnamed.TextFormatFragment;
import unnamed.TextPresetFragment;
import unnamed.TextPresetFragment2;
import unnamed.TextStyleFragment;
import unnamed.TextToolsFragment;
import unnamed.UninstallConfirmFragment;
import unnamed.UninstallConfirmFragmentInjector;
import unnamed.UninstallFragment;
import unnamed.UninstallReasonFragment;
import unnamed.UninstallViewModel;
import unnamed.UninstallViewModelBindsKey;
import unnamed.UninstallViewModelKeyFactory;
import unnamed.UninstallViewModelProvideKey;
import unnamed.UnlockDialogFragment;
import unnamed.UnlockDialogFragmentInjector;
import unnamed.AppPreferences;
import unnamed.ValueAssigner;
import unnamed.ViewerFragment;
import unnamed.VipPurchaseFragment;
import unnamed.VipViewModel;
import unnamed.VipViewModelBindsKey;
import unnamed.VipViewModelKeyFactory;
import unnamed.VipViewModelProvideKey;

/**
 * Abstract and not extended by any class here, so it acts only as a holder for the static
 * builder() entry point and the nested builder and component classes that make up the graph.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new builder on each call, and builders share no state. Two builders built separately
   * therefore yield two application components, each with its own cached instance of every
   * application binding.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Collects the three modules the application component takes. Only appModule must be supplied by
   * the caller; build() fills the other two with new instances when they are still null.
   */
  public static final class AppComponentBuilder {
    public FrameworkModule frameworkModule;

    /**
     * Source of every Context and Application lookup in the graph, reached through
     * ApplicationContextModule_ProvideContextFactory and
     * ApplicationContextModule_ProvideApplicationFactory once the component exists.
     */
    public ApplicationContextModule appModule;

    public ServiceModule serviceModule;

    public AppComponentBuilder() {}

    /**
     * Rejects null at once through checkNotNull instead of deferring the failure to build(). A
     * second call replaces the module set earlier, and the builder is returned so calls can be
     * chained.
     */
    public AppComponentBuilder applicationModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * frameworkModule and serviceModule fall back to fresh instances when left null. Both fields
     * are public, so a caller can assign its own before calling build(). appModule has no fallback
     * and can only be supplied through applicationModule, which already rejects null. The check below
     * therefore covers only the case where the setter was never called.
     */
    public AppSingletonComponent build() {
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when applicationModule() was
      // never called. The framework default is assigned before this check, so a failed build still
      // leaves frameworkModule set on the builder.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // The builder keeps its module fields after building. Calling build() again gives a second
      // component that shares the same module objects but none of the cached bindings, because
      // those live in each ApplicationComponentImpl.
      return new ApplicationComponentImpl(frameworkModule, appModule, serviceModule);
    }
  }

  /**
   * Root of the graph. It owns every application-wide binding and is passed by reference into each
   * child component, so activities, fragments, views and view models built from it all read the
   * same cached objects from its provider fields.
   */
  public static final class ApplicationComponentImpl extends AppSingletonComponent {
    /**
     * Passed to the factory methods of seven bindings: ResourceIndex (case 3), BackgroundScope
     * (4), the ad place name provider (14), ConfigRepository (25), TabAdCache (27),
     * ResumeAdManager (29) and AppOpenAdManager (31).
     */
    public final ServiceModule serviceFactory;

    /**
     * Read through provideContext by cases 0, 1, 6, 7, 13, 23, 27, 28 and 30 and by the shop view
     * model. Cases 2 and 31 read it through provideApplication, because BillingManager and the
     * app-open ad factory take the Application itself.
     */
    public final ApplicationContextModule applicationModule;

    public final FrameworkModule frameworkModule;

    /**
     * Instance initializers run before the constructor body, so this self-reference is already set
     * when initFirstBindings hands it to each SwitchingProvider. The providers read sibling fields
     * through it only when get() runs, not when they are created.
     */
    public final ApplicationComponentImpl componentImpl = this;

    /**
     * All 33 provider fields are assigned once, inside the constructor, through the two init
     * methods. They are then read both by this component's SwitchingProvider and directly by the
     * inject methods of the child components.
     */
    public Provider eventLoggerProvider;

    /**
     * Holds AppPreferences from case 1. Read by the application injector, every activity injector,
     * all three view injectors, case 6, the purchase view model and most fragment injectors.
     */
    public Provider userPreferencesProvider;

    public Provider resourceIndexProvider;

    public Provider backgroundScopeProvider;

    public Provider billingServiceProvider;

    public Provider localRepositoryProvider;

    public Provider remoteConfigRootProvider;

    public Provider remoteConfigAdsKeyProvider;

    public Provider remoteConfigTermsKeyProvider;

    public Provider remoteConfigThemesKeyProvider;

    public Provider remoteConfigToolsKeyProvider;

    /**
     * Read only by case 14, which turns the mapper into the ad place name provider.
     */
    public Provider adPlaceNameMapperProvider;

    /**
     * Read by case 13 and directly by NativeAdDialogFragment's injector. The dialog therefore
     * receives the same cached object that AdPlaceFactory was built with.
     */
    public Provider adPlaceNameProvider;

    /**
     * Read only by case 7, so AdPlaceFactory is first built as part of the
     * RemoteConfigRepositoryImpl graph.
     */
    public Provider adPlaceFactoryProvider;

    public Provider remoteConfigCollageKeyProvider;

    public Provider remoteConfigVipKeyProvider;

    public Provider remoteConfigShopKeyProvider;

    public Provider remoteConfigSubKeyProvider;

    public Provider remoteConfigVideoKeyProvider;

    public Provider remoteConfigEditorKeyProvider;

    public Provider remoteConfigTutorialKeyProvider;

    public Provider buildInfoProvider;

    public Provider remoteConfigHelperProvider;

    /**
     * Read directly, as ConfigRepositoryImpl, by the collage, editor, frame, free-style and
     * hot-frame activities and by SplashActivity, and indirectly through case 25. All of these end
     * up with the one cached ConfigRepositoryImpl.
     */
    public Provider configRepositoryImplProvider;

    /**
     * Read only by case 7. It holds whatever ConfigRepositoryFactory.provide returns for the
     * cached ConfigRepositoryImpl.
     */
    public Provider configRepositoryProvider;

    /**
     * Read by cases 6, 28 and 29, every activity injector, every fragment injector and view model
     * cases 4 and 7. Whichever of these calls get() first pays for building the whole graph traced
     * at case 7.
     */
    public Provider remoteConfigRepositoryProvider;

    /**
     * Read only by case 6, as one of AdsManagerImpl's constructor arguments.
     */
    public Provider tabAdCacheProvider;

    /**
     * Case 6 builds an AdsManagerImpl, and every reader casts it to AdsManager. Readers are case
     * 28, every activity injector, NativeAdDialogFragment, UninstallConfirmFragment and the
     * BaseFragmentInjector targets.
     */
    public Provider adsManagerProvider;

    /**
     * Read only by case 28, so a ResumeAdManager is built only when the AdDisplayController is
     * first requested.
     */
    public Provider resumeAdManagerProvider;

    /**
     * Read only by activity injectors through BaseActivityInjector. No fragment, view or view
     * model here requests it.
     */
    public Provider adDisplayControllerProvider;

    /**
     * Read by every activity injector, by the BaseFragmentInjector targets and by
     * UninstallConfirmFragment's own injector. All of them receive the same cached NetworkMonitor.
     */
    public Provider networkMonitorProvider;

    /**
     * Read only by MainActivity's injector, so the app-open ad manager is not built until
     * MainActivity is injected.
     */
    public Provider appOpenAdManagerProvider;

    /**
     * Read by LanguageActivity and by the fragments filled through BaseFragmentInjector. The
     * language screen and those fragments therefore hold the same cached NativeAdPreLoader.
     */
    public Provider nativeAdPreLoaderProvider;

    /**
     * Builds no binding: the init methods only create wrappers. The first real object, such as the
     * EventLogger, appears when injectApplication or some injector first calls get(), so
     * construction never touches the Context.
     */
    public ApplicationComponentImpl(FrameworkModule frameworkModuleParam,
        ApplicationContextModule applicationModuleParam, ServiceModule serviceModuleParam) {
      this.serviceFactory = serviceModuleParam;
      this.applicationModule = applicationModuleParam;
      this.frameworkModule = frameworkModuleParam;

      // Between them, the two init methods assign each id from 0 to 32 exactly once, one per
      // provider field. Splitting the assignments over two methods has no effect on behaviour,
      // since nothing is requested in between.
      initFirstBindings(frameworkModuleParam, applicationModuleParam, serviceModuleParam);
      initSecondBindings(frameworkModuleParam, applicationModuleParam, serviceModuleParam);
    }

    /**
     * These static accessors let the SwitchingProvider cases reach the modules through the
     * component reference they hold. Each one returns the final field set in the constructor.
     */
    public static FrameworkModule getFrameworkModule(ApplicationComponentImpl component) {
      return component.frameworkModule;
    }

    public static ApplicationContextModule getApplicationModule(ApplicationComponentImpl component) {
      return component.applicationModule;
    }

    public static ServiceModule getServiceFactory(ApplicationComponentImpl component) {
      return component.serviceFactory;
    }

    /**
     * Assignment order here and in initSecondBindings does not follow the ids and need not follow
     * dependencies, because no value is requested while the fields are filled. What does matter is
     * the id: it selects the case in SwitchingProvider.get() that builds the type the field is
     * later cast to. Swapping two ids would hand the wrong object to a cast. For example, giving
     * billingServiceProvider id 3 instead of 2 would pass a ResourceIndex where BillingManager is
     * expected, and the first injection would throw ClassCastException.
     */
    public final void initFirstBindings(FrameworkModule frameworkModuleParam,
        ApplicationContextModule applicationModuleParam, ServiceModule serviceModuleParam) {
      this.eventLoggerProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 0));
      this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 1));
      this.resourceIndexProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 3));
      this.backgroundScopeProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 4));
      this.billingServiceProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 2));
      this.localRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 5));
      this.remoteConfigRootProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 8));
      this.remoteConfigAdsKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 9));
      this.remoteConfigTermsKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 10));
      this.remoteConfigThemesKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 11));
      this.remoteConfigToolsKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 12));
      this.adPlaceNameMapperProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 15));
      this.adPlaceNameProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 14));
      this.adPlaceFactoryProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 13));
      this.remoteConfigCollageKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 16));
      this.remoteConfigVipKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 17));
      this.remoteConfigShopKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 18));
      this.remoteConfigSubKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 19));
      this.remoteConfigVideoKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 20));
      this.remoteConfigEditorKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 21));
      this.remoteConfigTutorialKeyProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 22));
      this.buildInfoProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 24));
      this.remoteConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 23));
      this.configRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 26));
      this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 25));
    }

    /**
     * Assigns the eight bindings at the top of the ad chains. For example, AdsManagerImpl (id 6)
     * reads ids 7, 1, 8, 0, 27 and 4, and AdDisplayController (id 28) reads 7, 6, 5, 4 and 29.
     */
    public final void initSecondBindings(FrameworkModule frameworkModuleParam,
        ApplicationContextModule applicationModuleParam, ServiceModule serviceModuleParam) {
      this.remoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 7));
      this.tabAdCacheProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 27));
      this.adsManagerProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 6));
      this.resumeAdManagerProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 29));
      this.adDisplayControllerProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 28));
      this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 30));
      this.appOpenAdManagerProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 31));
      this.nativeAdPreLoaderProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 32));
    }

    /**
     * Fills the application in a fixed order through two injector classes. On a fresh component,
     * the four gets create the EventLogger, then AppPreferences, then ResourceIndex and
     * BackgroundScope as BillingManager's arguments, then BillingManager itself, and finally
     * LocalRepository. Later injectors reuse these six objects. The same instance is returned.
     */
    public final MyApplication injectMyApplication2(MyApplication instance) {
      BaseApplicationInjector.injectEventLogger(instance, (EventLogger) eventLoggerProvider.get());
      MyApplicationInjector.injectUserPreferences(instance, (AppPreferences) userPreferencesProvider.get());
      MyApplicationInjector.injectBillingService(instance, (BillingManager) billingServiceProvider.get());
      MyApplicationInjector.injectLocalRepository(instance, (LocalRepository) localRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectApplication(MyApplication arg0) {
      injectMyApplication2(arg0);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(componentImpl);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    // Creates the application-scoped binding selected by id.
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponentImpl componentImpl;

      /**
       * Selects the case in get(). Valid values run from 0 to 32. Any other value is accepted by
       * the constructor and fails only when get() reaches the default branch.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Each call constructs a new object. Any sharing between callers comes from the
        // DoubleCheck.provider around the provider fields, not from this method. Dependencies are
        // fetched by calling the sibling provider fields, so a request is resolved depth-first.
        // For example, case 7 pulls sixteen other bindings before its own constructor runs. This
        // method has no guard against a case that reads, directly or through other cases, the
        // field whose id leads back to itself; such a case would recurse.
        switch (id) {
        // The EventLogger needs only the context. Cases 6 and 7, the application, every activity,
        // most fragments and the uninstall view model read it.
        case 0:
        return new EventLogger(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        // Goes through the static AppPreferences.getInstance instead of a constructor, so whether
        // separate calls share an object is up to that method. The DoubleCheck wrapper caches the
        // first result either way.
        case 1:
        return AppPreferences.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        // This binding is cast to BillingManager in injectMyApplication2 and by the
        // PurchaseViewModel case. Its ResourceIndex comes from the field PurchaseViewModel also reads. Its
        // BackgroundScope comes from the field the ad cases read.
        case 2:
        return new BillingManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationModule(componentImpl)), (ResourceIndex) componentImpl.resourceIndexProvider.get(), (BackgroundScope) componentImpl.backgroundScopeProvider.get());

        // A new ResourceIndexConfig is made inside this case. Because the field wraps the case in
        // DoubleCheck, only the first ResourceIndex survives, and BillingManager and
        // PurchaseViewModel share it.
        case 3:
        return ResourceIndexFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl), new ResourceIndexConfig());

        // The resulting BackgroundScope is read by BillingManager (case 2), AdsManagerImpl (case
        // 6) and AdDisplayController (case 28), so all three hold the same cached scope object.
        case 4:
        return BackgroundScopeFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl));

        // Has no dependencies. It reaches the application through injectMyApplication2 and the ad
        // controller through case 28.
        case 5:
        return new LocalRepository();

        // Java evaluates arguments left to right. RemoteConfigRepository (case 7) and its whole
        // graph are therefore built first, and by the time AppPreferences, RemoteConfigRoot and
        // EventLogger are fetched, RemoteConfigRoot and EventLogger are already cached. TabAdCache
        // and BackgroundScope follow.
        case 6:
        return new AdsManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)), (RemoteConfigRepository) componentImpl.remoteConfigRepositoryProvider.get(), (AppPreferences) componentImpl.userPreferencesProvider.get(), (RemoteConfigRoot) componentImpl.remoteConfigRootProvider.get(), (EventLogger) componentImpl.eventLoggerProvider.get(), (TabAdCache) componentImpl.tabAdCacheProvider.get(), (BackgroundScope) componentImpl.backgroundScopeProvider.get());

        // Counting indirect dependencies, a first request on an untouched component creates twenty
        // objects before this one. They come in argument order: 8, 0, 9, 10, 11, 12, then 15, 14
        // and 13 for AdPlaceFactory, then 16 to 22, then 24 and 23 for RemoteConfigHelper, then 26
        // and 25 for ConfigRepository.
        case 7:
        return new RemoteConfigRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)), (RemoteConfigRoot) componentImpl.remoteConfigRootProvider.get(), (EventLogger) componentImpl.eventLoggerProvider.get(), (RemoteConfigAdsKey) componentImpl.remoteConfigAdsKeyProvider.get(), (RemoteConfigTermsKey) componentImpl.remoteConfigTermsKeyProvider.get(), (RemoteConfigThemesKey) componentImpl.remoteConfigThemesKeyProvider.get(), (RemoteConfigToolsKey) componentImpl.remoteConfigToolsKeyProvider.get(), (AdPlaceFactory) componentImpl.adPlaceFactoryProvider.get(), (RemoteConfigCollageKey) componentImpl.remoteConfigCollageKeyProvider.get(), (RemoteConfigVipKey) componentImpl.remoteConfigVipKeyProvider.get(), (RemoteConfigShopKey) componentImpl.remoteConfigShopKeyProvider.get(), (RemoteConfigSubKey) componentImpl.remoteConfigSubKeyProvider.get(), (RemoteConfigVideoKey) componentImpl.remoteConfigVideoKeyProvider.get(), (RemoteConfigEditorKey) componentImpl.remoteConfigEditorKeyProvider.get(), (RemoteConfigTutorialKey) componentImpl.remoteConfigTutorialKeyProvider.get(), (RemoteConfigHelper) componentImpl.remoteConfigHelperProvider.get(), (ConfigRepository) componentImpl.configRepositoryProvider.get());

        case 8:
        // Built as a RemoteConfigRootKey. Every reader, including cases 6 and 7, the base activity
        // and fragment injectors, casts the result to RemoteConfigRoot.
        return new RemoteConfigRootKey();

        // Cases 9 to 12 and 16 to 22 each build an object from a no-argument constructor. Case 7
        // is the only reader of any of them.
        case 9:
        return new RemoteConfigAdsKey();

        case 10:
        return new RemoteConfigTermsKey();

        case 11:
        return new RemoteConfigThemesKey();

        case 12:
        return new RemoteConfigToolsKey();

        // Fetches the name provider before the context. A first request therefore runs the chain
        // 13, 14, 15, and the mapper is created first, then the name provider, then this factory.
        case 13:
        return new AdPlaceFactory((AppAdPlaceNameProvider) componentImpl.adPlaceNameProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        // Turns the mapper from case 15 into the name provider with the service module's help. The
        // result is shared by AdPlaceFactory and NativeAdDialogFragment.
        case 14:
        return AdPlaceNameProviderFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl), (AppAdPlaceNameMapper) componentImpl.adPlaceNameMapperProvider.get());

        case 15:
        return new AppAdPlaceNameMapper();

        case 16:
        return new RemoteConfigCollageKey();

        case 17:
        return new RemoteConfigVipKey();

        case 18:
        return new RemoteConfigShopKey();

        case 19:
        return new RemoteConfigSubKey();

        case 20:
        return new RemoteConfigVideoKey();

        case 21:
        return new RemoteConfigEditorKey();

        case 22:
        return new RemoteConfigTutorialKey();

        // Takes the buildInfo provider's result, cast to Moshi, together with the context. Case 7
        // is the only reader of the resulting RemoteConfigHelper.
        case 23:
        return new RemoteConfigHelper((Moshi) componentImpl.buildInfoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        // The only case that uses the framework module. The Moshi it returns feeds only
        // RemoteConfigHelper in case 23.
        case 24:
        return BuildInfoFactory.provide(ApplicationComponentImpl.getFrameworkModule(componentImpl));

        // Passes the cached ConfigRepositoryImpl from case 26 to the factory. The ConfigRepository
        // that case 7 receives is therefore built from the same instance that the edit activities
        // and SplashActivity get.
        case 25:
        return ConfigRepositoryFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl), (ConfigRepositoryImpl) componentImpl.configRepositoryImplProvider.get());

        case 26:
        return new ConfigRepositoryImpl();

        // Needs the service module and a context. AdsManagerImpl in case 6 is the only reader of
        // the resulting TabAdCache.
        case 27:
        return TabAdCacheFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        // Requests RemoteConfigRepository, then AdsManager, LocalRepository, BackgroundScope and
        // ResumeAdManager. Case 29 asks for RemoteConfigRepository again, and the wrapper returns
        // the cached object, so the controller and its ResumeAdManager see one repository.
        case 28:
        return new AdDisplayController(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)), (RemoteConfigRepository) componentImpl.remoteConfigRepositoryProvider.get(), (AdsManager) componentImpl.adsManagerProvider.get(), (LocalRepository) componentImpl.localRepositoryProvider.get(), (BackgroundScope) componentImpl.backgroundScopeProvider.get(), (ResumeAdManager) componentImpl.resumeAdManagerProvider.get());

        case 29:
        // Built from the service module and the cached RemoteConfigRepository. It is reached only
        // through case 28.
        return ResumeAdManagerFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl), (RemoteConfigRepository) componentImpl.remoteConfigRepositoryProvider.get());

        case 30:
        // Needs only the context. Being cached, one NetworkMonitor serves every activity and the
        // fragments that ask for it.
        return new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        case 31:
        // One of only two cases that pass the Application rather than a Context. Its single reader
        // is MainActivity's injector.
        return AppOpenAdManagerFactory.provide(ApplicationComponentImpl.getServiceFactory(componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.getApplicationModule(componentImpl)));

        case 32:
        // Has no dependencies. It reaches LanguageActivity and the BaseFragmentInjector fragments
        // through field 32.
        return new NativeAdPreLoader();

        // Reached only when a provider was created with an id outside 0 to 32. The two init
        // methods never create one, so hitting this branch means an id and its case have drifted
        // apart.
        default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created fresh by ActivityComponentImpl.getHiltInternalFactoryFactory. It carries the
   * application and retained components into every ViewModelComponentImpl it builds, so view
   * models of one activity share the retained component.
   */
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle lifecycleHandle;

    public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycleHandle) {
      this.lifecycleHandle = Preconditions.checkNotNull(lifecycleHandle);
      return this;
    }

    @Override
    public AppViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycleHandle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle, lifecycleHandle);
    }
  }

  /**
   * Built by ApplicationComponentImpl.retainedComponentBuilder. It needs a SavedStateHandleHolder
   * before build() succeeds.
   */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl applicationComponentImpl;

    public SavedStateHandleHolder lifecycleHelper;

    public ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder lifecycleHelper) {
      // Rejects null through checkNotNull. A repeated call replaces the holder stored earlier.
      this.lifecycleHelper = Preconditions.checkNotNull(lifecycleHelper);
      return this;
    }

    @Override
    public AppRetainedComponent build() {
      // Throws IllegalStateException naming SavedStateHandleHolder when the setter was never
      // called. Otherwise it returns a retained component tied to this builder's application
      // component.
      Preconditions.checkBuilderRequirement(lifecycleHelper, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(applicationComponentImpl, lifecycleHelper);
    }
  }

  /**
   * Holds a single binding, the ActivityRetainedLifecycle. It sits between the application
   * component and each activity component and passes itself to the activity builders it creates.
   */
  public static final class ActivityRetainedComponentImpl extends AppRetainedComponent {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl componentImpl = this;

    /**
     * Set once in initialize and read only by getActivityRetainedLifecycle.
     */
    public Provider provider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SavedStateHandleHolder lifecycleHelperParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize(lifecycleHelperParam);

    }

    public final void initialize(final SavedStateHandleHolder lifecycleHelperParam) {
      // Wrapped like the application bindings, so getActivityRetainedLifecycle reads through
      // DoubleCheck.provider. provideActivityRetainedLifecycle() runs only when the wrapper calls
      // the SwitchingProvider.
      this.provider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, componentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(applicationComponentImpl, componentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provider.get();
    }

    /**
     * Mirrors the application's SwitchingProvider but knows only one id.
     */
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponentImpl applicationComponentImpl;

      public final ActivityRetainedComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl componentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
        case 0:
        // The lifecycle comes from a static factory with no arguments, so neither component nor
        // holder feeds into it. Only the caching wrapper ties one lifecycle to one retained
        // component.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        // Only id 0 is valid. Any other id throws AssertionError carrying that id.
        default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Produced by ActivityRetainedComponentImpl. It needs an Activity set before build().
   */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    public ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects null through checkNotNull. A second call replaces the activity stored earlier.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // Throws IllegalStateException naming Activity when the setter was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Fills activities and hands out builders for views, fragments and view models. Each of its
   * inject methods reads only application-level provider fields, so the objects an activity
   * receives are the same across all activities of the app.
   */
  public static final class ActivityComponentImpl extends AppActivityComponent {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl componentImpl = this;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * Returns a new ViewModelComponentBuilder on every call, bound to this activity's retained
     * component. The caller still has to set a SavedStateHandle and a ViewModelLifecycle
     * before build().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // getViewModelKeys() builds a new key map on each call, so every factory returned here
      // carries its own map but the same set of eight keys.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built under this activity get a ViewComponentImpl that knows the activity, retained
      // and application components. Their inject methods read only application bindings.
      return new ViewComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, componentImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder on each call. A Fragment must be set on it before build(). The
      // fragment component it makes shares this activity's view-model factory.
      return new FragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, componentImpl);
    }

    /**
     * Uses only the seven BaseActivityInjector calls. The ads manager is requested first, so on a
     * fresh component that line builds AdsManagerImpl together with the remote-config graph, and
     * the repository and root lines just return cached objects.
     */
    public final AlbumActivity injectAlbumActivity2(AlbumActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Adds one call after the base seven: BaseEditActivityInjector receives the concrete
     * ConfigRepositoryImpl from field 26, not the ConfigRepository from field 25.
     */
    public final CollageActivity injectCollageActivity2(CollageActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseEditActivityInjector.injectConfigRepository(instance, (ConfigRepositoryImpl) applicationComponentImpl.configRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Same base seven plus BaseEditActivityInjector. The ConfigRepositoryImpl it receives is the
     * cached object also given to the other edit activities.
     */
    public final EditorActivity injectEditorActivity2(EditorActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseEditActivityInjector.injectConfigRepository(instance, (ConfigRepositoryImpl) applicationComponentImpl.configRepositoryImplProvider.get());
      return instance;
    }

    /**
     * FeedbackActivity lives in another package but is still filled through BaseActivityInjector
     * with the same seven application bindings and nothing else.
     */
    public final FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Adds the ConfigRepositoryImpl through BaseEditActivityInjector, in the same position as the
     * collage and editor activities.
     */
    public final FrameActivity injectFrameActivity2(FrameActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseEditActivityInjector.injectConfigRepository(instance, (ConfigRepositoryImpl) applicationComponentImpl.configRepositoryImplProvider.get());
      return instance;
    }

    /**
     * The eighth call reads configRepositoryImplProvider. On a fresh component it is already
     * cached here, since the base ads manager call built it while resolving case 7.
     */
    public final FreeStyleActivity injectFreeStyleActivity2(FreeStyleActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseEditActivityInjector.injectConfigRepository(instance, (ConfigRepositoryImpl) applicationComponentImpl.configRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Filled exactly like the other edit activities: seven base calls then the
     * ConfigRepositoryImpl.
     */
    public final HotFrameActivity injectHotFrameActivity2(HotFrameActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseEditActivityInjector.injectConfigRepository(instance, (ConfigRepositoryImpl) applicationComponentImpl.configRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Adds the NativeAdPreLoader through LanguageActivityInjector. Being cached, it is the same
     * object the BaseFragmentInjector fragments later receive.
     */
    public final LanguageActivity injectLanguageActivity2(LanguageActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      LanguageActivityInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Adds the AppOpenAdManager through MainActivityInjector. It is the only reader of field 31,
     * so case 31 first runs here.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      MainActivityInjector.injectAppOpenAdManager(instance, (AppOpenAdManager) applicationComponentImpl.appOpenAdManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the base seven. These are the cached objects every other activity also gets,
     * so two activities hold the same NetworkMonitor and AdsManager objects.
     */
    public final MultiSelectedActivity injectMultiSelectedActivity2(MultiSelectedActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Base seven only. The OnBoardingViewModel that this screen may obtain reads the same
     * RemoteConfigRepository through view model case 4.
     */
    public final OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Base seven only, in the same fixed order as every other activity injector.
     */
    public final PolicyActivity injectPolicyActivity2(PolicyActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    public final QAActivity injectQAActivity2(QAActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Base seven only. Like every activity, it also receives the AdDisplayController, which no
     * fragment injector requests.
     */
    public final SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Base seven only. The shop view model built through the activity's factory is constructed
     * separately in view model case 3.
     */
    public final ShopActivity injectShopActivity2(ShopActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    public final SlideShowActivity injectSlideShowActivity2(SlideShowActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Adds ConfigRepositoryImpl through SplashActivityInjector, a different injector class from
     * BaseEditActivityInjector, yet the object is the same cached instance the edit activities
     * get.
     */
    public final SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      SplashActivityInjector.injectConfigRepository(instance, (ConfigRepositoryImpl) applicationComponentImpl.configRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Base seven only, the same set as the policy and QA screens.
     */
    public final TermsConditionsActivity injectTermsConditionsActivity2(TermsConditionsActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Base seven only. Crop screens get no ConfigRepositoryImpl, unlike the edit activities.
     */
    public final UCropActivity injectUCropActivity2(UCropActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    /**
     * Base seven only. The uninstall fragments hosted here are filled separately by
     * FragmentComponentImpl.
     */
    public final UninstallActivityHost injectUninstallActivityHost2(UninstallActivityHost instance) {
      BaseActivityInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseActivityInjector.injectAdDisplayController(instance, (AdDisplayController) applicationComponentImpl.adDisplayControllerProvider.get());
      BaseActivityInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseActivityInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseActivityInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseActivityInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseActivityInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    @Override
    public void injectFreeStyleActivity(FreeStyleActivity arg0) {
      injectFreeStyleActivity2(arg0);
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
      injectSplashActivity2(arg0);
    }

    @Override
    public void injectCollageActivity(CollageActivity arg0) {
      injectCollageActivity2(arg0);
    }

    @Override
    public void injectMultiSelectedActivity(MultiSelectedActivity arg0) {
      injectMultiSelectedActivity2(arg0);
    }

    @Override
    public void injectFrameActivity(FrameActivity arg0) {
      injectFrameActivity2(arg0);
    }

    @Override
    public void injectTermsConditionsActivity(TermsConditionsActivity arg0) {
      injectTermsConditionsActivity2(arg0);
    }

    @Override
    public void injectLanguageActivity(LanguageActivity arg0) {
      injectLanguageActivity2(arg0);
    }

    @Override
    public void injectUCropActivity(UCropActivity arg0) {
      injectUCropActivity2(arg0);
    }

    public void injectShopActivity(ShopActivity arg0) {
      injectShopActivity2(arg0);
    }

    public void injectFeedbackActivity(FeedbackActivity arg0) {
      injectFeedbackActivity2(arg0);
    }

    @Override
    public void injectSlideShowActivity(SlideShowActivity arg0) {
      injectSlideShowActivity2(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity arg0) {
      injectSettingsActivity2(arg0);
    }

    @Override
    public void injectEditorActivity(EditorActivity arg0) {
      injectEditorActivity2(arg0);
    }

    @Override
    public void injectPolicyActivity(PolicyActivity arg0) {
      injectPolicyActivity2(arg0);
    }

    @Override
    public void injectUninstallActivityHost(UninstallActivityHost arg0) {
      injectUninstallActivityHost2(arg0);
    }

    @Override
    public void injectQAActivity(QAActivity arg0) {
      injectQAActivity2(arg0);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity arg0) {
      injectOnBoardingActivity2(arg0);
    }

    @Override
    public void injectAlbumActivity(AlbumActivity arg0) {
      injectAlbumActivity2(arg0);
    }

    @Override
    public void injectHotFrameActivity(HotFrameActivity arg0) {
      injectHotFrameActivity2(arg0);
    }

    /**
     * Maps eight key names to values from their key factories. The simple view model's entry uses
     * ConfigPrefix.NAME, and the shop entry's value comes from FeatureSupport.provide().
     * LazyClassKeyMap.of wraps the String-keyed map so it can be looked up by class.
     */
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(8).put(PurchaseViewModelProvideKey.NAME, PurchaseViewModelKeyFactory.provide()).put(InsetsViewModelProvideKey.NAME, InsetsViewModelKeyFactory.provide()).put(ConfigPrefix.NAME, SimpleViewModelKeyFactory.provide()).put(ShopViewModelProvideKey.NAME, FeatureSupport.provide()).put(OnBoardingViewModelProvideKey.NAME, OnBoardingViewModelKeyFactory.provide()).put(VipViewModelProvideKey.NAME, VipViewModelKeyFactory.provide()).put(UninstallViewModelProvideKey.NAME, UninstallViewModelKeyFactory.provide()).put(RemoteConfigViewModelProvideKey.NAME, RemoteConfigViewModelKeyFactory.provide()).build());
    }
  }

  /**
   * Builds view models for one request. It holds the caller's SavedStateHandle and references to
   * its parents, and every provider it owns creates a new view model on each get().
   */
  public static final class ViewModelComponentImpl extends AppViewModelComponent {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Read by view model cases 4 and 7, so OnBoardingViewModel and RemoteConfigViewModel receive
     * the handle given to this component's builder.
     */
    public final SavedStateHandle savedStateHandle;

    public final ViewModelComponentImpl componentImpl = this;

    public Provider purchaseViewModelProvider;

    public Provider insetsViewModelProvider;

    public Provider simpleViewModelProvider;

    public Provider shopViewModelProvider;

    public Provider onBoardingViewModelProvider;

    public Provider vipViewModelProvider;

    public Provider uninstallViewModelProvider;

    public Provider remoteConfigViewModelProvider;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle lifecycleHandle) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;

      // The lifecycle handle is passed on here, and the providers are filled before the
      // constructor returns.
      initialize(savedStateHandleParam, lifecycleHandle);

    }

    /**
     * Static accessor used by the switch cases to reach the handle through the component
     * reference.
     */
    public static SavedStateHandle getSavedStateHandle(ViewModelComponentImpl component) {
      return component.savedStateHandle;
    }

    /**
     * Unlike the application bindings, these providers are not wrapped, so each get() constructs a
     * new view model. The ids must match the cases in SwitchingProvider.get(). The order of
     * entries in getHiltViewModelMap is independent of the ids.
     */
    public final void initialize(SavedStateHandle savedStateHandleParam, final ViewModelLifecycle lifecycleHandle) {
      this.purchaseViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 0);
      this.insetsViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 1);
      this.simpleViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 2);
      this.shopViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 3);
      this.onBoardingViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 4);
      this.vipViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 5);
      this.uninstallViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 6);
      this.remoteConfigViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, componentImpl, 7);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Every view model needs an entry here and a matching entry in
      // ActivityComponentImpl.getViewModelKeys. The two maps list the same eight view models with
      // different key classes: BindsKey names here, ProvideKey names there. The 8 passed to
      // MapBuilder.newMapBuilder matches the eight put calls, so adding a view model means adding to both
      // maps and raising both counts.
      return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(8).put(PurchaseViewModelBindsKey.NAME, purchaseViewModelProvider).put(InsetsViewModelBindsKey.NAME, insetsViewModelProvider).put(SimpleViewModelBindsKey.NAME, simpleViewModelProvider).put(ShopViewModelBindsKey.NAME, shopViewModelProvider).put(OnBoardingViewModelBindsKey.NAME, onBoardingViewModelProvider).put(VipViewModelBindsKey.NAME, vipViewModelProvider).put(UninstallViewModelBindsKey.NAME, uninstallViewModelProvider).put(RemoteConfigViewModelBindsKey.NAME, remoteConfigViewModelProvider).build());
    }

    /**
     * Always empty here. This component exposes its view models only through
     * getHiltViewModelMap.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponentImpl applicationComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Runs from 0 to 7, matching the order of assignment in initialize. Any other value throws
       * AssertionError in get().
       */
      public final int id;

      public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
        case 0:
        // billingServiceProvider is cast to BillingManager here and in the application injector.
        // Both casts apply to the same object from case 2 of the application
        // provider.
        return new PurchaseViewModel((BillingManager) applicationComponentImpl.billingServiceProvider.get(), (ResourceIndex) applicationComponentImpl.resourceIndexProvider.get(), (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());

        case 1:
        // Has no dependencies, so each get() yields an independent object with nothing shared.
        return new InsetsViewModel();

        case 2:
        // Has no dependencies, like case 1.
        return new SimpleViewModel();

        case 3:
        // Needs only the context, taken from the application module rather than from the activity.
        return new ShopViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(applicationComponentImpl)));

        case 4:
        // Pairs the application-wide RemoteConfigRepository with this component's
        // SavedStateHandle. Two view models from different components share the repository but not
        // the handle.
        return new OnBoardingViewModel((RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl));

        case 5:
        // Built with no dependencies.
        return new VipViewModel();

        case 6:
        // Takes the cached EventLogger, the only application binding it reads.
        return new UninstallViewModel((EventLogger) applicationComponentImpl.eventLoggerProvider.get());

        case 7:
        // Same two arguments as case 4: the shared repository and this component's own handle.
        return new RemoteConfigViewModel((RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl));

        // Reached only for ids outside 0 to 7.
        default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Obtained from FragmentComponentImpl. It needs a View before build(), and the component it
   * builds carries all four enclosing components.
   */
  public static final class ViewWithFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public View view;

    public ViewWithFragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      // Rejects null through checkNotNull. A second call replaces the view stored earlier.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppViewWithFragmentComponent build() {
      // Throws IllegalStateException naming View when no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Produced by ActivityComponentImpl. It carries the activity's components into the fragment
   * component and needs a Fragment before build().
   */
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public Fragment fragment;

    public FragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Rejects null through checkNotNull. A later call replaces the fragment stored earlier.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppFragmentComponent build() {
      // Throws IllegalStateException naming Fragment when the setter was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Fills fragments from the application's provider fields. Different fragment types get different
   * subsets through five injector classes: BaseFragmentInjector, RemoteConfigInjector,
   * NativeAdDialogFragmentInjector, UnlockDialogFragmentInjector and
   * UninstallConfirmFragmentInjector, plus ValueAssigner.
   */
  public static final class FragmentComponentImpl extends AppFragmentComponent {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl componentImpl = this;

    public FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component. Fragment view models therefore use the same key set
      // and a ViewModelComponentBuilder tied to the same retained component as the activity's.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call, carrying this fragment component as the innermost
      // parent.
      return new ViewWithFragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, componentImpl);
    }

    /**
     * BaseFragmentInjector's order differs from the activity one. The event logger and preferences
     * come first and the ads manager third, and the NativeAdPreLoader closes the list. There is no
     * AdDisplayController.
     */
    public final ViewerFragment injectViewerFragment2(ViewerFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Receives just the RemoteConfigRepository, through RemoteConfigInjector, the same injector
     * used for the two bottom sheets.
     */
    public final BannerAdFragment injectBannerAdFragment2(BannerAdFragment instance) {
      RemoteConfigInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * The repository is requested first. On a fresh component that builds case 7's graph,
     * including the name provider from case 14, so the second line returns a cached object. The
     * third then builds AdsManagerImpl.
     */
    public final NativeAdDialogFragment injectNativeAdDialogFragment2(NativeAdDialogFragment instance) {
      NativeAdDialogFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      NativeAdDialogFragmentInjector.injectAdPlaceNameProvider(instance, (AppAdPlaceNameProvider) applicationComponentImpl.adPlaceNameProvider.get());
      NativeAdDialogFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the RemoteConfigRepository, through its own injector class.
     */
    public final UnlockDialogFragment injectUnlockDialogFragment2(UnlockDialogFragment instance) {
      UnlockDialogFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * Filled with the seven BaseFragmentInjector bindings, the same cached objects that the viewer
     * fragment receives.
     */
    public final FontFragment injectFontFragment2(FontFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final FrameCollageFragment injectFrameCollageFragment2(FrameCollageFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final FrameListFragment injectFrameListFragment2(FrameListFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final GalleryFragment injectGalleryFragment2(GalleryFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final PhotoPickerFragment injectPhotoPickerFragment2(PhotoPickerFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final VipPurchaseFragment injectVipPurchaseFragment2(VipPurchaseFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Passes the fragment and the cached RemoteConfigRepository to ValueAssigner.assign. That
     * repository is the only binding this fragment gets.
     */
    public final ConfigDialogFragment injectConfigDialogFragment2(ConfigDialogFragment instance) {
      ValueAssigner.assign(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      return instance;
    }

    public final IntroductionFragment injectIntroductionFragment2(IntroductionFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final OnBoardingPageFragment injectOnBoardingPageFragment2(OnBoardingPageFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * The double 2 in the name marks the TextPresetFragment2 variant. It is filled exactly like
     * TextPresetFragment through BaseFragmentInjector.
     */
    public final TextPresetFragment2 injectTextPresetFragment22(TextPresetFragment2 instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final TextPresetFragment injectTextPresetFragment2(TextPresetFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Receives only the RemoteConfigRepository through RemoteConfigInjector, as BannerAdFragment
     * and ReconnectBottomSheet do.
     */
    public final InfoBottomSheet injectInfoBottomSheet2(InfoBottomSheet instance) {
      RemoteConfigInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      return instance;
    }

    public final ReconnectBottomSheet injectReconnectBottomSheet2(ReconnectBottomSheet instance) {
      RemoteConfigInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      return instance;
    }

    public final ShopPatternFragment injectShopPatternFragment2(ShopPatternFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final CollageDetailFragment injectCollageDetailFragment2(CollageDetailFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final ShopFontFragment injectShopFontFragment2(ShopFontFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final ShopStickerFragment injectShopStickerFragment2(ShopStickerFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final CollageTemplateFragment injectCollageTemplateFragment2(CollageTemplateFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final TextFormatFragment injectTextFormatFragment2(TextFormatFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Handles TextColorFragment2. Its name differs from injectTextColorFragment2, which handles
     * TextColorFragment, only by the extra 2.
     */
    public final TextColorFragment2 injectTextColorFragment22(TextColorFragment2 instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final TextStyleFragment injectTextStyleFragment2(TextStyleFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final TextToolsFragment injectTextToolsFragment2(TextToolsFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final ColorTextFragment injectColorTextFragment2(ColorTextFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final TextColorFragment injectTextColorFragment2(TextColorFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Handles FrameCollageFragment2 through BaseFragmentInjector with the same seven bindings as
     * FrameCollageFragment.
     */
    public final FrameCollageFragment2 injectFrameCollageFragment22(FrameCollageFragment2 instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final StickerCategoryFragment injectStickerCategoryFragment2(StickerCategoryFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    public final TextEditFragment injectTextEditFragment2(TextEditFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
      BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Filled through BaseFragmentInjector with the event logger, ads manager,
     * RemoteConfigRepository and NetworkMonitor.
     */
    public final UninstallFragment injectUninstallFragment2(UninstallFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
// [no such field on BaseBindingFragment]       BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
// [no such field on BaseBindingFragment]       BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
// [no such field on BaseBindingFragment]       BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Receives the same calls as UninstallFragment, through BaseFragmentInjector.
     */
    public final UninstallReasonFragment injectUninstallReasonFragment2(UninstallReasonFragment instance) {
      BaseFragmentInjector.injectEventLogger(instance, (EventLogger) applicationComponentImpl.eventLoggerProvider.get());
// [no such field on BaseBindingFragment]       BaseFragmentInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      BaseFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
// [no such field on BaseBindingFragment]       BaseFragmentInjector.injectRemoteConfigRoot(instance, (RemoteConfigRoot) applicationComponentImpl.remoteConfigRootProvider.get());
      BaseFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      BaseFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
// [no such field on BaseBindingFragment]       BaseFragmentInjector.injectNativeAdPreLoader(instance, (NativeAdPreLoader) applicationComponentImpl.nativeAdPreLoaderProvider.get());
      return instance;
    }

    /**
     * Uses its own injector class for three bindings. The ads manager is requested first, so it
     * builds the RemoteConfigRepository graph when nothing is cached yet.
     */
    public final UninstallConfirmFragment injectUninstallConfirmFragment2(UninstallConfirmFragment instance) {
      UninstallConfirmFragmentInjector.injectAdsManager(instance, (AdsManager) applicationComponentImpl.adsManagerProvider.get());
      UninstallConfirmFragmentInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) applicationComponentImpl.remoteConfigRepositoryProvider.get());
      UninstallConfirmFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get());
      return instance;
    }

    public void injectInfoBottomSheet(InfoBottomSheet arg0) {
      injectInfoBottomSheet2(arg0);
    }

    public void injectColorTextFragment(ColorTextFragment arg0) {
      injectColorTextFragment2(arg0);
    }

    public void injectNativeAdDialogFragment(NativeAdDialogFragment arg0) {
      injectNativeAdDialogFragment2(arg0);
    }

    public void injectCollageDetailFragment(CollageDetailFragment arg0) {
      injectCollageDetailFragment2(arg0);
    }

    public void injectShopFontFragment(ShopFontFragment arg0) {
      injectShopFontFragment2(arg0);
    }

    public void injectUnlockDialogFragment(UnlockDialogFragment arg0) {
      injectUnlockDialogFragment2(arg0);
    }

    public void injectTextEditFragment(TextEditFragment arg0) {
      injectTextEditFragment2(arg0);
    }

    public void injectShopStickerFragment(ShopStickerFragment arg0) {
      injectShopStickerFragment2(arg0);
    }

    public void injectTextStyleFragment(TextStyleFragment arg0) {
      injectTextStyleFragment2(arg0);
    }

    public void injectReconnectBottomSheet(ReconnectBottomSheet arg0) {
      injectReconnectBottomSheet2(arg0);
    }

    public void injectGalleryFragment(GalleryFragment arg0) {
      injectGalleryFragment2(arg0);
    }

    public void injectUninstallFragment(UninstallFragment arg0) {
      injectUninstallFragment2(arg0);
    }

    public void injectStickerCategoryFragment(StickerCategoryFragment arg0) {
      injectStickerCategoryFragment2(arg0);
    }

    /**
     * Overloads the injectTextColorFragment2 that takes TextColorFragment. Java picks between them
     * by argument type, so this void form handles TextColorFragment2 and calls
     * injectTextColorFragment22.
     */
    public void injectTextColorFragment2(TextColorFragment2 arg0) {
      injectTextColorFragment22(arg0);
    }

    public void injectBannerAdFragment(BannerAdFragment arg0) {
      injectBannerAdFragment2(arg0);
    }

    public void injectTextPresetFragment(TextPresetFragment arg0) {
      injectTextPresetFragment2(arg0);
    }

    public void injectIntroductionFragment(IntroductionFragment arg0) {
      injectIntroductionFragment2(arg0);
    }

    /**
     * Overloads the returning injectFrameCollageFragment2(FrameCollageFragment). A
     * TextColorFragment2-style split: this void form takes FrameCollageFragment2 and forwards to
     * injectFrameCollageFragment22.
     */
    public void injectFrameCollageFragment2(FrameCollageFragment2 arg0) {
      injectFrameCollageFragment22(arg0);
    }

    public void injectPhotoPickerFragment(PhotoPickerFragment arg0) {
      injectPhotoPickerFragment2(arg0);
    }

    public void injectUninstallReasonFragment(UninstallReasonFragment arg0) {
      injectUninstallReasonFragment2(arg0);
    }

    public void injectUninstallConfirmFragment(UninstallConfirmFragment arg0) {
      injectUninstallConfirmFragment2(arg0);
    }

    public void injectCollageTemplateFragment(CollageTemplateFragment arg0) {
      injectCollageTemplateFragment2(arg0);
    }

    /**
     * Overloads the returning injectTextPresetFragment2(TextPresetFragment). This void form takes
     * TextPresetFragment2 and forwards to injectTextPresetFragment22.
     */
    public void injectTextPresetFragment2(TextPresetFragment2 arg0) {
      injectTextPresetFragment22(arg0);
    }

    public void injectVipPurchaseFragment(VipPurchaseFragment arg0) {
      injectVipPurchaseFragment2(arg0);
    }

    public void injectFrameListFragment(FrameListFragment arg0) {
      injectFrameListFragment2(arg0);
    }

    /**
     * The argument's static type is TextColorFragment, so this call resolves to the returning
     * overload for TextColorFragment, not to the void one for TextColorFragment2.
     */
    public void injectTextColorFragment(TextColorFragment arg0) {
      injectTextColorFragment2(arg0);
    }

    public void injectFontFragment(FontFragment arg0) {
      injectFontFragment2(arg0);
    }

    public void injectConfigDialogFragment(ConfigDialogFragment arg0) {
      injectConfigDialogFragment2(arg0);
    }

    public void injectTextFormatFragment(TextFormatFragment arg0) {
      injectTextFormatFragment2(arg0);
    }

    public void injectShopPatternFragment(ShopPatternFragment arg0) {
      injectShopPatternFragment2(arg0);
    }

    public void injectViewerFragment(ViewerFragment arg0) {
      injectViewerFragment2(arg0);
    }

    public void injectTextToolsFragment(TextToolsFragment arg0) {
      injectTextToolsFragment2(arg0);
    }

    public void injectOnBoardingPageFragment(OnBoardingPageFragment arg0) {
      injectOnBoardingPageFragment2(arg0);
    }

    /**
     * The argument is typed FrameCollageFragment, so the call resolves to the returning overload
     * that takes FrameCollageFragment.
     */
    public void injectFrameCollageFragment(FrameCollageFragment arg0) {
      injectFrameCollageFragment2(arg0);
    }
  }

  /**
   * Holds only references to its four enclosing components. It declares no inject methods and no
   * bindings of its own.
   */
  public static final class ViewWithFragmentComponentImpl extends AppViewWithFragmentComponent {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public final ViewWithFragmentComponentImpl componentImpl = this;

    public ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }
  }

  /**
   * Produced by ActivityComponentImpl.viewComponentBuilder(). It needs a View before build().
   */
  public static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public View view;

    public ViewComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      // Rejects null through checkNotNull. A second call replaces the view stored earlier.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppViewComponent build() {
      // Throws IllegalStateException naming View when the setter was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * Fills the three custom views. Each of them reads only the application's AppPreferences
   * binding.
   */
  public static final class ViewComponentImpl extends AppViewComponent {
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final ViewComponentImpl componentImpl = this;

    public ViewComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * Receives the cached AppPreferences, the same object every activity and most fragments also
     * hold.
     */
    public final ButtonDownload injectButtonDownload2(ButtonDownload instance) {
      ButtonDownloadInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      return instance;
    }

    /**
     * Same single binding as ButtonDownload, passed through PatternLibViewInjector.
     */
    public final PatternLibView injectPatternLibView2(PatternLibView instance) {
      PatternLibViewInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      return instance;
    }

    /**
     * Same single binding, passed through FrameLibViewInjector.
     */
    public final FrameLibView injectFrameLibView2(FrameLibView instance) {
      FrameLibViewInjector.injectUserPreferences(instance, (AppPreferences) applicationComponentImpl.userPreferencesProvider.get());
      return instance;
    }

    @Override
    public void injectButtonDownload(ButtonDownload arg0) {
      injectButtonDownload2(arg0);
    }

    @Override
    public void injectPatternLibView(PatternLibView arg0) {
      injectPatternLibView2(arg0);
    }

    @Override
    public void injectFrameLibView(FrameLibView arg0) {
      injectFrameLibView2(arg0);
    }
  }
}
