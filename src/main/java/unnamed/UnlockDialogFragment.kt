/*
 * Shows a dialog that previews a downloadable template and turns clicks into download or close
 * callbacks. A caller fills it with bindDownloadData, which loads a background, an optional frame
 * overlay and an optional font image. The caller then pushes button state through
 * setDownloadState, updateDownloadButton and showDownloadProgress. The adWatched and
 * downloadStarted flags decide whether a download click dismisses the dialog and reports an
 * ad-unlocked download, or only requests one. Every view update checks binding, which is null
 * until onCreateView. Both listeners are dropped when the view lifecycle ends.
 */
package unnamed

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName

import kotlin.math.min

class UnlockDialogFragment : Hilt_UnlockDialogFragment() {

    /**
     * Read only by loadPremiumState. It must be assigned before isPremium is first called, or the
     * access throws.
     */
    lateinit var remoteConfigRepository: RemoteConfigRepository
    private fun onCloseClick(view: View?) {
        dismissSafely()
        closeListener?.invoke()
    }

    /**
     * Dismisses the dialog and then notifies the close listener, in the same order as
     * onCloseClick. It is wired to the close button shown in frame mode.
     */
    private fun onCloseClickWithResult(view: View?) {
        dismissSafely()
        closeListener?.invoke()
    }
    /**
     * Stays null until onCreateView inflates it. ThumbnailTarget reads the thumbnail width through
     * this property.
     */
    internal var binding: DialogDownloadBinding? = null
    private var adWatched = false
    private var downloadStarted = false
    private var closeListener: (() -> Unit)? = null
    private var downloadListener: ((adWatched: Boolean, level: Int) -> Unit)? = null
    private var selectedFrameId: String? = null
    private var selectedFontId: String? = null
    private var isVip = false
    private var vipLevel: Int = 0
    /**
     * Evaluated on the first isPremium call. Later calls return the cached value, so remote config
     * changes after that point are not seen.
     */
    private val premiumLazy: Lazy<Boolean> = lazy {
        loadPremiumState()
    }

    /**
     * Re-arms the download button after a non-ad request, so the next click invokes the download
     * listener again.
     */
    fun resetDownloadStarted() {
        downloadStarted = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDownloadBinding.inflate(inflater)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the thumbnail's Glide request when the view is torn down. Any exception is
        // printed and does not propagate.
        try {
            binding?.let { bind ->
                val context = bind.imageThumbnail.context
                val glide = Glide.with(context)
                glide.clear(bind.imageThumbnail)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadPremiumState() =
        remoteConfigRepository.getConfig().isPremium()

    fun isPremium() = premiumLazy.value

    fun showBannerAd(adResource: AdResource) {
        safeLaunch {
            binding?.let { viewBinding ->
                viewBinding.llAdsContainer?.showAd(
                    adResource,
                    AppAdPlaceName.ANCHORED_DOWNLOAD_PREVIEW
                )
            }
        }
    }

    fun showDownloadProgress() {
        safeLaunch {
            binding?.apply {
                buttonDownload.setGone()
                progressBarUnlock.setVisible()
            }
        }
    }

    fun bindDownloadData(downloadData: DownloadData) {
        safeLaunch {
            binding?.apply {
                progressBar.setVisible()
                flError.setGone()
                // Load thumbnail image, showing the error layout if loading fails
                Glide.with(requireContext())
                    .load(downloadData.templateBackgroundUrl)
                    .listener(ImageLoadListener { success ->
                        progressBar.setGone()
                        if (success) {
                            flError.setGone()
                        } else {
                            flError.setVisible()
                        }
                    })
                    .into(imageThumbnail)

                // With an overlay URL, the frame view and its close button replace the plain close
                // button, and the thumbnail is kept but made fully transparent. Without one, alpha
                // 255 restores the thumbnail.
                downloadData.templateOverlayUrl?.let { frameUrl ->
                    Glide.with(requireContext())
                        .load(frameUrl)
                        .into(ThumbnailTarget(this, this@UnlockDialogFragment))
                    imageFrame.setVisible()
                    rivClose.setGone()
                    rivCloseFrame.setVisible()
                    imageThumbnail.imageAlpha = 0
                    // The frame id and the font id both take the template id. applyFrameSelection
                    // matches it against frame ids, and applyFontSelection matches it against font
                    // ids.
                    selectedFrameId = downloadData.templateId
                } ?: run {
                    imageFrame.setGone()
                    rivClose.setVisible()
                    rivCloseFrame.setGone()
                    imageThumbnail.imageAlpha = 255
                    selectedFrameId = null
                }

                // Handle font image
                downloadData.font?.let { fontUrl ->
                    Glide.with(requireContext())
                        .load(fontUrl)
                        .into(imageFont)
                    imageFont.setVisible()
                    imageThumbnail.setGone()
                    // A font image replaces the thumbnail entirely rather than overlaying it.
                    selectedFontId = downloadData.templateId
                } ?: run {
                    imageFont.setGone()
                    imageThumbnail.setVisible()
                    selectedFontId = null
                }

                // Set essential content
                tvContentName.text = downloadData.title

                // Reset states
                adWatched = false
                // A newly bound item starts not watched and not loading. Its first download click
                // therefore calls the listener with false and the current level.
                downloadStarted = false
                this@UnlockDialogFragment.isVip = downloadData.isVip
                vipLevel = downloadData.level

                // Configure download button
                buttonDownload.setDownloadState(false, false, 0, vipLevel, downloadData.isVip) { res ->
                    llDownload.setBackgroundResource(res)
                    buttonDownload.showLoading(false)
                }
            }
        }
    }

    fun setDownloadListener(listener: ((adWatched: Boolean, level: Int) -> Unit)?) {
        downloadListener = listener
    }


    fun setCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    fun updateDownloadButton(
        isEnabled: Boolean,
        loading: Boolean = false
    ) {
        safeLaunch {
            binding?.apply {
                buttonDownload.setVisible()
                progressBarUnlock.setGone()
                buttonDownload.updateState(isEnabled, loading)
            }
        }
    }

    fun setDownloadState(
        isEnabled: Boolean,
        isLoading: Boolean,
        progress: Int
    ) {
        safeLaunch {
            binding?.apply {
                // The enabled flag also sets adWatched. After setDownloadState(true, ...), the
                // next click dismisses the dialog and reports true.
                adWatched = isEnabled
                downloadStarted = isLoading
                buttonDownload.setDownloadState(isEnabled, isLoading, progress, vipLevel, isVip) { res ->
                    llDownload.setBackgroundResource(res)
                }
            }
        }
    }

    /** Sets the VIP level for the dialog. */
    fun setLevelVip(levelVip: Int) {
        vipLevel = levelVip
    }

    fun applyFontSelection(fonts: List<Font>) {
        selectedFontId?.also { fontId ->
            val selectedFont = fonts.firstOrNull { it.id == fontId }
            if (selectedFont != null && selectedFont.isDownloaded) {
                // If the selected font is already downloaded, the button is turned off. Nothing
                // happens when no font is selected or it is missing from the list.
                updateDownloadButton(false)
            }
        }
    }

    fun applyFrameSelection(frames: List<FramesPreview>) {
        selectedFrameId?.also { frameId ->
            val selectedFrame = frames.firstOrNull { it.frameId == frameId }
            // Frames follow the same rule as fonts, using isDownloadedUpToDate instead.
            if (selectedFrame != null && selectedFrame.isDownloadedUpToDate) {
                updateDownloadButton(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the dialog's width to 90% of the screen's shorter side
        setupDialogWindow()

        // Only premium users get the stronger dim behind the dialog.
        if (isPremium())
            requireDialog().apply {
                applyWindowStyle()
            }

        // A tap outside the dialog does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        binding?.let { viewBinding ->
            with(viewBinding) {
                rivClose.setOnClickListener(::onCloseClick)

                rivCloseFrame.setClickHandler { onCloseClickWithResult(it) }

                llDownload.setClickHandler { onDownloadClick(it) }

                // Clearing both listeners when the view is destroyed means callbacks the caller
                // passed in are not invoked afterwards.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        setCloseListener(null)
                        setDownloadListener(null)
                    }
                })
            }
        }
    }

    private fun onDownloadClick(view: View?) {
        // If adWatched is true, the dialog closes and the listener gets true. Otherwise, only the
        // first click sends false and sets downloadStarted. Further clicks are ignored until
        // resetDownloadStarted, setDownloadState with isLoading false, or a new bindDownloadData.
        if (adWatched) {
            dismissSafely()
            downloadListener?.invoke(true, vipLevel)
        } else if (!downloadStarted) {
            downloadStarted = true
            downloadListener?.invoke(false, vipLevel)
        }
    }


    /** The premium form of the dialog dims the screen behind it further. */
    private fun Dialog.applyWindowStyle() {
        window?.setDimAmount(0.8f)
    }

    private fun setupDialogWindow() {
        // The width comes from system display metrics. For example, 1080x2340 gives min 1080 × 0.9
        // = 972 px, and the height wraps the content.
        val width = (min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) * 0.9f).toInt()

        requireDialog().window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setBackgroundDrawableResource(R.drawable.bg_radius_10)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
