/*
 * Reads Firebase Remote Config values and turns them into typed models, string lists, ad-place
 * lists and a flag. A single FirebaseRemoteConfig is built lazily on the first getRemoteConfig
 * call, with fetch settings and XML defaults applied, and every config reader goes through that
 * call; fetchConfig runs fetchAndActivate and reports success to a callback. Model getters read a
 * key's string and decode it as JSON with the injected Moshi, giving null on a blank value, a null
 * decode or any exception. Ad-place lists come from a versioned key matched against the installed
 * version code, then a per-type key, then a default key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.core.config.data.model.AdPlaceModel;
import com.core.config.data.model.AdPlacesVersionConfigModel;
import com.core.config.data.model.AdPlacesVersionKeyModel;
import com.core.config.data.model.AppConfigModel;
import com.core.config.data.model.AppOpenAdConfigModel;
import com.core.config.data.model.BannerAdConfigModel;
import com.core.config.data.model.InterstitialAdConfigModel;
import com.core.config.data.model.NativeAdConfigModel;
import com.core.config.data.model.PreventAdClickConfigModel;
import com.core.config.data.model.RequestConsentConfigModel;
import com.core.config.data.model.RewardedAdConfigModel;
import com.core.config.data.model.RewardedInterstitialAdConfigModel;
import com.core.config.data.model.SplashScreenConfigModel;

import com.dorvetor.flowerframe.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * Built with the Moshi used for every JSON decode and the Context used for the debuggable check
 * and the package lookup; the lazily created config is the only state it builds up after
 * construction.
 */
public final class RemoteConfigHelper {

    /**
     * Empty holder with no members; the static helpers sit directly on RemoteConfigHelper rather
     * than on it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Read by configureSettings to choose the minimum fetch interval and by getAppVersionCode to
     * look up this app's own package info.
     */
    public final Context context;
    /**
     * Filled on the first getValue through createRemoteConfig and reused afterwards, so settings
     * and defaults are applied once per helper; Kotlin's default lazy is synchronized, so
     * concurrent first calls still build a single value.
     */
    public final Lazy<FirebaseRemoteConfig> remoteConfigLazy;
    /**
     * Shared by all JSON reads; each read asks it for an adapter of the target type at call time.
     */
    public final Moshi moshi;

    public RemoteConfigHelper(Moshi moshi, Context context) {
        this.moshi = moshi;
        this.context = context;
        // The lambda captures this so createRemoteConfig can later reach context; nothing touches
        // Firebase until getRemoteConfig is first called.
        this.remoteConfigLazy = LazyKt.lazy(() -> createRemoteConfig(this));
    }

    /**
     * Returns the app-open ad config decoded from its key, or null when the stored string is
     * blank, decoding throws, or the decoder yields null.
     */
    public final AppOpenAdConfigModel getAppOpenAdConfig() {
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.AppOpenAdConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(AppOpenAdConfigModel.class);
        Object value;
        // The chain compares the model class with scalar classes to pick a typed getter;
        // AppOpenAdConfigModel matches none of them, so control reaches the JSON branch in the
        // else block.
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                // Logs the raw string at debug level before any blank check, so empty values show
                // up in the log as well.
                Log.d("RemoteConfigHelper", "read: " + json);
                // A blank or whitespace-only string skips Moshi entirely: for example "   " gives
                // null without an adapter being created.
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(AppOpenAdConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        // The instanceof test turns a null or differently typed value into null, so the cast can
        // never throw.
        return value instanceof AppOpenAdConfigModel ? (AppOpenAdConfigModel) value : null;
    }

    // region Remote Config

    public static final FirebaseRemoteConfig createRemoteConfig(RemoteConfigHelper helper) {
        // The builder block hands the settings builder and this helper to configureSettings, so
        // the helper's context decides the fetch interval.
        FirebaseRemoteConfigSettings remoteConfigSettings = RemoteConfigKt.remoteConfigSettings(
                settings -> RemoteConfigHelper.configureSettings(helper,
                        (FirebaseRemoteConfigSettings.Builder) settings)
        );
        // Uses the Remote Config instance of the default Firebase app, so every helper object
        // shares one underlying instance and the settings last applied to it.
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);

        // Neither returned task is awaited, so a read made right after creation can run before
        // these settings and defaults have taken effect.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        return remoteConfig;
    }

    /**
     * Runs inside the remoteConfigSettings builder block and returns Unit to match the Function1
     * that block expects.
     */
    public static final Unit configureSettings(RemoteConfigHelper helper,
                                               FirebaseRemoteConfigSettings.Builder settings) {
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        // Caps each fetch at 30 seconds.
        settings.setFetchTimeoutInSeconds(30);
        // When ContextUtils.isDebuggable returns true the minimum interval is 0, so each fetch
        // goes to the server; otherwise it is 1 second, so a second fetch within one second of the
        // last is served from the cached values.
        settings.setMinimumFetchIntervalInSeconds(ContextUtils.isDebuggable(helper.context) ? 0 : 1);
        return Unit.INSTANCE;
    }

    /**
     * Every config reader calls this, so the first call from any of them creates and configures
     * the instance.
     */
    public final FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfigLazy.getValue();
    }

    /**
     * onComplete receives a Boolean that is true only when the fetchAndActivate task succeeded;
     * failures are never thrown, they only arrive as false. Without an executor the Tasks API runs
     * the listener on the main thread.
     */
    public final void fetchConfig(final Function1 onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(task -> {
            notifyCallback(onComplete, task);
        });
    }

    /**
     * The listener gets whether the finished task succeeded; whatever the listener
     * returns is discarded.
     */
    public static final void notifyCallback(Function1 listener,
                                            Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        listener.invoke(task.isSuccessful());
    }

    // endregion

    // region Feature Flags

    public final boolean isFeatureEnabled() {
        // getBoolean gives false when the key has no value in the fetched, default or static
        // sources, so an unset flag reads as disabled.
        FirebaseRemoteConfig remote = getRemoteConfig();
        ConfigKey configKey = ConfigKey.FeatureEnabled.INSTANCE;
        return remote.getBoolean(configKey.getKey());
    }

    // endregion

    // region Config Data

    public final AppConfigModel getAppConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the AppConfig key; null on a blank
        // string, a failure or a null decode.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.AppConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(AppConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    // Moshi decodes the whole string as one AppConfigModel object; a JSON array or
                    // a bare scalar throws and ends in null.
                    value = moshi.adapter(AppConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof AppConfigModel ? (AppConfigModel) value : null;
    }

    public final RequestConsentConfigModel getRequestConsentConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the RequestConsentConfig key, with the
        // same null cases.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.RequestConsentConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(RequestConsentConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(RequestConsentConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof RequestConsentConfigModel ? (RequestConsentConfigModel) value : null;
    }

    public static final String getAppOpenKey(AdPlacesVersionKeyModel it) {
        // Selector handed to findVersionedKey by getAppOpenAdPlaces; it picks the app-open field
        // from the matched version entry's key model.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAppOpen();
    }

    public static final String getBannerNativeKey(AdPlacesVersionKeyModel it) {
        // Selector used by getBannerNativeAdPlaces to pick the banner-native field from the
        // matched key model.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getBannerNative();
    }

    /**
     * Returns this app's version code as a long, taken from the package manager; findVersionedKey
     * compares it with each entry's versionCodes.
     */
    public final long getAppVersionCode() {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;

            // 1. Get PackageInfo across API versions
            PackageInfo packageInfo;
            // API 33 and later use the PackageInfoFlags overload; older levels use the int-flag
            // overload, with 0 asking for no extra data in both cases.
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.PackageInfoFlags.of(0)
                );
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }

            // 2. Extract versionCode
            if (sdkVersion >= Build.VERSION_CODES.P) {
                // Available from API 28; it puts versionCodeMajor in the high 32 bits and
                // versionCode in the low 32, so major 1 with code 5 gives 4294967301.
                return packageInfo.getLongVersionCode();
            } else {
                // Before API 28 only the int field exists; returning it widens it to long, so 42
                // becomes 42L.
                @SuppressWarnings("deprecation")
                int code = packageInfo.versionCode;
                return code;
            }

        } catch (Throwable t) {
            // Any throwable, including the checked NameNotFoundException, leaves unchanged through
            // rethrow; the throw keyword is there only for Java's flow rules, since rethrow itself
            // always throws.
            throw rethrow(t);
        }
    }

    /**
     * Returns the string callback picks from the first version entry whose versionCodes contains
     * the installed version code, or null when the list is blank, fails to parse, has no matching
     * entry, or the match carries no key model.
     */
    public final String findVersionedKey(Function1 callback) {
        long versionCode = getAppVersionCode();
        FirebaseRemoteConfig remoteConfig = this.getRemoteConfig();
        ConfigKey configKey = ConfigKey.AdPlacesVersionConfig.INSTANCE;

        Iterable<AdPlacesVersionConfigModel> versionConfigs;
        try {
            String json = remoteConfig.getString(configKey.getKey());
            // Throws when getString returned null; that exception is caught below and ends in an
            // empty list.
            Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
            Log.d("RemoteConfigHelper", "readList: " + json);
            if (!StringsKt.isBlank(json)) {
                // Types.newParameterizedType builds List<AdPlacesVersionConfigModel>, so Moshi
                // expects a JSON array of entries rather than a single object.
                JsonAdapter adapter = moshi.adapter(
                        Types.newParameterizedType(List.class, AdPlacesVersionConfigModel.class));
                Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                List parsed = (List) adapter.fromJson(json);
                // A literal JSON null decodes to null and is replaced by an empty list, so the
                // loop needs no null check.
                if (parsed == null) {
                    parsed = CollectionsKt.emptyList();
                }
                versionConfigs = parsed;
            } else {
                versionConfigs = CollectionsKt.emptyList();
            }
        } catch (Exception e) {
            // Failures are logged with the key and the exception and treated as no entries, so
            // callers move on to their fallback keys instead of failing.
            Log.d("RemoteConfigHelper", "readList: Failed " + configKey.getKey() + " " + e);
            versionConfigs = CollectionsKt.emptyList();
        }

        AdPlacesVersionConfigModel matched = null;

        // Entries are checked in list order and the loop stops at the first one whose versionCodes
        // contains versionCode; entries with null versionCodes are skipped.
        for (AdPlacesVersionConfigModel it : versionConfigs) {
            List versionCodes = it.getVersionCodes();
            if (versionCodes != null && versionCodes.contains(versionCode)) {
                matched = it;
                break;
            }
        }

        // A matched entry whose key model is null returns null, the same as no match.
        if (matched != null) {
            AdPlacesVersionKeyModel keyModel = matched.getKey();
            if (keyModel != null) {
                // The result may be null or blank; getAdPlacesWithFallback checks for both before
                // using it as a config key.
                return (String) callback.invoke(keyModel);
            }
        }

        return null;
    }

    public static final String getRewardInterKey(AdPlacesVersionKeyModel it) {
        // Selector used by getRewardInterAdPlaces to pick the reward-inter field from the matched
        // key model.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRewardInter();
    }

    /**
     * Reads key and decodes it as a JSON array of AdPlaceModel; a blank string, a null decode and
     * any exception all give an empty list, which is how getAdPlacesWithFallback tells that a
     * level has nothing to offer.
     */
    public final List parseAdPlaces(String key) {
        try {
            String placesJson = getRemoteConfig().getString(key);
            // Throws when getString returned null; the catch below turns it into an empty list.
            Intrinsics.checkNotNullExpressionValue(placesJson, "getString(...)");

            if (StringsKt.isBlank(placesJson)) {
                return CollectionsKt.emptyList();
            }

            ParameterizedType type = Types.newParameterizedType(List.class, AdPlaceModel.class);
            List result = (List) moshi.adapter(type).fromJson(placesJson);

            return result != null ? result : CollectionsKt.emptyList();
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Tries three sources in order and returns the first non-empty list: the versioned key from
     * findVersionedKey, then fallbackKey, then globalKey. For example, with no version match and
     * an empty array stored under fallbackKey, the globalKey list is returned.
     */
    public final List getAdPlacesWithFallback(Function1 callback,
                                              String fallbackKey, String globalKey) {
        String key = findVersionedKey(callback);
        List result;
        if (key != null) {
            // A blank versioned key is not read at all; control goes straight to fallbackKey.
            if (!StringsKt.isBlank(key)) {
                result = parseAdPlaces(key);
                // An empty list under the versioned key falls through as well, so an entry
                // pointing at an empty or unparsable value does not hide the fallback.
                if (!result.isEmpty()) {
                    return result;
                }
            }
        }

        result = parseAdPlaces(fallbackKey);
        if (!result.isEmpty()) {
            return result;
        } else {
            // The globalKey list is returned even when empty, since there is no further level.
            return parseAdPlaces(globalKey);
        }
    }

    public final List getAppOpenAdPlaces() {
        // Each ad type pairs its own selector with its own fallback and default ConfigKey values.
        return getAdPlacesWithFallback(key -> getAppOpenKey((AdPlacesVersionKeyModel) key),
                ConfigKey.AppOpenAdPlaces.INSTANCE.getKey(),
                ConfigKey.AppOpenAdPlacesDefault.INSTANCE.getKey());
    }

    public final List getBannerNativeAdPlaces() {
        // Banner-native places use the banner-native selector and the BannerNativeAdPlaces then
        // BannerNativeAdPlacesDefault keys.
        return getAdPlacesWithFallback(key -> getBannerNativeKey((AdPlacesVersionKeyModel) key),
                ConfigKey.BannerNativeAdPlaces.INSTANCE.getKey(),
                ConfigKey.BannerNativeAdPlacesDefault.INSTANCE.getKey());
    }

    public final List getRewardInterAdPlaces() {
        // Reward-inter places use the reward-inter selector and the RewardInterAdPlaces then
        // RewardInterAdPlacesDefault keys.
        return getAdPlacesWithFallback(key -> getRewardInterKey((AdPlacesVersionKeyModel) key),
                ConfigKey.RewardInterAdPlaces.INSTANCE.getKey(),
                ConfigKey.RewardInterAdPlacesDefault.INSTANCE.getKey());
    }

    // endregion

    // region String Lists

    public final List getStringList() {
        // Decodes the StringList key as a JSON array of strings; a blank string, a null decode and
        // any exception all give an empty list, so the result is never null.
        FirebaseRemoteConfig remoteConfig = this.getRemoteConfig();
        ConfigKey configKey = ConfigKey.StringList.INSTANCE;

        try {
            String json = remoteConfig.getString(configKey.getKey());
            Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
            Log.d("RemoteConfigHelper", "readList: " + json);
            if (!StringsKt.isBlank(json)) {
                // A stored value that is not a JSON array makes Moshi throw, which the catch turns
                // into an empty list.
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
                Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                List list = (List) adapter.fromJson(json);
                if (list == null) {
                    return CollectionsKt.emptyList();
                }
                return list;
            }
        } catch (Exception e) {
            Log.d("RemoteConfigHelper", "readList: Failed " + configKey.getKey() + " " + e);
            return CollectionsKt.emptyList();
        }

        // Reached only when the stored string is blank.
        return CollectionsKt.emptyList();
    }

    public final List getAdditionalStringList() {
        // Same decoding and empty-list rules as getStringList, for the AdditionalStringList key.
        FirebaseRemoteConfig remoteConfig = this.getRemoteConfig();
        ConfigKey configKey = ConfigKey.AdditionalStringList.INSTANCE;

        try {
            String json = remoteConfig.getString(configKey.getKey());
            Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
            Log.d("RemoteConfigHelper", "readList: " + json);
            if (!StringsKt.isBlank(json)) {
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
                Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                List list = (List) adapter.fromJson(json);
                if (list == null) {
                    return CollectionsKt.emptyList();
                }
                return list;
            }
        } catch (Exception e) {
            Log.d("RemoteConfigHelper", "readList: Failed " + configKey.getKey() + " " + e);
            return CollectionsKt.emptyList();
        }

        return CollectionsKt.emptyList();
    }

    // endregion

    // region Generic Config Access

    public final Object getConfigValue(String key, Class clazz) {
        // Returns null for an empty value or for any exception thrown while reading or parsing.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        try {
            // Only String and the primitive boolean, long and double classes go to Remote Config's
            // typed getters; any other class is decoded from the string value as JSON.
            if (Intrinsics.areEqual(clazz, String.class)) {
                return clazz.cast(getRemoteConfig().getString(key));
            }
            // Boolean.class or Long.class do not match these primitive classes and fall through to
            // JSON decoding: asking for Long.class with stored text 5 skips getLong and Moshi
            // decodes "5" to 5L.
            if (Intrinsics.areEqual(clazz, boolean.class)) {
                // The boolean, long and double results are boxed into the Object return value.
                return getRemoteConfig().getBoolean(key);
            }
            if (Intrinsics.areEqual(clazz, long.class)) {
                return getRemoteConfig().getLong(key);
            }
            if (Intrinsics.areEqual(clazz, double.class)) {
                return getRemoteConfig().getDouble(key);
            }

            // Parse JSON config
            String jsonString = getRemoteConfig().getString(key);
            Intrinsics.checkNotNullExpressionValue(jsonString, "getString(...)");
            // Unlike the model getters this checks length, not blankness: a whitespace-only string
            // reaches Moshi, which throws on it, and the method returns null.
            if (jsonString.length() > 0) {
                return moshi.adapter(clazz).fromJson(jsonString);
            }
        } catch (Exception ignored) {
        }

        // Also reached for an empty string, since no branch above returns in that case.
        return null;
    }

    // endregion

    // region Ad Configs

    public final InterstitialAdConfigModel getInterstitialAdConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the InterstitialAdConfig key; null on a
        // blank string, a failure or a null decode.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.InterstitialAdConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(InterstitialAdConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(InterstitialAdConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof InterstitialAdConfigModel ? (InterstitialAdConfigModel) value : null;
    }

    public final RewardedAdConfigModel getRewardedAdConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the RewardedAdConfig key, with the same
        // null cases.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.RewardedAdConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(RewardedAdConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(RewardedAdConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof RewardedAdConfigModel ? (RewardedAdConfigModel) value : null;
    }

    public final RewardedInterstitialAdConfigModel getRewardedInterstitialAdConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the RewardedInterstitialAdConfig key,
        // with the same null cases.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.RewardedInterstitialAdConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(RewardedInterstitialAdConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(RewardedInterstitialAdConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        // The instanceof guard means a null decode or a failed read returns null rather than
        // throwing on the cast.
        return value instanceof RewardedInterstitialAdConfigModel
                ? (RewardedInterstitialAdConfigModel) value : null;
    }

    public final BannerAdConfigModel getBannerAdConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the BannerAdConfig key; null on a blank
        // string, a failure or a null decode.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.BannerAdConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(BannerAdConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(BannerAdConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof BannerAdConfigModel ? (BannerAdConfigModel) value : null;
    }

    public final NativeAdConfigModel getNativeAdConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the NativeAdConfig key, with the same
        // null cases.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.NativeAdConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(NativeAdConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(NativeAdConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof NativeAdConfigModel ? (NativeAdConfigModel) value : null;
    }

    public final SplashScreenConfigModel getSplashScreenConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the SplashScreenConfig key, with the same
        // null cases.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.SplashScreenConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(SplashScreenConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(SplashScreenConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof SplashScreenConfigModel ? (SplashScreenConfigModel) value : null;
    }

    public final PreventAdClickConfigModel getPreventAdClickConfig() {
        // Same JSON read path as getAppOpenAdConfig, for the PreventAdClickConfig key, with the
        // same null cases.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        ConfigKey configKey = ConfigKey.PreventAdClickConfig.INSTANCE;
        KClass modelClass = Reflection.getOrCreateKotlinClass(PreventAdClickConfigModel.class);
        Object value;
        if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(String.class))) {
            value = remoteConfig.getString(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = (int) remoteConfig.getLong(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = remoteConfig.getBoolean(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(float.class))) {
            value = (float) remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(double.class))) {
            value = remoteConfig.getDouble(configKey.getKey());
        } else if (Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(long.class))) {
            value = remoteConfig.getLong(configKey.getKey());
        } else {
            try {
                String json = remoteConfig.getString(configKey.getKey());
                Log.d("RemoteConfigHelper", "read: " + json);
                if (!StringsKt.isBlank(json)) {
                    value = moshi.adapter(PreventAdClickConfigModel.class).fromJson(json);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                value = null;
            }
        }
        return value instanceof PreventAdClickConfigModel ? (PreventAdClickConfigModel) value : null;
    }

    // endregion

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast is erased and
        // the original throwable, checked or not, is thrown as is; the declared RuntimeException
        // return value is never produced.
        throw (T) thrown;
    }

    /**
     * Has no fields or methods; both constructors do nothing, and the marker one only delegates to
     * the no-argument one.
     */
    public static final class Companion {

        /**
         * The marker argument is ignored; RemoteConfigHelper passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
