/*
 * Shows a paywall screen with a list of VIP benefits, three plan buttons (monthly, yearly,
 * lifetime) and a purchase button. Prices come from the PurchaseViewModel flows and fill the plan
 * buttons, while the host activity's LiveData can turn the yearly and monthly buttons on or off
 * and can start a promo countdown. Every path that changes the plan goes through selectPlan. It
 * stores the plan in selectedPlan, marks the matching button and rewrites or hides the terms note.
 * purchaseSelectedPlan and onTermsClick later read selectedPlan to choose the product id or the
 * extras sent to the terms screen.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.baseui.InsetsViewModel
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.vip.VipModel
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity

class VipPurchaseFragment : Hilt_VipPurchaseFragment<VipUiState, VipBinding>() {

    /**
     * Stays null when context is null in onViewCreated, and then no adapter is attached to the
     * list.
     */
    private var adapter: VipAdapter? = null
    private val baseViewModel: InsetsViewModel by activityViewModels()
    private val purchaseViewModel: PurchaseViewModel by viewModels()

    /**
     * The list is filled once in onViewCreated and handed to the adapter as is, so the order it is
     * built in is the order of the rows.
     */
    private val vipItems: MutableList<Any?> = mutableListOf()

    private var selectedPlan: Int = 2 // 1=monthly, 2=yearly, 3=lifetime
    private var promoActive: Boolean = false
    /**
     * Created only when the promo data reports a true first flag, and paused or resumed with the
     * fragment's lifecycle.
     */
    private var countdownTimer: PausableCountDownTimer? = null
    private var monthlyPrice: String = ""
    private var yearlyPrice: String = ""

    /** The activity that shows the paywall. */
    private val host: PurchaseHost?
        get() = activity as? PurchaseHost

    override fun getViewModelClass(): Class<VipUiState> = VipUiState::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VipBinding =
        VipBinding.inflate(inflater)

    /**
     * The collectors and observers are set up before the click listeners. A price that arrives at
     * once can therefore call selectPlan and set the initial selection before the user can tap
     * anything.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // ---- Insets ----
        collectStateFlow(baseViewModel.insets, onResult = ::applyToolbarInsets)

        // ---- RecyclerView Setup ----
        vipItems.add(Any())
        // The plain Any() added just above takes position 0, ahead of these three VipModel rows,
        // and VipAdapter decides how each kind of item is drawn.
        vipItems.add(
            VipModel(
                R.drawable.ic_vip_data_limit,
                getString(R.string.text_vip_no_data_limit)
            )
        )
        vipItems.add(
            VipModel(
                R.drawable.ic_vip_ads,
                getString(R.string.text_vip_ads_free_services)
            )
        )
        vipItems.add(
            VipModel(
                R.drawable.ic_vip_data,
                getString(R.string.text_vip_beautiful_frames_stickers_backgrounds)
            )
        )

        context?.let { ctx ->
            adapter = VipAdapter(ctx).apply {
                submitItems(vipItems)
            }
            binding.recyclerInApp.adapter = adapter
            binding.recyclerInApp.layoutManager =
                LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            RecyclerViewExt.configure(binding.recyclerInApp)
        }

        // ---- Billing State Observers ----
        collectStateFlow(
            purchaseViewModel.proProductFlow,
            onResult = ::bindLifetimeTitle
        )

        collectStateFlow(
            purchaseViewModel.proYearFlow,
            onResult = ::bindYearlyPrice
        )

        collectStateFlow(
            purchaseViewModel.proMonthFlow,
            onResult = ::bindMonthlyPrice
        )

        // Each value from this channel goes to showBillingError, which only acts on an explicit
        // false.
        collectSharedFlow(
            purchaseViewModel.billingRefreshChannel,
            onResult = ::showBillingError
        )

        // A completed purchase closes the paywall, as its close action does.
        collectSharedFlow(purchaseViewModel.purchaseChannel) { host?.release() }

        // ---- Yearly/Monthly Enabled Toggle ----
        host?.yearlyEnabledData()?.observe(viewLifecycleOwner, ::setYearlyEnabled)

        // Both toggles can move the selection to lifetime when the plan being switched is the one
        // currently selected.
        host?.monthlyEnabledData()?.observe(viewLifecycleOwner, ::setMonthlyEnabled)

        // ---- Promo Observer ----
        host?.promoData()?.observe(viewLifecycleOwner, ::onPromoState)

        // ---- Toolbar Listener ----
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            // The close action releases the host and also turns off monitoring in AppPreferences
            // for the current context.
            override fun onActionClick() {
                host?.release()
                context?.let { c ->
                    AppPreferences.getInstance(c).setMonitoring(false)
                }
            }
        })

        // ---- Click Listeners ----
        binding.monthlyButton.setOnClickListener(::onMonthlyClick)
        binding.yearlyButton.setOnClickListener(::onYearlyClick)
        binding.lifetimeButton.setOnClickListener(::onLifetimeClick)
        binding.purchaseButton.setOnClickListener(::onPurchaseClick)
        binding.tvNote.setOnClickListener(::onTermsClick)
    }

    // ---- Insets ----
    fun applyToolbarInsets(insets: InsetsViewModel.InsetsState?) {
        val state = insets ?: return
        val inset = state.insets ?: return
        binding.toolbar.setPadding(inset.left, inset.top, inset.right, inset.bottom)
    }

    // ---- Billing Binders ----
    internal fun bindLifetimeTitle(p: BillingPriceState.Product?) {
        // A null product is ignored, so the lifetime button keeps whatever text it already shows.
        if (p != null) {
            binding.lifetimePrice.text = p.price()
            binding.lifetimeSuffix.text = "/ ${getString(R.string.text_lifetime_free)}"
        }
    }

    internal fun bindMonthlyPrice(p: BillingPriceState.Subscription?) {
        if (p != null) {
            binding.monthlyPriceText.text = p.price()
            val periodText = formatBillingPeriod(p.period())
            binding.monthlySuffix.text = "/ $periodText"
            // Each arriving price resets the selection and overrides any plan the user already
            // picked: lifetime (3) if prefs reports a purchase, otherwise yearly (2).
            if (prefs.isPurchased()) selectPlan(3) else selectPlan(2)
        }
    }

    internal fun bindYearlyPrice(p: BillingPriceState.Subscription?) {
        if (p != null) {
            binding.yearlyPriceText.text = p.price()
            val periodText = formatBillingPeriod(p.period())
            binding.yearlySuffix.text = "/ $periodText"
            if (prefs.isPurchased()) selectPlan(3) else selectPlan(2)
        }
    }

    /**
     * Only false shows the toast. Null and true do nothing.
     */
    internal fun showBillingError(loaded: Boolean?) {
        if (loaded == false) {
            showToast(R.string.msg_billing_not_ready, 2)
        }
    }

    /**
     * The button's enabled state is set to the opposite of the flag. When the flag is true and
     * yearly is the selected plan, the selection moves to lifetime.
     */
    private fun setYearlyEnabled(enable: Boolean) {
        binding.yearlyButton.isEnabled = !enable
        if (selectedPlan == 2 && enable) selectPlan(3)
    }

    private fun setMonthlyEnabled(enable: Boolean) {
        binding.monthlyButton.isEnabled = !enable
        if (selectedPlan == 1 && enable) selectPlan(3)
    }

    // ---- Promo ----
    private fun onPromoState(data: Pair<Boolean, Boolean>) {
        // The second flag is stored either way. Only a true first flag hides the close action,
        // stops the promo layout and starts a new 3-second timer.
        promoActive = data.second
        if (data.first) {
            binding.toolbar.showAction = false
            binding.promoLayout.stop()
            countdownTimer = PromoCountdownTimer(this)
            countdownTimer?.start()
        }
    }

    // ---- Formatting ----
    internal fun formatBillingPeriod(billingPeriod: String): String {
        // The period is read as an ISO 8601 duration such as "P1M". Any string that is not exactly
        // three characters, for example "P12M", falls back to the singular year text.
        if (billingPeriod.length != 3) return getString(R.string.text_inapp_year)

        // The middle character must be a digit, or digitToInt throws. For "P3D" amount is 3 and
        // unit is "D", which gives "3 " plus the plural days string.
        val amount = billingPeriod[1].digitToInt()
        val unit = billingPeriod[2].toString()
        return when {
            TextUtils.equals("D", unit) -> if (amount > 1) "$amount ${getString(R.string.text_inapp_days)}" else getString(
                R.string.text_inapp_day
            )

            // A one-week period is written as seven days, so "P1W" gives "7 " plus the days
            // string, while "P2W" gives "2 " plus the weeks string.
            TextUtils.equals("W", unit) -> {
                if (amount == 1) "7 ${getString(R.string.text_inapp_days)}"
                else "$amount ${getString(R.string.text_inapp_weeks)}"
            }

            TextUtils.equals("M", unit) -> if (amount > 1) "$amount ${getString(R.string.text_inapp_months)}" else getString(
                R.string.text_inapp_month
            )

            // For "P1Y" amount is 1, so the singular year string is returned without a number.
            TextUtils.equals("Y", unit) -> if (amount > 1) "$amount ${getString(R.string.text_inapp_years)}" else getString(
                R.string.text_inapp_year
            )

            else -> if (amount > 1) "$amount ${getString(R.string.text_inapp_years)}" else getString(
                R.string.text_inapp_year
            )
        }
    }

    // ---- Clicks ----
    internal fun onMonthlyClick(v: View) = selectPlan(1)
    internal fun onYearlyClick(v: View) = selectPlan(2)
    internal fun onLifetimeClick(v: View) = selectPlan(3)
    internal fun onPurchaseClick(v: View) = purchaseSelectedPlan()

    /**
     * This is the only method that writes selectedPlan. Mode 3 fades the note out without changing
     * its text, and any value other than 1, 2 or 3 only stores the number.
     */
    private fun selectPlan(mode: Int) {
        this.selectedPlan = mode
        when (mode) {
            1 -> {
                binding.tvNote.fadeIn()
                binding.monthlyButton.isSelected = true
                binding.yearlyButton.isSelected = false
                binding.lifetimeButton.isSelected = false
                // Both branches build the same markup, with the price followed by an underlined,
                // bold, coloured text_note_3. They differ only in which fromHtml overload they
                // call.
                if (ResolutionSupport.isSupported()) {
                    binding.tvNote.text = Html.fromHtml(
                        "${getString(R.string.text_note_1_new)} $monthlyPrice ${
                            getString(
                                R.string.text_note_2_month
                            )
                        } <b><font color='#E90064'><u>${getString(R.string.text_note_3)}</u></font></b>",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    @Suppress("DEPRECATION")
                    binding.tvNote.text = Html.fromHtml(
                        "${getString(R.string.text_note_1_new)} $monthlyPrice ${
                            getString(
                                R.string.text_note_2_month
                            )
                        } <b><font color='#E90064'><u>${getString(R.string.text_note_3)}</u></font></b>"
                    )
                }
            }

            2 -> {
                binding.tvNote.fadeIn()
                binding.monthlyButton.isSelected = false
                binding.yearlyButton.isSelected = true
                binding.lifetimeButton.isSelected = false
                // This is the same note as the monthly case, but it uses yearlyPrice and the
                // yearly wording.
                if (ResolutionSupport.isSupported()) {
                    binding.tvNote.text = Html.fromHtml(
                        "${getString(R.string.text_note_1_new)} $yearlyPrice ${
                            getString(
                                R.string.text_note_2_year
                            )
                        } <b><font color='#E90064'><u>${getString(R.string.text_note_3)}</u></font></b>",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    @Suppress("DEPRECATION")
                    binding.tvNote.text = Html.fromHtml(
                        "${getString(R.string.text_note_1_new)} $yearlyPrice ${
                            getString(
                                R.string.text_note_2_year
                            )
                        } <b><font color='#E90064'><u>${getString(R.string.text_note_3)}</u></font></b>"
                    )
                }
            }

            3 -> {
                binding.tvNote.fadeOut()
                binding.monthlyButton.isSelected = false
                binding.yearlyButton.isSelected = false
                binding.lifetimeButton.isSelected = true
            }
        }
    }

    /**
     * The price extra is added only for plans 1 and 2. Lifetime sends only EXTRA_MODE. CLEAR_TOP
     * with SINGLE_TOP reuses an existing TermsConditionsActivity instead of stacking a new one.
     */
    private fun onTermsClick(v: View) {
        context?.let { ctx ->
            val intent = Intent(ctx, TermsConditionsActivity::class.java)
            when (selectedPlan) {
                1 -> intent.putExtra("EXTRA_MONEY", monthlyPrice)
                2 -> intent.putExtra("EXTRA_MONEY", yearlyPrice)
            }
            intent.putExtra("EXTRA_MODE", selectedPlan)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    private fun purchaseSelectedPlan() {
        // reOpenShowCondition.check is called with a lambda returning false on every purchase tap,
        // before the plan is examined.
        MyApplication.get().reOpenShowCondition.check { false }
        // Each plan maps to its own product id, "pro_by_month", "pro_by_year" or "pro", and
        // launching any of them clears promoActive.
        when (selectedPlan) {
            1 -> {
                purchaseViewModel.launchPurchase(requireActivity(), "pro_by_month")
                promoActive = false
            }

            2 -> {
                purchaseViewModel.launchPurchase(requireActivity(), "pro_by_year")
                promoActive = false
            }

            3 -> {
                purchaseViewModel.launchPurchase(requireActivity(), "pro")
                promoActive = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing only a running timer and resuming only a paused one keeps the promo countdown
        // from moving on while the fragment is off screen.
        if (countdownTimer?.isRunning == true) countdownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (countdownTimer?.isPaused == true) countdownTimer?.resume()
    }

    // ---- Promo Timer ----
    private class PromoCountdownTimer(
        private val fragment: VipPurchaseFragment,
    ) : PausableCountDownTimer(3000L, 500L) {

        /**
         * The timer runs 3000 ms with ticks every 500 ms, and only the finish is used.
         */
        override fun onTick(millisUntilFinished: Long) {
            // no-op
        }

        override fun onFinish() {
            // The UI changes are wrapped in the fragment's launchInLifecycle helper rather than
            // run straight from the timer callback. onFinish undoes what onPromoState did,
            // bringing back the close action and restarting the promo layout.
            fragment.launchInLifecycle {
                fragment.binding.toolbar.showAction = true
                fragment.binding.promoLayout.start()
            }
        }
    }

    companion object {
        /**
         * The fragment is always created with an empty arguments Bundle.
         */
        fun create(): VipPurchaseFragment = VipPurchaseFragment().apply {
            arguments = Bundle()
        }
    }
}
