package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/**
 * The expiry dates of the options of an underlying.
 */
data class ExpiredDatesModel(
    @SerializedName("expiredDates")
    val expiredDates: List<ExpiredDatesItemModel>? = null
)
