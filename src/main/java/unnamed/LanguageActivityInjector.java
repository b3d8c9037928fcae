package unnamed;

import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity;

/** Hilt's members injector of language.LanguageActivity's own field. */
public final class LanguageActivityInjector {
    public static void injectNativeAdPreLoader(LanguageActivity instance, NativeAdPreLoader nativeAdPreLoader) {
        instance.nativeAdPreLoader = nativeAdPreLoader;
    }
}
