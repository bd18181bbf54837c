/*
 * Carries one dated open, high, low, close and volume record, which Gson fills from snake_case
 * JSON keys.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All values stay Strings, so readers must parse the numbers themselves.
 */
data class HistoryChartPMPModel(
        @SerializedName("date")
        val date: String,
        @SerializedName("day_close")
        val dayClose: String,
        @SerializedName("day_high")
        val dayHigh: String,
        @SerializedName("day_low")
        val dayLow: String,
        @SerializedName("day_open")
        val dayOpen: String,
        @SerializedName("day_vol")
        val dayVol: String
): Serializable
