/*
 * Shows frame previews in a staggered grid, reading items from the base adapter's getDataList().
 * submitList diffs the incoming list against the current one, dispatches the changes and then
 * replaces the data. getItemViewType sorts items by image proportions, and onCreateViewHolder
 * makes type 3 span the full row. Each holder shows its error state until its thumbnail loads, and
 * records a failed load on the item for refreshDownloadedState. updateFrameState changes the
 * download fields of the item with a matching frameId and rebinds only that position.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.core.gsbaseandroid.ui.view.recylerview.StaggeredGridLayoutManager
import com.dorvetor.flowerframe.api.model.frames.FramesPreview

/**
 * FramesPreviewAdapter
 */
class FramesPreviewAdapter constructor(
    context: Context,
    val callback: FilterClickListener,
    val callbackCheckNetwork: Callback
) :
    BaseListAdapter(context) {

    inner class FramesViewHolder(val binding: ItemFramesPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Clears the Glide request on the image so a recycled view does not keep or receive the
         * previous item's picture; any exception is only printed.
         */
        fun recycleImage() {
            try {
                Glide.with(binding.imageView.context)
                    .clear(binding.imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showError() {
            binding.flItem.setGone()
            binding.flError.setVisible()
            binding.buttonDownload.updateVisibility(false, true)
        }

        fun showContent(isDb: Boolean) {
            binding.flItem.setVisible()
            binding.flError.setGone()
            // flItem was made visible on the line above, so the button's visibility here depends
            // on isDb alone.
            binding.buttonDownload.updateVisibility(binding.flItem.visibility == View.VISIBLE && isDb)
        }

        fun bind(item: FramesPreview) {
            // A reused view starts in the error state and only switches to content once the new
            // thumbnail load succeeds.
            showError()
            binding.imageVipLabel.setVisibleIf(item.levelVipShow > 1)
            // A zero size falls back to 720 by 1080, so an item with no sizes gets a ratio of 1080
            // / 720 = 1.5.
            val widthFrames = if (item.imageWidth == 0) 720 else item.imageWidth
            val heightFrames = if (item.imageHeight == 0) 1080 else item.imageHeight
            // Converting to float keeps the fraction; integer division would turn 1080 / 720 into
            // 1.
            binding.scale.setHeightToWidth(heightFrames / widthFrames.toFloat())

            // The callbacks set isLoadFailed, which refreshDownloadedState reads to decide whether
            // to rebind.
            binding.imageView.loadImage(
                item.imageThumbnailUrl,
                item.thumb,
                onSuccess = {
                    showContent(item.isDownloading)
                    item.isLoadFailed = false
                },
                onError = {
                    showError()
                    item.isLoadFailed = true
                }
            )

            binding.buttonDownload.updateState(
                item.isDownloaded,
                item.isDownloading,
                item.isUpdate,
                item.progress,
                item.levelVip
            )

            if (item.isDownloaded) {
                binding.root.setClickHandler {
                    callback.onItemClick(
                        item
                    )
                }
            } else {
                // For an item that is not downloaded yet, taps are ignored while its download
                // runs.
                binding.root.setClickHandler {
                    if (item.isDownloading) {
                        return@setClickHandler
                    }
                    callback.onItemClick(
                        item
                    )
                }
            }

            binding.flError.setClickHandler {
                callbackCheckNetwork.checkNetwork()
            }
        }
    }

    /**
     * The new list comes first in this constructor; submitList passes the arguments in that order.
     */
    class FramesDiffCallback(
        private val newList: List<Any>,
        private val oldList: List<Any>
    ) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only two FramesPreview items can match, by frameId; any other pair counts as
            // different, so it shows as a removal plus an insertion.
            return if (oldList[oldItemPosition] is FramesPreview && newList[newItemPosition] is FramesPreview) {
                (oldList[oldItemPosition] as FramesPreview).frameId == (newList[newItemPosition] as FramesPreview).frameId
            } else {
                false
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        try {
            // Only FramesViewHolder holds an image that needs releasing.
            when (holder) {
                is FramesViewHolder -> {
                    holder.recycleImage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getDataList()[position]
        when (holder) {
            is FramesViewHolder -> {
                // Every holder is a FramesViewHolder, so each item in the list must be a
                // FramesPreview or this cast throws.
                holder.bind(item as FramesPreview)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 3 comes from getItemViewType for images wider than they are tall.
        val fullSpan = viewType == 3
        val binding = ItemFramesPreviewBinding.inflate(layoutInflater, parent, false)
        // Landscape frames take the whole row of the staggered grid
        (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).setFullSpan(fullSpan)
        return FramesViewHolder(binding)
    }

    override fun submitList(list: List<Any>) {
        // An empty list is ignored, so this call cannot clear the adapter.
        if (list.isEmpty()) {
            return
        }
        // The current data list serves as the old list in the diff.
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(FramesDiffCallback(list, getDataList()))
        diffResult.dispatchUpdatesTo(this)
        getDataList().clear()
        getDataList().addAll(list)
    }

    fun refreshDownloadedState() {
        // Rebinds every row only when at least one thumbnail has failed, so failed images get
        // another load attempt.
        if (getDataList().filterIsInstance<FramesPreview>().find { it.isLoadFailed } != null) {
            notifyDataSetChanged()
        }
    }

    /**
     * A frameId that matches no item leaves the adapter unchanged.
     */
    fun updateFrameState(progress: Int, frameId: String, isDownloaded: Boolean, isLoading: Boolean) {
        val filterDownloading = getDataList().filterIsInstance<FramesPreview>().find { it.frameId == frameId }
        filterDownloading?.let {
            val index = getDataList().indexOf(it)
            // While loading, the item is marked as downloading with progress 100, whatever
            // progress was passed; otherwise the passed values are stored.
            if (isLoading) {
                it.isDownloading = true
                it.progress = 100
            } else {
                it.isDownloading = false
                it.isDownloaded = isDownloaded
                it.progress = progress
            }
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val frames = getDataList().getOrNull(position)
        if (frames is FramesPreview) {
            val widthFrames = frames.imageWidth
            val heightFrames = frames.imageHeight
            // Square images give type 1, wider ones type 3, and everything else type 2. For
            // example, 1920 by 1080 gives 3, 0 by 0 gives 1, and an out-of-range position gives 2.
            if (widthFrames == heightFrames) return 1
            if (widthFrames > heightFrames) return 3
        }
        return 2
    }

    companion object {

    }

}
