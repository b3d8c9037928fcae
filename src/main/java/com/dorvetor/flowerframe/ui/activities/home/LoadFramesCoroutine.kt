/*
 * Refreshes frame data via FrameDataSync, clearing the frames loading flag in the callback.
 */
package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FrameDataSync

internal suspend fun MainActivity.loadFramesCoroutine() {
    FrameDataSync.refreshAll(
        application,
        apiService,
        frameDatabase,
        {
            setFramesLoading(false)
        }
    )
}
