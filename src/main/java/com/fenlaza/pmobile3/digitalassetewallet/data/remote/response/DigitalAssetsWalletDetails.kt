/*
 * Carries a wallet's address, chain, NFT collections, tokens, portfolio value and wallet-creation
 * flag, mapped from JSON by Gson field names, and flattens it into an Android Parcel and back. The
 * Parcel stores no field names, so writeToParcel and createFromParcel must keep the same field
 * order, and each nullable list, number or flag is preceded by an int presence marker.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTCollection
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.token.DigitalAssetToken

data class DigitalAssetsWalletDetails (
    @SerializedName("address")
    val address : String? = null,
    @SerializedName("chain")
    val chain : String? = null,
    @SerializedName("nftCollectionList")
    val nftCollectionList : List<NFTCollection>?,
    @SerializedName("tokenList")
    val tokenList : List<DigitalAssetToken>?,
    @SerializedName("totalPortfolioValue")
    val totalPortfolioValue : Int? = null,
    @SerializedName("walletCreateRequested")
    val walletCreateRequested : Boolean? = null
) : Parcelable {
    /**
     * Fields are written as address, chain, NFT list, token list, portfolio value, flag;
     * reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(chain)
        val nftCollectionListNull = nftCollectionList == null
        val nftCollectionListSize = nftCollectionList?.size ?: 0
        // A list is written as a marker (0 null, 1 present), then its size, then each element. Two
        // collections give 1, 2, record, record. An empty list gives 1, 0 and reads back as an
        // empty list rather than null.
        if (nftCollectionListNull){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nftCollectionListSize)
            nftCollectionList?.forEach {
                // Elements carry no length of their own, so NFTCollection.CREATOR must read
                // exactly what this wrote, or the token list after it is misread.
                it.writeToParcel(parcel, flags)
            }
        }
        val tokenListNull = tokenList == null
        val tokenListSize = tokenList?.size ?: 0
        if (tokenListNull){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tokenListSize)
            tokenList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        val totalPortfolioValueNull = totalPortfolioValue == null
        if (totalPortfolioValueNull){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPortfolioValue!!)
        }

        val walletCreateRequestedNull = walletCreateRequested == null
        if (walletCreateRequestedNull){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is stored as an int after its marker: true writes 1, 1 and false writes 1,
            // 0. The reader treats any nonzero value as true.
            parcel.writeInt(if (walletCreateRequested!!) 1 else 0 )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetsWalletDetails> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetsWalletDetails {
            val address = parcel.readString()
            val chain = parcel.readString()
            var nftCollectionList : ArrayList<NFTCollection>? = null
            // A marker of 0 restores null; otherwise the next int is the element count.
            if (parcel.readInt() == 0){
                nftCollectionList = null
            } else {
                val size = parcel.readInt()
                nftCollectionList = arrayListOf()
                for (i in 0 until size){
                    val item = NFTCollection.CREATOR.createFromParcel(parcel)
                    nftCollectionList.add(item)
                }
            }

            var tokenList : ArrayList<DigitalAssetToken>? = null
            if (parcel.readInt() == 0){
                tokenList = null
            } else {
                val size = parcel.readInt()
                tokenList = arrayListOf()
                for (i in 0 until size){
                    val item = DigitalAssetToken.CREATOR.createFromParcel(parcel)
                    tokenList.add(item)
                }
            }

            // Each nullable scalar reads the marker first and reads the value only when the marker
            // is nonzero.
            val totalPortfolioValue = if (parcel.readInt() == 0) null else parcel.readInt()
            val walletCreateRequested = if (parcel.readInt() == 0) null else {
                parcel.readInt() != 0
            }

            return DigitalAssetsWalletDetails(address, chain, nftCollectionList, tokenList, totalPortfolioValue, walletCreateRequested)
        }

        override fun newArray(size: Int): Array<DigitalAssetsWalletDetails?> {
            return arrayOfNulls(size)
        }
    }
}
