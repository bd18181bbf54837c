/*
 * Tells ListAdapter's diff how two lists of option quote rows relate. Rows are matched by contract
 * code, and a matched row is redrawn only when one of its listed quote, greek or strike fields
 * differs.
 */
package com.fenlaza.pmobile3.adapter.usso

import androidx.recyclerview.widget.DiffUtil
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel

class CounterOptionsDiff : DiffUtil.ItemCallback<CounterOptionsItemModel>() {
    override fun areItemsTheSame(
        oldItem: CounterOptionsItemModel,
        newItem: CounterOptionsItemModel
    ): Boolean {
        // Contract code is the row identity, so two rows with the same code are treated as one
        // item that moved or was updated.
        return oldItem.contractCode == newItem.contractCode
    }

    override fun areContentsTheSame(
        oldItem: CounterOptionsItemModel,
        newItem: CounterOptionsItemModel
    ): Boolean {
        // Any field not compared here can change without the row being rebound; contractCode
        // repeats the identity check, since this runs only for items already matched.
        return oldItem.bidPrice == newItem.bidPrice &&
                oldItem.bidSize == newItem.bidSize &&
                oldItem.askPrice == newItem.askPrice &&
                oldItem.askSize == newItem.askSize &&
                oldItem.lastDone == newItem.lastDone &&
                oldItem.change == newItem.change &&
                oldItem.perChange == newItem.perChange &&
                oldItem.cummVol == newItem.cummVol &&
                oldItem.openInterest == newItem.openInterest &&
                oldItem.dayHigh == newItem.dayHigh &&
                oldItem.dayLow == newItem.dayLow &&
                oldItem.closingPrice == newItem.closingPrice &&
                oldItem.iv == newItem.iv &&
                oldItem.gamma == newItem.gamma &&
                oldItem.delta == newItem.delta &&
                oldItem.vega == newItem.vega &&
                oldItem.theta == newItem.theta &&
                oldItem.rho == newItem.rho &&
                oldItem.contractCode == newItem.contractCode &&
                oldItem.strikePrice == newItem.strikePrice
    }
}
