/*
 * Formats MPAndroidChart values with up to two decimals, e.g. 3.14159 becomes "3.14".
 */
package com.fenlaza.pmobile3.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class FormatChartFinancial : ValueFormatter() {
    private val mFormatX = DecimalFormat("##########.##")

    override fun getFormattedValue(value: Float): String {
        return mFormatX.format(value)
    }
}
