/*
 * Lists background categories in a RecyclerView. Each row loads a thumbnail with Glide and shows
 * the name, the item count, the download button state and a VIP badge. Clicks on the download
 * button, the logo and the error frame all go to callbackDownload, with the preview flag set to
 * false for the button and true for the other two. Progress reported through updateCategoryState
 * changes the matching item in place and redraws only its row. When a row is recycled, its image
 * load is cleared.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory

class CategoryBackgroundAdapter(
        var context: Context,
        private val callbackDownload: (category: BackgroundCategory, isPreview: Boolean) -> Unit
) : BaseListAdapter(context) {
    inner class CategoryViewHolder(val binding: ItemStickerBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindCategory(backgroundCategory: BackgroundCategory) {
            // The load listener passes success or failure to toggleLoadingState, so the row shows
            // either the image or the error frame, and tapping the error frame asks for a preview.
            Glide.with(context)
                    .load(backgroundCategory.homeThumbnailUrl)
                    .listener(ImageLoadListener { toggleLoadingState(it) })
                    .into(binding.imageLogo)
            binding.tvGroup.text = backgroundCategory.name
            binding.tvTotalItem.text = "${backgroundCategory.totalItems} ${context.getString(R.string.background)}"
            binding.buttonDownload.updateState(backgroundCategory.isDownloaded,
                    backgroundCategory.isDownloading,
                    backgroundCategory.isUpdate,
                    backgroundCategory.progress,
                    backgroundCategory.levelVip
            )
            // The badge shows only when levelVipShow is above 1. A value of 0 or 1 hides it.
            binding.imageVipLabel.setVisibleIf(backgroundCategory.levelVipShow > 1)

            // Handlers are set again on every bind because a holder is reused for different
            // categories, and old handlers would otherwise act on the previous item.
            binding.buttonDownload.setClickHandler {
                onDownloadClicked(backgroundCategory, it)
            }
            binding.imageLogo.setClickHandler {
                onLogoClicked(backgroundCategory, it)
            }
            binding.flError.setClickHandler {
                onErrorClicked(backgroundCategory, it)
            }
        }

        // Shows the logo when the image loaded, the error frame otherwise
        private fun toggleLoadingState(isLoaded: Boolean) {
            if (isLoaded) {
                binding.imageLogo.setVisible()
                binding.flError.setGone()
            } else {
                binding.imageLogo.setInvisible()
                binding.flError.setVisible()
            }
        }

        private fun onDownloadClicked(category: BackgroundCategory, view: View) {
            // Taps are ignored while a download is running, so a second request is not started for
            // the same category.
            if (category.isDownloading) return
            callbackDownload(category, false)
        }

        private fun onLogoClicked(category: BackgroundCategory, view: View) {
            callbackDownload(category, true)
        }

        private fun onErrorClicked(category: BackgroundCategory, view: View) {
            callbackDownload(category, true)
        }

        fun clearImage() {
            // Glide.with throws for a destroyed activity context. The exception is only printed,
            // so recycling carries on.
            try {
                Glide.with(binding.imageLogo.context).clear(binding.imageLogo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clearing on recycle stops a late image load from landing in a row that now shows another
     * category.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CategoryViewHolder) {
            holder.clearImage()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            // Every item is cast to BackgroundCategory, so any other item type at this position
            // would throw ClassCastException.
            val category = getItems()[position] as BackgroundCategory
            holder.bindCategory(category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStickerBinding.inflate(layoutInflater, parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * Finds the category by id, and an unknown id does nothing. An error stops the download and
     * sets progress to 100. Otherwise the item stays downloading until isCompleted is true. For
     * example, progress 40 that is not complete leaves isDownloading true and progress at 40.
     */
    fun updateCategoryState(progress: Int, backgroundCategoryId: String, isCompleted: Boolean, isError: Boolean) {
        getItems().filterIsInstance<BackgroundCategory>()
                .firstOrNull { TextUtils.equals(it.backgroundCategoryId, backgroundCategoryId) }
                ?.let {
                    // The index is looked up in the full item list, because positions in the
                    // filtered list can differ from adapter positions.
                    val index = getItems().indexOf(it)
                    if (isError) {
                        it.isDownloading = false
                        it.progress = 100
                    } else {
                        it.isDownloading = !isCompleted
                        it.progress = progress
                    }
                    notifyItemChanged(index)
                }
    }
}
