/*
 * Holds one token's price, currency, name, symbol, thumbnail link and total value as parsed by
 * Gson, and carries it between Android components as a Parcelable. The write and read sides are
 * purely positional, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.token

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DigitalAssetToken(
    @SerializedName("currentPrice")
    val currentPrice: String? = null,
    @SerializedName("currentPriceCurrency")
    val currentPriceCurrency: String? = null,
    val name: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("thumbnails_uri")
    val thumbnailsURI: String? = null,
    @SerializedName("totalValue")
    val totalValue: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The five strings go out in constructor order; createFromParcel reads them back by
        // position, so reordering either side shifts every field.
        parcel.writeString(currentPrice)
        parcel.writeString(currentPriceCurrency)
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(thumbnailsURI)
        // A presence flag precedes the nullable total value
        if (totalValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalValue)
        }
    }

    /**
     * Zero reports that no fields carry special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetToken> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetToken {
            // A flag of 0 yields null without reading further, while flag 1 followed by 42
            // restores totalValue as 42.
            return DigitalAssetToken(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The array starts all null and is filled by the caller.
         */
        override fun newArray(size: Int): Array<DigitalAssetToken?> {
            return arrayOfNulls(size)
        }
    }
}
