/*
 * Holds one order alert from an API response, with every field optional, and turns it into display
 * values. Android color resource ids come from the action, the status color and the highlight
 * flag. The date and the clock time are split out of execTime. A null or empty execTime gives
 * empty strings instead of being parsed.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AlertAction
import com.fenlaza.pmobile3.constant.ColorStausType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class OrderAlert(
    val action: String? = null,
    val counterID: String? = null,
    val counterName: String? = null,
    val execTime: String? = null,
    val highlight: Boolean? = null,
    val orderNo: String? = null,
    val orderStatus: String? = null,
    val orderType: String? = null,
    val price: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val quantity: String? = null,
    val refNo: String? = null,
    val market: String? = null,
    val orderDetailsURI: String? = null,
    val orderStatusColor: String? = null,
    val orderSource: Int? = null
) {

    val colorAction: Int get() {
        // Any action other than BUY, including null, gets the negative color.
        return if(action==AlertAction.BUY.action) R.color.colorPositive else R.color.colorTextNegative
    }

    val colorOrder: Int get() {
        // Matching ignores case, so "red" and "RED" both hit the RED branch. BLACK and WHITE both
        // map to colorRegular, as does a null or unknown value when it falls through to the end.
        if(ColorStausType.BLACK.color.equals(this.orderStatusColor,ignoreCase = true)) {
            return R.color.colorRegular
        }else if(ColorStausType.RED.color.equals(this.orderStatusColor,ignoreCase = true)) {
            return R.color.colorTextNegative
        }else if(ColorStausType.WHITE.color.equals(this.orderStatusColor,ignoreCase = true)) {
            return R.color.colorRegular
        }else if(ColorStausType.GRAY.color.equals(this.orderStatusColor,ignoreCase = true)) {
            return R.color.colorSubText
        }else if(ColorStausType.GREEN.color.equals(this.orderStatusColor,ignoreCase = true)) {
            return R.color.colorPositive
        }
        return R.color.colorRegular

    }

    fun getColorHighlight() : Int {
        // A null highlight counts as not highlighted.
        return if(this.highlight == true) R.color.black22283C else R.color.black0F1527
    }

    val timeDate: String get() {
        return if(execTime.isNullOrEmpty()) "" else getDateFromExecTime()
    }

    private fun getDateFromExecTime() : String {
        val dateFormat1 : SimpleDateFormat =  SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH)
        // Throws ParseException if execTime is not in the pattern on the line above. Only the
        // calendar date survives the reformat below.
        val result: Date = dateFormat1.parse(execTime)
        val dateFormat2 : SimpleDateFormat =  SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        return dateFormat2.format(result)
    }

    val timeHour: String get() {
        return if(execTime.isNullOrEmpty()) "" else getTimeHourFromExecTime()
    }
    private fun getTimeHourFromExecTime() : String {
        val dateFormat1 : SimpleDateFormat =  SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH)
        val result: Date = dateFormat1.parse(execTime)
        // Keeps only the 12-hour clock with its marker, so "02:30 PM" comes out unchanged.
        val dateFormat2 : SimpleDateFormat =  SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        return dateFormat2.format(result)
    }


}
