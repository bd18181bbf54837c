/*
 * Shows bond rows in a RecyclerView in one of two modes, market bonds or newly issued bonds, with
 * the mIsNewBonds flag choosing the mode. setList or setListNewBond stores a list, caps how many
 * rows are shown, sets the flag and redraws every row. getItemCount and onBindViewHolder then read
 * the flag to pick the list, and initItemView fills the row from whichever model is active. Taps
 * go to the callback registered through setCallbackUnitTrust. In portrait the coupon, maturity and
 * favourite views are shown; otherwise they are hidden.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemMarketBondsCounterBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.model.MarketBondsItemModel
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.ui.common.SafeClickListener
import com.fenlaza.pmobile3.utils.convertToDate

open class BondsMarketTopAdapter : RecyclerView.Adapter<BondsMarketTopAdapter.BondsMarketHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BondsMarketHolder {
        val binding = ItemMarketBondsCounterBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return BondsMarketHolder(binding)
    }

    override fun onBindViewHolder(holder: BondsMarketHolder, position: Int) {
        // In new-bond mode the index is not checked against mListBondsMarket; it relies on
        // getItemCount never going past the new-bond list size.
        if ((position in 0 until mListBondsMarket.size) || mIsNewBonds) {
            // Both models start as defaults so that the callback always gets two non-null
            // arguments. The model for the inactive mode stays a blank default.
            var marketItemPos = MarketBondsItemModel()
            var newBondItemPos = NewIssueAdsModel()
            if (!mIsNewBonds) {
                marketItemPos = mListBondsMarket[position]
            }
            if (mIsNewBonds) {
                newBondItemPos = listNewBondsMarket[position]
            }

            val itemBinding = holder.itemBinding
            // takeIf passes null for the inactive model, so initItemView takes exactly one of its
            // two branches.
            initItemView(itemBinding, marketItemPos.takeIf { !mIsNewBonds }, newBondItemPos.takeIf { mIsNewBonds })
            itemBinding.ivFavoriteMarket.alpha = if (mIsNewBonds) 0.38f else 1f
            // The Boolean tells the callback which view was tapped: false means the favourite icon
            // and true means the whole row. In new-bond mode the icon is dimmed, but tapping it
            // still calls the callback.
            itemBinding.ivFavoriteMarket.setOnClickListener(SafeClickListener {
                onClickMarket?.invoke(marketItemPos, false, newBondItemPos)
            })
            itemBinding.root.setOnClickListener {
                onClickMarket?.invoke(marketItemPos, true, newBondItemPos)
            }
        }
    }

    /**
     * Stays null until setCallbackUnitTrust is called, so taps before then do nothing.
     */
    private var onClickMarket: ((MarketBondsItemModel, Boolean, NewIssueAdsModel) -> Unit)? =
        null

    fun setCallbackUnitTrust(
        callBack: (MarketBondsItemModel, Boolean, NewIssueAdsModel) -> Unit,
    ) {
        onClickMarket = callBack
    }

    override fun getItemCount(): Int {
        // Returns the capped count for the active mode, not the raw list size.
        return if (mIsNewBonds) {
            mMaxCountNewBond
        } else {
            mMaxCount
        }
    }

    /**
     * Assigning this directly does not update mMaxCount, so the row count only changes through
     * setList.
     */
    var mListBondsMarket: List<MarketBondsItemModel> = emptyList()

    var listNewBondsMarket: List<NewIssueAdsModel> = emptyList()

    /**
     * Starts at 0 because the list is empty when the adapter is created.
     */
    private var mMaxCount = mListBondsMarket.size

    private var mMaxCountNewBond = listNewBondsMarket.size

    var mIsNewBonds = false

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<MarketBondsItemModel>, maxCount: Int = list.size) {
        mListBondsMarket = list
        // Caps the visible rows at the list size. For example, a 10-item list with maxCount 5
        // shows 5 rows, and with maxCount 20 it shows 10.
        mMaxCount = if (maxCount > list.size) list.size else maxCount
        mIsNewBonds = false
        // Switching lists or modes can change every row, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListNewBond(list: List<NewIssueAdsModel>, maxCount: Int = list.size) {
        listNewBondsMarket = list
        mMaxCountNewBond = if (maxCount > list.size) list.size else maxCount
        mIsNewBonds = true
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun initItemView(
        itemMarketBondsCounterBinding: ItemMarketBondsCounterBinding,
        itemData: MarketBondsItemModel?,
        itemDataNewBond: NewIssueAdsModel?,
    ) {
        val isPortTraitScreen =
            itemMarketBondsCounterBinding.root.context.isPortTraitScreen
        // These three views depend only on orientation, so each bind sets them again for the
        // current screen.
        itemMarketBondsCounterBinding.tvCouponRate.isVisible = isPortTraitScreen
        itemMarketBondsCounterBinding.tvMaturityDate.isVisible = isPortTraitScreen
        itemMarketBondsCounterBinding.ivFavoriteMarket.isVisible = isPortTraitScreen
        if (itemData != null) {
            with(itemData) {
                itemMarketBondsCounterBinding.tvNameMarket.text = issuer
                itemMarketBondsCounterBinding.tvProductCounter.text =
                    productIcon ?: ProductFlag.BONDS.nameID.product.toString()
                itemMarketBondsCounterBinding.cardCounterProduct.setBackGroundProductIcon(
                    ProductFlag.BONDS.nameID.icon.toString()
                )
                // Holders are recycled between modes, so the symbol is made visible again here
                // after a new-bond bind has hidden it.
                itemMarketBondsCounterBinding.tvSymbol.isVisible = true
                itemMarketBondsCounterBinding.tvSymbol.text = currency

                itemMarketBondsCounterBinding.tvCouponRate.text = setValue2ndColumn(itemData)
                // Reformats the date from "yyyy-MM-dd'T'HH:mm:ss" to "MMM dd yyyy". A null or
                // empty date shows the perpetual label.
                itemMarketBondsCounterBinding.tvMaturityDate.text =
                    if (maturityDate.isNotNullOrEmpty()) {
                        maturityDate?.convertToDate(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "MMM dd yyyy",
                        )
                    } else {
                        itemMarketBondsCounterBinding.root.resources.getString(R.string.perpLabelFull)
                    }
            }
        } else if (itemDataNewBond != null) {
            with(itemDataNewBond) {
                itemMarketBondsCounterBinding.tvNameMarket.text = newIssueName
                itemMarketBondsCounterBinding.tvProductCounter.text =
                    productIcon ?: ProductFlag.BONDS.nameID.product.toString()
                itemMarketBondsCounterBinding.cardCounterProduct.setBackGroundProductIcon(
                    ProductFlag.BONDS.nameID.icon.toString()
                )
                // New issues have no currency symbol, so the view is hidden and takes up no space.
                itemMarketBondsCounterBinding.tvSymbol.isGone = true
                itemMarketBondsCounterBinding.tvCouponRate.text =
                    coupon.formatDecimalBO(ModuleDecimal.TOP_MOVER, fieldDecimal = FieldDecimal.PRICE)
                // In this mode the maturity column shows the minimum investment amount instead,
                // formatted by formatDecimal(0, 20) and placed inside the unit string.
                itemMarketBondsCounterBinding.tvMaturityDate.text =
                    miniumInvestmentAmt.formatDecimal(0, 20)
                        .let { itemMarketBondsCounterBinding.root.context.getString(R.string.unit, it) }
            }
        }
    }

    private fun setValue2ndColumn(data: MarketBondsItemModel): String {
        return with(data) {
            if (priceGuidance.isNotNullOrEmpty()) {
                priceGuidance.formatDecimalBO(
                    ModuleDecimal.TOP_MOVER,
                    fieldDecimal = FieldDecimal.PRICE
                )
            }
            // The returned text comes only from couponRate: it is the formatted rate with "%"
            // appended, or "-" when couponRate is null or empty.
            if (couponRate.isNotNullOrEmpty())
                couponRate.formatDecimalBO(
                    ModuleDecimal.TOP_MOVER,
                    fieldDecimal = FieldDecimal.CHANGE_PERCENT
                ) + "%"
            else "-"
        }
    }

    /**
     * Holds the row binding so that onBindViewHolder can reach the row's views directly.
     */
    inner class BondsMarketHolder(var itemBinding: ItemMarketBondsCounterBinding) :
        RecyclerView.ViewHolder(itemBinding.root)


}
