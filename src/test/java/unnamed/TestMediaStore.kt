package unnamed

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store for tests (Robolectric has none): an image table that keeps each row's
 * file in step, as the platform does — an insert names the file under its relative path, a new
 * display name renames it, a delete removes it.
 */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, mime_type TEXT, " +
                "date_added INTEGER, date_modified INTEGER, bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT)"
        )
        return true
    }

    private fun where(uri: Uri, selection: String?): String? {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection
        return listOfNotNull("_id = $id", selection).joinToString(" AND ")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        db.query("images", projection, where(uri, selection), args, null, null, order)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        if (!row.containsKey("_data")) {
            val folder = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path").orEmpty())
            row.put("_data", File(folder, row.getAsString("_display_name")).absolutePath)
        }
        val file = File(row.getAsString("_data"))
        row.put("bucket_id", file.parent)
        row.put("bucket_display_name", file.parentFile?.name)
        if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = ContentValues(values)
        val name = row.getAsString("_display_name")
        if (name != null) {
            query(uri, arrayOf("_data"), selection, args, null).use {
                if (it.moveToFirst()) {
                    val old = File(it.getString(0))
                    val renamed = File(old.parentFile, name)
                    if (old.exists()) old.renameTo(renamed)
                    row.put("_data", renamed.absolutePath)
                }
            }
        }
        return db.update("images", row, where(uri, selection), args)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        query(uri, arrayOf("_data"), selection, args, null).use {
            while (it.moveToNext()) File(it.getString(0)).delete()
        }
        return db.delete("images", where(uri, selection), args)
    }

    override fun getType(uri: Uri): String = "image/*"

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
