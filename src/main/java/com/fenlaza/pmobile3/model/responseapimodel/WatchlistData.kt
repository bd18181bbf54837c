package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchlistData(
    var isSelected: Boolean? = null,
    var enabled: Boolean? = null,
    val labelTab: String? = null,
    val watchlistID: Int? = null,
    var name: String = "",
    val rawName: String? = null,
    val showAll: Boolean? = null,
    val count: Int? = null,
    val userGeneratedGroup: Boolean? = null
) : Parcelable
