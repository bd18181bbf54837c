/*
 * Shows a stock trading account's details as a fragment built on AccountDetailScreen: a top
 * balance board, a currency selector and a pager with transaction history, outstanding positions
 * and realized tabs. onViewCreated sets up the tabs, pull-to-refresh, observers, header text and
 * buying-power visibility, in that order. loadData asks the view model for the trade account
 * detail, and the resulting list feeds both the currency adapter and the top board.
 * Pull-to-refresh reloads this data and posts a fragment result keyed to the visible tab so that
 * tab reloads itself. Cash balance and buying-power state come from a shared view model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.stock

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemMarketNameBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_REFRESH_OUTSTANDING
import com.fenlaza.pmobile3.local.KEY_REFRESH_REALIZED
import com.fenlaza.pmobile3.local.KEY_REFRESH_TRANSACTION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AmountModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetail
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.AccountDetailScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabrealized.TabRealizedScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabunsettled.TabOutstandingScreen
import com.fenlaza.pmobile3.viewmodels.accountdetails.toAmountStockFundModelsTop

class AccountDetailStockScreen : AccountDetailScreen() {

    companion object {
        /**
         * Argument key for the tab index to open. When the key is absent, Bundle.getInt returns 0,
         * so the screen opens on transaction history.
         */
        const val ACCOUNT_DETAIL_ARG = "ACCOUNT_DETAIL_ARG"
        /**
         * These indices must match the order in which initTabLayout adds the tab fragments,
         * because pull-to-refresh maps the pager's current item through them.
         */
        const val TRANSACTION_HISTORY = 0
        const val OUTSTANDING_POSITIONS = 1
        const val REALIZED_PL = 2
    }

    /**
     * Constant true, returned by the override below so the base screen lays out the top board as a
     * grid.
     */
    private val isTopUsingGridview = true

    override fun isTopUsingGridview(): Boolean {
        return isTopUsingGridview
    }

    /**
     * Runs the base load first, then requests the trade account detail, which is later delivered
     * through mListAccountDetailLiveData.
     */
    override fun loadData() {
        super.loadData()
        activity?.run {
            mAccountDetailViewModel.getTradeAccountDetail(this, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, after the base onResume has run.
        isSensitivePage = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
        initPullToRefresh()
        initObserver()
        setViews()
        showBuyingPower()
    }

    fun initPullToRefresh() {
        mAccountDetailScreenBinding?.layoutRefresh?.apply {
            // isRefreshing is cleared right after the requests are posted, so the spinner hides
            // without waiting for any reload to finish.
            setOnRefreshListener {
                loadData()
                // Ask the currently visible tab to reload its own data
                when (mAccountDetailScreenBinding?.pagerDetailAccount?.currentItem) {
                    // Results go through the activity's supportFragmentManager, so each tab must
                    // listen on that same manager with the matching key. A null or unknown current
                    // item posts nothing.
                    TRANSACTION_HISTORY -> activity?.supportFragmentManager?.setFragmentResult(
                        KEY_REFRESH_TRANSACTION, bundleOf())
                    OUTSTANDING_POSITIONS -> activity?.supportFragmentManager?.setFragmentResult(KEY_REFRESH_OUTSTANDING, bundleOf())
                    REALIZED_PL -> activity?.supportFragmentManager?.setFragmentResult(KEY_REFRESH_REALIZED, bundleOf())
                }
                isRefreshing = false
            }
        }
    }

    private fun initTabLayout() {
        val listTab = arrayListOf(
            getString(R.string.transactionLabel),
            getString(R.string.outstandingPositions),
            getString(R.string.realized)
        )

        // The order of adds fixes each tab's pager position and must stay aligned with the titles
        // in listTab.
        val listFragment = ArrayList<BaseFragment>().apply {
            //detail
            add(TabTransactionHistoryStockScreen.newInstance(true))
            //outstand
            add(TabOutstandingScreen.newInstance(ProductFlag.STOCK.nameID.product, true, true))
            //realized
            add(TabRealizedScreen.newInstance(true))
        }

        setUpTabLayoutWithPager(listFragment, listTab)
        initPageChange(listTab)
        // The initial tab is selected only after the pager is set up, and it jumps there without
        // animation.
        arguments?.let { bundle ->
            setTabFragment(bundle.getInt(ACCOUNT_DETAIL_ARG))
        }
    }

    private fun setTabFragment(tab: Int) {
        mAccountDetailScreenBinding?.pagerDetailAccount?.setCurrentItem(tab, false)
    }

    private fun setViews() {
        mAccountDetailScreenBinding?.iclAccountHeader?.tvTradeLiveAccount?.text = getString(R.string.stocksLabel)
    }

    private fun initObserver() {
        // Each new detail list rebinds the currency list and resets the top board to the first
        // entry.
        mAccountDetailViewModel.mListAccountDetailLiveData.observe(viewLifecycleOwner) {
            bindTopBalance(it)
        }
        // The cash balance is read once here without observing it; the analytics event is sent
        // only if a value already exists at view creation.
        val cashBalanceModel = mTradeAndAccountShareViewModel.mCashBalanceLiveData.value
        if (cashBalanceModel != null) {
            logCashBalanceEvent(cashBalanceModel)

            // A null buying-power flag is treated as hidden.
            val isShowBuyingPower = mTradeAndAccountShareViewModel.mIsShowBuyingPower.value ?: false
            showHideCashBalanceStock(isShowBuyingPower, cashBalanceModel)
        }

        // Re-applies the cash balance view whenever the buying-power flag changes, but only once a
        // cash balance value is available.
        mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) { isShowBuyingPower ->
            val cashBalance = mTradeAndAccountShareViewModel.mCashBalanceLiveData.value
            if (cashBalance != null) {
                showHideCashBalanceStock(isShowBuyingPower, cashBalance)
            }
        }
    }

    private fun logCashBalanceEvent(cashBalanceModel: LiveBalanceModel) {
        context?.let {
            // The account id defaults to an empty string when none is stored, and it selects which
            // account's balance is logged.
            val currentAccID = PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
            val cashBalance = getDataByAccountId(getCashBalanceWithAccountID(currentAccID, cashBalanceModel))
            FirebaseExt.logTradeStockEvent(
                "details", "cash_balance" to cashBalance.convertStringToNumber().toString()
            )

            val appsFlyerProperties = HashMap<String, String>()
            // The same numeric cash balance string is sent to Firebase and AppsFlyer, so the two
            // events always carry matching values.
            appsFlyerProperties["cash_balance"] = cashBalance.convertStringToNumber().toString()
            AppsflyerManager.sendEvent(
                it,
                "trade_stpos_details",
                appsFlyerProperties
            )
        }
    }

    override fun onCurrencySelected(pos: Int) {
        context?.let { context ->
            val dataPosition =
                mAccountDetailViewModel.mListAccountDetailLiveData.value?.get(pos) ?: return
            topBoardAdapter.setData(mapperData(dataPosition, context))
        }
    }

    private fun initViewsWithMarket(listName: ArrayList<String>?) {
        mAccountDetailScreenBinding?.iclMoreAccountDetail?.run {
            // Adds one market label per name. Only index 0 starts selected, so the first market is
            // highlighted by default.
            listName?.forEachIndexed { index, element ->
                val itemMarketNameBinding =
                    ItemMarketNameBinding.inflate(this@AccountDetailStockScreen.layoutInflater)

                itemMarketNameBinding.tvMarketName.run {
                    text = element
                    isSelected = index == 0

                    setOnClickListener { v ->
                        currencySelected(v)
                    }
                }

                layoutMarketName.addView(itemMarketNameBinding.root)
            }
        }
    }

    private fun currencySelected(view: View) {
        // Tapping the already selected child returns at once and leaves the rest unchanged.
        // Otherwise every child is set to selected only if it is the tapped view. Example: with A
        // selected, tapping B sets A false, B true and C false.
        mAccountDetailScreenBinding?.iclMoreAccountDetail?.layoutMarketName?.children?.forEach { child ->
            if (child.isSelected && child == view) {
                return
            } else {
                child.isSelected = child == view
            }
        }
    }

    private fun bindTopBalance(listAccountDetail: ArrayList<AccountDetail>) {
        currencyAdapter?.setData(listAccountDetail.map {
            it.currency.toString()
        })

        context?.let { context ->
            val dataPosition = listAccountDetail.firstOrNull() ?: return
            topBoardAdapter.setData(mapperData(dataPosition, context))
        }
    }

    private fun mapperData(accountDetail: AccountDetail, context: Context): List<AmountModel> {
        return accountDetail.toAmountStockFundModelsTop(context)
    }

    override fun showHideCashBalanceStock(
            isShow: Boolean,
            cashBalanceModel: LiveBalanceModel
    ) {
        // Runs after the base version, so the hidden account number and the stocks title override
        // anything the base sets on these views.
        super.showHideCashBalanceStock(isShow, cashBalanceModel)

        mAccountDetailScreenBinding?.apply {
            this.iclAccountHeader.tvTradeAccountNo.visibility = View.GONE
            this.iclAccountHeader.tvTradeLiveAccount.text = getString(R.string.stocksLabel)
        }
    }

    private fun showBuyingPower() {
        val currentAccID = PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "")
        // This only ever hides the buying-power label and value, for the share-financing account
        // type; nothing here shows them again.
        if (currentAccID == AccountType.SHARE_FINANCING.accountType) {
            mAccountDetailScreenBinding?.tvAccountBuyingPowerValue?.visibility = View.GONE
            mAccountDetailScreenBinding?.tvAccountBuyingPower?.visibility = View.GONE
        }
    }
}
