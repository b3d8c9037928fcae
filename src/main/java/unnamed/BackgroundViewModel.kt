/*
 * Builds, on a background dispatcher, one flat list for display: a featured title and the featured
 * templates first, then every template under a text header for each number read from its name. The
 * list and the header positions are posted together through categories. selectedCategory is only
 * stored and read back here and plays no part in loading.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class BackgroundViewModel(
        application: Application
) : BaseViewModel2(application) {
    val categories = LiveDataObservable<Pair<List<Any>, List<Int>>>()
    private var selectedCategory: CollageTemplate? = null

    init {
        loadCategories()
    }

    fun getSelectedCategory(): CollageTemplate? = selectedCategory

    fun setSelectedCategory(category: CollageTemplate?) {
        this.selectedCategory = category
    }

    fun loadCategories() {
        viewModelScope.launch(Dispatchers.Default) {
            val items: MutableList<Any> = arrayListOf()
            val headerIndexes: MutableList<Int> = ArrayList()
            val favoriteItems: MutableList<Any> = arrayListOf()
            val title = getApplication<Application>().getString(R.string.title_featured)
            favoriteItems.add(title)

            var headerLastType = -1
            TemplateLoader.loadTemplates(getApplication(), 20).forEach {
                val number = NumberUtils.extractDigits(it.getName()).toInt()
                val item = CollageTemplate(it.getName(), number)

                if (it.isFeatured()) favoriteItems.add(item)

                // A header is added only when the number changes from the previous template, so
                // templates with the same number must arrive next to each other; a repeated number
                // that is not adjacent gets a second header.
                if (headerLastType != number) {
                    headerIndexes.add(items.size)
                    headerLastType = number
                    val desc = String.format(Locale.getDefault(), "%d %s", number, getApplication<Application>().getString(R.string.text_grids))
                    items.add(desc)
                }
                items.add(item)
            }

            // Prepending the featured block moves every grouped row down by favoriteItems.size,
            // title included, so each header index is shifted by that amount. For example, with a
            // title and two featured templates, a header at 0 ends up at 3. The featured title's
            // own position is not added to the header indexes.
            items.addAll(0, favoriteItems)
            categories.postValue(Pair(items, headerIndexes.map { it + favoriteItems.size }.toList()))
        }
    }
}
