package unnamed

import android.content.Context
import android.text.TextUtils
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.api.model.preset.TextPresetServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PresetSync {

    /**
     * Check the stored version.
     * If it is outdated for the locale or no categories are stored, download the categories list.
     */
    private suspend fun checkAndSyncPresets(context: Context, service: ApiService, database: FrameDatabase) {
        // The same locale tag drives the outdated check, the request and the locale saved with the
        // version.
        val name = getAppLocaleTag(context)
        // With no stored version nothing is synced, even when the category table is empty.
        val version = database.versionDao().getVersion() ?: return
        if (version.isPresetCategoryNeedUpdate(name) || database.presetCategoryDao().getAll().isEmpty()) {
            try {
                val response = service.getPresetCategories(locale = name)
                updatePresetCategories(database, response.getCategories(), name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when no version is stored and Unit otherwise, so callers can tell a skipped run
     * from a finished one.
     */
    private suspend fun downloadPresets(name: String, service: ApiService, database: FrameDatabase, onError: () -> Unit): Unit? = withContext(Dispatchers.IO) {
        // Get the Version, if nothing, just return.
        val version = database.versionDao().getVersion() ?: return@withContext null
        // Download only when outdated or when no preset of this name is stored.
        if (!version.isPresetNeedUpdate && !database.presetDao().isEmpty(name)) return@withContext Unit

        // Presets received from the server.
        val lis = mutableListOf<TextPresetServer>()
        // Load all pages from the server.
        var failed = false
        loadPresetPages(service, name, lis, 0) {
            failed = true
            onError()
        }
        // A failed page leaves the stored presets and the version untouched.
        if (failed) return@withContext Unit
        // Start save data to the database...
        updatePresets(database, name, lis.map { it.toTextPreset() }.toMutableList())
    }

    suspend fun syncPresetsInBackground(context: Context, service: ApiService, database: FrameDatabase) = withContext(Dispatchers.IO) {
        // Check network is online?
        if (AppPreferences.getInstance(context).isOnline()) {
            checkAndSyncPresets(context, service, database)
        }
        else {
            // When offline, the categories are checked only if the device is online by the time
            // the version sync calls back.
            FrameDataSync.syncVersion(context, service, database.versionDao()) {
                if (AppPreferences.getInstance(context).isOnline()) {
                    launch { checkAndSyncPresets(context, service, database) }
                }
            }
        }
        // Keeps the result Unit whatever syncVersion returns.
        Unit
    }

    suspend fun downloadPresetsInBackground(context: Context, name: String, service: ApiService, database: FrameDatabase, onError: () -> Unit): Unit = withContext(Dispatchers.IO) {
        // "-1" stands for no preset, nothing to download.
        if (TextUtils.equals(name, "-1")) return@withContext
        // Check network is online?
        if (AppPreferences.getInstance(context).isOnline()) {
            downloadPresets(name, service, database, onError)
        }
        else {
            FrameDataSync.syncVersion(context, service, database.versionDao()) {
                if (AppPreferences.getInstance(context).isOnline()) {
                    launch { downloadPresets(name, service, database, onError) }
                }
                else {
                    // Still offline after the version sync, so the caller is told the download did
                    // not happen.
                    onError()
                }
            }
        }
    }

    /**
     * Categories are inserted before the version check, so they are written even when the version
     * is current.
     */
    private suspend fun updatePresetCategories(database: FrameDatabase, list: MutableList<TextPresetCategory>, name: String) {
        // Insert new categories.
        database.presetCategoryDao().insertAll(list)
        // Check and update the current version if possible.
        database.versionDao().also {
            // No version stored.
            val currentVersion = it.getVersion() ?: return@also
            // No need update, just skip.
            if (!currentVersion.isPresetCategoryNeedUpdate(name)) return@also
            // Store the new locale.
            currentVersion.presetCategoryLocale = name
            // Also update current version
            currentVersion.localPresetCategoryVersion = currentVersion.presetCategoryVersion
            // Lastly, record the app version.
            currentVersion.presetCategoryAppVersion = "3.0.1"
            // Update the version.
            it.update(currentVersion)
        }
    }

    /**
     * The preset version moves to the latest only while the stored version reports itself
     * outdated.
     */
    private suspend fun updatePresets(database: FrameDatabase, name: String, list: MutableList<TextPreset>) {
        // Insert the new data content.
        database.presetDao().deleteAndInsert(name, list)
        // Check and update the current version if possible.
        database.versionDao().also {
            // No version stored.
            val currentVersion = it.getVersion() ?: return@also
            // No need update, just skip.
            if (!currentVersion.isPresetNeedUpdate) return@also
            // Also update the preset version
            currentVersion.localPresetVersion = currentVersion.presetVersion
            // Lastly, record the app version.
            currentVersion.presetAppVersion = "3.0.1"
            // Update the version.
            it.update(currentVersion)
        }
    }

    /**
     * Offsets count items, not pages: with 250 items on the server, requests go to offsets 0, 100
     * and 200, and the third returns 50, which ends the paging.
     */
    private suspend fun loadPresetPages(service: ApiService, presetName: String, list: MutableList<TextPresetServer>, page: Int, onError: () -> Unit) {
        try {
            val adSubList = mutableListOf<TextPresetServer>()
            val response = service.getPresetPage(name = presetName, offset = page)
            // Collect the items of this page.
            response.getItems().forEach {
                adSubList.add(it)
            }
            if (adSubList.isNotEmpty()) {
                list.addAll(adSubList)
                // A full page of 100 items means more may follow on the server.
                if (adSubList.size == 100) {
                    loadPresetPages(service, presetName, list, page + 100, onError)
                }
            }
        } catch (e: Exception) {
            onError()
            e.printStackTrace()
        }
    }
}
