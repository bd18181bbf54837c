/*
 * Holds a result with a status code, several message strings, optional warning and error lists and
 * an optional nested trade result, and makes it Parcelable. writeToParcel writes the fields in
 * constructor order and createFromParcel reads them back in exactly that order, so any added,
 * removed or reordered field must be changed in both places together.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class ValidateOrderModel(
    val authToken: String,
    val code: Int,
    val msg: String,
    val noteMsg: String,
    val noteTitle: String,
    val passwordRequire: String,
    val twoFARequire: String,
    val warnings: List<String>? = null,
    val errors: List<String>? = null,
    val tradeOrderResult: TradeOrderResultModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeInt(code)
        parcel.writeString(msg)
        parcel.writeString(noteMsg)
        parcel.writeString(noteTitle)
        parcel.writeString(passwordRequire)
        parcel.writeString(twoFARequire)
        // writeStringList also encodes a null list, so createStringArrayList gives back null
        // rather than an empty list.
        parcel.writeStringList(warnings)
        parcel.writeStringList(errors)
        // Presence flag followed by the nested model's own fields
        if (tradeOrderResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields go inline into the same parcel, so TradeOrderResultModel.CREATOR
            // must read exactly what this call writes, or every later read shifts.
            tradeOrderResult.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateOrderModel> {
        override fun createFromParcel(parcel: Parcel): ValidateOrderModel {
            // The !! reads hold because the matching fields are non-nullable and so are never
            // written as null; the final readInt consumes the presence flag before the nested
            // model is read.
            return ValidateOrderModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else TradeOrderResultModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ValidateOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
