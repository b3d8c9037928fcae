package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The text pages' colour swatches. A tap selects the swatch, hands it to [onColorPicked] with its
 * position and asks [onScrollTo] to bring it into view.
 */
class ColorPickerAdapter(
    private val context: Context,
    private val onColorPicked: (TextStyleColor, Int) -> Unit,
    private val onScrollTo: (Int) -> Unit,
) : RecyclerView.Adapter<ColorPickerAdapter.Holder>() {

    private val colors = mutableListOf<TextStyleColor>()
    private var selected: String? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setColors(list: List<TextStyleColor>) {
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    /** Marks the swatch of this colour (case-insensitive); null clears the mark. */
    fun selectColor(color: String?) {
        selected = color
        notifyDataSetChanged()
    }

    /** A colour from the picker: added after the swatches unless it is there, and selected. */
    fun addCustomColor(color: String) {
        if (colors.none { it.color.equals(color, true) }) colors.add(TextStyleColor(color))
        selectColor(color)
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (36 * context.resources.displayMetrics.density).toInt()
        return Holder(View(context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = colors[position]
        val isSelected = item.color.equals(selected, true)
        holder.itemView.background = GradientDrawable().apply {
            setColor(item.colorInt)
            // The "pick colour" swatch (kind 1) has a dashed ring.
            setStroke(if (isSelected) 6 else 2, if (isSelected) Color.BLUE else Color.GRAY, if (item.type == 1) 6f else 0f, 4f)
        }
        holder.itemView.isSelected = isSelected
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectColor(colors[index].color)
            onColorPicked(colors[index], index)
            onScrollTo(index)
        }
    }
}
