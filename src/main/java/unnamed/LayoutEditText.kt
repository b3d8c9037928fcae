package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The text editor's input: it also gives its text as laid out, one line per displayed line. */
class LayoutEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** The text with a line break wherever the view wraps it (the plain text before layout). */
    fun getLayoutText(): String {
        val text = text?.toString().orEmpty()
        val layout = layout ?: return text
        return (0 until layout.lineCount).joinToString("\n") {
            text.substring(layout.getLineStart(it), layout.getLineEnd(it)).trimEnd('\n')
        }
    }
}
