/*
 * Writes a picked calendar time into a view as a short day, month and year label.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale

internal class DialogCalendarTwoDateSetter(private val view: View,

) : Function1<Long?, Unit> {
    /**
     * The time is taken as epoch milliseconds and shown with the pattern dd MMM yyyy in the device
     * locale; a view that is not a TextView is left untouched.
     */
    override fun invoke(time: Long?) {
            (view as? TextView)?.text = "${
                SimpleDateFormat("dd MMM yyyy",Locale.getDefault()).format(time)
                }"
    }
}
