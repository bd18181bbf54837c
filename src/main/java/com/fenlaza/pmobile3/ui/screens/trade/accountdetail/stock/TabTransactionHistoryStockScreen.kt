/*
 * Shows a stock account's transaction history in a tab, with a month spinner and a currency
 * spinner that drive requests through the inherited mTransactionHistoryViewModel. Spinner
 * selections flow into getTransactionHistory, and the view model's LiveData feeds the list, the
 * last-update row and the currency choices back to the screen. The isSetMonth and isSetCurrency
 * flags make each spinner skip the one selection callback that follows resetting its data, so
 * repopulating a spinner does not trigger an extra request. A fragment result under
 * KEY_REFRESH_TRANSACTION rebuilds the month spinner and reloads by month.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.stock

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TransactionHistoryAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistory
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.timeUpperCase
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_REFRESH_TRANSACTION
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.TabTransactionHistoryScreen
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr

class TabTransactionHistoryStockScreen : TabTransactionHistoryScreen() {

    /**
     * Read once in onCreate from the arguments, and false when they are absent; it only decides
     * whether onResume logs the analytics event.
     */
    private var isFromAccDetail: Boolean = false
    private var transactionHistoryAdapter = TransactionHistoryAdapter()

    // Skip the selection callback fired when the spinner data is (re)set
    private var isSetMonth = true
    private var isSetCurrency = true
    /**
     * True only until the first onResume, so that resume loads by month with all currencies and
     * later resumes respect the currency spinner.
     */
    private var isFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromAccDetail = arguments?.getBoolean(ARG_FROM_ACCOUNT_DETAIL, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView comes first so the adapter is attached to the list before any observer delivers
        // data.
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // Set before the spinner is filled so that the selection callback fired by filling it is
        // swallowed; the initial load comes from onResume instead.
        isSetMonth = true
        setSpinnerMonth()
        setupSpinnerMonthListener()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        if (isFromAccDetail) FirebaseExt.logTradeStockEvent("transhistory")
        // Passing true forces the currency to an empty string, while false uses the currency
        // spinner's current choice.
        getTransactionHistory(isFirstTime)
        if (isFirstTime) {
            isFirstTime = false
        }
    }

    private fun initView() {
        setupRecyclerView(transactionHistoryAdapter)
        mBinding?.itemLastUpdated?.root?.visibility = View.VISIBLE
    }

    private fun initObserver() {
        mTransactionHistoryViewModel.mLastUpdateLiveData.observe(viewLifecycleOwner) { lastUpdateString ->
            updateLastUpdate(lastUpdateString)
        }

        mTransactionHistoryViewModel.mListTransactionHistoryLiveData.observe(viewLifecycleOwner) { listTransactionHistory ->

            transactionHistoryAdapter.setList(listTransactionHistory)
            updateEmptyView(listTransactionHistory)

        }

        mTransactionHistoryViewModel.mListCurrencyLiveData.observe(viewLifecycleOwner) { listCurrency ->
            isSetCurrency = true
            updateDataCurrencyForUI(listCurrency)
        }

        // Registered with viewLifecycleOwner, so it stops when the view is destroyed. The month
        // listener is detached while the spinner is rebuilt, the view model's stored month is
        // restored, and then the listener is reattached with isSetMonth true so its first callback
        // is skipped before the explicit by-month load.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REFRESH_TRANSACTION, viewLifecycleOwner
        ) { _, _ ->
            loadData()
            isSetMonth = true
            clearSpinnerMonthListener()
            setSpinnerMonth()
            setupDefaultMonthSelected()
            setupSpinnerMonthListener()
            getTransactionHistory(true)
        }
    }

    fun updateLastUpdate(lastUpdated: String?) {
        context?.let {
            // The row is hidden for a null or empty string, and null text becomes "" after
            // conversion from the "dd-MMM-yyyy hh:mmaa" pattern to "dd MMMM yyyy hh:mm aa".
            mBinding?.itemLastUpdated?.root?.isVisible = lastUpdated.isNotNullOrEmpty()
            val lastUpdateText = lastUpdated?.convertToDateStr(
                "dd-MMM-yyyy hh:mmaa",
                "dd MMMM yyyy hh:mm aa"
            ) ?: ""
            mBinding?.itemLastUpdated?.tvLastUpdateDetail?.timeUpperCase(
                it, lastUpdateText
            )
        }
    }

    private fun getTransactionHistory(isMonth: Boolean) {
        // Does nothing when the fragment has no activity or no binding.
        activity?.let {
            mBinding?.llChooseItemTransaction?.apply {
                val monthSelected = spinnerMonthTransaction.selectedItem?.toString()

                val currencySelected = spinnerCurrencyTransaction.selectedItem?.toString() ?: ""
                // An empty currency stands for all currencies; it is sent both for by-month loads
                // and when the spinner shows allCurrenciesLabel.
                val currency = if (isMonth || currencySelected == getString(R.string.allCurrenciesLabel)) {
                    ""
                } else {
                    currencySelected
                }

                mTransactionHistoryViewModel.getTransactionHistory(
                    it,
                    currency,
                    TimeUtils.convertDateStringToYYYYMMEnglish(monthSelected),
                    isMonth,
                    false,
                    ::showShimmer
                )
            }

        }
    }

    fun initListener() {
        mBinding?.llChooseItemTransaction?.apply {
            // Every selection, including the skipped one, marks the item as chosen and resets the
            // sort indicator to NORMAL.
            spinnerCurrencyTransaction.onItemSelected { i ->
                adapterCurrency.setChoose(i)
                if (isSetCurrency) {
                    isSetCurrency = false
                } else {
                    getTransactionHistory(false)
                }
                transactionHistoryAdapter.setSortType(SortType.NORMAL.value)
            }
        }

        // Description and debit map to their own fields, and any other sort action falls back to
        // balance sorting.
        transactionHistoryAdapter.setCallBackSort { sortType, postionSelected ->
            if (sortType == TransactionHistory.DESCRIPTION_SORT.action) {
                sortByField(
                    postionSelected,
                    TransactionHistory.DESCRIPTION_SORT.action
                )
            } else if (sortType == TransactionHistory.DEBIT_SORT.action) {
                sortByField(
                    postionSelected,
                    TransactionHistory.DEBIT_SORT.action
                )
            } else {
                sortByField(
                    postionSelected,
                    TransactionHistory.BALANCE_SORT.action
                )
            }
        }
    }

    /**
     * The view model sorts the data for the tapped position and returns it to the adapter, and the
     * header's sort state then follows mSortType, defaulting to NORMAL when that is null.
     */
    private fun sortByField(position: Int, nameFiled: String) {
        transactionHistoryAdapter.updateItemChanged(
            position,
            mTransactionHistoryViewModel.sortListHoldingByField(position, nameFiled)
        )
        transactionHistoryAdapter.setSortType(
            mTransactionHistoryViewModel.mSortType.value ?: SortType.NORMAL.value
        )
    }

    fun updateEmptyView(listTransaction: List<Any>? = null) {
        mBinding?.apply {

            // Without a context the screen counts as offline and shows the network-error message
            // and icon.
            val isHasNetwork = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                if (isHasNetwork) getString(R.string.emptyTHLabel) else getString(
                    R.string.stockAnalystNotNetWorkLabel
                ),
                if (isHasNetwork) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                listTransaction.isNullOrEmpty()
            )

            // The list and the empty view are toggled together, so exactly one of them shows for
            // an empty or null list.
            rvTransactionHistory.isVisible = listTransaction.isNullOrEmpty().not()

        }
    }

    private fun clearSpinnerMonthListener() {
        mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.onItemSelectedListener = null
    }

    private fun setupDefaultMonthSelected() {
        val position = adapterMonth.getPosition(mTransactionHistoryViewModel.monthSelected)
        // When the stored month is not in the adapter, the spinner keeps its current selection.
        if (position > -1) {
            adapterMonth.setChoose(position)
            mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.setSelection(position)
        }
    }

    private fun setupSpinnerMonthListener() {
        mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.onItemSelected { i ->
            adapterMonth.setChoose(i)
            if (isSetMonth) {
                isSetMonth = false
            } else {
                getTransactionHistory(true)
            }
            transactionHistoryAdapter.setSortType(SortType.NORMAL.value)
            // Saves the chosen month in the view model so setupDefaultMonthSelected can restore it
            // after a refresh.
            mTransactionHistoryViewModel.selectMonth(adapterMonth.getItem(adapterMonth.getIndex()))
        }
    }

    companion object {
        const val ARG_FROM_ACCOUNT_DETAIL = "ARG_FROM_ACCOUNT_DETAIL"
        const val FIRST_LOAD_CURRENCY = 0

        /**
         * Stores the flag in the arguments bundle, where onCreate reads it back.
         */
        fun newInstance(isFromAccountDetail: Boolean = false) =
            TabTransactionHistoryStockScreen().apply {
                arguments = bundleOf(
                    ARG_FROM_ACCOUNT_DETAIL to isFromAccountDetail
                )
            }
    }

}
