package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A contract of an outstanding position; isExpand is the list row's open state. */
@Parcelize
data class Contracts(
    val contractNo: String? = null,
    val action: String? = null,
    val contractDate: String? = null,
    val particulars: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val amountColor: String? = null,
    var isExpand: Boolean = false
) : Parcelable
