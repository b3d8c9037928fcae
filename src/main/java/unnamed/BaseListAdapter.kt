package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** The list adapters' base: the items shown and the inflater for their rows. */
abstract class BaseListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    val items: MutableList<Any> = ArrayList()

    /** Shows the given items in place of the current ones. */
    fun submitItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
