/*
 * Shows a bond new issue inside the shared counter detail layout. It loads the issue by the code
 * passed in the arguments, then fills the header and two tabs, and dims or enables the trade
 * button according to whether the issue can be subscribed. Tapping the trade button as an account
 * holder starts a chain: fetch particulars, check the email, request trade new-issue info, then
 * either show a restriction dialog or open the trade ticket. The email is stored on the fragment
 * before the info request and is read later when building the navigation bundle.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds.newissue

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.NewIssueDetailModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds.CounterDetailArticlesTabBonds
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.utils.openWithCustomTab
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketBondViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailNewIssueBondViewModel

class CounterDetailNewIssueBondScreen : CounterDetailScreen() {

    private val mNewIssueBondViewModel: CounterDetailNewIssueBondViewModel by viewModels()
    private val settingViewModel: SettingsViewModel by viewModels()
    /**
     * Read lazily from the arguments; a missing code becomes an empty string wherever it is passed
     * to the view models.
     */
    private val mNewIssueCode: String? by lazy {
        arguments?.getString(NEW_ISSUE_CODE)
    }

    private val mTradeTicketBondViewModel: TradeTicketBondViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Refreshed on every detail emission; a null detail or a null flag both count as false.
     */
    private var canSubscribe: Boolean = false
    /**
     * Holds the particulars email only after it passed the blank check, so that
     * goTradeTicketNewIssue can forward it.
     */
    internal var email: String? = null

    /**
     * Skipped while the fragment has no context; showShimmerLayout is passed as the loading
     * callback, so the view model decides when the placeholder shows.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            mNewIssueBondViewModel.getNewIssueDetail(it, mNewIssueCode.orEmpty(), ::showShimmerLayout)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace starts at attach, before any view exists, so it covers the whole screen load.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]counter_detail_bonds_new_issue_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
        setupViewTypeForButtonTrade(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the trade button with the same flag as onViewCreated, because a rotation
        // would otherwise leave it in the parent's state.
        showButtonTradeWhenRotateScreen(false)
    }

    /**
     * The two layouts toggle in opposite directions, so only one is visible at a time.
     */
    private fun showShimmerLayout(isShow: Boolean) {
        binding?.apply {
            shimmerLayoutBondNewIssue.visibility = if (isShow) View.VISIBLE else View.GONE
            swipeRefreshLayout.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    private fun initView() {
        binding?.apply {
            swipeRefreshLayout.apply {
                // Pull-to-refresh is turned off; data only reloads through loadData.
                isEnabled = false
            }

            // Swaps the generic top bar for the bond-specific one, which owns the back and search
            // icons wired below.
            iclLayoutTopCounter.root.apply {
                visibility = View.GONE
            }

            iclLayoutTopCounterBonds.apply {
                root.visibility = View.VISIBLE
            }

            tvButtonTrade.text = getString(R.string.nextLabel)

            iclLayoutTopCounterBonds.root.visibility = View.VISIBLE
            iclLayoutTopCounterBonds.tvName.ellipsize = TextUtils.TruncateAt.END

            flPencil.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding?.apply {
            // The fragment is the listener, and onClick picks the action by comparing view
            // identity.
            iclLayoutTopCounterBonds.ivBackCounterDetail.setOnClickListener(this@CounterDetailNewIssueBondScreen)
            iclLayoutTopCounterBonds.ivSearchCounterDetail.setOnClickListener(this@CounterDetailNewIssueBondScreen)
            tvButtonTrade.setOnClickListener(this@CounterDetailNewIssueBondScreen)
        }
    }

    private fun initObserver() {
        // Each emission rebuilds both the header and the tab list, and null data falls back to
        // placeholder text.
        mNewIssueBondViewModel.mNewIssueDetailLiveData.observe(viewLifecycleOwner) {
            setDataHeader(it)
            setTabLayout(it)
            canSubscribe = it?.canSubscribe == true
            binding?.apply {
                tvButtonTrade?.let {
                    it.setOpacityEnable(canSubscribe)
                }
            }
        }

        settingViewModel.mParticularLiveData.observe(viewLifecycleOwner) {
            // Deep link used by the dialog callback to reach the account security settings.
            val uri = Uri.parse("android-app://com.fenlaza.pmobile3/ui.screens.profiles.setting.MeSettingsAccountSecurity")
            it.handleResult {
                // A null particulars result or a blank email blocks trading; the dialog's button
                // navigates to settings instead.
                if (it?.email.isNullOrBlank()) {
                    requireContext().showAlertDialog(
                        title = getString(R.string.str_content_update_email),
                        mess = getString(R.string.str_update_email),
                        isShowNegativeBtn = true,
                        buttonText = getString(R.string.okLabel),
                        callBack = {
                            findNavController().navigate(uri)
                        })
                } else {
                    email = it?.email
                    getTradeTicketNewIssue()
                }
            }
        }

        mTradeTicketBondViewModel.tradeNewIssueInfoLiveData.observe(viewLifecycleOwner) {
            // The result goes through getContentIfNotHandled, so an already handled result is
            // skipped rather than shown again.
            it.getContentIfNotHandled()?.apply {
                // Only an explicit false shows the restriction. A null aiAccount or a null
                // aiSubscribe falls through to the trade ticket.
                if (aiAccount?.aiSubscribe == false) {
                    context?.let { context ->
                        context.showDialogCommonTwoOption(
                            title = aiAccount?.restrictionTitle ?: "",
                            content = aiAccount?.restrictionMsg ?: "",
                            stringNegative = getString(R.string.cancelString),
                            stringPositive = getString(R.string.goToForm),
                            callBackPositive = {
                                this@CounterDetailNewIssueBondScreen.context?.let {
                                    // A missing form URL is passed as an empty string.
                                    it.openWithCustomTab(aiAccount?.formUrl.orEmpty())
                                }
                            })
                    }
                } else {
                    goTradeTicketNewIssue()
                }
            }
        }
    }

    private fun setDataHeader(data: NewIssueDetailModel?) {
        binding?.apply {
            iclLayoutTopCounterBonds?.apply {
                // A missing name shows as "-" inside the new-issue label.
                tvName.text = getString(R.string.newIssueLabel, data?.newIssueName
                    ?: "-")

                tvProductIcon.apply {
                    // Line breaks and spaces are stripped for display. Without an icon value, the
                    // bonds product id is used for both the text and the colour lookup.
                    text = data?.productIcon?.removeBreakLineAndSpaces()
                        ?: ProductFlag.BONDS.nameID.product

                    setBackgroundColor(ContextCompat.getColor(
                        requireContext(),
                        ProductFlag.getColorOf(data?.productIcon
                            ?: ProductFlag.BONDS.nameID.product)
                    ))
                }

                // A present coupon is formatted with the counter-detail decimal rules and gets a %
                // suffix; otherwise "-" is shown.
                val tvCoupon = if (data?.coupon.isNotNullOrEmpty())
                    "${data?.coupon?.formatDecimalBO(ModuleDecimal.COUNTER_DETAIL, null, FieldDecimal.INVESTMENT_AMOUNT)}%" else "-"

                // The issue date is parsed with the second-precision pattern and reformatted as
                // day, short month and two-digit year, then upper-cased. With no issue date, the
                // perp label is shown instead.
                val tvIssueDate = if (data?.issueDate.isNotNullOrEmpty()) {
                    data?.issueDate?.convertToDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "ddMMMyy")?.upperCase()
                } else {
                    getString(R.string.perpLabel)
                }

                // Builds the line as label, then ": ", coupon, " | " and date.
                tvSymbol.text = getString(R.string.couponGuidanceLabel) + ": " +
                    tvCoupon + " | " +
                        tvIssueDate

            }
        }
    }

    /**
     * Fragments and titles are matched by index: quotes first, articles second.
     */
    private fun setTabLayout(data: NewIssueDetailModel?) {
        val listFragment = arrayListOf<BaseFragment>(
            NewIssueBondQuotesTab.newInstance(data),
            CounterDetailArticlesTabBonds.newInstance(data?.newIssueCode)
        )

        val listTabTitle = arrayListOf(
            getString(R.string.quotesLabel),
            getString(R.string.articlesLabel))

        initCounterDetailTabs(listFragment, listTabTitle)
    }

    /**
     * onSuccess is empty because the outcome arrives through the tradeNewIssueInfoLiveData
     * observer. No loading indicator is shown for this request.
     */
    internal fun getTradeTicketNewIssue() {
        context?.let {
            mTradeTicketBondViewModel.getTradeNewIssueInfo(
                context = it,
                newIssueCode = mNewIssueCode.orEmpty(),
                showLoading = false,
                onSuccess = {

                })
        }
    }

    private fun goTradeTicketNewIssue() {
        // Passes the code under NEW_ISSUE_CODE and the checked email under NEW_ISSUE_EMAIL; either
        // may be null.
        findNavController().navigateWithAnim(
            idDestination = R.id.toTradeTicketNewIssue,
            bundle = bundleOf(NEW_ISSUE_CODE to mNewIssueCode, "NEW_ISSUE_EMAIL" to email))
    }

    private fun navigationToSearchCounter() {
        // IS_GROUP_WL_ALL defaults to true when the argument is absent.
        GlobalSearchScreen.openFragment(this, bundleOf(
            "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
            "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
            "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true)))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.apply {
            when (v) {
                iclLayoutTopCounterBonds.ivBackCounterDetail -> {
                    // The flag is cleared before leaving, so it does not stay set after the screen
                    // closes.
                    mainViewModel.idxPageGeneralInfoNewIssueBon = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                iclLayoutTopCounterBonds.ivSearchCounterDetail -> {
                    // Sets the product access to bonds before opening search, so search starts in
                    // that context.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.BONDS)
                    navigationToSearchCounter()
                }

                tvButtonTrade -> {
                    // Account holders go through the particulars and email check chain; everyone
                    // else is sent to the trade tab.
                    when (isAccountHolder()) {
                        true -> settingViewModel.getParticular()
                        false -> navToTradeTab()
                    }
                }
            }
        }
    }

    /**
     * Empty override that keeps the pencil option from being handled on this screen.
     */
    override fun visiblePencilOption(isVisible: Boolean) {}

    companion object {
        const val NEW_ISSUE_CODE = "NEW_ISSUE_CODE"
    }

    /**
     * Empty override, so no comment tab is added to this screen's tab list.
     */
    override fun addCommentTab(
        listTabTitle: ArrayList<String>,
        listFragment: ArrayList<BaseFragment>,
        productType: String?
    ) { }
}
