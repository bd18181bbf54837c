package com.fenlaza.pmobile3.model

import androidx.annotation.DrawableRes

/**
 * A row of a bottom sheet menu: the option it stands for, its icon and its label.
 */
data class BottomSheetOptionModel<T>(
    val type: T,
    @DrawableRes
    val icon: Int? = null,
    val label: String = "",
    var isSelected: Boolean = false
)
