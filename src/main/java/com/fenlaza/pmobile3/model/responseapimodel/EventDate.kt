package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventDate(
    val time: String? = null,
    val type: String? = null,
    val dateTime: String? = null,
    val volatility: String? = null,
    val internationalCode: String? = null,
    val name: String? = null
) : Parcelable
