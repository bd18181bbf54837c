package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** One fund document: its title, date and address. */
data class Document(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("url")
    val url: String = ""
)
