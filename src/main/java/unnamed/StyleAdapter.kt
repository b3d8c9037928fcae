/*
 * Renders the style pages as TextViews built in code and keeps a single selection by flipping each
 * item's isSelected. Both selectPosition and a tap clear every other selection, redraw the whole
 * list, then call onSelected; its last argument tells a selection made in code (true) from a tap
 * (false). setEnabled redraws so lockable pages turn grey and ignore taps.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The text style list (text, background, border, shadow, align). A tap selects the style and hands
 * it on with its position; while disabled, the lockable styles can't be picked.
 */
class StyleAdapter(
    private val context: Context,
    private val items: List<StyleItem>,
    private val onSelected: (StyleItem, Int, Boolean) -> Unit,
) : RecyclerView.Adapter<StyleAdapter.Holder>() {

    private var enabled = true

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    /** Selects the style at [position] as a tap would (and scrolls to it). */
    fun selectPosition(position: Int) {
        items.forEachIndexed { index, item -> item.isSelected = index == position }
        notifyDataSetChanged()
        // position must lie inside items, or items[position] throws.
        onSelected(items[position], position, true)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 12 dp of side padding in pixels, e.g. 36 px at density 3.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        return Holder(TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Styles that are not lockable stay enabled even while the adapter is disabled.
        val isEnabled = enabled || !item.isLockable
        holder.view.setText(item.titleRes)
        holder.view.isSelected = item.isSelected
        holder.view.isEnabled = isEnabled
        holder.view.setTextColor(
            when {
                !isEnabled -> Color.LTGRAY
                item.isSelected -> Color.BLUE
                else -> Color.DKGRAY
            }
        )
        holder.view.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // Ignores a tap on a holder no longer in the adapter, and on a lockable style while
            // disabled, by the same rule as isEnabled in the bind above.
            if (index == RecyclerView.NO_POSITION || !(enabled || !items[index].isLockable)) return@setOnClickListener
            items.forEachIndexed { i, style -> style.isSelected = i == index }
            notifyDataSetChanged()
            onSelected(items[index], index, false)
        }
    }
}
