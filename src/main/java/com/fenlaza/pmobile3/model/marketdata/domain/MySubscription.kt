/*
 * Holds one market data subscription entry with its status display helpers, and passes it between
 * Android components as a Parcelable. The secondary constructor must read the fields in exactly
 * the order writeToParcel writes them. Nullable numbers, the nullable Boolean and the payment
 * method each get a 0/1 presence flag first. Enums travel as their name strings.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.os.Parcel
import android.os.Parcelable

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.getAppString

data class MySubscription(
    var name: String? = null,
    var urlLink: String? = null,
    var subDate: String? = null,
    var expiredDate: String? = null,
    var remark: String? = null,
    var isSelected: Boolean = false,
    var productId: Int? = null,
    var requestDate: String? = null,
    var statusSubscribe: MySubscribeMarketDataStatus = MySubscribeMarketDataStatus.UNKNOWN,
    var ptsFull: Int? = null,
    var isProfessionalMarket: Boolean? = null,
    var retailPrice: Float? = null,
    var serviceOption: ServiceOption = ServiceOption.UN_KNOW,
    var paymentMethod: PaymentMethod? = null,
    var isExpand: Boolean = false
) : SubscriptionMarket(), Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        with(parcel) { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        MySubscribeMarketDataStatus.valueOf(parcel.readString()!!),
        with(parcel) { if (readInt() == 0) null else readInt() },
        with(parcel) { if (readInt() == 0) null else readInt() != 0 },
        with(parcel) { if (readInt() == 0) null else readFloat() },
        ServiceOption.valueOf(parcel.readString()!!),
        with(parcel) { if (readInt() == 0) null else PaymentMethod.valueOf(readString()!!) },
        parcel.readInt() != 0,
    )

    /**
     * Returns true only for PENDING_APPROVAL; approved, rejected and unknown entries all return
     * false.
     */
    fun canCancel(): Boolean {
        return statusSubscribe == MySubscribeMarketDataStatus.PENDING_APPROVAL
    }

    /**
     * Resolves a localized label through getAppString on every access; UNKNOWN shows a literal
     * dash instead of a resource string.
     */
    val statusValue: String
        get() = when (statusSubscribe) {
            MySubscribeMarketDataStatus.PENDING_APPROVAL -> getAppString(R.string.pendingApproveLabel)
            MySubscribeMarketDataStatus.APPROVED -> getAppString(R.string.approvedLabel)
            MySubscribeMarketDataStatus.REJECTED -> getAppString(R.string.rejectedLabel)
            MySubscribeMarketDataStatus.UNKNOWN -> "-"
        }
    /**
     * Yields a color resource id, not a color value, so callers must still resolve it; UNKNOWN
     * maps to transparent.
     */
    val statusColor: Int
        get() = when (statusSubscribe) {
            MySubscribeMarketDataStatus.PENDING_APPROVAL -> R.color.yellowF78E1E
            MySubscribeMarketDataStatus.APPROVED -> R.color.green00D796
            MySubscribeMarketDataStatus.REJECTED -> R.color.color_E30F24_FF1313
            MySubscribeMarketDataStatus.UNKNOWN -> R.color.transparent
        }

    /**
     * Uses market, inherited from SubscriptionMarket, and is true only when it equals the HK or SG
     * value of MarketName.
     */
    val isHKorSG: Boolean
        get() {
            return market == MarketName.HK.value || market == MarketName.SG.value
        }

    /**
     * Any reorder here must be mirrored in the Parcel constructor, or every later read is shifted.
     * For example, a null productId writes a single 0, while productId 5 writes 1 and then 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(urlLink)
        parcel.writeString(subDate)
        parcel.writeString(expiredDate)
        parcel.writeString(remark)
        parcel.writeInt(if (isSelected) 1 else 0)
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId!!)
        }
        parcel.writeString(requestDate)
        // Written by name and restored with valueOf, which throws if the name matches no constant.
        parcel.writeString(statusSubscribe.name)


        if (ptsFull == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ptsFull!!)
        }

        if (isProfessionalMarket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The inner int carries the value: null writes 0; true writes 1 then 1; false writes 1
            // then 0.
            parcel.writeInt(if (isProfessionalMarket!!) 1 else 0)
        }

        if (retailPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(retailPrice!!)
        }
        parcel.writeString(serviceOption.name)

        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored as the enum name after the presence flag, read back with
            // PaymentMethod.valueOf.
            parcel.writeString(paymentMethod!!.name)
        }

        parcel.writeInt(if (isExpand) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<MySubscription> {
        override fun createFromParcel(parcel: Parcel): MySubscription {
            return MySubscription(parcel)
        }

        override fun newArray(size: Int): Array<MySubscription?> {
            return arrayOfNulls(size)
        }
    }
}
