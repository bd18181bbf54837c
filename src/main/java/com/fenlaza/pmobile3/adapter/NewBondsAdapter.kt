/*
 * Shows new bond issues with `ListAdapter`, which diffs each submitted list on its own against the
 * previous one. Each row shows the issue name, a bonds product badge, the coupon rate and the
 * minimum investment. Taps go back through one callback: the favourite icon passes false and the
 * row itself passes true. The comparator uses equality for both item identity and contents.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemMarketNewBondsCounterBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.ui.common.SafeClickListener

/**
 * The boolean tells the caller which view was tapped: true for the row, false for the favourite
 * icon.
 */
class NewBondsAdapter(val callBack: (NewIssueAdsModel, isUpdateItem: Boolean) -> Unit) :
    ListAdapter<NewIssueAdsModel, NewBondsAdapter.NewBondsAdapterViewHolder>(COMPARATOR) {

    inner class NewBondsAdapterViewHolder(private val binding: ItemMarketNewBondsCounterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            itemData: NewIssueAdsModel,
            callBack: (NewIssueAdsModel, isUpdateItem: Boolean) -> Unit
        ) {
            binding.let {
                it.tvNameMarket.text = itemData.newIssueName
                // A null `productIcon` falls back to the bonds product text.
                it.tvProductCounter.text =
                    itemData.productIcon ?: ProductFlag.BONDS.nameID.product.toString()
                // The badge background is always the bonds icon, whatever `productIcon` holds.
                it.cardCounterProduct.setBackGroundProductIcon(ProductFlag.BONDS.nameID.icon.toString())
                it.tvCouponRate.text =
                    itemData.coupon.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.PRICE)
                it.tvInvestAmount.text =
                    "${it.root.context.resources.getString(R.string.unit, itemData.miniumInvestmentAmt.formatDecimal(0, 20))}"
                // The favourite icon is always drawn at 38% opacity, whatever the item's state.
                it.ivFavoriteMarket.alpha = 0.38f
                // The favourite tap goes through `SafeClickListener`, while the row tap below uses
                // a plain listener.
                it.ivFavoriteMarket.setOnClickListener(SafeClickListener {
                    callBack.invoke(itemData, false)
                })
                it.root.setOnClickListener {
                    callBack.invoke(itemData, true)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewBondsAdapterViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return NewBondsAdapterViewHolder(
            ItemMarketNewBondsCounterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NewBondsAdapterViewHolder, position: Int) {
        // Reads from the list most recently applied through `ListAdapter`.
        val item = getItem(position)
        holder.bind(item, callBack)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<NewIssueAdsModel>() {

            override fun areItemsTheSame(
                oldItem: NewIssueAdsModel,
                newItem: NewIssueAdsModel
            ): Boolean {
                // With equality as the identity test, an item whose compared fields change counts
                // as a different item. DiffUtil then removes and reinserts it rather than updating
                // it in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: NewIssueAdsModel,
                newItem: NewIssueAdsModel
            ): Boolean {
                // Only reached for items already judged the same, so with `==` in both checks this
                // yields true.
                return oldItem == newItem
            }
        }
    }
}
