/*
 * A fragment for the trade area that shows a header with the account number (masked or plain),
 * cash balance and buying power, a deposit and account-opening status block, a tab pager of child
 * pages, and shortcut items that navigate to other destinations. onViewCreated runs its setup
 * steps in a fixed order: views, layout and scrolling, pull-to-refresh, click listeners, LiveData
 * observers, the header, and an activity-level fragment-result listener. Balances are chosen by
 * the account id stored in PrefUtil under KEY_ACCOUNT_ID, together with view models shared across
 * the dashboard nav graph. The binding exists only between onCreateView and onDestroyView, so
 * every view access goes through the nullable mTradeScreenBinding. mIsAccountNoShown records
 * whether the account number is currently unmasked, so onResume can redraw it the same way.
 */
package com.fenlaza.pmobile3.ui.screens.trade.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentTradeScreenBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.formatDecimalST
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeCurrency
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.extensions.showPass7Char
import com.fenlaza.pmobile3.extensions.windowWidth
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_CLICK_VIEW_EARNING_FR_PROFILE
import com.fenlaza.pmobile3.local.KEY_VIEW_EARNING_FR_PROFILE
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.OptInSmartParkModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetCurrency
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.ui.common.showDialogDisclaimer
import com.fenlaza.pmobile3.ui.common.showSimpleImportantAlert
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.ContainerTradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckOpeningAccountScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds.TradeFundsScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradestock.TradeStockScreen
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.utils.getDateToday
import com.fenlaza.pmobile3.viewmodels.accountdetails.AccountDetailViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

/**
 * Open so product screens can extend it and reuse its header, navigation and balance helpers.
 */
@Suppress("DEPRECATION")
open class TradeScreen : BaseFragment() {

    /**
     * Holds only the most recently shown alert or disclaimer; opening another one overwrites the
     * reference, so dismissDialogFromAppsFlyers closes only the last.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; callers must treat it as null outside that
     * span.
     */
    var mTradeScreenBinding: FragmentTradeScreenBinding? = null
    /**
     * Never attached here; it only receives setDataCheckFailed when the opening status turns
     * rejected.
     */
    private val mFragmentOpeningAccount = CheckOpeningAccountScreen()
    protected val mTradeViewModel: TradeViewModel by viewModels()
    private val mStreakCheckInViewModel: StreakCheckInViewModel by viewModels()
    /**
     * Scoped to the nav_graph_dash_board back-stack entry, so its state is shared with other
     * screens in that graph; the property on the next line resolves to the same instance.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    protected val tradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    protected val mAccountDetailViewModel: AccountDetailViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Options offered in the currency bottom sheet; the first entry is the preselected fallback.
     */
    private val currencyItems = listOf("", "", "", "")
    /**
     * Written only by the currency sheet's callback; while null or blank, the sheet preselects
     * currencyItems[0].
     */
    var currentCurrency: String? = null
    val mSmartParkViewModel: SmartParkViewModel by viewModels()

    /**
     * Pages indexed by the pager's current item; pull-to-refresh and load-more look pages up by
     * that index with getOrNull, so a missing index is ignored.
     */
    var mListFragment = arrayListOf<BaseFragment>()

    /**
     * Evaluated once on first read from the shared product-access value at that moment; later
     * changes to that LiveData are not seen, and a null read stays null.
     */
    val mProduct by lazy {
        getProduct((tradeAndAccountShareViewModel.mCurrentProductAccessLiveData.value)?.nameID)
    }

    var mCashBalance: String? = null

    /**
     * True while the account number is shown unmasked; written by initCashPlus and both
     * showHideCashBalance methods, and read in onResume.
     */
    private var mIsAccountNoShown = false

    override fun onResume() {
        super.onResume()

        // The streak request is sent only when the gamification round-2 setting is on and the
        // fragment still has a context.
        if (getSettingGeneralApp(this).isOnRound2Gamification && context != null) {
            mStreakCheckInViewModel.getUsersStreakCheckIn()
        }

        // Re-applied on resume so the header shows the currently stored account number, masked
        // or not as last set.
        mTradeScreenBinding?.layoutCashPlusOld?.tvCashPlusValue?.showPass7Char(
            mIsAccountNoShown,
            getString(R.string.patternNoHour, PrefUser.getAccountNo())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root is not attached here; the fragment framework
        // attaches the returned view.
        mTradeScreenBinding = FragmentTradeScreenBinding.inflate(inflater)
        return mTradeScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView masks the cash fields first, then setupLayout wires tabs and scrolling;
        // initCashPlus runs after the observers and defaults to masking the account number.
        initView()
        setupLayout()
        initPullToRefresh()
        initListener()
        initObserver()
        initCashPlus()
        initFragmentResult()
    }

    /**
     * Shimmer and content are shown in opposite states: while loading, the header, tabs and pager
     * are hidden.
     */
    open fun showShimmer(isShow: Boolean) {
        mTradeScreenBinding?.let {
            it.shimmerLayout.setShowShimmer(isShow)
            it.constraintLayoutTrade.isVisible = !isShow
            it.tabLayoutTrade.isVisible = !isShow
            it.viewPaperTrade.isVisible = !isShow
        }
    }

    /**
     * Picks the account-detail destination from the current product name: CFD and CFD_DMA share
     * one destination, and any other or null name goes to the generic screen. The limit balance
     * passed along is whatever the LiveData holds now, which may be null.
     */
    private fun navigateToAccountDetail() {
        val product = mTradeAndAccountShareViewModel.mCurrentProductAccessLiveData.value?.name

        mTradeScreenBinding?.let {
            findNavController().navigateWithAnim(
                when (product) {
                    ProductAccessType.CFD.name -> R.id.toAccountDetailCFD
                    ProductAccessType.CFD_DMA.name -> R.id.toAccountDetailCFD
                    ProductAccessType.FUNDS.name -> R.id.toAccountDetailFunds
                    ProductAccessType.FUTURE_FX.name -> R.id.toAccountDetailFx
                    ProductAccessType.BONDS.name -> R.id.toAccountDetailBonds
                    else -> R.id.toAccountDetail
                },
                bundleOf(
                    TRADE_TITLE_ARG to product,
                    "REQUEST_KEY_LIMIT_BALANCE" to mTradeViewModel.mLimitBalanceLivaData.value
                )
            )
        }
    }

    /**
     * Every destination reached this way receives the lazily computed product flag under
     * MARKET_TAB_SCREEN.
     */
    private fun navigateToDestinationScreen(@IdRes screenId: Int) {
        findNavController().navigateWithAnim(
            screenId,
            bundleOf("MARKET_TAB_SCREEN" to mProduct)
        )
    }

    /**
     * Masks the old header's cash and buying-power fields until balances arrive, and labels the
     * header from the stored account id; setupLayout sets the same label again.
     */
    private fun initView() {
        setProgressBarFund()

        val context = requireContext()
        val accountId = PrefUtil.getInstance(context).getValue(KEY_ACCOUNT_ID, "")

        mTradeScreenBinding?.layoutCashPlusOld?.tvCashBalance?.showPass(false)
        mTradeScreenBinding?.layoutCashPlusOld?.tvBuyingPower?.showPass(false)

        mTradeScreenBinding?.layoutCashPlusOld?.tvCashPlusLabel?.text =
            context?.let { mTradeViewModel.getLiveAccountWithAccountID(accountId, it) }
    }


    /**
     * Returns early when detached. Otherwise it draws the same half-filled progress, icon and
     * colour that the approval status uses.
     */
    fun setProgressBarFund() {
        val context = context ?: return

        mTradeScreenBinding?.layoutDepositFund?.let { layoutDepositFund ->
            layoutDepositFund.progressBarCheckOpening.progress = 50
            layoutDepositFund.imvCheckOpenAccount.setImageResource(R.drawable.ic_check_opening_account)
            layoutDepositFund.tvCheckOpenAccount.setTextColor(
                ContextCompat.getColor(context, R.color.colorHighlight2)
            )
        }
    }


    /**
     * Refresh reloads only the page currently visible in the pager and, when the parent is a
     * ContainerTradeScreen, asks it to fetch product access again.
     */
    private fun initPullToRefresh() {
        mTradeScreenBinding?.let {
            it.pullToRefresh.setOnRefreshListener {
                mTradeScreenBinding?.let { binding ->
                    mListFragment.getOrNull(binding.viewPaperTrade.currentItem)?.loadData()
                    (parentFragment as? ContainerTradeScreen)?.getProductAccess()
                }
                // The spinner is cleared right away rather than when the loads finish.
                it.pullToRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Only the approval and rejected statuses change the block; any other status string leaves it
     * as it was.
     */
    fun setStatusOpenAccount(status: String) {
        mTradeScreenBinding?.let { binding ->
            when (status) {
                PageTradeStatus.STATUS_APPROVAL.status -> {
                    binding.layoutDepositFund.progressBarCheckOpening.progress = 50
                    binding.layoutDepositFund.imvCheckOpenAccount.setImageResource(R.drawable.ic_check_opening_account)
                    binding.layoutDepositFund.tvCheckOpenAccount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorHighlight2
                        )
                    )
                }

                // Rejection resets progress to 0, shows the cancel icon in red and puts the
                // opening-account fragment into its failed state.
                PageTradeStatus.STATUS_REJECTED.status -> {
                    binding.layoutDepositFund.progressBarCheckOpening.progress = 0
                    binding.layoutDepositFund.imvCheckOpenAccount.setImageResource(R.drawable.ic_canel)
                    binding.layoutDepositFund.tvCheckOpenAccount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redFF1919
                        )
                    )
                    mFragmentOpeningAccount.setDataCheckFailed()
                }
            }
        }
    }

    private fun initListener() {
        // Navigates to deposit details, then swaps the header: the deposit block and old cash-plus
        // layout are hidden and the new cash-plus layout is shown.
        mTradeScreenBinding?.layoutDepositFund?.btnDepositFunds?.setOnClickListener {
            findNavController().navigateWithAnim(R.id.toDepositDetail)
            mTradeScreenBinding?.let {
                it.layoutDepositFund.root.isVisible = false
                it.layoutCashPlusOld.root.isVisible = false
                it.layoutCashPlus.root.isVisible = true
            }
        }

        // Performs the same header swap as the deposit button, without navigating.
        mTradeScreenBinding?.layoutDepositFund?.imvCheckDeposit?.setOnClickListener {
            mTradeScreenBinding?.let {
                it.layoutDepositFund.root.isVisible = false
                it.layoutCashPlusOld.root.isVisible = false
                it.layoutCashPlus.root.isVisible = true
            }
        }

        mTradeScreenBinding?.layoutCashPlusOld?.let { layoutCashPlusOld ->
            layoutCashPlusOld.tvViewDetail?.clickLink {
                navigateToAccountDetail()
            }
        }


        mTradeScreenBinding?.let {
            it.transactionHistoryFeatureItem.setOnSafeclickListener {
                navigateToDestinationScreen(R.id.transactionHistoryTabProfile)
            }
            it.realizedPLFeatureItem.setOnSafeclickListener {
                findNavController().navigateWithAnim(R.id.realizedPLTabProfile)
            }
            // Always opens the CFD account-detail destination with its tab argument, whatever
            // product is current.
            it.accountDetailFeatureItem.setOnSafeclickListener {
                findNavController().navigateWithAnim(
                    R.id.toAccountDetailCFD,
                    bundleOf("cfd_account_detail_arg" to "cfd_account_detail_tab")
                )
            }
            it.outstandingFeatureItem.setOnSafeclickListener {
                navigateToDestinationScreen(R.id.outstandingPositionTabProfile)
            }
            it.cashFeatureItem.setOnSafeclickListener {
                navigateToCash()
            }
        }

        mTradeScreenBinding?.layoutCashPlus?.let { layoutCashPlus ->
            layoutCashPlus.imvInfo.setOnClickListener {
                // The dialog is kept so it can be dismissed from outside; it stays null when the
                // fragment has no context.
                dialogGlobal = context?.let { context ->
                    context.showSimpleImportantAlert(
                        getString(R.string.commonAppName),
                        getString(R.string.cashPlusMessageInfoLabel),
                        isDismissOnOK = true
                    )
                }
            }

            // Choosing a currency only updates currentCurrency; nothing else on screen changes
            // here.
            layoutCashPlus.tvLabelCurrency.setOnClickListener {
                val currency = DialogBottomSheetCurrency(
                    currentCurrency.takeIf { !it.isNullOrBlank() } ?: currencyItems[0],
                    currencyItems
                ) { selected ->
                    currentCurrency = selected
                }

                currency.show(childFragmentManager)
            }

            // Turning the switch on shows the disclaimer, whose callback turns the switch back
            // off; that unchecking re-enters this listener with false, which does nothing.
            layoutCashPlus.swMarket.setOnCheckedChangeListener { _, b ->
                if (b) {
                    dialogGlobal = context?.let { ctx ->
                        ctx.showDialogDisclaimer(getString(R.string.disclaimerDataLabel)) {
                            layoutCashPlus.swMarket.isChecked = false
                        }
                    }
                }
            }
        }
    }

    /**
     * The futures/FX product opens the plain cash tab. Every other product opens the web-view
     * variant, with the smart-park flag true only for stock or funds.
     */
    private fun navigateToCash() {
        if (mProduct == ProductFlag.FUTURE_FX.nameID.product) {
            navigateToDestinationScreen(R.id.toTabTradeCash)
        } else {
            findNavController().navigateWithAnim(
                R.id.toTabTradeCashWithWebView,
                bundleOf(
                    "MARKET_TAB_SCREEN" to mProduct,
                    "IS_SHOW_SMART_PARK" to (mProduct == ProductFlag.STOCK.nameID.product || mProduct == ProductFlag.FUNDS.nameID.product)
                )
            )
        }
    }

    /**
     * Targets the scroll view's own height plus HEIGHT_CASH_WEB_VIEW; for example, a height of
     * 1200 aims at 3200. smoothScrollTo clamps to the content's bottom edge, so this reaches the
     * end whenever the content is shorter than that target.
     */
    fun scrollToEnd() {
        mTradeScreenBinding?.let { binding ->
            binding.nestedScroll?.let {
                it.smoothScrollTo(0, binding.nestedScroll.height + HEIGHT_CASH_WEB_VIEW)
            }
        }
    }

    private fun scrollCash(frProfile: Boolean = false) {
        when {
            frProfile -> {
                ((parentFragment?.childFragmentManager?.fragments?.firstOrNull() as? TradeStockScreen)?.openDestinationTab(
                    INDEX_OF_CASH_TAB,
                    true
                ))
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_CLICK_VIEW_EARNING_FR_PROFILE, bundleOf()
                )
            }

            this is TradeStockScreen -> {
                if (this.destinationTab == INDEX_OF_CASH_TAB) scrollToEnd()
                else this.openDestinationTab(INDEX_OF_CASH_TAB, true)
            }

            this is TradeFundsScreen -> {
                if (this.destinationTab == INDEX_OF_CASH_TAB) scrollToEnd()
                else this.openDestinationTab(INDEX_OF_CASH_TAB, true)
            }
        }
    }

    /**
     * The listener sits on the activity's fragment manager but is bound to this view's lifecycle.
     * When the profile posts KEY_VIEW_EARNING_FR_PROFILE, it opens the cash destination and
     * replies with an empty KEY_CLICK_VIEW_EARNING_FR_PROFILE result.
     */
    private fun initFragmentResult() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_VIEW_EARNING_FR_PROFILE,
            viewLifecycleOwner
        ) { _, _ ->
            navigateToCash()
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_CLICK_VIEW_EARNING_FR_PROFILE, bundleOf()
            )
        }
    }

    /**
     * The badge shows only when a model is given and it reports opted in; a null model hides it.
     */
    internal fun setButtonSmartPark(model: OptInSmartParkModel?=null) {
        mTradeScreenBinding?.layoutCashPlusOld?.tvOptedSmartPark?.isVisible =
            model?.optedInSmartPark == true
    }

    fun removeSmartPark() {
        mTradeScreenBinding?.layoutCashPlusOld?.tvOptedSmartPark?.isVisible = false
    }

    fun showOrHideSmartParkBanner(isShow: Boolean) {
        if(isShow){
            showSmartPark()
        }else{
            removeSmartPark()
        }
    }

    /**
     * Tri-state: null while the open-account status has not loaded, true only when the status
     * equals approval (ignoring case) and a stored account number is non-empty, otherwise false.
     */
    private fun isAccountHolder(): Boolean? {
        val status = mDashBoardViewModel.mOpenAccount.value ?: return null
        return status.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    /**
     * Unknown status gives false. An account holder also needs the stored account id to be one of
     * the five listed types, while a non-holder passes that check. Both cases then require smart
     * park to be enabled. For example, an approved holder whose id is CASH_TRADING gets false.
     */
    fun isAccountHaveSmartPark(): Boolean {

        val accountType = PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")

        val listAccountAbleDisplayBanner = listOf(
            AccountType.CUSTODIAN.accountType,
            AccountType.CASH_PLUS.accountType,
            AccountType.CASH_MANAGEMENT.accountType,
            AccountType.PREPAID.accountType,
            AccountType.MARGIN.accountType
        )

        val isAccountHolder = isAccountHolder()

        return if (isAccountHolder == null) {
            false
        } else {
            (if (isAccountHolder) listAccountAbleDisplayBanner.contains(accountType) else true) && mSmartParkViewModel.isSmartParkEnabled

        }
    }

    fun isApproveAccountOptedIn(optedInSmartPark: Boolean): Boolean {
        // Unlike isAccountHolder, a null status gives false here, because a null receiver compared
        // with a non-null string is not equal.
        val isAccountHolder = mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()
        return isAccountHolder && optedInSmartPark
    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes only the dialog last stored in dialogGlobal; this is a no-op when none was
        // stored.
        dialogGlobal?.dismiss()
    }

    private fun setupLayout() {
        mTradeScreenBinding?.let {
            it.tabLayoutTrade.setFontForTab()

            // When the parent was opened with any arguments, the pager jumps straight to the
            // orders tab without animation.
            if (parentFragment?.arguments != null) {
                it.viewPaperTrade.setCurrentItem(INDEX_OF_ORDER_TAB, false)
            }

            activity?.let { context ->
                val accountId = PrefUtil.getInstance(context).getValue(KEY_ACCOUNT_ID, "")

                it.layoutCashPlusOld.tvCashPlusLabel.text =
                    mTradeViewModel.getLiveAccountWithAccountID(accountId, context)
            }
            // Load more orders once the orders tab is scrolled to the bottom
            it.nestedScroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY + it.nestedScroll.height == it.llContentTrade.height) {
                    if (it.viewPaperTrade.currentItem == INDEX_OF_ORDER_TAB) {
                        // The progress dialog is shown before checking the page, so it is
                        // dismissed here when the current page is not a TabTradeOrders or is
                        // showing subscription orders.
                        context?.let { ctx ->
                            ProgressDialogApiRequest.showProgressDialog(ctx)
                            val tradeOrders: TabTradeOrders? =
                                mListFragment.getOrNull(it.viewPaperTrade.currentItem) as? TabTradeOrders

                            if (tradeOrders != null && !tradeOrders.isSubscriptionOrder) {
                                tradeOrders.loadMoreOrder()
                            } else {
                                ProgressDialogApiRequest.dismissProgressDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isEncrypt true shows the account number masked, false shows it plain; the choice is also
     * stored in mIsAccountNoShown.
     */
    fun initCashPlus(isEncrypt: Boolean = true) {
        mTradeScreenBinding?.let { binding ->
            var pass = ""

            if (isEncrypt) {
                pass = getPasswordDot()
            } else {
                pass = PrefUser.getAccountNo().orEmpty()
            }

            val accountId = PrefUtil.getInstance(requireContext())
                .getValue(KEY_ACCOUNT_ID, "")

            context?.let { context ->
                binding.layoutCashPlusOld.let {
                    val windowWidth = context.windowWidth

                    // Runs once after the first layout and then removes itself.
                    it.layoutCashPlusLabel.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Worked case: window 1080 px, view-detail link 200 px and dp68 at 204
                            // px leave 676 px; a label wider than 338 px switches the row to
                            // vertical so the label and value stack.
                            val availableWidth =
                                windowWidth - it.tvViewDetail.width - resources.getDimensionPixelSize(
                                    R.dimen.dp68
                                )
                            if (it.tvCashPlusLabel.width > availableWidth / 2) {
                                it.layoutCashPlusLabel.orientation = LinearLayout.VERTICAL
                                it.layoutCashPlusLabel.requestLayout()
                            }
                            it.layoutCashPlusLabel.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        }
                    })
                }
            }

            mIsAccountNoShown = !isEncrypt
            binding.layoutCashPlusOld.tvCashPlusValue.showPass7Char(
                !isEncrypt,
                getString(R.string.patternNoHour, PrefUser.getAccountNo())
            )
        }
    }

    private fun initObserver() {
        mTradeViewModel.mAccountStatusLiveData.observe(viewLifecycleOwner) { status ->
            setStatusOpenAccount(status)
        }

        // Masks the new cash-plus fields while they are still empty.
        setViewLiveTrade()

        mStreakCheckInViewModel.mStreakCheckInLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult { }
        }

        // Coins greater than zero trigger a toast and record today as the streak check-in date;
        // zero or null coins are ignored.
        mStreakCheckInViewModel.mStreakNotificationLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult { data ->
                data?.coins?.let { coins ->
                    if (coins > 0) {
                        val desc = getString(R.string.coinsEarnedForCheckInLabel, coins.toString())
                        activity?.let { act ->
                            act.showCustomToast(
                                desc,
                                true,
                                R.drawable.icon_coins
                            )
                        }
                        PrefUser.saveDateStreakCheckIn(getDateToday())
                    }
                }
            }
        }

        // Publishes the opted-in flag to the shared view model before updating the badge, so other
        // screens in the graph see the same value.
        mSmartParkViewModel.mOptInSmartParkLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult { data ->
                mTradeAndAccountShareViewModel.mIsOptedIn =  data?.optedInSmartPark == true
                setButtonSmartPark(data)
            }
        }
    }

    /**
     * Masking is applied only while the cash balance text is empty, so a balance already shown is
     * not masked again here.
     */
    fun setViewLiveTrade() {
        // Set pass
        if (mTradeScreenBinding?.layoutCashPlus?.tvCashBalance?.text.isNullOrEmpty()) {
            mTradeScreenBinding?.layoutCashPlus?.tvPortfolioValue?.showPass(false)
            mTradeScreenBinding?.layoutCashPlus?.tvCashBalance?.showPass(false)
            mTradeScreenBinding?.layoutCashPlus?.tvBuyingPower?.showPass(false)
        }
    }

    /**
     * Stock path: the cash balance comes from calculateCashBalance on the given model, while
     * buying power comes from getBuyingPowerAccountID, which reads the view model's LiveData
     * rather than modelCash. Both are formatted as trade-screen totals.
     */
    fun showHideCashBalanceStock(isShow: Boolean, modelCash: LiveBalanceModel) {
        mIsAccountNoShown = isShow
        mTradeScreenBinding?.layoutCashPlusOld?.let {
            it.tvCashPlusValue.showPass7Char(
                isShow,
                getString(R.string.patternNoHour, PrefUser.getAccountNo())
            )
            // Get balance Live account cash
            it.tvCashBalance.showPass(
                isShow,
                calculateCashBalance(modelCash).formatDecimalST(
                    ModuleDecimal.TRADE_SCREEN,
                    "",
                    FieldDecimal.TOTALS
                )
            )
            // Get balance Live account cash + margin
            it.tvBuyingPower.showPass(
                isShow,
                getBuyingPowerAccountID().formatDecimalST(
                    ModuleDecimal.TRADE_SCREEN,
                    "",
                    FieldDecimal.TOTALS
                )
            )
        }
    }

    /**
     * The stored account id selects the raw value, getDataByAccountId turns cash-trading or empty
     * values into "0", and the currency text is then stripped.
     */
    protected fun calculateCashBalance(model: LiveBalanceModel): String {
        val accountId = PrefUtil.getInstance(requireContext())
            .getValue(KEY_ACCOUNT_ID, "")
        return getDataByAccountId(getCashBalanceWithAccountID(accountId, model)).removeCurrency()
    }

    /**
     * CFD path with no decimal formatting: the cash field prefers cashBalance and falls back to
     * accountBalance, and buying power prefers equityBalance and falls back to
     * marginExcessDeficit.
     */
    fun showHideCashBalanceCFD(isShow: Boolean, modelCash: LiveBalanceModel) {
        mIsAccountNoShown = isShow
        mTradeScreenBinding?.layoutCashPlusOld?.let {
            it.tvCashPlusValue.showPass7Char(
                isShow,
                getString(R.string.patternNoHour, PrefUser.getAccountNo())
            )
            // The CFD tab fills the cash and equity balances, the futures/FX tab the account
            // balance and the margin excess or deficit.
            it.tvCashBalance.showPass(
                isShow,
                (modelCash.cashBalance ?: modelCash.accountBalance)?.removeCurrency()
            )
            it.tvBuyingPower.showPass(
                isShow,
                modelCash.equityBalance ?: modelCash.marginExcessDeficit
            )
        }
    }

    /**
     * CASH_PLUS and MARGIN use available cash without margin, CASH_TRADING is fixed at "0.0",
     * SHARE_FINANCING takes ledgerAll from the first account-detail entry (null if none), and all
     * other ids use availableCash.
     */
    fun getCashBalanceWithAccountID(accountID: String, liveBalanceModel: LiveBalanceModel): String? {
        return when (accountID) {
            AccountType.CASH_PLUS.accountType,
            AccountType.MARGIN.accountType -> liveBalanceModel.availableCashWoMargin

            AccountType.CASH_TRADING.accountType -> "0.0"
            AccountType.SHARE_FINANCING.accountType -> mAccountDetailViewModel.mListAccountDetailLiveData.value?.firstOrNull()?.ledgerAll
            else -> liveBalanceModel.availableCash
        }
    }

    /**
     * CASH_TRADING accounts use the buy limit from the limit-balance data; all others use
     * availableCash from the live-balance data.
     */
    private fun getBuyingPowerAccountID(): String {
        val accountId = PrefUtil.getInstance(requireContext())
            .getValue(KEY_ACCOUNT_ID, "")

        return if (accountId == AccountType.CASH_TRADING.accountType) {
            (mTradeViewModel.mLimitBalanceLivaData.value?.buyLimitBal).toString()
        } else {
            (mTradeViewModel.mLiveBalanceLivaData.value?.availableCash).toString()
        }
    }

    /**
     * Returns "0" when detached, when the account is CASH_TRADING, or when data is null or empty;
     * for example, "1,250.00" on a MARGIN account passes through unchanged.
     */
    protected fun getDataByAccountId(data: String?): String {
        val accountId = PrefUtil.getInstance(activity ?: return "0")
            .getValue(KEY_ACCOUNT_ID, "")

        return if (accountId == AccountType.CASH_TRADING.accountType || data.isNullOrEmpty()) {
            "0"
        } else {
            data
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept after the view is destroyed; later
        // callbacks then find null and skip their work.
        mTradeScreenBinding = null
    }

    /**
     * Maps a product-access id to its product flag string; REG_FX maps to ProductFlag.RED_FX as
     * declared, and any unknown or null id gives null.
     */
    private fun getProduct(productType: Int?): String? {
        return when (productType) {
            ProductAccessType.STOCK.nameID -> ProductFlag.STOCK.nameID.product
            ProductAccessType.FUNDS.nameID -> ProductFlag.FUNDS.nameID.product
            ProductAccessType.CFD.nameID -> ProductFlag.CFD.nameID.product
            ProductAccessType.CFD_DMA.nameID -> ProductFlag.CFD_DMA.nameID.product
            ProductAccessType.FUTURE_FX.nameID -> ProductFlag.FUTURE_FX.nameID.product
            ProductAccessType.MINI_FX.nameID -> ProductFlag.MINI_FX.nameID.product
            ProductAccessType.REG_FX.nameID -> ProductFlag.RED_FX.nameID.product
            ProductAccessType.ETF.nameID -> ProductFlag.ETF.nameID.product
            ProductAccessType.BONDS.nameID -> ProductFlag.BONDS.nameID.product
            else -> null
        }
    }

    fun showSmartPark() {
        mTradeScreenBinding?.layoutCashPlusOld?.tvOptedSmartPark?.isVisible = true
    }

    /**
     * A fixed mask used in place of the account number when isEncrypt is true.
     */
    private fun getPasswordDot(): String {
        return "\u2022\u2022\u2022\u2022\u2022"
    }

    companion object {

        const val ARG_TRADE_SCREEN = "ARG_TRADE_SCREEN"

        @JvmStatic
        fun newInstance() = TradeScreen()

        const val TRADE_TITLE_ARG = "TRADE_TITLE_ARG"
        const val TRADE = "Trade"
        const val DEFAULT_CASH_BALANCE = "0"

        /**
         * Pager positions: the orders tab is checked for load-more and the initial jump, and the
         * cash tab is the target for cash scrolling.
         */
        const val INDEX_OF_ORDER_TAB = 1
        const val INDEX_OF_CASH_TAB = 2

        /**
         * Added to the scroll view's height in scrollToEnd to form the scroll target.
         */
        const val HEIGHT_CASH_WEB_VIEW = 2000
    }
}
