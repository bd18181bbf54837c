/*
 * Shows a fund transaction history tab that loads history for the month picked in one spinner,
 * optionally narrowed by a currency from a second spinner, and renders it in a sortable list with
 * a last-updated banner and an empty or offline placeholder. onViewCreated prepares the spinners,
 * adapter, listeners and observers, and each onResume requests fresh data from the view model. The
 * view model publishes history and currency lists through LiveData, and the observers feed them
 * into the adapter and the currency spinner. The view model's isCurrenciesSelect flag and
 * currencyIndex together decide whether a currency filter applies: choosing a month clears the
 * flag and choosing a currency sets it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.funds

import com.fenlaza.pmobile3.ui.common.showSimpleImportantAlert
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TransactionHistoryUTAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradeTransactionHistoryFundSortField
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.timeUpperCase
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.TabTransactionHistoryScreen
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.details.TransactionHistoryUTViewModel

class TabTransactionHistoryFundsScreen : TabTransactionHistoryScreen() {
    private val mTransHistoryUTVM by viewModels<TransactionHistoryUTViewModel>()
    private val mTransHistoryUTAdapter by lazy { TransactionHistoryUTAdapter() }
    /**
     * Shared shimmer toggle passed to every history request; updateEmptyView also calls it with
     * false after each emission.
     */
    private val onLoading: (Boolean) -> Unit = { isLoading -> showShimmer(isLoading) }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the tab refetches; this
        // request passes the same blank currency that updateDataFromUI sends when no currency
        // filter applies.
        loadTransHistoryUT()
        isSensitivePage = true
    }

    private fun loadTransHistoryUT() {
        mBinding?.let { binding ->
            context?.let { context ->
                mTransHistoryUTVM.run {
                    // The second callback only hides the shimmer when it receives true; false
                    // leaves the shimmer as it is.
                    getTransactionHistoryFund(
                        context,
                        "",
                        TimeUtils.convertDateStringToYYYYMMEnglish(
                            binding.llChooseItemTransaction.spinnerMonthTransaction.selectedItem.toString()
                        ),
                        false,
                        { onLoading(it) },
                        { if (it) onLoading(false) })
                    getTradeTransactionInformationUT(context, false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSpinnerMonth()
        setupRecyclerViewUT(mTransHistoryUTAdapter)
        initListener()
        initObserver()
    }

    /**
     * Last currency spinner position the user picked, read only through indexCurrencies and only
     * while isCurrenciesSelect is true.
     */
    private var currencyIndex: Int = FIRST_LOAD_CURRENCY

    // "All currencies" stays selected until the user picks a currency
    private val indexCurrencies get() = if (!mTransHistoryUTVM.isCurrenciesSelect) IDX_ALL_CURRENCIES else currencyIndex

    private fun initListener() {
        mBinding?.let { binding ->
            binding.llChooseItemTransaction.run {
                // Puts the month spinner on its first entry before the selection listener is
                // attached.
                spinnerMonthTransaction.setSelection(FIRST_LOAD_CURRENCY, false)
                spinnerMonthTransaction.onItemSelected { index ->
                    adapterMonth.setChoose(index)
                    // Choosing a month drops the currency choice, so the next currency list
                    // emission rebuilds the currency spinner and resets it to IDX_ALL_CURRENCIES.
                    mTransHistoryUTVM.isCurrenciesSelect = false
                    updateDataFromUI()
                }
            }
        }

        // All four sort fields go through the same helper; a criteria value matching none of them
        // is ignored.
        mTransHistoryUTAdapter.setOnSortListener { criteria, position ->
            when (criteria) {
                TradeTransactionHistoryFundSortField.NAME_SORT.action -> sortTransHistoriesByField(
                    position, criteria
                )
                TradeTransactionHistoryFundSortField.ACTION_SORT.action -> sortTransHistoriesByField(
                    position, criteria
                )
                TradeTransactionHistoryFundSortField.UNIT_SORT.action -> sortTransHistoriesByField(
                    position, criteria
                )
                TradeTransactionHistoryFundSortField.INVEST_AMT_SORT.action -> sortTransHistoriesByField(
                    position, criteria
                )
            }
        }
    }

    /**
     * Arguments evaluate left to right, so mSortType is read after sortListHoldingByField has run,
     * and a null sort type falls back to NORMAL.
     */
    private fun sortTransHistoriesByField(position: Int, fieldSort: String) {
        mTransHistoryUTAdapter.sortTransHistoryByField(
            position,
            mTransHistoryUTVM.sortListHoldingByField(position, fieldSort),
            mTransHistoryUTVM.mSortType.value ?: SortType.NORMAL.value
        )
    }

    private fun initObserver() {
        mTransHistoryUTVM.mLTransactionHistoryUTModelLiveData.observe(viewLifecycleOwner) { data ->
            val dataLastUpdate = data.lastUpdated?.let {
                it.convertToDateStr("dd-MMM-yyyy hh:mmaa", "dd MMMM yyyy hh:mm aa"
                )
            }
            // Without a context the banner keeps whatever state it had.
            context?.let { context ->
                if (dataLastUpdate != null) {
                    mBinding?.apply {
                        itemLastUpdated.root.isVisible = true
                        itemLastUpdated.tvLastUpdateDetail.timeUpperCase(
                            context,
                            dataLastUpdate
                        )
                    }
                } else {
                    mBinding?.run { itemLastUpdated.root.isGone = true }
                }
            }


            // The currency filtering happens in the view model; the result feeds both the adapter
            // and the empty-state check.
            val transHistories =
                mTransHistoryUTVM.getTransHistoriesByCurrencyNotSaveState(data)
            mTransHistoryUTAdapter.run {
                setList(transHistories)
                setOnClickInformation { showDialogInformation() }
            }
            updateEmptyView(transHistories)
        }

        mTransHistoryUTVM.mListCurrencyFundLiveData.observe(viewLifecycleOwner) {dataCurrency->
            mBinding?.llChooseItemTransaction?.apply {
                // The old listener is cleared first so that rebuilding the items and setting the
                // selection is not reported to it as a user choice.
                spinnerCurrencyTransaction.onItemSelectedListener = null
                // Items are rebuilt only while no currency is chosen; otherwise the list is kept
                // so currencyIndex still points at the same entry.
                if (!mTransHistoryUTVM.isCurrenciesSelect){updateDataCurrencyForUI(dataCurrency)}
                // For example, after a month change this selects position 0, and after the user
                // picks position 2 it stays on 2.
                spinnerCurrencyTransaction.setSelection(indexCurrencies,false)
                adapterCurrency.setChoose(indexCurrencies)
                spinnerCurrencyTransaction.onItemSelected{index->
                    mTransHistoryUTVM.isCurrenciesSelect = true
                    currencyIndex = index
                    updateDataFromUI()
                }
            }
        }
    }

    private fun updateDataFromUI() {
        activity?.let { activity ->
            mBinding?.llChooseItemTransaction?.let {binding->
                val selectedDate = binding.spinnerMonthTransaction.selectedItem?.toString()
                val selectedCurrency = binding.spinnerCurrencyTransaction.selectedItem?.toString()
                val selectedCurrencyPosition = binding.spinnerCurrencyTransaction.selectedItem

                // Blank when the all-currencies label is shown, no currency has been chosen, or
                // nothing is selected; otherwise the selected item's text.
                val currency =
                    if (selectedCurrency == getString(R.string.allCurrenciesLabel) || !mTransHistoryUTVM.isCurrenciesSelect || selectedCurrencyPosition==null) {""} else {selectedCurrencyPosition.toString()}

                // With no month selected no request is made.
                selectedDate?.let {
                    // Unlike loadTransHistoryUT, this passes only onLoading and does not request
                    // transaction information.
                    mTransHistoryUTVM.getTransactionHistoryFund(
                        activity,
                        currency,
                        TimeUtils.convertDateStringToYYYYMMEnglish(it),
                        false,
                        onLoading)
                }
            }
        }
    }

    /** The information icon of a unit trust history row explains the indicative NAV shown. */
    private fun showDialogInformation() {
        context?.showSimpleImportantAlert(
            getString(R.string.indicativeNAVLabel),
            getString(R.string.indnav_nDate),
            isDismissOnOK = true
        )
    }

    /**
     * A null or empty list shows the placeholder and hides the list, and a missing context counts
     * as offline, which picks the network-error text and icon.
     */
    fun updateEmptyView(list: List<Any>? = null) {
        mBinding?.let { binding ->
            val isNetWorkAvailable: Boolean = context?.run { isNetworkAvailable() } ?: false
            binding.tvPageNotData.showPageNotData(
                getString(if (isNetWorkAvailable) R.string.emptyTHLabel else R.string.stockAnalystNotNetWorkLabel),
                if (isNetWorkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )
            // Since this runs after every history emission, it is what ends the shimmer for
            // requests started by updateDataFromUI.
            onLoading(false)
            binding.rvTransactionHistory.isGone = list.isNullOrEmpty()
        }
    }

    companion object{
        /**
         * Both are 0: the month spinner's starting position, and the currency position used while
         * no currency is chosen.
         */
        const val FIRST_LOAD_CURRENCY = 0
        const val IDX_ALL_CURRENCIES = 0
    }
}
