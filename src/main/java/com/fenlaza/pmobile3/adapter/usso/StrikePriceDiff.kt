package com.fenlaza.pmobile3.adapter.usso

import androidx.recyclerview.widget.DiffUtil
import com.fenlaza.pmobile3.model.usso.model.OptionChainModel

/** A strike row keeps its identity by strike price and expiry; any other change rebinds it. */
class StrikePriceDiff : DiffUtil.ItemCallback<OptionChainModel>() {
    override fun areItemsTheSame(oldItem: OptionChainModel, newItem: OptionChainModel): Boolean =
        oldItem.strikePrice == newItem.strikePrice && oldItem.expiredDate == newItem.expiredDate

    override fun areContentsTheSame(oldItem: OptionChainModel, newItem: OptionChainModel): Boolean =
        oldItem == newItem
}
