/*
 * Shows a mixed list in a RecyclerView. submitItems copies the items in and redraws the list.
 * getItemViewType splits the items into VipModel rows and header rows, and onCreateViewHolder and
 * onBindViewHolder create and fill the two holder kinds. Header rows take no data.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.vip.VipModel

/** The paywall's list: a header row for any item that is not a [VipModel], then one row per benefit. */
class VipAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are allowed; null is not a VipModel, so it shows as a header.
     */
    private val items = mutableListOf<Any?>()

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)

    class VipHolder(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitItems(list: List<Any?>) {
        // Copying into a private list means later changes to the caller's list stay unseen until
        // the next submit. notifyDataSetChanged then rebinds every row.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Example: a title string followed by two VipModel items gives view types 0, 1 and 1.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is VipModel) TYPE_VIP else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_VIP) VipHolder(ItemVipBinding.inflate(inflater, parent, false))
        else HeaderHolder(inflater.inflate(R.layout.item_vip_header, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Both checks guard the casts, so a header row falls through and keeps its layout's own
        // content.
        if (holder is VipHolder && item is VipModel) {
            holder.binding.imageVip.setImageResource(item.vipRes)
            holder.binding.tvVip.text = item.title
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_VIP = 1
    }
}
