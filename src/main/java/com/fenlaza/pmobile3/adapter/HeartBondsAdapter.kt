/*
 * Reuses the BondsMarketTopAdapter row as a compact favourites list: each row hides its detail
 * section, dims the heart icon when showing new bonds, and sends heart taps to each callback whose
 * backing list is non-empty.
 */
package com.fenlaza.pmobile3.adapter

import android.view.View
import com.fenlaza.pmobile3.model.MarketBondsItemModel
import com.fenlaza.pmobile3.model.NewIssueAdsModel

class HeartBondsAdapter(
    val onClickHeart: OnClickHeartBond,
    val onClickNewBondHeart: OnClickNewBondHeart
) : BondsMarketTopAdapter() {
    override fun onBindViewHolder(holder: BondsMarketHolder, position: Int) {
        holder.itemBinding.apply {
            llDetail.visibility = View.GONE
            if (mIsNewBonds) {
                ivFavoriteMarket.alpha = 0.38f
            }
            // The bind-time position indexes both lists, so both callbacks fire when both lists
            // hold items.
            ivFavoriteMarket.setOnClickListener {
                if (mListBondsMarket.isNotEmpty()) {
                    onClickHeart(mListBondsMarket[position])
                }
                if (listNewBondsMarket.isNotEmpty()) {
                    onClickNewBondHeart(listNewBondsMarket[position])
                }
            }
        }
    }
}
typealias OnClickHeartBond = (MarketBondsItemModel) -> Unit
typealias OnClickNewBondHeart = (NewIssueAdsModel) -> Unit
