/*
 * Room generates the implementation of this abstract class, with one table per listed entity and
 * one DAO per accessor, and uses Converters for columns that hold lists or objects. The companion
 * keeps one instance per process. init must run before the first getInstance, or reading the
 * lateinit context throws UninitializedPropertyAccessException. The schema is version 1 and the
 * builder adds no migration, so Room cannot open a stored database whose version differs from the
 * declared one.
 */
package com.dorvetor.flowerframe.api.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorvetor.flowerframe.api.database.background.BackgroundCategoryDao
import com.dorvetor.flowerframe.api.database.background.BackgroundDao
import com.dorvetor.flowerframe.api.database.editor.EditorDao
import com.dorvetor.flowerframe.api.database.font.FontDao
import com.dorvetor.flowerframe.api.database.font.FontOfflineDao
import com.dorvetor.flowerframe.api.database.frame.FrameCategoryDao
import com.dorvetor.flowerframe.api.database.framecollage.FrameCollageCategoryDao
import com.dorvetor.flowerframe.api.database.framecollage.FrameCollageDao
import com.dorvetor.flowerframe.api.database.frames.FramesDao
import com.dorvetor.flowerframe.api.database.imageerror.ImageErrorDao
import com.dorvetor.flowerframe.api.database.modelversion.VersionDao
import com.dorvetor.flowerframe.api.database.preset.PresetCategoryDao
import com.dorvetor.flowerframe.api.database.preset.PresetDao
import com.dorvetor.flowerframe.api.database.sticker.StickerCategoryDao
import com.dorvetor.flowerframe.api.database.sticker.StickerDao
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.editor.Editor
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.api.model.frame.FrameCategory
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.imageerror.ImageError
import com.dorvetor.flowerframe.api.model.modelversion.Version
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

/**
 * The app's catalogue database. init(context) is called once at app start; every screen then
 * reaches the one shared instance through getInstance().
 */
@Database(
    entities = [
        Frames::class, FrameCategory::class, FrameCollageCategory::class, FrameCollage::class,
        Font::class, FontOffline::class, TextPresetCategory::class, TextPreset::class,
        StickerCategory::class, BackgroundCategory::class, ItemSticker::class, Background::class,
        Editor::class, Version::class, ImageError::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Without these converters Room rejects the entity fields of list and object types when it
 * generates the database.
 */
@TypeConverters(Converters::class)
abstract class FrameDatabase : RoomDatabase() {
    abstract fun framesDao(): FramesDao
    abstract fun frameCategoryDao(): FrameCategoryDao
    abstract fun frameCollageCategoryDao(): FrameCollageCategoryDao
    abstract fun frameCollageDao(): FrameCollageDao
    abstract fun fontDao(): FontDao
    abstract fun fontOfflineDao(): FontOfflineDao
    abstract fun presetCategoryDao(): PresetCategoryDao
    abstract fun presetDao(): PresetDao
    abstract fun stickerCategoryDao(): StickerCategoryDao
    abstract fun backgroundCategoryDao(): BackgroundCategoryDao
    abstract fun stickerDao(): StickerDao
    abstract fun backgroundDao(): BackgroundDao
    abstract fun editorDao(): EditorDao
    abstract fun versionDao(): VersionDao
    abstract fun imageErrorDao(): ImageErrorDao

    companion object {
        /**
         * The file name under the app's databases folder; a different name opens a separate, empty
         * database.
         */
        private const val DATABASE_NAME = "frame_database"

        /**
         * Set only by init, and always to the application context, so the database never keeps an
         * activity alive.
         */
        private lateinit var appContext: Context

        /**
         * Volatile, so a thread that reads it outside the lock sees a fully built database.
         */
        @Volatile
        private var instance: FrameDatabase? = null

        /**
         * Keeps the application context that getInstance opens the database with.
         */
        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * The first call builds the database; every later call returns that same object.
         */
        @JvmStatic
        fun getInstance(): FrameDatabase =
            instance ?: synchronized(this) {
                // The second check under the lock stops two racing threads from each building one.
                // build() does not open the file; Room opens it on the first query and by default
                // refuses queries on the main thread.
                instance ?: Room.databaseBuilder(appContext, FrameDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
