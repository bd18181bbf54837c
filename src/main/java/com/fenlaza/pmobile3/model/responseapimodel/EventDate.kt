package com.fenlaza.pmobile3.model.responseapimodel

import android.content.Context
import android.os.Parcelable
import com.fenlaza.pmobile3.constant.MarketCalendar
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An economic calendar event, or (viewType DATE_TYPE) a day header of the calendar list.
 */
@Parcelize
data class EventDate(
    val viewType: Int = MarketCalendar.EVENT_TYPE.viewType,
    val time: String? = null,
    @SerializedName("Name")
    val name: String? = null,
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
    /** A day header's title is its day label; an event's is set to its slot's time label. */
    var title: String = time.orEmpty()
) : Parcelable {
    /** The list's view type (MarketCalendar). */
    val type: Int get() = viewType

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
