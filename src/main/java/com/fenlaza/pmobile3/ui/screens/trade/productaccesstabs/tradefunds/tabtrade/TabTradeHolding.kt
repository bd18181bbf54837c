/*
 * Shows the user's unit-trust fund holdings in a trade tab: it loads them through
 * TradeHoldingViewModel, fills the header totals and last-update text, builds the currency and
 * fund-source spinners, and lists the holding groups through TradePositionFundHoldingAdapter.
 * loadData and onResume ask the view model for holdings. Each value published to
 * mTradeUnitTrustHoldingsLiveData is handled by the observer, which redraws the header, the
 * dropdowns and the list. Spinner changes filter the list through getListHoldings. Sort taps sort
 * one group and write the sorted items back into the live data value, so later emissions keep that
 * order. Tapping a holding fetches fund info and opens a detail dialog that can navigate to the
 * counter detail screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds.tabtrade

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradeArrayAdapter
import com.fenlaza.pmobile3.adapter.TradePositionFundHoldingAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.TradeHoldingSortField
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatMarketValueTotal
import com.fenlaza.pmobile3.extensions.formatUnrealizedValue
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingModel
import com.fenlaza.pmobile3.ui.common.DialogPositionHoldingDetailFund
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabMoreTrade
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.viewmodels.trade.TradeHoldingViewModel

class TabTradeHolding : TabMoreTrade() {
    private val mTradeHoldingViewModel: TradeHoldingViewModel by viewModels()
    private val mHoldingUTAdapter: TradePositionFundHoldingAdapter by lazy {
        TradePositionFundHoldingAdapter()
    }
    /**
     * Stays true until the observer has handled its first emission; it is passed to getHoldings,
     * and onResume reloads only after it turns false.
     */
    private var isFirstTimeLoading = true
    /**
     * Set true by every observed emission, so the next loadData resets isFirstTimeLoading to true
     * and requests holdings as a first load again.
     */
    private var isHavingReloading = false

    /**
     * When coming back after data has already loaded, reloads through showShimmerLoading, which
     * toggles the shimmer and data layout together rather than calling showLoadShimmer and
     * showUiData.
     */
    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        if (!isFirstTimeLoading) {
            //reload when go back page
            activity?.let {
                mTradeHoldingViewModel.getHoldings(
                    it,
                    isFirstTimeLoading
                ) { isShowLoading ->
                    showShimmerLoading(isShowLoading)
                }
            }

        }
        mTabMoreTradeBinding?.root?.requestLayout()
    }


    /**
     * The loading callback drives the shimmer and the data views in opposite directions; when the
     * loading flag is false, the data is shown.
     */
    override fun loadData() {
        if (isHavingReloading) {
            isFirstTimeLoading = true
            isHavingReloading = false
        }
        activity?.let { fragActivity ->
            mTradeHoldingViewModel.getHoldings(fragActivity, isFirstTimeLoading) { isShowLoading ->
                showLoadShimmer(isShowLoading)
                showUiData(!isShowLoading)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are handed over before the observer is registered in initObserver.
        setLabels()
        setupRecyclerView()
        initListener()
        initObserver()
    }

    private fun setLabels(){
        mTradeHoldingViewModel.setAllCurrencyLabel(getString(R.string.allLabel))
        mTradeHoldingViewModel.setAllFundSourceLabel(getString(R.string.allFundSourceLabel))
    }

    /**
     * Reads the current spinner items (null when nothing is selected) and replaces the adapter
     * list with the view model's filtered groups, also passing both "all" labels; it does nothing
     * without a binding or context.
     */
    internal fun setListHoldings() {
        mTabMoreTradeBinding?.iclDropdownTradeHolding?.let { dropdown ->
            val currency =
                dropdown.spinnerCurrencyTransaction.selectedItem?.toString()
            val month =
                dropdown.spinnerMonthTransaction.selectedItem?.toString()
            context?.let {
                mHoldingUTAdapter.setList(
                    mTradeHoldingViewModel.getListHoldings(
                        currency,
                        month,
                        it.getString(R.string.allFundSourceLabel),
                        it.getString(R.string.allLabel)
                    )
                )
            }
        }
    }

    /**
     * The shimmer and layoutData are never visible at the same time.
     */
    fun showShimmerLoading(isShow: Boolean) {
        mTabMoreTradeBinding?.run {
            shimmerLayout.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    private fun initListener() {
        mTabMoreTradeBinding?.iclDropdownTradeHolding?.run {
            spinnerCurrencyTransaction.apply {
                // Highlights the picked row in the spinner's TradeArrayAdapter and then filters
                // the list again with both spinners' current values.
                onItemSelected {
                    (adapter as? TradeArrayAdapter)?.setChoose(selectedItemPosition)
                    setListHoldings()
                }
            }
            spinnerMonthTransaction.apply {
                onItemSelected {
                    (adapter as? TradeArrayAdapter)?.setChoose(selectedItemPosition)
                    setListHoldings()
                }
            }
        }
        // A tap on a holding calls getTradeFundInfo in sensitive API mode with the counter ID as
        // text; requireContext throws if the fragment is no longer attached.
        mHoldingUTAdapter.setCallback { tradeUTHolding ->
            mTradeHoldingViewModel.getTradeFundInfo(requireContext(), tradeUTHolding.counterID.toString(), StatusSensitive.MODE_API_SENSITIVE.value) { fundInfoDataModel ->
                val dialog = DialogPositionHoldingDetailFund.newInstance(tradeUTHolding, fundInfoDataModel).apply {
                    // Navigates with the holding's counterID under "COUNTER_DETAIL_ID_ARG".
                    this.moveDetailListener = {
                        findNavController().navigateWithAnim(
                            R.id.toCounterDetailGraphFund,
                            bundleOf(
                                "COUNTER_DETAIL_ID_ARG" to tradeUTHolding.counterID
                            )
                        )
                    }
                }
                dialog.show(childFragmentManager, "POSITION_DETAIL_HOLDING_ARG")
            }

        }
        // The adapter reports a sort label and the group position; NAME, UNIT and COST labels map
        // to themselves, and any other label sorts by UNREALIZED_SORT.
        mHoldingUTAdapter.setCallBackSort { label, position ->
            when (label) {
                TradeHoldingSortField.NAME_SORT.action -> {
                    sortListTradeHoldingByField(
                        position,
                        TradeHoldingSortField.NAME_SORT.action
                    )
                }
                TradeHoldingSortField.UNIT_SORT.action -> {
                    sortListTradeHoldingByField(
                        position,
                        TradeHoldingSortField.UNIT_SORT.action
                    )
                }
                TradeHoldingSortField.COST_SORT.action -> {
                    sortListTradeHoldingByField(
                        position,
                        TradeHoldingSortField.COST_SORT.action
                    )
                }
                else -> {
                    sortListTradeHoldingByField(
                        position,
                        TradeHoldingSortField.UNREALIZED_SORT.action
                    )
                }
            }
        }
    }

    /**
     * Sorts one holding group, using the text of both spinners' current items as the filter;
     * isSoftFromReload is true only when the observer re-applies a stored sort.
     */
    private fun sortListTradeHoldingByField(
        position: Int,
        sortField: String,
        isSoftFromReload: Boolean = false
    ) {
        val sortedList = mTradeHoldingViewModel.sortListHoldingByField(
            position,
            sortField,
            isSoftFromReload,
            mTabMoreTradeBinding?.iclDropdownTradeHolding?.spinnerCurrencyTransaction?.selectedItem.toString(),
            mTabMoreTradeBinding?.iclDropdownTradeHolding?.spinnerMonthTransaction?.selectedItem.toString()
        )
        // keep the sorted items in the stored holdings so later updates reuse them
        mTradeHoldingViewModel.mTradeUnitTrustHoldingsLiveData.value?.holdings?.getOrNull(position)?.list =
            ArrayList(sortedList)
        // Passes the sorted list as the change payload so the adapter can rebind just the group at
        // that position.
        mHoldingUTAdapter.notifyItemChanged(position, sortedList)
    }

    private fun initObserver() {
        mTradeHoldingViewModel.mTradeUnitTrustHoldingsLiveData.observe(viewLifecycleOwner) { holdingModel ->
            initViewsByUTHoldings(holdingModel)

            //set data list holdings
            if(holdingModel.holdings.isNullOrEmpty()) {
                // An empty or null holdings list goes to the empty view, and the spinners and
                // adapter list are left unchanged.
                updateEmptyView(holdingModel.holdings, true)
            }else {
                mTabMoreTradeBinding?.iclDropdownTradeHolding?.run {
                    // The spinners are rebuilt from de-duplicated values on every emission and
                    // reset to index 0, so an earlier filter choice is not kept.
                    initDropdown(
                        spinnerCurrencyTransaction,
                        mTradeHoldingViewModel.mListCurrency.distinct()
                    )
                    initDropdown(
                        spinnerMonthTransaction,
                        mTradeHoldingViewModel.mListFundSource.distinct()
                    )
                }
                // Only an explicit false skips sort handling; a null statusSortField value goes to
                // the else branch.
                if (mTradeHoldingViewModel.statusSortField.value == false) {
                    mHoldingUTAdapter.setList(holdingModel.holdings)
                } else {
                    // apply changes each item in place and the inner map result is discarded, so
                    // the same group objects come back with the sortType and sortField stored for
                    // their index, or NORMAL and NAME_SORT when no entry exists.
                    val cloneList = holdingModel.holdings.mapIndexed { index, it ->
                        it.list?.map { tradeHoldingDataModel ->
                            tradeHoldingDataModel.apply {
                                this.sortType =
                                    mTradeHoldingViewModel.hashMapSortValue[index]?.sortType ?: SortType.NORMAL.value
                                this.sortField =
                                    mTradeHoldingViewModel.hashMapSortValue[index]?.sortField
                                        ?: TradeHoldingSortField.NAME_SORT.action

                            }
                        }
                        it
                    }

                    mHoldingUTAdapter.setList(ArrayList(cloneList))

                    //re-apply the stored sort of each holding group
                    for (i in holdingModel.holdings.indices) {
                        // A group with no entry in hashMapSortValue gives null here, which is not
                        // NORMAL, so that group is also sorted, by NAME_SORT.
                        if (mTradeHoldingViewModel.hashMapSortValue[i]?.sortType != SortType.NORMAL.value) {
                            val sortField =
                                mTradeHoldingViewModel.hashMapSortValue[i]?.sortField ?: TradeHoldingSortField.NAME_SORT.action

                            sortListTradeHoldingByField(i, sortField, true)
                        }
                    }
                }
            }

            // Both flags flip after every emission, empty or not.
            isFirstTimeLoading = false
            isHavingReloading = true
        }
    }

    /**
     * Creates a new adapter each time; dropDownVerticalOffset is in pixels, and the first item is
     * both highlighted and selected.
     */
    private fun initDropdown(spinner: Spinner, list: List<String>) {
        val adapter = TradeArrayAdapter(spinner.context, list, false, false)
        with(spinner) {
            this.adapter = adapter
            dropDownVerticalOffset = 120
            adapter.setChoose(0)
            setSelection(0)
        }
    }

    // region initView
    private fun initViewsByUTHoldings(holdingModel: TradeUnitTrustHoldingModel?) {
        getTabTradeMoreBinding()?.run {
            // A null total counts as 0f, so the sign prefix and the text colour treat missing data
            // as zero.
            val mUnrealPLValue = holdingModel?.total?.convertStringToNumber() ?: 0f
            tvTotalMarketValue.text = holdingModel?.totalMarketValue.formatMarketValueTotal(
                holdingModel?.currency
            )
            // Adds a plus sign only to positive totals that lack one: "12.5" becomes "+12.5",
            // while "+12.5", "-3" and "0" pass through unchanged.
            tvUnrealizedValue.text = context.formatUnrealizedValue(
                if (mUnrealPLValue > 0f && holdingModel?.total?.contains("+") == false) {
                    "+${holdingModel.total}"
                } else {
                    holdingModel?.total
                }, holdingModel?.unrealizedPLtotalPercent
            )
            // The colour is chosen from the parsed number's text, not from the displayed string.
            tvUnrealizedValue.setColorText(mUnrealPLValue.toString())

            logHoldingEvent(holdingModel?.totalMarketValue, holdingModel?.total)
            val lastUpdateTime: String =
                if (holdingModel?.lastUpdated?.isNotEmpty() == true) holdingModel.lastUpdated!! else TimeUtils.getLastUpdateTimeLocal()
            // The filter dropdown appears only when at least one holding group exists.
            iclDropdownTradeHolding.root.isVisible = !holdingModel?.holdings.isNullOrEmpty()

            iclDropdownTradeHolding.dropdownOverlay.isVisible = false
            tvLastUpdate.isVisible = true
            // Reformats the time from the "dd-MMM-yyyy hh:mmaa" pattern into the "dd MMMM yyyy
            // hh:mm aa" pattern for display.
            tvLastUpdate.text = getString(
                R.string.lastUpdateFormatLabel, lastUpdateTime.convertToDateStr(
                    "dd-MMM-yyyy hh:mmaa",
                    "dd MMMM yyyy hh:mm aa"
                )
            )
        }
    }
    // endregion initView

    private fun setupRecyclerView() {
        mTabMoreTradeBinding?.rvMoreTradeDetail?.adapter = mHoldingUTAdapter
    }

    /**
     * Runs on every observed emission; null values are sent as empty strings, and AppsFlyer
     * receives only the total market value.
     */
    private fun logHoldingEvent(totalMarket: String?, unrealizedPL: String?) {
        FirebaseExt.logTradeUTEvent(
            "holdings",
            Pair("total_market_value", totalMarket ?: ""),
            Pair("unrealised_pl", unrealizedPL ?: ""),
        )

        val attribute = hashMapOf(
            "total_market_value" to (totalMarket ?: "")
        )
        AppsflyerManager.sendEvent(context, "trade_ut_holdings", attribute)
    }
}
