/*
 * Shows the unit-share info tooltip anchored to the given icon. It places the tooltip above or
 * below the icon depending on the space left before the bottom content.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import android.widget.ImageView
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding
import com.fenlaza.pmobile3.extensions.px
import com.fenlaza.pmobile3.extensions.showInfoTooltipFullScreen

internal class SetListFragmentTooltipAction(
    private val binding: FragmentTradeTicketSGScreenBinding,
    private val screen: TradeTicketSGScreen
) : Function3<ImageView, Float, Int, Unit> {
    override fun invoke(imgToolTip: ImageView, screenHeight: Float, newLocation: Int) {
        // Space is the bottom content's top minus the icon location net of the status bar. If 3.px
        // is 9, then top 800, location 500 and status bar 50 give 800-450-9=341, which must exceed
        // tooltip height plus 45.
        val showToolTipOnTop =
            binding.ctContentTradeTicketBottom.top - (newLocation - screen.getStatusBarHeight()) - 3.px.toInt() > screen.toolTipHeight + 3.px.toInt() * 5
        // When the tooltip is not on top, the margin is negative, shifting it by its height plus
        // twice the icon height, less 3.px.
        val marginH = if (showToolTipOnTop) 3.px.toInt() else -(screen.toolTipHeight + imgToolTip.measuredHeight * 2 - 3.px.toInt())
        val context = binding.root.context
        context.showInfoTooltipFullScreen(
            imgToolTip,
            binding.iclToolTip.tvContent.text.toString(),
            imgToolTip.width - (imgToolTip.width / 2f).toInt(),
            marginH,
            screenHeight,
            showToolTipOnTop
        )
    }
}
