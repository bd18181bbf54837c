/*
 * Carries eight nullable flags about an NFT drop and lets them pass between Android components as
 * a Parcel. Every flag defaults to null, so an unset flag stays distinct from false. writeToParcel
 * and the private parcel constructor, reached through CREATOR, must handle the fields in the same
 * order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

/**
 * What the user has done with an NFT drop and where the drop's periods stand.
 */
data class UserBehaviour(
    val claimed: Boolean? = null,
    val claimPeriodStarted: Boolean? = null,
    val claimPeriodEnded: Boolean? = null,
    val reserved: Boolean? = null,
    val reservedPeriodEnded: Boolean? = null,
    val upgraded: Boolean? = null,
    val outOfBasicNFT: Boolean? = null,
    val outOfSpecialNFT: Boolean? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    /**
     * A new field needs both a write here and a read at the same position in the private
     * constructor, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before each value, so a null Boolean is written as null and
        // read back as null.
        parcel.writeValue(claimed)
        parcel.writeValue(claimPeriodStarted)
        parcel.writeValue(claimPeriodEnded)
        parcel.writeValue(reserved)
        parcel.writeValue(reservedPeriodEnded)
        parcel.writeValue(upgraded)
        parcel.writeValue(outOfBasicNFT)
        parcel.writeValue(outOfSpecialNFT)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<UserBehaviour> {
        override fun createFromParcel(parcel: Parcel): UserBehaviour = UserBehaviour(parcel)

        /**
         * Returns an array of nulls of the requested size, which the Parcel then fills.
         */
        override fun newArray(size: Int): Array<UserBehaviour?> = arrayOfNulls(size)
    }
}
