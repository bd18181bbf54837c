/*
 * Observer callback that applies each emitted trade info to the screen. It sets the currency
 * label, the market, the unit-share tooltip text and the visibility of the unit-share section. It
 * then rebuilds the tab fragments and the enabled actions.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import android.view.View
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding
import com.fenlaza.pmobile3.model.TradeInfoModel

internal class InitObserverTradeInfoAction(
    private val binding: FragmentTradeTicketSGScreenBinding,
    private val screen: TradeTicketSGScreen
) : Function1<TradeInfoModel, Unit> {

    override fun invoke(t: TradeInfoModel) {
        binding.layoutEstimatedTotal.tvGrossCurrency.text = t.currency
        screen.mMarket = t.market
        // Literal backslash-n sequences become real line breaks. A null message leaves the tooltip
        // text null.
        val message = t.unitShareTimeInForceMsg?.replace("\\n", "\n")
        binding.iclToolTip.tvContent.text = message
        binding.layoutUnitShare.visibility =
            if (t.isFeatureUnitShareEnable()) View.VISIBLE else View.GONE
        binding.unitShareDivider.visibility =
            if (t.isFeatureUnitShareEnable()) View.VISIBLE else View.GONE
        screen.setListFragment()
        screen.setEnableAction(t.actions)
    }
}
