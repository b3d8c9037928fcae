/*
 * Models a closed set of ad kinds, each as a subclass with one shared instance and a string key.
 * Companion.fromKey maps a key string back to the matching instance by exact, case-sensitive
 * equality. Any key that matches none of the six named kinds falls back to Unknown.
 */
package com.core.config.domain.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdType {

    /**
     * Entry point for fromKey, reached as AdType.Companion.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class AppOpen extends AdType {
        public static final AppOpen instance;
        public static final String key = "app_open";

        static {
            AppOpen appOpen = new AppOpen();
            instance = appOpen;
        }

        public AppOpen() {
            super((DefaultConstructorMarker) null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class Banner extends AdType {
        public static final Banner instance;
        public static final String key = "banner";

        static {
            Banner banner = new Banner();
            instance = banner;
        }

        public Banner() {
            super((DefaultConstructorMarker) null);
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Holds the key-to-type lookup.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * A null key throws. Otherwise checks run Banner, Native, Interstitial,
         * RewardedInterstitial, Rewarded, AppOpen and return the first match. Example: "native"
         * gives Native.instance, while "Native" or "video" gives Unknown.instance.
         */
        public final AdType fromKey(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            if (Intrinsics.areEqual((Object) key, (Object) Banner.instance.getKey())) {
                return Banner.instance;
            }
            if (Intrinsics.areEqual((Object) key, (Object) Native.instance.getKey())) {
                return Native.instance;
            }
            if (Intrinsics.areEqual((Object) key, (Object) Interstitial.instance.getKey())) {
                return Interstitial.instance;
            }
            if (Intrinsics.areEqual((Object) key, (Object) RewardedInterstitial.instance.getKey())) {
                return RewardedInterstitial.instance;
            }
            if (Intrinsics.areEqual((Object) key, (Object) Rewarded.instance.getKey())) {
                return Rewarded.instance;
            }
            if (Intrinsics.areEqual((Object) key, (Object) AppOpen.instance.getKey())) {
                return AppOpen.instance;
            }
            return Unknown.instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Interstitial extends AdType {
        /**
         * Created with a field initializer rather than a static block; the instance is still ready
         * when the class loads.
         */
        public static final Interstitial instance = new Interstitial();
        public static final String key = "interstitial";

        public Interstitial() {
            super((DefaultConstructorMarker) null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class Native extends AdType {
        public static final Native instance;
        public static final String key = "native";

        static {
            Native aNative = new Native();
            instance = aNative;
        }

        public Native() {
            super((DefaultConstructorMarker) null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class Rewarded extends AdType {
        public static final Rewarded instance;
        public static final String key = "rewarded";

        static {
            Rewarded rewarded = new Rewarded();
            instance = rewarded;
        }

        public Rewarded() {
            super((DefaultConstructorMarker) null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class RewardedInterstitial extends AdType {
        public static final RewardedInterstitial instance = new RewardedInterstitial();
        public static final String key = "rewarded_interstitial";

        public RewardedInterstitial() {
            super((DefaultConstructorMarker) null);
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Declares no getKey, so fromKey never compares against its key; it is reached only as the
     * fallback.
     */
    public static final class Unknown extends AdType {
        public static final Unknown instance;
        public static final String key = "";

        static {
            Unknown unknown = new Unknown();
            instance = unknown;
        }

        public Unknown() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Subclasses call the marker constructor, which delegates here.
     */
    public AdType() {
    }

    public AdType(DefaultConstructorMarker marker) {
        this();
    }
}
