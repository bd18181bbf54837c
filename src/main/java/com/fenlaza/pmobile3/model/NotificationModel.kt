/*
 * A notification payload that Gson fills from JSON and that can travel between Android components
 * as a Parcelable. The private Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, and CREATOR calls that constructor when a parcel is read back. getNavigateId turns
 * counterId into the navigation destination for a trade ticket.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.ProductFlag

data class NotificationModel(
    var keyID: String? = null,
    var title: String? = null,
    var message: String? = null,
    var notifyType: String? = null,
    var notiType: String? = null,
    var warningNotiId: String? = null,
    var isLoginNotification: Boolean? = null,
    var isNotificationIntent: Boolean = false,

    @SerializedName(value = "counterId", alternate = ["counterID"])
    var counterId: String? = null,

    val productKey: String? = null,
    @SerializedName(value = "postId", alternate = ["postID"])
    val postId: String? = null,
    @SerializedName(value = "groupId", alternate = ["groupID"])
    val groupId: String? = null,

    val clientID: String? = null,
    val reference: String? = null,
    val issuerName: String? = null,
    val date: String? = null,
    val screenName: String? = null,
    val code: String? = null,
    val awardedId: String? = null,
    val screenlink: String? = null,
    val notificationType: String? = null,

    val isAlreadySentAppeal: Boolean = false,
    val notiId: String? = null,
    var reason: String? = null,
    var notiTime: String? = null,

    val commentId: String? = null,
    val subCommentId: String? = null
) : Parcelable {
    /**
     * Each read must match the position and kind of the matching write in writeToParcel, so a new
     * field must go at the same place in both.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A nonzero marker means a second int holding the boolean follows; a zero marker
            // stands for null, with nothing after it.
            if (it != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
        },
        parcel.readInt() != 0,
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
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyID)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(notifyType)
        parcel.writeString(notiType)
        parcel.writeString(warningNotiId)
        // The argument is evaluated before this outer write, so a non-null value writes marker 1
        // and then 1 or 0, while null writes a single 0.
        parcel.writeInt(
            isLoginNotification?.let {
                parcel.writeInt(1)
                if (it) 1 else 0
            } ?: run { 0 }
        )
        parcel.writeInt(if (isNotificationIntent) 1 else 0)
        parcel.writeString(counterId)
        parcel.writeString(productKey)
        parcel.writeString(postId)
        parcel.writeString(groupId)
        parcel.writeString(clientID)
        parcel.writeString(reference)
        parcel.writeString(issuerName)
        parcel.writeString(date)
        parcel.writeString(screenName)
        parcel.writeString(code)
        parcel.writeString(awardedId)
        parcel.writeString(screenlink)
        parcel.writeString(notificationType)
        parcel.writeInt(if (isAlreadySentAppeal) 1 else 0)
        parcel.writeString(notiId)
        parcel.writeString(reason)
        parcel.writeString(notiTime)
        parcel.writeString(commentId)
        parcel.writeString(subCommentId)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // counterId has the form "product/market"; CFD products pick a ticket by market
    fun getNavigateId(): Int {

        // getOrNull yields null for a missing segment instead of throwing; a counterId with no
        // slash has no market part.
        val parts = counterId?.split("/")
        val product = parts?.getOrNull(PRODUCT_POSITION)
        if (product == ProductFlag.CFD.nameID.product) {
            val market = parts?.getOrNull(MARKET_POSITION)
            // A market matching neither type, including a missing one, falls through to the DMA
            // ticket.
            return when (market) {
                CFDMarket.FX_MARKET.type -> R.id.nav_trade_ticket_cfd_fx
                CFDMarket.INDEX_MARKET.type -> R.id.nav_trade_ticket_cfd_index
                else -> R.id.nav_trade_ticket_cfd_dma
            }
        } else {
            // Any product other than the CFD one, including a product taken from a null counterId,
            // opens the general detail ticket.
            return R.id.nav_detail_trade_ticket
        }

    }

    companion object {
        private const val PRODUCT_POSITION = 0
        private const val MARKET_POSITION = 1

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * it up when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationModel> {
            override fun createFromParcel(parcel: Parcel): NotificationModel = NotificationModel(parcel)
            override fun newArray(size: Int): Array<NotificationModel?> = arrayOfNulls(size)
        }
    }
}
