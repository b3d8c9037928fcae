/*
 * Keeps the stored background categories and each category's backgrounds in step with the server,
 * using a stored version record to decide when to sync. The two start functions run on the IO
 * dispatcher. When preferences report online they sync at once; otherwise they hand off to
 * FrameDataSync.syncVersion with a callback that syncs if the app is online by then. Each sync
 * reads the version record and returns early when it is missing or nothing is due. Otherwise it
 * fetches through ApiService, rewrites the rows and copies the server version into the local
 * fields.
 */
package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BackgroundCategoryRepository {

    /**
     * Category rows are always replaced, even when no version record exists. The version is marked
     * current only when isBackgroundCategoryNeedUpdate holds for this locale, so a later
     * syncCategories with the same locale skips the fetch.
     */
    suspend fun saveVersion(
        database: FrameDatabase,
        categories: List<BackgroundCategory>,
        locale: String
    ) {
        database.backgroundCategoryDao().deleteAndInsert(categories)
        val dao = database.versionDao()
        dao.getVersion()?.let { version ->
            if (version.isBackgroundCategoryNeedUpdate(locale)) {
                version.backgroundCategoryLocale = locale
                val currentVer = version.backgroundCategoryVersion
                version.localBackgroundCategoryVersion = currentVer
                version.backgroundCategoryAppVersion = "3.0.1"
                dao.update(version)
            }
        }
    }

    suspend fun syncCategories(
        context: Context,
        service: ApiService,
        database: FrameDatabase
    ) {
        val locale = ContextUtils.getAppLocaleTag(context)
        val localVersionEntity = database.versionDao().getVersion() ?: return
        // An empty category table forces a fetch even when the version record says nothing
        // changed, so a first run still fills the table.
        val isVersionChanged = localVersionEntity.isBackgroundCategoryNeedUpdate(locale) || database.backgroundCategoryDao().isEmpty()
        if (!isVersionChanged) return
        try {
            // Any failure here is only logged, which leaves the stored categories and version
            // record as they were.
            val backgrounds = service.getBackgroundCategories(locale = locale)
            val categories = backgrounds.results.map { it.toBackgroundCategory() }
            saveVersion(database, categories, locale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null only when no version record exists after the rows are written; otherwise it
     * returns Unit.
     */
    suspend fun applyCategories(
        context: Context,
        database: FrameDatabase,
        categoryId: String,
        isExceptedCategory: Boolean,
        backgrounds: List<Background>
    ): Unit? = withContext(Dispatchers.IO) {
        val dao = database.backgroundDao()
        if (!isExceptedCategory) {
            dao.deleteAndInsert(categoryId, backgrounds)
        } else if (dao.isEmpty(categoryId)) {
            val newBackgrounds = BackgroundIdLoader.loadIds(context, categoryId)
            dao.deleteAndInsert(categoryId, newBackgrounds)
        }

        val versionDao = database.versionDao()
        val version = versionDao.getVersion() ?: return@withContext null
        // The background version record holds no category id. After it is marked here, other
        // categories sync again only if isBackgroundNeedUpdate is still true or their rows are
        // empty.
        if (version.isBackgroundNeedUpdate.not()) return@withContext Unit
        version.localBackgroundVersion = version.backgroundVersion
        version.backgroundAppVersion = "3.0.1"
        versionDao.update(version)
        Unit
    }

    /**
     * Appends pages of 100 by recursing with the offset raised by 100. For example, 230 items take
     * calls at offsets 0, 100 and 200, and the third returns 30. With exactly 200 items, a third
     * call gets an empty page and stops.
     */
    suspend fun fetchPagedBackgrounds(
        service: ApiService,
        categoryId: String,
        backgrounds: MutableList<Background>,
        offset: Int
    ) {
        try {
            val backgroundResult = service.getBackgrounds(
                categoryId = categoryId,
                offset = offset
            )
            val result = backgroundResult.results.map {
                it
            }
            if (result.isEmpty()) return
            backgrounds.addAll(result)
            // A full page means more items may follow
            if (result.size != 100) return
            fetchPagedBackgrounds(service, categoryId, backgrounds, offset + 100)
        } catch (e: Exception) {
            // Failures after the first page are swallowed, so pages already added to the list are
            // kept.
            e.printStackTrace()
            // A failed first page is passed on, so the caller keeps what is stored.
            if (offset == 0) throw e
        }
    }

    /**
     * Writes nothing when the version record is missing, or when nothing is due and the category
     * already has rows.
     */
    suspend fun syncBackgrounds(
        context: Context,
        categoryId: String,
        isExceptedCategory: Boolean,
        service: ApiService,
        database: FrameDatabase
    ) {
        val localVersionEntity = database.versionDao().getVersion() ?: return
        val isVersionChanged = localVersionEntity.isBackgroundNeedUpdate ||
            database.backgroundDao().isEmpty(categoryId)
        if (!isVersionChanged) return
        val backgrounds = mutableListOf<Background>()
        try {
            fetchPagedBackgrounds(service, categoryId, backgrounds, 0)
        } catch (e: Exception) {
            // Premium and downloaded categories still fill from their local ids.
            if (!isExceptedCategory) return
        }
        applyCategories(
            context,
            database,
            categoryId,
            isExceptedCategory,
            backgrounds,
        )
    }

    suspend fun startCategorySync(context: Context, service: ApiService, database: FrameDatabase) {
        withContext(Dispatchers.IO) {
            if (AppPreferences.getInstance(context).isOnline()) {
                syncCategories(context, service, database)
            } else
                FrameDataSync.syncVersion(context, service, database.versionDao()) {
                    if (AppPreferences.getInstance(context).isOnline())
                        launch {
                            syncCategories(context, service, database)
                        }
                }
        }
    }

    /**
     * Follows the same online and offline paths as startCategorySync, but for one category's
     * backgrounds.
     */
    suspend fun startBackgroundSync(
        context: Context,
        categoryId: String,
        isExceptedCategory: Boolean,
        service: ApiService,
        database: FrameDatabase
    ) {
        withContext(Dispatchers.IO) {
            if (AppPreferences.getInstance(context).isOnline()) {
                syncBackgrounds(context, categoryId, isExceptedCategory, service, database)
            } else
                FrameDataSync.syncVersion(context, service, database.versionDao()) {
                    if (AppPreferences.getInstance(context).isOnline())
                        launch {
                            syncBackgrounds(context, categoryId, isExceptedCategory, service, database)
                        }
                }
        }
    }
}
