/*
 * A photo picker screen that shows a list of albums and a four-column grid of the chosen album's
 * photos, and keeps its selection in step with an activity-scoped shared view model. Data from the
 * fragment's own view model fills lists that are handed to the adapters at setup and then changed
 * in place, followed by notify calls. Camera shots, gallery picks and grid taps are turned into
 * file paths and pushed to the shared model, which sends the full selection back through
 * updateSelection. A touch listener on both lists watches each gesture from its down event; once a
 * drag runs over the toolbar or pulls down at the top of the list, it stops list scrolling and
 * reports drag offsets and a direction. The camera flag set in requestCamera is read once by
 * onResume.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.core.gsbaseandroid.ui.view.recylerview.layoutmanager.CustomGridLayoutManager
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.imageerror.ImageError
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.customview.CustomToolbarV2
import com.dorvetor.flowerframe.ui.customview.RecyclerViewImagePicker

class PhotoPickerFragment : Hilt_PhotoPickerFragment<PhotoPickerViewModel, PickerFragmentBinding>() {
    /**
     * Counts move events since the last ACTION_DOWN, cleared by resetScroll. Moves 3 to 10 may
     * start an early drag, and moves after the tenth report drag offsets.
     */
    private var clickCount: Int = 0
    /**
     * Drag state for one gesture: 0 is none, 1 means offsets are being forwarded, and 2 means a
     * direction was sent early. ACTION_UP and ACTION_CANCEL report the direction only when the
     * state is not 2.
     */
    private var scrollState: Int = 0

    private var albumAdapter: AlbumAdapter? = null
    private var sharedViewModel: SharedPickerViewModel? = null
    private var photoAdapter: SelectedImageAdapter? = null

    private var isSub: Boolean = false
    private var cameraLaunched: Boolean = false

    /**
     * These four lists are given to the adapters by reference at setup, so they are cleared and
     * refilled rather than replaced, and each change is followed by a notify call.
     */
    private var albums = mutableListOf<Album>()
    private var photos = mutableListOf<ImageSource>()
    private var selectedPaths = mutableListOf<String>()
    private var imageErrors = mutableListOf<ImageError>()

    /**
     * Caps how many paths updateSelection keeps and how many gallery items one result may add.
     */
    private var maxSelection: Int = 1
    /**
     * A value of 1 lets the external gallery return several images; any other value limits it to
     * one.
     */
    private var selectionMode: Int = 1

    /**
     * Float.MIN_VALUE marks that no Y position has been recorded yet in this gesture. Every move
     * event then overwrites it.
     */
    private var startY: Float = Float.MIN_VALUE
    /**
     * 1 means the finger moved up by more than 10 px, 2 means it moved down by more than 10 px,
     * and 0 is the reset value.
     */
    private var scrollDirection: Int = 1

    private val touchListener = View.OnTouchListener { v, event ->
        handleTouch(v, event)
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. The contract's result intent carries the saved
     * file under "output_path".
     */
    private var imagePickerLauncher = registerForActivityResult(
        TakePhotoContract("com.dorvetor.flowerframe")
    ) {
        handleCameraResult(it)
    }

    private var photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleGalleryResult(it)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PickerFragmentBinding {
        // The binding is inflated without the container, so the root's layout params come from the
        // fragment host.
        val bd = PickerFragmentBinding.inflate(inflater)
        return bd
    }

    override fun getViewModelClass(): Class<PhotoPickerViewModel> = PhotoPickerViewModel::class.java

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // isSub must be read before setupPhotoList, because that method passes it into the photo
        // adapter.
        arguments?.let {
            isSub = it.getBoolean("IS_SUB", false)
        }
        // Adapters are built before any observer is attached, so the first LiveData delivery
        // notifies real adapters. If context is null they stay null and every notify call below is
        // skipped.
        setupAlbumList()
        setupPhotoList()

        viewModel.albumsLiveData.observe(viewLifecycleOwner) {
            updateAlbums(it)
        }
        viewModel.albumImagesLiveData.observe(viewLifecycleOwner) {
            updatePhotos(it)
        }
        viewModel.imageErrorsLiveData.observe(viewLifecycleOwner) {
            updateErrors(it)
        }

        // The shared model is scoped to the activity, so it carries state between this fragment
        // and others in the same activity.
        activity?.let {
            sharedViewModel = ViewModelProvider(it)[SharedPickerViewModel::class.java]
        }
        sharedViewModel?.bottomOffsetLiveData?.observe(viewLifecycleOwner) {
            adjustBottomPadding(it)
        }
        sharedViewModel?.selectedPathsLiveData?.observe(viewLifecycleOwner) {
            updateSelection(it)
        }
        sharedViewModel?.maxSelectionLiveData?.observe(viewLifecycleOwner) {
            setMaxSelection(it)
        }
        sharedViewModel?.touchEventLiveData?.observe(
            viewLifecycleOwner) {
                forwardTouchUp(it)
            }
        sharedViewModel?.collapseLiveData?.observe(viewLifecycleOwner) {
            collapseToolbar(it)
        }
        sharedViewModel?.scrollEventLiveData?.observe(
            viewLifecycleOwner) {
                forwardTouchEvent(it)
            }
        sharedViewModel?.resetToolbarLiveData?.observe(viewLifecycleOwner) {
            hideAlbums(it)
        }
        sharedViewModel?.selectionModeLiveData?.observe(viewLifecycleOwner) {
            setSelectionMode(it)
        }

        sharedViewModel?.scrollToPathLiveData?.observe(viewLifecycleOwner) {
            selectAlbum(it)
        }

        // Both lists share one listener, so the drag counters above belong to whichever list the
        // current gesture started on.
        binding.rvAlbum.setTouchListener(touchListener)
        binding.rvAlbumDetail.setTouchListener(touchListener)

        checkPermission {
            onPermissionResult(it)
        }

        binding.toolbar.setOnToolbarListener(object : CustomToolbarV2.OnToolbarListener() {
            override fun onToggle(isShow: Boolean) {
                // isShow true slides the album list away and hides it; false brings it back.
                if (isShow) {
                    slideOut(binding.rvAlbum)
                } else {
                    slideIn(view = binding.rvAlbum)
                }
            }

            override fun onRightClick(ibRight: View) {
                sharedViewModel?.complete(false)
            }

            override fun onBackClick(ibBack: View) {
                // Returns the resume handler's condition to true, the opposite of what
                // requestCamera sets before leaving for the camera.
                MyApplication.instance.resumeHandler.setShowCondition {
                    true
                }
                sharedViewModel?.navigateBack()
            }
        })
    }

    override fun onPermissionGranted() {
        requestCamera()
    }

    override fun onMediaPermissionGranted() {
        viewModel.loadAlbums()
    }

    companion object {
        fun newInstance(isSub: Boolean): PhotoPickerFragment {
            val fragment = PhotoPickerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_SUB", isSub)
                }
            }
            return fragment
        }
    }

    /**
     * The view starts fully transparent, one full height above its place, then settles over 300
     * ms. Clearing the listener stops a pending HideViewAnimatorListener from a slideOut from
     * hiding the view again.
     */
    private fun slideIn(view: View) {
        view.alpha = 0f
        view.setVisible()
        view.translationY = -view.height.toFloat()
        view.animate()
            .setInterpolator(FastOutSlowInInterpolator())
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .setListener(null)
            .start()
    }

    /**
     * The reverse of slideIn: the view rises by its own height while fading out, and the listener
     * sets it gone when the animation ends.
     */
    private fun slideOut(view: View) {
        view.alpha = 1f
        view.animate()
            .setInterpolator(FastOutSlowInInterpolator())
            .translationY(-view.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .setListener(HideViewAnimatorListener(view))
            .start()
    }

    /**
     * Puts a path at index 1, just after the fixed entry at index 0. An existing copy is moved
     * there, and if several copies exist all are removed first. Example: [placeholder, a, b, c]
     * with path c removes index 3 and inserts at 1, giving [placeholder, c, a, b]; a path already
     * at index 1 leaves the list unchanged.
     */
    private fun addRecentPhoto(path: String) {
        if (photos.size == 1) {
            photos.add(ImageSource(path = path))
            photoAdapter?.notifyItemInserted(photos.size - 1)
        } else {
            val photoResult = photos.filter {
                TextUtils.equals(it.path, path)
            }
            if (photoResult.isEmpty()) {
                photos.add(1, ImageSource(path = path))
                photoAdapter?.notifyItemInserted(1)
            } else if (photoResult.size == 1) {
                val index = photos.indexOf(photoResult[0])
                if (index != 1) {
                    photos.removeAt(index)
                    photoAdapter?.notifyItemRemoved(index)
                    photos.add(1, ImageSource(path = path))
                    photoAdapter?.notifyItemInserted(1)
                }
            } else {
                // This loop runs backwards so removals do not shift the indexes still to be
                // checked.
                for (i in photos.size - 1 downTo 0) {
                    if (TextUtils.equals(photos[i].path, path)) {
                        photos.removeAt(i)
                        photoAdapter?.notifyItemRemoved(i)
                    }
                }
                photos.add(1, ImageSource(path = path))
                photoAdapter?.notifyItemInserted(1)
            }
        }
    }

    /**
     * Any Throwable from the launch, such as no camera activity, ends in a toast, shown only while
     * the fragment is attached.
     */
    private fun requestCamera() {
        try {
            // This is set before launching so the next onResume call skips its file check once.
            cameraLaunched = true
            MyApplication.instance.resumeHandler.setShowCondition {
                false
            }
            imagePickerLauncher.launch(1)
        } catch (e: Throwable) {
            if (context != null) {
                showToast(R.string.txt_no_activity_camera, 5)
            }
        }
    }

    private fun handleGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && context != null) {
            result.data?.clipData?.let {
                // Takes no more items than there are free slots, but at least one. Example: max 5
                // with 3 selected keeps 2 of 10 picks, and with 5 already selected it keeps 1.
                val count: Int = it.itemCount.coerceAtMost(if (maxSelection - selectedPaths.size > 0) maxSelection - selectedPaths.size else 1)
                var hasProblem = false
                val mPhotoPaths = mutableListOf<String>()
                for (i in 0 until count) {
                    // Each URI is resolved through callbacks. submitPaths then gets whatever paths
                    // the list holds after the loop, and any failure raises a single toast.
                    viewModel.getPathFromUri(it.getItemAt(i).uri, { path ->
                        mPhotoPaths.add(path)
                    }, {
                        hasProblem = true
                    })
                }
                if (hasProblem) {
                    showToast(R.string.msg_photo_has_problem, 5)
                }
                // If clipData is null, the single data URI is tried next. If that is also missing,
                // a toast is shown.
                submitPaths(mPhotoPaths)
            } ?: result.data?.data?.let { uri ->
                val mPhotoPaths = mutableListOf<String>()
                viewModel.getPathFromUri(uri, { path ->
                    mPhotoPaths.add(path)
                }, {
                    showToast(R.string.msg_photo_has_problem, 5)
                })
                submitPaths(mPhotoPaths)
            } ?: run {
                showToast(R.string.msg_photo_has_problem, 5)
            }
        }
    }

    private fun handleCameraResult(data: Intent?) {
        // A null intent, as on cancel, is ignored silently. A result without "output_path" shows a
        // toast.
        if (data != null) {
            data.getStringExtra("output_path")?.let {
                scanPhoto(it)
            } ?: run {
                context?.let {
                    showToast(R.string.msg_photo_has_problem, 5)
                }
            }
        }
    }

    private fun updateAlbums(it: List<Album>) {
        albums.clear()
        albums.addAll(it)
        albumAdapter?.notifyDataSetChanged()
    }

    private fun forwardTouchEvent(event: MotionEvent?) = event?.let {
        binding.toolbar.handleScrollEvent(it)
    }

    private fun collapseToolbar(b: Boolean?): Unit {
        binding.toolbar.collapse()
    }

    private fun setSelectionMode(y: Int): Unit {
        selectionMode = y
    }

    /**
     * Scrolls to the row one before the matching photo. Example: a match at index 5 scrolls to 4,
     * while no match gives -1 - 1 = -2, which is clamped to 0. The detail grid is shown only when
     * the toolbar is not already up.
     */
    private fun selectAlbum(path: String): Unit {
        var index = photos.indexOfFirst { image ->
            TextUtils.equals(image.path, path)
        } - 1

        if (index < 0) {
            index = 0
        }
        binding.rvAlbumDetail.scrollToPosition(index)

        if (!binding.toolbar.isUp()) {
            binding.toolbar.setUp(true)
            binding.rvAlbum.setGone()
            binding.rvAlbumDetail.setVisible()
        }
    }

    private fun onPermissionResult(it: Boolean) {
        if (it) {
            onMediaPermissionGranted()
        }
    }

    /**
     * Index 0 always gets an empty ImageSource ahead of the album's images, which addRecentPhoto
     * and selectAlbum rely on.
     */
    private fun updatePhotos(it: AlbumImages.Data) {
        photos.clear()
        photos.add(ImageSource())
        photos.addAll(it.images)
        photoAdapter?.notifyDataSetChanged()
        binding.toolbar.setTextTitle(it.title)
        binding.rvAlbumDetail.smoothScrollToPosition(0)
    }

    private fun updateErrors(list: List<ImageError>?) {
        imageErrors.clear()
        // The list must not be null, because !! throws otherwise.
        imageErrors.addAll(list!!)
        val errorNotContainPaths = selectedPaths.filter {
            !imageErrors.map { error ->
                error.path
            }.contains(it)
        }.toMutableList()
        // Selected paths that appear in the error list are dropped. Example: selected [a, b, c]
        // with errors [b] becomes [a, c]. The grid is refreshed in every case so error markers
        // update.
        if (errorNotContainPaths.size != selectedPaths.size && selectedPaths.size != 0) {
            selectedPaths.clear()
            selectedPaths.addAll(errorNotContainPaths)
        }
        photoAdapter?.notifyDataSetChanged()
    }

    private fun adjustBottomPadding(height: Int): Unit {
        // Uses the larger of the two list heights minus the given height for both lists. Example:
        // heights 1000 and 1200 with 300 give 900. The result is negative when the given height
        // exceeds both.
        val padding = (binding.rvAlbum.height - height).coerceAtLeast(
            binding.rvAlbumDetail.height - height
        )
        binding.rvAlbum.setPadding(0, 0, 0, padding)
        binding.rvAlbumDetail.setPadding(0, 0, 0, padding)
    }

    /**
     * Finds paths whose state changed: ones added, ones removed, and ones whose number of copies
     * differs. Example: old [a, b] and new [b, c] give [c, a], while old [a, a] and new [a] give
     * [a]. The new list is stored cut to maxSelection before selectPath is called for each changed
     * path.
     */
    private fun updateSelection(selectedPaths: List<String>) {
        val differentPaths = mutableListOf<String>()

        val removedPaths = this.selectedPaths.filter {
            !selectedPaths.contains(it)
        }
        val addedPaths = selectedPaths.filter {
            !this.selectedPaths.contains(it)
        }
        val updatedPaths = mutableListOf<String>().apply {
            addAll(addedPaths)
            addAll(removedPaths)
        }

        val cp1 = this.selectedPaths.filter {
            selectedPaths.contains(it)
        }

        cp1.forEach {
            val oldPathCount = this.selectedPaths.filter { path ->
                TextUtils.equals(path, it)
            }.size
            val newPathCount = selectedPaths.filter { path ->
                TextUtils.equals(path, it)
            }.size
            if (oldPathCount != newPathCount) {
                differentPaths.add(it)
            }
        }

        updatedPaths.addAll(differentPaths)

        // subList is a view of the incoming list, and addAll below copies its elements into
        // this.selectedPaths.
        val realSelectedPaths = if (selectedPaths.size > maxSelection) {
            selectedPaths.subList(0, maxSelection)
        } else {
            selectedPaths
        }

        this.selectedPaths.clear()
        this.selectedPaths.addAll(realSelectedPaths)

        updatedPaths.forEach {
            photoAdapter?.selectPath(it)
        }
    }

    private fun setMaxSelection(maxSelection: Int) {
        this.maxSelection = maxSelection
    }

    private fun forwardTouchUp(event: MotionEvent?) = event?.let {
        binding.toolbar.handleTouchEvent(it)
    }

    private fun hideAlbums(it: Boolean?) {
        binding.toolbar.collapse()
    }

    // After a few move events, a drag over the toolbar or a pull down at the top of the list
    // stops the list and is passed on to the shared view model as a toolbar drag
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // The casts throw unless the view is a RecyclerViewImagePicker with a
        // CustomGridLayoutManager, as both lists are set up here.
        val recyclerView = view as RecyclerViewImagePicker
        val layoutManager = recyclerView.layoutManager as CustomGridLayoutManager
        val minScroll = 10
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> resetScroll()
            MotionEvent.ACTION_UP -> {
                if (scrollState != 2) {
                    sharedViewModel?.updateDragDirection(scrollDirection)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (scrollState != 2) {
                    sharedViewModel?.updateDragDirection(scrollDirection)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (++clickCount > 10) {
                    if (startY == Float.MIN_VALUE) {
                        startY = event.rawY
                    }

                    val location = IntArray(2)
                    binding.toolbar.getLocationOnScreen(location)
                    // This is true when the finger is above the toolbar's bottom edge on screen.
                    if (event.rawY.toInt() <= location[1] + binding.toolbar.height) {
                        scrollState = 1
                    }
                    // The first item is fully visible and the finger moved down since the last
                    // move, because startY minus rawY is negative.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && (startY - event.rawY).toInt() < 0) {
                        scrollState = 1
                    }

                    if (scrollState == 1) {
                        recyclerView.setCanScroll(false)
                        recyclerView.stopScroll()
                        layoutManager.setScrollEnabled(false)

                        // startY is reset on every move, so this is the change since the previous
                        // move event. Example: 500 to 530 gives -30, which sets direction 2, while
                        // a change of 5 keeps the old direction.
                        val scrollDiff = (startY - event.rawY).toInt()

                        scrollDirection = when {
                            scrollDiff > minScroll -> 1
                            scrollDiff >= -minScroll -> scrollDirection
                            else -> 2
                        }
                        sharedViewModel?.updateDragOffset(scrollDiff)
                    }
                } else if (clickCount > 2) {
                    val location = IntArray(2)
                    binding.toolbar.getLocationOnScreen(location)
                    var topAreaInside = false
                    var tryScrollUp = false
                    if (event.rawY.toInt() <= location[1] + binding.toolbar.height) {
                        topAreaInside = true
                    }
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && (startY - event.rawY).toInt() < 0) {
                        tryScrollUp = true
                    }
                    if (scrollState == 0 && (topAreaInside || tryScrollUp)) {
                        scrollState = 2
                        recyclerView.setCanScroll(false)
                        recyclerView.stopScroll()
                        layoutManager.setScrollEnabled(false)
                        val scrollDiff = (startY - event.rawY).toInt()
                        scrollDirection = when {
                            scrollDiff > minScroll -> 1
                            scrollDiff >= -minScroll -> scrollDirection
                            else -> 2
                        }
                        sharedViewModel?.updateDragDirection(scrollDirection)
                    }
                }
                startY = event.rawY
                // performClick runs on every path for accessibility, and the listener returns true
                // for every event.
                view.performClick()
                return true
            }

            else -> {
                view.performClick()
                return true
            }
        }
        view.performClick()
        return true
    }

    /**
     * Called on each ACTION_DOWN and from the adapters' touch callbacks. It turns scrolling back
     * on only for whichever list is currently visible.
     */
    private fun resetScroll() {
        clickCount = 0
        startY = Float.MIN_VALUE
        scrollState = 0
        scrollDirection = 0
        val currentRecyclerView = if (binding.rvAlbum.visibility == View.VISIBLE) binding.rvAlbum else binding.rvAlbumDetail
        val recyclerView2Manager = currentRecyclerView.layoutManager as CustomGridLayoutManager
        currentRecyclerView.setCanScroll(true)
        currentRecyclerView.stopScroll()
        recyclerView2Manager.setScrollEnabled(true)
    }

    /**
     * The scan callback may arrive off the main thread, which is why onScanCompleted moves the
     * work to the UI thread.
     */
    private fun scanPhoto(pathPhoto: String) {
        context?.let {
            MediaScannerConnection.scanFile(it, arrayOf(pathPhoto), null, { path, _ ->
                onScanCompleted(path)
            })
        }
    }

    private fun onScanCompleted(pathPhoto: String?) {
        activity?.runOnUiThread {
            notifyPhotoAdded(pathPhoto)
        }
    }

    /**
     * The album adapter updates its recent album first. If the callback reports that album as the
     * one chosen, the shot is also moved into the open grid. The path is selected in either case,
     * and a null path makes !! throw.
     */
    private fun notifyPhotoAdded(pathPhoto: String?) {
        albumAdapter?.updateRecentAlbum(pathPhoto!!) { isChosen ->
            if (isChosen) {
                addRecentPhoto(pathPhoto!!)
            }
        }
        submitPath(pathPhoto!!)
    }

    private fun submitPath(pathPhoto: String) {
        sharedViewModel?.selectPath(pathPhoto)
    }

    /**
     * The shared model receives the paths and sends them back through selectedPathsLiveData to
     * updateSelection.
     */
    fun submitPaths(pathList: List<String>) {
        sharedViewModel?.addPaths(pathList)
    }

    private fun setupAlbumList() {
        context?.let { mContext ->
            albumAdapter = AlbumAdapter(context = mContext, data = albums, object : AlbumAdapter.Listener {
                override fun onTouch(event: MotionEvent?) {
                    resetScroll()
                }

                // Every album click switches to the photo grid and raises the toolbar. A special
                // album opens an external image chooser limited to one package. If no activity can
                // handle that chooser, its store page is opened. Other albums load their images
                // through the view model.
                override fun onAlbumClick(album: Album) {
                    binding.rvAlbum.setGone()
                    binding.rvAlbumDetail.setVisible()
                    if (album.isGooglePhotos) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_GET_CONTENT
                        intent.type = "image/*"
                        if (selectionMode == 1) {
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        } else {
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                        }
                        intent.setPackage("com.google.android.apps.photos")
                        try {
                            if (intent.resolveActivity(mContext.packageManager) != null) {
                                photoPickerLauncher.launch(intent)
                            } else {
                                try {
                                    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        data = Uri.parse("market://details?id=com.google.android.apps.photos")
                                    }
                                    startActivity(marketIntent)
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        viewModel.loadAlbumImages(album.id, album.name, false)
                        binding.toolbar.setTextTitle(album.name)
                    }
                    binding.toolbar.setUp(true)
                }
            })

            binding.rvAlbum.adapter = albumAdapter
            // The album list is a one-column grid with white dividers. Its layout manager type is
            // what handleTouch casts to.
            binding.rvAlbum.layoutManager = CustomGridLayoutManager(
                context = mContext, spanCount = 1
            )
            binding.rvAlbum.setHasFixedSize(true)
            binding.rvAlbum.addItemDecoration(
                DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL).apply {
                    setDrawable(ColorDrawable(Color.WHITE))
                }
            )
        }

    }

    private fun setupPhotoList() {
        context?.let { mContext ->
            photoAdapter = SelectedImageAdapter(
                mContext,
                photos,
                selectedPaths,
                isSub,
                imageErrors,
                object : SelectedImageAdapter.SelectionListener {
                    override fun onTouchEvent(event: MotionEvent) {
                        resetScroll()
                    }

                    override fun onCameraSelected() {
                        // Permission request code 2 leads to onPermissionGranted and then to
                        // requestCamera.
                        checkPermission(2) { granted ->
                            if (granted) {
                                onPermissionGranted()
                            }
                        }
                    }

                    override fun onImageAccepted(url: String) {
                        submitPath(url)
                    }

                    override fun onImageRejected() {
                        showToast(R.string.msg_photo_has_problem, 5)
                    }

                    override fun onPreviewImage(view: View, url: String) {
                        sharedViewModel?.previewPath(url)
                    }
                }
            )
            binding.rvAlbumDetail.adapter = photoAdapter
            // The photo grid has four columns and shares the drag handling with the album list.
            binding.rvAlbumDetail.layoutManager = CustomGridLayoutManager(
                context = mContext,
                spanCount = 4
            )
            binding.rvAlbumDetail.setHasFixedSize(true)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let { mContext ->
            if (cameraLaunched) {
                cameraLaunched = false
                return
            }
            // Otherwise, selected paths whose files no longer decode as images are dropped. The
            // list is rewritten and the grid refreshed only when at least one was dropped.
            var remove = false
            val filterPaths = mutableListOf<String>()
            selectedPaths.forEach {
                val file = ImageFileUtils.isImageFile(it)
                if (file) {
                    filterPaths.add(it)
                } else {
                    remove = true
                }
            }
            if (remove) {
                selectedPaths.clear()
                selectedPaths.addAll(filterPaths)
                photoAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets its view gone when the animation ends, so a view hidden by slideOut stops taking up
     * layout space.
     */
    class HideViewAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            view.setGone()
        }
    }
}
