/*
 * Maps one product entry from JSON through Gson, covering its prices, term, quantities and flags,
 * with each property tied to the key in its @SerializedName. Prices arrive in two types:
 * retailPrice is a Float and subscriptionPrice is an Int, so code that combines them must convert
 * one of them.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor, and a key missing from
 * the JSON keeps its default. That default is null for every property except
 * isLastSubscribedProductOfGroup, which is a non-null Boolean starting at false and needs no
 * null-check. maxQty and requestedQty are separate nullable Ints, and nothing here ties one to the
 * other.
 */
class NewSubscriptionDTO(
    @SerializedName("expiryAlertDays")
    var expiryAlertDays: Int? = null,

    @SerializedName("productId")
    var productId: Int? = null,

    @SerializedName("productName")
    var productName: String? = null,

    @SerializedName("retailPrice")
    var retailPrice: Float? = null,

    @SerializedName("term")
    var term: String? = null,

    @SerializedName("ptsFull")
    var ptsFull: Int? = null,

    @SerializedName("approvalType")
    var approvalType: Int? = null,

    @SerializedName("subscriptionPrice")
    var subscriptionPrice: Int? = null,

    @SerializedName("writeUpPg")
    var writeUpPg: String? = null,

    @SerializedName("productType")
    var productType: String? = null,

    @SerializedName("productGroup")
    var productGroup: String? = null,

    @SerializedName("serviceOption")
    var serviceOption: Int? = null,

    @SerializedName("renewal")
    var renewal: Int? = null,

    @SerializedName("maxQty")
    var maxQty: Int? = null,

    @SerializedName("requestedQty")
    var requestedQty: Int? = null,

    @SerializedName("verifyIndicator")
    var verifyIndicator: Int? = null,

    @SerializedName("newFlag")
    var newFlag: Int? = null,

    @SerializedName("pendingFlag")
    var pendingFlag: Int? = null,

    @SerializedName("groupName")
    var groupName: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("productTypeName")
    var productTypeName: String? = null,

    @SerializedName("showCash")
    var showCash: Boolean? = null,

    @SerializedName("showPts")
    var showPts: Boolean? = null,

    @SerializedName("market")
    var market: String? = null,

    @SerializedName("withdrawalCode")
    var withdrawalCode: String? = null,

    @SerializedName("linkSteps")
    var linkSteps: String? = null,

    @SerializedName("isProfessionalMarket")
    var isProfessionalMarket: Boolean? = null,

    @SerializedName("isLastSubscribedProductOfGroup")
    var isLastSubscribedProductOfGroup: Boolean = false,

    @SerializedName("agreementName")
    var agreementName: String? = null,

    @SerializedName("isRenewalBeforeExpiry")
    var isRenewalBeforeExpiry: Boolean? = null
)
