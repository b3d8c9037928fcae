/*
 * Keeps the local font tables in step with the server and with the fonts bundled or stored on the
 * device, running all database and network work on the IO dispatcher. The remote path fetches
 * every font page into a list, replaces the font table in one call, then updates the version row.
 * The offline path either seeds an empty offline table from three local sources or, when the
 * version row asks for it, removes entries that share a font file name.
 */
package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

object FontSync {

    private suspend fun syncFonts(service: ApiService, database: FrameDatabase) = withContext(Dispatchers.IO) {
        // Without a version row there is nothing to compare against, so no sync happens; otherwise
        // it runs when an update is flagged or the font table is still empty.
        val version = database.versionDao().getVersion() ?: return@withContext
        if (!(version.isFontNeedUpdate || database.fontDao().isEmpty())) return@withContext
        val fonts = ArrayList<Font>()
        try {
            loadFontPage(service, fonts, 0)
        } catch (e: Exception) {
            // A failure on any page drops the fonts already collected, so the table is never
            // replaced with a partial list.
            return@withContext
        }
        updateFontVersions(database, fonts)
    }

    suspend fun startFontSync(context: Context, service: ApiService, database: FrameDatabase) = withContext(Dispatchers.IO) {
        if (AppPreferences.getInstance(context).isOnline()) {
            syncFonts(service, database)
        } else {
            // When offline, the callback passed to syncVersion checks the online flag again before
            // starting the font sync.
            FrameDataSync.syncVersion(context, service, database.versionDao()) {
                if (AppPreferences.getInstance(context).isOnline()) {
                    launch {
                        syncFonts(service, database)
                    }
                }
            }
        }
    }

    suspend fun seedOfflineFonts(context: Context, database: FrameDatabase) = withContext(Dispatchers.IO) {
        val fontOfflineDao = database.fontOfflineDao()
        val offlineFonts = fontOfflineDao.getAll()

        if (offlineFonts.isEmpty()) {
            // The order of these sources decides which entry survives deduplication: bundled fonts
            // come before text presets, which come before downloaded fonts.
            val fontAssets = ArrayList<FontOffline>().apply {
                addAll(FontAssetLoader.loadBundledFonts(context))
                addAll(FontAssetLoader.getTextPresets(context).map { preset ->
                    FontOffline(preset.fontName, preset.fontPath, preset.thumbnail, true)
                })
                addAll(FontAssetLoader.loadDownloadedFonts(context))
            }

            // One entry per font file name
            val fontGroups = mutableMapOf<String, MutableList<FontOffline>>()
            for (font in fontAssets) {
                val fileName = TextViewUtils.getFileName(font.fontPath)
                fontGroups.getOrPut(fileName) { mutableListOf() }.add(font)
            }

            // Each group keeps only its first entry, so a bundled "a.ttf" and a preset "a.ttf"
            // become one row, the bundled one.
            for ((_, group) in fontGroups) {
                val mainFont = group.first()
                offlineFonts.add(mainFont)
            }

            fontOfflineDao.insertAll(offlineFonts)
        } else {
            val version = database.versionDao().getVersion()
            // A non-empty table is only cleaned when the version row flags an offline font update.
            if (version == null || !version.isOfflineFontNeedUpdate) return@withContext
            val mainFontList = ArrayList<FontOffline>()
            val additionFontList = ArrayList<FontOffline>()

            // Entries sharing a font file name: the first is kept, the rest are deleted
            val fontGroups = mutableMapOf<String, MutableList<FontOffline>>()
            for (font in offlineFonts) {
                val fileName = TextViewUtils.getFileName(font.fontPath)
                fontGroups.getOrPut(fileName) { mutableListOf() }.add(font)
            }

           for ((_, group) in fontGroups) {
                val mainFont = group.first()
                mainFontList.add(mainFont)
                // Everything in the group except the kept entry is collected for deletion.
                additionFontList.addAll(group.minus(listOf(mainFont).toSet()))
            }

            for (addition in additionFontList) {
                fontOfflineDao.delete(addition)
            }

            for (main in mainFontList) {
                // The callback given to loadFont deletes that kept entry from the table on the IO
                // dispatcher.
                FontLoader.loadFont(context, main.fontPath, null) {
                    launch(Dispatchers.IO) {
                        fontOfflineDao.delete(main)
                    }
                }
            }
        }
    }

    private suspend fun updateFontVersions(database: FrameDatabase, fonts: List<Font>) {
        // The server list replaces the stored fonts before the version row is touched.
        database.fontDao().deleteAndInsert(fonts)

        val fontVersionDao = database.versionDao()
        fontVersionDao.getVersion()?.let { fontVersion ->
            if (fontVersion.isFontNeedUpdate) {
                // Copying the server version into the local version records which font version is
                // now stored; the app version is set to a fixed string.
                fontVersion.localFontVersion = fontVersion.fontVersion
                fontVersion.fontAppVersion = "3.0.1"
                fontVersionDao.update(fontVersion)
            }
        }
    }

    /**
     * Pages by offset in steps of 100 and stops on an empty or short page. With 250 fonts it
     * requests 0, 100 and 200, and the third page returns 50. Any exception ends paging and is
     * passed on to the caller.
     */
    private suspend fun loadFontPage(service: ApiService, fonts: MutableList<Font>, page: Int) {
        try {
            val result = ArrayList<Font>()
            val response = service.getFonts(page)
            result.addAll(response.results)
            if (result.isEmpty()) return
            fonts.addAll(result)
            if (result.size != 100) return
            loadFontPage(service, fonts, page + 100)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
