/*
 * Carries a two-factor login response, with its linked users and OTP timers, and flattens it into
 * an Android Parcel so it can be passed between components. A Parcel has no field names, so
 * writeToParcel and CREATOR.createFromParcel must keep exactly the same field order. The
 * linked-user list is stored as a count followed by each LinkUserTwoFA written by its own
 * writeToParcel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

data class PoemsTokenTwoFALinkModel(
    val allowParticularUpdate: Boolean,
    val bypass: Boolean,
    val deviceOpt: Boolean,
    val linkUser: List<LinkUserTwoFA>,
    val oneOTPTimerEmail: Int,
    val oneOTPTimerSMS: Int,
    val particularUpdateMsg: String,
    val showReg: Boolean,
    val twoFAMandatory: Boolean,
    var twoFAOtpMsg: String? = null

) : BaseResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as the ints 1 or 0, and the reader turns any nonzero int back into
        // true.
        parcel.writeInt(if (allowParticularUpdate) 1 else 0)
        parcel.writeInt(if (bypass) 1 else 0)
        parcel.writeInt(if (deviceOpt) 1 else 0)
        parcel.writeInt(linkUser.size)
        linkUser.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(oneOTPTimerEmail)
        parcel.writeInt(oneOTPTimerSMS)
        parcel.writeString(particularUpdateMsg)
        parcel.writeInt(if (showReg) 1 else 0)
        parcel.writeInt(if (twoFAMandatory) 1 else 0)
        parcel.writeString(twoFAOtpMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoemsTokenTwoFALinkModel> {
        override fun createFromParcel(parcel: Parcel): PoemsTokenTwoFALinkModel {
            return PoemsTokenTwoFALinkModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<LinkUserTwoFA>().apply {
                    // The count written before the list sets how many LinkUserTwoFA records are
                    // read back, so a count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(LinkUserTwoFA.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PoemsTokenTwoFALinkModel?> {
            return arrayOfNulls(size)
        }
    }
}
