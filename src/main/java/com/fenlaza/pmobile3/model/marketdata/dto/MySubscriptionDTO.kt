/*
 * Maps one subscription record from JSON through Gson, binding each property to the key in its
 * @SerializedName. All properties are nullable and default to null, so a missing key leaves its
 * property null.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * As a plain class rather than a data class, it has identity equality and no generated copy or
 * toString.
 */
class MySubscriptionDTO(
    @SerializedName("productId")
    var productId: Int? = null,

    @SerializedName("productName")
    var productName: String? = null,

    @SerializedName("productGroup")
    var productGroup: String? = null,

    @SerializedName("writeUpPg")
    var writeUpPg: String? = null,

    @SerializedName("ptsFull")
    var ptsFull: Int? = null,

    @SerializedName("reqDate")
    var reqDate: String? = null,

    @SerializedName("startDate")
    var startDate: String? = null,

    @SerializedName("expiryDate")
    var expiryDate: String? = null,

    @SerializedName("renewStatus")
    var renewStatus: Int? = null,

    @SerializedName("reqMsg")
    var reqMsg: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("productType")
    var productType: String? = null,

    @SerializedName("available")
    var available: Int? = null,

    @SerializedName("renewal")
    var renewal: Int? = null,

    @SerializedName("serviceOption")
    var serviceOption: Int? = null,

    @SerializedName("acctTypePdtFlag")
    var acctTypePdtFlag: Int? = null,

    @SerializedName("isProfessionalMarket")
    var isProfessionalMarket: Boolean? = null,

    @SerializedName("retailPrice")
    var retailPrice: Float? = null,

    @SerializedName("paymentMethod")
    var paymentMethod: Int? = null,

    @SerializedName("market")
    var market: String? = null
)
