package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import com.fenlaza.pmobile3.model.responseapimodel.TimeSalesModel

/**
 * One streamed time-and-sales row (rows come ";"-separated, fields "|"-separated, as
 * TimeAndSaleViewModel.hasValidData reads them), taken in the model's order time|price|vol|tradeType.
 * Null when the row has no non-empty field.
 */
fun String.convertPmpStringToModel(): TimeSalesModel? {
    val fields = split("|")
    if (fields.none { it.isNotEmpty() }) return null
    return TimeSalesModel(
        time = fields.getOrNull(0),
        price = fields.getOrNull(1),
        vol = fields.getOrNull(2),
        tradeType = fields.getOrNull(3)
    )
}
