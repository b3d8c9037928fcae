package com.dorvetor.flowerframe.ui.customview.sticker

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.xiaopo.flying.sticker.data.DrawableSticker
import com.xiaopo.flying.sticker.data.StickerView
import unnamed.DownloadViewModel
import unnamed.SecondaryViewModel
import unnamed.StickerCategoryFragment

/**
 * The sticker panel: one tab per sticker category, each a [StickerCategoryFragment]. A sticker
 * picked on a page is added to the attached [StickerView]; a page's download request goes to the
 * activity's [DownloadViewModel], and a finished download reloads the pages.
 */
class TattooLibView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val tabLayout = TabLayout(context)
    val viewPager = ViewPager2(context)
    private val categories = ArrayList<StickerCategory>()
    private var activity: FragmentActivity? = null

    /** The category whose page shows, now or once the categories are listed (a pack the shop's Use hands in). */
    var openCategoryId: String? = null
        set(value) {
            field = value
            showOpenCategory()
        }

    init {
        orientation = VERTICAL
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun attach(activity: FragmentActivity, stickerView: StickerView) {
        this.activity = activity
        viewPager.id = generateViewId()
        viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = categories.size
            override fun getItemId(position: Int) = pageId(categories[position])
            override fun containsItem(itemId: Long) = categories.any { pageId(it) == itemId }
            override fun createFragment(position: Int): Fragment = categories[position].let {
                StickerCategoryFragment.newInstance(it.categoryName, it.zipFileUrl ?: it.zipFileAutoUrl, it.stickerCategoryId,
                    it.homeThumbnailUrl, it.backgroundColor, it.categoryThumbnail)
            }
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = categories[position].categoryName }.attach()
        FrameDatabase.getInstance().stickerCategoryDao().observeAll().observe(activity) {
            // a row updated (a pack downloaded) keeps its page; only a changed list of categories rebuilds them
            val changed = it.map(StickerCategory::stickerCategoryId) != categories.map(StickerCategory::stickerCategoryId)
            val before = categories.toSet()
            categories.clear()
            categories.addAll(it)
            if (changed) viewPager.adapter?.notifyDataSetChanged()
            // a pack whose row changed (downloaded, updated) reloads its page from the stored row
            else it.filterNot(before::contains).forEach { category -> page(activity, category)?.reloadStickers() }
            showOpenCategory()
        }
        val shared = ViewModelProvider(activity)[SecondaryViewModel::class.java]
        val downloads = ViewModelProvider(activity)[DownloadViewModel::class.java]
        shared.selectedSticker.observe(activity) { addSticker(it, stickerView) }
        shared.downloadRequest.observe(activity) { downloads.downloadStickerCategory(it) }
    }

    private fun showOpenCategory() {
        val open = categories.indexOfFirst { it.stickerCategoryId == openCategoryId }
        if (open < 0) return
        viewPager.setCurrentItem(open, false)
        openCategoryId = null
    }

    private fun page(activity: FragmentActivity, category: StickerCategory) =
        activity.supportFragmentManager.findFragmentByTag("f${pageId(category)}") as? StickerCategoryFragment

    /** A page's id (and its fragment's tag, "f" + id) follows its category, not its position. */
    private fun pageId(category: StickerCategory) = category.stickerCategoryId.hashCode().toLong()

    private fun addSticker(sticker: ItemSticker, stickerView: StickerView) {
        val source = when {
            sticker.isAsset -> "file:///android_asset/${sticker.thumb}"
            sticker.thumb.isNotEmpty() -> sticker.thumb
            else -> sticker.imageUrl
        }
        Glide.with(this).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                stickerView.addSticker(DrawableSticker(resource, source))
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
