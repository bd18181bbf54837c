/*
 * Order submission payload that Gson serializes under each @SerializedName key and that inherits
 * from BaseMapRequest. Every field is nullable, and Gson skips null fields by default.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.network.request.BaseMapRequest

/**
 * The property stopPrice goes out under the JSON key triggerPrice, so the wire name differs from
 * the Kotlin name.
 */
data class SubmitOrderRequest(
    @SerializedName("counterID")
    val counterID: String?,
    @SerializedName("action")
    val action: Int?,
    @SerializedName("orderType")
    val orderType: String?,
    @SerializedName("limitPrice")
    val limitPrice: String?,
    @SerializedName("triggerPrice")
    val stopPrice: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("settlementCurrency")
    val settlementCurrency: String?,
    @SerializedName("payment")
    val payment: String?,
    @SerializedName("triggerPriceType")
    val triggerPriceType: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("usedForceKey")
    val usedForceKey: Int?,
    @SerializedName("openClose")
    val openClose: String?,
    @SerializedName("gtd")
    val gtd: String?
) : BaseMapRequest()
