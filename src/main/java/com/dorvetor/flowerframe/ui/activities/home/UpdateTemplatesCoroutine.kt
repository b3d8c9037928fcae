package com.dorvetor.flowerframe.ui.activities.home

import android.content.Context
import android.text.TextUtils
import com.dorvetor.flowerframe.api.model.editor.Editor
import unnamed.TemplateFiles

// Clears the icon name of every template whose matching item is already downloaded,
// then saves the editor if anything changed.
internal suspend fun updateTemplatesCoroutine(
    editor: Editor,
    activity: MainActivity,
    context: Context
) {
    var changed = false

    for (template in editor.templateList) {
        // Only the first item with a matching name counts; later duplicates are ignored.
        TemplateFiles.getItems(context, template.number).firstOrNull {
            TextUtils.equals(it.name, template.iconName)
        }?.takeIf {
            it.isDownloaded
        }?.let {
            template.iconName = ""
            changed = true
        }
    }

    // Skips the write when no template changed, so untouched editors are never saved.
    if (changed) {
        activity.editorDao.update(editor)
    }
}
