/*
 * Shows each control as a code-built TextView with its icon above its title. Selection lives in
 * the items' isSelected flags; a tap rewrites them through selectItem, then passes the tapped item
 * to onSelected.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The text editor's control bar: a tap selects the control (its icon shows selected) and hands it on. */
class TextControlAdapter(
    private val context: Context,
    private val items: List<TextControlItem>,
    private val onSelected: (TextControlItem) -> Unit,
) : RecyclerView.Adapter<TextControlAdapter.Holder>() {

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    /** Marks the control with this id as the selected one. */
    fun selectItem(id: Int) {
        /**
         * An id matching no item leaves every control unselected.
         */
        items.forEach { it.isSelected = it.id == id }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 8 dp in pixels, e.g. density 2.75 gives 22 px.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return Holder(TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.setText(item.titleRes)
        // Only the top drawable is set; 0 leaves the other sides empty.
        holder.view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
        holder.view.isSelected = item.isSelected
        holder.view.setOnClickListener {
            // Read at tap time rather than bind time, so a moved row reports its current item;
            // NO_POSITION means the row is leaving the list.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectItem(items[index].id)
            onSelected(items[index])
        }
    }
}
