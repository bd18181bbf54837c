/*
 * Shows one tab of bond positions, either intraday or holdings, picked by the int that newInstance
 * stores in the arguments and mTagFragment reads lazily. When BaseFragment calls loadData, getData
 * asks TradePositionsHoldingViewModel for that tab's data and passes a callback that switches the
 * shimmer. The results come back through two LiveData streams, watched in initObserver, which fill
 * the summary header, the adapter lists and the empty view. Taps on adapter rows open detail
 * dialogs whose buy and sell buttons navigate to the bond trade ticket. Sort taps are sorted in
 * the view model and then sent back to the adapter as an item-change payload and a sort type.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.bond.tabtradebond

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.TradePositionHoldingBOAdapter
import com.fenlaza.pmobile3.adapter.TradePositionIntradayBOAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.databinding.FragmentTabTradeBondPositionChildBinding
import com.fenlaza.pmobile3.extensions.formatUnrealisedPLValue
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.formatMarketValueTotal
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionIntradayBOResponse
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogDisclaimerTrade
import com.fenlaza.pmobile3.ui.common.PositionDetailBondsDialog
import com.fenlaza.pmobile3.ui.common.PositionHoldingsDetailBondsDialog
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsHoldingViewModel
import com.fenlaza.pmobile3.R

class TabTradeBondPositionChild : BaseFragment() {

    /**
     * Kept after the view is destroyed and cleared only in onDestroy, so onCreateView can hand
     * back the same inflated hierarchy when the view is rebuilt.
     */
    private var binding: FragmentTabTradeBondPositionChildBinding? = null
    private val mTradePositionsHoldingViewModel: TradePositionsHoldingViewModel by viewModels()

    /**
     * Lazy adapters live as long as the fragment instance, so their lists and sort state outlast
     * view recreation.
     */
    private val mTradePositionIntradayItemAdapter: TradePositionIntradayBOAdapter by lazy {
        TradePositionIntradayBOAdapter()
    }

    private val mTradePositionHoldingBOAdapter: TradePositionHoldingBOAdapter by lazy {
        TradePositionHoldingBOAdapter()
    }

    /**
     * Null when newInstance got no tab; then getData matches no branch and loads nothing, and
     * onDiscLaimer gets no text and shows no dialog.
     */
    private val mTagFragment by lazy {
        arguments?.getInt(TAB_TRADE_CHILD_BOND)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only the first time; later calls reuse the binding kept in the field.
        if (binding == null) {
            binding = FragmentTabTradeBondPositionChildBinding.inflate(layoutInflater)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, adapter and observers are wired only while BaseFragment reports that a reload
        // is needed; onResume sets that flag.
        if (getIsReloadData()) {
            initListener()
            setupRecyclerView()
            initObserver()
        }
    }

    override fun loadData() {
        super.loadData()
        getData()
    }

    override fun onResume() {
        // The flag is set before super.onResume, so it is already true when the base
        // implementation runs.
        setReloadData(true)
        super.onResume()
        isSensitivePage = true
    }

    /**
     * hàm dùng để get data position Bonds
     */
    private fun getData() {
        // With no context attached, no request is made; the view model's callback turns the
        // shimmer on and off through showLoadShimmer.
        context?.let {
            when (mTagFragment) {
                TypeModeTabPositionTrade.INTRADAY.value -> {
                    mTradePositionsHoldingViewModel.getIntradayPositionBonds(it) { isVisible ->
                        showLoadShimmer(isVisible)
                    }
                }
                TypeModeTabPositionTrade.HOLDINGS.value -> {
                    mTradePositionsHoldingViewModel.getHoldingsPositionBonds(it) { isVisible ->
                        showLoadShimmer(isVisible)
                    }
                }
            }
        }
    }

    /**
     * hàm dùng để hiển thị loader data
     * @param isShow Boolean
     */
    private fun showLoadShimmer(isShow: Boolean) {
        // Shimmer and data layout are kept mutually exclusive: true shows the shimmer and hides
        // layoutData, false does the reverse.
        binding?.shimmerLayout?.setShowShimmer(isShow)
        binding?.layoutData?.isVisible = !isShow
    }

    /**
     * hàm dùng để bắt các sự kiện của view
     */
    private fun initListener() {           //INTRA DAY BONDS : COLLAPSED HEADER : SORTING

        // An intraday row tap opens its detail dialog; counter detail only closes the dialog,
        // while buy and sell navigate with the row's instrument code, or an empty string when it
        // is null.
        mTradePositionIntradayItemAdapter.callback = { position ->
            PositionDetailBondsDialog.showDialog(
                position,
                childFragmentManager
            ).run {
                setMoveCounterDetailListener {
                    dismiss()
                }
                setOnClickBuy {
                    context?.let {
                        goToTradeTicketBond(
                            instrumentCode = position.instrumentCode ?: "",
                            isBuy = true
                        )
                    }
                }
                setOnClickSell {
                    context?.let {
                        goToTradeTicketBond(
                            instrumentCode = position.instrumentCode ?: "",
                            isBuy = false
                        )
                    }
                }
            }
        }

        // Name, quantity and last-price sorts are passed through unchanged; any other action,
        // including an unknown one, falls back to the unrealised P/L sort.
        mTradePositionIntradayItemAdapter.callbackSort = { sortField, position ->
            when (sortField) {
                TradePositionSortField.NAME_SORT.action,
                TradePositionSortField.QTY_SORT.action,
                TradePositionSortField.LAST_PRICE_SORT.action -> {
                    sortListPositionIntradayByField(position, sortField)
                }
                else -> {
                    sortListPositionIntradayByField(
                        position,
                        TradePositionSortField.UNREALIZED_SORT.action
                    )
                }
            }
        }


        //HOLDING BONDS : COLLAPSED HEADER : SORTING
        mTradePositionHoldingBOAdapter.setCallback { item ->
            PositionHoldingsDetailBondsDialog.showDialog(
                item,
                childFragmentManager
            ).run {
                setMoveCounterDetailListener {
                    dismiss()
                }
                setOnClickBuy {
                    context?.let {
                        goToTradeTicketBond(
                            instrumentCode = item.instrumentCode ?: "",
                            isBuy = true
                        )
                    }
                }
                setOnClickSell {
                    context?.let {
                        goToTradeTicketBond(
                            instrumentCode = item.instrumentCode ?: "",
                            isBuy = false
                        )
                    }
                }
            }
        }

        // Same field mapping as the intraday sort, but isSortBondHolding is passed as true rather
        // than the default false.
        mTradePositionHoldingBOAdapter.setCallBackSort { sortField, position ->
            when (sortField) {
                TradePositionSortField.NAME_SORT.action,
                TradePositionSortField.QTY_SORT.action,
                TradePositionSortField.LAST_PRICE_SORT.action -> {
                    sortListPositionHoldingsByField(
                        position,
                        sortField,
                        true
                    )
                }
                else -> {
                    sortListPositionHoldingsByField(
                        position,
                        TradePositionSortField.UNREALIZED_SORT.action,
                        true
                    )
                }
            }
        }

        binding?.tvDisclaimer?.setOnClickListener {
            onDiscLaimer()
        }
    }

    /**
     * hàm dùng để mở màn hình trade ticket bonds
     * @param instrumentCode String
     * @param isBuy Boolean
     */
    internal fun goToTradeTicketBond(instrumentCode: String, isBuy: Boolean) {
        // These plain string keys must match whatever reads the arguments on the trade ticket
        // destination.
        val bundle = bundleOf(
            "INSTRUMENT_CODE" to instrumentCode,
            "IS_BUY" to isBuy
        )

        findNavController().navigateWithAnim(
            R.id.nav_trade_ticket_bonds,
            bundle
        )
    }

    /**
     * hàm dùng để ẩn hiện view nếu list position null hoặc ko có network
     * @param [list] biến dùng để check list item position data
     */
    fun updateEmptyView(list: List<Any>? = null) {
        // The no-data page shows exactly when the list is null or empty, and the RecyclerView is
        // visible only in the opposite case. For example, an empty list while offline shows the
        // network error text and icon, and a non-empty list hides the page and shows the rows.
        binding?.run {
            // A missing context counts as offline.
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                getString(
                    if (isNetworkAvailable) {
                        R.string.emptyPositionLabel
                    } else {
                        R.string.stockAnalystNotNetWorkLabel
                    }
                ),
                if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )
            rvMoreTradeDetail.isVisible = !list.isNullOrEmpty()
        }

    }

    /**
     * Hàm dùng để xử lý hiện disclaimer Trade Position
     */
    private fun onDiscLaimer() {
        // Reads the latest published values, which stay null until the matching request has
        // returned.
        val tradePositionBoResponse = mTradePositionsHoldingViewModel.tradePositionBoLiveData.value
        val tradePositionHoldingModel =
            mTradePositionsHoldingViewModel.tradePositionHoldingsBoLiveData.value

        var listChildText: String? = null

        val actionLabel = when (mTagFragment) {
            TypeModeTabPositionTrade.INTRADAY.value -> {
                // Disclaimers are joined with newlines, and escaped backslash-n sequences inside
                // them become real newlines, so the items "a\nb" (escaped) and "c" become three
                // lines a, b, c.
                listChildText =
                    tradePositionBoResponse?.disclaimers?.joinToString("\n")?.replace("\\n", "\n")
                getString(R.string.intradayPositionsDisclaimerLabel)
            }
            TypeModeTabPositionTrade.HOLDINGS.value -> {
                listChildText =
                    tradePositionHoldingModel?.disclaimers?.joinToString("\n")?.replace("\\n", "\n")
                getString(R.string.holdingsDisclaimerLabel)
            }
            else -> ""
        }

        // No dialog opens when the tab is unknown, no data has arrived yet or the response has no
        // disclaimers.
        if (listChildText != null) {
            DialogDisclaimerTrade(
                actionLabel,
                listChildText
            ).show(
                childFragmentManager,
                "DIALOG_DISCLAIMER"
            )
        }
    }

    /**
     * hàm dùng để live data các dữ liệu
     */
    private fun initObserver() {
        // Each intraday emission redraws the header and list and also logs an analytics event with
        // the totals.
        mTradePositionsHoldingViewModel.tradePositionBoLiveData.observe(viewLifecycleOwner) { mIntraPosition ->
            showIntradayView(mIntraPosition)
            logPositionEvent(
                totalMarket = "${mIntraPosition.totalMarketValue} ${mIntraPosition.currency}",
                unrealizedPL = mIntraPosition.totalUnrealizedPL
            )
        }

        // Each holdings emission swaps the RecyclerView to the holdings adapter; setupRecyclerView
        // attaches the intraday adapter first.
        mTradePositionsHoldingViewModel.tradePositionHoldingsBoLiveData.observe(viewLifecycleOwner) { mHoldingsPosition ->
            showHoldingsView(mHoldingsPosition)
            mTradePositionHoldingBOAdapter.setTypeScreen(TypeModeTabPositionTrade.HOLDINGS.value)
            mTradePositionHoldingBOAdapter.setList(
                mHoldingsPosition?.holdings ?: arrayListOf()
            )
            binding?.rvMoreTradeDetail?.adapter =
                mTradePositionHoldingBOAdapter
            updateEmptyView(mHoldingsPosition.holdings)
        }
    }

    /**
     * hàm dùng để log event firebase
     * @param totalMarket String?
     * @param unrealizedPL String?
     */
    private fun logPositionEvent(totalMarket: String?, unrealizedPL: String?) {
        // The event is skipped only when both values are blank; one non-blank value is enough to
        // log it, and a null value is sent as an empty string.
        if (totalMarket.isNullOrBlank() && unrealizedPL.isNullOrBlank()) return
        FirebaseExt.logTradeBondsEvent(
            "intra",
            "market_value" to (totalMarket ?: ""),
            "unrealised_pl" to (unrealizedPL ?: "")
        )
    }

    /**
     * hàm dùng để hiện view intraday bonds
     * @param [mIntradayPosition] biến dùng để check dữ liệu bonds data intraday
     */
    private fun showIntradayView(mIntradayPosition: TradePositionIntradayBOResponse?) {
        binding?.run {
            // The disclaimer link shows only when needDisclaimer is exactly true; null hides it.
            tvDisclaimer.isVisible = mIntradayPosition?.needDisclaimer == true
            tvLastUpdate.isVisible = true

            // The local time is the fallback, and a server timestamp replaces it when present.
            var time: String? = TimeUtils.getLastUpdateTimeLocal()

            // The server format yyyy-MM-dd'T'HH:mm:ss is rewritten as day, full month name, year
            // and 12-hour time with an AM/PM marker.
            if (mIntradayPosition?.lastUpdatedTime.isNotNullOrEmpty()) {
                time =
                    mIntradayPosition?.lastUpdatedTime?.convertToDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "d MMMM yyyy h:mm aa"
                    )
            }
            tvLastUpdate.text = getString(
                R.string.lastUpdateFormatLabel,
                time
            )

            tvTotalMarketValue.text = formatMarketValueTotal(
                mIntradayPosition?.totalMarketValue,
                mIntradayPosition?.currency
            )

            // P/L falls back to "0.00" when missing; the percent has its % sign removed and is
            // re-added in the label, so "1.25%" shows as "<P/L> (1.25%)" and a null percent shows
            // "(0%)".
            val allValue = mIntradayPosition?.totalUnrealizedPL.formatUnrealisedPLValue("0.00")
            val value = if ((mIntradayPosition?.totalUnrealizedPLPercent?.replace(
                    "%",
                    ""
                )) == null
            ) {
                "0"
            } else {
                mIntradayPosition.totalUnrealizedPLPercent!!.replace(
                    "%",
                    ""
                )
            }
            tvUnrealizedValue.text =
                "$allValue ($value%)"
            // The text colour is chosen from the formatted P/L string, not from the percent.
            tvUnrealizedValue.setColorText(allValue)

            // The exchanges are copied into a new ArrayList, so the adapter does not hold the
            // response's own list.
            mTradePositionIntradayItemAdapter.setList(ArrayList(mIntradayPosition?.positionExchanges ?: arrayListOf()))

            updateEmptyView(mIntradayPosition?.positionExchanges)
        }
    }

    /**
     * hàm dùng để hiện view holdings bonds
     * @param [mHoldingsPosition] biến dùng để check dữ liệu bonds data holdings
     */
    private fun showHoldingsView(mHoldingsPosition: TradePositionHoldingModel?) {
        binding?.run {
            // Holdings uses needDisclaimers, a different field name from the intraday response.
            tvDisclaimer.isVisible = mHoldingsPosition?.needDisclaimers == true
            tvLastUpdate.isVisible = true

            var time: String? = TimeUtils.getLastUpdateTimeLocal()

            // The holdings timestamp comes in a different format, dd-MMM-yyyy hh:mmaa, but is
            // shown in the same format as the intraday one.
            if (mHoldingsPosition?.lastUpdated.isNotNullOrEmpty()) {
                time =
                    mHoldingsPosition?.lastUpdated?.convertToDate(
                        "dd-MMM-yyyy hh:mmaa",
                        "d MMMM yyyy h:mm aa"
                    )
            }
            tvLastUpdate.text = getString(
                R.string.lastUpdateFormatLabel,
                time
            )

            // Holdings takes its totals from total_mktValue and total; its list is filled by the
            // observer, not here.
            tvTotalMarketValue.text = formatMarketValueTotal(
                mHoldingsPosition?.total_mktValue,
                mHoldingsPosition?.currency
            )

            val allValue =
                mHoldingsPosition?.total.formatUnrealisedPLValue("0.00")
            // Percent handling matches the intraday header: strip %, show "0" when null.
            val value = if ((mHoldingsPosition?.unrealizedPLtotalPercent?.replace(
                    "%",
                    ""
                )) == null
            ) {
                "0"
            } else {
                mHoldingsPosition.unrealizedPLtotalPercent!!.replace(
                    "%",
                    ""
                )
            }
            tvUnrealizedValue.text =
                "$allValue ($value%)"
            tvUnrealizedValue.setColorText(allValue)
        }
    }

    /**
     * hàm dùng để mapping recyclerview
     */
    private fun setupRecyclerView() {
        // The intraday adapter is the default; the holdings observer replaces it once holdings
        // data arrives.
        binding?.rvMoreTradeDetail?.run {
            adapter = mTradePositionIntradayItemAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDestroy() {
        // Releasing the binding here, and not in onDestroyView, is what lets onCreateView reuse it
        // while the fragment lives.
        binding = null
        super.onDestroy()
    }

    companion object {
        private const val TAB_TRADE_CHILD_BOND = "TAB_TRADE_CHILD_BOND"

        @JvmStatic
        fun newInstance(tabFragment: Int? = null): TabTradeBondPositionChild {
            return TabTradeBondPositionChild().apply {
                arguments = Bundle().apply {
                    tabFragment?.let {
                        putInt(TAB_TRADE_CHILD_BOND, it)
                    }
                }
            }
        }
    }

    /**
     * hàm dùng để sort position intraday (Bond)
     * @param position Int
     * @param sortField String
     */
    private fun sortListPositionIntradayByField(position: Int, sortField: String) {
        // The view model sorts and returns a payload, which is sent as a partial change to the
        // tapped header row at position; the sort type is then read back from hashMapSortValue for
        // that row, and NORMAL is used when the row has no entry.
        mTradePositionIntradayItemAdapter.notifyItemChanged(
            position,
            mTradePositionsHoldingViewModel.sortListBondByField(position, sortField)
        )
        mTradePositionIntradayItemAdapter.setSortType(
            mTradePositionsHoldingViewModel.hashMapSortValue[position]?.sortType
                ?: SortType.NORMAL.value
        )
    }

    /**
     * hàm dùng để sort position holdings (Bond)
     * @param position Int
     * @param sortField String
     * @param isSortBondHolding Boolean
     */
    private fun sortListPositionHoldingsByField(
        position: Int,
        sortField: String,
        isSortBondHolding: Boolean = false
    ) {
        // Works like the intraday sort, but goes through sortListHoldingByField with the bond flag
        // and updates the holdings adapter.
        mTradePositionHoldingBOAdapter.notifyItemChanged(
            position,
            mTradePositionsHoldingViewModel.sortListHoldingByField(
                position,
                sortField,
                isSortBond = isSortBondHolding
            )
        )

        mTradePositionHoldingBOAdapter.setSortType(
            mTradePositionsHoldingViewModel.hashMapSortValue[position]?.sortType
                ?: SortType.NORMAL.value
        )
    }
}
