package com.fenlaza.pmobile3.model.databasemodel

import com.google.gson.annotations.SerializedName

/**
 * One home-screen widget setting: status 1 shown / 0 hidden, canEdit 1 when the user may change it
 * (Status.state values), order its 1-based position.
 */
data class CustomizeHomeWidgetModel(
    @SerializedName("widgetId")
    val widgetId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("canEdit")
    val canEdit: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("imageSrc")
    val imageSrc: String? = null,
    @SerializedName("imageLightSrc")
    val imageLightSrc: String? = null
)
