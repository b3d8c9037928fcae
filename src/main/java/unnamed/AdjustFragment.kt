/*
 * Shows an image-adjustment panel with one intensity seek bar and eight buttons. Each button
 * selects a matching adjuster from the current FilterInputSource. applyAdjuster copies that
 * adjuster's progress and display value into the seek bar and label, and shows the reset button
 * only when the value is not at its default. Seek bar moves write progress back into the adjuster.
 * The update listener fires only when a drag ends or after a reset. Every view is looked up
 * through requireView, so any call that reaches applyAdjuster must come after onCreateView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvetor.flowerframe.R
import com.vn.ralralor.entities.FilterInputSource

class AdjustFragment : Fragment() {
    /**
     * The adjuster currently shown; it is null until the first button click, which is why the
     * listeners use safe calls.
     */
    private var adjuster: FilterAdjuster? = null
    /**
     * Starts as a default source so the buttons work before setFilterInputSource is ever called.
     */
    private var filterInputSource = FilterInputSource()
    /**
     * Called on drag release and reset only, not on every progress step or when switching
     * adjusters.
     */
    private var adjustUpdateListener: AdjustUpdateListener? = null
    /**
     * Each view getter calls requireView() on every use, so use must come after onCreateView;
     * the view is looked up in the current view each time.
     */
    private val intensitySeekBar get() = requireView().findViewById<SeekBar>(R.id.intensity)
    private val brightnessButton get() = requireView().findViewById<View>(R.id.btnBrightness)
    private val contrastButton get() = requireView().findViewById<View>(R.id.btnContrast)
    private val exposureButton get() = requireView().findViewById<View>(R.id.btnExposure)
    private val hueButton get() = requireView().findViewById<View>(R.id.btnHue)
    private val resetButton get() = requireView().findViewById<ImageView>(R.id.btnReset)
    private val saturationButton get() = requireView().findViewById<View>(R.id.btnSaturation)
    private val sharpnessButton get() = requireView().findViewById<View>(R.id.btnSharpness)
    private val vignetteButton get() = requireView().findViewById<View>(R.id.btnVignette)
    private val intensityValue get() = requireView().findViewById<TextView>(R.id.tvIntensityValue)
    private val whiteBalanceButton get() = requireView().findViewById<View>(R.id.btnWhiteBalance)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        val layoutInflater = LayoutInflater.from(context)
        return layoutInflater.inflate(R.layout.fragment_adjust, container, false)
    }

    /**
     * Throws IllegalStateException if the fragment has no view yet, since every getter below calls
     * requireView.
     */
    fun applyAdjuster(adjuster: FilterAdjuster) {
        this.adjuster = adjuster
        // SeekBar notifies onProgressChanged only when the value actually changes, so the value
        // label is also refreshed here.
        intensitySeekBar.progress = adjuster.progress()
        intensityValue.text = adjuster.displayValue().toString()
        // INVISIBLE keeps the button's space in the layout, so showing or hiding it does not move
        // the other views.
        resetButton.visibility = if (adjuster.isDefault()) View.INVISIBLE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intensitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This also runs when applyAdjuster sets progress from code (fromUser is not
                // checked), so the adjuster receives its own progress value back.
                adjuster?.setProgress(progress)
                adjuster?.let {
                    intensityValue.text = it.displayValue().toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The reset button is refreshed only here, so it can stay out of date while the
                // thumb is still being dragged.
                resetButton.visibility = if (adjuster?.isDefault() == true) View.INVISIBLE else View.VISIBLE
                // The listener fires once per drag rather than once per step, which keeps
                // downstream re-rendering to drag release.
                adjustUpdateListener?.onAdjustUpdated()
            }
        })
        resetButton.setOnClickListener { adjuster?.run {
            reset()
            // Updates the seek bar and label to show the value after the reset.
            applyAdjuster(this)
            resetButton.visibility = if (isDefault()) View.INVISIBLE else View.VISIBLE

            adjustUpdateListener?.onAdjustUpdated()
        } }
        brightnessButton.setOnClickListener{
            highlightSelected(it)
            applyAdjuster(filterInputSource.getBrightnessAdjuster())}
        contrastButton.setOnClickListener {
            highlightSelected(it)
            applyAdjuster(filterInputSource.getContrastAdjuster())
        }
        saturationButton.setOnClickListener{
            highlightSelected(it)
            applyAdjuster(filterInputSource.getSaturationAdjuster())
        }
        sharpnessButton.setOnClickListener{
            highlightSelected(it)
            applyAdjuster(filterInputSource.getSharpnessAdjuster())
        }
        vignetteButton.setOnClickListener{
            highlightSelected(it);
            applyAdjuster(filterInputSource.getVignetteAdjuster())
        }
        hueButton.setOnClickListener{
            highlightSelected(it)
            applyAdjuster(filterInputSource.getHueAdjuster())
        }
        exposureButton.setOnClickListener{
            highlightSelected(it)
            applyAdjuster(filterInputSource.getExposureAdjuster())
        }
        whiteBalanceButton.setOnClickListener {
            highlightSelected(it)
            applyAdjuster(filterInputSource.getWhiteBalanceAdjuster())
        }

        // Runs inside onViewCreated, so the view exists; this sets the initial adjuster to
        // brightness and highlights its button.
        brightnessButton.performClick()

    }

    /**
     * All eight buttons are dimmed to 0.3 alpha, then the passed view is restored to full opacity;
     * this works for any view, even one outside the set.
     */
    fun highlightSelected(view: View) {
        brightnessButton.alpha = 0.3f
        contrastButton.alpha = 0.3f
        saturationButton.alpha = 0.3f
        sharpnessButton.alpha = 0.3f
        vignetteButton.alpha = 0.3f
        hueButton.alpha = 0.3f
        exposureButton.alpha = 0.3f
        whiteBalanceButton.alpha = 0.3f
        view.alpha = 1f
    }

    /**
     * Keeps the same adjuster kind selected: for example, if a ContrastAdjuster is showing, the
     * new source's contrast adjuster replaces it. If no adjuster has been chosen yet, the source
     * is only stored and the view is not touched.
     */
    fun setFilterInputSource(input: FilterInputSource) {
        this.filterInputSource = input

        if (adjuster is BrightnessAdjuster) {
            applyAdjuster(input.getBrightnessAdjuster())
        } else if (adjuster is ContrastAdjuster) {
            applyAdjuster(input.getContrastAdjuster())
        } else if (adjuster is ExposureAdjuster) {
            applyAdjuster(input.getExposureAdjuster())
        } else if (adjuster is SaturationAdjuster) {
            applyAdjuster(input.getSaturationAdjuster())
        } else if (adjuster is SharpnessAdjuster) {
            applyAdjuster(input.getSharpnessAdjuster())
        } else if (adjuster is VignetteAdjuster) {
            applyAdjuster(input.getVignetteAdjuster())
        } else if (adjuster is WhiteBalanceAdjuster) {
            applyAdjuster(input.getWhiteBalanceAdjuster())
        } else if (adjuster is HueAdjuster) {
            applyAdjuster(input.getHueAdjuster())
        }
    }


    fun setAdjustUpdateListener(onFilterAdjustUpdated: AdjustUpdateListener) {
        this.adjustUpdateListener = onFilterAdjustUpdated
    }

}
