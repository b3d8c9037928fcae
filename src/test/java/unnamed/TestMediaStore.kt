package unnamed

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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

/** A photo of the user's: a [width] x [height] PNG named [name] in [folder], listed in the media store as added at [added]. */
fun userPhoto(folder: File, name: String, added: Long, width: Int = 30, height: Int = 20): String {
    val file = File(folder.apply { mkdirs() }, name)
    file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    ApplicationProvider.getApplicationContext<Application>().contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.absolutePath)
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.DATE_ADDED, added)
        })
    return file.absolutePath
}

/** Taps the tile at [position] of the picker's photo grid. */
fun tapPhoto(picker: PickerFragmentBinding, position: Int) {
    val tile = picker.rvAlbumDetail.findViewHolderForAdapterPosition(position) as SelectedImageAdapter.ImageViewHolder
    val t = SystemClock.uptimeMillis()
    tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    ShadowLooper.idleMainLooper()
}

/** The photo picker started with [intent], its grid laid out once it lists [tiles] tiles (the camera tile and the photos). */
fun openPicker(intent: Intent, tiles: Int): Pair<MultiSelectedActivity, PickerFragmentBinding> {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    val activity = Robolectric.buildActivity(MultiSelectedActivity::class.java, intent).setup().get()
    val fragment = activity.supportFragmentManager.findFragmentById(R.id.flPicker) as PhotoPickerFragment
    val picker = PickerFragmentBinding.bind(fragment.requireView())
    waitFor { picker.rvAlbumDetail.adapter!!.itemCount == tiles }
    picker.rvAlbumDetail.measure(0, 0)
    picker.rvAlbumDetail.layout(0, 0, 800, 1600)
    return activity to picker
}

/**
 * As a user goes: [open] taps a button or tile on home, which opens the photo picker; the picker
 * (whose media store holds [tiles] - 1 photos) picks the photos at [positions] of its grid (newest
 * first, after the camera tile), and Next gives the intent of the screen it opens.
 */
fun pickFromHome(open: (MainActivity) -> Unit, tiles: Int, vararg positions: Int): Intent =
    pickPhotos(startedFromHome(open), tiles, *positions)

/** The intent of the screen that [open], a tap on home, starts. */
fun startedFromHome(open: (MainActivity) -> Unit): Intent {
    val home = Robolectric.buildActivity(MainActivity::class.java).setup()
    open(home.get())
    val started = shadowOf(home.get()).nextStartedActivity
    // Its start jobs stop with it: left running, they write the shared database during a later step.
    home.destroy()
    return started
}

/** The photo picker started with [intent] picks the photos at [positions] of its grid of [tiles] tiles; Next gives the intent of the screen it opens. */
fun pickPhotos(intent: Intent, tiles: Int, vararg positions: Int): Intent {
    val (activity, picker) = openPicker(intent, tiles)
    positions.forEach { tapPhoto(picker, it) }
    picker.toolbar.binding.ibRight.performClick()
    return shadowOf(activity).nextStartedActivity
}

/** Two photos of the user's, picked in the picker that [use] opens (the shop's Use), and the collage they open. */
fun collageOfTwoPhotos(use: Intent): CollageActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    TestMediaStore.install()
    (1..2).forEach { userPhoto(app.cacheDir, "$it.png", it * 100L, 60, 40) }
    val collage = Robolectric.buildActivity(CollageActivity::class.java, pickPhotos(use, 3, 1, 2)).setup().get()
    ShadowLooper.idleMainLooper()
    return collage
}
