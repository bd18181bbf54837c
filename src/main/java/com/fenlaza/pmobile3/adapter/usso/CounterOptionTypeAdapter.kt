/*
 * Shows one side of an option chain (calls or puts) in a RecyclerView, one row per contract, and
 * keeps the rows live as quotes stream in. setList and addMoreList fill the private listPrice,
 * build every display string, and submit a copy to ListAdapter, while binding and item count read
 * listPrice directly. updateWithPMP applies a streamed field map to the matching row and, when bid
 * or ask moves, recomputes implied volatility and Greeks through USSOUtils. That calculation uses
 * the underlying price, time to expiry and interestRate held in this adapter. The underlying price
 * must be set before those values or the row highlighting mean anything.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemOptionsCallCounterOptionBinding
import com.fenlaza.pmobile3.databinding.ItemOptionsPutCounterOptionBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.convertStringToDoubleOrNull
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.utils.formatByPattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * typeAdapter is returned as the view type for every row, so it alone picks the layout. callType
 * picks the highlight rule, is passed to the pricing formulas and is handed back to itemClick.
 * Both are expected to be TYPE_CALL or TYPE_PUT.
 */
class CounterOptionTypeAdapter(private val typeAdapter :Int, private val callType:Int) : ListAdapter<CounterOptionsItemModel, RecyclerView.ViewHolder>(CounterOptionsDiff()) {

    companion object {
        const val TAG: String = "CounterOptionTypeAdapter"
        const val TYPE_CALL = 0
        const val TYPE_PUT = 1
        /**
         * Payload used by updateUnderLyingStockPrice so that a price move repaints only row
         * backgrounds, not every text field.
         */
        const val PAYLOAD_CHANGE_HIGHLIGHT = "PAYLOAD_CHANGE_HIGHLIGHT"
    }

    /**
     * Main-dispatcher scope, so notifyItemChanged launched from updateWithPMP runs on the UI
     * thread whatever thread delivers the update.
     */
    var coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * dateExpiry and timeToExpiryInYears are kept in step by setDateExpiry; reloadDataIVGammaDelta
     * recomputes the year fraction from dateExpiry again.
     */
    private var dateExpiry = ""
    private var timeToExpiryInYears = 0.0
    /**
     * Backing list that onBindViewHolder, getItemCount and updateWithPMP index into; the list
     * submitted to ListAdapter is always a copy of it.
     */
    private var listPrice = mutableListOf<CounterOptionsItemModel>()
    /**
     * Last (at-or-above, at-or-below) strike counts from compareStockPriceAndStrikePrice. (-1, -1)
     * can never equal real counts, so the first price update after a reset always repaints.
     */
    private var compareStockPrice: Pair<Int, Int> = Pair(-1, -1)
    /**
     * Stays 0.0 until a price is supplied. At 0.0 every call row is unhighlighted, and Greeks
     * computed then are not marked as done.
     */
    private var underLyingStockPrice: Double = 0.0
    var itemClick: ((CounterOptionsItemModel, Int) -> Unit)? = null
    var interestRate = 0.0

    /**
     * Derives the year fraction from the date string before storing it, so the two fields never
     * disagree.
     */
    private fun setDateExpiry(value: String) {
        timeToExpiryInYears = USSOUtils.calculateExpiryDate(value)
        dateExpiry = value
    }

    /**
     * Every row gets the same viewType (typeAdapter), so one adapter instance inflates only one of
     * the two layouts.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CALL) {
            val itemBinding: ItemOptionsCallCounterOptionBinding =
                ItemOptionsCallCounterOptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            CallOptionCallHolder(itemBinding)
        } else {
            val itemBinding: ItemOptionsPutCounterOptionBinding =
                ItemOptionsPutCounterOptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            PutOptionCallHolder(itemBinding)
        }
    }

    /**
     * Reads the row from listPrice rather than getItem, so it reflects the latest in-place
     * mutations even before a submitted diff has finished.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = listPrice[position]
        // The background is set on every full bind, so a recycled view never keeps the colour of
        // the row it showed before.
        highlightRow(holder, model)
        if (holder is CallOptionCallHolder) {
            val itemBinding = holder.itemBinding
            with(itemBinding) {
                tvBidValue.text = model.bidPriceDisplay
                tvBidValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.bidPriceColor
                    )
                )
                tvBidSizeValue.text = model.bidSizeDisplay
                tvBidSizeValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.bidSizeColor
                    )
                )
                tvAskValue.text = model.askPriceDisplay
                tvAskValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.askPriceColor
                    )
                )
                tvAskSizeValue.text = model.askSizeDisplay
                tvAskSizeValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.askSizeColor
                    )
                )
                tvPriceValue.text = model.lastDoneDisplay
                tvChangeValue.text = model.changeDisplay
                tvPercentChangeValue.text = model.perChangeDisplay
                tvVolumeValue.text = model.cummVolDisplay
                tvOpenInterestValue.text = model.openInterestDisplay
                tvIvValue.text = model.ivDisplay
                tvDeltaValue.text = model.deltaDisplay
                tvGammaValue.text = model.gammaDisplay
                tvVegaValue.text = model.vegaDisplay
                tvThetaValue.text = model.thetaDisplay
                tvRhoValue.text = model.rhoDisplay
                tvHighValue.text = model.dayHighDisplay
                tvLowValue.text = model.dayLowDisplay
                tvCloseValue.text = model.closingPriceDisplay
                // Last price, change and percent change share one colour taken from the model. The
                // bid and ask cells use the colour resources chosen by getTextColor.
                tvPriceValue.setTextColor(model.getTextColor(holder.itemView.context))
                tvChangeValue.setTextColor(model.getTextColor(holder.itemView.context))
                tvPercentChangeValue.setTextColor(model.getTextColor(holder.itemView.context))
            }
        } else if (holder is PutOptionCallHolder) {
            val itemBinding = holder.itemBinding
            with(itemBinding) {
                tvBidValue.text = model.bidPriceDisplay
                tvBidValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.bidPriceColor
                    )
                )
                tvBidSizeValue.text = model.bidSizeDisplay
                tvBidSizeValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.bidSizeColor
                    )
                )
                tvAskValue.text = model.askPriceDisplay
                tvAskValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.askPriceColor
                    )
                )
                tvAskSizeValue.text = model.askSizeDisplay
                tvAskSizeValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        model.askSizeColor
                    )
                )
                tvPriceValue.text = model.lastDoneDisplay
                tvChangeValue.text = model.changeDisplay
                tvPercentChangeValue.text = model.perChangeDisplay
                tvVolumeValue.text = model.cummVolDisplay
                tvOpenInterestValue.text = model.openInterestDisplay
                tvIvValue.text = model.ivDisplay
                tvDeltaValue.text = model.deltaDisplay
                tvGammaValue.text = model.gammaDisplay
                tvVegaValue.text = model.vegaDisplay
                tvThetaValue.text = model.thetaDisplay
                tvRhoValue.text = model.rhoDisplay
                tvHighValue.text = model.dayHighDisplay
                tvLowValue.text = model.dayLowDisplay
                tvCloseValue.text = model.closingPriceDisplay
                tvPriceValue.setTextColor(model.getTextColor(holder.itemView.context))
                tvChangeValue.setTextColor(model.getTextColor(holder.itemView.context))
                tvPercentChangeValue.setTextColor(model.getTextColor(holder.itemView.context))
            }
        }
        // The listener is re-set on every bind, so a recycled view reports its current model,
        // together with callType, not the side's view type.
        holder.itemView.click {
            itemClick?.invoke(model, callType)
        }

    }

    /**
     * RecyclerView calls this overload first. With no payloads, super falls through to the
     * two-argument bind above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads) // full bind
        } else {
            // payloads != empty => only update on some field data changed
            for (payload in payloads) {
                when (payload) {
                    // Only the background is refreshed here. Payload values other than
                    // PAYLOAD_CHANGE_HIGHLIGHT are ignored, so such a bind changes nothing.
                    PAYLOAD_CHANGE_HIGHLIGHT -> {
                        try {
                            // listPrice can be shorter than the position RecyclerView still holds
                            // after a list swap; the catch keeps that from crashing the bind.
                            highlightRow(holder, listPrice[position])
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    /**
     * A call row is highlighted when its strike is below the underlying, and a put row when its
     * strike is above it. For example, with the underlying at 50, a call at 45 and a put at 55 are
     * highlighted, while a strike of exactly 50 is never highlighted on either side.
     */
    fun highlightRow(holder: RecyclerView.ViewHolder, data: CounterOptionsItemModel) {
        if (callType == TYPE_CALL){
            if (data.strikePrice < underLyingStockPrice){
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.highlightCallPut
                    )
                )
            }
            else{
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black0F1527
                    )
                )
            }
        }
        else{
            if (data.strikePrice > underLyingStockPrice){
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.highlightCallPut
                    )
                )
            }
            else{
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black0F1527
                    )
                )
            }
        }
    }

    /**
     * A constant view type means ListAdapter never needs to switch layouts between rows of one
     * list.
     */
    override fun getItemViewType(position: Int): Int {
        return typeAdapter

    }

    override fun getItemCount(): Int {
        return listPrice.size
    }

    /**
     * The expiry is taken from the first incoming item, and every item is then stamped with it, so
     * all rows share one expiry. An empty list passes an empty string to calculateExpiryDate.
     */
    fun setList(data: List<CounterOptionsItemModel>) {
        listPrice.clear()
        val dateExpire = data.getOrNull(0)?.expiredDate ?: ""
        setDateExpiry(dateExpire)
        // Display strings are built before the rows become visible, so the first bind shows
        // formatted values.
        updateDataDisplay(data)
        listPrice.addAll(data)
        for (item in listPrice) {
            item.expiredDate = dateExpiry
        }
        // A copy is submitted because ListAdapter ignores a list with the same reference as the
        // current one. Passing listPrice itself would also let later mutations bypass diffing.
        // The old list is dropped first, so the new rows are in at once (no diff on a background
        // thread that could land after the chain's scroll to the closest strike, leaving this
        // column out of step with the strikes).
        submitList(null)
        submitList(listPrice.toList())
        // Resetting the counts forces the next updateUnderLyingStockPrice call to repaint
        // highlights for the new rows.
        compareStockPrice = Pair(-1, -1)
    }

    /**
     * Appended items get the current dateExpiry, not their own date. The whole list is then
     * re-sorted by strike, so new strikes land in order among existing ones.
     */
    fun addMoreList(data: List<CounterOptionsItemModel>) {
        for (item in data) {
            item.expiredDate = dateExpiry
        }
        updateDataDisplay(data)
        listPrice.addAll(data)
        listPrice.sortBy { it.strikePrice }
        submitList(listPrice.toList())
    }

    /**
     * The getter reads listPrice on each access without copying. Callers see the live backing
     * list, which reloadDataIVGammaDelta may later replace.
     */
    val list: List<CounterOptionsItemModel>
        get() = listPrice

    // return list counter connect pmp and index range start end
    fun getListCounterConnectPmp(
        startIndex: Int,
        endIndex: Int,
        takeSize: Int
    ): Pair<List<CounterOptionsItemModel>, IntRange> {
        // Returns takeSize rows centred on the visible window, clamped to the list bounds, plus
        // their index range. An empty list takes the first branch and gives an empty list with
        // range 0..-1.
        val listCounterConnect = ArrayList<CounterOptionsItemModel>()

        val firstVisibleIndex = startIndex.coerceAtLeast(0)

        val lastVisibleIndex: Int = endIndex.coerceAtMost(listPrice.size - 1)

        var startIdx: Int
        var endIdx: Int
        val visibleCount = lastVisibleIndex - firstVisibleIndex + 1

        // When everything fits, all rows are taken regardless of the visible window.
        if (takeSize >= listPrice.size) {
            listCounterConnect.addAll(listPrice)
            startIdx = 0
            endIdx = listPrice.indices.last
        } else if (takeSize <= visibleCount) {
            listCounterConnect.addAll(
                listPrice.slice(IntRange(firstVisibleIndex, lastVisibleIndex))
            )
            startIdx = firstVisibleIndex
            endIdx = lastVisibleIndex
        } else {
            // Worked example: 20 rows, visible 5..8 (4 rows), takeSize 10. additionalItems is 6
            // and itemsBefore is 3, so endIdx = 2 + 9 = 11 and startIdx = 2, which gives rows
            // 2..11. Near the end, visible 17..19 with takeSize 10 gives endIdx 23, clamped to 19,
            // and startIdx 10.
            val additionalItems = takeSize - visibleCount
            val itemsBefore = additionalItems / 2
            endIdx = (firstVisibleIndex - itemsBefore).coerceAtLeast(0) + takeSize - 1
            endIdx = endIdx.coerceAtMost(listPrice.size - 1)
            startIdx = (endIdx - takeSize + 1).coerceAtLeast(0)
            listCounterConnect.addAll(
                listPrice.slice(IntRange(startIdx, endIdx))
            )
        }

        return Pair(listCounterConnect, IntRange(startIdx, endIdx))
    }

    /**
     * Only stores inputs. Existing rows keep their Greeks until reloadDataIVGammaDelta or the next
     * quote change recomputes them.
     */
    fun setDataAdapter(date: String, currentInterestRate: Double) {
        setDateExpiry(date)
        interestRate = currentInterestRate
    }

    /**
     * Each row is copied before recalculation, so the submitted list holds new objects with new
     * values, which DiffUtil reports as changed. Copies made by copy() still carry
     * hasCalculateIvDeltaGamma. With isForExpire false, rows already calculated are skipped.
     */
    fun reloadDataIVGammaDelta(isForExpire: Boolean) {
        timeToExpiryInYears = USSOUtils.calculateExpiryDate(dateExpiry)
        val list = ArrayList<CounterOptionsItemModel>(listPrice.size)
        listPrice.forEach {
            list.add(it.copy())
        }
        list.forEach {
            updateDeltaIVGamma(it, isForExpire)
        }
        // New item copies are submitted so that DiffUtil sees the recalculated values as changes.
        submitList(list.toList())
        // listPrice is replaced rather than mutated, so references obtained earlier through list
        // no longer track the adapter.
        listPrice = list.toMutableList()
    }

    /**
     * Updates one row in place from a streamed field map and redraws it. Keys absent from the map
     * leave their fields untouched, and a topic that matches no row is ignored.
     */
    fun updateWithPMP(tpc: String, linkedHashMap: LinkedHashMap<String, String>) {
        if (listPrice.isEmpty())
            return
        try {
            // The first row whose PMPTopic appears inside tpc is taken. A shorter topic that is
            // contained in a longer one would match first.
            val indexItem = listPrice.indexOfFirst { tpc.contains(it.PMPTopic) }
            if (indexItem != -1) {
                val model = listPrice[indexItem]
                val lastPrice = linkedHashMap[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]
                lastPrice?.let {
                    model.lastDone = it.convertStringToDoubleOrNull()
                    model.lastDoneDisplay = formatByPattern(model.lastDone, "#,##0.000")
                }

                val bidPriceValue = linkedHashMap[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]
                bidPriceValue?.let {
                    val currentBidPrice = it.convertStringToDoubleOrNull()
                    // The previous value is kept only when the price really changes, so
                    // getTextColor compares against the last different price and the cell stays
                    // coloured while repeated equal ticks arrive.
                    if (model.bidPrice != currentBidPrice) {
                        model.bidPriceLast = model.bidPrice
                        model.bidPrice = currentBidPrice
                        model.bidPriceDisplay = formatByPattern(model.bidPrice, "#,##0.000")
                        // This call has an effect only while the row has not yet been marked as
                        // calculated.
                        model.bidPriceColor = getTextColor(model.bidPrice, model.bidPriceLast)
                        //update Gamma Delta IV
                        updateDeltaIVGamma(model, false)
                    }
                }

                val bidSizeValue = linkedHashMap[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]
                bidSizeValue?.let {
                    val currentBidSize = it.convertStringToDoubleOrNull()
                    if (model.bidSize != currentBidSize) {
                        model.bidSizeLast = model.bidSize
                        model.bidSize = currentBidSize
                        // A null or unparsable size shows as "-" inside the dataWithXValue string,
                        // and a fractional size is truncated by toInt.
                        model.bidSizeDisplay = AppApplication.instance.baseContext.getString(
                            R.string.dataWithXValue, model.bidSize?.toInt() ?: "-"
                        )
                        model.bidSizeColor = getTextColor(model.bidSize, model.bidSizeLast)
                    }
                }

                val askPriceValue = linkedHashMap[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]
                askPriceValue?.let {
                    val currentAskPrice = it.convertStringToDoubleOrNull()
                    if (model.askPrice != currentAskPrice) {
                        model.askPriceLast = model.askPrice
                        model.askPrice = it.convertStringToDoubleOrNull()
                        model.askPriceDisplay = formatByPattern(model.askPrice, "#,##0.000")
                        model.askPriceColor = getTextColor(model.askPrice, model.askPriceLast)
                        //update Gamma Delta IV
                        updateDeltaIVGamma(model, false)
                    }
                }

                val askSizeValue = linkedHashMap[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]
                askSizeValue?.let {
                    val currentAskSize = it.convertStringToDoubleOrNull()
                    if (model.askSize != currentAskSize) {
                        model.askSizeLast = model.askSize
                        model.askSize = currentAskSize
                        model.askSizeDisplay = AppApplication.instance.baseContext.getString(
                            R.string.dataWithXValue, model.askSize?.toInt() ?: "-"
                        )
                        model.askSizeColor = getTextColor(model.askSize, model.askSizeLast)
                    }
                }
                val cummulative =
                    linkedHashMap[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]
                cummulative?.let {
                    model.cummVol = it.convertStringToDoubleOrNull()
                    // Volume is shown as the raw streamed string, without the numeric formatting
                    // used at load time.
                    model.cummVolDisplay = cummulative
                }

                val openInterest =
                    linkedHashMap[PMPFields.OPEN_INTEREST.columnsSettingModel.value]
                openInterest?.let {
                    model.openInterest = it.convertStringToDoubleOrNull()
                    model.openInterestDisplay = formatByPattern(model.openInterest, "#,##0.00")
                }

                val dayHigh = linkedHashMap[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]
                dayHigh?.let {
                    model.dayHigh = it.convertStringToDoubleOrNull()
                    model.dayHighDisplay = formatByPattern(model.dayHigh, "#,##0.000")
                }

                val dayLow = linkedHashMap[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]
                dayLow?.let {
                    model.dayLow = it.convertStringToDoubleOrNull()
                    model.dayLowDisplay = formatByPattern(model.dayLow, "#,##0.000")
                }
                val change = linkedHashMap[PMPFields.NET_CHANGE.columnsSettingModel.value]
                change?.let {
                    model.change = it.convertStringToDoubleOrNull()
                    // The change and percent change texts come from the model's valueChange and
                    // valueChangePercent after the new raw numbers are stored.
                    model.changeDisplay = model.valueChange
                }
                val perChange = linkedHashMap[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]
                perChange?.let {
                    model.perChange = it.convertStringToDoubleOrNull()
                    model.perChangeDisplay = model.valueChangePercent
                }

                val closingPrice = linkedHashMap[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]
                closingPrice?.let {
                    model.closingPrice = it.convertStringToDoubleOrNull()
                    model.closingPriceDisplay = formatByPattern(model.closingPrice, "#,##0.000")
                }
                // The row is redrawn once, after all fields are applied, rather than once per
                // field.
                coroutineScope.launch {
                    notifyItemChanged(indexItem)
                }
            } else {
                return
            }
        } catch (e: Exception) {
            // Any parse or lookup failure is logged and drops the rest of this update, so a row
            // can be left partly updated.
            Timber.tag(TAG).d("Exception $e")
        }
    }

    /**
     * Fills IV and Greeks for one row. Once the flag is set, the row is recomputed only when
     * isForExpire is true, so later quote ticks no longer change its Greeks.
     */
    private fun updateDeltaIVGamma(itemModel: CounterOptionsItemModel, isForExpire: Boolean) {
        if (itemModel.hasCalculateIvDeltaGamma && !isForExpire) return
        if (itemModel.askPrice != null && itemModel.bidPrice != null) {
            // The flag is set only with non-zero bid, ask and underlying, so rows priced while
            // data was missing are recomputed on a later tick.
            if (itemModel.askPrice != 0.0 && itemModel.bidPrice != 0.0 && underLyingStockPrice != 0.0)
                itemModel.hasCalculateIvDeltaGamma = true
            val iv = USSOUtils.impliedVolatility(
                underLyingStockPrice,
                itemModel.strikePrice,
                callType,
                itemModel.bidPrice ?: 0.0,
                itemModel.askPrice ?: 0.0,
                timeToExpiryInYears,
                interestRate
            )
            // The stored iv is a percentage, for example 0.25 from impliedVolatility becomes 25.0
            // and shows as "25.00" in dataWithPercentValue. The Greeks are still computed from the
            // unscaled 0.25.
            itemModel.iv = 100 * iv
            itemModel.ivDisplay =
                if (iv == 0.0) "-" else AppApplication.instance.baseContext.getString(
                    R.string.dataWithPercentValue,
                    formatByPattern(itemModel.iv, "#,##0.00")
                )
            val delta = USSOUtils.calDGVBS(
                underLyingStockPrice,
                itemModel.strikePrice,
                callType,
                iv,
                timeToExpiryInYears,
                interestRate
            )
            itemModel.gamma = delta.gamma
            itemModel.gammaDisplay =
                if (itemModel.gamma == 0.0) "-" else formatByPattern(itemModel.gamma, "#,##0.0000")
            itemModel.delta = delta.delta
            itemModel.deltaDisplay =
                if (itemModel.delta == 0.0) "-" else formatByPattern(itemModel.delta, "#,##0.0000")
            // Vega from calDGVBS is divided by 100 before it is stored and shown.
            itemModel.vega = delta.vega / 100.0
            itemModel.vegaDisplay = if (itemModel.vega == 0.0) "-" else formatByPattern(itemModel.vega, "#,##0.0000")
            itemModel.theta = delta.theta
            itemModel.thetaDisplay = if (itemModel.theta == 0.0) "-" else formatByPattern(itemModel.theta, "#,##0.0000")
            itemModel.rho = delta.rho
            itemModel.rhoDisplay = if (itemModel.rho == 0.0) "-" else formatByPattern(itemModel.rho, "#,##0.0000")
        } else {
            // Without both quotes, only the IV, gamma and delta texts are reset; vega, theta and
            // rho keep their earlier text.
            itemModel.ivDisplay = "-"
            itemModel.gammaDisplay = "-"
            itemModel.deltaDisplay = "-"
        }
    }

    /**
     * Builds every display string from the raw numbers and seeds each last value with the current
     * one, so the first streamed tick is compared against the loaded value.
     */
    private fun updateDataDisplay(items: List<CounterOptionsItemModel>) {
        for (item in items) {
            item.lastDoneDisplay = formatByPattern(item.lastDone, "#,##0.000")
            //update bid,ask
            item.bidPriceDisplay = formatByPattern(item.bidPrice, "#,##0.000")
            item.bidPriceLast = item.bidPrice
            item.bidSizeDisplay = AppApplication.instance.baseContext.getString(
                R.string.dataWithXValue,
                item.bidSize?.toInt() ?: "-"
            )
            item.bidSizeLast = item.bidSize
            item.askPriceDisplay = formatByPattern(item.askPrice, "#,##0.000")
            item.askPriceLast = item.askPrice
            item.askSizeDisplay = AppApplication.instance.baseContext.getString(
                R.string.dataWithXValue,
                item.askSize?.toInt() ?: "-"
            )
            item.askSizeLast = item.askSize
            // Here the stored iv is multiplied by 100 for display, and a value of exactly 0.0
            // shows as "-", as the Greeks below also do.
            item.ivDisplay =
                if (item.iv == 0.0) "-" else AppApplication.instance.baseContext.getString(
                    R.string.dataWithPercentValue, formatByPattern(item.iv * 100, "#,##0.00")
                )
            item.gammaDisplay =
                if (item.gamma == 0.0) "-" else formatByPattern(item.gamma, "#,##0.0000")
            item.deltaDisplay =
                if (item.delta == 0.0) "-" else formatByPattern(item.delta, "#,##0.0000")
            item.vegaDisplay =
                if (item.vega == 0.0) "-" else formatByPattern(item.vega, "#,##0.0000")
            item.thetaDisplay =
                if (item.theta == 0.0) "-" else formatByPattern(item.theta, "#,##0.0000")
            item.rhoDisplay = if (item.rho == 0.0) "-" else formatByPattern(item.rho, "#,##0.0000")

            // Uses Kotlin's default Double-to-String, so a null volume shows as "null" and whole
            // numbers keep a ".0".
            item.cummVolDisplay = item.cummVol.toString()
            item.openInterestDisplay = formatByPattern(item.openInterest, "#,##0.00")
            item.dayHighDisplay = formatByPattern(item.dayHigh, "#,##0.000")
            item.dayLowDisplay = formatByPattern(item.dayLow, "#,##0.000")
            item.changeDisplay = item.valueChange
            item.perChangeDisplay = item.valueChangePercent
            item.closingPriceDisplay = formatByPattern(item.closingPrice, "#,##0.000")
        }
    }


    /**
     * Returns a colour resource id, not a colour. For example, 1.20 against 1.10 gives
     * colorPositive, 1.00 against 1.10 gives colorNegative, and either value being null gives
     * colorRegular.
     */
    private fun getTextColor(value: Double?, valueLast: Double?): Int {
        if (value != null && valueLast != null) {
            return when {
                value > valueLast -> R.color.colorPositive
                value < valueLast -> R.color.colorNegative
                else -> R.color.colorRegular
            }
        }
        return R.color.colorRegular
    }

    /**
     * Sets the price without repainting; use updateUnderLyingStockPrice when rows are already
     * shown.
     */
    fun setUnderLyingStockPrice(price: Double?) {
        this.underLyingStockPrice = price ?: 0.0
    }

    /**
     * Repaints only when the strike counts change, that is, when the price crosses or touches a
     * strike. Moves between two strikes cost nothing.
     */
    fun updateUnderLyingStockPrice(price: Double?) {
        this.underLyingStockPrice = price ?: 0.0
        val lastComparePrice = this.compareStockPrice
        val newComparePrice = compareStockPriceAndStrikePrice()
        if (lastComparePrice != newComparePrice) {
            this.compareStockPrice = newComparePrice
            notifyItemRangeChanged(0, itemCount, PAYLOAD_CHANGE_HIGHLIGHT)
        }
    }

    /**
     * A strike equal to the price is counted in both totals. For strikes 10, 20 and 30 with the
     * price at 20, the result is (2, 2); at 25 it becomes (1, 2), which differs and triggers a
     * repaint.
     */
    private fun compareStockPriceAndStrikePrice(): Pair<Int, Int> {
        var numAbove = 0
        var numBelow = 0
        val listStrikePrice = ArrayList<Double>(listPrice.size)
        listPrice.forEach {
            listStrikePrice.add(it.strikePrice)
        }
        listStrikePrice.forEach {
            if (it >= this.underLyingStockPrice) {
                numAbove++
            }
            if (it <= this.underLyingStockPrice) {
                numBelow++
            }
        }
        return Pair(numAbove, numBelow)
    }

    /**
     * Holders only keep the generated binding; all binding logic lives in onBindViewHolder.
     */
    private class CallOptionCallHolder(
        val itemBinding: ItemOptionsCallCounterOptionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)

    private class PutOptionCallHolder(
        val itemBinding: ItemOptionsPutCounterOptionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
