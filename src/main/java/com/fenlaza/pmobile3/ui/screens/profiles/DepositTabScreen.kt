/*
 * Hosts the deposit, withdrawal, currency conversion, ENET history and funding history tabs in a
 * ViewPager2 joined to a TabLayout, and decides where the back button leads. When the view is
 * created it requests product access from TradeViewModel, and the LiveData observer then pushes
 * the result into the withdrawal, currency and funding history tabs. If OPT access is granted,
 * that push waits until USSOViewModel returns an RDS status that sets the OPT flag. Tabs exchange
 * signals with this screen through fragment results on the activity's fragment manager, and the
 * current tab index is written back into the fragment arguments.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.fenlaza.pmobile3.local.DEPOSIT_BACK_TO_MARKET_DATA_KEY
import com.fenlaza.pmobile3.local.KEY_LOAD_WITHDRAW_EVERY_TIME
import com.fenlaza.pmobile3.local.KEY_REQUEST_WITHDRAW_SUCCESSFULLY
import com.fenlaza.pmobile3.local.KEY_SUBMIT_WITHDRAW_SUCCESSFULLY
import com.fenlaza.pmobile3.local.KEY_VALUE_REFRESH_ENETS_HISTORY
import com.fenlaza.pmobile3.local.MARKET_DATA_RELOAD_MAIN_PAGE_KEY
import com.fenlaza.pmobile3.local.REQUEST_KEY_DEPOSIT_ENET
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.DepositScreen
import com.fenlaza.pmobile3.constant.DepositTab
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentDepositTabScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultListenerExt
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.currency.tabcurrency.ConvertCurrencyTab
import com.fenlaza.pmobile3.ui.screens.profiles.enetshistory.EnetHistoryScreen
import com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory.FundingHistoryScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradedeposit.DepositBaseScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw.WithDrawScreenBase
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.deposit.DepositViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeWithdrawFeatureShareViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel

class DepositTabScreen : BaseFragment() {
    companion object {
        /**
         * Tab indices. They must match the order of fragments in arr and of titles in listTitle
         * inside setUpTabLayoutWithPager, because both are indexed by page position.
         */
        const val DEPOSIT = 0
        const val WITHDRAWAL = 1
        const val CURRENCY = 2
        const val ENET_HISTORY = 3
        const val FUNDING_HISTORY = 4
        /**
         * Keys read from the arguments bundle. Callers pass them through openScreen or
         * newInstance.
         */
        const val CURRENT_SCREEN = "CURRENT_SCREEN"
        const val IS_SMART_PARK_ACCOUNT = "IS_SMART_PARK_ACCOUNT"
        const val SMART_PARK = "SMART_PARK"
        const val IS_FROM_ROBO = "IS_FROM_ROBO"
        const val MARKET_TAB_SCREEN = "MARKET_TAB_SCREEN"
        const val FROM_MARKET_DATA_SCREEN = "FROM_MARKET_DATA_SCREEN"
        const val SUBSCRIPTION_PRODUCT_INFO =  "SUBSCRIPTION_PRODUCT_INFO"
        const val CAN_POP_TO_PREVIOUS_SCREEN = "CAN_POP_TO_PREVIOUS_SCREEN"

        fun openScreen(frg: Fragment, bundle: Bundle? = null) {
            frg.findNavController().navigateWithAnim(R.id.toDepositTabScreen, bundle)
        }

        /**
         * Sets only the start tab and the robo flag. Every other key is missing, so the lazy flags
         * below read false and subscriptionProduct is null.
         */
        fun newInstance(depositType: Int, isFromRobo: Boolean) : DepositTabScreen {
            val myFragment = DepositTabScreen()
            val bundle = Bundle()
            bundle.putInt(CURRENT_SCREEN, depositType)
            bundle.putBoolean(IS_FROM_ROBO, isFromRobo)
            myFragment.arguments = bundle
            return myFragment
        }
    }

    private val mTradeViewModel: TradeViewModel by viewModels()
    private val ussoViewModel: USSOViewModel by viewModels()
    /**
     * Scoped to the dashboard navigation graph, so this view model is shared with other screens in
     * that graph. The view models above it live only as long as this fragment.
     */
    private val tradeWithdrawFeatureShareViewModel: TradeWithdrawFeatureShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val depositViewModel: DepositViewModel by viewModels()
    /**
     * Activity-scoped, so isCFDActivation set here is still visible after this screen is closed.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Stays null until setUpTabLayoutWithPager runs. Until then updateTabUI and the page listeners
     * reach no tab.
     */
    private var mPagerDepositAdapter: ViewPagerAdapter? = null
    /**
     * Nullable Boolean. It is null when there are no arguments and false when the key is missing,
     * which is why callers compare it with == true or != null.
     */
    private val isFromMarketDataScreen by lazy {
        arguments?.getBoolean(FROM_MARKET_DATA_SCREEN, false)
    }
    /**
     * Set by the DEPOSIT_BACK_TO_MARKET_DATA_KEY result. handleOnBackPressed uses it to choose how
     * far to pop.
     */
    private var subscribeSuccessfully = false
    private val subscriptionProduct by lazy {
        arguments?.getParcelable<NewSubscription>(SUBSCRIPTION_PRODUCT_INFO)
    }

    /**
     * True from the fetch in onViewCreated until onPause or resetValueRefreshedProductAccess.
     * While it is true, onRefreshDataWhenResume skips a second product-access request.
     */
    private var isFirstCallProductAccess = false

    private val isSmartParkDetailsOfReturns by lazy {
        arguments?.getBoolean(SMART_PARK, false)
    }

    private val isSmartParkAccount by lazy {
        // Bundle.getBoolean returns false for a missing key, so this is null only when arguments
        // is null.
        arguments?.getBoolean(IS_SMART_PARK_ACCOUNT)
    }

    /**
     * Product id given to the currency, withdrawal and funding history tabs. It is replaced by
     * MARKET_TAB_SCREEN in setUpTabLayoutWithPager.
     */
    var productValue: String = ProductFlag.STOCK.nameID.product.toString()

    /**
     * Cleared in onDestroyView. Every use goes through ?., so work that runs after the view is
     * gone does nothing.
     */
    var mBinding: FragmentDepositTabScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDepositTabScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes true so the shimmer tracks this first load. The result still reaches the observer
        // registered later in initObserver, because LiveData hands its current value to a new
        // observer.
        getProductAccess(true)
        isFirstCallProductAccess = true

        arguments?.let {
            val isFromRobo = it.getBoolean(IS_FROM_ROBO, false)
            mBinding?.apply {
                // Robo callers get the plain tvDeposit title instead of the tab strip, with the
                // header hidden.
                if(isFromRobo) {
                    layoutDepositHeader.visibility = View.GONE
                }
                tvDeposit.isVisible = isFromRobo
                tlDeposit.isVisible = !isFromRobo

                // The default here is the approved type, so when the key is missing the header
                // keeps the visibility set above. A not-approved type shows the header again, even
                // for robo callers.
                val typeScreenDeposit = arguments?.getString(
                    "TYPE_SCREEN_DEPOSIT",
                    DepositScreen.FROM_DEPOSIT_APPROVED.type.toString()
                )
                if (typeScreenDeposit == DepositScreen.FROM_DEPOSIT_NOT_APPROVED.type.toString()) {
                    layoutDepositHeader.visibility = View.VISIBLE
                }
            }
        }

        arguments?.let {
            // getInt returns 0 (DEPOSIT) when CURRENT_SCREEN is missing.
            setUpTabLayoutWithPager(it.getInt(CURRENT_SCREEN))
        }
        initObserver()
        initListener()
    }

    override fun onResume() {
        isSensitivePage = true
        super.onResume()
        logEvent()

    }

    fun showLoadingShimmer(isShow: Boolean) {
        mBinding?.layoutShimmer?.root?.setShowShimmer(isShow)
    }

    /**
     * getItem returns the fragment held by the adapter, and the safe casts skip any tab of another
     * type. The deposit and ENET tabs get nothing. The withdrawal tab also receives
     * MARKET_TAB_SCREEN, which switchToFundingHistory may have replaced.
     */
    fun updateTabUI(productAccess: ProductAccess?) {
        val fundingHistoryScreen = mPagerDepositAdapter?.getItem(FUNDING_HISTORY) as? FundingHistoryScreen
        val currencyScreen = mPagerDepositAdapter?.getItem(CURRENCY) as? ConvertCurrencyTab

        fundingHistoryScreen?.apply {
            saveProductAccess(productAccess)
            setUIByProductAccess(productAccess)
        }

        currencyScreen?.apply {
            saveProductAccess(productAccess)
            setUIByProductAccess(productAccess)
        }

        val withdrawScreen = mPagerDepositAdapter?.getItem(WITHDRAWAL) as? WithDrawScreenBase
        withdrawScreen?.setUIByProductAccess(productAccess, arguments?.getString(MARKET_TAB_SCREEN))
    }

    private fun initObserver() {
        // Observe Product Access
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) { productAccess ->
            mainViewModel.isCFDActivation = (
                productAccess.getCFD()?.getAccess() == true ||
                        productAccess.getCFDDMA()?.getAccess() == true
            )

            // With OPT access granted, the tab update waits for the RDS status observer. Otherwise
            // the tabs update at once.
            if (productAccess?.getOPT()?.getAccess() == true) {
                // The RDS status itself arrives through rdsStatusLiveData
                ussoViewModel.getRDSStatus(showLoading = false) { isShowLoading ->
                    showLoadingShimmer(isShowLoading)
                }
            } else {
                updateTabUI(productAccess)
            }
        }

        // Edits the ProductAccess object stored in the LiveData in place, without posting a new
        // value. On success, OPT access becomes false only when statusAccount is exactly false, so
        // a null status or null statusAccount leaves access true. On error, OPT access is forced
        // to false.
        ussoViewModel.rdsStatusLiveData.observe(viewLifecycleOwner){
            val productAccessLiveData = mTradeViewModel.mProductAccessLiveData.value
            it.handleResult(
                onSuccess = { rdsStatus, resultObj ->
                    if (rdsStatus?.statusAccount == false)
                        productAccessLiveData?.getOPT()?.access = false
                    else
                        productAccessLiveData?.getOPT()?.access = true
                    updateTabUI(productAccessLiveData)
                },
                onHandleError = { error ->
                    productAccessLiveData?.getOPT()?.access = false
                    updateTabUI(productAccessLiveData)
                    false
                }
            )
        }
    }

    // Listen for switch to ENET History tab
    private fun initListener() {
        mBinding?.let { binding ->
            binding.imageBack.setOnClickListener(this)

            // A second onPageSelected listener, for the depositViewModel, is added in
            // setUpTabLayoutWithPager.
            binding.viewPagerAlert.onPageSelected { position ->
                when(position) {
                    WITHDRAWAL -> {
                        // Ask the withdraw tab to load its data each time it is shown
                        activity?.supportFragmentManager?.setFragmentResult(
                            KEY_LOAD_WITHDRAW_EVERY_TIME,
                            bundleOf()
                        )
                    }

                    // Funding history reloads its month data each time its tab is selected.
                    FUNDING_HISTORY -> {
                        (mPagerDepositAdapter?.getItem(FUNDING_HISTORY) as? FundingHistoryScreen)?.onHistoryLoadMonth()
                    }
                }
                // The fragment instance keeps its arguments when only its view is recreated.
                // setUpTabLayoutWithPager reads this value, so a rebuilt view reopens the last
                // selected tab.
                arguments?.putInt(CURRENT_SCREEN, position)

            }
        }

        // Registered on the activity's fragment manager, so any fragment can ask for the ENET tab.
        // The listener is removed when the view's lifecycle is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(REQUEST_KEY_DEPOSIT_ENET, viewLifecycleOwner) { _, _ ->
            switchToEnetHistory()
        }

        setFragmentResultListenerExt(DEPOSIT_BACK_TO_MARKET_DATA_KEY) { _, _ ->
            subscribeSuccessfully = true
        }
    }

    private fun logEvent() {
        // Logs unless IS_FROM_ROBO is true. Missing arguments and a missing key both lead to
        // logging.
        val isLogEvent = arguments?.getBoolean(IS_FROM_ROBO)?.not() ?: true
        if (isLogEvent) {
            FirebaseExt.logTradeRoboEvent("trade_robo_deposits")
        }
    }

    // Switch to ENET history tab
    fun switchToEnetHistory() {
        // The page switch is posted, so the refresh result below is sent before the ENET tab is
        // shown.
        mBinding?.let { binding ->
            binding.viewPagerAlert.post {
                binding.viewPagerAlert.setCurrentItem(ENET_HISTORY, false)
            }

            activity?.supportFragmentManager?.setFragmentResult(
                KEY_VALUE_REFRESH_ENETS_HISTORY,
                bundleOf()
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when(v) {
                imageBack -> handleOnBackPressed()
            }
        }
    }

    /**
     * false keeps dashBoardScreen on the stack and removes only the screens above it.
     */
    private fun navigateTabMe() {
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }

    /**
     * Uses the parent fragment's NavController and asks the dashboard to open its trade tab.
     */
    private fun navigateTrade() {
        parentFragment?.findNavController()?.navigate(
            R.id.dashBoardScreen,
            bundleOf("GO_TO_TAB_TRADE" to true)
        )
    }

    /**
     * Checks run in this order: market data origin, then CAN_POP_TO_PREVIOUS_SCREEN, then the
     * smart park flags. For example, a call from market data after a successful subscription pops
     * back to MarketDataScreen and asks it to reload. Without a subscription it pops only this
     * screen.
     */
    private fun handleOnBackPressed() {
        if (isFromMarketDataScreen == true) {
            if (subscribeSuccessfully) {
                findNavController().popBackStack(R.id.MarketDataScreen, false)
                setFragmentResultExt(MARKET_DATA_RELOAD_MAIN_PAGE_KEY, bundleOf())
            } else {
                findNavController().popBackStack()
            }

        } else if (arguments?.getBoolean(CAN_POP_TO_PREVIOUS_SCREEN) == true) {
            findNavController().popBackStack()

        } else {
            if (isSmartParkDetailsOfReturns == true) {
                findNavController().popBackStack(R.id.smartParkDetailsOfReturns, false)
            } else if (isSmartParkAccount == true) {
                navigateTrade()
            } else {
                navigateTabMe()
            }
        }
    }

    // Switch to Funding History tab
    fun switchToFundingHistory() {
        // Both reload results are sent before the pager switches to funding history.
        mBinding?.let { binding ->
            binding.viewPagerAlert.post {
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_REQUEST_WITHDRAW_SUCCESSFULLY,
                    bundleOf("IS_RELOAD_DATA" to true)
                )
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_SUBMIT_WITHDRAW_SUCCESSFULLY,
                    bundleOf()
                )
                binding.viewPagerAlert.setCurrentItem(FUNDING_HISTORY, false)
            }
        }

        // Runs at once, before the posted block. The new product is read later by updateTabUI and
        // by setUpTabLayoutWithPager if the view is rebuilt.
        arguments?.apply {
            putString(MARKET_TAB_SCREEN, tradeWithdrawFeatureShareViewModel.mWithdrawMessageSubmitDone.value?.nameID?.product)
        }
    }

    private fun setUpTabLayoutWithPager(init: Int){
        mBinding?.let {
            productValue =
                arguments?.getString(MARKET_TAB_SCREEN) ?: ProductFlag.STOCK.nameID.product.toString()
            it.tlDeposit.setFontForTab()
            mPagerDepositAdapter = ViewPagerAdapter(this)
            // Defaults to true both when the key is missing and when arguments is null.
            val isDepositTab = arguments?.getBoolean("ARG_DEPOSIT_TAP", true) ?: true
            val isRobo = arguments?.getBoolean(IS_FROM_ROBO, false)?: false
            val typeScreenDeposit = arguments?.getString("TYPE_SCREEN_DEPOSIT", DepositScreen.FROM_DEPOSIT_NOT_APPROVED.type.toString())
            // The position of each fragment in this array is its tab index, so it must follow the
            // DEPOSIT to FUNDING_HISTORY constants.
            val arr = arrayOf(
                DepositBaseScreen.newInstance(isDepositTab, isRobo, typeScreenDeposit ?: DepositScreen.FROM_DEPOSIT_NOT_APPROVED.type.toString()), // Deposit screen
                getWithdrawalScreenInstance(), // Withdrawal screen
                ConvertCurrencyTab.newInstance(product = productValue), // Currency conversion
                EnetHistoryScreen(), // ENET History
                FundingHistoryScreen.newInstance(productValue), // Funding History
            )

            mPagerDepositAdapter?.setListFragment((arrayListOf(*arr)))
            it.viewPagerAlert.offscreenPageLimit = 1
            it.viewPagerAlert.setFixedAdapter(mPagerDepositAdapter!!)
            // With 5 tabs, coerceAtMost(1) gives 1, so the pager keeps one page alive on each side
            // of the current one.
            it.viewPagerAlert.offscreenPageLimit = mPagerDepositAdapter!!.itemCount.coerceAtMost(1)
            // Swiping is off. Pages change only through tab taps or setCurrentItem.
            it.viewPagerAlert.isUserInputEnabled = false
            // The pager saves no state of its own. The restored tab comes from CURRENT_SCREEN in
            // the arguments instead.
            it.viewPagerAlert.isSaveEnabled = false

            val listTitle = arrayListOf(
                getString(R.string.depositLabel),
                getString(R.string.withdrawalLabel),
                getString(R.string.currencyConversionLabel),
                getString(R.string.eNETSHistoryLabel),
                getString(R.string.historyLabel)
            )

            // Each tab uses a custom title view, and its tooltip is cleared.
            TabLayoutMediator(it.tlDeposit, it.viewPagerAlert) { tab, position ->
                tab.setCustomView(R.layout.tab_layout_custom_title)
                val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTabTitle)
                tvTab?.text = listTitle[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()

            // Keep the selected tab in the deposit view model
            it.viewPagerAlert.onPageSelected { position ->
                DepositTab.getTab(position)?.let { tab ->
                    depositViewModel.setPageSelected(tab)
                }
            }

            // Posted so the jump happens after the adapter and mediator are attached. Passing
            // false skips the scroll animation.
            it.viewPagerAlert.post {
                it.viewPagerAlert.setCurrentItem(init, false)
            }

            // F accounts do not see the deposit, currency and ENET history tabs
            if (context?.let { cx ->
                    EncryptUtil.decryptData(
                        cx,
                        "ACCOUNT_TYPE_SESSION"
                    )
                } == AccountType.F_ACCOUNT.accountType) {
                (it.tlDeposit.getChildAt(0) as ViewGroup).getChildAt(0).visibility = View.GONE
                (it.tlDeposit.getChildAt(0) as ViewGroup).getChildAt(2).visibility = View.GONE
                (it.tlDeposit.getChildAt(0) as ViewGroup).getChildAt(3).visibility = View.GONE
            }
        }
    }

    private fun getWithdrawalScreenInstance(): WithDrawScreenBase {
        // The market-data variant is used only when arguments exist and a NewSubscription parcel
        // was passed.
        return if (isFromMarketDataScreen != null && subscriptionProduct != null) {
            WithDrawScreenBase.newInstance(
                productValue,
                isFromMarketDataScreen!!,
                subscriptionProduct!!
            )
        } else {
            WithDrawScreenBase.newInstance(productValue)
        }
    }

    override fun onRefreshDataWhenResume() {
        super.onRefreshDataWhenResume()
        // Refetches on return only when CFD is not yet activated and the view-creation fetch has
        // not just run. Such a refetch shows no shimmer.
        if(!mainViewModel.isCFDActivation && !isFirstCallProductAccess) {
            getProductAccess()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared so the next refresh on resume can fetch product access again.
        isFirstCallProductAccess = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun getProductAccess(isLoading: Boolean = false) {
        // Does nothing when the fragment has no context. The shimmer follows the loading callback
        // only when isLoading is true.
        mTradeViewModel.getProductAccess(context ?: return) { isShowLoading ->
            if (isLoading) {
                showLoadingShimmer(isShowLoading)
            }
        }
    }

    /**
     * Lets other code clear the flag so the next refresh on resume fetches product access again.
     */
    fun resetValueRefreshedProductAccess() {
        isFirstCallProductAccess = false
    }
}
