package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.core.gscore.view.AspectRatioLayout
import com.google.android.material.imageview.ShapeableImageView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.frames.FramesPreview

class FrameListAdapter(
    private val context: Context,
    val purchasePreferences: AppPreferences,
) : BaseListAdapter(context) {
    var itemClickHandler: (FramesPreview) -> Unit = {}

    var moreClickHandler: () -> Unit = {}

    fun updateFrames(list: List<FramesPreview>) {
        val itemResult = ArrayList<Any>()
        itemResult.addAll(list)
        submitItems(itemResult)
    }

    /**
     * View type codes are 5 for the "more" entry (a frame with an empty frameId), 2 for square, 4
     * for landscape and 3 for portrait frames. Any non-frame item gets 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        when (item) {
            is FramesPreview -> {
                return when {
                    TextUtils.isEmpty(item.frameId) -> {
                        5
                    }
                    item.imageWidth == item.imageHeight -> {
                        2
                    }
                    item.imageWidth > item.imageHeight -> {
                        4
                    }
                    else -> {
                        3
                    }
                }
            }
            else -> {
                return 1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout params flag is set true for the "more" entry and for landscape frames (type
        // 4) only.
        if (viewType == 5) {
            val binding =
                ItemMoreFrameBinding.inflate(layoutInflater, parent, false)
            (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            return MoreViewHolder(binding)
        }
        val isFullSpanSize = viewType == 4
        val binding =
            ItemFrameHomeBinding.inflate(layoutInflater, parent, false)
        val isSpanVisible =
            isFullSpanSize
        (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = isSpanVisible
        return FrameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MoreViewHolder) {
            holder.moreText.setOnClickListener {
                moreClickHandler()
            }
        } else if (holder is FrameViewHolder) {
            val frame =
                items[position] as? FramesPreview ?: return
            holder.bind(frame)
            // The listener is rebound on every bind so the click reports the frame now shown, not
            // one from an earlier binding.
            holder.itemRoot.setOnClickListener {
                itemClickHandler(frame)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing cancels any pending Glide load so a reused view does not receive a stale image.
        // Failures are only printed, so recycling never throws.
        try {
            if (holder is FrameViewHolder) {
                val context = holder.imageView.context
                Glide.with(context).clear(holder.imageView)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    inner class FrameViewHolder(itemFrameHomeBinding: ItemFrameHomeBinding) :
        RecyclerView.ViewHolder(itemFrameHomeBinding.root) {
        val itemRoot: FrameLayout = itemFrameHomeBinding.root

        private val vipContainer: LinearLayout = itemFrameHomeBinding.llVip
        private val itemContainer = itemFrameHomeBinding.flItem
        private val errorContainer = itemFrameHomeBinding.flError
        val imageView: ShapeableImageView = itemFrameHomeBinding.imageView

        private val vipBadge = itemFrameHomeBinding.imageVip
        private val ratioLayout: AspectRatioLayout = itemFrameHomeBinding.ratioLayout
        private val vipLabel = itemFrameHomeBinding.imageVipLabel

        fun bind(item: FramesPreview) {
            // Reset the containers' visibility left over from the previous item bound to this
            // holder.
            showLoading()
            // Missing dimensions fall back to 720x1080, giving a height-to-width ratio of 1080 /
            // 720 = 1.5.
            val defaultWidth = if (item.imageWidth == 0) 720 else item.imageWidth
            val defaultHeight = if (item.imageHeight == 0) 1080 else item.imageHeight
            ratioLayout.setHeightToWidth(defaultHeight.toFloat() / defaultWidth.toFloat())
            // Downloaded frames, or any frame once purchased, show only the VIP label, and only
            // for levels above 0. Otherwise the VIP container shows for levels above 0.
            if (item.isDownloaded || purchasePreferences.isPurchased) {
                vipContainer.fadeOut()
                vipLabel.isVisible = item.levelVip > 0
            } else {
                vipContainer.isVisible = item.levelVip > 0
                vipLabel.fadeOut()
            }
            // Level 1 shows the video icon, level 2 the star, and any other level the download
            // icon.
            when (item.levelVip) {
                1 -> {
                    vipBadge.setImageResource(R.drawable.selector_ic_video)
                }
                2 -> {
                    vipBadge.setImageResource(R.drawable.ic_star_vip)
                }
                else -> {
                    vipBadge.setImageResource(R.drawable.selector_ic_download)
                }
            }
            imageView.loadImage(
                item.imageThumbnailUrl, item.thumb,
                failedCallback = {
                    showError()
                    item.isLoadFailed = true
                },
                successCallback = {
                    showLoading()
                    item.isLoadFailed = false
                })
        }

        fun showLoading() {
            itemContainer.setVisible()
            errorContainer.fadeOut()
        }

        fun showError() {
            itemContainer.fadeOut()
            errorContainer.setVisible()
        }
    }

    class MoreViewHolder(itemMoreFrameBinding: ItemMoreFrameBinding) :
        RecyclerView.ViewHolder(itemMoreFrameBinding.root) {
        val moreText: AppCompatTextView = itemMoreFrameBinding.tvMoreFrame
    }

    companion object
}
