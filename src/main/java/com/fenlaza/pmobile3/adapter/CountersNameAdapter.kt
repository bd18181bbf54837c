/*
 * Shows a watch list of CounterDetail rows followed by one add-counter button row in a
 * RecyclerView. setList feeds an AsyncListDiffer, and every bind reads rows from its currentList.
 * Three view flags (spark chart, switch mode, pre-market setting), the pct-change column choice
 * and the screen orientation decide column visibility, widths and text limits. Each setter stores
 * its flag and then calls notifyItemRangeChanged with a PayloadType, so only the matching part of
 * each row is rebound. CountersNameHolder is an inner class and reads these adapter fields
 * directly, so set a flag before notifying.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.PayloadType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemButtonAddCounterBinding
import com.fenlaza.pmobile3.databinding.ItemCounterNameWatchListBinding
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.ui.customview.LimitCharacterView
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class CountersNameAdapter(var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * COUNTER_TYPE and ADD_BUTTON_TYPE are the itemType values used by getItemViewType. The MAX_*
     * values are character limits for the name and symbol views, picked by the current chart,
     * switch-mode and orientation state.
     */
    companion object {
        const val COUNTER_TYPE = 0
        const val ADD_BUTTON_TYPE = 1
        const val PERCENT_WIDTH_PRODUCT_NAME = 0.3
        const val MAX_SWITCH_MODE_ON_SYMBOL_MAX_SIZE_TEXT = 7
        const val MAX_SWITCH_MODE_ON_SYMBOL = 11
        const val MAX_SWITCH_MODE_ON = 14
        const val MAX_SWITCH_MODE_OFF = 22
        const val MAX_ALL_OFF = 38
    }

    var mIsShowSparkChart: Boolean = false
    private var mOnClickItem: ((Int) -> Unit)? = null
    private var mOnAddCounterClick: ((intArray: IntArray?) -> Unit)? = null
    private var mIsShowSwitchMode: Boolean = false

    var mCurrentTypePctChangeColumn: PMPFieldsForSetting = PMPFieldsForSetting.PCT_CHANGE
    /**
     * Changing this redraws only the pre-market part of every visible row. It also changes which
     * rows isCFDorFXCounter reports in later binds.
     */
    var mIsShowPreMarketST = true
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount, PayloadType.SHOW_PRE_MARKET_SETTING)
        }

    /**
     * Rows are matched by counterID and counted as unchanged when CounterDetail equality holds.
     */
    private val mDiffer: AsyncListDiffer<CounterDetail> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<CounterDetail>() {
            override fun areItemsTheSame(oldItem: CounterDetail, newItem: CounterDetail) =
                oldItem.counterID == newItem.counterID

            override fun areContentsTheSame(oldItem: CounterDetail, newItem: CounterDetail) =
                oldItem == newItem
        })

    fun onItemCounterClick(callback: (Int) -> Unit) {
        mOnClickItem = callback
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than COUNTER_TYPE gets the add-counter button layout.
        return if (viewType == COUNTER_TYPE) {
            val itemViewBinding = ItemCounterNameWatchListBinding.inflate(
                inflater,
                parent, false
            )
            CountersNameHolder(itemViewBinding)
        } else {
            val binding = ItemButtonAddCounterBinding.inflate(inflater, parent, false)
            AddCountersButtonVH(binding)
        }
    }

    /**
     * Mutates the caller's list: unless isResetList is true, a CounterDetail with itemType
     * ADD_BUTTON_TYPE is appended as the last row.
     */
    fun setList(list: ArrayList<CounterDetail>, isResetList: Boolean = false) {
        if (!isResetList)
            list.add(CounterDetail(itemType = ADD_BUTTON_TYPE))
        // Submitting null first empties the list, so the next submit inserts every row as new
        // instead of diffing against the old rows.
        mDiffer.submitList(null)
        mDiffer.submitList(list)
    }

    /**
     * In landscape the last entry is not counted, which normally hides the trailing add button.
     * For example, 5 counters plus the button give 6 entries, so landscape reports 5. An empty
     * list gives 0, not -1.
     */
    override fun getItemCount(): Int {
        return if (context.isPortTraitScreen)
            mDiffer.currentList.size
        else mDiffer.currentList.lastIndex.coerceAtLeast(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against positions the differ no longer holds, for example while a new list is
        // being applied.
        if (position !in mDiffer.currentList.indices)
            return
        if (holder is CountersNameHolder) {
            holder.bindData(position)
            holder.bindPmPData(position)
            holder.showPreMarket(position)
            holder.itemViewBinding.apply {
                // The callback receives the position captured at this bind.
                root.setOnClickListener {
                    mOnClickItem?.invoke(position)
                }
                // Applies the counterDetailModel binding variable set in bindPmPData right away,
                // instead of on the next frame.
                executePendingBindings()
            }
        } else if (holder is AddCountersButtonVH) {
            holder.bindData(mOnAddCounterClick)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // After the smart cast, this call resolves to the CountersNameHolder overload below, not
        // back to this method.
        if (holder is CountersNameHolder) {
            onBindViewHolder(holder, position, payloads)
        } else if (holder is AddCountersButtonVH) {
            holder.bindData(mOnAddCounterClick)
        }
    }

    fun onBindViewHolder(
        holder: CountersNameHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload refreshes only its part of the row. Payload types not listed here are
        // ignored. With no payload, the super call falls through to the full two-argument bind.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    PayloadType.SWITCH_PCT_CHANGE_VS_CHANGE -> {
                        holder.bindPCTChangeBlock(position)
                        holder.updatePctChangeBlockPMP(position)
                    }

                    PayloadType.ROTATE_SCREEN -> {
                        holder.setVisibilityOfChart()
                        holder.setMaxCounterChar(position)
                        holder.setVisibilityOfPMPFields()
                    }

                    PayloadType.SHOW_OR_HIDE_SWITCH_MODE -> {
                        holder.setVisibilityOfChart()
                        holder.setVisibilityOfPMPFields()
                        holder.setMaxCounterChar(position)
                    }

                    PayloadType.SHOW_OR_HIDE_CHART -> {
                        holder.setVisibilityOfChart()
                        holder.setMaxCounterChar(position)
                    }
                    PayloadType.SHOW_PRE_MARKET_SETTING -> {
                        holder.showPreMarket(position)
                    }
                }
            }
        } else
            super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Positions outside the current list are treated as the add button.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in mDiffer.currentList.indices) {
            return mDiffer.currentList[position].itemType
        } else
            ADD_BUTTON_TYPE
    }

    fun rotateScreen() {
        notifyItemRangeChanged(0, itemCount, PayloadType.ROTATE_SCREEN)
    }

    fun switchPctChangAndNetChangeType(fIDPctChangeCol: PMPFieldsForSetting) {
        mCurrentTypePctChangeColumn = fIDPctChangeCol
        notifyItemRangeChanged(0, itemCount, PayloadType.SWITCH_PCT_CHANGE_VS_CHANGE)
    }

    fun showChart(isShowChart: Boolean) {
        mIsShowSparkChart = isShowChart
        notifyItemRangeChanged(0, itemCount, PayloadType.SHOW_OR_HIDE_CHART)
    }

    /**
     * Toggles the mode and notifies without a payload, so every row gets a full rebind.
     */
    fun showSwitchMode() {
        mIsShowSwitchMode = !mIsShowSwitchMode
        notifyItemRangeChanged(0, itemCount)
    }

    fun isShowSwitchMode() = mIsShowSwitchMode

    fun onAddCounterClick(function: (intArray: IntArray?) -> Unit) {
        mOnAddCounterClick = function
    }

    inner class CountersNameHolder(var itemViewBinding: ItemCounterNameWatchListBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * CFD_DMA, RED_FX and MINI_FX rows take their label from the ProductFlag icon. Any other
         * product shows its own productIcon. The card background keys on productIcon only for ETF
         * rows, and on product otherwise.
         */
        fun bindData(position: Int) {
            val itemData = mDiffer.currentList[position]
            itemViewBinding.apply {
                setMaxCounterChar(position)
                tvProductCounter.text =
                    when (itemData.product) {
                        ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
                        ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
                        ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
                        else -> itemData.productIcon
                    }
                cardCounterProduct.setBackGroundProductIcon(if (itemData.productIcon == ProductFlag.ETF.nameID.icon) itemData.productIcon.toString() else itemData.product.toString())
                imgDelay.visibility = if (itemData.isDelayIndicator()) View.VISIBLE else View.GONE
                fractionalShareIndicator.visibility =
                    if (itemData.isFractionalEnable()) View.VISIBLE else View.GONE
            }
        }

        /**
         * The chart is VISIBLE only in portrait with the chart on and switch mode off. It is GONE
         * in portrait with both off. Otherwise it is INVISIBLE, so it still takes space. Its width
         * is dp50 in portrait and dp150 in landscape, and the layout params are only touched when
         * the width actually differs.
         */
        fun setVisibilityOfChart(isShowChart: Boolean = mIsShowSparkChart) {
            itemViewBinding.lineHistoryChartCounterItem.apply {
                val isPortrait = context.isPortTraitScreen
                val widthChart = resources.getDimensionPixelOffset(
                    if (isPortrait) R.dimen.dp50 else R.dimen.dp150
                )
                visibility = when {
                    isShowChart && !this@CountersNameAdapter.isShowSwitchMode() && isPortrait
                    -> View.VISIBLE

                    !this@CountersNameAdapter.isShowSwitchMode() && isPortrait
                    -> View.GONE

                    else -> View.INVISIBLE
                }
                if (this.width != widthChart)
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        width = widthChart
                    }
            }
        }

        /**
         * Sets the name width to 30% of the screen width, for example 324 px on a 1080 px screen.
         * It then sets the name and symbol character limits and the symbol text for the row.
         */
        fun setMaxCounterChar(position: Int) {
            val currentItem = mDiffer.currentList[position]
            val isPortrait = context.isPortTraitScreen
            // Symbol limits shrink only in portrait with the chart or switch mode on.
            val changeMaxCounter =
                (mIsShowSparkChart || mIsShowSwitchMode) && isPortrait
            itemViewBinding.apply {
                tvProductName.setMaxCharacter(getMaxCounterNameCharacter(isPortrait))
                val linearLayout = tvProductName.layoutParams
                linearLayout.width =
                    (tvProductName.resources.displayMetrics.widthPixels * PERCENT_WIDTH_PRODUCT_NAME).toInt()
                tvProductName.layoutParams = linearLayout
                tvProductName.text = currentItem.displayNameInWL
                optimizeMaxSymbolCharAndSetMaxCharacter(
                    tvSymbolDisplay,
                    changeMaxCounter,
                    currentItem
                )

                // Bond rows show "currency couponRate maturity" in place of the symbol. An empty
                // maturity shows the perpetual label, an unparsable one shows nothing, and a
                // missing coupon rate or currency leaves an empty slot between the spaces.
                if (currentItem.product == ProductFlag.BONDS.nameID.product) {
                    val currency = currentItem.currency ?: ""
                    val couponRate = if (currentItem.couponRate.isNotNullOrEmpty()) {
                        currentItem.couponRate?.formatDecimalBO(
                            ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )
                    } else {
                        ""
                    }
                    val maturityDate =
                        if (currentItem.maturityDate.isNullOrEmpty()) {
                            root.resources.getString(R.string.perpLabel)
                        } else {
                            var formattedDate: String? = null
                            if (currentItem.maturityDate != null) {
                                val date: Date? = currentItem.maturityDate!!.parseBondDate()
                                if (date != null) {
                                    formattedDate = date.formatDateBondDetail()
                                }
                            }
                            formattedDate ?: ""
                        }
                    tvSymbolDisplay.text =
                        StringBuilder().append(currency).append(" ").append(couponRate)
                            .append(" ")
                            .append(maturityDate).toString()
                } else {
                    tvSymbolDisplay.setTextSymbolCounter(
                        product = currentItem.product,
                        counterID = currentItem.counterID,
                        symbol = currentItem.symbol,
                        symbolDisplay = currentItem.symbolDisplay,
                        exchangeDisplays = currentItem.exchangeDisplay
                    )
                }
            }
        }

        /**
         * Both price fields become INVISIBLE, keeping their space, when switch mode is on or the
         * screen is landscape. Otherwise they are VISIBLE.
         */
        fun setVisibilityOfPMPFields() {
            val isShowPMPFields = isShowSwitchMode() || context.isLandScapeScreen
            itemViewBinding.apply {
                pricePMPField.visibility = if (isShowPMPFields) View.INVISIBLE else View.VISIBLE
                pctChangePMPField.visibility =
                    if (isShowPMPFields) View.INVISIBLE else View.VISIBLE
            }
        }

        /**
         * Full bind of the price columns. CFD/FX and BO rows show bid and ask. Other rows show
         * trade price plus the selected pct-change column through bindPCTChangeBlock.
         */
        fun bindPmPData(position: Int) {
            itemViewBinding.apply {
                val counterDetailModel = mDiffer.currentList[position]
                // isBlinkPmp is cleared on every full bind.
                counterDetailModel.isBlinkPmp = false
                // BO products never show the spark chart, whatever mIsShowSparkChart says.
                setVisibilityOfChart(isShowChart = mIsShowSparkChart && !counterDetailModel.isBOProduct())
                setVisibilityOfPMPFields()
                this.counterDetailModel = counterDetailModel
                pricePMPField.initData(
                    if (counterDetailModel.isCFDorFXCounter(mIsShowPreMarketST) ||
                        counterDetailModel.isBOProduct()
                    ) 2 else 0,
                    if (counterDetailModel.isCFDorFXCounter(mIsShowPreMarketST) ||
                        counterDetailModel.isBOProduct()
                    ) PMPFieldsForSetting.BID_PRICE.columnsSettingModel
                    else PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                    counterDetailModel.product, counterDetailModel.market,
                    counterDetailModel
                )
                if (counterDetailModel.isCFDorFXCounter(mIsShowPreMarketST) ||
                    counterDetailModel.isBOProduct()
                ) {
                    pctChangePMPField.initData(
                        3,
                        PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                        counterDetailModel.product,
                        counterDetailModel.market,
                        counterDetailModel
                    )
                } else {
                    bindPCTChangeBlock(position)
                }
            }
        }

        /**
         * Does nothing for CFD/FX or BO rows, so switching the pct-change column never replaces
         * their ask-price field.
         */
        fun bindPCTChangeBlock(position: Int) {
            val counterDetailModel = mDiffer.currentList[position]
            if (!(counterDetailModel.isCFDorFXCounter(mIsShowPreMarketST) ||
                        counterDetailModel.isBOProduct())
            ) {
                itemViewBinding.apply {
                    pctChangePMPField.initData(
                        1,
                        mCurrentTypePctChangeColumn.columnsSettingModel,
                        counterDetailModel.product, counterDetailModel.market,
                        counterDetailModel
                    )
                }
            }
        }

        /**
         * Pushes the row's current PMP price map into the pct-change field after a column switch,
         * so values show without waiting for the next update.
         */
        fun updatePctChangeBlockPMP(position: Int) {
            val dataModel = mDiffer.currentList[position]
            val listPmpData = dataModel.hashMapPmpPricesDataBindDing.get()
            itemViewBinding.pctChangePMPField.updateDataWithPMP(listPmpData as HashMap<String, String>)
        }

        /**
         * Pre-market fields show when the setting is on and either the extended-hours or the
         * pre-market flag applies, with a null isPreMarket counted as false. CFD/FX and BO rows
         * always show them, even with the setting off.
         */
        fun showPreMarket(position: Int) {
            val counterDetailModel = mDiffer.currentList[position]
            itemViewBinding.apply {
                val isUSExtMarketEnable = counterDetailModel.isUSExtMarketEnable == true
                        && counterDetailModel.isExtPreOrMarket()
                val isUSPreMarketEnable = counterDetailModel.isUSPreMarketEnable == true
                        && counterDetailModel.isPreMarket ?: false
                val isShowPreMarket =
                    (mIsShowPreMarketST && (isUSExtMarketEnable || isUSPreMarketEnable))
                val isCFDOrBo =
                    counterDetailModel.isCFDorFXCounter(mIsShowPreMarketST)
                            || counterDetailModel.isBOProduct()
                pricePMPField.showPreMarket(isShowPreMarket || isCFDOrBo)
                pctChangePMPField.showPreMarket(isShowPreMarket || isCFDOrBo)
            }
        }

        /**
         * Symbol limit trace: chart and switch mode on in portrait gives 7. Chart only gives 11 in
         * portrait and 22 in landscape. Chart off gives 7 in portrait with switch mode and 22
         * otherwise. Fractional-share rows lose 2 more characters, for example 11 becomes 9.
         */
        private fun optimizeMaxSymbolCharAndSetMaxCharacter(
            view: LimitCharacterView, needChangeMaxCharacter: Boolean,
            itemData: CounterDetail
        ) {
            val maxOnSymbolChar =
                when {
                    mIsShowSparkChart && mIsShowSwitchMode -> selectMaxSymbolChar(
                        needChangeMaxCharacter
                    )
                    mIsShowSparkChart -> {
                        if (needChangeMaxCharacter) MAX_SWITCH_MODE_ON_SYMBOL else MAX_SWITCH_MODE_OFF
                    }
                    else -> selectMaxSymbolChar(needChangeMaxCharacter)
                }
            view.setMaxCharacter(if (itemData.isFractionalEnable()) maxOnSymbolChar - 2
            else maxOnSymbolChar)
        }

        private fun selectMaxSymbolChar(needChangeMaxCharacter: Boolean) =
            if (needChangeMaxCharacter) MAX_SWITCH_MODE_ON_SYMBOL_MAX_SIZE_TEXT else MAX_SWITCH_MODE_OFF

        /**
         * In landscape the name limit is 0. In portrait it is 14 in switch mode, 22 with the chart
         * only and 38 with both off.
         */
        private fun getMaxCounterNameCharacter(isPortrait: Boolean) = if (!isPortrait) 0 else {
            when {
                isShowSwitchMode() -> MAX_SWITCH_MODE_ON
                mIsShowSparkChart -> MAX_SWITCH_MODE_OFF
                !isShowSwitchMode() && !mIsShowSparkChart -> MAX_ALL_OFF
                else -> 0
            }
        }
    }

    /**
     * Int.hashCode is the value itself, so each item id equals its position.
     */
    override fun getItemId(position: Int) = position.hashCode().toLong()


    class AddCountersButtonVH(val binding: ItemButtonAddCounterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The adapter calls this with the default isShowNameCounter = true, which clears any touch
        // listener, shows the button and uses the main background. With false, the button is
        // invisible and the container reports touches on its own.
        fun bindData(
            onAddCounterClick: ((intArray: IntArray?) -> Unit)?,
            isShowNameCounter: Boolean = true
        ) {
            binding.apply {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        if (isShowNameCounter) R.color.colorMainBackground
                        else android.R.color.transparent
                    )
                )
                root.visibility = View.VISIBLE
                btnAddCounter.visibility = if (!isShowNameCounter) View.INVISIBLE else View.VISIBLE
                if (isShowNameCounter) {
                    containerAddCounter.setOnTouchListener(null)
                } else {
                    // ACTION_DOWN must be consumed, or the container does not receive the matching
                    // ACTION_UP.
                    containerAddCounter.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                // Report the touch position in window coordinates
                                val locationBtn =
                                    intArrayOf(0, 0)
                                binding.containerAddCounter.getLocationInWindow(locationBtn)
                                // Adds the touch offset to the container's window position. For
                                // example, a container at (100, 400) touched at (20, 30) reports
                                // [120, 430].
                                locationBtn[0] += event.x.toInt()
                                locationBtn[1] += event.y.toInt()
                                onAddCounterClick?.invoke(locationBtn)
                                return@setOnTouchListener true
                            }
                            MotionEvent.ACTION_DOWN -> return@setOnTouchListener true
                        }
                        false
                    }
                }

                // A tap on the visible button reports null instead of a location.
                btnAddCounter.setOnClickListener {
                    onAddCounterClick?.invoke(null)
                }
            }
        }
    }
}
