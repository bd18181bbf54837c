/*
 * Shows the SBP holdings tab: a list of holdings with totals, sortable column headers, and an
 * empty or no-network placeholder. Every data update reaches the UI through the view model's
 * holdings LiveData. loadData starts the first fetch with a shimmer, and later resumes refetch
 * without one. Each emission updates the totals, replaces the adapter list and recomputes the
 * empty view. Header taps sort inside the adapter and then redraw every header's sort icon, while
 * a main-thread handler posts an analytics check half a second after each resume.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.active

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SbpHoldingAdapter
import com.fenlaza.pmobile3.adapter.SortField
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentHoldingsSbpTabBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class HoldingsSbpTab : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): HoldingsSbpTab {
            return HoldingsSbpTab()
        }
    }

    private var binding: FragmentHoldingsSbpTabBinding? = null
    private var holdingAdapter: SbpHoldingAdapter? = null
    /**
     * Built directly with its constructor rather than through a ViewModel provider, so it lives
     * only as long as this fragment instance.
     */
    private val rspViewModel: TradeRspViewModel by lazy { TradeRspViewModel() }
    //Flag check if this is the first time launch of screen
    private var isFirstTimeLoading = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field, and every later access goes through binding?,
        // so calls made without a view do nothing.
        binding = FragmentHoldingsSbpTabBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRcvHolding()
        initObserver()
        initListener()
    }

    private fun initViews() {
        binding?.apply {
            iclControlBarSbp.ivRotateScreen.visibility = View.GONE
            tvUnrealizedLabelSbp.text = getString(R.string.cashLedgerBalanceLabel)
            iclControlBarSbp.tvTradeFirstControlBar.text = getString(R.string.quantityMarketValueLabel2)
            iclControlBarSbp.tvTradeSecondControlBar.text = getString(R.string.LastDoneAndDCAPriceLabel)
            iclControlBarSbp.tvTradeThirdControlBar.text = getString(R.string.unrealizedLabel)
        }
    }

    private fun initRcvHolding() {
        holdingAdapter = SbpHoldingAdapter()
        binding?.rcvHoldings?.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = ReuseItemAnimator()
            adapter = holdingAdapter
        }
    }

    private fun initObserver() {
        rspViewModel.sbpHoldingsLiveData.observe(viewLifecycleOwner) { sbpHoldingDataModel ->
            binding?.apply {
                // Amounts arrive as strings and are shown to two decimal places with an SGD
                // suffix.
                tvTotalMarketValueSbp.text = String.format(
                    "%s SGD",
                    sbpHoldingDataModel.totalmarketValue.convertStringToBigDecimalNumber(scale = 2)
                )

                // Although named for unrealized value, this view carries the ledger balance,
                // matching the label set in initViews.
                tvUnrealizedValueSbp.text = String.format(
                    "%s SGD",
                    sbpHoldingDataModel.ledgerBalance.convertStringToBigDecimalNumber(scale = 2)
                )
            }

            // A null list is passed as an empty one, so updateEmptyView then decides from the
            // adapter's isEmptyData.
            holdingAdapter?.setList(sbpHoldingDataModel.list ?: emptyList())
            updateEmptyView()

            // Cleared only after data arrives, so onResume refetches only once a first result has
            // been observed.
            isFirstTimeLoading = false
        }
    }

    /**
     * Example: with no network and no rows, it shows the network-error text and icon and hides
     * both the list and the control bar; with rows, the placeholder is hidden whatever the network
     * state.
     */
    fun updateEmptyView() {
        binding?.apply {
            // A null adapter compares false here, so it counts as having data.
            val isEmptyData = holdingAdapter?.isEmptyData() == true
            // A missing context is treated as offline.
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            val stringId = if (isNetworkAvailable) R.string.emptyRSPHoldings else R.string.stockAnalystNotNetWorkLabel
            tvPageNotData.showPageNotData(
                message = getString(stringId),
                icon = if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                isVisible = isEmptyData
            )
            rcvHoldings.isVisible = !isEmptyData
            iclControlBarSbp.root.isGone = isEmptyData
        }
    }

    private fun initListener() {
        binding?.apply {
            iclControlBarSbp?.apply {
                // Each header sorts through the adapter, which holds the sort state, then redraws
                // all four icons so each reflects that state.
                tvStockNameLabel.setOnClickListener {
                    holdingAdapter?.sortBy(SortField.NAME)
                    updateSortIcon()
                }
                tvTradeFirstControlBar.setOnClickListener {
                    holdingAdapter?.sortBy(SortField.QUANTITY)
                    updateSortIcon()
                }
                tvTradeSecondControlBar.setOnClickListener {
                    holdingAdapter?.sortBy(SortField.LAST_DONE)
                    updateSortIcon()
                }
                tvTradeThirdControlBar.setOnClickListener {
                    holdingAdapter?.sortBy(SortField.UNREALIZED_PL)
                    updateSortIcon()
                }
            }
        }
    }

    private fun updateSortIcon() {
        binding?.apply {
            iclControlBarSbp?.apply {
                // 0 is passed when the adapter is null.
                tvStockNameLabel.setRightDrawable(holdingAdapter?.getDrawableId(SortField.NAME) ?: 0)
                tvTradeFirstControlBar.setRightDrawable(holdingAdapter?.getDrawableId(SortField.QUANTITY)
                    ?: 0)
                tvTradeSecondControlBar.setRightDrawable(holdingAdapter?.getDrawableId(SortField.LAST_DONE)
                    ?: 0)
                tvTradeThirdControlBar.setRightDrawable(holdingAdapter?.getDrawableId(SortField.UNREALIZED_PL)
                    ?: 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag and removing the pending runnable together keeps a delayed post from
        // running after destruction.
        isBlockTracking = false
        handler.removeCallbacks(runnable)
    }

    private fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            // The shimmer and the data layout are shown one at a time, never both.
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    /**
     * For the first fetch, the callback's Boolean toggles the shimmer; a missing context returns
     * without fetching.
     */
    override fun loadData() {
        super.loadData()
        rspViewModel.getSBPHolding(context ?: return, false) {
            showShimmerLoading(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until the observer has received data; later refreshes pass an empty callback, so
        // no shimmer is shown.
        if (!isFirstTimeLoading) {
            rspViewModel.getSBPHolding(context ?: return, false) {}
        }
        // Each resume posts a new tracking check delayed by 500 ms.
        handler.postDelayed(runnable, 500L)
    }

    val handler = Handler(Looper.getMainLooper())
    private var isBlockTracking = false
    /**
     * Sends the event the first time it runs, then sets the flag so later runs skip it until
     * onDestroy clears it.
     */
    val runnable = Runnable {
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(context, "RSP_SBP_Holdings", hashMapOf())
        }
        isBlockTracking = true
    }
}
