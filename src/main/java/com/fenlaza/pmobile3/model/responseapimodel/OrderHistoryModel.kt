/*
 * An order history with its orders, plus the status, colour, time, price and quantity of one step.
 * @Parcelize writes only these constructor properties, not BaseResponseModel's fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryModel(
    val orders: List<OrderStatusDetailModel>? = null,
    /** One step of an option order's history. */
    val status: String? = null,
    val statusColor: String? = null,
    val time: String? = null,
    val price: String? = null,
    val qty: String? = null
) : BaseResponseModel(), Parcelable
