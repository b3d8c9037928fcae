/*
 * Keeps the local frame database in step with the server. It pulls frame categories for the app
 * locale and frame lists page by page. Each sync first reads the stored version row; that row
 * decides whether a download is needed, and a sync with no row does nothing. Results are handed to
 * the DAO deleteAndInsert methods. The version row is advanced only after data was written and the
 * version's own need-update check holds. The public entry points initFrames and launchFrameSync
 * run on Dispatchers.IO. When isOnline() is false they first go through FrameDataSync.syncVersion
 * and check isOnline() again inside its callback.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.await
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frame.FrameCategory
import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FrameSyncManager {
    private suspend fun checkAndSyncCategories(
        context: Context,
        apiService: ApiService,
        db: FrameDatabase
    ) {
        val localeTag = ContextUtils.getAppLocaleTag(context)
        // With no version row there is nothing to compare against, so category sync is skipped
        // entirely.
        val version = db.versionDao().getVersion() ?: return

        /*
         * Sync when the stored version does not fit the requested language OR the category table is empty.
         */
        if (!version.isFrameCategoryNeedUpdate(localeTag) && !db.frameCategoryDao().isEmpty()) {
            return
        }
        // Network or database errors are printed and swallowed, so the caller never sees a failed
        // category sync.
        try {
            val response = apiService.getCategories(lang = localeTag)
            saveCategories(db, response.results, localeTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun saveCategories(db: FrameDatabase, items: List<FrameCategory>, localeTag: String) {
        val categoryDao = db.frameCategoryDao()
        categoryDao.deleteAndInsert(items)

        val versionDao = db.versionDao()
        val version = versionDao.getVersion()
        if (version != null) {
            // Categories are replaced regardless; the version row is rewritten only when
            // isFrameCategoryNeedUpdate(localeTag) holds.
            if (version.isFrameCategoryNeedUpdate(localeTag)) {
                version.frameCategoryLocale = localeTag
                version.localFrameCategoryVersion = version.frameCategoryVersion
                // The app version written here is a fixed literal, not read from the build.
                version.frameCategoryAppVersion = "3.0.1"
                versionDao.update(version)
            }
        }
    }

    /**
     * 100 items per page, server response
     *
     * @param db         db
     * @param remoteList data from server.
     * @param fullyScan  was a full scan from first page to last page from server.
     */
    private suspend fun syncFramesVersion(
        db: FrameDatabase,
        remoteList: List<Frames>,
        fullyScan: Boolean
    ) {
        val frameDao = db.framesDao()
        frameDao.deleteAndInsert(remoteList)

        // Update frame version after all page sync successfully.
        val versionDao = db.versionDao()
        val version = versionDao.getVersion()
        if (version != null) {
            // A partial list, such as category-only data or a short page count, still replaces the
            // rows but keeps the frame version pending, so the next sync downloads again.
            if (version.isFrameNeedUpdate && fullyScan) {
                version.localFrameVersion = version.frameVersion
                version.frameAppVersion = "3.0.1"
                versionDao.update(version)
            }
        }
    }

    private suspend fun fetchFramesAsync(
        apiService: ApiService,
        db: FrameDatabase,
        exclusivelyCategoryTag: String,  /*Optional*/
        fail: () -> Unit,
        success: (() -> Unit)?
    ) = withContext(Dispatchers.IO) {
        // Calls fail and then success, so on this path success acts as a completion signal rather
        // than a success flag.
        val handler = CoroutineExceptionHandler { _, e ->
            fail()
            success?.invoke()
            e.printStackTrace()
        }
        launch(handler) {
            val version = db.versionDao().getVersion() ?: return@launch
            // Downloads run when the version says frames are outdated or when the frames table is
            // empty, even if the version is current.
            val mustSync = version.isFrameNeedUpdate || db.framesDao().isEmpty()
            if (!mustSync) return@launch
            try {
                val noCategory = TextUtils.isEmpty(exclusivelyCategoryTag)
                // With a category tag, that category's first page is written first, then
                // overwritten below by the full list.
                if (!noCategory) {
                    val dataWithCategory = apiService.getFramesByCategory(category = exclusivelyCategoryTag, offset = 0)
                        .await()
                    syncFramesVersion(
                        db,
                        dataWithCategory.results,
                        false
                    ) // Category data alone never updates the frame version.
                }
                val data = apiService.getFrames(offset = 0).await()
                val listFrames = ArrayList<Frames>()
                listFrames.addAll(data.results)

                // Without a category, the first page may already hold the whole list.
                if (noCategory) {
                    // Written early so frames are usable before the remaining pages arrive;
                    // fullyScan is true only when one page held the whole count.
                    syncFramesVersion(db, listFrames, data.count == listFrames.size)
                }

                // Integer division: with count 250, totalPage is 2, so offsets 100 and 200 are
                // fetched alongside the first page, giving up to 250 rows.
                val totalPage = data.count / 100

                /*
                 * Start with second page, first page loaded.
                 */
                val diffResponse = ArrayList<Frames>()
                // Pages load in parallel; awaitAll keeps their order, and a failed page makes
                // awaitAll throw into the catch below, so nothing from this batch is written.
                coroutineScope {
                    val defs = (1..totalPage).map {
                        async {
                            apiService.getFrames(offset = it * 100).await().results
                        }
                    }
                    defs.awaitAll().forEach { elements ->
                        diffResponse.addAll(
                            elements
                        )
                    }
                }
                listFrames.addAll(diffResponse)
                // The version advances only if the combined size equals the server count, e.g. 250
                // == 250.
                syncFramesVersion(db, listFrames, data.count == listFrames.size)
            } catch (e: Exception) {
                fail()
                e.printStackTrace()
            } finally {
                // Runs after both success and failure, so callers always get exactly one success
                // call from this path.
                success?.invoke()
            }
        }
    }

    suspend fun initFrames(
        context: Context,
        apiService: ApiService,
        db: FrameDatabase,
    ) {
        withContext(Dispatchers.IO) {
            if (AppPreferences.getInstance(context).isOnline()) {
                checkAndSyncCategories(context, apiService, db)
            } else {
                FrameDataSync.syncVersion(context, apiService, db.versionDao()) {
                    if (AppPreferences.getInstance(context).isOnline()) {
                        // Launched as a child of the withContext scope, so initFrames still waits
                        // for the category sync to finish.
                        launch { checkAndSyncCategories(context, apiService, db) }
                    }
                }
            }
        }
    }

    suspend fun launchFrameSync(
        context: Context,
        apiService: ApiService,
        db: FrameDatabase,
        exclusivelyCategoryTag: String = "",
        onFailure: () -> Unit,
        onSuccess: (() -> Unit)? = null,
    ): Any = withContext(Dispatchers.IO) {
        if (AppPreferences.getInstance(context).isOnline()) {
            fetchFramesAsync(
                apiService,
                db,
                exclusivelyCategoryTag,
                onFailure,
                onSuccess
            )
        } else {
            FrameDataSync.syncVersion(context, apiService, db.versionDao()) {
                if (AppPreferences.getInstance(context).isOnline()) {
                    launch {
                        fetchFramesAsync(
                            apiService,
                            db,
                            exclusivelyCategoryTag,
                            onFailure,
                            onSuccess
                        )
                    }
                } else {
                    // If isOnline() is still false after the version sync, both callbacks fire so
                    // callers waiting on onSuccess are released.
                    onFailure()
                    onSuccess?.invoke()
                }
            }
        }
    }

}
