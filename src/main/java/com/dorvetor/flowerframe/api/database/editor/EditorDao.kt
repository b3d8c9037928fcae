package com.dorvetor.flowerframe.api.database.editor

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorvetor.flowerframe.api.model.editor.Editor

/**
 * The saved settings of each editor screen, one row per editor id.
 */
@Dao
interface EditorDao {

    @Query("SELECT * FROM editor WHERE id = :id")
    fun getEditorById(id: Int): Editor?

    @Query("SELECT * FROM editor WHERE id = :id")
    fun observeEditorById(id: Int): LiveData<Editor>

    /**
     * Writes the editor, replacing the stored row of its id or adding it when there is none.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(editor: Editor)
}
