/*
 * Holds an order-status response built on BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import java.util.ArrayList

/**
 * Only orders is mutable; the three flags default to false when not supplied.
 */
data class OrderStatusModel(
    val newOrderPMPTopic: String? = null,
    var orders: ArrayList<OrderStatusDetailModel>? = null,
    val passwordRequire: Boolean = false,
    val twoFARequire: Boolean = false,
    val hasSyntheticOrder: Boolean = false,
    /** The bond orders of today (bo/order/list/today). */
    val data: BondsOrderTodayData? = null
) : BaseResponseModel()
