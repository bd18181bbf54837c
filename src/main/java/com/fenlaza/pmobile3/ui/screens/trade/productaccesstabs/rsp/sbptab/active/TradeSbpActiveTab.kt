/*
 * A fragment that loads data through TradeRspViewModel and shows a shimmer placeholder until its
 * observer gets a model. The model's giro status then decides the layout: an HTML description in a
 * web view, or a three-page pager with custom tab headers. Status strings become labels through
 * case-insensitive mapping to string resources. The fragment keeps some state across reloads so
 * each rebuilt pager reuses it: the history page's selected position, the child tab index, and an
 * amend screen name that is passed to the first page once the pager exists. Keyboard visibility
 * hides or shows the dashboard menu bar.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.active

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.StateRSP
import com.fenlaza.pmobile3.databinding.FragmentTradeSbpActiveTabBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.showPass7Char
import com.fenlaza.pmobile3.extensions.underlineText
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubscribeModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSbpSubmitModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.TradeRSPScreen
import com.fenlaza.pmobile3.utils.KeyboardVisibilityChecker
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class TradeSbpActiveTab : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Other methods reach views through
     * binding?. so callbacks that run after the view is destroyed do nothing.
     */
    private var binding: FragmentTradeSbpActiveTabBinding? = null
    private val mTradeSbpViewModel by viewModels<TradeRspViewModel>()

    /**
     * Created only in setUpViewpager, so onClickAmend checks isInitialized before using it.
     */
    private lateinit var mPagerAdapter: ViewPagerAdapter
    /**
     * Amend screen name kept from onClickAmend so that each pager rebuild in setUpViewpager passes
     * it to the first page again.
     */
    private var mScreenName: String? = null
    /**
     * Read from the current history page before a reload and passed to the new history page built
     * by setUpViewpager.
     */
    private var selectedHistoryPos: Int? = null
    /**
     * Last child page index, updated by page selection and onSelectChildTab, and restored after
     * the pager is rebuilt.
     */
    private var mChildTabIndex: Int? = null
    /**
     * The status text's colors captured in initView, used to undo the positive colour when the
     * status is suspended or missing.
     */
    private var mStatusDefaultColors: ColorStateList? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTradeSbpActiveTabBinding.inflate(inflater)
        // The binding was just assigned, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        activity?.window?.let {
            it.setSoftInputModeWithNoChangeColorStatusBar(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    override fun loadData() {
        super.loadData()
        context?.apply {
            // Captures the history position before the request so the pager rebuilt from the
            // response can hand it to the new history page.
            getSelectedPositionTransactionHistory()
            mTradeSbpViewModel.getRspApi(
                this,
                onLoading = { }
            )
            // The observer in initObserve hides the shimmer again when mSbpAmendSubmitLiveData
            // emits.
            showShimmerLoading(true)
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            layoutShimmer.visibility = if (isShow) View.VISIBLE else View.GONE
            scrollRoot.visibility = if (isShow) View.GONE else View.VISIBLE
            // The amend button is only hidden here; setViewSbpActive shows it again, and only in
            // pager mode.
            if (isShow) btnAmendParent.root.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same mode is set again in onResume, and onPause resets it.
        activity?.window?.let {
            it.setSoftInputModeWithNoChangeColorStatusBar(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        initView()
        initObserve()
        checkShowKeyboard()
    }

    private fun checkShowKeyboard() {
        KeyboardVisibilityChecker.observeKeyboardVisibility(
            requireActivity(),
            object : KeyboardVisibilityChecker.KeyboardVisibilityListener {
                override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
                    // launchWhenResumed holds the menu-bar change until this fragment is resumed,
                    // so a change made while paused is applied on return.
                    lifecycleScope.launchWhenResumed {
                        // Only a DashBoardScreen current fragment is affected; for any other
                        // fragment the as? casts give null and nothing happens.
                        val curFrg = ((activity) as MainActivity).currentFragment()
                        when (keyboardVisible) {
                            true -> (curFrg as? DashBoardScreen)?.hideMenuBar()
                            false -> (curFrg as? DashBoardScreen)?.showMenuBar()
                        }
                    }
                }

            })
    }

    private fun initView() {
        context ?: return
        binding?.apply {
            // Puts the account number in its empty state before data arrives.
            iclActiveStatusSbp.tvBankAccountNo.setTextHasDataOrNull(null)
            // Read before any setTextColor call, so it holds the layout's original colors.
            mStatusDefaultColors = iclActiveStatusSbp.tvStatusValue.textColors
            wvContent.webViewClient = object : WebViewClient() {
                // Runs after each load of the HTML description and passes the main background and
                // regular colour resources to the script helper.
                override fun onPageFinished(view: WebView?, url: String?) {
                    wvContent.applyBgColorJS(
                        R.color.colorMainBackground,
                        R.color.colorRegular
                    )
                    super.onPageFinished(view, url)
                }
            }
        }
    }

    private fun hideKeyboardOnTouchOutside(binding: FragmentTradeSbpActiveTabBinding) {
        binding.root.setHideKeyboardOnTouchOutside()
    }

    private fun initObserve() {
        // Each emission rebuilds the screen. With a null model the else branch shows the pager
        // views, but setUpViewpager returns without attaching an adapter.
        mTradeSbpViewModel.mSbpAmendSubmitLiveData.observe(viewLifecycleOwner) { model ->
            showShimmerLoading(false)

            binding?.apply {
                // The listener is replaced on each emission, so it always opens the latest model's
                // URL.
                btnDownloadGiroForm.setOnClickListener {
                    context?.openBrowser(model?.giroURL)
                }

                val giroStatus = model?.giroStatus

                // This comparison is exact and case-sensitive, unlike getGiroStatus. For example,
                // "pending" takes the pager branch but is still labelled Pending.
                if (giroStatus == "Pending" || giroStatus == "Rejected") {
                    tvTitlePending.visibility = View.GONE
                    wvContent.visibility = View.VISIBLE

                    // true shows the pending container and hides the tabs, the pager and the amend
                    // button.
                    setViewSbpActive(true)
                    // A null description loads an empty page.
                    val htmlContent = model?.description.orEmpty()
                    ivSbpTrade.visibility = View.GONE
                    wvContent.loadDataWithBaseURL(
                        null, htmlContent, "text/html", "UTF-8", null
                    )
                } else {
                    // Reached for a null status and for every value other than the two exact
                    // strings, such as "Active".
                    setViewSbpActive(false)

                    setUpViewpager(model)

                }

                // The positive colour is applied only for a non-null status other than suspended
                // (case ignored). Otherwise the layout's default text colour is restored.
                var shouldChangeGiroStatus = false
                val status = model?.sbpStatus
                model?.let {
                    if (status != null && !status.equals(
                            StateRSP.STATE_SUSPENDED.type,
                            ignoreCase = true
                        )
                    ) {
                        shouldChangeGiroStatus = true
                    }
                }
                context?.apply {
                    if (shouldChangeGiroStatus) iclActiveStatusSbp.tvStatusValue.setTextColor(
                        ContextCompat.getColor(this, R.color.colorPositive)
                    ) else mStatusDefaultColors?.let { iclActiveStatusSbp.tvStatusValue.setTextColor(it) }
                }
                iclActiveStatusSbp.apply {
                    // Unknown or null statuses show the default empty label.
                    tvStatusValue.text = getSbpStatus(model?.sbpStatus)
                    tvGiroStatus.text = getGiroStatus(model?.giroStatus)
                    tvBankAccountNo.apply {
                        setTextHasDataOrNull(model?.giroBank)
                        showPass7Char(false)
                    }
                }

                activity?.let {
                    // A listener registered with the same key on this fragment manager replaces
                    // the previous one, so each emission leaves one listener, bound to this model.
                    // The result bundle is ignored. The callback only redraws the account number
                    // using the parent's checkRSPScreenSelected flag and the captured giroBank.
                    it.supportFragmentManager.setFragmentResultListener(
                        "KEY_FRG_RSP_SBP",
                        viewLifecycleOwner
                    ) { _, _ ->
                        (parentFragment as? TradeRSPScreen)?.let { parentFrg ->
                            iclActiveStatusSbp.tvBankAccountNo.showPass7Char(
                                parentFrg.checkRSPScreenSelected,
                                model?.giroBank,
                                null,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getSbpStatus(sbpStatus: String?): String {

        // Both sides are lower-cased, so "ACTIVE" and "active" both match STATE_ACTIVE. Null falls
        // through to else.
        return when (sbpStatus?.lowerCase()) {
            StateRSP.STATE_PENDING.type.lowerCase() -> {
                getString(R.string.pendingLabel)
            }
            StateRSP.STATE_ACTIVE.type.lowerCase() -> {
                getString(R.string.activeLabel)
            }
            StateRSP.STATE_INACTIVE.type.lowerCase() -> {
                getString(R.string.inactiveLabel)
            }
            StateRSP.STATE_OPEN.type.lowerCase() -> {
                getString(R.string.openLabel)
            }
            StateRSP.STATE_SUSPENDED.type.lowerCase() -> {
                getString(R.string.suspendedLabel)
            }
            StateRSP.STATE_TERMINATED.type.lowerCase() -> {
                getString(R.string.terminatedLabel)
            }
            else -> {
                getString(R.string.defaultEmptyLabel)
            }
        }
    }

    private fun getGiroStatus(giroStatus: String?): String {
        return when (giroStatus?.lowerCase()) {
            // An active giro status shows the approved label, not the active label. Rejected has
            // no StateRSP entry here and is matched as a literal.
            StateRSP.STATE_ACTIVE.type.lowerCase() -> {
                getString(R.string.approvedLabel)
            }
            StateRSP.STATE_PENDING.type.lowerCase() -> {
                getString(R.string.pendingLabel)
            }
            "Rejected".lowerCase() -> {
                getString(R.string.rejectedLabel)
            }
            else -> {
                getString(R.string.defaultEmptyLabel)
            }
        }
    }

    /**
     * true means description mode and false means pager mode. The two groups of views are always
     * shown opposite to each other.
     */
    private fun setViewSbpActive(isVisible: Boolean) {
        binding?.apply {
            clPending.visibility = if (isVisible) View.VISIBLE else View.GONE
            tlSbpActive.visibility = if (!isVisible) View.VISIBLE else View.GONE
            vpSbpActive.visibility = if (!isVisible) View.VISIBLE else View.GONE
            btnAmendParent.root.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun TextView.underlineText() {
        this.underlineText(getString(R.string.underlightText))
    }

    private fun setUpViewpager(model: TradeSbpSubmitModel?) {
        // A null model returns early and leaves any earlier adapter in place.
        model ?: return
        binding?.apply {
            val passwordRequire = model.passwordRequire
            // A new adapter is made on each call, so the pages are recreated on every emission.
            // The earlier selection comes back through mChildTabIndex and selectedHistoryPos.
            mPagerAdapter = ViewPagerAdapter(this@TradeSbpActiveTab)
            val investmentInstructionsTab =
                InvestmentInstructionsTab.newInstance(passwordRequire ?: false)

            // The first page gets the amend button binding that belongs to this fragment's layout.
            investmentInstructionsTab.setAmendButton(btnAmendParent)

            // This order must match listTab and the constants INVESTMENT_INSTRUCTIONS_TAB = 0,
            // TRANSACTION_HISTORY_TAB = 1 and HOLDINGS_TAB = 2.
            mPagerAdapter.setListFragment(
                arrayListOf(
                    investmentInstructionsTab,
                    TransactionHistorySbpTab.newInstance(
                        selectedPos = selectedHistoryPos
                    ),
                    HoldingsSbpTab()
                )
            )
            vpSbpActive.setFixedAdapter(mPagerAdapter)
            // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
            vpSbpActive.isUserInputEnabled = false

            val listTab = arrayListOf<String>(
                getString(R.string.investmentInstructionLabel),
                getString(R.string.transactionHistoryLabel),
                getString(R.string.holdingsLabel),
            )
            TabLayoutMediator(
                tlSbpActive,
                vpSbpActive
            ) { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.tab_layout_equalize)
                // The title is taken from listTab by position. Clearing the tooltip stops a long
                // press from showing one.
                val tvTabTitle = tab.customView?.findViewById<TextView>(R.id.tvTabTitle)
                tvTabTitle?.text = listTab[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            tlSbpActive.setFontForTab()

            // Replays an amend request that arrived before the pager existed or before this
            // rebuild.
            mScreenName?.let {
                (mPagerAdapter.getItem(0) as? InvestmentInstructionsTab)?.onAmendClicked(it)
            }
            // The selection is posted, so the page callback registered just below also sees it and
            // keeps mChildTabIndex the same.
            mChildTabIndex?.let { restoreTabSelection(it) }
            vpSbpActive.onPageSelected {
                mChildTabIndex = it
            }
        }
    }

    /**
     * Null is ignored and the jump has no animation. The index is stored even when the binding is
     * null, so the next rebuild restores it.
     */
    fun onSelectChildTab(position: Int?) {
        position?.let {
            mChildTabIndex = position
            binding?.vpSbpActive?.setCurrentItem(position, false)
        }
    }

    fun onClickAmend(screenName: String) {
        mScreenName = screenName
        // Before the first model arrives there is no adapter; in that case setUpViewpager later
        // replays mScreenName.
        if (::mPagerAdapter.isInitialized) mPagerAdapter.apply {
            (getItem(INVESTMENT_INSTRUCTIONS_TAB) as? InvestmentInstructionsTab)?.onAmendClicked(screenName)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.let {
            // No mode is passed, so the extension's default is used.
            it.setSoftInputModeWithNoChangeColorStatusBar()
        }
    }

    /**
     * Returns at the first history page it finds. A null binding, or no history page, sets the
     * position to null.
     */
    private fun getSelectedPositionTransactionHistory() {
        if (binding != null) {
            childFragmentManager.fragments.forEach { fragment ->
                (fragment as? TransactionHistorySbpTab)?.let {
                    selectedHistoryPos = it.getSelectedPosition()
                    return
                }
            }
        }
        selectedHistoryPos = null
    }

    private fun restoreTabSelection(position: Int) {
        binding?.apply {
            // Posted so it runs after the current setup finishes. An out-of-range position finds
            // no tab and changes nothing.
            root.post {
                tlSbpActive.getTabAt(position)?.let { tab ->
                    tlSbpActive.selectTab(tab)
                    mChildTabIndex = position
                }
            }
        }
    }

    companion object {
        /**
         * Page indices that match the list order in setUpViewpager.
         */
        const val INVESTMENT_INSTRUCTIONS_TAB = 0
        const val TRANSACTION_HISTORY_TAB = 1
        const val HOLDINGS_TAB = 2

        /**
         * Bundle key under which newInstance stores the model.
         */
        private const val SBP_SUBSCRIBE_MODEL = "SBP_SUBSCRIBE_MODEL"

        @JvmStatic
        fun newInstance(tradeSbpModel: SbpSubscribeModel? = null): TradeSbpActiveTab {
            val fragment = TradeSbpActiveTab()
            val bundle = Bundle()
            // With the default null argument, the bundle still gets a null entry under this key.
            bundle.putParcelable(SBP_SUBSCRIBE_MODEL, tradeSbpModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
