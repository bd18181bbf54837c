package com.fenlaza.pmobile3.model

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Unread counts of the alert and inbox tabs, and the total shown on the bell icon.
 */
data class AlertCountModel(
    @JvmField
    @SerializedName("badgeTotalBellIcon")
    val badgeTotalBellIcon: Int = 0,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("account")
    val account: Int? = null,
    @SerializedName("announcement")
    val announcement: Int? = null,
    @SerializedName("inbox")
    val inbox: Int? = null,
    @SerializedName("isNeedShowBadgeTotal")
    val isNeedShowBadgeTotal: Boolean? = null
) : BaseResponseModel() {
    fun getBadgeTotalBellIcon(): Int = badgeTotalBellIcon

    /**
     * The bell badge's text: the count, or the "99+" label above 99.
     */
    fun getValueTotalNotifications(context: Context): String =
        if (badgeTotalBellIcon > MAX_COUNT_SHOWN) context.getString(R.string.notifyCountMaxLabel)
        else badgeTotalBellIcon.toString()

    private companion object {
        const val MAX_COUNT_SHOWN = 99
    }
}
