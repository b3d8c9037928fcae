package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FrameSyncRepository

private suspend fun HomeActivity.syncDataCoroutine() {
    // Starts the sync with no completion callback, so no loading flag changes.
    FrameSyncRepository.startSync(
        application,
        apiService,
        frameDatabase
    )
}
