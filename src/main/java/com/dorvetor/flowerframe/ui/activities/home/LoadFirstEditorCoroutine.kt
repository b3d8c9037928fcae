/*
 * Applies the editor stored under id 0, doing nothing if none exists.
 */
package com.dorvetor.flowerframe.ui.activities.home

import android.app.Application

internal suspend fun MainActivity.loadFirstEditorCoroutine(application: Application) {
    editorDao.getEditorById(0)?.let {
        applyEditor(application, it)
    }
}
