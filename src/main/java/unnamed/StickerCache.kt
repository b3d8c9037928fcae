package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import java.io.File

/** The stickers of a downloaded category, read from its folder. */
object StickerCache {
    fun getCachedItems(context: Context, categoryId: String): List<ItemSticker> =
        StickerFiles.listStickers(context.filesDir.path, categoryId).map { path ->
            ItemSticker(File(path).nameWithoutExtension, categoryId, path, path)
        }
}
