package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Colours a native ad template's box (the call-to-action box, a card): from a colour string such
 * as "#1565C0", or from a colour resource id. A shape background keeps its corners and border and
 * only changes its fill; any other background is replaced by the plain colour.
 */
object LayoutCtaUtils {
    @JvmStatic
    fun setCtaColor(view: View, colorHex: String) {
        view.fillBackground(Color.parseColor(colorHex))
    }

    @JvmStatic
    fun setCtaResource(view: View, colorRes: Int) {
        view.fillBackground(ContextCompat.getColor(view.context, colorRes))
    }

    private fun View.fillBackground(color: Int) {
        val shape = background as? GradientDrawable
        if (shape != null) {
            background = shape.mutate()
            (background as GradientDrawable).setColor(color)
        } else {
            setBackgroundColor(color)
        }
    }
}

// The names the templates call the two by.

fun View.setTypeAndPlaceholder(colorHex: String) = LayoutCtaUtils.setCtaColor(this, colorHex)

fun View.visible(colorHex: String) = LayoutCtaUtils.setCtaColor(this, colorHex)

fun View.setBackgroundTintHex(colorHex: String) = LayoutCtaUtils.setCtaColor(this, colorHex)

fun View.setBackgroundColorHex(colorHex: String) = LayoutCtaUtils.setCtaColor(this, colorHex)

@JvmName("setBackgroundColorOf")
fun View.setBackgroundColor(colorHex: String) = LayoutCtaUtils.setCtaColor(this, colorHex)

fun setBackgroundColor(view: View, colorHex: String) = LayoutCtaUtils.setCtaColor(view, colorHex)

fun View.setTextColor(colorRes: Int) = LayoutCtaUtils.setCtaResource(this, colorRes)

fun View.setRatingBackground(colorRes: Int) = LayoutCtaUtils.setCtaResource(this, colorRes)

fun View.setBackgroundColorRes(colorRes: Int) = LayoutCtaUtils.setCtaResource(this, colorRes)

fun View.setBackgroundTintRes(colorRes: Int) = LayoutCtaUtils.setCtaResource(this, colorRes)

fun setBackgroundColorInt(view: View, colorRes: Int) = LayoutCtaUtils.setCtaResource(view, colorRes)

/**
 * A copy of this drawable with state of its own, for one more view: one drawable set on several
 * views keeps one bounds and callback. A drawable that can't be copied is returned as is.
 */
fun Drawable.copyForView(): Drawable = constantState?.newDrawable()?.mutate() ?: this
