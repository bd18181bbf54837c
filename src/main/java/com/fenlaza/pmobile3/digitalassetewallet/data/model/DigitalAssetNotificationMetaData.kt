/*
 * Holds nine string fields from a digital-asset notification, each defaulting to "". It is made
 * Parcelable by hand so it can travel in a Bundle or Intent. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

import android.os.Parcel
import android.os.Parcelable

data class DigitalAssetNotificationMetaData(
    var status: String = "",
    var address: String = ""	,
    var productName: String = "",
    var thumbnail: String = "",
    var action: String = "",
    var contractAddressNFTDrop: String = "",
    var assetId: String = "",
    var contractId: String = "",
    var tokenId: String = "",
) : Parcelable {

    /**
     * A companion object named CREATOR is what the Android framework looks up to rebuild this type
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DigitalAssetNotificationMetaData> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetNotificationMetaData {
            // The reads fill constructor arguments by position, so they must stay in the same
            // order as the writes in writeToParcel. Because !! is used, a null string in the
            // parcel throws NullPointerException; values written by this class are never null,
            // since every field is a non-null String.
            return DigitalAssetNotificationMetaData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DigitalAssetNotificationMetaData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * later fields will be read into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.status)
        out.writeString(this.address)
        out.writeString(this.productName)
        out.writeString(this.thumbnail)
        out.writeString(this.action)
        out.writeString(this.contractAddressNFTDrop)
        out.writeString(this.assetId)
        out.writeString(this.contractId)
        out.writeString(this.tokenId)
    }
}
