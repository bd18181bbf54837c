/*
 * Time units with short abbreviations such as "sec" or "hr"; getTittle returns the given unit's
 * abbreviation and leaves its context unused.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context

/**
 * Units of "... ago" texts.
 */
enum class TypeTimeCalendar(private val text: String) {
    SECOND("sec"),
    MINUTE("min"),
    HOUR("hr"),
    DAY("day"),
    MONTH("mth"),
    YEAR("yr");

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun getTittle(context: Context, type: TypeTimeCalendar): String = type.text
    }
}
