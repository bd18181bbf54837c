package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** One choice of a general setting (language, font size, theme, session timeout). */
data class SettingOption(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("isChecked")
    var isChecked: Boolean = false
)
