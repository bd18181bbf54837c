/*
 * Shows the top-performing section of the market tab on top of MarketUtTopBaseFragment. It sets
 * the header title, reloads data when a fragment result arrives under its own watch-list key, and
 * turns the daily, weekly and monthly toggles into rank-option calls.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_TOP_PERFORM
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class TopPerformingScreen : MarketUtTopBaseFragment() {

    override fun initViews() {
        super.initViews()
        mMarketTopBinding?.iclHeaderMarketTop?.tvNameSection?.text =
            getString(R.string.topPerformingLabel)
    }

    override fun initFragmentResultListener() {
        super.initFragmentResultListener()
        // The listener is registered on the activity's fragment manager with viewLifecycleOwner,
        // so it goes away when this view is destroyed. The result key and bundle are ignored, and
        // each result only calls loadData.
        mainActivity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_GROUP_WATCH_LIST_TOP_PERFORM,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketTopBinding?.apply {
            when (checkedId) {
                iclHeaderMarketTop.tvDailyMarketTop.id -> {
                    // The first argument "0" is fixed for this screen, while WorstPerformingScreen
                    // passes "1". The second argument is the period code: "10" daily, "1" weekly,
                    // "2" monthly.
                    this@TopPerformingScreen.initLayoutChangeRankOption("0", "10")
                }
                iclHeaderMarketTop.tvWeeklyMarketTop.id -> {
                    this@TopPerformingScreen.initLayoutChangeRankOption("0", "1")
                }
                iclHeaderMarketTop.tvMonthlyMarketTop.id -> {
                    this@TopPerformingScreen.initLayoutChangeRankOption("0", "2")
                }
            }
        }
    }
}
