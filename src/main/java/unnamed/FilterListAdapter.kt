/*
 * Drives a RecyclerView whose rows mix filter categories with the filters of at most one expanded
 * category, all kept in the single items list. expandCategory first calls collapseFilters, which
 * removes every filter, and then inserts the chosen category's filters right after its row. The
 * two inner view holders read the shared selection fields while binding and change them on click
 * before calling the constructor callbacks. setCategories has to fill items before selectFilter or
 * any click can find a row.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.R
import com.vn.ralralor.entities.Filter
import com.vn.ralralor.entities.FilterCategory

class FilterListAdapter(
    private val context: Context,
    thumbnailBitmap: Bitmap?,
    private val onCategoryClicked: (FilterCategory, Int, FilterListAdapter) -> Unit,
    private val onFilterClicked: (Filter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var thumbnailBitmap: Bitmap? = thumbnailBitmap
        private set
    /**
     * Holds FilterCategory and Filter objects together, and the open category's filters follow
     * directly after it.
     */
    val items = mutableListOf<Any>()
    var selectedCategory: FilterCategory? = null
    var selectedFilter: Filter? = null
    var selectedBitmap: Bitmap? = null
        private set
    var imagePath = "file:///android_asset/thumb_filter.jpg"
        private set

    /**
     * Returns early when no category is selected. When a filter is selected, only the category row
     * is redrawn, and only if that category contains the filter. With no selected filter the whole
     * list is redrawn.
     */
    private fun updateSelection() {
        val category = selectedCategory ?: return
        val categoryIndex = items.indexOf(category)
        if (categoryIndex != -1) {
            selectedFilter?.let { filter ->
                if (category.items?.contains(filter) == true) {
                    notifyItemChanged(categoryIndex)
                }
            } ?: notifyDataSetChanged()
        }
    }

    fun selectFilter(filter: Filter?, bitmap: Bitmap?, imagePath: String, callback: (Int) -> Unit) {
        this.imagePath = imagePath
        selectedBitmap = bitmap
        val filterCategories = items.filterIsInstance<FilterCategory>()

        // First category holding a filter with the same id as the given one
        val categoryContainsFilter = filterCategories.find {
            (filter?.id ?: "").equals(it.items?.map { justItem -> justItem.id }?.lastOrNull{
                filter?.id == it
            })
        }

        // When no category holds the filter, the first category opens and the filter selection is
        // cleared, so the callback reports that category's row.
        if (categoryContainsFilter == null) {
            filterCategories.firstOrNull()?.let {
                selectedCategory = it
                expandCategory(it)
                selectedFilter = null
            }
        } else {
            selectedCategory = categoryContainsFilter
            expandCategory(categoryContainsFilter)
            selectedFilter = filter
        }

        // Runs after expansion, so the reported position is the filter's row inside the opened
        // category, or the category's own row when no filter is selected.
        selectedFilter?.let {
            callback(items.indexOf(it))
        } ?: selectedCategory?.let {
            callback(items.indexOf(it))
        }

        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView = view.findViewById<ImageView>(R.id.imvCategory)
        private val titleView = view.findViewById<TextView>(R.id.tvCategory)

        fun bind(category: FilterCategory, position: Int) {
            // A category with no thumbnail of its own falls back to the selected filter's
            // thumbnail, then the last selected bitmap, then the bitmap given to the constructor.
            if (!category.thumbnail.isNullOrEmpty()) {
                Glide.with(context).load(Uri.parse(category.thumbnail)).into(imageView)
            } else {
                Glide.with(context).load(selectedFilter?.thumbnail ?: selectedBitmap ?: thumbnailBitmap).into(imageView)
            }

            titleView.text = category.category
            val selectedFilter = selectedFilter
            // The first row is highlighted when it is the selected category or no filter is
            // chosen. Other rows are highlighted only when they contain the selected filter.
            titleView.isSelected = if (position == 0) {
                selectedCategory == category || selectedFilter == null
            } else {
                selectedFilter != null && category.items?.indexOf(selectedFilter ?: return) != -1
            }

            itemView.setOnClickListener { view ->
                updateSelection()

                // Clicking the open category closes it and clears selectedCategory. Clicking any
                // other category opens it, and expandCategory collapses the previous one.
                if (selectedCategory != category) {
                    selectedCategory = category
                    expandCategory(category)
                } else if(selectedCategory == category) {
                    selectedCategory = null
                    collapseFilters()
                }

                // Read after the expand or collapse, so this is the category's current row.
                // Clicking the first category also drops the filter selection.
                val index = items.indexOf(category)
                if (index == 0) {
                    this@FilterListAdapter.selectedFilter = null
                }

                updateSelection()
                onCategoryClicked(category, index, this@FilterListAdapter)
            }
        }
    }

    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(filter: Filter) {
            val imageView = itemView.findViewById<ImageView>(R.id.imvFilter)
            Glide.with(context)
                .load(filter.thumbnail)
                .into(imageView)

            itemView.findViewById<TextView>(R.id.tvFilter).text = filter.name
            // Only the row of the selected filter shows the check mark.
            itemView.findViewById<View>(R.id.imvSelected).visibility = if (selectedFilter == filter) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                if (selectedFilter != filter) {
                    // Computed before selectedFilter changes. previousIndex is the old filter's
                    // row if it is shown, or -1. parentCategory is the first category holding a
                    // filter with the old filter's id, and categoryIndex falls back to 0.
                    val previousIndex = items.indexOfLast { it == selectedFilter }

                    val parentCategory = items.firstOrNull { item ->
                        item is FilterCategory &&
                                item.items?.map { it.id }?.lastOrNull { id -> selectedFilter?.id == id } != null
                    }

                    val categoryIndex = if (parentCategory != null) {
                        items.indexOfLast { it == parentCategory }
                    } else 0

                    selectedFilter = filter
                    notifyItemChanged(this.bindingAdapterPosition)
                    // If the old filter's row is visible it is redrawn. Otherwise the category
                    // that held it is redrawn so its highlight clears.
                    if (previousIndex != -1) {
                        notifyItemChanged(previousIndex)
                    } else {
                        notifyItemChanged(categoryIndex)
                        updateSelection()
                    }
                    onFilterClicked(filter)
                } else if (TextUtils.equals(imagePath, "file:///android_asset/thumb_filter.jpg")) {
                    onFilterClicked(filter)
                }
            }
        }
    }

    fun expandCategory(category: FilterCategory) {
        collapseFilters()
        // For example, a category at row 2 with three filters puts them at rows 3 to 5. A category
        // that is not in items gives index -1, so its filters go at row 0.
        val startPosition = items.indexOf(category) + 1
        category.items?.let { filters ->
            items.addAll(startPosition, filters)
            notifyItemRangeInserted(startPosition, filters.size)
        }
    }

    fun setCategories(categories: List<FilterCategory>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    /**
     * Removes every Filter row and redraws the whole list, leaving only categories.
     */
    fun collapseFilters() {
        val indicesToRemove = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is Filter) {
                indicesToRemove.add(index)
            }
        }
        items.removeAll { it is Filter }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Filters use type 1111 and every other item uses 2222. onCreateViewHolder inflates the filter
     * layout for 1111 and the category layout for any other type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Filter -> 1111
            else -> 2222
        }
    }

    /**
     * A row whose item does not match the holder's kind is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                if (items[position] is FilterCategory) {
                    val category = items[position] as FilterCategory
                    holder.bind(category, position)
                }
            }
            is FilterViewHolder -> {
                if (items[position] is Filter) {
                    val filter = items[position] as Filter
                    holder.bind(filter)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1111) {
            val view = inflater.inflate(R.layout.item_filter, parent, false)
            FilterViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_filter_category, parent, false)
            CategoryViewHolder(view)
        }
    }

    companion object
}
