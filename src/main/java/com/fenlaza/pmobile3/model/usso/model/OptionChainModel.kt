/*
 * Holds one option chain entry's strike price and expiry date, plus a mutable adapter view type
 * that starts as NORMAL.
 */
package com.fenlaza.pmobile3.model.usso.model

import com.fenlaza.pmobile3.adapter.usso.CounterOptionStrikeAdapter

data class OptionChainModel (
    val strikePrice: Double = 0.0,
    val expiredDate: String = "",
    var type: CounterOptionStrikeAdapter.CounterStrikeViewType = CounterOptionStrikeAdapter.CounterStrikeViewType.NORMAL
)
