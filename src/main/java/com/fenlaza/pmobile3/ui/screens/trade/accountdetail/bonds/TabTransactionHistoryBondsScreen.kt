/*
 * Shows a bond account's transaction history on a tab built on the shared transaction-history
 * screen. onCreate reads whether the tab was opened from account detail. onViewCreated wires the
 * adapter, month spinner, LiveData observers and listeners, and every onResume asks the view model
 * for history. Observers push the loaded list into the adapter and switch between the list and an
 * empty or offline message. Spinner changes and adapter sort taps go back through the view model.
 * The two first-time flags stop the selection each spinner fires when it is filled from starting a
 * second fetch.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.bonds

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TransactionHistoryBondsAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistory
import com.fenlaza.pmobile3.databinding.LayoutSpinnerTransactionHistoryBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.TabTransactionHistoryScreen
import com.fenlaza.pmobile3.utils.TimeUtils

class TabTransactionHistoryBondsScreen : TabTransactionHistoryScreen() {
    /**
     * Set in onCreate from the fragment arguments; only decides whether onResume logs the
     * analytics event.
     */
    var isFromAccDetail = false
    private val transactionHistoryBondsAdapter: TransactionHistoryBondsAdapter by lazy {
        TransactionHistoryBondsAdapter()
    }

    // The spinners fire a selection on setup; the first one is skipped
    private var isFirstTimeSelectMonth = true
    private var isFirstTimeSelectCurrency = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-armed for each new view so the recreated month spinner's first selection is skipped
        // again; the currency flag is re-armed by the currency observer instead.
        isFirstTimeSelectMonth = true
        setupRecyclerViewBonds(transactionHistoryBondsAdapter)
        setSpinnerMonth()
        initObserver()
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key both give false.
        isFromAccDetail = arguments?.getBoolean(
            ARG_FROM_ACCOUNT_DETAIL,
            false
        ) ?: false
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        if (isFromAccDetail) {
            FirebaseExt.logTradeBondsEvent(
                "transhistory",
                "screen_name" to "Trade_Bonds_TransactionHistory"
            )
        }
        // Runs on every resume, so coming back to the tab fetches again, always with a blank
        // currency.
        getTransactionHistoryBonds()
    }

    private fun initObserver() {
        mTransactionHistoryViewModel.apply {
            mLastUpdateLiveData.observe(viewLifecycleOwner) { timeLastUpdated ->
                mBinding?.itemLastUpdated?.apply {
                    // The label is hidden when the time is null or empty, though its text is still
                    // set.
                    root.visibility = if (timeLastUpdated.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                    tvLastUpdateDetail.text = getString(
                        R.string.lastUpdateFormatLabel, timeLastUpdated
                    )
                }
            }
            mListTransactionHistoryLiveData.observe(viewLifecycleOwner) {
                transactionHistoryBondsAdapter.setList(it)
                // The history has come: the shimmer that selecting this page showed goes
                showShimmer(false)
                updateEmptyView(it)
            }

            mListCurrencyLiveData.observe(viewLifecycleOwner) {
                // A new currency list refills the spinner, which fires a selection; re-arming the
                // flag makes that selection skipped instead of fetching.
                isFirstTimeSelectCurrency = true
                updateDataCurrencyForUI(it ?: arrayListOf())
            }
        }
    }

    /**
     * With the default null, the empty message shows and the list hides; the fetch calls pass this
     * as their callback with no data.
     */
    fun updateEmptyView(data: List<Any?>? = null) {
        mBinding?.apply {
            // No context counts as offline, so the network-error text and icon are chosen.
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                if (isNetworkAvailable) getString(R.string.emptyTHLabel) else getString(R.string.stockAnalystNotNetWorkLabel),
                if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                data.isNullOrEmpty()
            )
            rvTransactionHistory.visibility =
                if (data != null && data.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun getValueCurrency(
        isMonth: Boolean,
        layoutSpinnerTransactionHistoryBinding: LayoutSpinnerTransactionHistoryBinding
    ): String {
        val currencyStr =
            layoutSpinnerTransactionHistoryBinding.spinnerCurrencyTransaction.selectedItem?.toString()
                ?: ""
        // Blank means no currency filter: a month change always sends blank even when a specific
        // currency is picked, and "all currencies" also sends blank.
        return if (!isMonth && currencyStr != getString(R.string.allCurrenciesLabel)) currencyStr else ""
    }

    private fun updateDataFromUI(isMonth: Boolean) {
        // Returns without fetching once the fragment is detached or its view binding is gone.
        val activity = activity ?: return
        val llBinding = mBinding?.llChooseItemTransaction ?: return
        val monthStr = llBinding.spinnerMonthTransaction.selectedItem?.toString()
        val currencyStr = getValueCurrency(isMonth, llBinding)
        // Nothing is fetched when the month spinner has no selection.
        monthStr?.apply {
            mTransactionHistoryViewModel.getTransactionHistoryBonds(
                activity,
                currencyStr,
                TimeUtils.convertDateStringToYYYYMMEnglish(monthStr),
                isMonth
            ) { this@TabTransactionHistoryBondsScreen.updateEmptyView() }
        }
    }

    private fun initListener() {
        mBinding?.llChooseItemTransaction?.apply {
            spinnerMonthTransaction.onItemSelected {
                adapterMonth.setChoose(it)
                if (!isFirstTimeSelectMonth) {
                    updateDataFromUI(true)
                } else {
                    isFirstTimeSelectMonth = false
                }
                // Sorting is set back to normal on every month selection, the skipped first one
                // included.
                transactionHistoryBondsAdapter.setSortType(SortType.NORMAL.value)
            }
            spinnerCurrencyTransaction.onItemSelected {
                setItemClickSpinnerCurrency(it)
                transactionHistoryBondsAdapter.setSortType(SortType.NORMAL.value)
            }
        }
        transactionHistoryBondsAdapter.setCallBackSort { action, position ->
            when {
                // Description and debit sorts pass through as they are; any other action from the
                // adapter is treated as a balance sort.
                action.equals(TransactionHistory.DESCRIPTION_SORT.action) || action.equals(
                    TransactionHistory.DEBIT_SORT.action
                ) -> sortListTransactionByField(position, action)
                else -> sortListTransactionByField(
                    position,
                    TransactionHistory.BALANCE_SORT.action
                )
            }
        }
    }

    private fun setItemClickSpinnerCurrency(it: Int) {
        adapterCurrency.setChoose(it)
        if (!isFirstTimeSelectCurrency) {
            updateDataFromUI(false)
        } else {
            isFirstTimeSelectCurrency = false
        }
    }

    /**
     * The view model sorts by the field and returns the value for this position, which the adapter
     * applies to that item; the adapter's sort type is then synced from the view model, falling
     * back to normal when it is null.
     */
    private fun sortListTransactionByField(position: Int, actionSort: String) {
        transactionHistoryBondsAdapter.updateItemChanged(
            position,
            mTransactionHistoryViewModel.sortListHoldingByField(
                position,
                actionSort
            )
        )
        transactionHistoryBondsAdapter.setSortType(
            mTransactionHistoryViewModel.mSortType.value ?: SortType.NORMAL.value
        )
    }

    private fun getTransactionHistoryBonds() {
        // Null when the view or a month selection is missing; it is passed on to the date
        // conversion as it is.
        val monthStr = mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.selectedItem?.toString()
        context?.let {
            mTransactionHistoryViewModel.getTransactionHistoryBonds(
                it,
                "", TimeUtils.convertDateStringToYYYYMMEnglish(monthStr),
                isFirstTimeSelectCurrency
            ) { this@TabTransactionHistoryBondsScreen.updateEmptyView() }
        }
    }

    companion object {
        private const val ARG_FROM_ACCOUNT_DETAIL = "ARG_FROM_ACCOUNT_DETAIL"
        /**
         * The flag goes into the arguments bundle, which Android restores when the fragment is
         * recreated, so onCreate can read it again.
         */
        fun newInstance(isFromAccountDetail: Boolean = false): TabTransactionHistoryBondsScreen {
            return TabTransactionHistoryBondsScreen().apply {
                arguments = bundleOf(
                    ARG_FROM_ACCOUNT_DETAIL to isFromAccountDetail
                )
            }
        }
    }
}
