package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The account's open limit orders, for an If Done CFD order. */
data class LimitOrderCFDModel(
    @SerializedName("orders")
    val orders: List<Order>? = null
) : BaseResponseModel()
