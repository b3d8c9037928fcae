package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.api.model.font.Font

/**
 * The shop's font rows: preview, name and a download button that tells Download, the progress,
 * Update or Use. A tap on the button hands the font to onClick.
 */
class FontAdapter2(private val context: Context, private val onClick: (Font) -> Unit) : BaseListAdapter(context) {

    inner class FontViewHolder(val binding: ItemShopFontBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(font: Font) {
            Glide.with(context).load(font.imageUrl).into(binding.imageFont)
            binding.tvFontName.text = font.name
            binding.buttonDownload.updateState(font.isDownloaded, font.isDownloading, font.isUpdate, font.progress, font.levelVip)
            // A font already downloading takes no second request.
            binding.buttonDownload.setClickHandler { if (!font.isDownloading) onClick(font) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FontViewHolder(ItemShopFontBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FontViewHolder).bind(items[position] as Font)
    }

    /**
     * A download's state for the font with this id: a path once it has ended well (the font is
     * then usable from that file), else its progress; it shows as downloading between 1 and 99 %.
     */
    fun updateProgress(id: String, title: String, progress: Int, path: String) {
        val index = items.indexOfFirst { it is Font && it.id == id }
        if (index < 0) return
        (items[index] as Font).apply {
            if (path.isNotEmpty()) {
                fontPath = path
                isDownloaded = true
                isUpdate = false
            }
            this.progress = progress
            isDownloading = path.isEmpty() && progress in 1..99
        }
        notifyItemChanged(index)
    }
}
