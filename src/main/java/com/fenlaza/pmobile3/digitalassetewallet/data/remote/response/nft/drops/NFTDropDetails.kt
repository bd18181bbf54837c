/*
 * Carries one NFT drop's details as Gson decodes them, with some JSON keys mapped to differently
 * named fields (for example "thumbnail" to assetUrl and "reserveClaimStatus" to userBehaviour),
 * and flattens them into a Parcel and back. The Parcel constructor reads in exactly the order
 * writeToParcel writes: eighteen strings, then the stage list with a presence flag and size, then
 * the typed UserBehaviour. Adding or reordering a field needs the same change on both sides, or
 * every later value is read from the wrong position.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NFTDropDetails(
    @SerializedName("about")
    val assetAbout: String?,
    @SerializedName("name")
    val assetCollectionName: String?,
    @SerializedName("description")
    val assetDesc: String?,
    @SerializedName("thumbnail")
    val assetUrl: String?,
    @SerializedName("assetId")
    val assetId: String?,
    @SerializedName("chain")
    val chainName: String?,
    @SerializedName("contractAddress")
    val contractId: String?,
    @SerializedName("eligibilityRequirement")
    val eligibilityRequirement: String?,
    @SerializedName("specialEligibilityRequirement")
    val specialEligibilityRequirement: String?,
    @SerializedName("firmId")
    val firmId: String?,
    @SerializedName("footNotes")
    val footNotes: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("releasedDate")
    val releasedDate: String?,
    @SerializedName("tokenType")
    val tokenStandard: String?,
    @SerializedName("totalSupply")
    val totalSupplied: String?,
    @SerializedName("uniqueItems")
    val uniqueItemCount: String?,
    @SerializedName("totalBasicEligibilityLeft")
    val totalBasicEligibilityLeft: String?,
    @SerializedName("totalBonusEligibilityLeft")
    val totalBonusEligibilityLeft: String?,
    @SerializedName("nftDropStages")
    val nftDropStages: List<NFTDropStage>?,
    @SerializedName("reserveClaimStatus")
    val userBehaviour: UserBehaviour?
) : Parcelable {
    /**
     * The arguments are positional, so each readString fills the field that writeToParcel wrote at
     * the same position in the sequence.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        // A presence flag, then the size and each stage, mirroring writeToParcel
        if (source.readInt() == 0) null
        else List(source.readInt()) { NFTDropStage.CREATOR.createFromParcel(source) },
        source.readTypedObject(UserBehaviour.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Strings are written in declaration order, and writeString accepts null, so fields absent
        // from the JSON come back as null.
        writeString(assetAbout)
        writeString(assetCollectionName)
        writeString(assetDesc)
        writeString(assetUrl)
        writeString(assetId)
        writeString(chainName)
        writeString(contractId)
        writeString(eligibilityRequirement)
        writeString(specialEligibilityRequirement)
        writeString(firmId)
        writeString(footNotes)
        writeString(id)
        writeString(releasedDate)
        writeString(tokenStandard)
        writeString(totalSupplied)
        writeString(uniqueItemCount)
        writeString(totalBasicEligibilityLeft)
        writeString(totalBonusEligibilityLeft)
        // A null list writes 0 alone, while a list of two stages writes 1, then 2, then each
        // stage's fields through its own writeToParcel.
        if (nftDropStages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nftDropStages.size)
            for (stage in nftDropStages) {
                stage.writeToParcel(this, flags)
            }
        }
        // writeTypedObject first writes a marker for null or non-null and writes the object only
        // when it is non-null, which readTypedObject in the constructor expects.
        writeTypedObject(userBehaviour, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTDropDetails> = object : Parcelable.Creator<NFTDropDetails> {
            // Android calls this when rebuilding an instance, and it delegates to the Parcel
            // constructor.
            override fun createFromParcel(source: Parcel): NFTDropDetails = NFTDropDetails(source)
            override fun newArray(size: Int): Array<NFTDropDetails?> = arrayOfNulls(size)
        }
    }
}
