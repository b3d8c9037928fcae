/*
 * Adapter that shows StickerCategory rows from BaseListAdapter's items, loading each thumbnail
 * with Glide and filling in the name, item count, download button state and VIP label. Clicks go
 * to callbackDownload with a flag: false from the download button and true from the logo or the
 * error area. updateDownloadState changes a matching category in place and redraws its row.
 * onViewRecycled clears the holder's image load.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

class StickerCategoryAdapter(context: Context, private val callbackDownload: (StickerCategory, Boolean) -> Unit) : BaseListAdapter(context) {
    var context = context

    inner class StickerViewHolder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * True hides the logo and fades in the error frame; false restores the logo and hides that
         * frame.
         */
        fun updateLoadingState(loading: Boolean) {
            if (loading) {
                binding.imageLogo.setGone()
                binding.flError.fadeIn()
            } else {
                binding.imageLogo.setVisible()
                binding.flError.setGone()
            }
        }

        fun bind(stickerCategory: StickerCategory) {
            Glide.with(context)
                .load(stickerCategory.homeThumbnailUrl)
                .listener(ImageLoadListener { loaded: Boolean -> updateLoadingState(!loaded) })
                .into(binding.imageLogo)

            binding.tvGroup.setText(stickerCategory.categoryName)
            // This builds the count label as the number followed by the sticker string, for
            // example "12 " plus that text.
            binding.tvTotalItem.setText("${stickerCategory.totalItems} ${context.getString(R.string.sticker)}")
            binding.buttonDownload.updateState(
                stickerCategory.isDownloaded,
                stickerCategory.isDownloading,
                stickerCategory.isUpdate,
                stickerCategory.progress,
                stickerCategory.levelVip
            )
            // The label shows only above level 1, so a levelVipShow of 1 keeps it hidden.
            binding.imageVipLabel.setVisibleIf(stickerCategory.levelVipShow > 1)
            binding.buttonDownload.setClickHandler {
                // Taps during an active download are ignored, so no second request starts.
                if (!stickerCategory.isDownloading) {
                    callbackDownload.invoke(stickerCategory, false)
                }
            }
            // The logo and error-frame taps pass true, which differs from the button's false.
            binding.imageLogo.setClickHandler {
                callbackDownload.invoke(stickerCategory, true)
            }
            binding.flError.setClickHandler {
                callbackDownload.invoke(stickerCategory, true)
            }
        }

        fun clearImage() {
            try {
                // Clearing the view's Glide target cancels its pending load, so a recycled row
                // does not receive the previous category's image; any exception is only printed.
                Glide.with(binding.imageLogo.context)
                    .clear(binding.imageLogo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is StickerCategoryAdapter.StickerViewHolder) {
            holder.clearImage()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickerCategoryAdapter.StickerViewHolder) {
            // Only StickerViewHolder rows are bound, with the item at that position.
            holder.bind(items.get(position) as StickerCategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder(
            ItemStickerBinding.inflate(
                layoutInflater, parent, false
            )
        )
    }

    /**
     * Finds the first category whose id matches, using TextUtils.equals, which also tolerates null
     * ids; with no match nothing changes. A completed download forces downloading off, downloaded
     * on and progress to 100 whatever progress was passed; otherwise, for example, (45, id, true,
     * false) sets downloading true and progress 45.
     */
    fun updateDownloadState(progress: Int, stickerCategoryId: String, downloading: Boolean, completed: Boolean) {
        val stickerCategories: MutableList<StickerCategory> = ArrayList()
        for (any in items) {
            if (any is StickerCategory) {
                stickerCategories.add(any)
            }
        }
        val stickerCategory = stickerCategories.find { e -> TextUtils.equals(e.stickerCategoryId, stickerCategoryId) }
        if (stickerCategory != null) {
            // The position comes from the full items list, not the filtered copy, so
            // notifyItemChanged targets the right row.
            val updatedPosition = items.indexOf(stickerCategory)
            if (completed) {
                stickerCategory.isDownloading = false
                stickerCategory.isDownloaded = true
                stickerCategory.progress = 100
            } else {
                stickerCategory.isDownloading = downloading
                stickerCategory.progress = progress
            }
            notifyItemChanged(updatedPosition)
        }
    }
}
