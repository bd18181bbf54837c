/*
 * Shows the CFD positions tab of the trade screen and keeps it refreshed. loadData and onResume
 * ask TradeCFDViewModel for positions. Each emission of mTradePositionCFDLiveData refills the
 * adapter, reapplies any saved per-group sort and updates the totals, disclaimer and last-update
 * rows. It then logs analytics and restarts a 5-second timer whose finish starts the next fetch,
 * so the tab polls while its view lives. The observer, the timer and loadData share
 * isHavingReloading and isFirstTimeLoading to decide whether a poll is still due and whether a
 * fetch counts as a first load.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.tabtrade

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradePositionCFDAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.databinding.FragmentTabMoreTradeBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.formatDecimalCFD
import com.fenlaza.pmobile3.extensions.formatMarketValueTotal
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.reFormatDisclaimerCFDString
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionCFDModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogDisclaimerTrade
import com.fenlaza.pmobile3.ui.common.DialogPositionCFDDetail
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.TradeCFDScreen
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.trade.TradeCFDViewModel

/**
 * Must be hosted inside TradeCFDScreen, because onPause and onResume cast parentFragment to it to
 * save and restore the shared scroll position.
 */
class TabTradePositionCFD : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * a safe call.
     */
    private var binding: FragmentTabMoreTradeBinding? = null

    /**
     * Set to true on each LiveData emission and consumed by either the timer's onFinish or
     * loadData, so at most one of them acts on a given emission.
     */
    private var isHavingReloading: Boolean = false
    /**
     * Parent nested-scroll offset, saved in onPause and restored in onResume.
     */
    private var mPositionScroll = 0

    private val mTradePositionCFDAdapter: TradePositionCFDAdapter by lazy {
        TradePositionCFDAdapter()
    }

    private val mTradeCFDViewModel by viewModels<TradeCFDViewModel>()

    /**
     * True until the first emission arrives, and again after loadData interrupts a pending poll;
     * its value is passed to every getTradePositionCFD call.
     */
    private var isFirstTimeLoading = true

    /**
     * The interval equals the duration, so onTick does no work and only onFinish matters, about 5
     * s after each start() in the observer.
     */
    private val timer = object : CountDownTimer(5000L, 5000L) {
        override fun onFinish() {
            /** Handle refresh UI **/
            if (isHavingReloading) {
                // Clearing the flag before fetching keeps this poll from running again until the
                // next emission sets it back to true.
                isHavingReloading = false
                context?.let {
                    // The empty callback means polls never toggle the shimmer, unlike loadData.
                    mTradeCFDViewModel.getTradePositionCFD(it, isFirstTimeLoading) { }
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabMoreTradeBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initObserver()
        initListener()
    }

    private fun initListener() {
        mTradePositionCFDAdapter.run {
            // Passes group and child indexes plus the symbol to the child-order screen, and
            // attaches the child model only when both indexes still exist in the current LiveData
            // value.
            setCallBackChildOrder { groupPosition, childPosition, symbol ->
                val bundle = bundleOf(
                    "TAB_MORE_CHILD_ORDER_POSITION" to groupPosition,
                    "TAB_MORE_CHILD_ORDER_POSITION_CHILD" to childPosition,
                    VALUE_SYMBOL to symbol
                )
                mTradeCFDViewModel.mTradePositionCFDLiveData.value?.holdingsExchange?.getOrNull(
                    groupPosition
                )?.list?.getOrNull(childPosition)?.let { tradeChild ->
                    bundle.putSerializable("TAB_MORE_CHILD_MODEL", tradeChild)
                }

                findNavController().navigateWithAnim(
                    R.id.toTradePositionOrderChildScreen,
                    bundle
                )
            }

            setCallbackClickItem { holdingListModel, symbol ->
                activity?.let {
                    // The detail path has its first "/" removed, e.g. "/orders/7" becomes
                    // "orders/7"; a null detail opens no dialog.
                    mTradeCFDViewModel
                        .getOrderDetailCFD(
                            it,
                            holdingListModel.counterID.toString(),
                            holdingListModel.detailURI.toString().replaceFirst("/", "")
                        ) { detail ->
                            detail ?: return@getOrderDetailCFD
                            DialogPositionCFDDetail.newInstance(detail, symbol).show(childFragmentManager, "DIALOG_POSITION_CFD_DETAIL")
                        }
                }
            }

            // Any action other than name, quantity or last price is sorted as unrealized P/L.
            setCallBackSort { sortField, position ->
                when (sortField) {
                    TradePositionSortField.NAME_SORT.action -> {
                        sortListTradePositionCfdByField(position, TradePositionSortField.NAME_SORT.action)
                    }

                    TradePositionSortField.QTY_SORT.action -> {
                        sortListTradePositionCfdByField(position, TradePositionSortField.QTY_SORT.action)
                    }

                    TradePositionSortField.LAST_PRICE_SORT.action -> {
                        sortListTradePositionCfdByField(position, TradePositionSortField.LAST_PRICE_SORT.action)
                    }

                    else -> {
                        sortListTradePositionCfdByField(position, TradePositionSortField.UNREALIZED_SORT.action)
                    }
                }
            }
        }

        binding?.tvDisclaimer?.clickLink(this)
    }

    /**
     * Gets the sorted children of one group from the ViewModel and writes them into that group of
     * the current LiveData value without a new emission. It then refreshes only that row, with the
     * new list as payload. isSoftFromReload is true only when the observer reapplies a saved sort
     * after a refresh.
     */
    private fun sortListTradePositionCfdByField(position: Int, sortField: String, isSoftFromReload: Boolean = false) {
        val newList = mTradeCFDViewModel.sortListHoldingByField(position, sortField, isSoftFromReload)

        val value = mTradeCFDViewModel.mTradePositionCFDLiveData.value
        val item =
            value?.holdingsExchange?.getOrNull(position)

        item?.list = ArrayList(newList)

        mTradePositionCFDAdapter.notifyItemChanged(
            position,
            newList
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        binding?.let {
            if (v == it.tvDisclaimer) {
                val value = mTradeCFDViewModel.mTradePositionCFDLiveData.value

                // Disclaimers are joined one per line, and each literal backslash-n-space sequence
                // in the text becomes a real line break; nothing opens when the model has no
                // disclaimers.
                value?.disclaimers?.joinToString("\n")?.replace("\\n ", "\n")?.let { content ->
                    DialogDisclaimerTrade(getString(R.string.positionsDisclaimerLabel), content.reFormatDisclaimerCFDString()).show(childFragmentManager, DIALOG_DISCLAIMER_CFD)
                }
            }
        }
    }

    private fun initObserver() {
        mTradeCFDViewModel.mTradePositionCFDLiveData.observe(viewLifecycleOwner) {
            // Only an explicit false skips reapplying the saved sort; a null value takes the sort
            // branch.
            if (mTradeCFDViewModel.statusSortField.value == false) {
                mTradePositionCFDAdapter.setList(ArrayList(it.holdingsExchange))
            } else {
                // The inner map only stamps each child with its group's saved sortType and
                // sortField, defaulting to NORMAL and NAME_SORT. Its result is discarded and the
                // same group object is kept.
                mTradePositionCFDAdapter.setList(
                    ArrayList(
                        it.holdingsExchange?.mapIndexed { index, holdingCFD ->
                            // Every child of a group takes the sort state saved for that group
                            holdingCFD.list?.map { holdingListModel ->
                                holdingListModel.sortType =
                                    mTradeCFDViewModel.hashMapSortValue[index]?.sortType ?: SortType.NORMAL.value
                                holdingListModel.sortField =
                                    mTradeCFDViewModel.hashMapSortValue[index]?.sortField
                                        ?: TradePositionSortField.NAME_SORT.action

                                holdingListModel
                            }
                            holdingCFD
                        } ?: listOf()
                    )
                )

                // A group with no saved entry has a null sortType, which differs from NORMAL, so
                // it is also re-sorted by name.
                it.holdingsExchange?.let { listHolding ->
                    for (i in listHolding.indices) {
                        val sortValue = mTradeCFDViewModel.hashMapSortValue[i]
                        if (sortValue?.sortType != SortType.NORMAL.value) {
                            sortListTradePositionCfdByField(
                                i,
                                sortValue?.sortField ?: TradePositionSortField.NAME_SORT.action,
                                true
                            )
                        }
                    }
                }
            }

            // The summary is refreshed after the sorting, and then the flags and the timer arm the
            // next 5-second poll.
            updateUIByTradePosition(it)
            isFirstTimeLoading = false
            isHavingReloading = true
            timer.start()
            isVisible
        }
    }

    /**
     * Uses the server's lastUpdated when it is non-empty and otherwise
     * TimeUtils.lastUpdateTimeLocal, reformatted with the two patterns shown. An unrealized value
     * the formatter cannot handle is shown as "0.00".
     */
    private fun updateUIByTradePosition(tradePosition: TradePositionCFDModel?) {
        binding?.apply {
            tvTotalMarketValue.text = formatMarketValueTotal(tradePosition?.totalMarketValue, tradePosition?.currency)

            tvUnrealizedValue.setTextColorByDataAndSign(
                data = formatDecimalCFD(
                    tradePosition?.unrealizedProfitLoss,
                    ModuleDecimal.ACCOUNT_MANAGER_HOLDING,
                    null,
                    fieldDecimal = FieldDecimal.PRICE_CHANGE
                ) ?: "0.00"
            )
            /** Control show/hide to the Last update row **/
            ctLastUpdate.visibility = View.VISIBLE

            /** Control show/hide to the Disclaimer row **/
            tvDisclaimer.visibility =
                if (tradePosition?.needDisclaimer == true) View.VISIBLE else View.GONE

            /** Control show/hide Last updated row **/
            tvLastUpdate.visibility = View.VISIBLE
            tvLastUpdate.text = getString(
                R.string.lastUpdateFormatLabel, (if ((tradePosition?.lastUpdated?.length
                        ?: 0) > 0
                ) tradePosition?.lastUpdated.orEmpty() else TimeUtils.lastUpdateTimeLocal).convertToDateStr(
                    "dd-MMM-yyyy hh:mmaa", "dd MMMM yyyy hh:mm aa"
                )
            )
            updateEmptyView(tradePosition?.holdingsExchange)
        }

        logPositionEvent(totalMarket = tradePosition?.totalMarketValue, unrealizedPL = tradePosition?.unrealizedProfitLoss)
    }

    /**
     * A null or empty list hides the RecyclerView and shows the placeholder, and a null context
     * counts as offline.
     */
    private fun updateEmptyView(list: List<Any?>? = null) {
        binding?.apply {
            // No available network is shown as a lost Internet connection
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                message = if (isNetworkAvailable) {
                    getString(R.string.emptyPositionLabel)
                } else getString(R.string.stockAnalystNotNetWorkLabel),
                icon = if (isNetworkAvailable) {
                    R.drawable.ic_empty_position
                } else R.drawable.ic_network_error,
                isVisible = list.isNullOrEmpty()
            )
            rvMoreTradeDetail.visibility =
                if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs on every emission, so each 5-second poll logs again. It is skipped only when both
     * values are blank, and a missing value is sent as "" to Firebase and "-" to AppsFlyer.
     */
    private fun logPositionEvent(totalMarket: String?, unrealizedPL: String?) {
        if (totalMarket.isNullOrBlank() && unrealizedPL.isNullOrBlank()) {
            return
        }
        FirebaseExt.logTradeCFDEvent(
            "pos",
            "total_market_value" to (totalMarket ?: ""),
            "unrealised_pl" to (unrealizedPL ?: "")
        )

        AppsflyerManager.sendEvent(
            context,
            "trade_cfd_pos",
            hashMapOf<String, Any>().apply {
                put("total_market_value", totalMarket ?: "-")
            })
    }

    /**
     * Called from loadData's fetch callback; the data layout is hidden while the shimmer shows, so
     * only one of them is visible.
     */
    internal fun showShimmer(shouldShow: Boolean) {
        binding?.run {
            shimmerLayout?.setShowShimmer(shouldShow)
            layoutData.run {
                visibility = if (shouldShow) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.apply {
            rvMoreTradeDetail?.run {
                adapter = mTradePositionCFDAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    /**
     * If a poll is pending, clearing the flag makes the running timer's onFinish do nothing, and
     * the fetch is treated as a first load with the shimmer shown.
     */
    override fun loadData() {
        super.loadData()
        if (this.isHavingReloading) {
            isFirstTimeLoading = true
            isHavingReloading = false
        }
        context?.let {
            mTradeCFDViewModel.getTradePositionCFD(it, isFirstTimeLoading) { isShow -> showShimmer(isShow) }
        }
    }

    /**
     * The timer is cancelled before the binding is dropped so onFinish cannot fetch for a
     * destroyed view; detaching the adapter stops the RecyclerView from holding it.
     */
    override fun onDestroyView() {
        timer.cancel()
        binding?.rvMoreTradeDetail?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mPositionScroll = (parentFragment as TradeCFDScreen).mTradeScreenBinding?.nestedScroll?.scrollY ?: 0
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        (parentFragment as TradeCFDScreen).mTradeScreenBinding?.nestedScroll?.scrollTo(0, mPositionScroll)
        // After the first load, returning to the tab refetches at once without the shimmer; before
        // it, loadData handles the initial fetch.
        if (!isFirstTimeLoading) {
            context?.let {
                mTradeCFDViewModel.getTradePositionCFD(it, isFirstTimeLoading) { }
            }
        }
    }

    companion object {
        /**
         * Fragment tag for the disclaimer dialog opened from onClick.
         */
        const val DIALOG_DISCLAIMER_CFD = "DIALOG_DISCLAIMER_CFD"
        /**
         * Bundle key for the symbol passed to the child-order screen.
         */
        const val VALUE_SYMBOL = "VALUE_SYMBOL"
    }
}
