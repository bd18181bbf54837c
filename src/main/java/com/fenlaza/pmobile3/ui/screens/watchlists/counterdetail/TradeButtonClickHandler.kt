package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail

import android.view.View
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailScreenBinding

/**
 * Handles the click event for the trade button on the counter detail screen.
 *
 * @param binding FragmentCounterDetailScreenBinding instance to access the trade button view.
 */
internal class TradeButtonClickHandler(private val binding: FragmentCounterDetailScreenBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Replays a click on the trade button so its own listener runs. The clicked view is
        // ignored.
        binding.tvButtonTrade.performClick()
    }
}
