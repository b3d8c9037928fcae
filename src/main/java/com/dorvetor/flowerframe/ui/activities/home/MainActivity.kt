package com.dorvetor.flowerframe.ui.activities.home

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.database.editor.EditorDao
import com.dorvetor.flowerframe.api.model.editor.Editor
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity
import com.dorvetor.flowerframe.ui.activities.shop.ShopActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AppOpenAdManager
import unnamed.AppPreferences
import unnamed.BannerAdFragment
import unnamed.FrameListAdapter
import unnamed.FrameViewModel2
import unnamed.LaunchConfig
import unnamed.ReconnectBottomSheet
import unnamed.isNetworkAvailable
import unnamed.setClickHandler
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
        // A frame tile picks the photos for the frame editor on that frame; the More tile picks them for
        // the frame editor on its library; the editors' buttons pick the photos for their screen; the
        // others open theirs.
        frameListAdapter?.itemClickHandler = {
            MyApplication.instance.frameManager.selectFrame(it.frameId)
            startActivity(MultiSelectedActivity.pickFor(this, FrameActivity::class.java).putExtra(FrameActivity.EXTRA_SELECTED_FRAME, true))
        }
        frameListAdapter?.moreClickHandler = { pickFor(FrameActivity::class.java) }
        binding.btnFrames.setClickHandler { pickFor(FrameActivity::class.java) }
        binding.btnCollage.setClickHandler { pickFor(CollageActivity::class.java) }
        binding.btnEditor.setClickHandler { pickFor(EditorActivity::class.java) }
        binding.btnFreeStyle.setClickHandler { pickFor(FreeStyleActivity::class.java) }
        binding.btnHotFrames.setClickHandler { pickFor(HotFrameActivity::class.java) }
        binding.btnShop.setClickHandler { open(ShopActivity::class.java) }
        binding.btnAlbum.setClickHandler { open(AlbumActivity::class.java) }
        binding.btnSettings.setClickHandler { open(SettingsActivity::class.java) }
        binding.btnVip.setClickHandler { showVip() }
    }

    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))

    private fun pickFor(screen: Class<*>) = startActivity(MultiSelectedActivity.pickFor(this, screen))

    override fun initSource() {
        // Home is up: from now on the launcher route (FirstActivity) comes straight here.
        LaunchConfig.getInstance().isHomeReady = true
        viewModel.framesLiveData.observe(this) { showPreviews(it) }
        loadSource()
    }

    /** The start-up loading; with no network it shows the reconnect sheet, whose Reconnect runs it again. */
    private fun loadSource() {
        setFramesLoading(true)
        setEditorsLoading(true)
        viewModel.load()
        lifecycleScope.launch(Dispatchers.IO) {
            launch { loadEditorsCoroutine() }
            launch { loadFramesCoroutine() }
            launch { prefetchCoroutine() }
            launch { syncDataCoroutine() }
            launch { loadFirstEditorCoroutine(application) }
            launch { loadFourthEditorCoroutine(application) }
        }
        if (!isNetworkAvailable(this)) ReconnectBottomSheet().apply { reconnectCallback = ::loadSource }.show(supportFragmentManager, "reconnect")
    }

    /** The stored frames as preview tiles, then the More tile (a preview with no frame id). */
    fun showPreviews(frames: List<Frames>) {
        frameListAdapter?.updateFrames(frames.map { it.toFramesPreview() } + FramesPreview())
    }

    /** A saved editor's templates: the icon of one already downloaded is cleared. */
    suspend fun applyEditor(application: Application, editor: Editor) =
        updateTemplatesCoroutine(editor, this, application)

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
        sheet.showNow(supportFragmentManager, "exit")
        adsManager.loadAd(this, AppAdPlaceName.ANCHORED_EXIT, sheet::loadAd)
    }
}
