/*
 * Follows the same path as the validity calendar handler, but writes the formatted date into the
 * clicked view, which must be a TextView or the cast throws, then saves it as the good-till date.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket

import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale

internal class TabLimitScreenOnClickCalendar(
    private val view: View,
    private val screen: TabLimitScreen
) : Function1<Long, Unit> {
    override fun invoke(result: Long) {
        val orderDate = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(result)
        (view as TextView).text = orderDate
        screen.saveData(
            block = TabLimitScreenOnClickGoodTillDate(
                screen,
                orderDate
            )
        )
    }

}
