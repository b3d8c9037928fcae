/*
 * Builds the concrete FrameDatabase that Room opens at runtime. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured SQLite open-helper factory; that delegate creates,
 * drops and checks fifteen tables at schema version 1. When the file is opened, RoomOpenHelper
 * runs createAllTables for a new file, compares the stored identity hash, and after migrations
 * asks onValidateSchema to compare each live table with the expected layout; onOpen then keeps the
 * handle and starts the invalidation tracker. The tracker watches the same fifteen table names
 * that clearAllTables empties in one transaction. Each DAO accessor builds its implementation on
 * first use, under double-checked locking over a volatile field, and returns that same instance
 * afterwards.
 */
package com.dorvetor.flowerframe.api.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.dorvetor.flowerframe.api.database.background.BackgroundCategoryDao;
import com.dorvetor.flowerframe.api.database.background.BackgroundCategoryDao_Impl;
import com.dorvetor.flowerframe.api.database.background.BackgroundDao;
import com.dorvetor.flowerframe.api.database.background.BackgroundDao_Impl;
import com.dorvetor.flowerframe.api.database.editor.EditorDao;
import com.dorvetor.flowerframe.api.database.editor.EditorDao_Impl;
import com.dorvetor.flowerframe.api.database.font.FontDao;
import com.dorvetor.flowerframe.api.database.font.FontDao_Impl;
import com.dorvetor.flowerframe.api.database.font.FontOfflineDao;
import com.dorvetor.flowerframe.api.database.font.FontOfflineDao_Impl;
import com.dorvetor.flowerframe.api.database.frame.FrameCategoryDao;
import com.dorvetor.flowerframe.api.database.frame.FrameCategoryDao_Impl;
import com.dorvetor.flowerframe.api.database.framecollage.FrameCollageCategoryDao;
import com.dorvetor.flowerframe.api.database.framecollage.FrameCollageCategoryDao_Impl;
import com.dorvetor.flowerframe.api.database.framecollage.FrameCollageDao;
import com.dorvetor.flowerframe.api.database.framecollage.FrameCollageDao_Impl;
import com.dorvetor.flowerframe.api.database.frames.FramesDao;
import com.dorvetor.flowerframe.api.database.frames.FramesDao_Impl;
import com.dorvetor.flowerframe.api.database.imageerror.ImageErrorDao;
import com.dorvetor.flowerframe.api.database.imageerror.ImageErrorDao_Impl;
import com.dorvetor.flowerframe.api.database.modelversion.VersionDao;
import com.dorvetor.flowerframe.api.database.modelversion.VersionDao_Impl;
import com.dorvetor.flowerframe.api.database.preset.PresetCategoryDao;
import com.dorvetor.flowerframe.api.database.preset.PresetCategoryDao_Impl;
import com.dorvetor.flowerframe.api.database.preset.PresetDao;
import com.dorvetor.flowerframe.api.database.preset.PresetDao_Impl;
import com.dorvetor.flowerframe.api.database.sticker.StickerCategoryDao;
import com.dorvetor.flowerframe.api.database.sticker.StickerCategoryDao_Impl;
import com.dorvetor.flowerframe.api.database.sticker.StickerDao;
import com.dorvetor.flowerframe.api.database.sticker.StickerDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * FrameDatabase as Room builds it: the schema of the 15 catalogue tables (version 1), the
 * invalidation tracker over them and one lazily made instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameDatabase_Impl extends FrameDatabase {
  // Holds the FramesDao built by framesDao(). It stays null until the first call, and it is
  // volatile so a thread that reads it without taking the lock sees either null or a fully
  // constructed instance, never a half-built one.
  private volatile FramesDao _framesDao;

  // Cache for frameCategoryDao(); null until that method first runs, then fixed for the life of
  // this database object.
  private volatile FrameCategoryDao _frameCategoryDao;

  // Cache for frameCollageCategoryDao(); filled once under the lock and read lock-free afterwards.
  private volatile FrameCollageCategoryDao _frameCollageCategoryDao;

  // Cache for frameCollageDao(); filled once under the lock and read lock-free afterwards.
  private volatile FrameCollageDao _frameCollageDao;

  // Cache for fontDao(); null until first requested.
  private volatile FontDao _fontDao;

  // Cache for fontOfflineDao(); null until first requested.
  private volatile FontOfflineDao _fontOfflineDao;

  // Cache for presetCategoryDao(); null until first requested.
  private volatile PresetCategoryDao _presetCategoryDao;

  // Cache for presetDao(); null until first requested.
  private volatile PresetDao _presetDao;

  // Cache for stickerCategoryDao(); null until first requested.
  private volatile StickerCategoryDao _stickerCategoryDao;

  // Cache for backgroundCategoryDao(); null until first requested.
  private volatile BackgroundCategoryDao _backgroundCategoryDao;

  // Cache for stickerDao(); null until first requested.
  private volatile StickerDao _stickerDao;

  // Cache for backgroundDao(); null until first requested.
  private volatile BackgroundDao _backgroundDao;

  // Cache for editorDao(); null until first requested.
  private volatile EditorDao _editorDao;

  // Cache for versionDao(); null until first requested.
  private volatile VersionDao _versionDao;

  // Cache for imageErrorDao(); null until first requested.
  private volatile ImageErrorDao _imageErrorDao;

  // RoomDatabase calls this once while it is being initialised. The result is the helper through
  // which every later connection is opened, so the delegate below decides what happens on create,
  // upgrade and open for the whole life of the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. RoomOpenHelper compares it with the file's stored version to
    // choose between creating, migrating or just opening. The two hash strings passed after the
    // delegate are the identity hash and the legacy hash that RoomOpenHelper checks against the
    // value kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when RoomOpenHelper finds a new file, and again after dropAllTables in a destructive
      // fallback. Because every statement uses IF NOT EXISTS, a table that is already present is
      // left as it is and is not redefined.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Twenty columns keyed by frameId, and imageSupport is the only nullable one. The names,
        // types and NOT NULL flags here must match the frames entries in onValidateSchema exactly,
        // or the open is rejected after the next migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frames` (`frameId` TEXT NOT NULL, `name` TEXT NOT NULL, `levelVip` INTEGER NOT NULL, `levelVipShow` INTEGER NOT NULL, `numberFrame` INTEGER NOT NULL, `numberIndex` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `imageThumbnailUrl` TEXT NOT NULL, `thumb` TEXT NOT NULL, `temp` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `imageSupport` TEXT, `dataCoordinates` TEXT NOT NULL, `dataStickerCoordinates` TEXT NOT NULL, `dataPresetText` TEXT NOT NULL, `dataUploadPresetText` TEXT NOT NULL, `categoriesIds` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, PRIMARY KEY(`frameId`))");
        // Eight columns keyed by frameCategoryId. homeUrl and homeThumbnailUrl are the only
        // nullable columns; this must stay in step with the notNull=false entries for them in the
        // validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame_category` (`frameCategoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `homeUrl` TEXT, `homeThumbnailUrl` TEXT, `isRepresent` INTEGER NOT NULL, `totalPhoto` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`frameCategoryId`))");
        // Five columns, all NOT NULL, keyed by a TEXT id. position is an INTEGER, so any ordering
        // by it is numeric.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame_collage_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Eleven columns keyed by id. frameCollageCategoryId is plain TEXT with no FOREIGN KEY
        // clause, so SQLite does not check that the category exists and does not cascade deletes
        // from frame_collage_category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame_collage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentWidth` INTEGER NOT NULL, `parentHeight` INTEGER NOT NULL, `imageThumbUrl` TEXT NOT NULL, `thumb` TEXT NOT NULL, `zipFileUrl` TEXT NOT NULL, `frameCollageCategoryId` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `listPartImage` TEXT NOT NULL, `isUpdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Ten columns, all NOT NULL, keyed by id. Any row inserted here must supply every one of
        // them, or SQLite raises a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `font` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `fontUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `fontPath` TEXT NOT NULL, `thumb` TEXT NOT NULL, `isRepresent` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `levelVip` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four columns keyed by id, with no nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `font_offline` (`id` TEXT NOT NULL, `fontPath` TEXT NOT NULL, `thumb` TEXT NOT NULL, `isAsset` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Nine columns keyed by id. logoUrl and logoThumbnailUrl are nullable; iconRes and textRes
        // are INTEGER NOT NULL, so a missing value must be stored as some integer rather than
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preset_category` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `iconRes` INTEGER NOT NULL, `textRes` INTEGER NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `logoUrl` TEXT, `logoThumbnailUrl` TEXT, `totalItems` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Thirteen NOT NULL columns keyed by id. categoryId carries no foreign key and no index,
        // so a lookup of presets by category reads the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preset` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `zipFileUrl` TEXT NOT NULL, `textPresetData` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `fontPath` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `fontUrl` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Eighteen columns keyed by stickerCategoryId. Six are nullable: thumb, homeUrl,
        // homeThumbnailUrl, backgroundColor, zipFileUrl and zipFileAutoUrl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_category` (`stickerCategoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `priority` INTEGER NOT NULL, `thumb` TEXT, `categoryLogo` TEXT NOT NULL, `categoryThumbnail` TEXT NOT NULL, `homeUrl` TEXT, `homeThumbnailUrl` TEXT, `isRepresent` INTEGER NOT NULL, `backgroundColor` TEXT, `totalItems` INTEGER NOT NULL, `zipFileUrl` TEXT, `zipFileAutoUrl` TEXT, `levelVip` INTEGER NOT NULL, `levelVipShow` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `timeDownload` INTEGER NOT NULL, PRIMARY KEY(`stickerCategoryId`))");
        // Nineteen columns keyed by backgroundCategoryId. It matches the sticker_category layout
        // except for the extra type column, different names for the id and name columns, logo
        // columns of its own, and a thumb that is NOT NULL here, which leaves five nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `background_category` (`backgroundCategoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `type` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `logoThumbnailUrl` TEXT NOT NULL, `homeUrl` TEXT, `homeThumbnailUrl` TEXT, `isRepresent` INTEGER NOT NULL, `backgroundColor` TEXT, `totalItems` INTEGER NOT NULL, `zipFileUrl` TEXT, `zipFileAutoUrl` TEXT, `levelVip` INTEGER NOT NULL, `levelVipShow` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `timeDownload` INTEGER NOT NULL, PRIMARY KEY(`backgroundCategoryId`))");
        // Seven NOT NULL columns keyed by stickerId. stickerCategoryId has neither a foreign key
        // nor an index, so sticker rows are not removed when their category row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`stickerId` TEXT NOT NULL, `stickerCategoryId` TEXT NOT NULL, `temp` TEXT NOT NULL, `thumb` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `imageThumbnailUrl` TEXT NOT NULL, `isAsset` INTEGER NOT NULL, PRIMARY KEY(`stickerId`))");
        // The backticks around order are required because ORDER is an SQL keyword. Any
        // hand-written query that touches this column must quote it the same way, or SQLite
        // reports a syntax error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `background` (`backgroundId` TEXT NOT NULL, `backgroundCategoryId` TEXT NOT NULL, `image` TEXT NOT NULL, `thumb` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`backgroundId`))");
        // Keyed by an INTEGER id, unlike most tables here, which use TEXT keys. wR and hR are
        // REAL; fontPath and stickerCategoryId are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `editor` (`id` INTEGER NOT NULL, `templateList` TEXT NOT NULL, `border` TEXT NOT NULL, `backgroundEditor` TEXT NOT NULL, `ratio` TEXT NOT NULL, `wR` REAL NOT NULL, `hR` REAL NOT NULL, `fontPath` TEXT, `stickerCategoryId` TEXT, PRIMARY KEY(`id`))");
        // Thirty-eight columns keyed by an INTEGER id. For each kind of content there is a plain
        // version number, a local version number and an app-version text. The frame, sticker,
        // background and preset category groups also carry a locale column, while the collage
        // category group does not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `version` (`id` INTEGER NOT NULL, `frameCategoryVersion` INTEGER NOT NULL, `localFrameCategoryVersion` INTEGER NOT NULL, `frameCategoryAppVersion` TEXT NOT NULL, `frameCategoryLocale` TEXT NOT NULL, `frameVersion` INTEGER NOT NULL, `localFrameVersion` INTEGER NOT NULL, `frameAppVersion` TEXT NOT NULL, `stickerCategoryVersion` INTEGER NOT NULL, `localStickerCategoryVersion` INTEGER NOT NULL, `stickerCategoryAppVersion` TEXT NOT NULL, `stickerCategoryLocale` TEXT NOT NULL, `stickerVersion` INTEGER NOT NULL, `localStickerVersion` INTEGER NOT NULL, `stickerAppVersion` TEXT NOT NULL, `backgroundCategoryVersion` INTEGER NOT NULL, `localBackgroundCategoryVersion` INTEGER NOT NULL, `backgroundCategoryAppVersion` TEXT NOT NULL, `backgroundCategoryLocale` TEXT NOT NULL, `backgroundVersion` INTEGER NOT NULL, `localBackgroundVersion` INTEGER NOT NULL, `backgroundAppVersion` TEXT NOT NULL, `fontVersion` INTEGER NOT NULL, `localFontVersion` INTEGER NOT NULL, `fontAppVersion` TEXT NOT NULL, `presetCategoryVersion` INTEGER NOT NULL, `localPresetCategoryVersion` INTEGER NOT NULL, `presetCategoryAppVersion` TEXT NOT NULL, `presetCategoryLocale` TEXT NOT NULL, `presetVersion` INTEGER NOT NULL, `localPresetVersion` INTEGER NOT NULL, `presetAppVersion` TEXT NOT NULL, `collageCategoryVersion` INTEGER NOT NULL, `localCollageCategoryVersion` INTEGER NOT NULL, `collageCategoryAppVersion` TEXT NOT NULL, `collageVersion` INTEGER NOT NULL, `localCollageVersion` INTEGER NOT NULL, `collageAppVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A single TEXT column that is also the primary key, so each path can appear at most once.
        // What a second insert of the same path does depends on the conflict strategy of the DAO
        // method that writes it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image_error` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))");
        // room_master_table holds the schema's identity hash so that later opens can detect a file
        // written by a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row, whether the statement runs
        // for the first time or after a destructive recreate. The hash written here must equal the
        // identity hash passed to RoomOpenHelper, or every later open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c43c05b925eb74ad6e7a2ab29c6b88a')");
      }

      // RoomOpenHelper calls this only in destructive fallback, right before createAllTables,
      // which wipes all rows in these tables. room_master_table is not dropped; createAllTables
      // overwrites its single row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `frames`");
        db.execSQL("DROP TABLE IF EXISTS `frame_category`");
        db.execSQL("DROP TABLE IF EXISTS `frame_collage_category`");
        db.execSQL("DROP TABLE IF EXISTS `frame_collage`");
        db.execSQL("DROP TABLE IF EXISTS `font`");
        db.execSQL("DROP TABLE IF EXISTS `font_offline`");
        db.execSQL("DROP TABLE IF EXISTS `preset_category`");
        db.execSQL("DROP TABLE IF EXISTS `preset`");
        db.execSQL("DROP TABLE IF EXISTS `sticker_category`");
        db.execSQL("DROP TABLE IF EXISTS `background_category`");
        db.execSQL("DROP TABLE IF EXISTS `sticker`");
        db.execSQL("DROP TABLE IF EXISTS `background`");
        db.execSQL("DROP TABLE IF EXISTS `editor`");
        db.execSQL("DROP TABLE IF EXISTS `version`");
        db.execSQL("DROP TABLE IF EXISTS `image_error`");
        // The list of callbacks is read once into a local variable, and the null check covers a
        // database built without any. Listeners hear about the destructive migration only after
        // all fifteen tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables, for a newly created file and not on later opens. It only
      // forwards to the builder's callbacks, so seed rows would have to be inserted from one of
      // those callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Storing the handle first lets RoomDatabase methods that use mDatabase, such as the open
        // check, work even while the callbacks below are still running.
        mDatabase = db;
        // Sets up the invalidation tracker's change tracking on this connection. It runs before
        // the user callbacks so that writes those callbacks make are already seen by observers of
        // the tracked tables.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step and drops the triggers Room adds to keep FTS content tables
      // in sync, so migration statements are not slowed or broken by them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be restored after a migration, because this schema declares no FTS tables
      // whose sync triggers would need rebuilding.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after running migrations, and treats a false result as a failed
      // open whose message goes into the exception. Tables are checked in a fixed order, and the
      // first mismatch ends the check, so only one table is reported per failure.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column takes the name, the type affinity, notNull, the position in the primary key
        // (1 for the only key column, 0 for any other), the default value (null means none) and
        // the origin. For example, frameId is TEXT, notNull, key position 1, while imageSupport is
        // TEXT with notNull false, matching its missing NOT NULL above. The map's capacity of 20
        // equals the column count.
        final HashMap<String, TableInfo.Column> _columnsFrames = new HashMap<String, TableInfo.Column>(20);
        _columnsFrames.put("frameId", new TableInfo.Column("frameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("levelVip", new TableInfo.Column("levelVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("levelVipShow", new TableInfo.Column("levelVipShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("numberFrame", new TableInfo.Column("numberFrame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("numberIndex", new TableInfo.Column("numberIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("imageThumbnailUrl", new TableInfo.Column("imageThumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("temp", new TableInfo.Column("temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("imageSupport", new TableInfo.Column("imageSupport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("dataCoordinates", new TableInfo.Column("dataCoordinates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("dataStickerCoordinates", new TableInfo.Column("dataStickerCoordinates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("dataPresetText", new TableInfo.Column("dataPresetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("dataUploadPresetText", new TableInfo.Column("dataUploadPresetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices.
        // Adding either to the entity means changing the CREATE statement and these sets together,
        // or validation fails after the next migration.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrames = new HashSet<TableInfo.Index>(0);
        // Builds the expected description of frames from the map and sets above, to compare
        // against what the live file reports.
        final TableInfo _infoFrames = new TableInfo("frames", _columnsFrames, _foreignKeysFrames, _indicesFrames);
        final TableInfo _existingFrames = TableInfo.read(db, "frames");
        // The comparison covers the table name, columns, foreign keys and indices; any single
        // difference makes the whole table count as a mismatch.
        if (!_infoFrames.equals(_existingFrames)) {
          // The message names the table and the entity class, then prints the expected and found
          // descriptions, so a mismatch can be found by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "frames(com.dorvetor.flowerframe.api.model.frames.Frames).\n"
                  + " Expected:\n" + _infoFrames + "\n"
                  + " Found:\n" + _existingFrames);
        }
        // The same check for frame_category, with eight columns. The two home URL columns are the
        // only ones with notNull false.
        final HashMap<String, TableInfo.Column> _columnsFrameCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsFrameCategory.put("frameCategoryId", new TableInfo.Column("frameCategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("homeUrl", new TableInfo.Column("homeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("homeThumbnailUrl", new TableInfo.Column("homeThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("isRepresent", new TableInfo.Column("isRepresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("totalPhoto", new TableInfo.Column("totalPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCategory.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrameCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrameCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrameCategory = new TableInfo("frame_category", _columnsFrameCategory, _foreignKeysFrameCategory, _indicesFrameCategory);
        final TableInfo _existingFrameCategory = TableInfo.read(db, "frame_category");
        if (!_infoFrameCategory.equals(_existingFrameCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_category(com.dorvetor.flowerframe.api.model.frame.FrameCategory).\n"
                  + " Expected:\n" + _infoFrameCategory + "\n"
                  + " Found:\n" + _existingFrameCategory);
        }
        // The same check for frame_collage_category: five columns, with id at key position 1 and
        // every column not null.
        final HashMap<String, TableInfo.Column> _columnsFrameCollageCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsFrameCollageCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollageCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollageCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollageCategory.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollageCategory.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrameCollageCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrameCollageCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrameCollageCategory = new TableInfo("frame_collage_category", _columnsFrameCollageCategory, _foreignKeysFrameCollageCategory, _indicesFrameCollageCategory);
        final TableInfo _existingFrameCollageCategory = TableInfo.read(db, "frame_collage_category");
        if (!_infoFrameCollageCategory.equals(_existingFrameCollageCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_collage_category(com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory).\n"
                  + " Expected:\n" + _infoFrameCollageCategory + "\n"
                  + " Found:\n" + _existingFrameCollageCategory);
        }
        // The same check for frame_collage with eleven columns. The column that refers to a
        // category is an ordinary column at key position 0 with no foreign key entry.
        final HashMap<String, TableInfo.Column> _columnsFrameCollage = new HashMap<String, TableInfo.Column>(11);
        _columnsFrameCollage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("parentWidth", new TableInfo.Column("parentWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("parentHeight", new TableInfo.Column("parentHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("imageThumbUrl", new TableInfo.Column("imageThumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("zipFileUrl", new TableInfo.Column("zipFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("frameCollageCategoryId", new TableInfo.Column("frameCollageCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("listPartImage", new TableInfo.Column("listPartImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameCollage.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrameCollage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrameCollage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrameCollage = new TableInfo("frame_collage", _columnsFrameCollage, _foreignKeysFrameCollage, _indicesFrameCollage);
        final TableInfo _existingFrameCollage = TableInfo.read(db, "frame_collage");
        if (!_infoFrameCollage.equals(_existingFrameCollage)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_collage(com.dorvetor.flowerframe.api.model.framecollage.FrameCollage).\n"
                  + " Expected:\n" + _infoFrameCollage + "\n"
                  + " Found:\n" + _existingFrameCollage);
        }
        // The same check for font. All ten columns are not null, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsFont = new HashMap<String, TableInfo.Column>(10);
        _columnsFont.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("fontUrl", new TableInfo.Column("fontUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("fontPath", new TableInfo.Column("fontPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isRepresent", new TableInfo.Column("isRepresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("levelVip", new TableInfo.Column("levelVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFont = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFont = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFont = new TableInfo("font", _columnsFont, _foreignKeysFont, _indicesFont);
        final TableInfo _existingFont = TableInfo.read(db, "font");
        if (!_infoFont.equals(_existingFont)) {
          return new RoomOpenHelper.ValidationResult(false, "font(com.dorvetor.flowerframe.api.model.font.Font).\n"
                  + " Expected:\n" + _infoFont + "\n"
                  + " Found:\n" + _existingFont);
        }
        // The same check for font_offline with four columns, all not null.
        final HashMap<String, TableInfo.Column> _columnsFontOffline = new HashMap<String, TableInfo.Column>(4);
        _columnsFontOffline.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontOffline.put("fontPath", new TableInfo.Column("fontPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontOffline.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontOffline.put("isAsset", new TableInfo.Column("isAsset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontOffline = new TableInfo("font_offline", _columnsFontOffline, _foreignKeysFontOffline, _indicesFontOffline);
        final TableInfo _existingFontOffline = TableInfo.read(db, "font_offline");
        if (!_infoFontOffline.equals(_existingFontOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "font_offline(com.dorvetor.flowerframe.api.model.font.FontOffline).\n"
                  + " Expected:\n" + _infoFontOffline + "\n"
                  + " Found:\n" + _existingFontOffline);
        }
        // The same check for preset_category. The logo URL pair is nullable, and iconRes and
        // textRes are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPresetCategory = new HashMap<String, TableInfo.Column>(9);
        _columnsPresetCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("iconRes", new TableInfo.Column("iconRes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("textRes", new TableInfo.Column("textRes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("logoThumbnailUrl", new TableInfo.Column("logoThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresetCategory.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresetCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresetCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresetCategory = new TableInfo("preset_category", _columnsPresetCategory, _foreignKeysPresetCategory, _indicesPresetCategory);
        final TableInfo _existingPresetCategory = TableInfo.read(db, "preset_category");
        if (!_infoPresetCategory.equals(_existingPresetCategory)) {
          // The entity class named in this message is TextPresetCategory, not a class named after
          // the table, so look it up by this name when tracing a failure.
          return new RoomOpenHelper.ValidationResult(false, "preset_category(com.dorvetor.flowerframe.api.model.preset.TextPresetCategory).\n"
                  + " Expected:\n" + _infoPresetCategory + "\n"
                  + " Found:\n" + _existingPresetCategory);
        }
        // The same check for preset with thirteen columns, all not null. Its failure message names
        // TextPreset as the entity.
        final HashMap<String, TableInfo.Column> _columnsPreset = new HashMap<String, TableInfo.Column>(13);
        _columnsPreset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("zipFileUrl", new TableInfo.Column("zipFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("textPresetData", new TableInfo.Column("textPresetData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("fontPath", new TableInfo.Column("fontPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("fontUrl", new TableInfo.Column("fontUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreset = new TableInfo("preset", _columnsPreset, _foreignKeysPreset, _indicesPreset);
        final TableInfo _existingPreset = TableInfo.read(db, "preset");
        if (!_infoPreset.equals(_existingPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "preset(com.dorvetor.flowerframe.api.model.preset.TextPreset).\n"
                  + " Expected:\n" + _infoPreset + "\n"
                  + " Found:\n" + _existingPreset);
        }
        // The same check for sticker_category. Its eighteen entries must list the same six
        // nullable columns as the CREATE statement, thumb among them.
        final HashMap<String, TableInfo.Column> _columnsStickerCategory = new HashMap<String, TableInfo.Column>(18);
        _columnsStickerCategory.put("stickerCategoryId", new TableInfo.Column("stickerCategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("categoryLogo", new TableInfo.Column("categoryLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("categoryThumbnail", new TableInfo.Column("categoryThumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("homeUrl", new TableInfo.Column("homeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("homeThumbnailUrl", new TableInfo.Column("homeThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("isRepresent", new TableInfo.Column("isRepresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("zipFileUrl", new TableInfo.Column("zipFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("zipFileAutoUrl", new TableInfo.Column("zipFileAutoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("levelVip", new TableInfo.Column("levelVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("levelVipShow", new TableInfo.Column("levelVipShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerCategory.put("timeDownload", new TableInfo.Column("timeDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerCategory = new TableInfo("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
        final TableInfo _existingStickerCategory = TableInfo.read(db, "sticker_category");
        if (!_infoStickerCategory.equals(_existingStickerCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_category(com.dorvetor.flowerframe.api.model.sticker.StickerCategory).\n"
                  + " Expected:\n" + _infoStickerCategory + "\n"
                  + " Found:\n" + _existingStickerCategory);
        }
        // The same check for background_category. Its nineteen entries differ from
        // sticker_category in that thumb is notNull true here.
        final HashMap<String, TableInfo.Column> _columnsBackgroundCategory = new HashMap<String, TableInfo.Column>(19);
        _columnsBackgroundCategory.put("backgroundCategoryId", new TableInfo.Column("backgroundCategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("logoThumbnailUrl", new TableInfo.Column("logoThumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("homeUrl", new TableInfo.Column("homeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("homeThumbnailUrl", new TableInfo.Column("homeThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("isRepresent", new TableInfo.Column("isRepresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("zipFileUrl", new TableInfo.Column("zipFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("zipFileAutoUrl", new TableInfo.Column("zipFileAutoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("levelVip", new TableInfo.Column("levelVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("levelVipShow", new TableInfo.Column("levelVipShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategory.put("timeDownload", new TableInfo.Column("timeDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundCategory = new TableInfo("background_category", _columnsBackgroundCategory, _foreignKeysBackgroundCategory, _indicesBackgroundCategory);
        final TableInfo _existingBackgroundCategory = TableInfo.read(db, "background_category");
        if (!_infoBackgroundCategory.equals(_existingBackgroundCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "background_category(com.dorvetor.flowerframe.api.model.background.BackgroundCategory).\n"
                  + " Expected:\n" + _infoBackgroundCategory + "\n"
                  + " Found:\n" + _existingBackgroundCategory);
        }
        // The same check for sticker, whose failure message names ItemSticker as the entity class.
        final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(7);
        _columnsSticker.put("stickerId", new TableInfo.Column("stickerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("stickerCategoryId", new TableInfo.Column("stickerCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("temp", new TableInfo.Column("temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("imageThumbnailUrl", new TableInfo.Column("imageThumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("isAsset", new TableInfo.Column("isAsset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
        final TableInfo _existingSticker = TableInfo.read(db, "sticker");
        if (!_infoSticker.equals(_existingSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker(com.dorvetor.flowerframe.api.model.sticker.ItemSticker).\n"
                  + " Expected:\n" + _infoSticker + "\n"
                  + " Found:\n" + _existingSticker);
        }
        // The same check for background. Here the column name order appears without backticks,
        // because it is a map key and not SQL.
        final HashMap<String, TableInfo.Column> _columnsBackground = new HashMap<String, TableInfo.Column>(5);
        _columnsBackground.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("backgroundCategoryId", new TableInfo.Column("backgroundCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackground = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackground = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackground = new TableInfo("background", _columnsBackground, _foreignKeysBackground, _indicesBackground);
        final TableInfo _existingBackground = TableInfo.read(db, "background");
        if (!_infoBackground.equals(_existingBackground)) {
          return new RoomOpenHelper.ValidationResult(false, "background(com.dorvetor.flowerframe.api.model.background.Background).\n"
                  + " Expected:\n" + _infoBackground + "\n"
                  + " Found:\n" + _existingBackground);
        }
        // The same check for editor. It is the only table here with REAL columns, wR and hR, and
        // its id is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsEditor = new HashMap<String, TableInfo.Column>(9);
        _columnsEditor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("templateList", new TableInfo.Column("templateList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("border", new TableInfo.Column("border", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("backgroundEditor", new TableInfo.Column("backgroundEditor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("ratio", new TableInfo.Column("ratio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("wR", new TableInfo.Column("wR", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("hR", new TableInfo.Column("hR", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("fontPath", new TableInfo.Column("fontPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditor.put("stickerCategoryId", new TableInfo.Column("stickerCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditor = new TableInfo("editor", _columnsEditor, _foreignKeysEditor, _indicesEditor);
        final TableInfo _existingEditor = TableInfo.read(db, "editor");
        if (!_infoEditor.equals(_existingEditor)) {
          return new RoomOpenHelper.ValidationResult(false, "editor(com.dorvetor.flowerframe.api.model.editor.Editor).\n"
                  + " Expected:\n" + _infoEditor + "\n"
                  + " Found:\n" + _existingEditor);
        }
        // The same check for version, with thirty-eight entries. Adding or renaming any version
        // column means changing the CREATE statement, this map and its capacity together.
        final HashMap<String, TableInfo.Column> _columnsVersion = new HashMap<String, TableInfo.Column>(38);
        _columnsVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("frameCategoryVersion", new TableInfo.Column("frameCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localFrameCategoryVersion", new TableInfo.Column("localFrameCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("frameCategoryAppVersion", new TableInfo.Column("frameCategoryAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("frameCategoryLocale", new TableInfo.Column("frameCategoryLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("frameVersion", new TableInfo.Column("frameVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localFrameVersion", new TableInfo.Column("localFrameVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("frameAppVersion", new TableInfo.Column("frameAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("stickerCategoryVersion", new TableInfo.Column("stickerCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localStickerCategoryVersion", new TableInfo.Column("localStickerCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("stickerCategoryAppVersion", new TableInfo.Column("stickerCategoryAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("stickerCategoryLocale", new TableInfo.Column("stickerCategoryLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("stickerVersion", new TableInfo.Column("stickerVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localStickerVersion", new TableInfo.Column("localStickerVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("stickerAppVersion", new TableInfo.Column("stickerAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("backgroundCategoryVersion", new TableInfo.Column("backgroundCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localBackgroundCategoryVersion", new TableInfo.Column("localBackgroundCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("backgroundCategoryAppVersion", new TableInfo.Column("backgroundCategoryAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("backgroundCategoryLocale", new TableInfo.Column("backgroundCategoryLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("backgroundVersion", new TableInfo.Column("backgroundVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localBackgroundVersion", new TableInfo.Column("localBackgroundVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("backgroundAppVersion", new TableInfo.Column("backgroundAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("fontVersion", new TableInfo.Column("fontVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localFontVersion", new TableInfo.Column("localFontVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("fontAppVersion", new TableInfo.Column("fontAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("presetCategoryVersion", new TableInfo.Column("presetCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localPresetCategoryVersion", new TableInfo.Column("localPresetCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("presetCategoryAppVersion", new TableInfo.Column("presetCategoryAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("presetCategoryLocale", new TableInfo.Column("presetCategoryLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("presetVersion", new TableInfo.Column("presetVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localPresetVersion", new TableInfo.Column("localPresetVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("presetAppVersion", new TableInfo.Column("presetAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("collageCategoryVersion", new TableInfo.Column("collageCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localCollageCategoryVersion", new TableInfo.Column("localCollageCategoryVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("collageCategoryAppVersion", new TableInfo.Column("collageCategoryAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("collageVersion", new TableInfo.Column("collageVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("localCollageVersion", new TableInfo.Column("localCollageVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("collageAppVersion", new TableInfo.Column("collageAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersion = new TableInfo("version", _columnsVersion, _foreignKeysVersion, _indicesVersion);
        final TableInfo _existingVersion = TableInfo.read(db, "version");
        if (!_infoVersion.equals(_existingVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "version(com.dorvetor.flowerframe.api.model.modelversion.Version).\n"
                  + " Expected:\n" + _infoVersion + "\n"
                  + " Found:\n" + _existingVersion);
        }
        // The same check for image_error, whose single column, path, is also the whole primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsImageError = new HashMap<String, TableInfo.Column>(1);
        _columnsImageError.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageError = new TableInfo("image_error", _columnsImageError, _foreignKeysImageError, _indicesImageError);
        final TableInfo _existingImageError = TableInfo.read(db, "image_error");
        if (!_infoImageError.equals(_existingImageError)) {
          return new RoomOpenHelper.ValidationResult(false, "image_error(com.dorvetor.flowerframe.api.model.imageerror.ImageError).\n"
                  + " Expected:\n" + _infoImageError + "\n"
                  + " Found:\n" + _existingImageError);
        }
        // Reached only when all fifteen tables match, which lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c43c05b925eb74ad6e7a2ab29c6b88a", "1857c6a15112f907be73490c61565746");
    // Packs the context, the file name and the callback into the configuration. With a null name
    // the framework helper opens an in-memory database, so nothing outlives the process.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so a custom factory, such as one for an
    // encrypted or pre-packaged file, receives the same callback and schema rules.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // RoomDatabase calls this once during construction. The names listed must match the CREATE
  // statements exactly: a table that is left out never notifies observing queries, and one that
  // does not exist makes tracking fail.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views, so each
    // observed name maps directly to a real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "frames","frame_category","frame_collage_category","frame_collage","font","font_offline","preset_category","preset","sticker_category","background_category","sticker","background","editor","version","image_error");
  }

  // Empties all fifteen tables but keeps their structure and the room_master_table row, so the
  // schema stays valid and no migration follows.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    // Getting the writable database can itself trigger creation or migration if the file has not
    // been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction means a failure partway through rolls back every delete, and
      // observers see one invalidation when it ends instead of fifteen.
      super.beginTransaction();
      // The order of the deletes does not matter, because no table declares a foreign key on
      // another.
      _db.execSQL("DELETE FROM `frames`");
      _db.execSQL("DELETE FROM `frame_category`");
      _db.execSQL("DELETE FROM `frame_collage_category`");
      _db.execSQL("DELETE FROM `frame_collage`");
      _db.execSQL("DELETE FROM `font`");
      _db.execSQL("DELETE FROM `font_offline`");
      _db.execSQL("DELETE FROM `preset_category`");
      _db.execSQL("DELETE FROM `preset`");
      _db.execSQL("DELETE FROM `sticker_category`");
      _db.execSQL("DELETE FROM `background_category`");
      _db.execSQL("DELETE FROM `sticker`");
      _db.execSQL("DELETE FROM `background`");
      _db.execSQL("DELETE FROM `editor`");
      _db.execSQL("DELETE FROM `version`");
      _db.execSQL("DELETE FROM `image_error`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in the finally block even when a delete throws. The checkpoint and
      // VACUUM below also run in that case, before the exception moves up.
      super.endTransaction();
      // A full WAL checkpoint copies the logged changes into the main file, so VACUUM can reclaim
      // the freed pages. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped this call in an outer
      // transaction, inTransaction is still true here and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. RoomDatabase reads
  // this during setup to match converter instances supplied through the builder, and it fails when
  // a required one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FramesDao.class, FramesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrameCategoryDao.class, FrameCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrameCollageCategoryDao.class, FrameCollageCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrameCollageDao.class, FrameCollageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontDao.class, FontDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontOfflineDao.class, FontOfflineDao_Impl.getRequiredConverters());
    // The preset category entry takes the list returned by getEmptyList on its implementation,
    // rather than getRequiredConverters. The image_error entry further down does the same.
    _typeConvertersMap.put(PresetCategoryDao.class, PresetCategoryDao_Impl.getEmptyList());
    _typeConvertersMap.put(PresetDao.class, PresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerCategoryDao.class, StickerCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundCategoryDao.class, BackgroundCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundDao.class, BackgroundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EditorDao.class, EditorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageErrorDao.class, ImageErrorDao_Impl.getEmptyList());
    return _typeConvertersMap;
  }

  // The set is empty because no auto-migration spec classes are declared, so the builder needs
  // none to be supplied.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no migration is built in. Opening a file whose stored version
  // differs from 1 relies on migrations or destructive fallback set on the builder, or
  // RoomOpenHelper throws.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the first read skips the lock once the DAO exists. For example, two
  // threads that call at the same time both find null; one builds the DAO under the lock, and the
  // other, once it gets the lock, sees it is no longer null and returns that same instance. The
  // lock is this database object, which all fifteen accessors share.
  @Override
  public FramesDao framesDao() {
    if (_framesDao != null) {
      return _framesDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock is what stops a thread that waited on the lock
        // from building a second instance.
        if(_framesDao == null) {
          _framesDao = new FramesDao_Impl(this);
        }
        return _framesDao;
      }
    }
  }

  // Same lazy, once-only construction as framesDao, for FrameCategoryDao_Impl bound to this
  // database.
  @Override
  public FrameCategoryDao frameCategoryDao() {
    if (_frameCategoryDao != null) {
      return _frameCategoryDao;
    } else {
      synchronized(this) {
        if(_frameCategoryDao == null) {
          _frameCategoryDao = new FrameCategoryDao_Impl(this);
        }
        return _frameCategoryDao;
      }
    }
  }

  // Same lazy, once-only construction, for FrameCollageCategoryDao_Impl.
  @Override
  public FrameCollageCategoryDao frameCollageCategoryDao() {
    if (_frameCollageCategoryDao != null) {
      return _frameCollageCategoryDao;
    } else {
      synchronized(this) {
        if(_frameCollageCategoryDao == null) {
          _frameCollageCategoryDao = new FrameCollageCategoryDao_Impl(this);
        }
        return _frameCollageCategoryDao;
      }
    }
  }

  // Same lazy, once-only construction, for FrameCollageDao_Impl.
  @Override
  public FrameCollageDao frameCollageDao() {
    if (_frameCollageDao != null) {
      return _frameCollageDao;
    } else {
      synchronized(this) {
        if(_frameCollageDao == null) {
          _frameCollageDao = new FrameCollageDao_Impl(this);
        }
        return _frameCollageDao;
      }
    }
  }

  // Same lazy, once-only construction, for FontDao_Impl.
  @Override
  public FontDao fontDao() {
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }

  // Same lazy, once-only construction, for FontOfflineDao_Impl.
  @Override
  public FontOfflineDao fontOfflineDao() {
    if (_fontOfflineDao != null) {
      return _fontOfflineDao;
    } else {
      synchronized(this) {
        if(_fontOfflineDao == null) {
          _fontOfflineDao = new FontOfflineDao_Impl(this);
        }
        return _fontOfflineDao;
      }
    }
  }

  // Same lazy, once-only construction, for PresetCategoryDao_Impl.
  @Override
  public PresetCategoryDao presetCategoryDao() {
    if (_presetCategoryDao != null) {
      return _presetCategoryDao;
    } else {
      synchronized(this) {
        if(_presetCategoryDao == null) {
          _presetCategoryDao = new PresetCategoryDao_Impl(this);
        }
        return _presetCategoryDao;
      }
    }
  }

  // Same lazy, once-only construction, for PresetDao_Impl.
  @Override
  public PresetDao presetDao() {
    if (_presetDao != null) {
      return _presetDao;
    } else {
      synchronized(this) {
        if(_presetDao == null) {
          _presetDao = new PresetDao_Impl(this);
        }
        return _presetDao;
      }
    }
  }

  // Same lazy, once-only construction, for StickerCategoryDao_Impl.
  @Override
  public StickerCategoryDao stickerCategoryDao() {
    if (_stickerCategoryDao != null) {
      return _stickerCategoryDao;
    } else {
      synchronized(this) {
        if(_stickerCategoryDao == null) {
          _stickerCategoryDao = new StickerCategoryDao_Impl(this);
        }
        return _stickerCategoryDao;
      }
    }
  }

  // Same lazy, once-only construction, for BackgroundCategoryDao_Impl.
  @Override
  public BackgroundCategoryDao backgroundCategoryDao() {
    if (_backgroundCategoryDao != null) {
      return _backgroundCategoryDao;
    } else {
      synchronized(this) {
        if(_backgroundCategoryDao == null) {
          _backgroundCategoryDao = new BackgroundCategoryDao_Impl(this);
        }
        return _backgroundCategoryDao;
      }
    }
  }

  // Same lazy, once-only construction, for StickerDao_Impl.
  @Override
  public StickerDao stickerDao() {
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized(this) {
        if(_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
        return _stickerDao;
      }
    }
  }

  // Same lazy, once-only construction, for BackgroundDao_Impl.
  @Override
  public BackgroundDao backgroundDao() {
    if (_backgroundDao != null) {
      return _backgroundDao;
    } else {
      synchronized(this) {
        if(_backgroundDao == null) {
          _backgroundDao = new BackgroundDao_Impl(this);
        }
        return _backgroundDao;
      }
    }
  }

  // Same lazy, once-only construction, for EditorDao_Impl.
  @Override
  public EditorDao editorDao() {
    if (_editorDao != null) {
      return _editorDao;
    } else {
      synchronized(this) {
        if(_editorDao == null) {
          _editorDao = new EditorDao_Impl(this);
        }
        return _editorDao;
      }
    }
  }

  // Same lazy, once-only construction, for VersionDao_Impl.
  @Override
  public VersionDao versionDao() {
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }

  // Same lazy, once-only construction, for ImageErrorDao_Impl. Callers may keep the returned
  // object, because later calls return the same one.
  @Override
  public ImageErrorDao imageErrorDao() {
    if (_imageErrorDao != null) {
      return _imageErrorDao;
    } else {
      synchronized(this) {
        if(_imageErrorDao == null) {
          _imageErrorDao = new ImageErrorDao_Impl(this);
        }
        return _imageErrorDao;
      }
    }
  }
}
