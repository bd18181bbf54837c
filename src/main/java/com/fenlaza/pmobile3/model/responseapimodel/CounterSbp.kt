/*
 * A Parcelable counter entry whose input and selection fields (isCheck, isSelected,
 * editScreenIndex, valueOfBuyAmount, preffered, netamt, amount) are mutable, while counterID,
 * companyName and ldp are fixed.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CounterSbp(
    var isCheck: Boolean = false,
    var editScreenIndex: Int = 0,
    val counterID: String? = null,
    var valueOfBuyAmount: String = "",
    var preffered: String? = null,
    val companyName: String? = null,
    val ldp: String? = null,
    var netamt: String? = null,
    var amount: Double = 0.0,
    var isSelected: Boolean = false
) : Parcelable
