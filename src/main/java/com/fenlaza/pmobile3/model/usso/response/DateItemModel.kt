/*
 * Non-null history date entry that DatesItemResponse fills, using empty or false defaults.
 */
package com.fenlaza.pmobile3.model.usso.response

data class DateItemModel(
    val historyURI: String = "",
    val display: String = "",
    val date: String = "",
    val monthPastOrder: Boolean = false

)
