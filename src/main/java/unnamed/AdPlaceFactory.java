/*
 * Turns a configuration AdPlaceModel into a typed ad place object. toAdPlace resolves the place
 * name, preferring an app-module name over a core one, and warns in debuggable builds when both
 * exist. It fills absent shared flags and the id with defaults, then picks a subclass by ad type
 * and adds that type's own settings. Unknown types give a bare AdPlace, and a type matching no
 * branch throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.core.config.data.model.AdPlaceModel;
import com.core.config.domain.data.AdPlace;
import com.core.config.domain.data.AdType;
import com.core.config.domain.data.AppOpenAdPlace;
import com.core.config.domain.data.BannerAdPlace;
import com.core.config.domain.data.BannerSize;
import com.core.config.domain.data.CoreAdPlaceName;
import com.core.config.domain.data.InterstitialAdPlace;
import com.core.config.domain.data.NativeAdPlace;
import com.core.config.domain.data.NativeTemplateSize;
import com.core.config.domain.data.RewardedAdPlace;
import com.core.config.domain.data.RewardedInterstitialAdPlace;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AdPlaceFactory {

    public final AppAdPlaceNameProvider appAdPlaceName;

    public final Context context;

    public AdPlaceFactory(AppAdPlaceNameProvider appAdPlaceName, Context context) {

        Intrinsics.checkNotNullParameter(appAdPlaceName, "appAdPlaceName");

        Intrinsics.checkNotNullParameter(context, "context");

        this.appAdPlaceName = appAdPlaceName;

        this.context = context;

    }

    public BaseAdPlace toAdPlace(AdPlaceModel adPlaceModel) {

        Intrinsics.checkNotNullParameter(adPlaceModel, "model");

        String appPlaceKey = adPlaceModel.getAdPlace();

        // Both name lookups use the same getAdPlace key, with null mapped to an empty string; a
        // null result from the app provider means the app module has no name for the key.
        AdPlaceName appPlaceName = appAdPlaceName.getAdPlaceName(appPlaceKey == null ? "" : appPlaceKey);

        String corePlaceType = adPlaceModel.getAdPlace();


        AdPlaceName coreName = CoreAdPlaceName.Companion.fromKey(corePlaceType == null ? "" : corePlaceType);

        // A conflict means the app module names this key and the core lookup did not give NONE;
        // the casts below rely on that core lookup returning a CoreAdPlaceName.
        if (appPlaceName != null && !Intrinsics.areEqual(coreName, CoreAdPlaceName.NONE.INSTANCE)) {

            // The toast and log appear only in debuggable builds; other builds settle the conflict
            // silently in favour of the app name.
            if (ContextUtils.isDebuggable(context)) {

                ToastUtils.makeText(
                        context, "Conflict adPlaname core and app " + ((CoreAdPlaceName) coreName).getName() + ", please remove it from app module"
                ).show();

                Log.w("AdPlaceFactory", "Conflict adPlaname core and app " + ((CoreAdPlaceName) coreName).getName() + ", please remove it from app module");
            }
        }

        // App names win over core names, so a key known to both resolves to the app's name.
        if (appPlaceName != null) {
            coreName = appPlaceName;
        }

        String corePlaceId = adPlaceModel.getAdId();

        // A missing ad id becomes an empty string rather than null.
        if (corePlaceId == null) {
            corePlaceId = "";
        }

        String adTypeKey = adPlaceModel.getAdType();

        AdType coreAdType = AdType.Companion.fromKey(adTypeKey == null ? "" : adTypeKey);

        Boolean localVariablesEnable = adPlaceModel.isEnable();

        // Defaults for absent flags are enable false, autoLoadAfterDismiss true, ignoreInterval
        // false, trackingClick false and trackingShow false; a model with only isEnable set to
        // true yields an enabled place that reloads after dismiss.
        boolean trueEnable = (localVariablesEnable != null) ? localVariablesEnable.booleanValue() : false;

        Boolean localVariable = adPlaceModel.isAutoLoadAfterDismiss();

        boolean booAfterDismiss = (localVariable != null) ? localVariable.booleanValue() : true;

        Boolean ithPlaceModelBool = adPlaceModel.isIgnoreInterval();

        boolean ignoreIntervalAd = (ithPlaceModelBool != null) ? ithPlaceModelBool.booleanValue() : false;

        Boolean yetAnotherPlaceModel = adPlaceModel.isTrackingClick();

        boolean boolTrackingClick = (yetAnotherPlaceModel != null) ? yetAnotherPlaceModel.booleanValue() : false;

        Boolean fifthPlaceModel = adPlaceModel.isTrackingShow();

        boolean boolTrackingShow = (fifthPlaceModel != null) ? fifthPlaceModel.booleanValue() : false;

        // Read once here, but passed on only to native places.
        Integer ctaModelInteger = adPlaceModel.getCtaRadius();

        // Each branch returns, so exactly one type is built; the shared name, id, enable, type,
        // reload and interval values are passed to every constructor.
        if (Intrinsics.areEqual(coreAdType, AdType.Rewarded.instance)) {
            return new RewardedAdPlace(coreName, boolTrackingShow, boolTrackingClick, corePlaceId, trueEnable, coreAdType, booAfterDismiss, ignoreIntervalAd);
        }

        if (Intrinsics.areEqual(coreAdType, AdType.RewardedInterstitial.instance)) {
            return new RewardedInterstitialAdPlace(boolTrackingShow, boolTrackingClick, coreName, corePlaceId, trueEnable, coreAdType, booAfterDismiss, ignoreIntervalAd);
        }

        if (Intrinsics.areEqual(coreAdType, AdType.Interstitial.instance)) {
            Integer interValue = adPlaceModel.getPlusInterval();

            // A missing plus interval counts as 0.
            int integerInter = (interValue != null) ? interValue.intValue() : 0;

            return new InterstitialAdPlace(boolTrackingShow, boolTrackingClick, coreName, corePlaceId, trueEnable, coreAdType, booAfterDismiss, ignoreIntervalAd, integerInter);
        }

        if (Intrinsics.areEqual(coreAdType, AdType.Native.instance)) {

            String nativeSizeKey = adPlaceModel.getNativeTemplateSize();

            NativeTemplateSize nativeSize = NativeTemplateSize.Companion.fromKey(nativeSizeKey != null ? nativeSizeKey : "");

            // Native styling values are passed through as they are, nulls included; only the
            // template size is resolved, with an empty-string fallback for its key.
            String backgroundCta, colorBorderCta, backgroundCol, colorPrimaryText, colorBodyText, fullColorImmersive, colorCtaImage, colorBorderCtaImage, backgroundFullColor, mediaBackgroundColor;

            backgroundCta = adPlaceModel.getBackgroundCta();

            // Variable names and getters differ: backgroundCol holds the border color,
            // colorBorderCta the background color and fullColorImmersive the CTA text color; the
            // constructor is positional, so keep this mapping when editing.
            backgroundCol = adPlaceModel.getBorderColor();

            colorBorderCta = adPlaceModel.getBackgroundColor();

            colorPrimaryText = adPlaceModel.getPrimaryTextColor();

            colorBodyText = adPlaceModel.getBodyTextColor();

            Boolean primaryTextColor = adPlaceModel.isEnableFullScreenImmersive();

            fullColorImmersive = adPlaceModel.getCtaTextColor();

            colorBorderCtaImage = adPlaceModel.getCtaBorderColor();

            Integer backgroundRadiusValue = adPlaceModel.getBackgroundRadius();

            backgroundFullColor = adPlaceModel.getBackgroundFullColor();

            Integer limitShowValue = adPlaceModel.getExpiredTimeSecond();

            Integer limitShowTime = adPlaceModel.getCountDownTimer();

            mediaBackgroundColor = adPlaceModel.getMediaBackgroundColor();

            Boolean expireTime = adPlaceModel.getHideTextCountDown();

            // ithPlaceModelBool is reused here for hideProgressCountDown, replacing the
            // ignore-interval value already copied into ignoreIntervalAd.
            ithPlaceModelBool = adPlaceModel.getHideProgressCountDown();

            Boolean intervalTimeSkip = adPlaceModel.getHideTextSkipCountDown();

            // colorCtaImage carries the progress bar tint.
            colorCtaImage = adPlaceModel.getProgressBarTint();

            return new NativeAdPlace(boolTrackingShow, boolTrackingClick, nativeSize, backgroundCta, ctaModelInteger, colorPrimaryText, colorBodyText, backgroundCol, colorBorderCta, limitShowValue, backgroundFullColor, mediaBackgroundColor, backgroundRadiusValue, fullColorImmersive, colorBorderCtaImage, primaryTextColor, limitShowTime, intervalTimeSkip, expireTime, ithPlaceModelBool, colorCtaImage, coreName, corePlaceId, trueEnable, coreAdType, booAfterDismiss, ignoreIntervalAd);
        }

        if (Intrinsics.areEqual(coreAdType, AdType.Banner.instance)) {

            String bannerSizeKey = adPlaceModel.getBannerSize();

            BannerSize bannerSize = BannerSize.Companion.fromKey(bannerSizeKey != null ? bannerSizeKey : "");

            Boolean booCollapsible = adPlaceModel.isCollapsible();

            ithPlaceModelBool = adPlaceModel.getAutoReloadCollapsible();

            // Collapsible and auto-reload-collapsible both default to false when absent.
            return new BannerAdPlace(boolTrackingShow, boolTrackingClick, bannerSize, (booCollapsible != null ? booCollapsible.booleanValue() : false), (ithPlaceModelBool != null ? ithPlaceModelBool.booleanValue() : false), coreName, corePlaceId, trueEnable, coreAdType, booAfterDismiss, ignoreIntervalAd);
        }

        if (Intrinsics.areEqual(coreAdType, AdType.AppOpen.instance)) {

            Integer expiredTime = adPlaceModel.getLimitShow();

            // limitShow defaults to 10000 when the model leaves it null.
            return new AppOpenAdPlace(boolTrackingShow, boolTrackingClick, (expiredTime != null) ? expiredTime.intValue() : 10000, coreName, corePlaceId, trueEnable, coreAdType, booAfterDismiss, ignoreIntervalAd);
        }

        // Any AdType other than the six handled ones and Unknown ends here with an exception.
        if (!Intrinsics.areEqual(coreAdType, AdType.Unknown.instance)) {
            throw new NoWhenBranchMatchedException();
        }

        // Unknown types get a plain AdPlace with fixed arguments instead of a typed subclass.
        return new AdPlace(false, false, null, null, false, null, false, false, 255, null);
    }
}
