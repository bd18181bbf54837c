/*
 * Holds one validation failure, a message from the JSON key msg and a numeric code, and makes it
 * Parcelable. CREATOR decodes it through the parcel constructor, which must read values in the
 * same order writeToParcel writes them.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FailedValidation(
    @SerializedName("msg")
    val message: String?,
    @SerializedName("code")
    val code: Int?
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the string comes first and then the flag. A
     * null code takes one int, while a code of 42 takes two: 1 then 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A leading 0 marks a null code, a leading 1 is followed by the value
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FailedValidation> {
        override fun createFromParcel(parcel: Parcel): FailedValidation {
            return FailedValidation(parcel)
        }

        override fun newArray(size: Int): Array<FailedValidation?> {
            return arrayOfNulls(size)
        }
    }
}
