/*
 * Shows FX order history in a fragment tab, filtered by a date spinner. loadData asks the view
 * model for the list of date labels. When that list arrives, the spinner is rebuilt, and each
 * selection maps its label to one of four history fetches whose results fill the recycler adapter.
 * Tapping an order requests its detail, keyed by the spinner position and order number. The loaded
 * detail opens a dialog whose change callback reloads the current filter.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail.fx

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.adapter.TransactionHistoryFeatureAdapter
import com.fenlaza.pmobile3.constant.TransactionHistoryDayOrder
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.ui.common.DialogOrderDetailFeature
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.TabTransactionHistoryScreen
import kotlin.jvm.JvmStatic

class TabTransactionHistoryFxScreen : TabTransactionHistoryScreen() {
    /**
     * Created in onCreate rather than with the view, so it must exist before onViewCreated wires
     * the listener and the RecyclerView to it.
     */
    lateinit var mTransactionHistoryFeatureAdapter: TransactionHistoryFeatureAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTransactionHistoryFeatureAdapter = TransactionHistoryFeatureAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        setupRecyclerView()
        initListener()
    }

    override fun loadData() {
        super.loadData()
        activity?.let {
            mTransactionHistoryViewModel.getListDateTransactionHistory(it)
        }
    }

    private fun initViews() {
        mBinding?.apply {
            spTransactionFeatureFx.visibility = View.VISIBLE
            llChooseItemTransaction.root.visibility = View.GONE
        }
    }

    private fun initListener() {
        // The month spinner is hidden on the FX screen, so its selection is ignored
        mBinding?.llChooseItemTransaction?.spinnerMonthTransaction?.onItemSelected { }
        // The spinner position is read at tap time and may be null if the binding is gone;
        // TransactionHistoryDayOrder.getDayOrder receives it as it stands.
        mTransactionHistoryFeatureAdapter.setCallback { orderBook, _ ->
            mTransactionHistoryViewModel.getTransactionHistoryDetailFX(
                TransactionHistoryDayOrder.getDayOrder(mBinding?.spTransactionFeatureFx?.selectedItemPosition)
            , orderBook.orderNo.toString())
        }
    }

    private fun initObserver() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view.
        mTransactionHistoryViewModel.mListDateTransactionHistoryLiveData.observe(viewLifecycleOwner) {
            initSpinnerWithDateData(it)
        }

        mTransactionHistoryViewModel.mTransactionHistoryModifyDataLiveData.observe(viewLifecycleOwner) {
            mTransactionHistoryFeatureAdapter.setList(it)
        }

        mTransactionHistoryViewModel.mFundHistoryFxLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = fundHistoryCallback())
        }
    }

    private fun initSpinnerWithDateData(list: ArrayList<String>) {
        mBinding?.spTransactionFeatureFx?.apply {
            // A new TradeArrayAdapter is built for each date list, and the first entry is marked
            // as chosen before any selection arrives.
            val tradeArrayAdapter = TradeArrayAdapter(context, list, true)
                .apply {
                    setChoose(DEFAULT_INDEX)
                    adapter = this
                }
            dropDownVerticalOffset = 120
            // The highlighted entry is updated before the reload, so the dropdown shows the filter
            // being fetched.
            onItemSelected { position ->
                tradeArrayAdapter.setChoose(position)
                loadDataWithDate(position)
            }
        }
    }

    /**
     * The label at the index is matched against string resources. For example, a label equal to
     * yesterdayOrderLabel fetches yesterday's orders, while a label matching none of the four
     * fetches nothing. A null activity or date list also skips the fetch, and the index must lie
     * within the list.
     */
    fun loadDataWithDate(index: Int) {
        activity?.let { activity ->
            mTransactionHistoryViewModel.mListDateTransactionHistoryLiveData.value?.let { list ->
                when (list[index]) {
                    getString(R.string.todaysOrders) -> mTransactionHistoryViewModel.getTodayFeatureTransactionHistory(activity)
                    getString(R.string.yesterdayOrderLabel) -> mTransactionHistoryViewModel.getYesterdayFeatureTransactionHistory(activity)
                    getString(R.string.currentMonthOrderLabel) -> mTransactionHistoryViewModel.getCurrentMonthFeatureTransactionHistory(activity)
                    getString(R.string.previousMonthOrderLabel) -> mTransactionHistoryViewModel.getPreviousFeatureTransactionHistory(activity)
                }
            }
        }
    }

    /**
     * A loaded FX order opens its detail sheet; a change made there reloads the history of the
     * date filter shown.
     */
    private fun fundHistoryCallback(): (TransactionHistoryFxModel?) -> Unit = { detail ->
        if (detail != null && isAdded) {
            // isAdded guards childFragmentManager, since the result may arrive after the fragment
            // is detached. If the binding is gone, the reload falls back to the first spinner
            // entry.
            DialogOrderDetailFeature.newInstance(detail) {
                loadDataWithDate(mBinding?.spTransactionFeatureFx?.selectedItemPosition ?: DEFAULT_INDEX)
            }.show(childFragmentManager, "DIALOG_ORDER_DETAIL_FEATURE")
        }
    }

    private fun setupRecyclerView() {
        mBinding?.rvTransactionHistory?.apply {
            adapter = mTransactionHistoryFeatureAdapter
        }
    }

    companion object {
        /**
         * The first spinner entry, used as the initial choice and as the fallback.
         */
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance() = TabTransactionHistoryFxScreen()
    }
}
