/*
 * Holds styling and text values for an ad view in public mutable fields that are read through
 * getters. Values are set either by the static setters or by the nested Builder, which fills one
 * shared instance. Most Builder setters store what they are given, but three display flags turn
 * null into FALSE, and the text color is parsed from a string with a white fallback. Fonts, sizes
 * and drawables have no setter in this class, so they keep Java defaults (null or 0f) unless
 * assigned directly.
 */
package com.core.ads.customviews.ads;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public final class AdViewStyle {

    /**
     * Nullable wrapper types mean unset values read back as null, which is different from a real 0
     * or false.
     */
    public Integer adTextColor;
    /**
     * bodyFont, bodySize, buttonFont and cornerSize are never written in this class, so they read
     * as null or 0f until assigned directly.
     */
    public Typeface bodyFont;
    public float bodySize;
    public String bodyText;
    public Typeface buttonFont;
    public String ctaText;
    public float cornerSize;
    public String descriptionText;

    /**
     * A nullable Integer, so a missing background resource stays null rather than 0.
     */
    public Integer backgroundRes;

    /**
     * The drawables and headlineFont have no setter here, so their getters return null unless the
     * fields are assigned directly.
     */
    public ColorDrawable backgroundDrawable;
    public ColorDrawable borderDrawable;
    public String badgeText;
    public String fontFamily;
    public Typeface headlineFont;
    public Integer headlineColor;
    public String headline;
    public String iconUrl;
    public ColorDrawable overlayDrawable;
    public Integer ratingColor;
    /**
     * showBadge can hold null after a Builder call, while showIcon, showRating and showSkip become
     * non-null once their Builder setters run.
     */
    public Boolean showBadge;
    public Boolean showIcon;
    public Boolean showRating;
    public Boolean showSkip;
    public Integer textColor;
    public Integer titleColor;
    public String subtitle;
    public String title;
    public float titleSize;

    /**
     * Owns one AdViewStyle created with the builder; each setter changes that same object and
     * returns the builder for chaining.
     */
    public static final class Builder {
        public final AdViewStyle config = new AdViewStyle();

        /**
         * Returns the live instance and not a copy, so setter calls made after this still change
         * the returned style.
         */
        public final AdViewStyle getConfig() {
            return this.config;
        }

        public final Builder setAdTextColor(Integer value) {
            AdViewStyle.setAdTextColor(this.config, value);
            return this;
        }

        public final Builder setBackgroundRes(Integer value) {
            AdViewStyle.setBackgroundRes(this.config, value);
            return this;
        }

        /**
         * Writes the field directly, with the same effect as the static setBadgeText.
         */
        public final Builder setBadgeText(String value) {
            this.config.badgeText = value;
            return this;
        }

        public final Builder setBodyText(String value) {
            AdViewStyle.setBodyText(this.config, value);
            return this;
        }

        public final Builder setCtaText(String value) {
            this.config.ctaText = value;
            return this;
        }

        public final Builder setDescriptionText(String value) {
            AdViewStyle.setDescriptionText(this.config, value);
            return this;
        }

        public final Builder setFontFamily(String value) {
            this.config.fontFamily = value;
            return this;
        }

        public final Builder setHeadline(String value) {
            AdViewStyle.setHeadline(this.config, value);
            return this;
        }

        public final Builder setHeadlineColor(Integer value) {
            AdViewStyle.setHeadlineColor(this.config, value);
            return this;
        }

        public final Builder setIconUrl(String value) {
            this.config.iconUrl = value;
            return this;
        }

        public final Builder setRatingColor(Integer value) {
            this.config.ratingColor = value;
            return this;
        }

        /**
         * Unlike the other three flags, null is stored as given, so getShowBadge may return null.
         */
        public final Builder setShowBadge(Boolean value) {
            this.config.showBadge = value;
            return this;
        }

        /**
         * Null becomes FALSE, so getShowIcon never returns null after this call.
         */
        public final Builder setShowIcon(Boolean value) {
            AdViewStyle adViewStyle = this.config;
            if (value == null) {
                value = Boolean.FALSE;
            }
            adViewStyle.showIcon = value;
            return this;
        }

        public final Builder setShowRating(Boolean value) {
            AdViewStyle adViewStyle = this.config;
            if (value == null) {
                value = Boolean.FALSE;
            }
            adViewStyle.showRating = value;
            return this;
        }

        public final Builder setShowSkip(Boolean value) {
            AdViewStyle adViewStyle = this.config;
            if (value == null) {
                value = Boolean.FALSE;
            }
            adViewStyle.showSkip = value;
            return this;
        }

        public final Builder setSubtitle(String value) {
            AdViewStyle.setSubtitle(this.config, value);
            return this;
        }

        /**
         * Color.parseColor throws on text it cannot read, and that exception is caught here.
         * Example: "#FF0000" stores -65536, while null or "xyz" stores -1.
         */
        public final Builder setTextColor(String value) {
            AdViewStyle adViewStyle = this.config;
            Integer color;
            try {
                color = value != null ? Integer.valueOf(Color.parseColor(value)) : null;
            } catch (Throwable th) {
                color = null;
            }
            // Missing or unparsable colors fall back to white (-1).
            AdViewStyle.setTextColor(adViewStyle, color == null ? Integer.valueOf(-1) : color);
            return this;
        }

        public final Builder setTitle(String value) {
            AdViewStyle.setTitle(this.config, value);
            return this;
        }

        public final Builder setTitleColor(Integer value) {
            AdViewStyle.setTitleColor(this.config, value);
            return this;
        }
    }

    /**
     * Getters return the raw fields with no defaulting, so unset wrapper fields come back null.
     */
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getRatingColor() {
        return this.ratingColor;
    }

    public final float getCornerSize() {
        return this.cornerSize;
    }

    public final Typeface getButtonFont() {
        return this.buttonFont;
    }

    /**
     * Null until some setter runs; after Builder.setTextColor it is never null.
     */
    public final Integer getTextColor() {
        return this.textColor;
    }

    public final Integer getAdTextColor() {
        return this.adTextColor;
    }

    /**
     * Null if no setter has run; Builder.setShowSkip never leaves it null.
     */
    public final Boolean getShowSkip() {
        return this.showSkip;
    }

    public final Boolean getShowRating() {
        return this.showRating;
    }

    public final Boolean getShowIcon() {
        return this.showIcon;
    }

    public final ColorDrawable getOverlayDrawable() {
        return this.overlayDrawable;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final ColorDrawable getBackgroundDrawable() {
        return this.backgroundDrawable;
    }

    public final float getTitleSize() {
        return this.titleSize;
    }

    public final Typeface getHeadlineFont() {
        return this.headlineFont;
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final String getBadgeText() {
        return this.badgeText;
    }

    public final ColorDrawable getBorderDrawable() {
        return this.borderDrawable;
    }

    public final float getBodySize() {
        return this.bodySize;
    }

    public final Typeface getBodyFont() {
        return this.bodyFont;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    /**
     * May be null even after Builder.setShowBadge, because that setter passes null through.
     */
    public final Boolean getShowBadge() {
        return this.showBadge;
    }

    public final Integer getTitleColor() {
        return this.titleColor;
    }

    public final String getBodyText() {
        return this.bodyText;
    }

    public final String getDescriptionText() {
        return this.descriptionText;
    }

    public final Integer getBackgroundRes() {
        return this.backgroundRes;
    }

    public final Integer getHeadlineColor() {
        return this.headlineColor;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The static setters are plain field writes with no checks, and several Builder methods
     * delegate to them.
     */
    public static final void setAdTextColor(AdViewStyle style, Integer value) {
        style.adTextColor = value;
    }

    public static final void setBadgeText(AdViewStyle style, String value) {
        style.badgeText = value;
    }

    public static final void setBodyText(AdViewStyle style, String value) {
        style.bodyText = value;
    }

    public static final void setTitleColor(AdViewStyle style, Integer value) {
        style.titleColor = value;
    }

    public static final void setBackgroundRes(AdViewStyle style, Integer value) {
        style.backgroundRes = value;
    }

    public static final void setDescriptionText(AdViewStyle style, String value) {
        style.descriptionText = value;
    }

    public static final void setFontFamily(AdViewStyle style, String value) {
        style.fontFamily = value;
    }

    public static final void setIconUrl(AdViewStyle style, String value) {
        style.iconUrl = value;
    }

    public static final void setHeadlineColor(AdViewStyle style, Integer value) {
        style.headlineColor = value;
    }

    /**
     * Unlike Builder.setTextColor, this stores null as given and does no parsing or fallback.
     */
    public static final void setTextColor(AdViewStyle style, Integer value) {
        style.textColor = value;
    }

    public static final void setRatingColor(AdViewStyle style, Integer value) {
        style.ratingColor = value;
    }

    /**
     * Stores null as given; only the Builder's showIcon, showRating and showSkip setters map null
     * to FALSE.
     */
    public static final void setShowBadge(AdViewStyle style, Boolean value) {
        style.showBadge = value;
    }

    public static final void setShowIcon(AdViewStyle style, Boolean value) {
        style.showIcon = value;
    }

    public static final void setShowRating(AdViewStyle style, Boolean value) {
        style.showRating = value;
    }

    public static final void setShowSkip(AdViewStyle style, Boolean value) {
        style.showSkip = value;
    }

    public static final void setSubtitle(AdViewStyle style, String value) {
        style.subtitle = value;
    }

    public static final void setCtaText(AdViewStyle style, String value) {
        style.ctaText = value;
    }

    public static final void setTitle(AdViewStyle style, String value) {
        style.title = value;
    }

    public static final void setHeadline(AdViewStyle style, String value) {
        style.headline = value;
    }
}
