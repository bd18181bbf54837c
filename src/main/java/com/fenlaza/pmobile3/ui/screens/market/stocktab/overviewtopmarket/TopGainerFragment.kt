/*
 * Sets up the shared market-top screen as a top-gainers list whose type depends on two controls:
 * the change / percent-change tab and a warrants switch. onCreate picks the starting type from the
 * stored per-market warrant preference and rebuilds the model around it. The switch click saves
 * its new state per market and reloads through initSwitchWarrants. Tab changes go through
 * initLayoutPctChangeAndChange, using the same type table. Fragment-result listeners on the
 * activity's fragment manager trigger reloads from elsewhere in the app.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.local.KEY_TOP_GAINERS_HK
import com.fenlaza.pmobile3.local.KEY_TOP_GAINERS_SG
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOP_GAI_MARKET
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopBaseFragment
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager

class TopGainerFragment : MarketTopBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mMarketTopAdapter.setTextColor(2)
        // The market is read here before the model is replaced below. With warrants saved as on,
        // the list starts as TOP_PER_GAINER_INCL_WARRANTS; otherwise it starts as TOP_GAINER_PER,
        // so it always opens on a percent type.
        mDefaultMarketType =
            if (PrefData.getWarrantByTypeTop(
                    mCurrentMarketTopModel?.market,
                    TopMarketType.TOP_GAINER
                )
            ) {
                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
            } else {
                TopMarketType.TOP_GAINER_PER
            }
        // Replaces the model with one holding only the market and type, so later reads of the
        // market come from this new model.
        mCurrentMarketTopModel =
            MarketTopModelCustom(
                market = mCurrentMarketTopModel?.market ?: "",
                marketTopType = mDefaultMarketType
            )

    }

    override fun initViews() {
        super.initViews()
        mMarketTopBinding?.iclHeaderMarketTop?.let { header ->
            header.tvNameIndices.text = getString(R.string.topGainersLabel)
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
        mMarketStockViewModel.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) {
            mMarketTopBinding?.rvListMarketTop?.visibility = if (it.not()) View.VISIBLE else View.GONE
            // Every emission, success or failure, resyncs the switch with the stored preference
            // for the current market.
            mMarketTopBinding?.iclHeaderMarketTop?.swItemCommon?.isChecked =
                PrefData.getWarrantByTypeTop(mCurrentMarketTopModel?.market, TopMarketType.TOP_GAINER)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopBinding?.iclHeaderMarketTop?.apply {
            when (v) {
                swItemCommon -> {
                    // The handler flips the switch state itself and then saves it. This means the
                    // saved value, and the type chosen below, reflect the state after the click.
                    swItemCommon.isChecked = swItemCommon.isChecked.not()
                    // The comparison ignores case, so "sg" also matches; any other market,
                    // including null, uses the HK key.
                    val key = if (mCurrentMarketTopModel?.market.equals(
                            ProductMarket.SG.value,
                            true
                        )
                    ) KEY_TOP_GAINERS_SG else KEY_TOP_GAINERS_HK
                    PrefUtil.getInstance().putValue(key, swItemCommon.isChecked)

                    // For example, percent tab checked with the switch on gives
                    // TOP_PER_GAINER_INCL_WARRANTS. If neither tab is checked, the fallback is
                    // also the with-warrants percent type, whatever the switch state.
                    initSwitchWarrants(
                        when {
                            (tvChangeMarketTop.isChecked && swItemCommon.isChecked) -> {
                                TopMarketType.TOP_GAINER_INCL_WARRANTS
                            }
                            (tvChangeMarketTop.isChecked && swItemCommon.isChecked.not()) -> {
                                TopMarketType.TOP_GAINER
                            }
                            (tvPCTChangeMarketTop.isChecked && swItemCommon.isChecked) -> {
                                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                            }
                            (tvPCTChangeMarketTop.isChecked && swItemCommon.isChecked.not()) -> {
                                TopMarketType.TOP_GAINER_PER
                            }
                            else -> {
                                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                            }
                        }
                    )
                }
            }
        }
    }

    private fun registerFragmentResult() {
        // Tied to the view lifecycle, so the listener is dropped when the view is destroyed; any
        // result under this key triggers a full reload.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_DELETE_GROUP_WATCH_LIST_TOP_GAINERS",
            viewLifecycleOwner
        ) { _, _ ->
            this.loadData()
        }
    }

    override fun onResume() {
        // Registered on each resume; a new registration for the same key replaces the previous
        // listener. The result re-queries, applying the current fractional-share filter.
        mIsVisibleWithUser = true
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_TOP_GAI_MARKET,
            viewLifecycleOwner
        ) { _, _ ->
            getDataForMarketTop(
                searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare()
            )
        }
        // The visibility flag and listener are set before the base onResume runs.
        super.onResume()
    }

    override fun onCheckedChanged(
        group: SingleSelectToggleGroup?,
        @IdRes checkedId: Int
    ) {
        mMarketTopBinding?.iclHeaderMarketTop?.let { header ->
            when (checkedId) {
                // When the switch is hidden, its checked state is ignored and the plain type for
                // the tab is used.
                header.tvPCTChangeMarketTop.id -> {
                    initLayoutPctChangeAndChange(
                        when (header.swItemCommon.isVisible) {
                            true -> {
                                when (header.swItemCommon.isChecked) {
                                    true -> TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                                    else -> TopMarketType.TOP_GAINER_PER
                                }
                            }
                            else -> TopMarketType.TOP_GAINER_PER
                        }
                    )
                }

                header.tvChangeMarketTop.id -> {
                    initLayoutPctChangeAndChange(
                        when (header.swItemCommon.isVisible) {
                            true -> {
                                when (header.swItemCommon.isChecked) {
                                    true -> TopMarketType.TOP_GAINER_INCL_WARRANTS
                                    else -> TopMarketType.TOP_GAINER
                                }
                            }
                            else -> TopMarketType.TOP_GAINER
                        }
                    )
                }

            }
        }
    }

    override val needClearTopMarketModel: Boolean
        get() = true

}
