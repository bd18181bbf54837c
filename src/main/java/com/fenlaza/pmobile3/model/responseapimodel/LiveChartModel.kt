package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * Where the live charts are served.
 */
data class LiveChartModel(
    @SerializedName("phillipchartV4URL")
    val phillipchartV4URL: String? = null
)
