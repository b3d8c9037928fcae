package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FontSync

private suspend fun HomeActivity.prefetchCoroutine() {
    // Seeds offline fonts into frameDatabase; no apiService is passed to this call.
    FontSync.seedOfflineFonts(
        application,
        frameDatabase
    )
}
