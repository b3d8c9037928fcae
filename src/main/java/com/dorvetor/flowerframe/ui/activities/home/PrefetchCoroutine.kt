/*
 * Seeds offline fonts into the activity's frame database via FontSync.
 */
package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FontSync

internal suspend fun MainActivity.prefetchCoroutine() {
    FontSync.seedOfflineFonts(
        application,
        frameDatabase
    )
}
