/*
 * Shows the CFD transaction history tab. Month and currency spinners feed requests to the shared
 * view model, and its live data fill the list, the empty state, the last-update line and the
 * currency spinner. onResume reloads the selected month for all currencies and asks for the
 * currency list. Spinner picks then go through updateDataFromUI, which sends no request when month
 * and currency equal the last ones sent. countLoadCurrency and isFirstLoadCurrency together decide
 * whether the next month change also reloads currencies. Sorting is done by the view model and
 * written back into the adapter.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.cfd

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TransactionHistoryAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.timeUpperCase
import com.fenlaza.pmobile3.databinding.LayoutSpinnerTransactionHistoryBinding
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.TabTransactionHistoryScreen
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr

class TabTransactionHistoryCFDScreen : TabTransactionHistoryScreen() {

    /**
     * Counts the passes through updateDataFromUI that were not skipped as duplicates, including
     * passes where no month was selected and no request went out.
     */
    private var countLoadCurrency = 0
    /**
     * Passed as isLoadCurrencies on spinner-driven requests. It is set after a spinner pick that
     * was counted, and cleared by a currency pick or when the currency list arrives.
     */
    private var isFirstLoadCurrency = false

    private val transactionHistoryAdapterCFD: TransactionHistoryAdapter by lazy {
        createTransactionHistoryAdapterCFD()
    }

    private val onLoading = createOnLoadingCallback(this)

    /**
     * Month and currency of the last request, used to skip duplicate requests. An empty currency
     * means all currencies.
     */
    private var _month: String? = ""
    private var _currency = ""

    companion object{
        const val FIRST_LOAD_CURRENCY = 0
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        getTransactionHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSpinnerMonth()
        initView()
        setupRecyclerView(transactionHistoryAdapterCFD)
        initListener()
        initObserver()
    }

    private fun initView() {
        mBinding?.itemLastUpdated?.apply {
            root.isVisible = true
        }
    }

    private fun initListener() = mBinding?.llChooseItemTransaction?.run {
        spinnerMonthTransaction.onItemSelected {
            adapterMonth.setChoose(it)

            updateDataFromUI(true)

            // This runs after updateDataFromUI, so the request above used the previous flag value
            // and only the next request sees this change.
            if (!isFirstLoadCurrency && countLoadCurrency != 0) {
                countLoadCurrency = 0
                isFirstLoadCurrency = true
            }
        }
        spinnerCurrencyTransaction.onItemSelected {
            setItemClickSpinnerCurrency(it)
        }

        transactionHistoryAdapterCFD.apply {
            setCallBackSort { sortField, position ->
                val list = mTransactionHistoryViewModel.sortListTransactionHistoryCFD(
                    position = position, sortField = sortField
                )
                // The position passed to the view model is the same one the adapter refreshes.
                transactionHistoryAdapterCFD.updateItemChanged(position, list)

                setSortType(mTransactionHistoryViewModel.mSortType.value ?: SortType.NORMAL.value)
            }
        }
    }

    private fun getValueCurrency(
        isSelectedMonth: Boolean, layoutSpinnerTransactionHistoryBinding: LayoutSpinnerTransactionHistoryBinding
    ): String {
        val selectedItem = layoutSpinnerTransactionHistoryBinding.spinnerCurrencyTransaction.selectedItem
        // A month pick always yields an empty currency, so changing the month resets the filter to
        // all currencies. The all-currencies label also maps to empty.
        return if (!isSelectedMonth && selectedItem != getString(R.string.allCurrenciesLabel))
            selectedItem.toString()
        else ""
    }

    private fun initObserver() {
        mTransactionHistoryViewModel.mLastUpdateLiveData.observe(viewLifecycleOwner) {
            mBinding?.itemLastUpdated?.tvLastUpdateDetail?.isVisible = it.isNotEmpty()
            // Converts, for example, a value shaped like 05-Jan-2024 03:07PM into the longer day,
            // full month name, year and time form before it is shown.
            val timeUpdate = it.convertToDateStr("dd-MMM-yyyy hh:mmaa", "dd MMMM yyyy hh:mm aa")
            context?.let { ctx ->
                mBinding?.itemLastUpdated?.tvLastUpdateDetail?.timeUpperCase(ctx, timeUpdate)
            }
        }

        mTransactionHistoryViewModel.mListTransactionHistoryCFDLiveData.observe(viewLifecycleOwner) { cfdList ->
            showEmptyState(cfdList.isNullOrEmpty())

            transactionHistoryAdapterCFD.setList(cfdList)
            // The sort field is cleared each time a new list is shown.
            mTransactionHistoryViewModel.mSortField = ""
        }

        mTransactionHistoryViewModel.mListCurrencyLiveData.observe(viewLifecycleOwner) {
            updateDataCurrencyForUI(it)
            // The currencies have now been loaded, so month changes stop asking for them again
            // until a spinner pick sets the flag.
            isFirstLoadCurrency = false
        }
    }

    private fun showEmptyState(isShow: Boolean) {
        mBinding?.apply {
            tvPageNotData.isVisible = isShow
            rvTransactionHistory.isVisible = !isShow
        }
    }

    private fun updateDataFromUI(isLoadCurrencies: Boolean) {
        activity?.let {
            mBinding?.llChooseItemTransaction?.run {
                val monthSelected = spinnerMonthTransaction.selectedItem?.toString()
                val currencySelected = getValueCurrency(isLoadCurrencies, this)

                // Example: month Jan and currency USD were sent last; picking USD again under Jan
                // returns here. This skips both the request and the counter increment.
                if (monthSelected == _month && currencySelected == _currency) return@let

                _month = monthSelected
                _currency = currencySelected

                monthSelected?.let { month ->
                    mTransactionHistoryViewModel.getTransactionHistoryCFD(
                        activity = it,
                        currency = currencySelected,
                        month = TimeUtils.convertDateStringToYYYYMMEnglish(month),
                        isLoadCurrencies = isFirstLoadCurrency,
                        isFilter = false,
                        onLoading = onLoading
                    )
                }
                // The counter is incremented even when monthSelected is null and no request was
                // sent.
                countLoadCurrency++
            }
        }
    }

    /**
     * Processing when data is selected from the [Spinner]
     */
    private fun setItemClickSpinnerCurrency(position: Int) {
        adapterCurrency.setChoose(position)
        // The flag is cleared before the request, so a currency pick never reloads the currency
        // list.
        isFirstLoadCurrency = false
        updateDataFromUI(false)

        // After a counted currency pick, the flag is set so that the next month change requests
        // currencies along with the history.
        if (!isFirstLoadCurrency && countLoadCurrency != 0) {
            countLoadCurrency = 0
            isFirstLoadCurrency = true
        }
    }

    /**
     * Requests the CFD transaction history for the selected month.
     */
    private fun getTransactionHistory() {
        context?.let {
            val month = mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.selectedItem?.toString()
            // Storing the month and an empty currency here makes a following spinner callback with
            // the same values count as a duplicate.
            _month = month
            _currency = ""
            mTransactionHistoryViewModel.getTransactionHistoryCFD(
                activity = it,
                currency = _currency,
                month = TimeUtils.convertDateStringToYYYYMMEnglish(month),
                isLoadCurrencies = true,
                isFilter = false,
                onLoading = onLoading
            )
        }
    }
}

/** The CFD history list uses the shared transaction history adapter. */
private fun createTransactionHistoryAdapterCFD(): TransactionHistoryAdapter = TransactionHistoryAdapter()

/** Loading of the CFD history shows and hides the shimmer of [screen]. */
private fun createOnLoadingCallback(screen: TabTransactionHistoryScreen): (Boolean) -> Unit = { isLoading ->
    screen.showShimmer(isLoading)
}
