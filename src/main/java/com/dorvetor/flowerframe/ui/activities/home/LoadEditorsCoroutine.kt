/*
 * Starts a frame sync for the current category; both callbacks clear the editors loading flag, so
 * it is reset on either path.
 */
package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FrameSyncManager

internal suspend fun MainActivity.loadEditorsCoroutine() {
    FrameSyncManager.launchFrameSync(
        application,
        apiService,
        frameDatabase,
        currentCategoryId,
        {
            setEditorsLoading(false)
        },
        {
            setEditorsLoading(false)
        }
    )
}
