/*
 * A screen that lists robo account transaction history, filtered by a month spinner and a currency
 * spinner. onViewInitialized sets up views, listeners and observers once. loadData asks the view
 * model for the month in the month spinner. The view model then emits three things: a response
 * that refreshes the last-update label, a grouped list that goes to updateView, and a currency
 * list that rebuilds the currency spinner, restores the cached indices and refetches by currency.
 * The isInitial flags swallow spinner callbacks caused by code rather than the user, and PrefData
 * keeps the chosen indices between visits.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.transactionHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.adapter.TranHisRoboAdapter
import com.fenlaza.pmobile3.databinding.FragmentTransactionHistoryScreenBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.timeUpperCase
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.roboholding.AccountRoboHoldingScreen
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.getListMonthAgoHistory
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboDepositFunViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionHistoryRoboScreen : BaseCacheFragment<FragmentTransactionHistoryScreenBinding>() {
    private val tranHistoryRoboViewModel: TransactionHistoryRoboViewModel by viewModels()

    /**
     * Resolved once from the parent fragment. It is null when the parent is not an
     * AccountRoboHoldingScreen, and then the account and client reference sent with each request
     * are null too.
     */
    private val roboViewModel: TradeRoboDepositFunViewModel? by lazy {
        (parentFragment as? AccountRoboHoldingScreen)?.mTradeRoboDepositFunViewModel
    }

    /**
     * Set whenever the month adapter is replaced or the selection is moved by code, so the next
     * onItemSelected callback is skipped instead of triggering a refetch.
     */
    private var isInitialSpinnerMonth: Boolean = false
    /**
     * Same role as isInitialSpinnerMonth, for the currency spinner.
     */
    private var isInitialSpinnerCurrency: Boolean = false
    private val transactionHistoryRoboAdapter = TranHisRoboAdapter()

    /**
     * Assigned in setSpinnerMonth and setSpinnerCurrency during initView. The listeners and
     * observers read them, so initView must run first.
     */
    private lateinit var adapterMonth: TradeArrayAdapter
    private lateinit var adapterCurrency: TradeArrayAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean,
    ) {
        // When isViewCreated is true the view is reused, so setup is skipped; repeating it would
        // register observers and listeners a second time.
        if (!isViewCreated) {
            initView()
            initListener()
            initObserve()
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentTransactionHistoryScreenBinding {
        return FragmentTransactionHistoryScreenBinding.inflate(
            inflater,
            container,
            false
        )

    }

    private fun initObserve() {
        tranHistoryRoboViewModel.tranHistoryResponse.observe(viewLifecycleOwner) { response ->
            response.handleResult(onSuccess = { updateLastUpdate(null) })
        }
        tranHistoryRoboViewModel.tranHistorySingleLiveEvent.observe(viewLifecycleOwner) { tranHis ->
            updateView(tranHis ?: listOf())
        }
        tranHistoryRoboViewModel.allCurrencySingleLiveEvent.observe(viewLifecycleOwner) { allCurrency ->
            setSpinnerCurrency(allCurrency.toMutableList())
            var indexCurrencyCache = PrefData.saveIndexCurrency
            context?.let { _ ->
                if (allCurrency.isEmpty() || indexCurrencyCache !in 0..allCurrency.size) indexCurrencyCache = DEFAULT_INDEX
                // Posted to the spinner's queue, so the selection and fetch run after the new
                // adapter has been attached.
                mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.post {
                    mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.setSelection(
                        indexCurrencyCache
                    )
                    adapterCurrency.setChoose(indexCurrencyCache)
                    // Index 0 sends DEFAULT_CURRENCY; any other index sends that spinner item.
                    tranHistoryRoboViewModel.getTransactionHistoryRoboByCurrency(
                        if (indexCurrencyCache == DEFAULT_INDEX) {
                            DEFAULT_CURRENCY
                        } else {
                            adapterCurrency.getItem(indexCurrencyCache)
                        }
                    )
                }

                val indexMonth = PrefData.saveIndexMonth
                val monthSpinner = mBinding?.llChooseItemTransaction?.spinnerMonthTransaction
                // setSelection to the current position fires no callback, so the flag is raised
                // only when the position will change. Otherwise it would swallow the user's next
                // real pick.
                if (monthSpinner != null && monthSpinner.selectedItemPosition != indexMonth) isInitialSpinnerMonth = true
                monthSpinner?.setSelection(indexMonth)
            }
        }
    }

    /**
     * An empty list shows the placeholder, with its text and icon chosen by connectivity. The
     * adapter is only given non-empty lists, so earlier rows stay in it while the list is hidden.
     */
    fun updateView(list: List<TranHisRoboGroupUiModel>) {
        mBinding?.apply {
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false

            tvPageNotData.showPageNotData(
                if (isNetworkAvailable) {
                    getString(R.string.emptyTHLabel)
                } else {
                    getString(R.string.stockAnalystNotNetWorkLabel)
                },
                icon = if (isNetworkAvailable) {
                    R.drawable.ic_empty_position
                } else {
                    R.drawable.ic_network_error
                },
                isVisible = list.isEmpty()
            )

            rvTransactionHistory.visibility =
                if (list.isNotEmpty()) View.VISIBLE else View.GONE

            if (rvTransactionHistory.isVisible) {
                transactionHistoryRoboAdapter.setData(list)
            }

        }

    }

    override fun loadData() {
        // The initial load always uses DEFAULT_CURRENCY. The month is the month spinner's selected
        // text, or null if the binding is gone.
        tranHistoryRoboViewModel.getTransactionHistoryRoboByTime(
            accountRoboNo = roboViewModel?.getCurrentAccountBasic()?.accNo,
            clientRefNo = roboViewModel?.mClientRefNo,
            currency = DEFAULT_CURRENCY,
            month = mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.selectedItem?.toString()
        )
    }


    private fun initView() {
        mBinding?.apply {
            itemLastUpdated.root.isVisible = true
            rvTransactionHistory.adapter = transactionHistoryRoboAdapter
            // setupRecyclerView below assigns the layout manager and adapter again, using the
            // view's own context, and adds the background.
            rvTransactionHistory.layoutManager = LinearLayoutManager(activity)
            rvTransactionHistory.isNestedScrollingEnabled = false
            setSpinnerMonth()
            // Called with an empty list so adapterCurrency exists, holding only the "all
            // currencies" label, before any listener or observer uses it.
            setSpinnerCurrency()
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        mBinding?.rvTransactionHistory?.let { recyclerView ->

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = transactionHistoryRoboAdapter
                setBackgroundResource(R.color.colorMainBackground)
            }
        }
    }

    private fun setSpinnerCurrency(listCurrency: MutableList<String> = mutableListOf()) {
        mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.let { spinner ->
            isInitialSpinnerCurrency = true
            // Index 0 is reserved for the "all currencies" label, so every currency sits one index
            // higher than in the list passed in.
            listCurrency.add(0, spinner.context.getString(R.string.allCurrenciesLabel))
            adapterCurrency = TradeArrayAdapter(spinner.context, listCurrency, isHaveFormatDate = false)
            spinner.adapter = adapterCurrency
            spinner.dropDownVerticalOffset =
                spinner.resources.getDimensionPixelOffset(R.dimen.dp40)
        }
    }

    private fun setSpinnerMonth(
        isCenter: Boolean = false
    ) {

        mBinding?.llChooseItemTransaction?.dropdownOverlay?.isVisible = false

        // The month list has six entries, each formatted as a three-letter English month and a
        // four-digit year. That text is what gets sent to the view model as the month.
        val listMonth = getListMonthAgoHistory(6)
        val listMonthDrop = listMonth.map {
            SimpleDateFormat(
                "MMM yyyy",
                Locale.ENGLISH
            ).format(it)
        }

        mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.let { spinner ->
            isInitialSpinnerMonth = true
            adapterMonth = TradeArrayAdapter(spinner.context, listMonthDrop, isCenter, isCenter)
            adapterMonth.setDropDownViewResource(R.layout.item_spinner_transaction_dropdown)
            spinner.adapter = adapterMonth
            spinner.dropDownVerticalOffset =
                spinner.resources.getDimensionPixelOffset(R.dimen.dp40)
        }

    }

    private fun initListener() {
        mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.onItemSelected { position ->
            if (isInitialSpinnerMonth) {
                isInitialSpinnerMonth = false
                return@onItemSelected
            }

            adapterMonth.setChoose(position)

            // A month change refetches with the current currency: position 0 sends
            // DEFAULT_CURRENCY and any other position sends the spinner text.
            tranHistoryRoboViewModel.getTransactionHistoryRoboByTime(
                accountRoboNo = roboViewModel?.getCurrentAccountBasic()?.accNo,
                clientRefNo = roboViewModel?.mClientRefNo,
                currency = if (mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.selectedItemPosition == DEFAULT_INDEX) {
                    DEFAULT_CURRENCY
                } else {
                    mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.selectedItem?.toString()
                },
                month = adapterMonth.getItem(position)
            )
            // Persisted so the next currency emission restores this month.
            PrefData.saveIndexMonth = position

            // After every month change the currency filter returns to "all currencies", in the
            // adapter highlight, the spinner position and the view model filter.
            adapterCurrency.setChoose(DEFAULT_INDEX)
            mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.setSelection(DEFAULT_INDEX)
            tranHistoryRoboViewModel.getTransactionHistoryRoboByCurrency(DEFAULT_CURRENCY)

        }
        mBinding?.llChooseItemTransaction?.spinnerCurrencyTransaction?.onItemSelected { position ->
            if (isInitialSpinnerCurrency) {
                isInitialSpinnerCurrency = false
                return@onItemSelected
            }

            // Currency changes only refilter by currency; no month is sent here.
            adapterCurrency.setChoose(position)
            tranHistoryRoboViewModel.getTransactionHistoryRoboByCurrency(
                if (position == 0) DEFAULT_CURRENCY else {
                    adapterCurrency.getItem(position)
                }
            )
            // Persisted so the next currency emission can restore this index, after the range
            // check above.
            PrefData.saveIndexCurrency = position
        }
    }

    /**
     * A non-empty lastUpdated is read in the yyyy-MM-dd'T'HH:mm:ss pattern; otherwise
     * TimeUtils.lastUpdateTimeLocal is reformatted. The observer always passes null, so the local
     * time is used. Nothing happens when the fragment has no context.
     */
    fun updateLastUpdate(lastUpdated: String?) {
        context?.let {
            val time = if (lastUpdated.isNotNullOrEmpty())
                lastUpdated?.let { it1 ->
                    it1.convertToDateStr(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "d MMMM yyyy hh:mm a"
                    )
                } ?: "" else
                TimeUtils.lastUpdateTimeLocal.convertToDateStr(
                    "dd MMMM yyyy hh:mm aa",
                    "d MMMM yyyy hh:mm a"
                )
            mBinding?.itemLastUpdated?.tvLastUpdateDetail?.timeUpperCase(it, time)
        }
    }


    override fun onResume() {
        super.onResume()
        // Set on every resume, not just once at creation.
        isSensitivePage = true
    }

    companion object {
        /**
         * Sent in place of a currency whenever index 0, "all currencies", is chosen.
         */
        const val DEFAULT_CURRENCY = ""
        /**
         * Spinner position of the "all currencies" entry, and the fallback for an out-of-range
         * cached index.
         */
        const val DEFAULT_INDEX = 0
    }
}
