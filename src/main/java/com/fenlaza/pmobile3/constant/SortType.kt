package com.fenlaza.pmobile3.constant

import androidx.annotation.DrawableRes
import com.fenlaza.pmobile3.R

/**
 * Sort state of a list column. A tap steps NORMAL -> DES_SORT -> ASC_SORT -> NORMAL, so the
 * values are consecutive with ASC_SORT the largest. The drawable is the column's sort icon.
 */
enum class SortType(val value: Int, @DrawableRes val drawable: Int) {
    NORMAL(0, R.drawable.ic_tab_control),
    DES_SORT(1, R.drawable.ic_descending),
    ASC_SORT(2, R.drawable.ic_ascending)
}
