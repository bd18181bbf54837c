package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/**
 * An expiry date of the options of an underlying; isSelect marks the one shown.
 */
data class ExpiredDatesItemModel(
    @SerializedName("expiryDate")
    val expiryDate: String = "",
    @Transient
    var isSelect: Boolean = false
)
