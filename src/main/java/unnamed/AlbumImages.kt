package unnamed

import android.content.Context
import android.provider.MediaStore
import java.io.File

/** Reads the photos the media store holds, by album (bucket), newest first. */
object AlbumImages {

    /** The photos of an album and the title the picker shows for it. */
    data class Data(val images: List<ImageSource>, val title: String)

    private class Row(val path: String, val bucketId: String, val bucketName: String)

    private fun rows(context: Context, bucketId: String, ascending: Boolean): List<Row> {
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        val selection = if (bucketId.isEmpty()) null else "${MediaStore.Images.Media.BUCKET_ID} = ?"
        val args = if (bucketId.isEmpty()) null else arrayOf(bucketId)
        val order = MediaStore.Images.Media.DATE_ADDED + if (ascending) " ASC" else " DESC"
        val rows = mutableListOf<Row>()
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args, order)?.use {
            while (it.moveToNext()) {
                val path = it.getString(0) ?: continue
                if (!File(path).exists()) continue
                rows.add(Row(path, it.getString(1).orEmpty(), it.getString(2).orEmpty()))
            }
        }
        return rows
    }

    /** The album of every photo ([allTitle]), then one album per folder, in order of their newest photo. */
    fun albums(context: Context, allTitle: String): List<Album> {
        val rows = rows(context, "", false)
        val albums = mutableListOf(Album("", allTitle, cover = rows.firstOrNull()?.path, count = rows.size))
        rows.groupBy { it.bucketId }.forEach { (id, photos) ->
            albums.add(Album(id, photos.first().bucketName, cover = photos.first().path, count = photos.size))
        }
        return albums
    }

    fun images(context: Context, albumId: String, ascending: Boolean): List<ImageSource> =
        rows(context, albumId, ascending).map { ImageSource(path = it.path) }
}
