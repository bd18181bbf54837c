/*
 * Shows the bonds version of the shared account detail screen. On view creation it builds two
 * tabs, transaction history and outstanding bond positions, and opens the tab index passed in the
 * arguments. It then wires observers, relabels the header and may hide buying power. Account
 * detail lists arrive through LiveData: they fill the currency selector and show the first entry's
 * balances, and picking a currency re-maps the entry at that position. Cash balance display
 * follows the shared buying-power flag, and the account number is hidden after each update.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.bonds

import android.content.Context
import android.os.Bundle
import android.view.View

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetail
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.AccountDetailScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabunsettled.TabOutstandingScreen
import com.fenlaza.pmobile3.viewmodels.accountdetails.toAmountStockFundModelsTop

class AccountDetailBondsScreen : AccountDetailScreen() {
    companion object {
        /**
         * Argument key holding the tab index to open: 0 is transaction history and 1 is
         * outstanding positions.
         */
        const val ACCOUNT_DETAIL_ARG = "ACCOUNT_DETAIL_ARG"
    }

    override fun isTopUsingGridview() = true

    override fun loadData() {
        super.loadData()
        // The fetch is skipped when the fragment has no host activity, so the refresh indicator is
        // not cleared in that case.
        activity?.let {
            mAccountDetailViewModel.getTradeAccountDetail(
                it,
                false
            ) {
                // Stop the refresh indicator once the detail request completes
                mAccountDetailScreenBinding?.layoutRefresh?.isRefreshing = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs and pager are set up before the observers and views, so the argument-driven tab
        // selection happens first.
        initTabLayout()
        initObserver()
        setViews()
        showBuyingPower()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    private fun initTabLayout() {
        val listLabelTabLayout = arrayListOf(
            getString(R.string.transactionLabel),
            getString(R.string.outstandingPositions)
        )
        val listFragments = arrayListOf<BaseFragment>()
        listFragments.add(TabTransactionHistoryBondsScreen.newInstance(isFromAccountDetail = true))
        listFragments.add(
            TabOutstandingScreen.newInstance(
                ProductFlag.BONDS.nameID.product,
                isFromAccDetail = true,
                isBondsTransactionHistory = true
            )
        )
        setUpTabLayoutWithPager(listFragments, listLabelTabLayout)
        initPageChange(listLabelTabLayout)
        // Bundle.getInt returns 0 when the key is absent, so the transaction history tab is the
        // default.
        arguments?.let {
            setTabFragment(it.getInt(ACCOUNT_DETAIL_ARG))
        }
    }

    private fun setTabFragment(tab: Int) {
        mAccountDetailScreenBinding?.pagerDetailAccount?.currentItem = tab
    }

    private fun setViews() {
        // Pull-to-refresh is disabled here, while loadData still clears the indicator when its
        // request completes.
        mAccountDetailScreenBinding?.layoutRefresh?.isEnabled = false
        mAccountDetailScreenBinding?.iclAccountHeader?.apply {
            tvTradeLiveAccount.text = getString(R.string.bondsLabel)
        }
    }

    private fun initObserver() {
        with(mAccountDetailViewModel.mListAccountDetailLiveData) {
            observe(viewLifecycleOwner) {
                bindTopBalance(it)
            }
        }
        with(mTradeAndAccountShareViewModel) {
            // Applies any cash balance already held, so the header is filled without waiting for
            // the buying-power flag to change.
            mCashBalanceLiveData.value?.let { balance ->
                showHideCashBalanceStock(mIsShowBuyingPower.value ?: false, balance)
            }
            // When no cash balance value is present yet, flag changes show nothing.
            mIsShowBuyingPower.observe(viewLifecycleOwner) { isShow ->
                mCashBalanceLiveData.value?.let {
                    showHideCashBalanceStock(isShow, it)
                }
            }
        }
    }

    override fun onCurrencySelected(pos: Int) {
        context?.let { context ->
            (mAccountDetailViewModel.mListAccountDetailLiveData.value)?.let {
                // The position indexes the same list that filled the currency adapter in
                // bindTopBalance, so it must be within that list's range.
                topBoardAdapter.setData(mapperData(it[pos], context))
            }
        }
    }

    private fun bindTopBalance(listAccountDetail: ArrayList<AccountDetail>) {
        currencyAdapter?.setData(listAccountDetail.map { it.currency.toString() })
        context?.let { context ->
            listAccountDetail.firstOrNull()?.let {
                topBoardAdapter.setData(mapperData(it, context))
            }
        }
    }

    private fun mapperData(accountDetail: AccountDetail,context:Context) = accountDetail.toAmountStockFundModelsTop(context)

    override fun showHideCashBalanceStock(isShow: Boolean, cashBalanceModel: LiveBalanceModel) {
        super.showHideCashBalanceStock(isShow, cashBalanceModel)
        mAccountDetailScreenBinding?.iclAccountHeader?.apply {
            // Runs after the base method, so the account number stays hidden whatever the base
            // sets.
            tvTradeAccountNo.visibility = View.GONE
        }
    }

    private fun showBuyingPower() {
        // Compares the stored account id with the share-financing type. A missing preference reads
        // as the empty default, which leaves the buying-power labels visible.
        if (PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "") ==
                AccountType.SHARE_FINANCING.accountType
        ) {
            mAccountDetailScreenBinding?.tvAccountBuyingPowerValue?.visibility = View.GONE
            mAccountDetailScreenBinding?.tvAccountBuyingPower?.visibility = View.GONE
        }
    }
}
