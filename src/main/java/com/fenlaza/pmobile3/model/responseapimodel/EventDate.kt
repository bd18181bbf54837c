package com.fenlaza.pmobile3.model.responseapimodel

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An economic calendar event, or (viewType DATE_TYPE) a day header of the calendar list. title
 * holds the time label of the first event of a time slot.
 */
@Parcelize
data class EventDate(
    val viewType: Int? = null,
    val time: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("DateTime")
    val dateTime: For? = null,
    @SerializedName("Volatility")
    val volatility: String? = null,
    @SerializedName("InternationalCode")
    val internationalCode: String? = null,
    @SerializedName("HTMLDescription")
    val HTMLDescription: String? = null,
    @SerializedName("Actual")
    val actual: String? = null,
    @SerializedName("Consensus")
    val consensus: String? = null,
    @SerializedName("Previous")
    val previous: String? = null,
    @SerializedName("Unit")
    val unit: String? = null,
    var title: String? = null
) : Parcelable {
    fun getActualDisplay(context: Context): String = display(actual)

    fun getConsensusDisplay(context: Context): String = display(consensus)

    fun getPreviousDisplay(context: Context): String = display(previous)

    /**
     * The value with its unit, or "-" when there is none.
     */
    private fun display(value: String?): String =
        if (value.isNullOrBlank()) NO_VALUE else "$value${unit.orEmpty()}"

    private companion object {
        const val NO_VALUE = "-"
    }
}
