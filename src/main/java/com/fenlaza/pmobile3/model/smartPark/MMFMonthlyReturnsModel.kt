/*
 * Holds one month's unrealized profit and loss as read by Gson, with the month and year given as
 * numbers.
 */
package com.fenlaza.pmobile3.model.smartPark

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MMFMonthlyReturnsModel(
    @SerializedName("month")
    val month: Int? = 0,

    @SerializedName("year")
    val year: Int? = 0,

    @SerializedName("unrealizedPandL")
    val unrealizedPandL: BigDecimal?
)
