/*
 * Subscription periods, each with an integer code and three labels; toString shows the display
 * label.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.getAppString

enum class ServiceOption(val value: Int, val display: String, val shortDisplay: String, val shortDisplay2: String) {
    /**
     * The first two labels are looked up from app resources when the enum is first initialized;
     * the third is fixed text.
     */
    MONTHLY(0, getAppString(R.string.oneMonth), getAppString(R.string.oneMonthShort), "1 mth"),
    QUARTERLY(1, getAppString(R.string.threeMonth), getAppString(R.string.threeMonthShort), "3 mths"),
    SEMI_ANNUALLY(2, getAppString(R.string.sixMonth), getAppString(R.string.sixMonthShort), "6 mths"),
    ANNUALLY(3, getAppString(R.string.oneYear), getAppString(R.string.oneYearShort), "12 mths"),
    UN_KNOW(4, "", "", "");

    override fun toString(): String {
        return display
    }

    companion object {
        /**
         * A null or unmatched code gives UN_KNOW, whose labels are empty; e.g. 2 gives
         * SEMI_ANNUALLY and 7 gives UN_KNOW.
         */
        fun getValue(value: Int?) = when (value) {
            MONTHLY.value -> MONTHLY
            QUARTERLY.value -> QUARTERLY
            SEMI_ANNUALLY.value -> SEMI_ANNUALLY
            ANNUALLY.value -> ANNUALLY
            else -> UN_KNOW
        }
    }
}
