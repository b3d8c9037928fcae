package com.dorvetor.flowerframe.ui.activities.home

import android.app.Application

private suspend fun HomeActivity.loadFirstEditorCoroutine(application: Application) {
    // Slot 0 is read; when it returns null, nothing is applied.
    editorDao.getEditor(0)?.let {
        applyEditor(application, it)
    }
}
