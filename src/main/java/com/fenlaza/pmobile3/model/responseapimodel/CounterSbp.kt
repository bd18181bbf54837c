package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CounterSbp(
    val isCheck: Boolean? = null,
    val editScreenIndex: Int? = null,
    val counterID: String? = null,
    var valueOfBuyAmount: String = "",
    var preffered: String? = null,
    val companyName: String? = null,
    var netamt: String = "",
    var amount: String? = null,
    var isSelected: Boolean? = null
) : Parcelable
