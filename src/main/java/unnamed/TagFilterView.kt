package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A list of tags of which one is checked (the category dialog of DialogFactory). A tap that
 * checks a tag reports its index and text to the listener.
 */
class TagFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    fun interface OnTagCheckListener {
        fun onTagCheck(index: Int, tag: String, isChecked: Boolean)
    }

    private var listener: OnTagCheckListener? = null
    private var silent = false

    fun addTag(tag: String) {
        val index = childCount
        addView(RadioButton(context).apply {
            id = generateViewId()
            text = tag
            setOnCheckedChangeListener { _, isChecked ->
                if (!silent) listener?.onTagCheck(index, tag, isChecked)
            }
        })
    }

    /** Checks the tags at these indices without reporting them; indices outside the list are skipped. */
    fun setCheckTag(indices: IntArray) {
        silent = true
        indices.filter { it in 0 until childCount }.forEach { check(getChildAt(it).id) }
        silent = false
    }

    fun setTagCheckListener(listener: OnTagCheckListener?) {
        this.listener = listener
    }
}
