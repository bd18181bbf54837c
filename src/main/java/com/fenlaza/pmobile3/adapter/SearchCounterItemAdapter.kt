/*
 * Shows counter search results as rows with a name, a product badge, an exchange-qualified symbol
 * and a heart toggle for watchlist membership. setList marks each item's isSelected against the
 * stored watchlist before display, and updateFavoriteCounters re-marks it against a given list;
 * both change the CounterDetail objects the caller passed in. Row taps and heart taps flip
 * isSelected in place and report the item to mOnItemClick and then mCallback, with true meaning
 * the heart was tapped. Rows are read from mListCompanyItem, not from the list that ListAdapter
 * itself holds.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemSearchCounterBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getExchangeDisplay
import com.fenlaza.pmobile3.extensions.getSymbolCFDIndex
import com.fenlaza.pmobile3.extensions.isCdfIndex
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate

/**
 * isAddCounter and isAddCounterHome only decide whether tapping a row also toggles its selection.
 */
class SearchCounterItemAdapter(private var isAddCounter: Boolean, private var isAddCounterHome: Boolean) : ListAdapter<CounterDetail, SearchCounterItemAdapter.CompanyItemViewHolder>(COMPARATOR) {

    inner class CompanyItemViewHolder(var itemBinding: ItemSearchCounterBinding) : RecyclerView.ViewHolder(itemBinding.root)

    private var mListCompanyItem: List<CounterDetail> = emptyList()
    private var mCallback: ((Boolean, CounterDetail) -> Unit)? = null

    /**
     * When false, the heart is hidden on bind whatever mIsHide says, and no heart click listener
     * is attached.
     */
    var mIsFavorite = true
    /**
     * Invoked before mCallback on every row or heart tap; the Boolean is true only for heart taps.
     */
    var mOnItemClick: ((isClickHeart: Boolean, CounterDetail) -> Unit?)? = null
    var mIsHide = false
    companion object {
        /**
         * Rows count as the same counter when counterID matches and as unchanged when nameDisplay
         * matches, so ListAdapter diffing treats a change in any other field alone as no change.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<CounterDetail>() {
            override fun areItemsTheSame(
                oldItem: CounterDetail,
                newItem: CounterDetail
            ): Boolean {
                return oldItem.counterID == newItem.counterID
            }

            override fun areContentsTheSame(
                oldItem: CounterDetail,
                newItem: CounterDetail
            ): Boolean {
                return oldItem.nameDisplay == newItem.nameDisplay
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyItemViewHolder {
        val itemBinding =
            ItemSearchCounterBinding.inflate(LayoutInflater.from(parent.context as Activity), parent, false)
        return CompanyItemViewHolder(itemBinding)
    }

    /**
     * Membership is checked by counterID against the group-all watchlist when isUseGroupWLAll is
     * true, and otherwise against the current watchlist; the flag is written onto the passed items
     * themselves.
     */
    fun setList(list: List<CounterDetail>, isUseGroupWLAll: Boolean = false) {
        list.forEach { item ->
            if (isUseGroupWLAll) item.isSelected = PrefData.getCountersGroupWLAll().find { it.counterID == item.counterID } != null
            else item.isSelected = PrefData.getCountersOfWatchList().find { it.counterID == item.counterID } != null
        }
        mListCompanyItem = list
        notifyDataSetChanged()
    }

    /**
     * Uses List equality, so it compares element by element with each CounterDetail's equals
     * rather than by reference.
     */
    fun isChangeData(list: List<CounterDetail>): Boolean {
        return list != mListCompanyItem
    }


    fun getList() = mListCompanyItem

    /**
     * Items missing from list are cleared, so passing an empty list unselects every row.
     */
    fun updateFavoriteCounters(list: List<CounterDetail>) {
        mListCompanyItem.forEach { item ->
            val isSelected = list.find { it.counterID == item.counterID } != null
            item.isSelected = isSelected
            notifyDataSetChanged()
        }
    }

    fun setHideIconFavorite(isHide: Boolean) {
        this.mIsHide = isHide
        notifyDataSetChanged()
    }

    fun setCallback(callback: (isClickHeart: Boolean, CounterDetail) -> Unit) {
        mCallback = callback
    }

    override fun getItemCount(): Int {
        return mListCompanyItem.size
    }

    override fun onBindViewHolder(holder: CompanyItemViewHolder, position: Int) {
        val itemData = mListCompanyItem[position]

        val itemBinding = holder.itemBinding
        itemBinding.ivFavoriteCompany.visibility = if (mIsHide) View.GONE else View.VISIBLE
        // The icon is redrawn from isSelected on every bind, so a recycled row never keeps another
        // counter's heart state.
        setDrawableFavorite(itemBinding.ivFavoriteCompany, itemData)
        if (mIsFavorite) {
            onClickFavoriteCompany(itemBinding, itemData)
        } else {
            itemBinding.ivFavoriteCompany.visibility = View.GONE
        }

        // FUTURE_FX, RED_FX and MINI_FX rows show name; every other product shows nameDisplay.
        itemBinding.tvNameCompany.text = if (itemData.product == ProductFlag.FUTURE_FX.nameID.product || itemData.product == ProductFlag.RED_FX.nameID.product || itemData.product == ProductFlag.MINI_FX.nameID.product) {
            itemData.name
        } else {
            itemData.nameDisplay
        }
        // CFD_DMA, RED_FX and MINI_FX take their icon text from ProductFlag; every other product
        // shows its own productIcon.
        itemBinding.tvProductIcon.text = when (itemData.product) {
            ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
            ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
            ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
            else -> {
                itemData.productIcon
            }
        }
        // The badge background is chosen by productIcon for ETF rows and by product for all the
        // rest.
        setBackGroundProductIcon(itemBinding.cardCounterProduct, if (itemData.productIcon == ProductFlag.ETF.nameID.icon) itemData.productIcon.toString() else itemData.product.toString())
        itemBinding.ivFractionalShareIndicator.visibility = if (itemData.isFractionalEnable()) View.VISIBLE else View.GONE

        itemBinding.tvSymbolDisplay.text = handleSymbolDisplay(itemBinding, itemData)
        itemBinding.root.setOnClickListener {
            onClickRoot(itemData)
        }
    }

    private fun onClickRoot(itemData: CounterDetail) {

        // Outside the add-counter modes the tap only reports the item, and in neither case is the
        // heart icon redrawn here.
        if (isAddCounter || isAddCounterHome) {
            itemData.isSelected = !itemData.isSelected
        }

        mOnItemClick?.invoke(false, itemData)
        mCallback?.invoke(false, itemData)
    }

    private fun onClickFavoriteCompany(binding: ItemSearchCounterBinding, itemData: CounterDetail) {
        binding.ivFavoriteCompany.setOnClickListener {
            // On the first bond interaction the icon is left as is; only the selection flag flips
            if (itemData.product == ProductFlag.BONDS.nameID.product && PrefUtil.getInstance(binding.root.context).getValue("KEY_BOND_FIRST_INTERACTIVE", true)) {
                if (itemData.product == ProductFlag.BONDS.nameID.product && PrefUtil.getInstance(binding.root.context).getValue("KEY_BOND_FIRST_INTERACTIVE", true)) {
                    itemData.isSelected = !itemData.isSelected
                }
            } else {
                itemData.isSelected = !itemData.isSelected
                setDrawableFavorite(binding.ivFavoriteCompany, itemData)
            }
            // Both callbacks fire with true in both branches, including the first bond interaction
            // where the icon stays unchanged.
            mOnItemClick?.invoke(true, itemData)
            mCallback?.invoke(true, itemData)
        }
    }

    /**
     * Bond rows read as currency, coupon rate and maturity date, and use the perpLabel string when
     * maturityDate is null or empty; FUNDS, RED_FX and MINI_FX rows show the bare symbol.
     */
    private fun handleSymbolDisplay(binding: ItemSearchCounterBinding, itemData: CounterDetail): CharSequence? {
        return when (itemData.product) {
            ProductFlag.FUNDS.nameID.product, ProductFlag.RED_FX.nameID.product, ProductFlag.MINI_FX.nameID.product -> {
                itemData.symbol
            }
            ProductFlag.BONDS.nameID.product -> {
                "${itemData.currency} ${itemData.couponRate.formatDecimalBO(ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE)} ${if (itemData.maturityDate.isNullOrEmpty()) binding.root.resources.getString(R.string.perpLabel) else itemData.maturityDate!!.parseBondDate()?.run { this.formatDateBondDetail() }}"
            }
            else -> {
                // An empty or null exchangeDisplay falls back to one derived from counterID; CFD
                // index counters take their symbol from getSymbolCFDIndex, and the two parts join
                // as exchange:symbol.
                val schemaName = itemData.exchangeDisplay.takeUnless { it.isNullOrEmpty() } ?: itemData.counterID?.getExchangeDisplay()
                val symbol = itemData.counterID?.run { if (isCdfIndex()) getSymbolCFDIndex(this) else itemData.symbolDisplay } ?: itemData.symbolDisplay
                "$schemaName:$symbol"
            }
        }

    }

    private fun setDrawableFavorite(imageView: ImageView, itemData: CounterDetail) {
        imageView.setImageResource(if (itemData.isSelected) R.drawable.ic_heart_full_svg else R.drawable.ic_outline_heart)
    }

}
