/*
 * Shows a robo account screen with three parts: a banner pager that scrolls by itself and wraps
 * around, with a radio-group indicator; an account summary block; and a sub-tab pager for
 * holdings, transaction history and deposits, which changes page only through tab taps or
 * ViewModel flags. Lifecycle hooks drive the work: onCreate reads the starting sub-tab,
 * onViewCreated wires observers, both pagers and click listeners, onResume starts the banner timer
 * and onStop cancels it. State is shared with other screens through two nav-graph-scoped
 * ViewModels, the parent's TradeRoboDepositFunViewModel, PrefData and the activity intent.
 * One-shot navigation flags from the ViewModels are reset to false before they are acted on, and
 * Firebase events are logged when a tab is selected, except on the first selection after one of
 * two deep links.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.roboholding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DepositsAccountType
import com.fenlaza.pmobile3.databinding.FragmentAccountDepositFundScreenBinding
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.select
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_PREVENT_LOG_EVENT
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.countdowntimer.CountDownTimerTask
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.HoldingsScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.TabRoboGeneralScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.banner.PortfolioBannerChildScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.transactionHistory.TransactionHistoryRoboScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.DepositAccountTypeSubTabType
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.DepositAccountTypeTabScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboDepositFunViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboShareViewModel
import kotlinx.coroutines.launch

/**
 * Expects its parent fragment to be TabRoboGeneralScreen: getDepositTabScreen, the account
 * observer and the SRS-holding observer cast parentFragment to it directly and throw otherwise,
 * while the lazy ViewModel lookup just yields null.
 */
class AccountRoboHoldingScreen : BaseFragment() {

    companion object {
        const val INDEX_DEPOSITS_TAB = 1
        /**
         * Page indices of vpDepositFund; they match the order of the list given to subTabAdapter
         * and the child order that setStyleSubTab styles in layoutSubTab.
         */
        const val INDEX_OF_TAB_HOLDING = 0
        const val INDEX_OF_TAB_HISTORY = 1
        const val INDEX_OF_TAB_CURRENCY = 2
        /**
         * Banner pager bounds: positions 1..3 hold the three banners shown to the user, while
         * positions 0 and 4 are copies used only to wrap around.
         */
        const val FIRST_TAB_INDEX = 1
        const val LAST_TAB_INDEX = 3

        const val SERVICE_NAME_KEY = "SERVICE_NAME_KEY"

        const val BUNDLE_SHOW_TITLE_BACK = "BUNDLE_SHOW_TITLE_BACK"

        const val BUNDLE_NAVIGATE_TO_SIGN_UP = "BUNDLE_NAVIGATE_TO_SIGN_UP"
        /**
         * Arguments are always set, possibly as an empty bundle; the service name is stored under
         * SERVICE_NAME_KEY only when it is non-null.
         */
        fun newInstance(serviceName: String?): AccountRoboHoldingScreen {
            val bundle = bundleOf()
            val fragment = AccountRoboHoldingScreen()
            serviceName?.let { bundle.putSerializable(SERVICE_NAME_KEY, it) }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Set in onCreateView; other code reaches it through ?. or let, so calls made without a view
     * do nothing.
     */
    private var mBinding: FragmentAccountDepositFundScreenBinding? = null
    /**
     * Scoped to the nav_graph_dash_board back-stack entry, so every destination in that graph
     * shares this instance; here mIsEnable gates the banner and isHoldingTab is written on tab
     * taps.
     */
    private val mTradeRoboShareViewModel by navGraphViewModels<TradeRoboShareViewModel>(R.id.nav_graph_dash_board)
    internal val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)

    /**
     * With isDefault the last stored tabSelected is reused; otherwise indexOfTab is stored first.
     * For example, selectTab(indexOfTab = 2) stores 2, styles the third label at once and moves
     * the pager to page 2 after the delay.
     */
    private fun selectTab(isDefault: Boolean = false, indexOfTab: Int = 0, isLog: Boolean = true) {
        mBinding?.apply {
            val index = if (isDefault) {
                this@AccountRoboHoldingScreen.tabSelected
            } else {
                this@AccountRoboHoldingScreen.tabSelected = indexOfTab
                indexOfTab
            }
            // The page change and the Firebase log run 100 ms later, while setStyleSubTab below
            // runs immediately. Clearing isLogEvent here means only the first logged selection
            // depends on the flag; later taps always pass isLog = true.
            vpDepositFund.postDelayed({
                vpDepositFund.currentItem = index
                vpDepositFund.setCurrentItem(index, false)
                if (isLog) {
                    logEvent(index)
                    isLogEvent = false
                }
            }, 100)
            setStyleSubTab(index)
        }
    }

    private fun setStyleSubTab(indexOfTab: Int) {
        // Child index i is compared with the tab index, so non-TextView children still take up an
        // index and the child order must follow the pager's page order.
        mBinding?.layoutSubTab?.children?.forEachIndexed { i, view ->
            context?.let { context ->
                (view as? TextView)?.apply {
                    this.typeface = ResourcesCompat.getFont(context, tabGetFont(i, indexOfTab))
                    this.setTextColor(ContextCompat.getColor(context, tabGetText(i, indexOfTab)))
                    this.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, ContextCompat.getDrawable(context, tabGetDrawable(i, indexOfTab))
                    )
                }
            }
        }
    }

    /**
    ViewModel dùng chung
     */
    val mTradeRoboDepositFunViewModel: TradeRoboDepositFunViewModel? by lazy { (parentFragment as? TabRoboGeneralScreen)?.mTradeRoboDepositFunViewModel }

    /**
    Biến dùng để module xử lý logic Scroll tự động
     */
    private var countDownTimerTask: CountDownTimerTask? = null

    /**
     * Biến save vị trí tab Item đang được hiển thị
     */
    private var tabSelected = 0

    /**
     * currentIndexTabDeposit : Dùng để xác định tab ngoài cash, srs cần đi đến(index).
     */
    private var currentIndexTabDeposit = 0

    /**
     * currentTabPosition : Dùng để xác định position(Vị trí) của Viewpager hiện tại đang hiển thị tab banner nào
     */
    private var currentTabPosition = 0

    /**
     * isLogEvent : Dùng để Giống như Flag đánh dấu. Hiện tại có những log Firebase nằm trong 2 màn hình khác nhau. Mỗi lần đi đến những màn hình đó
     * phải bắn Firebase đúng 1 lần. Nên dùng biến này để đánh dấu đã Bắn firebase rồi
     */
    private var isLogEvent: Boolean = false

    /**
     * Khởi tạo ViewPager cho menu Holdings, TransactionHistoryRobo, và Deposits
     */
    private var subTabAdapter: ViewPagerAdapter? = null

    /**
     * Khởi tạo ViewPager cho Portfolio banner
     */
    private var vpPortfolioBanner: ViewPagerAdapter? = null

    /**
     * Set to true when any result is posted under KEY_PREVENT_LOG_EVENT on the activity's fragment
     * manager while this view is alive.
     */
    private var preventLogEventHolding = false

    /**
     * Danh sách fragment cho child tab của màn hình Account Robo Holding
     */
    private var depositFragmentList = arrayListOf<BaseFragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container; the root is returned to the framework and the
        // binding is kept for all later view access.
        mBinding = FragmentAccountDepositFundScreenBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the PrefData index is used only when
        // arguments is null, not when the key is absent.
        currentIndexTabDeposit = arguments?.getInt("ARG_INDEX_TRANSACTION_HISTORY") ?: PrefData.indexTransactionHistory
        // Building the deposit tab here also writes PrefData.typeDepositWithdraw into the shared
        // sub-tab type, and it needs parentFragment to already be TabRoboGeneralScreen.
        depositFragmentList = arrayListOf(
            HoldingsScreen(),
            TransactionHistoryRoboScreen(),
            getDepositTabScreen()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initViewPager, because checkLogEvent and the first selectTab there
        // read it to decide whether the opening tab is logged.
        isLogEvent = true
        initObservable()
        initViewPager()
        initListener()
        initCashPlus()
        // When mIsEnable is false, both the banner pager and its radio indicator are hidden, but
        // the banner timer is still created in onResume.
        mBinding?.vpAccountDepositFundBanner?.visibility = if (mTradeRoboShareViewModel.mIsEnable) View.VISIBLE else View.GONE
        mBinding?.rgAccountDepositFund?.visibility = if (mTradeRoboShareViewModel.mIsEnable) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // initTimerBanner cancels any existing task before building a new one, so repeated resumes
        // leave one timer in use.
        initTimerBanner()
    }

    override fun onStop() {
        super.onStop()
        // Stops banner auto-advance while the screen is not visible; onResume builds a fresh task.
        countDownTimerTask?.cancel()
    }

    private fun initTimerBanner() {
        try {
            countDownTimerTask?.cancel()
            // Built with 15000L and 1000L and a block that moves the banner on; it reads the
            // pager's current item each time instead of trusting currentTabPosition.
            countDownTimerTask = CountDownTimerTask(15000L, 1000L, null) {
                currentTabPosition = mBinding?.vpAccountDepositFundBanner?.currentItem ?: 0

                // From the last page shown to the user (3), it jumps straight to 1 without
                // animation instead of sliding onto the duplicate at 4.
                if (currentTabPosition == LAST_TAB_INDEX) {
                    // jump back to the original item without animation
                    mBinding?.vpAccountDepositFundBanner?.setCurrentItem(FIRST_TAB_INDEX, false)
                    mBinding?.vpAccountDepositFundBanner?.setCurrentItem(FIRST_TAB_INDEX)
                } else {
                    // Animated step to the next page, e.g. 1 to 2 or 2 to 3; the page callback
                    // then resets the indicator.
                    mBinding?.vpAccountDepositFundBanner?.setCurrentItem(currentTabPosition + 1)
                }

            }.also { countDownTimerTask ->
                countDownTimerTask.setLoop(true)
                // Looping makes the block repeat for as long as the task is not cancelled.
                countDownTimerTask.start()
            }
        } catch (exception: Exception) {
            // Exceptions are only printed and not rethrown, so onResume continues even if the
            // timer could not start.
            exception.printStackTrace()
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.tvCreateAccount.setOnClickListener(this)
            // All three tab labels and the create-account label route to this fragment's onClick.
            binding.tvCurrency.setOnClickListener(this)
            binding.tvHolding.setOnClickListener(this)
            binding.tvTransactionHistory.setOnClickListener(this)
            // Registered on the activity's fragment manager with the view's lifecycle, so the
            // listener is removed when this view is destroyed.
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_PREVENT_LOG_EVENT,
                viewLifecycleOwner
            ) { _, _ ->
                preventLogEventHolding = true
            }
        }
    }

    fun navigateToSignUpScreen(listAccountEmpty: Boolean? = null) {
        // The back title is shown only when listAccountEmpty is exactly false; null and true both
        // pass false.
        findNavController().navigateWithAnim(R.id.toRoboScreen, bundleOf(BUNDLE_SHOW_TITLE_BACK to (listAccountEmpty == false)))
    }

    private fun getDepositTabScreen(): DepositAccountTypeTabScreen {
        // Pushes the saved deposit or withdraw sub-tab type into the parent's ViewModel before the
        // tab screen is made; this is a no-op when that ViewModel is null.
        mTradeRoboDepositFunViewModel?.roboAccountTypeSubTabType?.value = PrefData.typeDepositWithdraw
        // A cash fund source gives a cash deposit tab; any other value, including null, gives the
        // SRS one.
        return if ((parentFragment as TabRoboGeneralScreen).getTypeWithAccount()?.fundSource == DepositsAccountType.CASH_ACCOUNT_TYPE.value) {
            DepositAccountTypeTabScreen.newInstance(DepositsAccountType.CASH_ACCOUNT_TYPE.value)
        } else {
            DepositAccountTypeTabScreen.newInstance(DepositsAccountType.SRS_ACCOUNT_TYPE.value)
        }
    }

    override fun onClick(v: View?) {
        // Each tab tap stores its index in currentIndexTabDeposit after selectTab, and
        // isHoldingTab is true only for the holdings tab.
        super.onClick(v)
        mBinding?.let { binding ->
            when (v) {
                binding.tvCreateAccount -> {
                    // Opens the robo tab with a back title, independent of the sub-tab state.
                    findNavController().navigateWithAnim(R.id.toRoboTab, bundleOf(BUNDLE_SHOW_TITLE_BACK to true))
                }
                binding.tvCurrency -> {
                    // postValue applies the value later on the main thread, so observers may see
                    // it after selectTab has already run.
                    mTradeRoboShareViewModel.isHoldingTab.postValue(false)
                    selectTab(indexOfTab = INDEX_OF_TAB_CURRENCY)
                    currentIndexTabDeposit = INDEX_OF_TAB_CURRENCY
                }
                binding.tvHolding -> {
                    mTradeRoboShareViewModel.isHoldingTab.postValue(true)
                    selectTab(indexOfTab = INDEX_OF_TAB_HOLDING)
                    currentIndexTabDeposit = INDEX_OF_TAB_HOLDING
                }
                binding.tvTransactionHistory -> {
                    mTradeRoboShareViewModel.isHoldingTab.postValue(false)
                    selectTab(indexOfTab = INDEX_OF_TAB_HISTORY)
                    currentIndexTabDeposit = INDEX_OF_TAB_HISTORY
                }
            }
        }
    }

    private fun initObservable() {
        mBinding?.let { binding ->

            mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
                // Re-renders the account block so the masking follows the buying-power visibility
                // toggle.
                initCashPlus()
            }

            mTradeRoboDepositFunViewModel?.mCurrentAccountBasic?.observe(viewLifecycleOwner) {
                // The third tab label shows the account's fund source itself, and is empty when
                // that is blank or null.
                binding.tvCurrency.text = mTradeRoboDepositFunViewModel?.getCurrentAccountBasic()?.fundSource.ifBlankOrNull {
                    ""
                }

                // The stored type comes from the parent's getTypeWithAccount(), not from the value
                // observed here. Anything that is not cash is stored as SRS.
                if ((parentFragment as TabRoboGeneralScreen).getTypeWithAccount()?.fundSource == DepositsAccountType.CASH_ACCOUNT_TYPE.value) {
                    PrefData.typeAccountRobo = DepositsAccountType.CASH_ACCOUNT_TYPE.value
                } else {
                    PrefData.typeAccountRobo = DepositsAccountType.SRS_ACCOUNT_TYPE.value
                }
                // Refreshes balances and the account id for the newly observed account.
                initCashPlus()
            }

            mTradeRoboDepositFunViewModel?.serviceName?.observe(viewLifecycleOwner) {
                it?.let {
                    // A null service name leaves the previous label in place.
                    mBinding?.layoutsmartportfolio?.tvCashPlusLabel?.text = it
                }

            }

            mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.observe(viewLifecycleOwner) {
                if (it == true) {
                    // The flag is cleared before navigating, so a re-observation that delivers the
                    // latest value again does not repeat the navigation.
                    mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.value = false
                    navigateToSignUpScreen(mTradeAndAccountShareViewModel.listAccountEmpty)
                }

            }

            mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.observe(viewLifecycleOwner) {
                if (it == true) {
                    mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.value = false
                    // Same one-shot pattern as above; the navigation itself runs in a coroutine on
                    // the fragment's lifecycle scope.
                    lifecycleScope.launch {
                        findNavController().navigateWithAnim(R.id.toRoboScreen, bundleOf(BUNDLE_NAVIGATE_TO_SIGN_UP to true))
                    }
                }

            }
        }
    }

    fun initCashPlus() {
        // Read once per call, so every field below uses the same masking state.
        val isShowPw = mTradeAndAccountShareViewModel.isShowPw()

        mBinding?.let { binding ->
            mTradeRoboDepositFunViewModel?.let { viewModel ->
                binding.layoutsmartportfolio.tvCashBalance.showPass(
                    isShowPw, viewModel.getCurrentAccountDetail()?.data?.aumBasedToDisplay ?: "0.00"
                )
                // Missing account details fall back to "0.00" for both amounts.
                binding.layoutsmartportfolio.tvBuyingPower.showPass(
                    isShowPw, viewModel.getCurrentAccountDetail()?.data?.costToDisplay ?: "0.00"
                )
                // Blank or null values become empty strings, so the id text never contains "null".
                val accNoWithoutBrokerId = viewModel.getCurrentAccountBasic()?.accNo.ifBlankOrNull { "" }
                val cashType = viewModel.getCurrentAccountBasic()?.fundSource.ifBlankOrNull { "" }

                // Account number followed by the fund source inside the roundBracketsLabel format,
                // masked like the amounts.
                binding.layoutsmartportfolio.tvIdAccount.showPass(isShowPw,
                    "$accNoWithoutBrokerId ${getString(
                        R.string.roundBracketsLabel,
                        cashType
                    )}"
                )
            }
        }
    }

    /**
     * Khởi tạo ViewPager banner
     */
    private fun initViewPager() {
        // The order is a real banner, two more real banners, then copies of the first two; a copy
        // at index n stands for the page that positionItemOnViewPagerForShow maps it to.
        val bannerList = arrayListOf<BaseFragment>(
            // Item with index = 0
            PortfolioBannerChildScreen.newInstance(PortfolioBannerChildScreen.PortfolioBannerType.INVESTMENT_MATCH),
            // Item with index = 1
            PortfolioBannerChildScreen.newInstance(PortfolioBannerChildScreen.PortfolioBannerType.U_S_EQUITY_TYPE),
            // Item with index = 2
            PortfolioBannerChildScreen.newInstance(PortfolioBannerChildScreen.PortfolioBannerType.GENERAL_INVESTMENT_TYPE),
            // Add Duplicate Item with index = 0
            PortfolioBannerChildScreen.newInstance(PortfolioBannerChildScreen.PortfolioBannerType.INVESTMENT_MATCH),
            // Add Duplicate Item with index = 1
            PortfolioBannerChildScreen.newInstance(PortfolioBannerChildScreen.PortfolioBannerType.U_S_EQUITY_TYPE)
        )
        val vpAdapter = ViewPagerAdapter(this)
        vpAdapter.setListFragment(bannerList)
        // The list is supplied before the pager starts on item 1, the first of the pages shown to
        // the user.
        mBinding?.vpAccountDepositFundBanner?.setFixedAdapter(vpAdapter)
        mBinding?.vpAccountDepositFundBanner?.setCurrentItem(FIRST_TAB_INDEX, false) // Default show the second item
        // The pager does not save its own position, so on recreation it starts from item 1 as set
        // here.
        mBinding?.vpAccountDepositFundBanner?.isSaveEnabled = false

        vpPortfolioBanner = vpAdapter
        vpPortfolioBanner?.setListFragment(bannerList)

        mBinding?.let { binding ->
            binding.vpAccountDepositFundBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every scroll callback cancels and restarts the timer, so a manual swipe delays
                // the next automatic move.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    countDownTimerTask?.cancel()
                    countDownTimerTask?.start()

                    // An offset of 0 means the pager has settled exactly on a page.
                    if (positionOffset == 0.0f) {
                        // E.g. a swipe from 3 lands on 4 and is jumped to 1 with indicator 0; a
                        // back swipe from 1 lands on 0 and is jumped to 3 with indicator 2.
                        val posForShowViewPager = positionItemOnViewPagerForShow(position)
                        if (position != posForShowViewPager) {
                            binding.vpAccountDepositFundBanner.setCurrentItem(posForShowViewPager, false)
                        }
                        binding.rgAccountDepositFund.select(positionForShowRadioBtn(posForShowViewPager))
                    }
                }

            })

            subTabAdapter = ViewPagerAdapter(this)
            subTabAdapter?.setListFragment(
                arrayListOf(
                    HoldingsScreen(),
                    TransactionHistoryRoboScreen(),
                    getDepositTabScreen()
                )
            )

            subTabAdapter?.let { adapter ->
                binding.vpDepositFund.setFixedAdapter(adapter)
            }

            // The sub-tab pager only moves via selectTab, because user swiping is disabled at the
            // end of this method.
            binding.vpDepositFund.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Saved so that a later onCreate without arguments reopens the same sub-tab.
                    PrefData.indexTransactionHistory = position
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Asks for the deposit screen: it opens the deposits tab on its Deposit
                    // sub-tab, stores that choice in both the ViewModel and PrefData, and clears
                    // the flag.
                    mTradeAndAccountShareViewModel.mIsNavigateToDepositScreen.observe(viewLifecycleOwner) { isNavigate ->
                        if (isNavigate == true) {
                            selectTab(indexOfTab = INDEX_OF_TAB_CURRENCY)
                            mTradeAndAccountShareViewModel.mIsNavigateToDepositScreen.value = false
                            mTradeRoboDepositFunViewModel?.roboAccountTypeSubTabType?.value = DepositAccountTypeSubTabType.DEPOSIT
                            PrefData.typeDepositWithdraw = DepositAccountTypeSubTabType.DEPOSIT
                        }
                    }

                    mTradeAndAccountShareViewModel.mNavigateSrsHolding.observe(viewLifecycleOwner) {
                        if (it == true) {
                            // A cash account opens holdings, an SRS account opens the deposits tab
                            // on Deposit, and any other fund source changes no tab; in every case
                            // the flag is then cleared.
                            when ((parentFragment as TabRoboGeneralScreen).getTypeWithAccount()?.fundSource) {
                                DepositsAccountType.CASH_ACCOUNT_TYPE.value -> {
                                    selectTab(indexOfTab = INDEX_OF_TAB_HOLDING)
                                }
                                DepositsAccountType.SRS_ACCOUNT_TYPE.value -> {
                                    selectTab(indexOfTab = INDEX_OF_TAB_CURRENCY)
                                    mTradeRoboDepositFunViewModel?.roboAccountTypeSubTabType?.value = DepositAccountTypeSubTabType.DEPOSIT
                                    PrefData.typeDepositWithdraw = DepositAccountTypeSubTabType.DEPOSIT
                                }
                            }

                            mTradeAndAccountShareViewModel.mNavigateSrsHolding.value = false
                        }
                    }
                }

            })
            // Runs before the first selectTab so that a deep-link arrival can turn off logging for
            // the opening tab.
            checkLogEvent()
            // Opens the tab chosen in onCreate, logging it only if isLogEvent is still true.
            selectTab(isLog = isLogEvent, indexOfTab = currentIndexTabDeposit)
            binding.vpDepositFund.isUserInputEnabled = false
        }
    }

    /**
     * True when the activity's intent carries one of the two robo deep-link screen names.
     */
    private fun isFromDeepLink() =
        activity?.intent?.getStringExtra("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY") == AppsFlyerValue.ROBO_SRS_DOWNLOAD.value
                || activity?.intent?.getStringExtra("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY") == AppsFlyerValue.TRADE_ROBO_DEPOSITS.value

    /**
     * The extra is blanked only while isLogEvent is true, so later view creations no longer count
     * as deep-link arrivals and can log again.
     */
    private fun checkLogEvent() {
        if (isFromDeepLink()) {
            if (isLogEvent) {
                activity?.intent?.putExtra("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", "")
            }
            isLogEvent = false
        }
    }

    /**
     * The history tab (1) logs nothing; the deposits tab logs the deposits event only when the
     * current account's fund source is cash, and otherwise logs the SRS event, including when it
     * is null.
     */
    private fun logEvent(index: Int) {
        when (index) {
            INDEX_OF_TAB_HOLDING -> FirebaseExt.logTradeRoboEvent("trade_robo_holdings")
            INDEX_OF_TAB_CURRENCY -> {
                if (mTradeRoboDepositFunViewModel?.mCurrentAccountBasic?.value?.fundSource
                    == DepositsAccountType.CASH_ACCOUNT_TYPE.value
                ) FirebaseExt.logTradeRoboEvent("trade_robo_deposits")
                else FirebaseExt.logTradeRoboEvent("trade_robo_srs")
            }
        }
    }

    /**
     * The selected label gets the blue bottom drawable; the others get the transparent one.
     */
    private fun tabGetDrawable(i: Int, indexOfTab: Int) =
        if (i == indexOfTab) {
            R.drawable.shape_rect_blue_1fa2ff
        } else {
            R.drawable.shape_rect_blue_transparent
        }

    /**
     * Medium weight marks the selected label, regular the rest.
     */
    private fun tabGetFont(i: Int, indexOfTab: Int) =
        if (i == indexOfTab) {
            R.font.d_din_pro_medium
        } else {
            R.font.d_din_pro_regular
        }

    /**
     * Highlight colour for the selected label, sub-text colour otherwise.
     */
    private fun tabGetText(i: Int, indexOfTab: Int) =
        if (i == indexOfTab) {
            R.color.colorHighLight
        } else {
            R.color.colorSubText
        }

    /**
     * Maps banner pages 1..3 to indicator positions 0..2; it expects a position already mapped by
     * positionItemOnViewPagerForShow.
     */
    fun positionForShowRadioBtn(posForShowViewPager: Int) = posForShowViewPager - 1

    /**
     * Duplicate pages are mapped to their real twins: 4 (copy of page 1) gives 1, and 0 (copy of
     * page 3) gives 3; real pages map to themselves.
     */
    fun positionItemOnViewPagerForShow(position: Int) = when (position) {
        4 -> FIRST_TAB_INDEX // khước lại item gốc (2)
        0 -> LAST_TAB_INDEX // khước lại item duplicate (4) để scroll ngược
        else -> position
    }
}
