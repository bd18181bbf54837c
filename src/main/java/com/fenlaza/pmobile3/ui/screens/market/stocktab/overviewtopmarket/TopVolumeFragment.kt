/*
 * Shows the top-volume list for a market, with warrants left out or included. The change and
 * percent-change sort toggles are hidden, so the warrants switch alone picks the type. onCreate
 * reads the starting type from a stored per-market preference, and a switch click stores the new
 * choice and reloads. Fragment-result listeners reload the list after a watch-list group delete
 * and refetch it on a market update.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.local.KEY_TOP_VOLUME_HK
import com.fenlaza.pmobile3.local.KEY_TOP_VOLUME_SG
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOP_VOL_MARKET
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopBaseFragment
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager

class TopVolumeFragment : MarketTopBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMarketTopAdapter.setTextColor(1)

        // The preference is read with the market of the model that exists before the next
        // statement replaces it with a model that carries only this type.
        mDefaultMarketType =
            if (PrefData.getWarrantByTypeTop(mCurrentMarketTopModel?.market, TopMarketType.TOP_VOLUME))
                TopMarketType.TOP_VOL_INCL_WARRANTS
            else
                TopMarketType.TOP_VOLUME
        mCurrentMarketTopModel = MarketTopModelCustom(marketTopType = mDefaultMarketType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
        registerFragmentResult()
    }

    override fun initViews() {
        super.initViews()

        // Runs before the header labels are set; the override below hides the sort-toggle layout
        // first.
        initLayoutPctChangeAndChange()
        mMarketTopBinding?.iclHeaderMarketTop?.run {
            tvNameIndices.text = getString(R.string.topVolumeLabel)
            // The sort column is relabelled to show volume instead of change.
            iclTitleColumn.tvChangeSort.text = getString(R.string.volumeKLabel)
            showWarrantsByMarket(mCurrentMarketTopModel?.market)
        }
    }

    private fun initObservable() {
        mMarketStockViewModel.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) { isLoadDataFailed ->
            mMarketTopBinding?.rvListMarketTop?.visibility = if (isLoadDataFailed) View.GONE else View.VISIBLE
            // On every load result, the list is hidden on failure and the switch is reset from the
            // stored volume preference.
            mMarketTopBinding?.iclHeaderMarketTop?.swItemCommon?.isChecked =
                PrefData.getWarrantByTypeTop(mCurrentMarketTopModel?.market, TopMarketType.TOP_VOLUME)
        }
    }

    /**
     * Hides the change and percent-change toggles before the base setup runs, whatever type is
     * passed.
     */
    override fun initLayoutPctChangeAndChange(topMarketType: TopMarketType?) {
        mMarketTopBinding?.iclHeaderMarketTop?.layoutChangeAndPCTChange?.visibility = View.GONE
        super.initLayoutPctChangeAndChange(topMarketType)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopBinding?.iclHeaderMarketTop?.run {

            when (v) {
                swItemCommon -> {
                    // The switch is flipped by hand and then saved: an SG market
                    // (case-insensitive) uses the SG key, and any other market, null included,
                    // uses the HK key.
                    swItemCommon.isChecked = !(swItemCommon.isChecked)
                    PrefUtil.getInstance().putValue(
                        if (mCurrentMarketTopModel?.market.equals(
                                ProductMarket.SG.value,
                                true
                            )
                        ) KEY_TOP_VOLUME_SG else KEY_TOP_VOLUME_HK,
                        swItemCommon.isChecked
                    )

                    // With no sort toggle on this screen, only the switch decides between the two
                    // volume types.
                    initSwitchWarrants(
                        if (swItemCommon.isChecked) TopMarketType.TOP_VOL_INCL_WARRANTS else TopMarketType.TOP_VOLUME
                    )
                }
            }
        }
    }

    private fun registerFragmentResult() {
        // The listener ends with the view's lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_DELETE_GROUP_WATCH_LIST_TOP_VOLUME",
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    override fun onResume() {
        // Set before super.onResume. Each resume re-registers the update listener for the same
        // key, and the refetch uses the current fractional-share filter.
        mIsVisibleWithUser = true
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_TOP_VOL_MARKET,
            viewLifecycleOwner
        ) { _, _ ->
            getDataForMarketTop(searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare())
        }
        super.onResume()
    }

    /**
     * Fixed at true for this screen.
     */
    override val needClearTopMarketModel: Boolean
        get() = true
}
