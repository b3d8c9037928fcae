/*
 * A panel of four seek bars (outer, inner, corner, border) that turn a 0–100 progress into a float
 * scaled by a per-type maximum and report user drags to a BorderChangeListener. Each user drag
 * updates that row's label, sends the converted value to the listener, then compares every visible
 * bar with the stored default Border to enable or disable the reset controls.
 * setDefaultBorderReset stores that baseline, and a reset click writes it back through
 * setDefaultBorder. Both conversions read the current maxima, so set them before pushing values
 * in.
 */
package com.dorvetor.flowerframe.ui.customview.collage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.core.view.isVisible

import com.dorvetor.flowerframe.api.model.editor.Border

import unnamed.BorderLibViewBinding
import unnamed.setGone
import unnamed.setVisibleIf

class BorderLibView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Maxima are the values reached at progress 100, for example outerMax 50 with progress 40
     * gives 20. borderMax is the span above borderMin, not the top value.
     */
    var onChangeBorderListener: BorderChangeListener? = null
    var outerMax = 100f
    var innerMax = 100f
    var cornerMax = 100f
    var borderMax = 100f
    var borderMin = 0f

    /**
     * Stays null until setDefaultBorderReset; while null, updateResetState and the reset click do
     * nothing.
     */
    private var defaultBorder: Border? = null

    /**
     * attachToRoot is true, so the inflated rows become children of this LinearLayout.
     */
    private val binding: BorderLibViewBinding =
        BorderLibViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        setOnClickListener { onRootClick(it) }
        binding.seekBarOuter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // SeekBar reports programmatic setProgress calls with fromUser false, so
                // setDefaultBorder never reaches the listener through here.
                if (fromUser) {
                    // The label shows raw progress, not the converted value.
                    binding.tvProgressOuter.text = progress.toString()
                    onChangeBorderListener?.onOuterChanging(progressToValue(SeekType.OUTER, progress))
                    updateResetState()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onChangeBorderListener?.onTrackingChanged(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onChangeBorderListener?.onTrackingChanged(false)
            }
        })

        binding.seekBarInner.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvProgressInner.text = progress.toString()
                    onChangeBorderListener?.onInnerChanging(
                        progressToValue(
                            SeekType.INNER, progress
                        )
                    )
                    updateResetState()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Only the inner bar starts tracking with sync set to true.
                onChangeBorderListener?.onTrackingChanged(true, true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onChangeBorderListener?.onTrackingChanged(false)
            }
        })

        binding.seekBarCorner.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvProgressCorner.text = progress.toString()
                    onChangeBorderListener?.onCornerChanging(
                        progressToValue(
                            SeekType.CORNER, progress
                        )
                    )
                    updateResetState()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onChangeBorderListener?.onTrackingChanged(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onChangeBorderListener?.onTrackingChanged(false)
            }
        })

        binding.seekBarBorder.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvProgressBorder.text = progress.toString()
                    onChangeBorderListener?.onBorderChanging(progressToValue(SeekType.BORDER, progress))
                    updateResetState()
                }
            }

            // The border bar sends no tracking start or stop, only onBorderChanging.
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })


        binding.seekBarOuter.setOnClickListener { onOuterClick(it) }
        binding.seekBarInner.setOnClickListener { onInnerClick(it) }
        binding.seekBarCorner.setOnClickListener { onCornerClick(it) }
        binding.seekBarBorder.setOnClickListener { onBorderClick(it) }
        binding.layoutReset.setOnClickListener { applyDefaultBorderClick(it) }
    }

    /**
     * Converts the border bar's current progress, for example borderMin 2, borderMax 10 and
     * progress 50 give 2 + 5 = 7.
     */
    fun getBorder(): Float {
        return progressToValue(SeekType.BORDER, binding.seekBarBorder.progress)
    }

    /**
     * Inverse of progressToValue, truncated toward zero by toInt, so round trips lose precision:
     * outerMax 30 and value 10 give 33.33, then 33, which maps back to 9.9. Type 2 falls into the
     * else branch as corner. A zero maximum gives a non-finite float, which toInt turns into
     * Int.MAX_VALUE for Infinity or 0 for NaN.
     */
    private fun valueToProgress(type: Int, border: Float): Int {
        val value: Float = when (type) {
            0 -> border * 100 / outerMax
            1 -> border * 100 / innerMax
            // Border subtracts borderMin first: borderMin 2, borderMax 10 and value 7 give 50.
            3 -> (border - borderMin) * 100 / borderMax
            else -> border * 100 / cornerMax
        }
        return value.toInt()
    }

    /**
     * Any type other than OUTER, INNER or BORDER is scaled by cornerMax.
     */
    private fun progressToValue(type: Int, progress: Int): Float {
        return when (type) {
            SeekType.OUTER -> {
                return progress * outerMax / 100
            }

            SeekType.INNER -> {
                return progress * innerMax / 100
            }

            SeekType.BORDER -> {
                return borderMin + (progress * borderMax / 100)
            }

            else -> {
                progress * cornerMax / 100
            }
        }
    }

    /**
     * Writes the baseline back into the bars, so the following updateResetState finds no
     * difference and disables reset, then hands the whole Border to the listener. setDefaultBorder
     * takes inner before outer.
     */
    private fun applyDefaultBorderClick(view: View) {
        defaultBorder?.let {
            setDefaultBorder(it.inner, it.outer, it.corner, it.border)
            updateResetState()
            onChangeBorderListener?.onBorderApplied(it)
        }
    }

    // Click handlers intentionally do nothing.
    private fun onRootClick(view: View) {
    }

    private fun onBorderClick(view: View) {
    }

    private fun onCornerClick(view: View) {
    }

    private fun onInnerClick(view: View) {
    }

    private fun onOuterClick(view: View) {
    }

    /**
     * Compares in progress units, so a default that truncates to the bar's current progress counts
     * as unchanged. Hidden rows are skipped, so an edited bar that was later hidden cannot keep
     * reset enabled.
     */
    private fun updateResetState() {
        defaultBorder?.let {
            val changeOuter =
                binding.seekBarOuter.isVisible && binding.seekBarOuter.progress != valueToProgress(SeekType.OUTER, it.outer)
            val changeInner =
                binding.seekBarInner.isVisible && binding.seekBarInner.progress != valueToProgress(SeekType.INNER, it.inner)
            val changeCorner =
                binding.seekBarCorner.isVisible && binding.seekBarCorner.progress != valueToProgress(SeekType.CORNER, it.corner)
            val changeBorder =
                binding.seekBarBorder.isVisible && binding.seekBarBorder.progress != valueToProgress(SeekType.BORDER, it.border)
            val isChanged = changeOuter || changeInner || changeCorner || changeBorder
            binding.imageReset.isEnabled = isChanged
            binding.tvReset.isEnabled = isChanged
            invalidate()
        }
    }

    /**
     * With borderMode, only the border row receives true. Otherwise outer receives true, and inner
     * and corner receive true only with cornerMode; with both flags false only the outer row does.
     */
    fun showSeekPanels(borderMode: Boolean, cornerMode: Boolean) {
        binding.imageBorder.setVisibleIf(borderMode)
        binding.seekBarBorder.setVisibleIf(borderMode)
        binding.tvProgressBorder.setVisibleIf(borderMode)

        if (cornerMode) {
            binding.imageOuter.setVisibleIf(!borderMode)
            binding.seekBarOuter.setVisibleIf(!borderMode)
            binding.tvProgressOuter.setVisibleIf(!borderMode)

            binding.imageInner.setVisibleIf(!borderMode)
            binding.seekBarInner.setVisibleIf(!borderMode)
            binding.tvProgressInner.setVisibleIf(!borderMode)
        } else {
            binding.imageOuter.setVisibleIf(!borderMode)
            binding.seekBarOuter.setVisibleIf(!borderMode)
            binding.tvProgressOuter.setVisibleIf(!borderMode)

            binding.imageInner.setGone()
            binding.seekBarInner.setGone()
            binding.tvProgressInner.setGone()
        }

        if (borderMode) {
            binding.imageCorner.setGone()
            binding.seekBarCorner.setGone()
            binding.tvProgressCorner.setGone()
        } else {
            binding.imageCorner.setVisibleIf(cornerMode)
            binding.seekBarCorner.setVisibleIf(cornerMode)
            binding.tvProgressCorner.setVisibleIf(cornerMode)
        }

        // Visibility feeds the reset comparison, so it is recomputed after every layout change.
        updateResetState()
    }

    /**
     * Sets progress without notifying the listener, and labels read the progress the bar actually
     * took. It neither stores the baseline nor refreshes the reset state, which its callers do
     * themselves.
     */
    fun setDefaultBorder(
        inner: Float = 0f, outer: Float = 0f, corner: Float = 0f, border: Float = 0f
    ) {
        binding.seekBarOuter.progress = valueToProgress(SeekType.OUTER, outer)
        binding.seekBarInner.progress = valueToProgress(SeekType.INNER, inner)
        binding.seekBarCorner.progress = valueToProgress(SeekType.CORNER, corner)
        binding.seekBarBorder.progress = valueToProgress(SeekType.BORDER, border)

        binding.tvProgressOuter.text = binding.seekBarOuter.progress.toString()
        binding.tvProgressInner.text = binding.seekBarInner.progress.toString()
        binding.tvProgressCorner.text = binding.seekBarCorner.progress.toString()
        binding.tvProgressBorder.text = binding.seekBarBorder.progress.toString()
        invalidate()
    }

    /**
     * Only records the baseline and refreshes the reset controls; the bars keep their current
     * positions.
     */
    fun setDefaultBorderReset(border: Border) {
        defaultBorder = border
        updateResetState()
    }

    /**
     * The Changing callbacks carry converted values during user drags, onTrackingChanged brackets
     * drags on outer, inner and corner, and onBorderApplied fires after a reset click.
     */
    interface BorderChangeListener {

        fun onOuterChanging(value: Float)

        fun onInnerChanging(value: Float)

        fun onBorderChanging(value: Float)

        fun onCornerChanging(value: Float)

        fun onTrackingChanged(tracking: Boolean, sync: Boolean = false)

        fun onBorderApplied(border: Border)
    }

}

/**
 * BORDER is 3 and CORNER is 2, which matches the literal branches in valueToProgress; renumbering
 * these would break that match.
 */
internal object SeekType {
    const val OUTER = 0
    const val INNER = 1
    const val BORDER = 3
    const val CORNER = 2
}
