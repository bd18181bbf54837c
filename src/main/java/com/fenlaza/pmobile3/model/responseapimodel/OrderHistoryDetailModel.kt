/*
 * Holds one order-history entry that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Several fields accept alternate JSON keys, so responses with
 * different key names fill the same property. The Parcel constructor reads strings in exactly the
 * order writeToParcel writes them, so both lists must change together. Helpers map the status code
 * to a color resource and pick the submitted or remaining quantity for an amount-in mode.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.R

/**
 * Every field is a nullable String, so a missing JSON key leaves it null rather than failing.
 * amount is marked Transient, so Gson neither reads nor writes it. It still goes through the
 * Parcel, so a value set after parsing survives parceling.
 */
data class OrderHistoryDetailModel(
        val message: String?,
        val price: String?,
        @SerializedName(value = "qty", alternate = ["quantity"])
        val qty: String?,
        @SerializedName(value = "status", alternate = ["orderStatus"])
        val status: String?,
        val timeDisplay: String?,
        @SerializedName(value = "statusDesc", alternate = ["statusDescription" , "orderStatusDesc"] )
        val statusDesc: String?,
        val timeCompare: String?,
        @SerializedName("statusColor")
        val statusColorFX: String?,
        @SerializedName("statusColorName")
        val statusColorNameFT: String?,
        @SerializedName(value = "triggerPrice", alternate = ["ocoPrice"])
        val triggerPrice :String? = null,
        val remainingQuantity: String? = null,
        @Transient
        var amount: String? = null,
        @SerializedName("transactionDateTime")
        val transactionDateTimeFT: String?,
        val counterParty:String? = null,
        val counterPartyName: String? = null,
        val counterPartyTooltip: String? = null,
        val time: String? = null,

        val submittedFSDollars: String? = null,
        val submittedFSQty: String? = null,
        val remainingFSDollars: String? = null,
        val remainingFSQty: String? = null,
        @SerializedName("FSQty")
        val fsQty: String? = null
) : Parcelable {

    /**
     * Reads 22 strings by position into the primary constructor, from message through fsQty, with
     * amount twelfth. Adding, removing or reordering a property shifts every later value unless
     * this list and writeToParcel are updated in the same way.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * Writes the same 22 fields in constructor order. Null values are written too, and readString
     * returns them as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(price)
        parcel.writeString(qty)
        parcel.writeString(status)
        parcel.writeString(timeDisplay)
        parcel.writeString(statusDesc)
        parcel.writeString(timeCompare)
        parcel.writeString(statusColorFX)
        parcel.writeString(statusColorNameFT)
        parcel.writeString(triggerPrice)
        parcel.writeString(remainingQuantity)
        parcel.writeString(amount)
        parcel.writeString(transactionDateTimeFT)
        parcel.writeString(counterParty)
        parcel.writeString(counterPartyName)
        parcel.writeString(counterPartyTooltip)
        parcel.writeString(time)
        parcel.writeString(submittedFSDollars)
        parcel.writeString(submittedFSQty)
        parcel.writeString(remainingFSDollars)
        parcel.writeString(remainingFSQty)
        parcel.writeString(fsQty)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * it up when unparceling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryDetailModel> = object : Parcelable.Creator<OrderHistoryDetailModel> {
            override fun createFromParcel(`in`: Parcel): OrderHistoryDetailModel {
                return OrderHistoryDetailModel(`in`)
            }

            override fun newArray(size: Int): Array<OrderHistoryDetailModel?> {
                // Returns an array of nulls for the framework to fill with createFromParcel
                // results.
                return arrayOfNulls(size)
            }
        }

        /**
         * Each value is the raw status code that the status field is compared against. The match
         * is exact and case-sensitive, so "dn" or "pending" match nothing.
         */
        enum class OrderHistoryStatus(val value: String) {
            DONE("DN"),
            PARTIAL_DONE("PD"),
            RECEIVED("OR"),
            PENDING("Pending"),
            REJECTED("RJ"),
            WITHDRAWN("WD"),
            PARTIALLY_WITHDRAWN("WP"),
            PENDING_WITHDRAWN("PW"),
            PARTIALLY_REJECT("PR"),

            EXPIRED("EP"), // Transaction expires
            ORDER_EXPIRED("OE")
        }

    }

    fun getColorStatus(): Int {
        // A status of "DN" or "PD" gives green, and "RJ", "WD" or "EP" gives red. "OE", "PR",
        // "WP", "PW", "OR", "Pending", unknown codes and null all fall to white, so ORDER_EXPIRED
        // is not colored like EXPIRED.
        return if (status == OrderHistoryStatus.DONE.value || status == OrderHistoryStatus.PARTIAL_DONE.value) {
            R.color.green00D796
        } else if (status == OrderHistoryStatus.REJECTED.value
                || status == OrderHistoryStatus.WITHDRAWN.value
                || status == OrderHistoryStatus.EXPIRED.value) {
            R.color.redFF1A1A
        } else {
            R.color.white
        }
    }

    /**
     * Will show corresponding value of submitted quantity based on provided AmountIn value.
     *
     * @param amountIn Value of AmountIn. Could be null.
     * @return Will return submitted values following below logic:
     *          - AmountIn is DOLLAR_BASED will return submittedFSDollars
     *          - AmountIn is SHARE_BASED will return submittedFSQty
     *          - any other value (null inclusive) will return fsQty
     */
    fun getSubmittedQuantityBasedOnAmountIn(amountIn: Int?): String? {
        // Compares the Int against the value of each AmountIn constant. For example, passing
        // SHARE_BASED.value returns submittedFSQty even when that field is null; the fsQty
        // fallback applies only when no branch matches.
        return when (amountIn) {
            OrderStatusDetailModel.Companion.AmountIn.DOLLAR_BASED.value -> submittedFSDollars
            OrderStatusDetailModel.Companion.AmountIn.SHARE_BASED.value -> submittedFSQty
            else -> fsQty
        }
    }

    /**
     * Will show corresponding value of remaining quantity based on provided AmountIn value.
     *
     * @param amountIn Value of AmountIn. Could be null.
     * @return Will return remaining values following below logic:
     *          - AmountIn is DOLLAR_BASED will return remainingFSDollars
     *          - AmountIn is SHARE_BASED will return remainingFSQty
     *          - any other value (null inclusive) will return remainingQuantity
     */
    fun getRemainingQuantityBasedOnAmountIn(amountIn: Int?): String? {
        // Same dispatch as the submitted variant, but the fallback here is remainingQuantity
        // rather than fsQty.
        return when (amountIn) {
            OrderStatusDetailModel.Companion.AmountIn.DOLLAR_BASED.value -> remainingFSDollars
            OrderStatusDetailModel.Companion.AmountIn.SHARE_BASED.value -> remainingFSQty
            else -> remainingQuantity
        }
    }
}
