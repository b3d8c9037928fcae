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

/**
 * Keeps stored catalogue sections in sync with the server's model versions for the current app
 * locale.
 */
object FrameDataSync {

    private suspend fun refreshData(
        context: Context,
        service: ApiService,
        database: FrameDatabase,
        pr: () -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            // The same locale tag is the key for version checks, the request language and the
            // language saved with each section.
            val key = getAppLocaleTag(context)
            val version = database.versionDao().getVersion()
            // Without a stored version row there is nothing to compare against, so no request is
            // made.
            if (version == null) {
                return@withContext null
            }

            // A section is reloaded when its version changed for this locale or its table is empty
            val refreshFrame =
                version.needsFrameUpdate(key) || database.frameCategoryDao().isEmpty()
            val refreshSticker =
                version.needsStickerUpdate(key) || database.stickerCategoryDao().isEmpty()
            val refreshBackground =
                version.needsBackgroundUpdate(key) || database.backgroundCategoryDao().isEmpty()

            if (!refreshFrame && !refreshSticker && !refreshBackground) {
                return@withContext Unit
            }

            // One request returns every section; only the flagged ones are saved, and a failure in
            // any step skips the remaining saves.
            try {
                val response = service.getHomeData(language = key)
                if (refreshFrame) {
                    FrameSyncManager.saveCategories(
                        database = database,
                        frameCategories = response.frameCategories.map { it.toFrameCategory() }.toMutableList(),
                        language = key,
                    )
                }
                if (refreshSticker) {
                    StickerSyncer.saveCategories(
                        database = database,
                        stickerCategories = response.stickerCategories.map { it.toStickerCategory() }.toMutableList(),
                        language = key,
                    )
                }
                if (refreshBackground) {
                    BackgroundSyncer.saveVersion(
                        database = database,
                        backgroundCategories = response.backgroundCategories.map { it.toBackgroundCategory() }.toMutableList(),
                        language = key,
                    )
                }
            } catch (error: Exception) {
                error.printStackTrace()
            } finally {
                // Runs whether the request and saves succeeded or failed.
                pr()
            }
            Unit
        }
    }

    suspend fun syncVersion(context: Context, service: ApiService, dao: VersionDao, pr: () -> Unit) {
        // Cleared first so that a failed version request leaves the flag false and the next
        // refresh retries the version check.
        AppPreferences.getInstance(context).setVersionChecked(false)
        try {
            val response = service.getModelVersion()
            val version = response.blurEditor.version
            val background = response.bgLib.version
            val backgroundAdmob = response.bgLibAdmob.version
            val backgroundPro = response.bgLibPro.version
            val brush = response.brushLib.version
            val brushAdmob = response.brushLibAdMob.version
            val brushPro = response.brushLibPro.version
            val frame = response.frameLib.version
            val frameAdmob = response.frameLibAdMob.version
            val framePro = response.frameLibPro.version
            val frameV2 = response.frameLibAdvancedAdMob.version

            // Updating the existing row keeps it the only version row, which refreshData reads.
            val versionEntity = dao.getVersion()
            if (versionEntity != null) {
                versionEntity.versionBlurEditor = version
                versionEntity.versionBgLib = background
                versionEntity.versionBgLibAdmob = backgroundAdmob
                versionEntity.versionBgLibPro = backgroundPro
                versionEntity.versionBrushLib = brush
                versionEntity.versionBrushLibAdMob = brushAdmob
                versionEntity.versionBrushLibPro = brushPro
                versionEntity.versionFrameLib = frame
                versionEntity.versionFrameLibAdMob = frameAdmob
                versionEntity.versionFrameLibPro = framePro
                versionEntity.versionFrameLibAdvancedAdMob = frameV2
                // Set before the write, so the flag stays true even if the write throws.
                AppPreferences.getInstance(context).setVersionChecked(true)
                dao.insertOrUpdate(versionEntity)
            } else {
                val entity = Version(
                    versionBlurEditor = version,
                    versionBgLib = background,
                    versionBgLibAdmob = backgroundAdmob,
                    versionBgLibPro = backgroundPro,
                    versionBrushLib = brush,
                    versionBrushLibAdMob = brushAdmob,
                    versionBrushLibPro = brushPro,
                    versionFrameLib = frame,
                    versionFrameLibAdMob = frameAdmob,
                    versionFrameLibPro = framePro,
                    versionFrameLibAdvancedAdMob = frameV2,
                )
                AppPreferences.getInstance(context).setVersionChecked(true)
                dao.insertOrUpdate(entity)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        } finally {
            pr()
        }
    }

    suspend fun refreshAll(context: Context, service: ApiService, database: FrameDatabase, pr: () -> Unit) {
        withContext(Dispatchers.IO) {
            val monitor = AppPreferences.getInstance(context)
            // Once versions have been checked, the data refresh runs directly without a new
            // version request.
            if (monitor.isVersionChecked()) {
                refreshData(context, service, database, pr)
            } else {
                syncVersion(context, service, database.versionDao()) {
                    // `this` is the withContext scope, which waits for the launched refresh before
                    // refreshAll returns.
                    launchRefresh(context, this, pr, service, database)
                }
            }
        }
    }

    private fun launchRefresh(
        context: Context,
        scope: CoroutineScope,
        pr: () -> Unit,
        service: ApiService,
        database: FrameDatabase,
    ) {
        // After a failed version sync, `pr` is called directly so the caller is still notified.
        if (AppPreferences.getInstance(context).isVersionChecked()) {
            scope.launch {
                refreshData(context, service, database, pr)
            }
        } else {
            pr()
        }
    }
}
