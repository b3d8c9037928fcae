/*
 * Keeps the locally stored frame collage categories and per-category collages in step with the
 * API, fetching only when the stored version row flags an update or the local table is empty. Both
 * public entry points read the isOnline preference: when it is true they go straight to the
 * private sync step, otherwise they first run FrameDataSync.syncVersion and check the preference
 * again inside its completion lambda. Each sync step replaces the cached rows, then copies the
 * remote version into the local version field so later runs can skip the fetch. All work runs on
 * Dispatchers.IO.
 */
package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All sync decisions rest on the single row from getVersion(); if it returns null, nothing is
 * fetched and no callback runs.
 */
object FrameSyncRepository {
    /**
     * Start sync frame categories.
     */
    suspend fun startSync(
        context: Context,
        service: ApiService,
        database: FrameDatabase
    ) = withContext(Dispatchers.IO) {
        when(AppPreferences.getInstance(context).isOnline) {
            true -> syncCategories(service, database)
            false -> FrameDataSync.syncVersion(
                context,
                service,
                database.versionDao()
            ) {
                if (AppPreferences.getInstance(context).isOnline) {
                    // The launch uses this withContext scope's receiver, so the suspending sync
                    // runs as a child coroutine started from the completion lambda.
                    launch { syncCategories(service, database) }
                }
            }
        }
    }

    /**
     * Start sync frame collages with a [callback] that lets the caller do something with what next.
     */
    suspend fun startSyncWithCallback(
        context: Context,
        categoryId: String,
        service: ApiService,
        database: FrameDatabase,
        callback: () -> Unit
    ) = withContext(Dispatchers.IO) {
        when (AppPreferences.getInstance(context).isOnline) {
            true -> syncCollages(categoryId, service, database, callback)
            false -> FrameDataSync.syncVersion(
                context,
                service,
                database.versionDao()
            ) {
                when (AppPreferences.getInstance(context).isOnline) {
                    true -> launch { syncCollages(categoryId, service, database, callback) }
                    // If the preference is still false after the version sync, the callback runs
                    // at once with no collage fetch, so the caller is not left waiting.
                    false -> callback()
                }
            }
        }
    }

    /**
     * Syncing frame collage categories.
     */
    private suspend fun syncCategories(
        service: ApiService,
        database: FrameDatabase
    ) = withContext(Dispatchers.IO)  {
        val versionDao = database.versionDao()
        // Skips the fetch only when both conditions hold. For example, if the flag is false but
        // the category table is empty, the data is still fetched.
        versionDao.getVersion()?.let { version ->
            // Based on version state and local database, we decide whether
            // we should go fetch data or not.
            if (!version.isCollageCategoryNeedUpdate &&
                !database.frameCollageCategoryDao().isEmpty()) return@withContext

            try {
                val data = service.getFrameCollageCategories()
                updateCategoryVersion(
                    database,
                    data.categories.map { it.toEntity() }
                )
            } catch (e: Exception) {
                // Failures are only logged. The version row is left unchanged, so the update flag
                // stays set and the next call tries again.
                e.printStackTrace()
            }
        }
    }

    /**
     * Syncing collages with the corresponding [categoryId].
     */
    private suspend fun syncCollages(
        categoryId: String,
        service: ApiService,
        database: FrameDatabase,
        callback: () -> Unit
    ) = withContext(Dispatchers.IO) {
        val versionDao = database.versionDao()
        versionDao.getVersion()?.let { version ->
            if (!version.isCollageNeedUpdate &&
                !database.frameCollageDao().isEmpty(categoryId)) {
                // The data is current and this category already has cached rows, so the caller is
                // released without a network call.
                callback()
                return@withContext
            }

            try {
                val data = service.getFrameCollages(categoryId = categoryId)
                // The fetched collages are mapped to entities and stored under the requested
                // categoryId.
                updateCollageVersion(
                    database,
                    categoryId,
                    data.collages.map { it.toEntity() }
                )
            } catch (e: Exception) {
                // The callback runs after the fetch and save, whether they succeed or fail.
                e.printStackTrace()
            }
            callback()
        }
    }

    private suspend fun updateCategoryVersion(
        database: FrameDatabase,
        categories: List<FrameCollageCategory>
    ) {
        // Refresh cache data.
        database.frameCollageCategoryDao().deleteAndInsert(categories)

        // Update version.
        val versionDao = database.versionDao()
        // The version row is read again after the cache write rather than reusing the copy checked
        // earlier.
        versionDao.getVersion()?.let { version ->
            if (version.isCollageCategoryNeedUpdate) {
                // This only runs when the update flag was set. A fetch caused only by an empty
                // table leaves the version row untouched.
                version.localCollageCategoryVersion = version.collageCategoryVersion
                version.collageCategoryAppVersion = "3.0.1"
                versionDao.update(version)
            }
        }
    }

    private suspend fun updateCollageVersion(
        database: FrameDatabase,
        categoryId: String,
        collages: List<FrameCollage>
    ) {
        // The cached rows are replaced before the version is marked current. If this write throws,
        // the flag stays set and the fetch repeats next time.
        database.frameCollageDao().deleteAndInsert(categoryId, collages)

        val versionDao = database.versionDao()
        versionDao.getVersion()?.let { version ->
            if (version.isCollageNeedUpdate) {
                // Copying the remote collage version into the local field is what makes
                // isCollageNeedUpdate false on later checks, assuming it compares these two
                // fields.
                version.localCollageVersion = version.collageVersion
                version.collageAppVersion = "3.0.1"
                versionDao.update(version)
            }
        }
    }
}
