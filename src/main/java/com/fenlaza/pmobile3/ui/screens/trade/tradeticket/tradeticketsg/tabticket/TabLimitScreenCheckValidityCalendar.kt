/*
 * Handles the date-picker result for the validity row: it formats the picked millisecond value,
 * shows it in the row's date text and stores it as the good-till date through the screen's
 * saveData.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import java.text.SimpleDateFormat
import java.util.Locale

internal class TabLimitScreenCheckValidityCalendar(
    private val binding: FragmentTabTicketScreenBinding,
    private val screen: TabLimitScreen
) : Function1<Long, Unit> {
    override fun invoke(result: Long) {
        // Locale.ENGLISH keeps month abbreviations in English whatever the device locale; the
        // device's default time zone is applied.
        val orderDate = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(result)
        binding.iclDatePicker.tvDate.text = orderDate
        screen.saveData(
            block = TabLimitScreenCheckValidityGoodTillDate(
                screen,
                orderDate
            )
        )
    }

}
