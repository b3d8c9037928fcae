package com.dorvetor.flowerframe.ui.activities.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.database.editor.EditorDao
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AppOpenAdManager
import unnamed.AppPreferences
import unnamed.BannerAdFragment
import unnamed.FrameListAdapter
import unnamed.FrameViewModel2
import unnamed.setVisibleIf

/**
 * The home screen: a staggered grid of frame previews ending in a More tile. On start it runs its
 * loading jobs (the *Coroutine files beside it) and the view model's syncs; back asks to confirm
 * leaving.
 */
class MainActivity : Hilt_MainActivity<FrameViewModel2, ActivityMainBinding>() {

    /** Injected by Hilt (MainActivityInjector). */
    lateinit var appOpenAdManager: AppOpenAdManager

    val apiService: ApiService
        get() = ServiceGenerator.getApiService()

    val frameDatabase: FrameDatabase
        get() = FrameDatabase.getInstance()

    val editorDao: EditorDao
        get() = frameDatabase.editorDao()

    /** The category whose frames the start sync fetches; empty fetches them all. */
    var currentCategoryId = ""

    private var framesLoading = false
    private var editorsLoading = false

    /** Posted from the jobs' threads; the progress bar follows it. */
    private val loading = MutableLiveData<Boolean>()

    var frameListAdapter: FrameListAdapter? = null

    override fun inflateBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun getViewModelClass() = FrameViewModel2::class.java

    override fun initViews() {
        frameListAdapter = FrameListAdapter(this, AppPreferences.getInstance(this))
        binding.rvFrames.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvFrames.adapter = frameListAdapter
        loading.observe(this) { binding.progressBar.setVisibleIf(it) }
    }

    override fun initSource() {
        viewModel.framesLiveData.observe(this) { showPreviews(it) }
        setFramesLoading(true)
        setEditorsLoading(true)
        viewModel.load()
        lifecycleScope.launch(Dispatchers.IO) {
            launch { loadEditorsCoroutine() }
            launch { loadFramesCoroutine() }
            launch { prefetchCoroutine() }
            launch { syncDataCoroutine() }
        }
    }

    /** The stored frames as preview tiles, then the More tile (a preview with no frame id). */
    fun showPreviews(frames: List<Frames>) {
        frameListAdapter?.updateFrames(frames.map { it.toFramesPreview() } + FramesPreview())
    }

    fun setFramesLoading(isLoading: Boolean) {
        framesLoading = isLoading
        loading.postValue(framesLoading || editorsLoading)
    }

    fun setEditorsLoading(isLoading: Boolean) {
        editorsLoading = isLoading
        loading.postValue(framesLoading || editorsLoading)
    }

    override fun handleBack() {
        val sheet = BannerAdFragment()
        sheet.setListener { finish() }
        sheet.show(supportFragmentManager, "exit")
    }
}
