package com.fenlaza.pmobile3.ui.customview

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Axis labels with the given number of decimal digits, except that zero is written "0" (no
 * "0.00", no "-0").
 */
class ZeroValueFormatter(private val digits: Int) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val rounded = BigDecimal(value.toString()).setScale(digits.coerceAtLeast(0), RoundingMode.HALF_UP)
        return if (rounded.signum() == 0) "0" else rounded.toPlainString()
    }
}
