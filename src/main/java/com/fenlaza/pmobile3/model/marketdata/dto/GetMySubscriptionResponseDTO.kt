/*
 * Response model for a user's subscriptions that Gson fills from named JSON keys, and that
 * convertToMySubscription turns into a MySubscriptionResponseDomain. Each MySubscriptionDTO
 * becomes a MySubscription, and its status letter, payment method and service option are
 * translated into domain values on the way.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscribeMarketDataStatus
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscription
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscriptionResponseDomain
import com.fenlaza.pmobile3.model.marketdata.domain.PaymentMethod
import com.fenlaza.pmobile3.model.marketdata.domain.ServiceOption
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class GetMySubscriptionResponseDTO(
    @SerializedName("totalRewardPoint")
    var totalRewardPoint: Int? = null,
    @SerializedName("expiringPoints")
    var expiringPoints: Int? = null,
    @SerializedName("expiryDate")
    var expiryDate: String? = null,
    @SerializedName("tncUrl")
    var tncUrl: String? = null,
    @SerializedName("subscriptions")
    var subscriptions: List<MySubscriptionDTO>?
) : BaseResponseModel() {

    /**
     * Reward point, expiry and terms fields pass through unchanged, and a null subscriptions list
     * gives an empty list rather than null.
     */
    fun convertToMySubscription(): MySubscriptionResponseDomain {

        val mySubscriptions = ArrayList<MySubscription>()
        subscriptions?.forEach {

            // Some fields are renamed on the way: productName becomes name, writeUpPg becomes
            // urlLink, startDate becomes subDate and reqMsg becomes remark.
            val mySubscription = MySubscription()
            mySubscription.name = it.productName
            mySubscription.urlLink = it.writeUpPg
            mySubscription.subDate = it.startDate
            mySubscription.expiredDate = it.expiryDate
            mySubscription.statusSubscribe = getStatusSubscribe(it.status)
            mySubscription.remark = it.reqMsg

            mySubscription.productId = it.productId
            mySubscription.requestDate = it.reqDate
            mySubscription.ptsFull = it.ptsFull
            mySubscription.isProfessionalMarket = it.isProfessionalMarket
            mySubscription.retailPrice = it.retailPrice
            mySubscription.productGroup = it.productGroup
            mySubscription.paymentMethod = PaymentMethod.getValue(it.paymentMethod)
            mySubscription.market = it.market
            mySubscription.serviceOption = ServiceOption.getValue(it.serviceOption)
            mySubscriptions.add(mySubscription)
        }
        return MySubscriptionResponseDomain(
            totalRewardPoint,
            expiringPoints,
            expiryDate,
            tncUrl = tncUrl,
            subscriptionList = mySubscriptions
        )
    }

    /**
     * Maps the single-letter status: "N" to pending approval, "P" to approved and "R" to rejected.
     * A null, lowercase or any other value becomes UNKNOWN, so "p" gives UNKNOWN.
     */
    private fun getStatusSubscribe(status: String?): MySubscribeMarketDataStatus {
        return when (status) {
            "N" -> MySubscribeMarketDataStatus.PENDING_APPROVAL
            "P" -> MySubscribeMarketDataStatus.APPROVED
            "R" -> MySubscribeMarketDataStatus.REJECTED
            else -> MySubscribeMarketDataStatus.UNKNOWN
        }
    }
}
