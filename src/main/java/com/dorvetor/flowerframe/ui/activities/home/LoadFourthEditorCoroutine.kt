package com.dorvetor.flowerframe.ui.activities.home

import android.app.Application

private suspend fun HomeActivity.loadFourthEditorCoroutine(application: Application) {
    // Slot 3 is read; when it returns null, nothing is applied.
    editorDao.getEditor(3)?.let {
        applyEditor(application, it)
    }
}
