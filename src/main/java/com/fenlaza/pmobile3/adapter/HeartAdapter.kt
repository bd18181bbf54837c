/*
 * Reuses UtMarketTopAdapter's rows but replaces its binding: each row hides its detail section and
 * only reports heart taps with the MarketUtItemModel for that row.
 */
package com.fenlaza.pmobile3.adapter

import android.view.View
import com.fenlaza.pmobile3.model.MarketUtItemModel

class HeartAdapter : UtMarketTopAdapter() {
    private var onClickHeart:((model: MarketUtItemModel) -> Unit)? = null

    fun setCallbackClickHeart(callBack:((model: MarketUtItemModel) -> Unit)){
        onClickHeart = callBack
    }
    override fun onBindViewHolder(holder: UtMarketHolder, position: Int) {
        holder.itemBinding.apply {
            llDetail.visibility = View.GONE
            ivFavoriteMarket.setOnClickListener {
                // The position is captured at bind time, so the item passed is whatever sits at
                // that index in mListUTMarket when the tap happens.
                onClickHeart?.invoke(mListUTMarket[position])
            }
        }
    }

}
