/*
 * Binds a list of PatternItem entries into grid cells whose look depends on each item's type
 * number, and tracks one selected item plus an optional chosen color. Selection, flagged,
 * downloaded and owned state live on the PatternItem objects themselves; the public methods change
 * those flags and then ask RecyclerView to rebind the affected rows. bindPattern resets a holder's
 * views and its pending Coil request, then picks a thumbnail source: a resource, a flat color, a
 * Coil request into one of the two Target classes, or a Glide load. Clicks always reach
 * callback.onSelected, and in some cases they also move the adapter's own selection.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView

import coil3.imageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.allowConversionToBitmap
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dorvetor.flowerframe.R

class PatternAdapter(
    val context: Context,
    private val purchasePreferences: AppPreferences,
    private val patternList: List<PatternItem>,
    private val remoteLoadEnabled: Boolean = false,
    private val callback: FilterClickListener
) : RecyclerView.Adapter<PatternAdapter.PatternViewHolder>() {

    /**
     * Created once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Holds the same object that sits in patternList, so indexOf can find its row.
     */
    var selectedPattern: PatternItem? = null
        private set
    /**
     * Only type 1 cells read this; null means the swatch is tinted white.
     */
    private var selectedColor: String? = null

    /**
     * Delegates to unbindHolder, which calls super.onViewRecycled, disposes the pending Coil request
     * and cancels any Glide load into imagePattern so a reused holder gets no stale image.
     */
    override fun onViewRecycled(holder: PatternViewHolder) {
        unbindHolder(holder)
    }

    /**
     * Luminance runs from 0 for black to 1 for white, so the cutoff at 0.75 counts most colors as
     * dark. For example, pure red at about 0.21 is dark, while white at 1.0 is light.
     */
    fun isDarkColor(bg: Int) = androidx.core.graphics.ColorUtils.calculateLuminance(bg) < 0.75

    /**
     * The old position is -1 when nothing was selected, and it is still passed to notifyItemChanged.
     */
    private fun updateSelection(pattern: PatternItem?, position: Int) {
        var oldSelectedPosition = -1
        if (selectedPattern != null) {
            // indexOf returns the first equal item, so with duplicates the first copy's row is the
            // one refreshed.
            oldSelectedPosition = patternList.indexOf(selectedPattern)
            selectedPattern?.setSelected(false)
        }
        selectedPattern = pattern
        selectedPattern?.setSelected(true)
        notifyItemChanged(oldSelectedPosition)
        // Only the old and new rows are rebound, so one loses its highlight and the other gains it
        // without a full refresh.
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatternViewHolder {
        val binding = ItemPatternBinding.inflate(inflater, parent, false)
        return PatternViewHolder(binding)
    }

    private fun unbindHolder(holder: PatternViewHolder) {
        // Runs the base adapter's recycle step before the image loads are released.
        super.onViewRecycled(holder)
        holder.imageRequest?.dispose()
        holder.imageRequest = null
        // Glide.with can throw when the view's context is a destroyed activity; the exception is
        // only printed, so recycling still finishes.
        try {
            Glide.with(holder.imagePattern.context).clear(holder.imagePattern)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type 0 is the blur cell. The flag is set on selectedPattern when it is type 0 and on the
     * first type 0 item in the list, but selectedPattern itself is not reassigned.
     */
    fun setBlurSelected(selected: Boolean) {
        if (selectedPattern != null && selectedPattern?.type() == 0) {
            selectedPattern?.setSelected(selected)
        }
        val pattern = patternList.find { it.type() == 0 }
        if (pattern != null) {
            pattern.setSelected(selected)
        }
        notifyDataSetChanged()
    }

    fun setSelectedColor(selectedColor: String?) {
        this.selectedColor = selectedColor
        // A full rebind is used because every type 1 cell reads selectedColor.
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int, listener: FilterClickListener? = null) {
        if (position >= patternList.size) return
        // Every selected item is cleared, not only selectedPattern, so afterwards just the item at
        // position is selected. The optional listener is told, not the constructor callback.
        patternList.filter { it.isSelected() }.forEach { pattern -> pattern.setSelected(false) }
        selectedPattern?.setSelected(false)
        selectedPattern = patternList[position]
        selectedPattern?.setSelected(true)
        listener?.onSelected(selectedPattern)
        notifyDataSetChanged()
    }

    fun selectByCategoryId(backgroundCategoryId: String) {
        // TextUtils.equals also treats two nulls as equal; only the first matching item is used,
        // and an unmatched id changes nothing.
        val pattern = patternList.find { TextUtils.equals(backgroundCategoryId, it.categoryId()) }
        if (pattern != null) {
            val position = patternList.indexOf(pattern)
            pattern.setDownloaded(true)
            pattern.setFlagged(false)
            pattern.setOwned(false)
            // The item is reported to the callback, but selectedPattern is left as it was.
            callback.onSelected(pattern)
            notifyItemChanged(position)
        }
    }

    fun clearSelection() {
        // The position is read before selectedPattern is cleared, because afterwards the row could
        // no longer be found.
        val position = patternList.indexOf(selectedPattern)
        selectedPattern?.setSelected(false)
        selectedPattern = null
        notifyItemChanged(position)
    }

    fun setPatternFlag(backgroundCategoryId: String?, flag: Boolean) {
        if (backgroundCategoryId != null) {
            val pattern = patternList.find { TextUtils.equals(backgroundCategoryId, it.categoryId()) }
            if (pattern != null) {
                // Only a real change triggers a rebind, so calling again with the same flag
                // redraws nothing.
                if (pattern.isFlagged() != flag) {
                    val index = patternList.indexOf(pattern)
                    pattern.setFlagged(flag)
                    notifyItemChanged(index)
                }
            }
        } else {
            // A null id clears the flag on every flagged item and notifies each row on its own.
            patternList.filter { it.isFlagged() }
                .forEach { pattern ->
                    pattern.setFlagged(false)
                    notifyItemChanged(patternList.indexOf(pattern))
                }
        }
    }

    override fun getItemCount() = patternList.size

    override fun onBindViewHolder(holder: PatternViewHolder, position: Int) {
        bindPattern(holder, position)
    }

    fun bindPattern(holder: PatternViewHolder, position: Int) {
        val pattern = patternList[position]
        // Cancels a Coil load still running from this holder's previous bind, so it cannot
        // overwrite the new item's image.
        holder.imageRequest?.dispose()
        holder.imageRequest = null

        // Fill data, loading thumb
        holder.imageIcon.setGone()
        holder.imagePattern.setVisible()
        holder.flSelectColor.setGone()
        holder.imageColor.setGone()
        holder.imageVip.setGone()

        // Each type number starts from the reset state above. 0 shows the blur icon, 1 the color
        // swatch, and 2 a flat color from colorHex. 3 shows a local resource, 4 a resource or a
        // remote Coil image, and 5 a Glide or Coil image. Any other number keeps the reset state.
        when (pattern.type()) {
            0 -> {
                holder.flSelectColor.setVisible()
                holder.imageIcon.setImageResource(R.drawable.selector_ic_blur_blur)
                holder.imageIcon.setVisible()
                holder.imagePattern.setGone()
                holder.imageColor.setGone()
            }

            1 -> {
                holder.flSelectColor.setVisible()
                holder.imageIcon.setImageResource(R.drawable.ic_text_style_select_color)
                holder.imageIcon.setVisible()
                holder.imageColor.setVisible()
                if(selectedColor!= null) {
                    val color = selectedColor?.let { ColorUtils.parseColor(it) }
                    // For example, with black the luminance is 0, so the white icon is chosen;
                    // with white it is 1, so the normal icon stays.
                    if(isDarkColor(color!!)){
                        holder.imageIcon.setImageResource(R.drawable.ic_text_style_select_color_white)
                    } else {
                        holder.imageIcon.setImageResource(R.drawable.ic_text_style_select_color)
                    }
                    // mutate keeps the tint from spreading to other views that share the same
                    // background drawable state.
                    holder.imageColor.background?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    holder.imageColor.background?.mutate()?.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                }
            }

            2 -> {
                holder.flSelectColor.setVisible()
                holder.imagePattern.setImageDrawable(
                    ColorDrawable(ColorUtils.parseColor(pattern.colorHex()))
                )
            }

            3 -> {
                holder.imagePattern.setImageResource(pattern.imageRes())
            }

            4 -> {
                if (remoteLoadEnabled) {
                    val request =
                        ImageRequest.Builder(context).data(Uri.parse(pattern.url()))
                            .target(PatternThumbTarget(holder, holder, this))
                            .allowConversionToBitmap(false)
                            .build()
                    // The Disposable is kept on the holder so the next bind or a recycle can
                    // cancel it.
                    holder.imageRequest = context.imageLoader.enqueue(request)
                } else {
                    holder.imagePattern.setImageResource(pattern.imageRes())
                }
            }

            5 -> {
                holder.flSelectColor.setVisible()
                // The VIP badge appears only for levels above 1.
                holder.imageVip.setVisibleIf(pattern.level() > 1)
                // Only https URLs go through Glide; anything else is parsed as a Uri and loaded by
                // Coil into PatternPreviewTarget.
                if (pattern.url().startsWith("https://")) {
                    Glide.with(context).load(pattern.url())
                        .listener(ImageLoadListener { isFirstResource ->
                            fadeSelectColor(holder, isFirstResource)
                        })
                        .placeholder(R.drawable.effect_0_thumb)
                        .into(holder.imagePattern)
                } else {
                    val request = ImageRequest.Builder(context).data(Uri.parse(pattern.url()))
                        .target(PatternPreviewTarget(holder, holder, this))
                        .allowConversionToBitmap(false)
                        .build()
                    holder.imageRequest = context.imageLoader.enqueue(request)
                }
            }
        }

        // The view's selected state mirrors the item's own flag, which the selection methods above
        // maintain.
        holder.flPattern.isSelected = pattern.isSelected()
        holder.imageIcon.isSelected = pattern.isSelected()

        // Download or Update
        if (remoteLoadEnabled) {
            holder.llDownload.setGone()
        } else {
            if (pattern.isFlagged()) {
                holder.llDownload.setGone()
            } else {
                holder.llDownload.setVisibleIf(!pattern.isOwned())
                if (pattern.isDownloaded()) {
                    if (pattern.hasUpdate()) {
                        holder.imageDownload.setImageResource(R.drawable.ic_update)
                    } else {
                        holder.imageDownload.setImageResource(R.drawable.selector_ic_download)
                    }
                } else {
                    if (purchasePreferences.isPurchased()) {
                        holder.imageDownload.setImageResource(R.drawable.selector_ic_download)
                    } else {
                        when (pattern.kind()) {
                            1 -> {
                                holder.imageDownload.setImageResource(R.drawable.selector_ic_video)
                            }

                            2 -> {
                                holder.imageDownload.setImageResource(R.drawable.ic_star_vip)
                            }

                            else -> {
                                holder.imageDownload.setImageResource(R.drawable.selector_ic_download)
                            }
                        }
                    }
                }
            }
        }

        // The progress bar shows exactly when the item is flagged, which is the same state that
        // hides the download badge.
        holder.progressBar.setVisibleIf(pattern.isFlagged())

        // Callback
        if (remoteLoadEnabled || !pattern.isSelectable()) {
            holder.flRoot.setOnClickListener {
                onItemClick(pattern, holder, it)
            }
        } else {
            holder.flRoot.setClickHandler {
                callback.onSelected(pattern)
            }
        }
    }

    private fun onItemClick(pattern: PatternItem, holder: PatternViewHolder, view: View) {
        callback.onSelected(pattern)
        // The position is read from holder.bindingAdapterPosition at click time rather than captured at bind.
        updateSelection(pattern, holder.bindingAdapterPosition)
    }

    companion object {

        /**
         * Hides the selector frame when the Glide listener for a type 5 cell calls it.
         */
        private fun fadeSelectColor(holder: PatternViewHolder, isFirstResource: Boolean) {
            holder.flSelectColor.setGone()
        }
    }

    /**
     * inner, so the Target classes and the adapter share one holder type. The views are read from
     * the binding once, at creation.
     */
    inner class PatternViewHolder(binding: ItemPatternBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val flRoot: FrameLayout = binding.flRoot
        val imageVip: AppCompatImageView = binding.imageVip
        val imageIcon: AppCompatImageView = binding.imageIcon
        val flPattern: FrameLayout = binding.flPattern
        val llDownload: LinearLayout = binding.llDownload
        val imageColor: AppCompatImageView = binding.imageColor
        val progressBar: ContentLoadingProgressBar = binding.progressBar
        val imagePattern: ShapeableImageView = binding.imagePattern
        val flSelectColor: FrameLayout = binding.flSelectColor
        val imageDownload: AppCompatImageView = binding.imageDownload
        /**
         * Set only while a Coil request from the latest bind may still be running; cleared by
         * bindPattern and unbindHolder.
         */
        var imageRequest: Disposable? = null
    }
}
