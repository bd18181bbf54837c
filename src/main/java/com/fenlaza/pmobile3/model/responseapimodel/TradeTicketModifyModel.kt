/*
 * Lets a set of trade-ticket values be written into an Android Parcel and rebuilt from it.
 * writeToParcel writes each constructor property in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so together they define one layout.
 * Nullable MapModels and Ints are preceded by a 1 or 0 presence flag. Strings and the CharSequence
 * rely on Parcel and TextUtils to encode null. Any added, removed or reordered property must
 * change both sides, or every later field is read from the wrong position.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fenlaza.pmobile3.model.MapModel

/**
 * Every property defaults to null, or false, so any subset can be supplied; quantity is the only
 * var, so it alone can change after construction.
 */
data class TradeTicketModifyModel(
    val order : MapModel? = null,
    val orderType : CharSequence? = null,
    val limitPrice : String? = null,
    val triggerPrice : String? = null,
    var quantity : String? = null,
    val currency : MapModel? = null,
    val payment : MapModel? = null,
    val triggerPriceType : Int? = null,
    val validity : MapModel? = null,
    val usedForceKey : Int? = null,
    val allowFillDuring : String? = null,
    val grossValue : String? = null,
    val gtd : String? = null,
    val password : String? = null,
    val counterID : String? = null,
    val actionType : Int? = null,
    val priceDisplay : String? = null,
    val settlement : String? = null,
    val orderTypeDisplay : String? = null,
    val limitPriceDisplay : String? = null,
    val grossValueDisplay : String? = null,
    val timeInForce : String? = null,
    val fracQuantity : String? = null,
    val fracAmount : String? = null,
    val amountIn : MapModel? = null,
    val estShares : String? = null,
    val isTradingFractional : Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TradeTicketModifyModel> {
            override fun createFromParcel(parcel: Parcel): TradeTicketModifyModel {
                // Arguments follow constructor order. Each readInt() == 0 consumes a presence flag
                // and yields null; otherwise the value follows it. Example: a triggerPriceType of
                // 5 was written as 1 then 5, so 5 is read; a null one was written as a lone 0, so
                // nothing more is read.
                return TradeTicketModifyModel(
                        if (parcel.readInt() == 0) null else MapModel.CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else MapModel.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MapModel.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else MapModel.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) MapModel.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readInt() != 0)
            }

            // Needed by the Parcelable.Creator contract; every slot starts as null.
            override fun newArray(size: Int): Array<TradeTicketModifyModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // No bits are set, so no special contents such as file descriptors are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // MapModel writes its own fields right after the flag, where the reader hands the
            // Parcel to MapModel.CREATOR.
            order.writeToParcel(parcel, flags)
        }
        // No presence flag is written here, because TextUtils encodes null itself; the reader
        // matches this with TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(orderType, parcel, flags)
        parcel.writeString(limitPrice)
        parcel.writeString(triggerPrice)
        parcel.writeString(quantity)
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        // A nullable Int becomes a 1 flag followed by the value, or a lone 0 for null.
        if (triggerPriceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(triggerPriceType!!)
        }
        if (validity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validity.writeToParcel(parcel, flags)
        }
        if (usedForceKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usedForceKey)
        }
        parcel.writeString(allowFillDuring)
        parcel.writeString(grossValue)
        parcel.writeString(gtd)
        parcel.writeString(password)
        parcel.writeString(counterID)
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionType!!)
        }
        parcel.writeString(priceDisplay)
        parcel.writeString(settlement)
        parcel.writeString(orderTypeDisplay)
        parcel.writeString(limitPriceDisplay)
        parcel.writeString(grossValueDisplay)
        parcel.writeString(timeInForce)
        parcel.writeString(fracQuantity)
        parcel.writeString(fracAmount)
        // The reader tests this flag with != 0 instead of == 0, which selects the same branch.
        if (amountIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amountIn.writeToParcel(parcel, flags)
        }
        parcel.writeString(estShares)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0, so any nonzero value
        // becomes true.
        parcel.writeInt(if (isTradingFractional) 1 else 0)
    }

}
