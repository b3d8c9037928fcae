/*
 * Immutable ad placement settings that answer the BaseAdPlace getters from eight final fields. The
 * main constructor rejects a null placeName, adId or adType. A second constructor takes a bit mask
 * and swaps masked arguments for defaults. equals, hashCode and toString use all eight fields.
 */
package com.core.config.domain.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AdPlaceName;
import unnamed.BaseAdPlace;

public final class AdPlace extends BaseAdPlace {
    public final boolean autoLoadAfterDismiss;
    public final AdType adType;
    public final String adId;
    public final boolean enabled;
    public final boolean ignoreInterval;
    public final AdPlaceName placeName;
    public final boolean trackingClick;
    public final boolean trackingShow;

    /**
     * checkNotNullParameter throws for a null placeName, adId or adType before any field is set.
     */
    public AdPlace(boolean trackingShow, boolean trackingClick, AdPlaceName placeName, String adId, boolean enabled, AdType adType, boolean autoLoadAfterDismiss, boolean ignoreInterval) {
        super();
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.trackingShow = trackingShow;
        this.trackingClick = trackingClick;
        this.placeName = placeName;
        this.adId = adId;
        this.enabled = enabled;
        this.adType = adType;
        this.autoLoadAfterDismiss = autoLoadAfterDismiss;
        this.ignoreInterval = ignoreInterval;
    }

    @Override
    public AdType getAdType() {
        return this.adType;
    }

    @Override
    public AdPlaceName getPlaceName() {
        return this.placeName;
    }

    @Override
    public boolean isAutoLoadAfterDismiss() {
        return this.autoLoadAfterDismiss;
    }

    @Override
    public boolean isEnable() {
        return this.enabled;
    }

    @Override
    public boolean isIgnoreInterval() {
        return this.ignoreInterval;
    }

    @Override
    public boolean isTrackingClick() {
        return this.trackingClick;
    }

    @Override
    public boolean isTrackingShow() {
        return this.trackingShow;
    }

    @Override
    public String getAdId() {
        return this.adId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AdPlace(boolean trackingShow, boolean trackingClick, AdPlaceName placeName, String adId, boolean enabled, AdType adType, boolean autoLoadAfterDismiss, boolean ignoreInterval, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4|32 = 36 gives placeName NONE and adType Unknown while the other six
        // arguments pass through. The defaults are false for the booleans and "" for adId.
        this((mask & 1) != 0 ? false : trackingShow, (mask & 2) == 0 ? trackingClick : false, (mask & 4) != 0 ? CoreAdPlaceName.NONE.INSTANCE : placeName, (mask & 8) != 0 ? "" : adId, (mask & 16) == 0 ? enabled : false, (mask & 32) != 0 ? AdType.Unknown.instance : adType, (mask & 64) == 0 ? autoLoadAfterDismiss : false, (mask & 0x80) == 0 ? ignoreInterval : false);
    }

    /**
     * Two places are equal only when both are AdPlace and all eight fields match; other
     * BaseAdPlace subclasses are never equal to one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdPlace)) {
            return false;
        }
        AdPlace adPlace = (AdPlace) obj;
        if (this.trackingShow != adPlace.trackingShow) {
            return false;
        }
        if (this.trackingClick != adPlace.trackingClick) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.placeName, (Object) adPlace.placeName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.adId, (Object) adPlace.adId)) {
            return false;
        }
        if (this.enabled != adPlace.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.adType, (Object) adPlace.adType)) {
            return false;
        }
        if (this.autoLoadAfterDismiss != adPlace.autoLoadAfterDismiss) {
            return false;
        }
        return this.ignoreInterval == adPlace.ignoreInterval;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals, in the same order with multiplier 31, so equal
        // places hash alike.
        return (((((((((((((Boolean.hashCode(this.trackingShow) * 31) + Boolean.hashCode(this.trackingClick)) * 31) + this.placeName.hashCode()) * 31) + this.adId.hashCode()) * 31) + Boolean.hashCode(this.enabled)) * 31) + this.adType.hashCode()) * 31) + Boolean.hashCode(this.autoLoadAfterDismiss)) * 31) + Boolean.hashCode(this.ignoreInterval);
    }

    @Override
    public String toString() {
        // Prints all eight fields under the label shown, not the class name.
        return "NoneAdPlace(isTrackingShow=" + this.trackingShow + ", isTrackingClick=" + this.trackingClick + ", placeName=" + this.placeName + ", adId=" + this.adId + ", isEnable=" + this.enabled + ", adType=" + this.adType + ", isAutoLoadAfterDismiss=" + this.autoLoadAfterDismiss + ", isIgnoreInterval=" + this.ignoreInterval + ')';
    }
}
