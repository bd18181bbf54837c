package com.fenlaza.pmobile3.model.usso.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A choice of the options order ticket (order type, validity, currency ...): value is shown, code
 * is sent.
 */
@Parcelize
data class ItemTypeUSSOModel(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("code")
    val code: String = "",
    var isSelected: Boolean = false
) : Parcelable
