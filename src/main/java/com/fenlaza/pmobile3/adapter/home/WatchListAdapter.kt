/*
 * Shows a list of watch-list counters as RecyclerView rows, one row per item, with an icon, a code
 * line, a delay marker and two price columns. setList stores the pre-market and chart flags and
 * then hands the list to an AsyncListDiffer. onBindViewHolder reads the differ's current list and
 * calls bindData, which fills the row binding through the private helpers. Those helpers read the
 * shared flags while binding, so the flags must be set before the list is submitted. Each row's
 * background and divider are chosen from its position: first, last or middle.
 */
package com.fenlaza.pmobile3.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemCounterWatchListBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate

class WatchListAdapter : RecyclerView.Adapter<WatchListAdapter.WatchListViewHolder>() {
    /**
     * Written only by setList. Read by initDataMarket, which passes it to isCFDorFXCounter, and by
     * showLayoutMarketOfType.
     */
    private var isPreMarketSetting = false
    /**
     * Column model for the second value and its labels on the trade-price path. No code in this
     * class reassigns it.
     */
    private var mCurrentTypePctChangeColumn = PMPFieldsForSetting.PCT_CHANGE
    /**
     * Public and also overwritten by setList. bindData shows lineChartCounter when this is true
     * and removes it from layout (GONE) when false.
     */
    var isShowChart = false
    /**
     * Items count as the same row when their counterID matches. Their contents count as equal when
     * CounterDetail's equals returns true, and only a content change triggers a rebind.
     */
    private val mDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<CounterDetail>() {
        override fun areItemsTheSame(oldItem: CounterDetail, newItem: CounterDetail): Boolean =
            oldItem.counterID == newItem.counterID

        override fun areContentsTheSame(oldItem: CounterDetail, newItem: CounterDetail): Boolean =
            oldItem == newItem
    })
    /**
     * Receives the clicked item and the adapter position at the moment of the click, not the
     * position the row was bound at.
     */
    var itemClick: ((CounterDetail, Int) -> Unit)? = null

    /**
     * Declared inner so the holder can read the adapter's differ, flags and helpers.
     */
    inner class WatchListViewHolder(var itemViewBinding: ItemCounterWatchListBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bindData(itemData: CounterDetail, position: Int) {
            // Guards setBackgroundResourceItem, whose position checks compare against the list
            // size.
            if (mDiffer.currentList.size > 0) {
                setBackgroundResourceItem(itemViewBinding, position)
            }
            itemViewBinding.run {
                counterDetailModel = itemData
                lineChartCounter.visibility = if (isShowChart) View.VISIBLE else View.GONE
                rootLayout.setOnSafeclickListener {
                    // bindingAdapterPosition is read when the click happens. It can be
                    // RecyclerView.NO_POSITION if the row is no longer bound to the adapter.
                    itemClick?.invoke(itemData, bindingAdapterPosition)
                }
                tvCounterName.text = itemData.displayNameInWL
                tvCounterIcon.text = initCounterIcon(itemData)
                val productIcon = initCartCounterIcon(itemData)
                cardCounterIcon.setBackGroundProductIcon(productIcon)
                // The helper calls below set or reset every view they touch on each bind, so a
                // recycled row never keeps another counter's state.
                initCounterCode(itemData, this)
                initDelayIndicator(itemData, this)
                initDataMarket(itemData, this)
                // Registers a new layout listener on every bind. The listener runs once after
                // layout.
                setMinimumWidthLabel(this)
                fractionShareIndicator.isVisible = itemData.isFractionalEnable()
            }
        }
    }

    fun setList(
        list: ArrayList<CounterDetail>,
        isPreMarket: Boolean,
        isShowChart: Boolean
    ) {
        mDiffer.run {
            this@WatchListAdapter.isPreMarketSetting = isPreMarket
            this@WatchListAdapter.isShowChart = isShowChart
            // Submitting null clears the differ synchronously. The next list is then applied to an
            // empty list without diffing, so every row is inserted and rebound with the new flags,
            // even rows whose items are equal.
            submitList(null)
            submitList(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchListViewHolder {
        val binding = ItemCounterWatchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatchListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WatchListViewHolder, position: Int) {
        // Returns without binding when the position falls outside the differ's current list.
        if (position < 0 || position >= mDiffer.currentList.size) {
            return 
        }
        val itemData = mDiffer.currentList[position]
        holder.run {
            bindData(itemData, position)
        }
    }

    override fun getItemCount(): Int = mDiffer.currentList.size

    private fun initDataMarket(itemData: CounterDetail, itemViewBinding: ItemCounterWatchListBinding) {
        // CFD/FX counters (judged against the pre-market setting) and BO products show bid and ask
        // values with both plain labels. All other counters show trade price and the second
        // column. They fill both the US and the non-US label sets, and showLayoutMarketOfType then
        // decides which set is visible.
        if (itemData.isCFDorFXCounter(isPreMarketSetting) || itemData.isBOProduct()) {
            itemViewBinding.tvFirstLabel.initData(PMPFieldsForSetting.BID_PRICE.columnsSettingModel, itemData, 2)
            itemViewBinding.pmpFirstData.initData(PMPFieldsForSetting.BID_PRICE.columnsSettingModel, itemData)
            itemViewBinding.pmpSecondData.initData(PMPFieldsForSetting.ASK_PRICE.columnsSettingModel, itemData)
            itemViewBinding.tvSecondLabel.initData(PMPFieldsForSetting.ASK_PRICE.columnsSettingModel, itemData, 3)
            // The US label layout is hidden explicitly because a recycled row may have left it
            // visible.
            itemViewBinding.layoutLabelUS.isVisible = false
            itemViewBinding.layoutValue.isVisible = true
            itemViewBinding.tvFirstLabel.isVisible = true
            itemViewBinding.tvSecondLabel.isVisible = true
        } else {
            itemViewBinding.pmpFirstData.initData(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel, itemData)
            itemViewBinding.pmpSecondData.initData(mCurrentTypePctChangeColumn.columnsSettingModel, itemData)

            // Set up for label in mode US enable
            itemViewBinding.tvFirstLabelUS.initData(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel, itemData, 0)
            itemViewBinding.tvSecondLabelUS.initData(mCurrentTypePctChangeColumn.columnsSettingModel, itemData, 1, true)

            // SET UP FOR LABEL IN MODE US DISABLE
            itemViewBinding.tvFirstLabel.initData(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel, itemData, 0)
            itemViewBinding.tvSecondLabel.initData(mCurrentTypePctChangeColumn.columnsSettingModel, itemData, 1, true)
            // Must run after the labels are filled, because it only toggles visibility and
            // pre-market state.
            showLayoutMarketOfType(itemData, itemViewBinding)
        }
    }

    private fun setMinimumWidthLabel(itemViewBinding: ItemCounterWatchListBinding) {
        itemViewBinding.clPrice.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Takes the wider of the two measured labels. For example, widths 40 and 56 give
                // both labels a minimum width of 56, so the columns line up.
                var maxWidth = itemViewBinding.tvFirstLabel.measuredWidth
                if (maxWidth < itemViewBinding.tvSecondLabel.measuredWidth) {
                    maxWidth = itemViewBinding.tvSecondLabel.measuredWidth
                }
                itemViewBinding.tvFirstLabel.minimumWidth = maxWidth
                itemViewBinding.tvSecondLabel.minimumWidth = maxWidth
                itemViewBinding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     *set show view on data market
     **/
    private fun showLayoutMarketOfType(itemData: CounterDetail, itemViewBinding: ItemCounterWatchListBinding) {
        val isUSExtMarketEnable = itemData.isUSExtMarketEnable
        val isUSPreMarketEnable = itemData.isUSPreMarketEnable
        // A null isPreMarket counts as false.
        val isPreMarket = itemData.isPreMarket ?: false
        // The extended-session layout needs both the adapter setting and the item's
        // isExtPreOrMarket to be true.
        val isExtPreAndPostMarket = isPreMarketSetting && itemData.isExtPreOrMarket()
        // When US extended market is enabled, the plain labels are hidden and either the US label
        // layout or the value layout is shown.
        if (isUSExtMarketEnable) {
            itemViewBinding.run {
                tvFirstLabel.isVisible = false
                tvSecondLabel.isVisible = false
                showViewViewOfTypes(isExtPreAndPostMarket, itemViewBinding)
            }
        } else {
            // All three must be true. For example, with the setting on but isPreMarket null, the
            // labels are told pre-market is off.
            val isSetPreMarket = isUSPreMarketEnable && isPreMarketSetting && isPreMarket
            itemViewBinding.run {
                layoutLabelUS.isVisible = false
                layoutValue.isVisible = true
                tvFirstLabel.showPreMarket(isSetPreMarket)
                tvSecondLabel.showPreMarket(isSetPreMarket)
            }
        }
    }

    private fun showViewViewOfTypes(isExtPreAndPostMarket: Boolean, itemViewBinding: ItemCounterWatchListBinding) {
        // Exactly one of the two layouts ends up visible, whichever way the flag goes.
        if (isExtPreAndPostMarket) {
            itemViewBinding.layoutLabelUS.isVisible = true
            itemViewBinding.layoutValue.isVisible = false
        } else if (!isExtPreAndPostMarket) {
            itemViewBinding.layoutLabelUS.isVisible = false
            itemViewBinding.layoutValue.isVisible = true
        }
    }

    private fun initDelayIndicator(itemData: CounterDetail, itemViewBinding: ItemCounterWatchListBinding) {
        // Sets a right-hand compound drawable for delayed counters. The else branch clears the
        // drawables so a recycled row does not keep the icon.
        if (itemData.isDelayIndicator()) {
            itemViewBinding.tvCounterCode.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_delay_indicator_more_gray,
                0
            )
        } else {
            itemViewBinding.tvCounterCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun initCounterCode(itemData: CounterDetail, itemViewBinding: ItemCounterWatchListBinding) {
        // Bonds get a currency, coupon and maturity line. Every other product goes through
        // setTextSymbolCounter.
        if (itemData.product == ProductFlag.BONDS.nameID.product) {
            setDataCounterCodeBond(itemViewBinding, itemData)
        } else {
            itemViewBinding.tvCounterCode.setTextSymbolCounter(
                itemData.product,
                itemData.counterID,
                itemData.symbol,
                itemData.symbolDisplay,
                itemData.exchangeDisplay
            )
        }
    }

    private fun setDataCounterCodeBond(
        itemViewBinding: ItemCounterWatchListBinding,
        itemData: CounterDetail
    ) {
        val currency = itemData.currency ?: ""
        val couponRate = getCouponRate(itemData)
        // A null or empty maturityDate shows the perpetual label. A date that fails to parse gives
        // an empty string. A null currency or coupon leaves a leading blank before the separating
        // spaces.
        itemViewBinding.tvCounterCode.text = currency + " " + couponRate + " " +
                (itemData.maturityDate?.takeIf { it.isNotEmpty() }?.
                let { it.parseBondDate()?.formatDateBondDetail() ?: "" } ?: itemViewBinding.root.resources.getString(R.string.perpLabel))
    }


    private fun getCouponRate(itemData: CounterDetail): String {
        // Returns an empty string when the coupon rate is null or empty, or when formatting yields
        // null.
        return if (itemData.couponRate.isNotNullOrEmpty())
            itemData.couponRate.formatDecimalBO(
                moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                fieldDecimal = FieldDecimal.PRICE
            ).orEmpty() else ""
    }

    private fun initCartCounterIcon(itemData: CounterDetail) =
        if (itemData.productIcon == ProductFlag.ETF.nameID.icon) itemData.productIcon.toString() else itemData.product.toString()

    private fun initCounterIcon(itemData: CounterDetail): String? {
        // The three listed products map to fixed icons. Any other product uses the item's
        // productIcon, which may be null.
        return when (itemData.product) {
            ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
            ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
            ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
            else -> itemData.productIcon
        }
    }

    private fun setBackgroundResourceItem(
        itemViewBinding: ItemCounterWatchListBinding,
        position: Int
    ) {
        // A one-item list matches position 0 first, so it gets the top background.
        when (position) {
            0 -> {
                itemViewBinding.viewIndicator.isVisible = true
                itemViewBinding.rootLayout.setBackgroundResource(R.drawable.bg_top_item_watch_list)
            }
            mDiffer.currentList.size - 1 -> {
                // On the last row the indicator is hidden only when the list has exactly five
                // items.
                itemViewBinding.viewIndicator.isVisible = mDiffer.currentList.size != 5
                itemViewBinding.rootLayout.setBackgroundResource(R.drawable.bg_bottom_item_watch_list)
            }
            else -> {
                itemViewBinding.viewIndicator.isVisible = true
                // Middle rows replace any top or bottom drawable left by recycling with a flat
                // surface colour.
                itemViewBinding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(itemViewBinding.root.context, R.color.colorSurface1)
                )
            }
        }
    }
}
