/*
 * Immutable splash-screen ad settings: nine final fields set once in the constructor, with
 * value-based equals, hashCode and toString over all of them.
 */
package unnamed;

import com.core.config.domain.data.AdType;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenConfig {
    public final AdType adType;
    public final AdType adTypeFirstOpen;
    public final int maxRetryCount;
    public final long maxTimeToWaitAppOpenAd;
    public final long minTimeWaitProgressBeforeShowAd;
    public final long retryFixedDelay;
    public final long timeSkipAppOpenAdWhenNotAvailable;
    public final boolean isEnableRetry;
    /**
     * Has no getter in this class; it is read only by equals, hashCode and toString.
     */
    public final boolean isLoadBeforeEuConsent;

    /**
     * Arguments arrive in a different order from the field declarations: the two waiting times
     * first, then the two ad types, the progress wait, the retry settings and the consent flag.
     */
    public SplashScreenConfig(long maxTimeToWaitAppOpenAd, long timeSkipAppOpenAdWhenNotAvailable, AdType adTypeFirstOpen, AdType adType, long minTimeWaitProgressBeforeShowAd, boolean isEnableRetry, int maxRetryCount, long retryFixedDelay, boolean isLoadBeforeEuConsent) {
        // Only the two AdType arguments are null-checked; the numbers and flags are primitives and
        // cannot be null.
        Intrinsics.checkNotNullParameter(adTypeFirstOpen, "adTypeFirstOpen");
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.maxTimeToWaitAppOpenAd = maxTimeToWaitAppOpenAd;
        this.timeSkipAppOpenAdWhenNotAvailable = timeSkipAppOpenAdWhenNotAvailable;
        this.adTypeFirstOpen = adTypeFirstOpen;
        this.adType = adType;
        this.minTimeWaitProgressBeforeShowAd = minTimeWaitProgressBeforeShowAd;
        this.isEnableRetry = isEnableRetry;
        this.maxRetryCount = maxRetryCount;
        this.retryFixedDelay = retryFixedDelay;
        this.isLoadBeforeEuConsent = isLoadBeforeEuConsent;
    }

    public final AdType getAdType() {
        return this.adType;
    }

    public final AdType getAdTypeFirstOpen() {
        return this.adTypeFirstOpen;
    }

    public final int getMaxRetryCount() {
        return this.maxRetryCount;
    }

    public final long getMaxTimeToWaitAppOpenAd() {
        return this.maxTimeToWaitAppOpenAd;
    }

    public final long getMinTimeWaitProgressBeforeShowAd() {
        return this.minTimeWaitProgressBeforeShowAd;
    }

    public final long getRetryFixedDelay() {
        return this.retryFixedDelay;
    }

    public final long getTimeSkipAppOpenAdWhenNotAvailable() {
        return this.timeSkipAppOpenAdWhenNotAvailable;
    }

    public final boolean isEnableRetry() {
        return this.isEnableRetry;
    }

    /**
     * Equality is by value, so two configs built from the same nine arguments are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        // Same reference short-circuits to true before any field is compared.
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and subclasses cannot exist because the class is
        // final.
        if (!(obj instanceof SplashScreenConfig)) {
            return false;
        }
        SplashScreenConfig splashScreenConfig = (SplashScreenConfig) obj;
        // All nine fields must match; the AdType pair is compared with Intrinsics.areEqual, which
        // calls equals and tolerates null.
        return this.maxTimeToWaitAppOpenAd == splashScreenConfig.maxTimeToWaitAppOpenAd && this.timeSkipAppOpenAdWhenNotAvailable == splashScreenConfig.timeSkipAppOpenAdWhenNotAvailable && Intrinsics.areEqual(this.adTypeFirstOpen, splashScreenConfig.adTypeFirstOpen) && Intrinsics.areEqual(this.adType, splashScreenConfig.adType) && this.minTimeWaitProgressBeforeShowAd == splashScreenConfig.minTimeWaitProgressBeforeShowAd && this.isEnableRetry == splashScreenConfig.isEnableRetry && this.maxRetryCount == splashScreenConfig.maxRetryCount && this.retryFixedDelay == splashScreenConfig.retryFixedDelay && this.isLoadBeforeEuConsent == splashScreenConfig.isLoadBeforeEuConsent;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying the running total by 31 before adding
        // each next hash; for example maxTimeToWaitAppOpenAd 5 and
        // timeSkipAppOpenAdWhenNotAvailable 3 give 5 * 31 + 3 = 158 after two steps, and booleans
        // hash to 1231 for true and 1237 for false.
        return (((((((Long.hashCode(this.maxTimeToWaitAppOpenAd) * 31 + Long.hashCode(this.timeSkipAppOpenAdWhenNotAvailable)) * 31 + this.adTypeFirstOpen.hashCode()) * 31 + this.adType.hashCode()) * 31 + Long.hashCode(this.minTimeWaitProgressBeforeShowAd)) * 31 + Boolean.hashCode(this.isEnableRetry)) * 31 + Integer.hashCode(this.maxRetryCount)) * 31 + Long.hashCode(this.retryFixedDelay)) * 31 + Boolean.hashCode(this.isLoadBeforeEuConsent);
    }

    @Override
    public final String toString() {
        // Fields are copied to locals first and then appended in constructor order.
        long maxTimeToWaitAppOpenAd = this.maxTimeToWaitAppOpenAd;
        long timeSkipAppOpenAdWhenNotAvailable = this.timeSkipAppOpenAdWhenNotAvailable;
        AdType adTypeFirstOpen = this.adTypeFirstOpen;
        AdType adType = this.adType;
        long minTimeWaitProgressBeforeShowAd = this.minTimeWaitProgressBeforeShowAd;
        boolean isEnableRetry = this.isEnableRetry;
        int maxRetryCount = this.maxRetryCount;
        long retryFixedDelay = this.retryFixedDelay;
        boolean isLoadBeforeEuConsent = this.isLoadBeforeEuConsent;
        // Produces text such as SplashScreenConfig(maxTimeToWaitAppOpenAd=5000,
        // timeSkipAppOpenAdWhenNotAvailable=3000, ...), with each AdType shown through its own
        // toString.
        StringBuilder builder = new StringBuilder("SplashScreenConfig(maxTimeToWaitAppOpenAd=");
        builder.append(maxTimeToWaitAppOpenAd);
        builder.append(", timeSkipAppOpenAdWhenNotAvailable=");
        builder.append(timeSkipAppOpenAdWhenNotAvailable);
        builder.append(", adTypeFirstOpen=");
        builder.append(adTypeFirstOpen);
        builder.append(", adType=");
        builder.append(adType);
        builder.append(", minTimeWaitProgressBeforeShowAd=");
        builder.append(minTimeWaitProgressBeforeShowAd);
        builder.append(", isEnableRetry=");
        builder.append(isEnableRetry);
        builder.append(", maxRetryCount=");
        builder.append(maxRetryCount);
        builder.append(", retryFixedDelay=");
        builder.append(retryFixedDelay);
        builder.append(", isLoadBeforeEuConsent=");
        builder.append(isLoadBeforeEuConsent);
        // The closing parenthesis ends the list; every field appears exactly once, including
        // isLoadBeforeEuConsent.
        builder.append(")");
        return builder.toString();
    }
}
