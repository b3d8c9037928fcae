/*
 * Extracts a local zip archive into a folder one entry at a time, then reports through Callback:
 * onError after any exception, otherwise onSuccess once every entry is written.
 */
package unnamed

import java.io.File
import java.util.zip.ZipInputStream

/** Unzips the archive at url (a local file) into the folder path. */
class Downloader(private val url: String, private val path: String) {

    interface Callback {
        fun onSuccess()

        fun onError()
    }

    /** Runs on the caller's thread and calls back before it returns. */
    fun download(callback: Callback) {
        try {
            // Each entry's canonical path is compared against this, so names with ".." are judged
            // by where they really land.
            val root = File(path).canonicalPath
            ZipInputStream(File(url).inputStream()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val file = File(path, entry.name)
                    val target = file.canonicalPath
                    // The separator keeps a sibling folder out: with root /data/x, /data/xy/a.png
                    // shares the prefix but fails. One such entry stops the whole unzip, and files
                    // already written stay.
                    if (target != root && !target.startsWith(root + File.separator)) {
                        throw IllegalStateException("Entry outside target folder: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        // Only the current entry's bytes are copied, because the zip stream stops
                        // each read at the entry's end.
                        file.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onError()
            return
        }
        callback.onSuccess()
    }
}
