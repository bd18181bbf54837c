package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** One contact-us category: the text shown in the spinner and its value. */
data class ContactUsCategory(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("value")
    val value: String? = null
)
