/*
 * Shows the info tooltip for the trailing stop field when its icon is clicked, filled with the
 * trailing stop's min, max and size.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import android.view.View
import com.github.mikephil.charting.utils.Utils
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketCFDScreenBinding
import com.fenlaza.pmobile3.extensions.dpToPx
import com.fenlaza.pmobile3.extensions.showInfoTooltip
import com.fenlaza.pmobile3.model.LimitSpread

internal class TrailingStopTooltipClickHandler(private val binding: FragmentTabTradeTicketCFDScreenBinding,
private val screen: TabTradeTicketCFDScreen,
private val trailingStop: LimitSpread,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Both trigger price fields lose focus first, so no text field stays focused while the
        // tooltip is open.
        binding.iclTrailingStop.edtTriggerPrice.clearFocus()
        binding.iclLimitSpread.edtTriggerPrice.clearFocus()
        // Null min, max or size become empty strings in the text. The x offset uses integer
        // division: an icon 48 px wide and a tooltip 200 px wide give (24 - 200) / 2 = -88, plus 5
        // dp. Before a layout pass both measured widths are 0, which leaves only the dp offset.
        screen.requireActivity().showInfoTooltip(
            binding.iclTrailingStop.ivToolTip,
            screen.getString(R.string.str_value_tool_tip_trailing_stop,
                trailingStop.min ?: "",
                trailingStop.max ?: "",
                trailingStop.size ?: ""),
            (binding.iclTrailingStop.ivToolTip.measuredWidth / 2 - binding.iclLayoutTooltip.tooltip.measuredWidth) / 2 + dpToPx(binding.iclTrailingStop.ivToolTip.context, 5),
            Utils.convertDpToPixel(3f).toInt(),
            true
        )
    }

}
