/*
 * Keeps locally stored sticker categories and sticker items in line with the server, using a
 * version record in the database to decide when a fetch is needed. The two public entry points
 * switch to the IO dispatcher. When the app reports being online they run the matching sync
 * directly; otherwise they ask FrameDataSync to sync the version first and, in its callback, check
 * connectivity again before syncing. Category sync replaces all stored categories and then marks
 * the version record's category fields as current. Item sync pages through the server 100 items at
 * a time, writes the items for one category and then marks the item version current.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import com.dorvetor.flowerframe.api.model.sticker.ItemStickerServer
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles all sticker synchronization logic.
 */
object StickerSync {

    /**
     * Synchronize sticker categories with server.
     */
    private suspend fun syncStickerVersion(
        context: Context,
        apiService: ApiService,
        localDb: FrameDatabase
    ) {
        val locale = context.appLocaleTag
        // With no version row there is nothing to compare against, so the sync is skipped without
        // any server call.
        val version = localDb.versionDao().getVersion() ?: return

        // Sync runs when the version needs it for this locale or when no categories are stored.
        // With neither, the call returns without touching the server.
        val shouldSync = version.isStickerCategoryNeedUpdate(locale) || localDb.stickerCategoryDao().isEmpty()
        if (!shouldSync) return

        try {
            // If the request or the mapping throws, updateStickerVersionInfo is never reached, so
            // the stored categories and version record stay as they were and the error is only
            // printed.
            val listStickerCategories = apiService.getStickerCategories(locale = locale)
            val stickerCategories = listStickerCategories.results.map { it.toStickerCategory() }.toMutableList()
            updateStickerVersionInfo(localDb, stickerCategories, locale)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Synchronize sticker items for a specific category.
     * For favorites, local paths of existing items are preserved if they match server items.
     */
    private suspend fun syncStickerItems(
        context: Context,
        categoryId: String,
        isFavorite: Boolean,
        apiService: ApiService,
        localDb: FrameDatabase,
        onCompleted: Runnable
    ) {
        // Each early exit in this method still runs onCompleted, so the caller gets its callback
        // even when nothing is fetched.
        val version = localDb.versionDao().getVersion() ?: return onCompleted.run()
        // Unlike the category check, this one does not depend on the locale.
        val shouldSync = version.isStickerNeedUpdate || localDb.stickerDao().isEmpty(categoryId)
        if (!shouldSync) return onCompleted.run()

        val allStickerServers = mutableListOf<ItemStickerServer>()
        try {
            // Only a failure on the first page reaches this catch, and then nothing is written.
            // Failures on later pages are absorbed inside the fetch, so the items gathered before
            // them are saved below.
            fetchStickerItemsRecursive(apiService, categoryId, allStickerServers, 0, onCompleted)
        } catch (e: Exception) {
            return onCompleted.run()
        }

        val stickerList = allStickerServers.map { it.toItemSticker() }.toMutableList()
        // onCompleted runs only after the item write and the version update have finished.
        updateStickerItemsInBackground(context, localDb, categoryId, isFavorite, stickerList)
        onCompleted.run()
    }

    /**
     * Synchronize sticker version in background coroutine.
     */
    suspend fun syncStickerVersionInBackground(
        context: Context,
        apiService: ApiService,
        localDb: FrameDatabase
    ) {
        withContext(Dispatchers.IO) {
            if (AppPreferences.getInstance(context).isOnline()) {
                syncStickerVersion(context, apiService, localDb)
            } else {
                // On this offline path the category sync is not started here;
                // launchSyncIfConnected checks connectivity again and launches only if the app is
                // online by then.
                FrameDataSync.syncVersion(context, apiService, localDb.versionDao()) {
                    launchSyncIfConnected(context, this, apiService, localDb)
                }
            }
        }
    }

    /**
     * Synchronize sticker items in background coroutine.
     */
    suspend fun syncStickerItemsInBackground(
        context: Context,
        categoryId: String,
        isFavorite: Boolean,
        apiService: ApiService,
        localDb: FrameDatabase,
        onCompleted: Runnable
    ) {
        withContext(Dispatchers.IO) {
            // A category id of "-1" is never synced, and this return does not run onCompleted.
            if (TextUtils.equals(categoryId, "-1")) return@withContext

            if (AppPreferences.getInstance(context).isOnline()) {
                syncStickerItems(context, categoryId, isFavorite, apiService, localDb, onCompleted)
            } else {
                FrameDataSync.syncVersion(context, apiService, localDb.versionDao()) {
                    launchSyncItemsIfConnected(context, this, onCompleted, categoryId, isFavorite, apiService, localDb)
                }
            }
        }
    }

    /**
     * Replaces every stored category with the given list before touching the version record.
     */
    suspend fun updateStickerVersionInfo(
        localDb: FrameDatabase,
        stickerCategories: List<StickerCategory>,
        locale: String
    ) {
        localDb.stickerCategoryDao().deleteAndInsert(stickerCategories)

        val versionDao = localDb.versionDao()
        // The version is read again here rather than passed in. If no row exists, the categories
        // are still replaced but no version fields are updated.
        val version = versionDao.getVersion()
        if (version != null && version.isStickerCategoryNeedUpdate(locale)) {
            version.stickerCategoryLocale = locale
            version.localStickerCategoryVersion = version.stickerCategoryVersion
            version.stickerCategoryAppVersion = "3.0.1"
            versionDao.update(version)
        }
    }

    /**
     * Non-favorite categories are replaced wholesale. A favorite category is written only when
     * nothing is stored for it yet, so any existing favorite rows are left untouched. In both
     * cases the item version fields are updated afterwards.
     */
    suspend fun updateStickerItemsInBackground(
        context: Context,
        localDb: FrameDatabase,
        categoryId: String,
        isFavorite: Boolean,
        stickerList: List<ItemSticker>
    ) = withContext(Dispatchers.IO) {
        val stickerDao = localDb.stickerDao()
        if (!isFavorite) {
            stickerDao.deleteAndInsert(categoryId, stickerList)
        } else {
            // With no stored items, local paths (temp/thumb) are taken from the unzipped pack
            if (stickerDao.isEmpty(categoryId)) {
                val localItems = StickerCache.getCachedItems(context, categoryId)
                if (localItems.isNotEmpty()) {
                    for (stickerItem in stickerList) {
                        // Items are matched by stickerId. If a cached item has a non-empty temp or
                        // thumb, that path replaces the server value; empty cached fields leave
                        // the server value in place.
                        val localItem = localItems.find { TextUtils.equals(stickerItem.stickerId, it.stickerId) }
                        if (localItem != null) {
                            if (!TextUtils.isEmpty(localItem.temp)) {
                                stickerItem.temp = localItem.temp
                            }
                            if (!TextUtils.isEmpty(localItem.thumb)) {
                                stickerItem.thumb = localItem.thumb
                            }
                        }
                    }
                }
                stickerDao.deleteAndInsert(categoryId, stickerList)
            }
        }

        val versionDao = localDb.versionDao()
        // Without a version row the block ends and yields null, after the item write has already
        // happened.
        val version = versionDao.getVersion() ?: return@withContext null
        // These version fields carry no category id, so this marks items as current for the whole
        // record.
        if (version.isStickerNeedUpdate) {
            version.localStickerVersion = version.stickerVersion
            version.stickerAppVersion = "3.0.1"
            versionDao.update(version)
        }
    }

    /**
     * Fetches pages by offset and recurses while each page is full. For example, 250 items give
     * three calls at offsets 0, 100 and 200, returning 100, 100 and 50 items, and the short page
     * stops the recursion. With exactly 200 items, a third call at offset 200 returns an empty
     * page and stops it.
     */
    private suspend fun fetchStickerItemsRecursive(
        apiService: ApiService,
        categoryId: String,
        list: MutableList<ItemStickerServer>,
        offset: Int,
        onCompleted: Runnable
    ) {
        try {
            val results = mutableListOf<ItemStickerServer>()
            val stickerResponse = apiService.getStickerItems(categoryId, offset)
            results.addAll(stickerResponse.results)

            if (results.isNotEmpty()) {
                list.addAll(results)
                // A full page means more items may follow
                if (results.size == 100) {
                    fetchStickerItemsRecursive(apiService, categoryId, list, offset + 100, onCompleted)
                }
            }
        } catch (ex: Exception) {
            // Items from pages fetched before the failure stay in the list, and the caller still
            // saves them before onCompleted runs. A failed first page is passed on, so the caller
            // keeps what is stored.
            ex.printStackTrace()
            if (offset == 0) throw ex
        }
    }

    private fun launchSyncIfConnected(
        context: Context,
        scope: CoroutineScope,
        apiService: ApiService,
        localDb: FrameDatabase
    ) {
        // When the app is still offline nothing is launched, and no category sync happens on this
        // call.
        if (AppPreferences.getInstance(context).isOnline()) {
            scope.launch {
                syncStickerVersion(context, apiService, localDb)
            }
        }
    }

    private fun launchSyncItemsIfConnected(
        context: Context,
        scope: CoroutineScope,
        onCompleted: Runnable,
        categoryId: String,
        isFavorite: Boolean,
        apiService: ApiService,
        localDb: FrameDatabase
    ) {
        if (AppPreferences.getInstance(context).isOnline()) {
            scope.launch {
                syncStickerItems(context, categoryId, isFavorite, apiService, localDb, onCompleted)
            }
        } else {
            // Offline, the sync is skipped but onCompleted still runs, so the caller is not left
            // waiting for a callback.
            onCompleted.run()
        }
    }
}
