/*
 * Shows the top-losers list for a market, sorted by change or percent change, with warrants left
 * out or included. onCreate picks the starting type from a stored per-market warrant preference. A
 * switch click writes that preference back and reloads through initSwitchWarrants, while
 * sort-toggle changes go through initLayoutPctChangeAndChange. Two fragment-result listeners on
 * the activity's fragment manager reload the list after a watch-list group delete and refetch it
 * on a market update.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.local.KEY_TOP_LOSERS_HK
import com.fenlaza.pmobile3.local.KEY_TOP_LOSERS_SG
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOP_LOS_MARKET
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopBaseFragment
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager

class TopLoserFragment : MarketTopBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMarketTopAdapter.setTextColor(3)

        // The preference is looked up with the market of the model that exists at this point,
        // before the next statement replaces it with a model that carries only the chosen type.
        mDefaultMarketType =
            if (PrefData.getWarrantByTypeTop(mCurrentMarketTopModel?.market, TopMarketType.TOP_LOSER))
                TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
            else
                TopMarketType.TOP_LOSER_PER

        mCurrentMarketTopModel = MarketTopModelCustom(marketTopType = mDefaultMarketType)
    }

    override fun initViews() {
        super.initViews()

        mMarketTopBinding?.iclHeaderMarketTop?.run {
            // TextView
            tvNameIndices.text = getString(R.string.topLosersLabel)
            // Sets whether the warrants switch is shown for this market; onCheckedChanged reads
            // that visibility.
            showWarrantsByMarket(mCurrentMarketTopModel?.market)
        }

        initLayoutPctChangeAndChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
        registerFragmentResult()
    }

    private fun initObservable() {
        // Runs on each change of the failure flag: the list is hidden on failure and shown
        // otherwise, and the switch is reset from the stored preference.
        mMarketStockViewModel.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) { isLoadDataFailed ->
            mMarketTopBinding?.rvListMarketTop?.visibility = if (isLoadDataFailed) View.GONE else View.VISIBLE
            mMarketTopBinding?.iclHeaderMarketTop?.swItemCommon?.isChecked =
                PrefData.getWarrantByTypeTop(mCurrentMarketTopModel?.market, TopMarketType.TOP_LOSER)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopBinding?.iclHeaderMarketTop?.run {

            when (v) {
                swItemCommon -> {
                    // The switch is flipped here by hand and then stored: an SG market
                    // (case-insensitive) uses the SG key, and any other market, null included,
                    // uses the HK key.
                    swItemCommon.isChecked = !(swItemCommon.isChecked)
                    PrefUtil.getInstance().putValue(
                        if (mCurrentMarketTopModel?.market.equals(
                                ProductMarket.SG.value,
                                true
                            )
                        ) KEY_TOP_LOSERS_SG else KEY_TOP_LOSERS_HK,
                        swItemCommon.isChecked
                    )

                    // The type follows the sort toggle and the new switch state. For example,
                    // percent change checked with the switch turned off gives TOP_LOSER_PER. If
                    // neither toggle is checked, it falls back to percent change with warrants.
                    initSwitchWarrants(
                        when {
                            tvChangeMarketTop.isChecked && swItemCommon.isChecked -> TopMarketType.TOP_LOSER_INCL_WARRANTS
                            tvChangeMarketTop.isChecked && !(swItemCommon.isChecked) -> TopMarketType.TOP_LOSER
                            tvPCTChangeMarketTop.isChecked && swItemCommon.isChecked -> TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
                            tvPCTChangeMarketTop.isChecked && !(swItemCommon.isChecked) -> TopMarketType.TOP_LOSER_PER
                            else -> TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
                        }
                    )
                }
            }
        }
    }

    private fun registerFragmentResult() {
        // The listener is bound to the view lifecycle, so it stops when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_DELETE_GROUP_WATCH_LIST_TOP_LOSERS",
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    override fun onResume() {
        // Set before super.onResume runs. Registering on every resume replaces any earlier
        // listener for the same key; the refetch passes the current fractional-share filter.
        mIsVisibleWithUser = true
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_TOP_LOS_MARKET,
            viewLifecycleOwner
        ) { _, _ ->
            getDataForMarketTop(searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare())
        }
        super.onResume()
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketTopBinding?.iclHeaderMarketTop?.run {
            // When the switch is hidden, the plain type is used whatever the switch's checked
            // state.
            when (checkedId) {
                tvPCTChangeMarketTop.id -> {
                    initLayoutPctChangeAndChange(
                        if (swItemCommon.visibility == View.VISIBLE) {
                            if (swItemCommon.isChecked) TopMarketType.TOP_PER_LOSER_INCL_WARRANTS else TopMarketType.TOP_LOSER_PER
                        } else TopMarketType.TOP_LOSER_PER
                    )
                }
                tvChangeMarketTop.id -> {
                    initLayoutPctChangeAndChange(
                        if (swItemCommon.visibility == View.VISIBLE) {
                            if (swItemCommon.isChecked) TopMarketType.TOP_LOSER_INCL_WARRANTS else TopMarketType.TOP_LOSER
                        } else TopMarketType.TOP_LOSER
                    )
                }
            }
        }
    }

    /**
     * Fixed at true for this screen.
     */
    override val needClearTopMarketModel: Boolean
        get() = true
}
