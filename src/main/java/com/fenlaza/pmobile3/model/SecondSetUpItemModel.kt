package com.fenlaza.pmobile3.model

/** A company of the second set-up step; isChecked is its favourite state. */
data class SecondSetUpItemModel(
    val companyName: String? = null,
    var isChecked: Boolean = false
)
