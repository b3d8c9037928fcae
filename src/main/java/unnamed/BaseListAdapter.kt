package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** Base of the list adapters: one list of items of any type, shown through the subclass's holders. */
abstract class BaseListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items: MutableList<Any> = ArrayList()
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun getItems(): MutableList<Any> = items

    /** Shows the given items in place of the current ones. */
    open fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
