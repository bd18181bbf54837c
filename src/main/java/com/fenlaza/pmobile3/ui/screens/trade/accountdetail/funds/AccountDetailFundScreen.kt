/*
 * Shows the funds (unit trust) account detail: a top board of amounts for one currency, a currency
 * picker, and tabs for fund transaction history and outstanding fund positions. loadData asks the
 * view model to fetch the details, and its live data drives bindTopBalance, which fills the
 * currency picker and shows the first detail's amounts. Picking a currency shows the amounts of
 * the matching detail. The shared cash balance is logged as an analytics event and shown or hidden
 * according to the shared buying-power flag.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.funds

import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AmountModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailUnitTrustDataModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailUnitTrustModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.AccountDetailScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabunsettled.TabOutstandingScreen
import com.fenlaza.pmobile3.viewmodels.accountdetails.AccountDetailUTViewModel
import com.fenlaza.pmobile3.viewmodels.accountdetails.toAmountFundModelsTop

class AccountDetailFundScreen : AccountDetailScreen() {
    private val mAccountDetailUTViewModel: com.fenlaza.pmobile3.viewmodels.accountdetails.AccountDetailUTViewModel by lazy {
        AccountDetailUTViewModel()
    }

    override fun loadData() {
        super.loadData()
        // With no attached context the fetch is skipped, and the top board keeps whatever it last
        // showed.
        val context = context ?: return
        mAccountDetailUTViewModel.getAccountDetailUnitTrust(
            context,
            false
        ) { }
    }

    override fun isTopUsingGridview() = true

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the binding exists, and initObserver uses
        // viewLifecycleOwner, which is only valid from this point on.
        initTabLayout()
        initObserver()
        setViews()
    }

    private fun initTabLayout() {
        val listTitle = arrayListOf(
            getString(R.string.transactionLabel),
            getString(R.string.outstandingPositions)
        )
        setUpTabLayoutWithPager(
            arrayListOf<BaseFragment>(
                TabTransactionHistoryFundsScreen(),
                TabOutstandingScreen.newInstance(ProductFlag.FUNDS.nameID.product)
            ), listTitle
        )
        initPageChange(listTitle)
    }

    private fun setViews() {
        mAccountDetailScreenBinding?.iclAccountHeader?.tvTradeLiveAccount?.text =
            getString(R.string.utLabel)
        mAccountDetailScreenBinding?.layoutRefresh?.isEnabled = false
    }

    private fun initObserver() {
        mAccountDetailUTViewModel.mAccountDetailUTLiveData.observe(viewLifecycleOwner) {
            bindTopBalance(it)
        }
        // Reads the current value once, so the event is logged only if a cash balance is already
        // loaded when the view is created. Later cash balance changes are not observed; only the
        // buying-power flag is, and a null flag counts as false.
        mTradeAndAccountShareViewModel.mCashBalanceLiveData.value?.apply {
            logCashBalanceEvent(this)
            showHideCashBalanceStock(
                mTradeAndAccountShareViewModel.mIsShowBuyingPower.value ?: false,
                this
            )
        }
        mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            mTradeAndAccountShareViewModel.mCashBalanceLiveData.value?.apply {
                showHideCashBalanceStock(it, this)
            }
        }
    }

    private fun logCashBalanceEvent(cashBalanceModel: LiveBalanceModel) {
        val context = context ?: return
        // The stored account id selects which entry of the live balance supplies the logged cash
        // figure.
        val accountID = PrefUtil.getInstance(context).getValue(KEY_ACCOUNT_ID, "")
        val cashLocalBalance = getDataByAccountId(
            getCashBalanceWithAccountID(accountID, cashBalanceModel)
        )
        val data = HashMap<String, String>()
        data["cash_balance"] =
            cashLocalBalance.convertStringToNumber().toString()
        AppsflyerManager.sendEvent(getContext(), "trade_utpos_details", data)
    }

    override fun onCurrencySelected(pos: Int) {
        context?.let {
            topBoardAdapter.setData(getDataDetailWithCurrency(pos).run { mapperData(this, it) })
        }
    }

    private fun getDataDetailWithCurrency(index: Int): AccountDetailUnitTrustDataModel {
        // The index counts only details with a non-null currency, the same filter bindTopBalance
        // uses for the picker, so positions line up. For example, details [USD, null, EUR] give
        // picker [USD, EUR], and pos 1 selects the EUR detail. The empty model is used only when
        // the data or its details are null.
        return mAccountDetailUTViewModel.mAccountDetailUTLiveData.value?.details
            ?.filter { it.currency != null }?.get(
            index
        ) ?: AccountDetailUnitTrustDataModel()
    }

    private fun bindTopBalance(model: AccountDetailUnitTrustModel) {
        // The picker is filled before the context check, so it updates even when the board below
        // cannot.
        currencyAdapter?.setData(model.details?.mapNotNull { it.currency } ?: listOf())
        val context = context ?: return
        // With empty or null details the board shows the amounts of an empty model.
        topBoardAdapter.setData(
            mapperData(
                model.details?.firstOrNull() ?: AccountDetailUnitTrustDataModel(), context
            )
        )
        model.details?.getOrNull(0)?.let {
            topBoardAdapter.setData(mapperData(it, context))
        }
    }

    private fun mapperData(
        accountDetailUnitTrustDataModel: AccountDetailUnitTrustDataModel, context: Context
    ): List<AmountModel> {
        // The currency-specific amount list comes from the toAmountFundModelsTop extension.
        return accountDetailUnitTrustDataModel.toAmountFundModelsTop(context)
    }
}
