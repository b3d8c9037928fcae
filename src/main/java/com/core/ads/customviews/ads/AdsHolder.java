/*
 * Keeps one process-wide AdsHolder, created when the class loads, that carries an
 * AdsControllerImpl. Both getInstance paths return that same holder.
 */
package com.core.ads.customviews.ads;

import unnamed.AdsController;
import unnamed.AdsControllerImpl;
import unnamed.DefaultConstructorMarker;

public final class AdsHolder {
    public static final Companion Companion = new Companion(null);
    public static final AdsHolder instance = new AdsHolder();
    /**
     * Public and mutable, so a replacement controller is seen by every caller of the shared
     * instance.
     */
    public AdsController ads = new AdsControllerImpl();

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final AdsHolder getInstance() {
            return AdsHolder.getInstance();
        }
    }

    public static final AdsHolder getInstance() {
        return instance;
    }

    public final AdsController getAds() {
        return this.ads;
    }
}
