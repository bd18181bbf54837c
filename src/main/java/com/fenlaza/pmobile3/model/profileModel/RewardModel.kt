/*
 * Holds one reward record parsed by Gson from the JSON keys given in @SerializedName. Derived
 * read-only properties turn missing values into defaults or flags. A Parcelable implementation
 * lets the record pass through a Parcel. writeToParcel and the private Parcel constructor must use
 * the same field order and encoding, and CREATOR is the entry point that calls that constructor.
 */
package com.fenlaza.pmobile3.model.profileModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.Tags
import kotlin.math.max

data class RewardModel(
    @SerializedName("awardedId") val awardedId: String? = null,
    @SerializedName("awardedOn") val awardedOn: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("pointType") val pointType: String? = null,
    @SerializedName("pointValue") val pointValue: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("expiry") val expiry: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("redeemedOn") val redeemedOn: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("termAndConditions") val termAndConditions: String? = null,
    @SerializedName("title") val title: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("coin") var coin: CoinModel? = null,
        @SerializedName("key") var key: String? = null,
        @SerializedName("objectId") var objectId: String? = null,
        @SerializedName("provider") var provider: String? = null,
        @SerializedName("redeemOn") var redeemOn: String? = null,
        @SerializedName("rewardType") var rewardType: String? = null,
    @SerializedName("limitedNumber") var limitedNumber: Int? = null,
    @SerializedName("usedNumber") var usedNumber: Int? = null,
    @SerializedName("tags") var tags: ArrayList<String>? = null,
    @SerializedName("tagList") var tagList: ArrayList<String>? = null


    ) : Parcelable {
    // Never null: when coin is missing, each read returns a new default CoinModel, and changes
    // made to it do not set coin.
    val coinValue: CoinModel
        get() = this.coin ?: CoinModel()

    // Limit minus used, clamped at zero and returned as text, with a missing count read as 0; for
    // example, limit 10 with 3 used gives "7", and limit 5 with 7 used gives "0".
    val remainingValue: String
        get() {
            val remainingValue = limitedNumber ?: 0
            val usedValue = usedNumber ?: 0
            val valueDifference = remainingValue - usedValue
            return max(valueDifference, 0).toString()
        }

    // Prefers redeemOn and falls back to redeemedOn, so it is null only when both are null.
    val redeemOnValue: String?
        get() = redeemOn ?: redeemedOn

    // Exact, case-sensitive match against two provider strings; a null provider gives false.
    val isProvider: Boolean
        get() = provider == "MOOMENTS" ||
                provider == "PHILLIP"

    // isWelcomeGift is declared below, but as a getter it is evaluated at call time, so the order
    // of declaration does not matter.
    val isHideCouponCode: Boolean
        get() = isProvider || isWelcomeGift

    // Only tagList is searched, not tags; a null or empty tagList gives false.
    val isWelcomeGift: Boolean
        get() = (tagList?.firstOrNull { i -> i == Tags.WELCOME_GIFT.value } != null)

    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else CoinModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    // The write order must match the constructor's read order: thirteen strings, coin, five
    // strings, two ints, then two string lists. Moving or adding a field on only one side shifts
    // every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(awardedId)
        parcel.writeString(awardedOn)
        parcel.writeString(code)
        parcel.writeString(pointType)
        parcel.writeString(pointValue)
        parcel.writeString(description)
        parcel.writeString(expiry)
        parcel.writeString(image)
        parcel.writeString(redeemedOn)
        parcel.writeString(status)
        parcel.writeString(termAndConditions)
        parcel.writeString(title)
        parcel.writeString(type)
        // The mutable var is copied to a local so the null check smart-casts; after flag 1,
        // CoinModel writes its own fields, which CoinModel.CREATOR reads back.
        val coin = this.coin
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coin.writeToParcel(parcel, flags)
        }
        parcel.writeString(key)
        parcel.writeString(objectId)
        parcel.writeString(provider)
        parcel.writeString(redeemOn)
        parcel.writeString(rewardType)
        val limitedNumber = this.limitedNumber
        if (limitedNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limitedNumber)
        }
        val usedNumber = this.usedNumber
        if (usedNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usedNumber)
        }
        // Parcel writes a null list so that createStringArrayList returns null, which keeps null
        // and empty lists distinct.
        parcel.writeStringList(tags)
        parcel.writeStringList(tagList)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the static CREATOR field by name to rebuild instances, so this name must
    // stay as it is.
    companion object CREATOR : Parcelable.Creator<RewardModel> {
        override fun createFromParcel(parcel: Parcel): RewardModel {
            return RewardModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
