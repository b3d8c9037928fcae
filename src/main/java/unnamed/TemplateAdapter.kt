/*
 * Holds a mixed list of headers and templates, which setItems replaces wholesale before a full
 * redraw. getItemViewType sorts each entry by its runtime type. onCreateViewHolder builds a bare
 * TextView or ImageView in code for that type. onBindViewHolder fills it with header text, or with
 * a thumbnail decoded from the assets under the template's name and a click that reports the
 * template.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The shop's template grid: a String item is a group header (view type 1, a whole row), a
 * [CollageTemplate] a tile showing its thumbnail; a tap on a tile hands it to [onClick].
 */
class TemplateAdapter(
    private val context: Context,
    private val onClick: (CollageTemplate) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries of any type; anything but a CollageTemplate, null included, is drawn as a header.
     */
    private val items = ArrayList<Any?>()

    fun setItems(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is CollageTemplate) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Tile height is a fifth of the screen width, e.g. a 1080 px wide screen gives 216 px
        // tiles.
        val size = parent.resources.displayMetrics.widthPixels / 5
        val view = if (viewType == 1) {
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(24, 24, 24, 8)
            }
        } else {
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setPadding(8, 8, 8, 8)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (item is CollageTemplate && view is ImageView) {
            // A missing or unreadable asset is caught by runCatching and clears the image to null
            // instead of failing the bind.
            view.setImageBitmap(runCatching { context.assets.open(item.name).use { BitmapFactory.decodeStream(it) } }.getOrNull())
            view.setOnClickListener { onClick(item) }
        } else if (view is TextView) {
            view.text = item?.toString()
        }
    }
}
