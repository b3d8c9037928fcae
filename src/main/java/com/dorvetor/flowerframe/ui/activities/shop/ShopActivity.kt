/*
 * Shop screen that swaps one fragment per tab into containerShop, and layers a detail fragment on
 * the back stack when a sticker or background pack is picked. Its pages coordinate through
 * PrimaryViewModel, which the activity's own factory builds alongside ShopViewModel. Back presses
 * while the detail is up go to that model, and its backPressed signal pops the detail.
 */
package com.dorvetor.flowerframe.ui.activities.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvetor.flowerframe.R
import com.google.android.material.tabs.TabLayout
import unnamed.ActivityShopBinding
import unnamed.CollageDetailFragment
import unnamed.CollageTemplateFragment
import unnamed.PrimaryViewModel
import unnamed.ShopFontFragment
import unnamed.ShopPatternFragment
import unnamed.ShopStickerFragment
import unnamed.ShopViewModel
import unnamed.showToast

/** The shop: tabs of sticker packs, background packs, collage templates and fonts, which its fragments list. */
class ShopActivity : Hilt_ShopActivity<ShopViewModel, ActivityShopBinding>() {

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun inflateBinding(): ActivityShopBinding = ActivityShopBinding.inflate(layoutInflater)

    /**
     * Makes the shop's view model with the application context, as the graph does, and the hub its
     * pages share on the shop's downloads; the others (those its pages share through the activity)
     * come from the activity's own factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        // Example: ViewModelProvider(this)[PrimaryViewModel::class.java] reaches create below,
        // matches the class and runs the second initializer. Any other class goes to the inherited
        // factory.
        val shop = viewModelFactory {
            initializer { ShopViewModel(applicationContext) }
            // viewModel is read only when this initializer runs, not when the factory is built.
            initializer { PrimaryViewModel(application, viewModel) }
        }
        val others = super.defaultViewModelProviderFactory
        // Dispatches by exact class, so a subclass of either model would go to the inherited
        // factory instead.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                (if (modelClass == ShopViewModel::class.java || modelClass == PrimaryViewModel::class.java) shop else others).create(modelClass, extras)
        }
    }

    private val primaryViewModel by lazy { ViewModelProvider(this)[PrimaryViewModel::class.java] }

    override fun initViews() {
        binding.tabShop.addTab(binding.tabShop.newTab().setText(R.string.shop_tab_stickers))
        binding.tabShop.addTab(binding.tabShop.newTab().setText(R.string.shop_tab_backgrounds))
        binding.tabShop.addTab(binding.tabShop.newTab().setText(R.string.shop_tab_templates))
        binding.tabShop.addTab(binding.tabShop.newTab().setText(R.string.shop_tab_fonts))
        binding.tabShop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewModel.vipRequired.observe(this) { showToast(R.string.shop_vip_required) }
        // A pack chosen in a list opens its detail over the lists; the detail's back closes it.
        primaryViewModel.sticker.observe(this) { if (it != null) showDetail() }
        primaryViewModel.background.observe(this) { if (it != null) showDetail() }
        primaryViewModel.backPressed.observe(this) { supportFragmentManager.popBackStack() }
    }

    /**
     * While the detail is on top, back is handed to PrimaryViewModel instead of popping directly;
     * the pop happens only when its backPressed fires (observed in initViews).
     */
    override fun handleBack() {
        if (supportFragmentManager.findFragmentById(R.id.containerShop) is CollageDetailFragment) {
            primaryViewModel.onBackPressed()
        } else {
            super.handleBack()
        }
    }

    private fun showDetail() {
        // Both pack observers can fire, and an observed value may arrive again; this check keeps a
        // second detail from stacking over the first.
        if (supportFragmentManager.findFragmentById(R.id.containerShop) is CollageDetailFragment) return
        supportFragmentManager.beginTransaction()
            .add(R.id.containerShop, CollageDetailFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun initSource() {
        // After recreation the fragment manager has already restored a page into the container, so
        // the first tab is shown only on a fresh start.
        if (supportFragmentManager.findFragmentById(R.id.containerShop) == null) showTab(0)
    }

    private fun showTab(position: Int) {
        val page: Fragment = when (position) {
            0 -> ShopStickerFragment()
            1 -> ShopPatternFragment()
            2 -> CollageTemplateFragment.newInstance()
            else -> ShopFontFragment.newInstance()
        }
        // No addToBackStack here: switching tabs adds no back entries.
        supportFragmentManager.beginTransaction().replace(R.id.containerShop, page).commit()
    }
}
