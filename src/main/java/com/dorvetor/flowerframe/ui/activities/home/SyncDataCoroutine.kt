/*
 * Starts a FrameSyncRepository sync using the activity's API service and frame database.
 */
package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FrameSyncRepository

internal suspend fun MainActivity.syncDataCoroutine() {
    FrameSyncRepository.startSync(
        application,
        apiService,
        frameDatabase
    )
}
