/*
 * Holds rating-bar math in a companion object: it turns a touch x position over one star view into
 * a rating, bounds a rating to the star count, and tells a tap from a drag. computeRating runs its
 * values through the single DecimalFormat from getFormat, so they are rounded to two decimals
 * before being parsed back.
 */
package com.core.baseui.customviews.ratingBar

import android.view.MotionEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.un4

abstract class RatingFormatter {
    companion object RatingMath {
        private var sharedFormat: DecimalFormat? = null

        fun computeRating(partialView: PartialView, ratingStepSize: Float, ratingX: Float): Float {
            val format = getFormat()
            // The ratio is the touch offset across the star's width; for example, a touch 30 px
            // into a 40 px star gives 0.75.
            val ratio = (ratingX - partialView.left) / partialView.width.toFloat()
            val str = format?.format(ratio)
            val parsedRatio = if (str != null) str.toFloat() else 0.0f
            val partNum = un4.c(parsedRatio / ratingStepSize) * ratingStepSize
            // The star's tag must be an Int index, or the cast throws; with tag 3 and partNum 0.5
            // the result is 3 - (1 - 0.5) = 2.5.
            val s = format!!.format(
                partialView.tag as Int - (1 - partNum)
            )
            return s.toFloat()
        }

        fun getFormat(): DecimalFormat? {
            if (sharedFormat == null) {
                // Fixed English symbols with '.' as separator let toFloat parse the formatted
                // output whatever the device locale.
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = '.'
                sharedFormat = DecimalFormat("#.##", symbols)
            }
            return sharedFormat
        }

        /**
         * Out-of-range ratings are pulled into 0..maxNumberOfStars first; with 5 stars, 7 becomes
         * 5 and -1 becomes 0.
         */
        fun clampToStep(rating: Float, maxNumberOfStars: Int, ratingStepSize: Float): Float {
            var rating = rating
            if (rating < 0) rating = 0.0f
            if (rating > maxNumberOfStars) rating = maxNumberOfStars.toFloat()
            return if (rating % ratingStepSize == 0.0f) rating
            else ratingStepSize
        }

        /**
         * True only when the press lasted at most 200 ms and the pointer ended within 5 px of dx
         * and dy on each axis.
         */
        fun isClick(dx: Float, dy: Float, event: MotionEvent): Boolean {
            return if (event.eventTime - event.downTime > 200) false else Math.abs(
                dx - event.x
            ) <= 5.0 && Math.abs(dy - event.y) <= 5.0
        }
    }
}
