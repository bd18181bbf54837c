/*
 * Click handler for the time-in-force tooltip icon: it reads the row's on-screen position and asks
 * the screen's onClickToolTip callback, if set, to show the tooltip at a computed point.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

import android.view.View
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding

internal class TabLimitScreenToolTipClick(
    val binding: FragmentTabTicketScreenBinding,
    val screen: TabLimitScreen
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // getLocationOnScreen fills [x, y] in screen pixels; only y is used.
        val location = IntArray(2)
        binding.iclTimeInForce.root.getLocationOnScreen(location).also {
            // With the row at y=400, row height 60 and icon height 20, y becomes 400+30+10=440; x
            // adds 7/8 of the icon's measured width by integer division, e.g. 48 gives 42.
            val y = location[1]
            // Anchor the tooltip near the icon's right edge, vertically centred on the row
            screen.onClickToolTip?.invoke(binding.iclTimeInForce.ivToolTip, binding.iclTimeInForce.ivToolTip.x + (binding.iclTimeInForce.ivToolTip.measuredWidth * 7/8), (y - 0 + (binding.iclTimeInForce.root.height / 2.0f) + (binding.iclTimeInForce.ivToolTip.height / 2.0f)).toInt())
        }
    }

}
