/*
 * Shows online fonts (Font) and offline fonts (FontOffline) as thumbnail cells in a RecyclerView,
 * and keeps one selection keyed by font path. A selection comes from a tap, from setSelectedFontId
 * or from submitList. Each of these stores selectedId and then runs selectFontAndNotify. That
 * method clears every isSelected flag, marks the first item whose path has the same file name, and
 * reports it so the list can scroll. If nothing matches, FontLoader is asked for the font and the
 * first offline font becomes the fallback. Download taps and progress updates go through
 * callbackDownload and updateProgress instead.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.gscore.view.AspectRatioLayout
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline

/**
 * The callback parameter receives the item the user tapped or the fallback offline font.
 * callbackDownload receives a Font whose download cell or icon was tapped. callbackScroll receives
 * an index into items, which is -1 when the item is not found.
 */
class FontAdapter(
    private var context: Context,
    private val callback: (Any) -> Unit,
    private val callbackDownload: (Any) -> Unit,
    private val callbackScroll: (Int) -> Unit
) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    // ==================== PROPERTIES ====================
    var selectedId: String? = null
    /**
     * Built once from the constructor context and reused by onCreateViewHolder for every row.
     */
    private var layoutInflater = LayoutInflater.from(context)
    /**
     * Mixes Font and FontOffline objects, and their own isSelected flags are the selection state
     * that bindItem reads. Items of any other type stay in the list, but they are never drawn or
     * selected.
     */
    var items: MutableList<Any> = mutableListOf()
    /**
     * Pixel padding on all four sides, used for online thumbnails and for offline thumbnails that
     * are not assets.
     */
    private var itemPadding = 10

    // ==================== ACTIONS ====================

    fun scrollToItem(scroll: Boolean, item: Any) {
        if (scroll) {
            // indexOf compares by equality, so the first equal item wins, and an absent item still
            // sends -1 to callbackScroll.
            val position = items.indexOf(item)
            callbackScroll(position)
        }
    }

    /**
     * Returns quietly when items holds no FontOffline, so onSelected and callback are then never
     * invoked.
     */
    fun selectFirstOffline(onSelected: ((Any) -> Unit)?) {
        // Find the first offline font item
        val firstOffline = items.firstOrNull { it is FontOffline } ?: return
        
        // Select it
        setItemChecked(firstOffline, true)
        if (firstOffline is FontOffline) {
            // selectedId is overwritten so that later selection passes match this offline font
            // rather than the one that failed.
            selectedId = firstOffline.fontPath
        }
        
        // Notify UI to scroll/select
        onSelected?.invoke(firstOffline)
        // This runs after onSelected, so any scroll is already requested when the listener hears
        // of the choice.
        callback(firstOffline)
    }

    /**
     * Only one item ends up marked: all flags are cleared first, and firstOrNull stops at the
     * earliest match in list order.
     */
    fun selectFontAndNotify(onSelected: ((Any) -> Unit)?) {
        // Deselect all items first
        items.filter {
            when (it) {
                is Font -> it.isSelected
                is FontOffline -> it.isSelected
                else -> false
            }
        }.forEach {
            setItemChecked(it, false)
        }

        // Normalize selectedId once for comparison
        val normalizedSelectedId = selectedId?.normalize()
        val selectedItem = items.firstOrNull {
            when (it) {
                is Font -> {
                    val normalizedFontPath = it.fontPath.normalize()
                    // A Font with the right name that is not available does not match, so control
                    // falls through to the FontLoader path.
                    TextUtils.equals(normalizedFontPath, normalizedSelectedId) &&
                            it.isAvailable()
                }
                is FontOffline -> {
                    val normalizedFontPath = it.fontPath.normalize()
                    TextUtils.equals(normalizedFontPath, normalizedSelectedId)
                }
                else -> false
            }
        }

        if (selectedItem != null) {
            setItemChecked(selectedItem, true)
            onSelected?.invoke(selectedItem)
            return
        }
        // Reached when no item matches. A null selectedId is passed as an empty string. When that
        // font can't be loaded, the first offline font is selected instead.
        FontLoader.loadFont(
            context,
            selectedId ?: "", null
        ) { selectFirstOffline(onSelected) }
    }

    /**
     * Each call rebinds the whole list, so clearing three flags followed by one set causes four
     * full refreshes. Items of other types are ignored.
     */
    fun setItemChecked(item: Any, isChecked: Boolean) {
        if (item is Font) {
            item.isSelected = isChecked
            notifyDataSetChanged()
        } else if (item is FontOffline) {
            item.isSelected = isChecked
            notifyDataSetChanged()
        }
    }

    fun updateSelection(scroll: Boolean) {
        selectFontAndNotify {
            scrollToItem(scroll, it)
        }
    }

    /**
     * Scrolling defaults to on, which is what setSelectedFontId relies on.
     */
    fun updateSelectionAfterChange(scroll: Boolean = true) {
        updateSelection(scroll = scroll)
    }

    fun setSelectedFontId(fontId: String?) {
        // Already selected: only scroll to the current item
        if (TextUtils.equals(selectedId?.normalize(), fontId?.normalize())) {
            // This only scrolls: no flags change and callback is not called. If no item is
            // flagged, nothing happens.
            items.find {
                when (it) {
                    is Font -> it.isSelected && it.isAvailable()
                    is FontOffline -> it.isSelected
                    else -> false
                }
            }?.let {
                scrollToItem(true, it)
            }
            return
        }
        // selectedId is stored raw, and normalizing happens only when values are compared.
        selectedId = fontId
        updateSelectionAfterChange()
    }

    /**
     * Fonts are matched by id here, whereas selection matches by fontPath. An unknown id changes
     * nothing.
     */
    fun updateProgress(progress: Int, fontId: String, isDownloading: Boolean) {
        val fonts = items.filterIsInstance<Font>()
        val font = fonts.firstOrNull { TextUtils.equals(it.id, fontId) }
        if (font != null) {
            val pos = items.indexOf(font)
            font.isDownloading = isDownloading
            font.progress = progress
            // Only this one row is rebound, so the progress bar and download icon refresh without
            // a full redraw.
            notifyItemChanged(pos)
        }
    }

    fun submitList(newData: List<Any>) {
        // The new data goes first because FontDiffCallback takes (newList, oldList).
        val diffResult = DiffUtil.calculateDiff(FontDiffCallback(newData, items))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newData)
        // The new objects carry their own flags, so selection is rebuilt from selectedId, without
        // scrolling.
        updateSelection(false)
    }

    // ==================== BINDING & UI ====================

    private fun bindItem(holder: FontViewHolder, position: Int) {
        val item = items[position]
        if (item is Font) {
            val fontList = item
            // An empty thumb falls back to imageUrl.
            val url = if (fontList.thumb.isEmpty()) fontList.imageUrl else fontList.thumb
            // The tag records which URL this holder now expects. When a recycled holder is
            // rebound, it gets a new tag, so a late bitmap for the old URL fails the check below
            // and is dropped.
            holder.imageView.tag = url
            // The thumbnail stays hidden until the bitmap or the error icon arrives.
            holder.imageView.setGone()
            context.let { ctx ->
                Glide.with(ctx).asBitmap().load(url).into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (holder.imageView.tag == url) {
                                holder.imageView.setImageBitmap(resource)
                                holder.imageView.setVisible()
                            }
                        }
                        // Left empty, so the view keeps whatever image it was last given.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (holder.imageView.tag == url) {
                                holder.imageView.setImageResource(R.drawable.ic_error_font)
                                holder.imageView.setVisible()
                            }
                        }
                    }
                )
                holder.imageView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                holder.imageView.setColorFilter(Color.BLACK)
                // Downloading hides the icon. If the font is downloaded and has an update, the
                // icon shows. If it is downloaded with no update, the icon fades out. If it is not
                // downloaded, the icon shows.
                if (item.isDownloading) {
                    holder.downloadIcon.setGone()
                } else {
                    if (item.isDownloaded) {
                        if (item.isUpdate) {
                            holder.downloadIcon.setVisible()
                        } else {
                            holder.downloadIcon.fadeOut()
                        }
                    } else {
                        holder.downloadIcon.setVisible()
                    }
                }
                holder.progressBar.setVisibleIf(item.isDownloading)
                holder.layoutRoot.isSelected = item.isSelected
                val root: AspectRatioLayout = holder.layoutRoot
                // An available font is selected on tap, while any other font starts its download
                // from the same cell.
                if (item.isAvailable()) {
                    root.setOnClickListener { onFontClick(item, it) }
                } else {
                    root.setClickHandler { onDownloadButtonClick(item, it) }
                }
                holder.downloadIcon.setClickHandler { onDownloadIconClick(item, it) }
            }
        } else if (item is FontOffline) {
            val item2 = item
            val url = if (item2.isAsset) "file:///android_asset/" + item2.thumb else item2.thumb
            holder.imageView.tag = url
            holder.imageView.setGone()
            context.let { ctx ->
                Glide.with(ctx).asBitmap().load(url).into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (holder.imageView.tag == url) {
                                holder.imageView.setImageBitmap(resource)
                                holder.imageView.setVisible()
                            }
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (holder.imageView.tag == url) {
                                holder.imageView.setImageResource(R.drawable.ic_error_font)
                                holder.imageView.setVisible()
                            }
                        }
                    }
                )
                // Asset thumbnails fill the cell with no padding.
                if (item2.isAsset) {
                    holder.imageView.setPadding(0, 0, 0, 0)
                } else {
                    holder.imageView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                }
                holder.imageView.setColorFilter(Color.BLACK)
                // Offline fonts have no download step, so the icon always fades out.
                holder.downloadIcon.fadeOut()
                holder.layoutRoot.isSelected = item2.isSelected
                holder.layoutRoot.setOnClickListener { view -> onOfflineFontClick(item2, view) }
            }
        }
    }

    // ==================== VIEW HOLDER & DIFF ====================

    class FontViewHolder(itemFontBinding: ItemFontBinding) : RecyclerView.ViewHolder(itemFontBinding.root) {
        /**
         * These four views are cached once per holder so that bindItem does not look them up again
         * on each bind.
         */
        val layoutRoot: AspectRatioLayout = itemFontBinding.arlRoot
        val imageView: AppCompatImageView = itemFontBinding.imageFont
        val progressBar: ContentLoadingProgressBar = itemFontBinding.progressBar
        val downloadIcon: AppCompatImageView = itemFontBinding.imageDownload
    }

    class FontDiffCallback(
        private val newList: List<Any>,
        private val oldList: List<Any>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Two items count as the same entry only when they are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
        /**
         * Contents are compared by id alone. For example, a Font whose progress went from 10 to 50
         * but kept its id counts as unchanged, so no rebind is sent for it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is Font && newItem is Font -> oldItem.id == newItem.id
                oldItem is FontOffline && newItem is FontOffline -> oldItem.id == newItem.id
                else -> false
            }
        }
    }

    // ==================== ADAPTER OVERRIDES ====================

    override fun getItemCount(): Int = items.size
    /**
     * There is one view type, so every row uses the same layout and bindItem chooses what to show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder =
        FontViewHolder(ItemFontBinding.inflate(layoutInflater, parent, false))
    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        bindItem(holder, position)
    }

    // ==================== CLICK HANDLERS ====================

    private fun onFontClick(font: Any, view: View) {
        if (font is Font) {
            // The selection key is the path, not the id, matching what selectFontAndNotify
            // compares.
            selectedId = font.fontPath
            applySelection()
            callback(font)
        }
    }

    /**
     * Both download handlers forward only the font, and the tapped view is unused.
     */
    private fun onDownloadButtonClick(font: Any, item: View) {
        callbackDownload(font)
    }

    private fun onDownloadIconClick(font: Any, item: View) {
        callbackDownload(font)
    }

    private fun onOfflineFontClick(fontOffline: Any, view: View) {
        if (fontOffline is FontOffline) {
            selectedId = fontOffline.fontPath
            // Flags are rebuilt before callback, so the listener sees the list already updated.
            applySelection()
            callback(fontOffline)
        }
    }

    // ==================== SELECTION LOGIC ====================

    private fun applySelection(onSelected: ((Any) -> Unit)? = null) {
        // No scroll listener is passed from the tap handlers, so a tap never scrolls the list.
        selectFontAndNotify(onSelected)
    }

    /** Paths compare by file name, as the font lists keep one font per file name. */
    private fun String.normalize(): String = TextViewUtils.getFileName(this)
}
