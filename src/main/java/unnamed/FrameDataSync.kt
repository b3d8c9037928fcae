/*
 * Keeps locally stored frame, sticker and background category data in step with a remote service,
 * using a stored version record and a "version checked" preference flag. refreshAll picks the
 * path: when the flag is set it goes straight to refreshData; otherwise syncVersion first fetches
 * the model versions and writes them into the version row, and its completion callback,
 * launchRefresh, starts refreshData only if the flag ended up true. The pr callback reports
 * completion, and each of these branches ends by calling it.
 */
package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.database.modelversion.VersionDao
import com.dorvetor.flowerframe.api.model.modelversion.Version
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FrameDataSync {

    /**
     * Runs on the IO dispatcher, reads the locale tag and version row, decides for each of the
     * three sections whether to reload, then makes a single getHomeData request for that locale
     * and passes only the stale sections' lists to their save helpers.
     */
    private suspend fun refreshData(
        context: Context,
        service: ApiService,
        database: FrameDatabase,
        pr: () -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            val key = getAppLocaleTag(context)
            val version = database.versionDao().getVersion()
            // Without a stored version row there is nothing to compare against, so no request is
            // made; the caller is still told the refresh is over.
            if (version == null) {
                pr()
                return@withContext null
            }

            // A section is reloaded when its version changed for this locale or its table is empty
            val refreshFrame =
                version.isFrameCategoryNeedUpdate(key) || database.frameCategoryDao().isEmpty()
            val refreshSticker =
                version.isStickerCategoryNeedUpdate(key) || database.stickerCategoryDao().isEmpty()
            val refreshBackground =
                version.isBackgroundCategoryNeedUpdate(key) || database.backgroundCategoryDao().isEmpty()

            // Example: all three versions are current for this locale and all tables hold rows, so
            // all flags are false and no network request is made.
            if (!refreshFrame && !refreshSticker && !refreshBackground) {
                pr()
                return@withContext Unit
            }

            // A thrown request or save is printed and swallowed, and the sections after it in this
            // block are not saved; pr still runs in finally, so the caller gets no sign of
            // failure.
            try {
                val response = service.getHomeData(language = key)
                // Example: the frame version is unchanged but the frame category table is empty,
                // so refreshFrame is true and frame categories are saved even though the version
                // matched.
                if (refreshFrame) {
                    FrameSyncManager.saveCategories(
                        db = database,
                        items = response.frameCategories.map { it.toFrameCategory() }.toMutableList(),
                        localeTag = key,
                    )
                }
                if (refreshSticker) {
                    StickerSync.updateStickerVersionInfo(
                        localDb = database,
                        stickerCategories = response.stickerCategories.map { it.toStickerCategory() }.toMutableList(),
                        locale = key,
                    )
                }
                if (refreshBackground) {
                    BackgroundCategoryRepository.saveVersion(
                        database = database,
                        categories = response.backgroundCategories.map { it.toBackgroundCategory() }.toMutableList(),
                        locale = key,
                    )
                }
            } catch (error: Exception) {
                error.printStackTrace()
            } finally {
                pr()
            }
            Unit
        }
    }

    /**
     * The flag is cleared first, so if the request or the DAO read throws, it stays false and
     * launchRefresh will skip the data reload.
     */
    suspend fun syncVersion(context: Context, service: ApiService, dao: VersionDao, pr: () -> Unit) {
        AppPreferences.getInstance(context).setVersionChecked(false)
        try {
            val response = service.getModelVersion()
            val frameCategory = response.frameCategory.version
            val frame = response.frame.version
            val stickerCategory = response.stickerCategory.version
            val sticker = response.sticker.version
            val backgroundCategory = response.backgroundCategory.version
            val background = response.background.version
            val font = response.font.version
            val presetCategory = response.presetCategory.version
            val preset = response.preset.version
            val collageCategory = response.collageCategory.version
            val collage = response.collage.version

            // An existing row is reused and all eleven version fields are overwritten; without
            // one, a new Version is built from the same values.
            val versionEntity = dao.getVersion()
            if (versionEntity != null) {
                versionEntity.frameCategoryVersion = frameCategory
                versionEntity.frameVersion = frame
                versionEntity.stickerCategoryVersion = stickerCategory
                versionEntity.stickerVersion = sticker
                versionEntity.backgroundCategoryVersion = backgroundCategory
                versionEntity.backgroundVersion = background
                versionEntity.fontVersion = font
                versionEntity.presetCategoryVersion = presetCategory
                versionEntity.presetVersion = preset
                versionEntity.collageCategoryVersion = collageCategory
                versionEntity.collageVersion = collage
                // The flag is set just before the write, on both branches, so a later
                // launchRefresh sees it as true.
                AppPreferences.getInstance(context).setVersionChecked(true)
                dao.insertOrUpdate(versionEntity)
            } else {
                val entity = Version(
                    frameCategoryVersion = frameCategory,
                    frameVersion = frame,
                    stickerCategoryVersion = stickerCategory,
                    stickerVersion = sticker,
                    backgroundCategoryVersion = backgroundCategory,
                    backgroundVersion = background,
                    fontVersion = font,
                    presetCategoryVersion = presetCategory,
                    presetVersion = preset,
                    collageCategoryVersion = collageCategory,
                    collageVersion = collage,
                )
                AppPreferences.getInstance(context).setVersionChecked(true)
                dao.insertOrUpdate(entity)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        } finally {
            // Runs on success and failure alike; refreshAll passes a lambda that calls
            // launchRefresh here.
            pr()
        }
    }

    suspend fun refreshAll(context: Context, service: ApiService, database: FrameDatabase, pr: () -> Unit) {
        withContext(Dispatchers.IO) {
            val monitor = AppPreferences.getInstance(context)
            if (monitor.isVersionChecked()) {
                refreshData(context, service, database, pr)
            } else {
                // The lambda passes the withContext scope as `this`, so the coroutine that
                // launchRefresh launches is a child of it and refreshAll does not return until
                // that refreshData finishes.
                syncVersion(context, service, database.versionDao()) {
                    launchRefresh(context, this, pr, service, database)
                }
            }
        }
    }

    /**
     * Re-reads the flag that syncVersion just set; it is true only if the version request
     * succeeded and the write step was reached, otherwise the refresh is skipped and pr is called
     * directly.
     */
    private fun launchRefresh(
        context: Context,
        scope: CoroutineScope,
        pr: () -> Unit,
        service: ApiService,
        database: FrameDatabase,
    ) {
        if (AppPreferences.getInstance(context).isVersionChecked()) {
            scope.launch {
                refreshData(context, service, database, pr)
            }
        } else {
            pr()
        }
    }
}
