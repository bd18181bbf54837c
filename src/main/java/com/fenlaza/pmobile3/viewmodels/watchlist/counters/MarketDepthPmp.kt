package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import com.fenlaza.pmobile3.constant.MarketDepthField
import com.fenlaza.pmobile3.constant.marketDepthFutures

/**
 * Splits one price-feed update of the market depth into its rows: the keys are grouped by the row
 * position the view model reads from each key (getPositionOfPmpItem), and each row's fields go to
 * callBack in key order.
 */
internal fun marketDepthPmpRequest(
    hashMapFromPmp: HashMap<String, String>,
    viewModel: MarketDepthViewModel,
    callBack: ((Int, LinkedHashMap<String, String>) -> Unit)? = null
) {
    hashMapFromPmp.entries
        .groupBy { viewModel.getPositionOfPmpItem(it.key) }
        .toSortedMap()
        .forEach { (position, entries) ->
            val row = LinkedHashMap<String, String>()
            entries.sortedBy { it.key }.forEach { row[it.key] = it.value }
            callBack?.invoke(position, row)
        }
}

/**
 * Futures variant: each key names a marketDepthFutures column (the longest matching column id, so
 * BUY_VOL is not read as BUY) followed by the row number; every field goes to callBack with its
 * row position. Keys of no column are skipped.
 */
internal fun marketDepthPmpFutureRequest(
    hashMapFromPmp: HashMap<String, String>,
    callBack: ((Int, MarketDepthField) -> Unit)? = null
) {
    hashMapFromPmp.forEach { (key, value) ->
        val columnId = marketDepthFutures.keys
            .filter { key.startsWith(it) }
            .maxByOrNull { it.length } ?: return@forEach
        val position = key.removePrefix(columnId).filter { it.isDigit() }.toIntOrNull() ?: 0
        val field = marketDepthFutures.getValue(columnId).copy(value = value)
        callBack?.invoke(position, field)
    }
}
