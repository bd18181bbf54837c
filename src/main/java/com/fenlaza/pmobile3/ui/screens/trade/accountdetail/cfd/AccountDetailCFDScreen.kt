/*
 * Shows a CFD account's details as a two-tab pager (transactions, account details) under a grid of
 * top balances. On view creation it builds the tabs, may jump to the second tab, sets header
 * labels, starts observing, then asks the shared CFDViewModel to load the top data. Each new top
 * model rebinds the currency and balance grid, re-applies cash-balance visibility from the shared
 * buying-power flag, and logs an analytics event. A change of that flag alone re-applies
 * visibility using the last loaded model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.cfd

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFDTopModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.AccountDetailScreen
import com.fenlaza.pmobile3.viewmodels.accountdetails.CFDViewModel
import com.fenlaza.pmobile3.viewmodels.accountdetails.toAmountModelsTop

class AccountDetailCFDScreen : AccountDetailScreen() {

    companion object {
        const val CFD_ACCOUNT_DETAIL_ARG = "cfd_account_detail_arg"
        const val CFD_ACCOUNT_DETAIL_TAB = "cfd_account_detail_tab"
    }

    override fun isTopUsingGridview() = true

    /**
     * Scoped to the dashboard navigation graph, so this instance is shared with other destinations
     * in that graph rather than tied to this fragment alone.
     */
    private val cfdViewModel: CFDViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
        // Must run after initTabLayout, because the pager needs its pages before the current item
        // can move.
        setFirstTab()

        initViews()
        initObserver()
        initData()
    }

    // Opens the second tab directly when the arguments ask for it
    private fun setFirstTab() {
        // A missing argument falls back to an empty string, which leaves the first tab selected.
        val tab = arguments?.getString(CFD_ACCOUNT_DETAIL_ARG, "")
        if (tab.isNotNullOrEmpty()) {
            if (tab == CFD_ACCOUNT_DETAIL_TAB) {
                mAccountDetailScreenBinding?.pagerDetailAccount?.let { pagerDetailAccount ->
                    pagerDetailAccount.post {
                        pagerDetailAccount.setCurrentItem(1, false)
                    }
                }
            }
        }
    }

    private fun initData() {
        activity?.let {
            // Passes showShimmer as a callback, so the view model can drive the loading
            // placeholder while it fetches.
            cfdViewModel.getAccountDetailCfdTop(it, ::showShimmer)
        }
    }

    private fun initTabLayout() {
        val listTitle = arrayListOf(
            getString(R.string.transactionLabel),
            getString(R.string.accountDetailLabel)
        )
        //init fragment
        val listFragment = ArrayList<BaseFragment>()
        listFragment.add(TabTransactionHistoryCFDScreen())
        listFragment.add(TabAccountDetailsCFDScreen())
        setUpTabLayoutWithPager(listFragment, listTitle)
        initPageChange(listTitle)
    }

    private fun initViews() {
        // Pull-to-refresh is off, so the top data loads only once, from initData.
        mAccountDetailScreenBinding?.layoutRefresh?.isEnabled = false
        mAccountDetailScreenBinding?.let {
            it.iclAccountHeader.tvTradeLiveAccount.text = getString(R.string.cfdLabel)
            it.tvAccountBuyingPower.setText(R.string.equityBalanceLabel)
        }
    }

    override fun onResume() {
        // Set first, so the flag is already true when super.onResume() runs.
        isSensitivePage = true
        super.onResume()
    }

    private fun initObserver() {
        cfdViewModel.accountDetailTopLiveData.observe(viewLifecycleOwner) {
            // A flag that is still null counts as hidden.
            showHideCashBalanceCFD(mTradeAndAccountShareViewModel.mIsShowBuyingPower.value ?: false, it)
            bindTopBalance(it)
            logCashBalanceEvent(it.availableCash)
        }
        mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) { isShow ->
            cfdViewModel.accountDetailTopLiveData.value?.let {
                showHideCashBalanceCFD(isShow, it)
            }
        }
    }

    private fun logCashBalanceEvent(cashBalance: String?) {
        // A null cash value is sent as an empty string.
        val eventParams = hashMapOf<String, String>("cash_balance" to (cashBalance ?: ""))
        AppsflyerManager.sendEvent(context, "trade_cfdpos_details", eventParams)
    }

    fun showHideCashBalanceCFD(isShow: Boolean, accountDetailCFDTopModel: AccountDetailCFDTopModel) {
        this.showHideCashBalance(
            isShow,
            accountDetailCFDTopModel.let {
                // Only equity, available cash and maintenance margin are filled in; every other
                // position is null.
                LiveBalanceModel(
                    null,
                    null,
                    null,
                    it.equityBalance,
                    it.availableCash,
                    null,
                    it.maintenanceMargin
                )
            }
        )
    }

    private fun bindTopBalance(model: AccountDetailCFDTopModel) {
        // Skips binding when the fragment has no context.
        val context = context ?: return
        // A null currency still produces one empty entry.
        currencyAdapter?.setData(arrayListOf(model.currency ?: ""))
        topBoardAdapter.setData(model.toAmountModelsTop(context))
    }
}
