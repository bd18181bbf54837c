/*
 * Gson turns these properties into request JSON under the names given in @SerializedName.
 * fracQuantity, fracAmount and amountIn have no annotation, so Gson uses their property names.
 * Every property has a default, which lets callers set only the fields that one kind of request
 * needs.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.network.request.BaseMapRequest

data class ValidateOrderRequest(
        @SerializedName("counterID")
        val counterID: String? = null,

        @SerializedName("action")
        val action: Int? = null,

        @SerializedName("orderType")
        val orderType: CharSequence? = null,

        @SerializedName("limitPrice")
        val limitPrice: String? = null,

        @SerializedName("triggerPrice")
        val triggerPrice: String? = null,

        @SerializedName("quantity")
        val quantity: String? = null,

        @SerializedName("settlementCurrency")
        val settlementCurrency: String? = null,

        @SerializedName("payment")
        val payment: Int? = null,

        @SerializedName("triggerPriceType")
        val triggerPriceType: Int? = null,

        @SerializedName("validity")
        val validity: Int? = null,

        @SerializedName("usedForceKey")
        val usedForceKey: Int? = null,

        @SerializedName("openClose")
        val openClose: String? = null
,

        @SerializedName("gtd")
        val gtd: String? = "",

        @SerializedName("timeInForce")
        val timeInForce: String? = "",
        val fracQuantity: String? = null

        ,val fracAmount: String? = null,
        val amountIn: String? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("paymentType")
        val paymentType: Int? = null,
        @SerializedName("allowFillDuring")
        val allowFillDuring: String? = null,
        @SerializedName("password")
        val password: String? = null
) : BaseMapRequest()
