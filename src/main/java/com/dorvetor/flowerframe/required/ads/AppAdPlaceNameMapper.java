/*
 * Resolves a string key to an AdPlaceName by delegating to AppAdPlaceName.Companion.fromKey.
 */
package com.dorvetor.flowerframe.required.ads;

import unnamed.AdPlaceName;
import unnamed.AppAdPlaceNameProvider;

public final class AppAdPlaceNameMapper implements AppAdPlaceNameProvider {
    @Override
    public AdPlaceName getAdPlaceName(String key) {
        return AppAdPlaceName.Companion.fromKey(key);
    }
}
