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

    suspend fun saveVersion(
        database: FrameDatabase,
        categories: List<BackgroundCategory>,
        locale: String
    ) {
        // If this write throws, the version fields below are never updated.
        database.T().b(categories)
        val dao = database.h0()
        dao.S()?.let { version ->
            if (version.O(locale)) {
                version.e0(locale)
                // b() is read after e0(locale) has run, so g0 receives the value as it stands
                // after that call.
                val currentVer = version.b()
                version.g0(currentVer)
                version.i0("3.0.1")
                dao.E0(version)
            }
        }
    }

    suspend fun syncCategories(
        context: Context,
        service: ApiService,
        database: FrameDatabase
    ) {
        val locale = ContextUtils.getAppLocaleTag(context)
        // Without a local version row, nothing is fetched.
        val localVersionEntity = database.h0().S() ?: return
        val isVersionChanged = localVersionEntity.O(locale) || database.T().c()
        // The network is contacted only when one of the two checks above holds.
        if (!isVersionChanged) return
        try {
            val backgrounds = service.getBackgroundCategories(locale = locale)
            val categories = backgrounds.results.map { it.toBackgroundCategory() }
            saveVersion(database, categories, locale)
        } catch (e: Exception) {
            // The failure is swallowed before saveVersion runs, so the version row stays untouched
            // and the next call makes the same checks again.
            e.printStackTrace()
        }
    }

    suspend fun applyCategories(
        context: Context,
        database: FrameDatabase,
        categoryId: String,
        isExceptedCategory: Boolean,
        backgrounds: List<Background>
    ): Unit? = withContext(Dispatchers.IO) {
        val dao = database.U()
        if (!isExceptedCategory) {
            dao.e(categoryId, backgrounds)
        } else if (dao.d(categoryId)) {
            val newBackgrounds = BackgroundIdLoader.loadIds(context, categoryId)
            dao.e(categoryId, newBackgrounds)
        }

        val versionDao = database.h0()
        // Returns null only when no version row exists, otherwise Unit.
        val version = versionDao.S() ?: return@withContext null
        if (version.N().not()) return@withContext Unit
        version.j0(version.a())
        version.k0("3.0.1")
        versionDao.E0(version)
        Unit
    }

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
            // When the total is an exact multiple of 100, the last request comes back empty and
            // stops here.
            if (result.isEmpty()) return
            backgrounds.addAll(result)
            // A full page means more items may follow
            if (result.size != 100) return
            // Pages hold 100 items and the offset moves by 100, so 250 items take requests at 0,
            // 100 and 200, where the 50-item page ends it. An error on a later page keeps the
            // items already added, and syncBackgrounds still applies that partial list.
            fetchPagedBackgrounds(service, categoryId, backgrounds, offset + 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun syncBackgrounds(
        context: Context,
        categoryId: String,
        isExceptedCategory: Boolean,
        service: ApiService,
        database: FrameDatabase
    ) {
        val localVersionEntity = database.h0().S() ?: return
        val isVersionChanged = localVersionEntity.N() ||
            database.U().d(categoryId)
        if (!isVersionChanged) return
        val backgrounds = mutableListOf<Background>()
        fetchPagedBackgrounds(service, categoryId, backgrounds, 0)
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
                FrameDataSync.syncVersion(context, service, database.h0()) {
                    if (AppPreferences.getInstance(context).isOnline())
                        // The launched sync is a child of this withContext scope.
                        launch {
                            syncCategories(context, service, database)
                        }
                }
        }
    }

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
                FrameDataSync.syncVersion(context, service, database.h0()) {
                    if (AppPreferences.getInstance(context).isOnline())
                        launch {
                            syncBackgrounds(context, categoryId, isExceptedCategory, service, database)
                        }
                }
        }
    }
}
