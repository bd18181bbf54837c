/*
 * One bond order history entry: status, statusCode, submittedDate, price, amount and the
 * quantities (qty, execQty, qtyRemain, qtyWithdraw), all nullable strings; Parcelable.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BondOrderHistoryResults(
    val statusCode: String? = null,
    val qtyRemain: String? = null,
    val qtyWithdraw: String? = null,
    val execQty: String? = null,
    val amount: String? = null,
    val qty: String? = null,
    val status: String? = null,
    val submittedDate: String? = null,
    val price: String? = null
) : Parcelable
