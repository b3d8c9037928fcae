/*
 * Applies the editor stored under id 3, doing nothing if none exists.
 */
package com.dorvetor.flowerframe.ui.activities.home

import android.app.Application

internal suspend fun MainActivity.loadFourthEditorCoroutine(application: Application) {
    editorDao.getEditorById(3)?.let {
        applyEditor(application, it)
    }
}
