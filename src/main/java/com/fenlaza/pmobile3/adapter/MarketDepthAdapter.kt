/*
 * Shows market depth rows in a RecyclerView: each row's buy and sell prices, its volumes shown in
 * thousands, optional order counts, and progress bars that scale each volume against the largest
 * volume in the list. A full list arrives through setList, and streamed updates arrive through
 * updateDataWithPMP, updateMarketDeptWithPMP and updateDataWithPMPFuture. These either write
 * fields into the shared row models at once or pass them as item payloads. The payload overload of
 * onBindViewHolder merges those payloads, or payloads cached per position when none arrive, into
 * the rows. It then recomputes the maxima and falls through to the full bind that renders text and
 * bars.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.MarketDepthField
import com.fenlaza.pmobile3.constant.MarketDepthFutureType
import com.fenlaza.pmobile3.constant.MarketDepthType
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemCounterMarketDepthBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.dpToPx
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatStringRemoLast0
import com.fenlaza.pmobile3.model.responseapimodel.MarketDepth

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * onDataChangedAPI receives each list passed to setList. onDataChangedPMP receives the raw field
 * map after some streamed updates; the update methods show when.
 */
class MarketDepthAdapter(
    private val onDataChangedAPI: ((ArrayList<MarketDepth>) -> Unit)? = null,
    private val onDataChangedPMP: ((LinkedHashMap<String, String>) -> Unit)? = null
) : RecyclerView.Adapter<MarketDepthAdapter.MarketDepthViewHolder>() {
    /**
     * VALUE_THOUSAND is both the progress bar maximum and the divisor that shows volumes in
     * thousands. MAX_VALUE_PERCENT scales the volume/max ratio into that 0..1000 range and is the
     * fallback maximum for an empty list. THREE_ITEM is the row count that updateMarketDeptWithPMP
     * pads to.
     */
    companion object {
        private const val THREE_ITEM = 3
        private const val VALUE_THOUSAND = 1000
        private const val MAX_VALUE_PERCENT = 1000f
        private const val PADDING_HORIZONTAL = 16
    }

    /**
     * True only for the stock product in market US, SG, MY or HK. Those rows get grouped
     * three-decimal formatting for both prices and volumes.
     */
    private fun shouldFormat3Decimal(): Boolean {
        return mProduct == ProductFlag.STOCK.nameID.product && (
            mMarket == "US" ||
                mMarket == "SG" ||
                mMarket == "MY" ||
                mMarket == "HK"
      )
    }

    /**
     * When true, volumes always use the two-decimal thousands form, bypassing the market-based
     * three-decimal choice.
     */
    private var isUnitShare = false
    fun setUnitShare(isUnitShare: Boolean) {
        this.isUnitShare = isUnitShare
    }

    /**
     * Controls both the visibility of the order columns and whether order fields in streamed maps
     * are copied into rows.
     */
    private var mIsShowOrdsColumnWithMarket = false
    private var mMarket: String? = null
    private var mProduct: String? = null
    /**
     * Largest buy and sell volumes, used as the bar denominators. They start at 1000, and streamed
     * updates can only raise them until findMaxBuyAndSellValue recomputes them from the list.
     */
    private var mMaxBuyVolValue: BigDecimal = MAX_VALUE_PERCENT.toString().toBigDecimal()
    private var mMaxSellValue: BigDecimal = MAX_VALUE_PERCENT.toString().toBigDecimal()

    /**
     * The update methods mutate row models in place. After setList this is the caller's own list
     * object, so appends here also grow that list.
     */
    private var mListMarketDepth = arrayListOf<MarketDepth>()
    /**
     * With fixed size, updateDataWithPMP ignores positions above 6 and refreshes the whole list
     * when it appends.
     */
    private var isFixedSize = true

    private var isPadding = true
    fun setPaddingItem(isPadding: Boolean) {
        this.isPadding = isPadding
    }

    /**
     * Holds field maps from updateDataWithPMP per position, so a bind that arrives without
     * payloads (for example after notifyDataSetChanged) can still apply them. Each payload bind of
     * a position empties its list, and setList clears it all.
     */
    private val cachedPayloadMap = HashMap<Int, MutableList<Any>>()
    /**
     * Locale.ENGLISH fixes comma grouping and a dot decimal point whatever the device locale. Up
     * to three fraction digits are kept with trailing zeros dropped, so 1234.5 becomes 1,234.5.
     */
    private val buySellFormat = DecimalFormat(
        "#,###.###",
        DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    ).apply {
        roundingMode = RoundingMode.HALF_UP
    }

    // * Function to update data from PMP
    fun updateDataWithPMP(position: Int, data: LinkedHashMap<String, String>) {
        if (position < 0)
            return

        // Out of range, the rows are padded with empty models up to position and the mapped row is
        // appended there. Example: with 3 rows and position 5, empty rows fill indexes 3 and 4,
        // the data row lands at 5, and the non-fixed path inserts 3 items starting at index 3.
        var isPositionValid = true
        if (position < 0 || position >= mListMarketDepth.size) {
            // A fixed-size list only grows up to index 6
            isPositionValid = if (isFixedSize && position > 6) {
                false
            } else {
                val indexList = mListMarketDepth.lastIndex
                for (i in 0 until position - mListMarketDepth.size) {
                    mListMarketDepth.add(MarketDepth.empty())
                }
                mListMarketDepth.add(data.toMarketDepthModel())
                if (isFixedSize)
                    notifyDataSetChanged()
                else
                    notifyItemRangeInserted(indexList + 1, position - indexList)
                onDataChangedPMP?.invoke(data)
                true
            }
        } else {
            // In range, only the volumes are written now; price and order fields reach the row
            // when the payload is bound.
            data[MarketDepthType.BUY_VOL.type]?.let { mListMarketDepth.getOrNull(position)?.buyVol = it }
            data[MarketDepthType.SEL_VOL.type]?.let { mListMarketDepth.getOrNull(position)?.sellVol = it }
            notifyItemChanged(position, data)
        }

        // Both in-range and appended maps are cached, so a later bind without payloads can
        // re-apply them. A fixed-size position above 6 is neither stored nor cached.
        if (isPositionValid) {
            if (!cachedPayloadMap.containsKey(position))
                cachedPayloadMap[position] = mutableListOf()
            cachedPayloadMap[position]?.add(data)
        }
    }

    /**
     * In range, all fields are merged into the existing row at once and the map is also sent as a
     * payload. Out of range, the map is not stored: the list is only padded with empty rows up to
     * three, and nothing happens once it already has three or more. The callback fires in both
     * cases except that early return.
     */
    fun updateMarketDeptWithPMP(position: Int, data: LinkedHashMap<String, String>) {
        if (position < 0) return

        if (position in 0 until mListMarketDepth.size) {
            data.toMarketDepthModel(mListMarketDepth[position])
            notifyItemChanged(position, data)
        } else {
            if (mListMarketDepth.size >= THREE_ITEM) return
            for (i in 0 until (THREE_ITEM - mListMarketDepth.size)) {
                mListMarketDepth.add(MarketDepth.empty())
            }
            notifyDataSetChanged()
        }
        onDataChangedPMP?.invoke(data)
    }

    /**
     * Unlike the map-based updates, this never grows the list.
     */
    fun updateDataWithPMPFuture(position: Int, data: MarketDepthField) {
        // The field is written into the row now so it is kept even if the row is not bound, then
        // the row is notified.
        if (position < 0 || position >= mListMarketDepth.size)
            return
        bindFutureItem(position, data)
        notifyItemChanged(position, data)
    }

    /**
     * Replaces the rows and drops payloads cached for the old rows. It stores the market and
     * product used for formatting and recomputes the maxima before the full refresh, then reports
     * the new list.
     */
    fun setList(
        list: ArrayList<MarketDepth>,
        isFixedSize: Boolean,
        market: String? = null,
        product: String? = null
    ) {
        this.isFixedSize = isFixedSize

        mListMarketDepth = list
        cachedPayloadMap.clear()
        mMarket = market
        mProduct = product
        findMaxBuyAndSellValue()
        notifyDataSetChanged()
        onDataChangedAPI?.invoke(list)
    }

    fun setUpItemForFirstTime(isShowOrdsColumnWithMarket: Boolean) {
        this.mIsShowOrdsColumnWithMarket = isShowOrdsColumnWithMarket
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketDepthViewHolder {
        val binding = ItemCounterMarketDepthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MarketDepthViewHolder(binding)
    }

    /**
     * Full bind: renders the row from its model, which the update methods and the payload overload
     * have already updated.
     */
    override fun onBindViewHolder(holder: MarketDepthViewHolder, position: Int) {
        if (position < 0 || position >= mListMarketDepth.size) return

        val depth = mListMarketDepth[position]
        val binding = holder.viewBinding
        if (isPadding) {
            binding.layoutMarketDeep.setPadding(
                dpToPx(binding.root.context, PADDING_HORIZONTAL),
                0,
                dpToPx(binding.root.context, PADDING_HORIZONTAL),
                0
            )
        } else {
            binding.layoutMarketDeep.setPadding(0, 0, 0, 0)
        }

        val visibility = if (!mIsShowOrdsColumnWithMarket) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvOrdsLeftValue.visibility = visibility
        // Missing order counts show "-".
        binding.tvOrdsLeftValue.text = depth.ordersLeft ?: "-"
        binding.tvOrdsRightValue.visibility = visibility
        binding.tvOrdsRightValue.text = depth.ordersRight ?: "-"

        // Volumes are shown in thousands; formatBuySellVol picks the form unless isUnitShare
        // forces two decimals.
        binding.tvBVolKCounterValue.text = if (isUnitShare) calculateVolKUnitShare(depth.buyVol) else formatBuySellVol(
            depth.buyVol
        )
        binding.tvBuyCounterValue.text = formatBuySell(depth.buy)
        binding.tvSVolKCounterValue.text = if (isUnitShare) calculateVolKUnitShare(depth.sellVol) else formatBuySellVol(
            depth.sellVol
        )

        binding.tvSellCounterValue.text = formatBuySell(depth.sell)

        // Bars run 0..1000, and each shows the volume's share of the current maximum. For example,
        // a buy volume of 250 against a maximum of 500 gives progress 500.
        binding.progressBuyCounter.max = VALUE_THOUSAND
        binding.progressSellCounter.max = VALUE_THOUSAND

        binding.progressBuyCounter.progress =
            (convertStringToValueProgress(depth.buyVol).toFloat() / mMaxBuyVolValue.toFloat() * MAX_VALUE_PERCENT).toInt()
        binding.progressSellCounter.progress =
            (convertStringToValueProgress(depth.sellVol).toFloat() / mMaxSellValue.toFloat() * MAX_VALUE_PERCENT).toInt()
    }
    /**
     * Example: "12345" gives 12.345 for the three-decimal markets. Otherwise it becomes 12.35,
     * rounded HALF_UP at two places, before formatStringRemoLast0.
     */
    private fun formatBuySellVol(value: String?): String {
        return if (shouldFormat3Decimal()) {
            formatBuySellVol3Decimal(value)
        } else {
            calculateVolKData(value)
        }
    }

    /**
     * Prices first go through formatDecimal with the product and market settings. Null input
     * yields null text, and in the three-decimal path so does a formatted string that is not a
     * plain number.
     */
    private fun formatBuySell(value: String?): String? {
        return if (shouldFormat3Decimal()) {
            formatBuySell3Decimal(value)
        } else {
            value?.let { formatDecimalMarketDepth(it, FieldDecimal.PRICE).convertStringToBigDecimal()?.formatStringRemoLast0() }
        }
    }
    /**
     * Null, empty, "-" or an unconvertible value gives "-". Otherwise the value is divided by 1000
     * to three places HALF_UP, so "1234567" becomes 1,234.567.
     */
    private fun formatBuySellVol3Decimal(value: String?): String {
        return if (value == "-" || value.isNullOrEmpty()) "-" else {
            val bigValue = value.convertStringToBigDecimal()
            val result = bigValue?.divide(BigDecimal.valueOf(VALUE_THOUSAND.toLong()), 3, RoundingMode.HALF_UP)
            result?.let { buySellFormat.format(it) } ?: "-"
        }
    }
    private fun formatBuySell3Decimal(value: String?): String? {
        val formattedValue = value?.let { formatDecimalMarketDepth(it, FieldDecimal.PRICE) }?.toBigDecimalOrNull()
        return formattedValue?.let { buySellFormat.format(it) }
    }
    private fun calculateVolKData(value: String?): String {
        return if (value == "-" || value.isNullOrEmpty()) "-" else {
            value.convertStringToBigDecimal()?.divide(BigDecimal.valueOf(
                VALUE_THOUSAND.toLong()), 2, RoundingMode.HALF_UP)?.formatStringRemoLast0() ?: "-"
        }
    }

    /**
     * Same computation as calculateVolKData, used when isUnitShare is set.
     */
    private fun calculateVolKUnitShare(value: String?): String {
        return if (value == "-" || value.isNullOrEmpty()) "-" else {
            value.convertStringToBigDecimal()?.divide(BigDecimal.valueOf(
                VALUE_THOUSAND.toLong()), 2, RoundingMode.HALF_UP)?.formatStringRemoLast0() ?: "-"
        }
    }

    /**
     * Decimal places come from formatDecimal using the product mapping, the market-depth module,
     * the market and the field kind.
     */
    private fun formatDecimalMarketDepth(value: String, fieldDecimal: FieldDecimal): String? {
        return value.formatDecimal(ProductDecimal.mappingProduct(mProduct), ModuleDecimal.MARKET_DEPTH, mMarket, fieldDecimal)
    }

    /**
     * Works on a copy of the payloads. If none came in, the maps cached for this position are used
     * instead, and the cache for the position is emptied either way. super then reaches the full
     * bind above, because RecyclerView's default payload overload calls onBindViewHolder(holder,
     * position).
     */
    override fun onBindViewHolder(
        holder: MarketDepthViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val payloadList = mutableListOf<Any>().apply {
            addAll(payloads)
        }

        cachedPayloadMap[position]?.let {
            if (payloadList.isEmpty())
                payloadList.addAll(it)
            it.clear()
        }

        val holderView = holder.itemView
        var isPositionValid = true
        // MarketDepthField payloads are applied by type; any other payload is treated as a field
        // map and merged into the row.
        for (payload in payloadList) {
            // If the row is gone, merging stops and the maxima are not recomputed; the full bind
            // still runs and returns early.
            if (position < 0 || position >= mListMarketDepth.size) {
                isPositionValid = false
                break
            }
            if (payload is MarketDepthField) {
                bindFutureItem(position, payload)
            } else {
                val dataItem = (payload as HashMap<*, *>)
                dataItem.toMarketDepthModel(mListMarketDepth[position])
            }
        }
        // Recomputing from the whole list also lets the maxima fall, which the per-field merges
        // never do.
        if (isPositionValid)
            findMaxBuyAndSellValue()
        super.onBindViewHolder(holder, position, payloadList)
    }

    /**
     * Merges the keys present in the map into oldModel, or into a new empty model, and leaves
     * absent fields unchanged. Volume keys also raise, never lower, the bar maxima. Order counts
     * are copied only while the order columns are shown.
     */
    private fun HashMap<*, *>.toMarketDepthModel(oldModel: MarketDepth? = null): MarketDepth {
        val newModel = oldModel ?: MarketDepth.empty()
        this[MarketDepthType.BUY_VOL.type]?.let {
            newModel.buyVol = it.toString()
            val buyVol = convertStringToValueProgress(it.toString())
            if (buyVol > mMaxBuyVolValue)
                mMaxBuyVolValue = buyVol
        }
        this[MarketDepthType.SEL_VOL.type]?.let {
            newModel.sellVol = it.toString()
            val selVol = convertStringToValueProgress(it.toString())
            if (selVol > mMaxSellValue)
                mMaxSellValue = selVol
        }
        this[MarketDepthType.BUY.type]?.let { newModel.buy = it.toString() }
        this[MarketDepthType.SELL.type]?.let { newModel.sell = it.toString() }
        if (mIsShowOrdsColumnWithMarket) {
            this[MarketDepthType.ORDS_LEFT.type]?.let {
                newModel.ordersLeft = it.toString()
            }
            this[MarketDepthType.ORDS_RIGHT.type]?.let {
                newModel.ordersRight = it.toString()
            }
        }
        return newModel
    }

    /**
     * Writes one field into the row at position, which must be in range. Volume fields raise the
     * maxima the same way toMarketDepthModel does, and types other than the four handled are
     * ignored.
     */
    private fun bindFutureItem(position: Int, dataItem: MarketDepthField) {
        val oldItem = mListMarketDepth[position]
        when (dataItem.type) {
            MarketDepthFutureType.BUY -> {
                oldItem.buy = dataItem.value
            }

            MarketDepthFutureType.SELL -> {
                oldItem.sell = dataItem.value
            }

            MarketDepthFutureType.BUY_VOL -> {
                oldItem.buyVol = dataItem.value
                val buyVol = convertStringToValueProgress(dataItem.value)
                if (buyVol > mMaxBuyVolValue) {
                    mMaxBuyVolValue = buyVol
                }
            }

            MarketDepthFutureType.SELL_VOL -> {
                oldItem.sellVol = dataItem.value
                val selVol = convertStringToValueProgress(dataItem.value)
                if (selVol > mMaxSellValue) {
                    mMaxSellValue = selVol
                }
            }

            else -> {}
        }
    }

    /**
     * Unparseable volumes count as zero; an empty list resets both maxima to 1000.
     */
    private fun findMaxBuyAndSellValue() {
        mMaxBuyVolValue = mListMarketDepth.map {
            convertStringToValueProgress(it.buyVol)
        }.maxByOrNull { it } ?: MAX_VALUE_PERCENT.toString().toBigDecimal()
        mMaxSellValue = mListMarketDepth.map {
            convertStringToValueProgress(it.sellVol)
        }.maxByOrNull { it } ?: MAX_VALUE_PERCENT.toString().toBigDecimal()
    }

    /**
     * Falls back to zero when convertStringToBigDecimal gives null, so a missing volume draws an
     * empty bar against a positive maximum.
     */
    fun convertStringToValueProgress(string: String?): BigDecimal {
        return string.convertStringToBigDecimal() ?: BigDecimal("0")
    }

    override fun getItemCount(): Int {
        return mListMarketDepth.size
    }

    inner class MarketDepthViewHolder(val viewBinding: ItemCounterMarketDepthBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
