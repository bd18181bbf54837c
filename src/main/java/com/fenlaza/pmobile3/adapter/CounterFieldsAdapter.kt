/*
 * Shows a watch list of counters as a RecyclerView, with one row per counter and one child view
 * per configured price column inside each row. setUpColumnsFromSetting fills a map from column key
 * to index, and that map is used in two ways: it builds each row's children in key order, and it
 * routes every incoming price to a child by index. A full bind rebuilds a row's children when the
 * row is empty or when the list or columns have changed, then fills them from the row's stored
 * price map. Live prices come in through updateDataPmpHashMap as a payload, rewrite only the
 * matching children, and flash a child's background when its value moves. Percent and net change
 * columns use a view whose root is a ConstraintLayout, while other columns use a normal text view,
 * and that root type is how updates tell the two apart.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemContainerCounterFiledPmpBinding
import com.fenlaza.pmobile3.databinding.ItemCounterChangePercentFieldPmpBinding
import com.fenlaza.pmobile3.databinding.ItemCounterNormalFieldPmpBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct

/**
 * needFormatNumber sends every shown price and change through the decimal formatters. When it is
 * false, the raw strings from the maps are shown unchanged.
 */
class CounterFieldsAdapter(private val needFormatNumber: Boolean = false) :
    RecyclerView.Adapter<CounterFieldsAdapter.ColumnsStockInfoHolder>() {

    companion object {
        const val BLINK_TIME = 500L
        const val PMP_DEFAULT_VALUE = "-"
    }

    /**
     * Each row's hashMapPmpPrices also keeps the last value seen for each key, and updates diff
     * against it to decide whether to flash.
     */
    private var mListHashMapPmpFields: ArrayList<CounterDetail> = arrayListOf()
    /**
     * Insertion order sets the order in which children are built. The stored index is the child
     * position that an incoming key is written to.
     */
    private val mHashMapIndexOfPmpFields = LinkedHashMap<String, Int>()
    private var mClickBidAskFutFx: ((Int, Boolean) -> Unit)? = null
    private var mColumnWidth: Int? = null
    /**
     * Set whenever the list or the columns change, so each row bound afterwards rebuilds its
     * children. Cleared once the last position has been bound.
     */
    private var mIsUpdatePMPColumns = false
    /**
     * Decides whether pre-market secondary values are shown, and is also passed to
     * isCFDorFXCounter.
     */
    private var mIsShowPreMarketSt = true
    private var onClickItem: ((Int) -> Unit)? = null

    /**
     * Holds only the container binding. The per-column children are added into
     * containerCounterFields at bind time.
     */
    inner class ColumnsStockInfoHolder(
        var binding: ItemContainerCounterFiledPmpBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The getter returns the live backing list, so changing it from outside triggers no
     * notification. Assigning a new list flags a column rebuild and redraws every row.
     */
    var list: ArrayList<CounterDetail>
        get() = mListHashMapPmpFields
        set(value) {
            this.mListHashMapPmpFields = value
            this.mIsUpdatePMPColumns = true
            notifyDataSetChanged()
        }

    /**
     * Column i shows the field of listCounterFieldsSetting[i]. Setting the columns rebuilds them
     * on the next bind.
     */
    fun setUpColumnsFromSetting(listCounterFieldsSetting: List<WatchListColumnsSettingModel>) {
        // Clearing first means columns dropped from the settings lose their index. With a
        // duplicate value, e.g. [A, B, A], the later index wins ({A=2, B=1}) while A keeps its
        // first place in iteration order.
        mHashMapIndexOfPmpFields.clear()
        listCounterFieldsSetting.forEachIndexed { index, column -> mHashMapIndexOfPmpFields[column.value] = index }
        mIsUpdatePMPColumns = true
        notifyDataSetChanged()
    }

    /**
     * A new holder starts with an empty container, which makes its first bind build the columns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnsStockInfoHolder {
        val binding = ItemContainerCounterFiledPmpBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColumnsStockInfoHolder(binding)
    }

    override fun getItemCount(): Int {
        return mListHashMapPmpFields.size
    }

    override fun onBindViewHolder(holder: ColumnsStockInfoHolder, position: Int) {
        // Positions outside the list are ignored, so a stale bind does not throw.
        if (position in 0 until mListHashMapPmpFields.size) {
            val pmpDetails = mListHashMapPmpFields[position].hashMapPmpPrices
            val item = mListHashMapPmpFields[position]
            initPmpCountersFields(item, pmpDetails, holder, position)
            holder.itemView.run {
                // The listener reports the position captured at this bind, not a freshly computed
                // adapter position.
                setOnClickListener {
                    onClickItem?.invoke(position)
                }
            }
        }
    }

    private fun initPmpCountersFields(
        counterDetail: CounterDetail,
        hashMapPmp: HashMap<String, String>?,
        holder: ColumnsStockInfoHolder,
        position: Int,
    ) {
        // Uses mColumnWidth when it is set, otherwise the dp120 dimension truncated to whole
        // pixels.
        val columnWidth: Int = mColumnWidth ?: holder.binding.root.resources.getDimension(R.dimen.dp120).toInt()
        // Layout has no child or need to update columns
        if (holder.binding.containerCounterFields.childCount == 0 || mIsUpdatePMPColumns) {
            // Old children are removed so the new ones follow the current key order.
            holder.binding.containerCounterFields.removeAllViews()

            mHashMapIndexOfPmpFields.keys.forEach { item ->
                if (checkPmpValue(item)) return@forEach
                var itemView: View

                // && binds tighter than ||, so a normal view is used when the key is not
                // PCT_CHANGE or NET_CHANGE, or when the row is CFD/FX (or missing) in portrait.
                // For example, a PCT_CHANGE column gets the percent view on an ordinary row but
                // the normal view on a CFD/FX row in portrait.
                if (mListHashMapPmpFields.getOrNull(position)?.isCFDorFXCounter(mIsShowPreMarketSt) != false && holder.binding.root.context.isPortTraitScreen
                    || (item != PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value && item != PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value)
                ) {
                    // Passing the parent with attachToRoot false gives the view layout params,
                    // which the width code below reads and changes.
                    val itemChild = ItemCounterNormalFieldPmpBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context), (holder.binding.root as ViewGroup), false
                    )
                    itemView = itemChild.root

                    itemView.apply {
                        // Only RED_FX or FUTURE_FX rows make their bid and ask columns clickable.
                        // The flag passed to the callback is true for the ASK_PRICE column.
                        if (checkCounterDetail(counterDetail = counterDetail, pmpFieldValue = item)) {
                            setOnClickListener {
                                val isBid = item == PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value
                                mClickBidAskFutFx?.invoke(position, isBid)
                            }
                        }
                        // The view is not attached yet, so rootView is the inflated item itself.
                        this.rootView.apply {
                            val params = layoutParams
                            params.width = columnWidth
                            layoutParams = params
                        }
                    }
                } else {
                    // Binding Percent View
                    itemView =
                        ItemCounterChangePercentFieldPmpBinding.inflate(
                            LayoutInflater.from(holder.binding.root.context),
                            (holder.binding.root as ViewGroup),
                            false,
                        ).root
                    itemView.run {
                        val params = layoutParams
                        params.width = columnWidth
                        layoutParams = params
                    }

                    (itemView as ConstraintLayout).rootView.findViewById<View>(R.id.cvPrimaryChangePercent).apply {
                        val params = layoutParams
                        params.width =
                            itemView.rootView.context.resources.getDimension(R.dimen.dp50).toInt()
                        layoutParams = params
                    }
                }
                holder.binding.containerCounterFields.addView(itemView)
                // This runs after each child is added, so keys whose child does not exist yet find
                // null and are skipped. The call after the last child covers every key. Because
                // the row's own map is passed, each saved value equals the incoming one.
                updateUiWithPmp(holder, position, hashMapPmp)
            }
        } else {
            updateUiWithPmp(holder, position, hashMapPmp)
        }
        // The flag stays set until the last row has been rebound, so every row rebuilt in this
        // pass picks up the new columns.
        if (position == mListHashMapPmpFields.lastIndex) {
            mIsUpdatePMPColumns = false
        }
    }

    /**
     * True for the pre-market last done key, the pre-market percent change key and the net change
     * second value. None of these is given a column.
     */
    private fun checkPmpValue(pmpFieldValue: String): Boolean {
        return pmpFieldValue == PMPFields.LAST_DONE_PRE.columnsSettingModel.value
                || pmpFieldValue == PMPFields.PCT_CHANGE_PRE.columnsSettingModel.value
                || pmpFieldValue == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.secondValue
    }

    /**
     * True only for bid or ask columns on RED_FX or FUTURE_FX rows. These are the columns that get
     * a click listener.
     */
    private fun checkCounterDetail(counterDetail: CounterDetail, pmpFieldValue: String): Boolean {
        return (counterDetail.product == ProductFlag.RED_FX.nameID.product
                || counterDetail.product == ProductFlag.FUTURE_FX.nameID.product) && isBidOrAskField(
            pmpFieldValue
        )
    }

    private fun isBidOrAskField(pmpFieldValue: String): Boolean {
        return pmpFieldValue == PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value || pmpFieldValue == PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value
    }

    /**
     * value is the key whose text goes into the primary field; an empty string is shown as
     * defaultEmptyLabel. Whatever column is updated, the secondary field always shows
     * LAST_DONE_PRE.
     */
    private fun updateDataOtherPmpFields(
        itemBinding: ItemCounterNormalFieldPmpBinding,
        counterField: View?,
        hashMapPmp: HashMap<String, String>?,
        value: String,
        position: Int,
    ) {
        counterField?.let {
            hashMapPmp?.get(value)?.let {
                itemBinding.tvPrimaryNormalField.text = maybeFormatNumber(it.ifEmpty {
                    counterField.context.getString(R.string.defaultEmptyLabel)
                }, position)
            }
            hashMapPmp?.get(PMPFields.LAST_DONE_PRE.columnsSettingModel.value)?.let {
                itemBinding.tvSecondNormalField.text = maybeFormatNumber(it, position)
                // isInvisible hides the view but keeps its layout space. It stays hidden when
                // pre-market display is off or when the pre-market value is empty.
                itemBinding.tvSecondNormalField.isInvisible =
                    !(mIsShowPreMarketSt && it.isNotEmpty())
            }
        }
    }

    /**
     * Only "" or a lone "-" count as empty. For example, "-" is empty but "-5" is not, because its
     * length is 2.
     */
    private fun isDefaultEmpty(data: String) = data.isEmpty() || (data.startsWith("-") && data.length == 1)

    /**
     * Writes PCT_CHANGE into the primary slot and its second value into the secondary slot. When
     * isCFDorFxCounter is true, both go into the normal view instead of the percent view.
     */
    private fun updateDataPCTPmpFields(
        itemBinding: ItemCounterNormalFieldPmpBinding,
        itemBindingPer: ItemCounterChangePercentFieldPmpBinding,
        counterField: View?,
        hashMapPmp: HashMap<String, String>?,
        isCFDorFxCounter: Boolean,
        position: Int
    ) {
        counterField?.let {
            hashMapPmp?.get(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value)?.let {
                setPrimaryPctChangeViews(if (isCFDorFxCounter) itemBinding.tvPrimaryNormalField else itemBindingPer.tvPrimaryChangePercent,
                    itemBindingPer.cvPrimaryChangePercent,
                    it.ifEmpty {
                        counterField.context.getString(R.string.defaultEmptyLabel)
                    }, position)
            }
            hashMapPmp?.get(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.secondValue)?.let {
                // For example, raw "1.2" has the percent symbol appended and is then wrapped by
                // formatPREChangePercent. Results of "0%", "-" or empty are shown without that
                // wrapper.
                val formatDataNumber = formatStringWithPercent(counterField.context,
                    maybeFormatNumberChangePercent(it) ?: it).trim()
                val formatString = if (formatDataNumber == "0%" || formatDataNumber == "-" || formatDataNumber.isEmpty()) formatDataNumber
                else counterField.context.getString(R.string.formatPREChangePercent, formatDataNumber)
                // Visibility is based on the raw value, not the formatted one. Raw "" or "-" hides
                // the text even though formatting may have produced a percent sign.
                itemBindingPer.tvSecondChangePercent.isInvisible =
                    !(mIsShowPreMarketSt && !isDefaultEmpty(it))
                if (isCFDorFxCounter) {
                    itemBinding.tvSecondNormalField.text = formatString
                } else {
                    itemBindingPer.tvSecondChangePercent.text = formatString
                }
            }
        }
    }

    /**
     * Appends the percent string unless the input already contains it or is exactly "-". An empty
     * input therefore comes back as the percent string alone.
     */
    fun formatStringWithPercent(context: Context, dataString : String) : String{
        val percentSymbol = context.getString(R.string.percent)
        val result = if(dataString.contains(percentSymbol) || dataString == "-") "" else percentSymbol
        return dataString + result
    }

    private fun getColorWithNumber(
        context: Context,
        valueNumber: Float,
    ): Int {
        // A zero value falls to the neutral colour. So does NaN, because both comparisons are
        // false for it.
        return ContextCompat.getColor(
            context,
            when {
                valueNumber > 0 -> R.color.colorPositiveBackground
                valueNumber < 0 -> R.color.colorNegativeBackground
                else -> R.color.colorNeutralBackground
            },
        )
    }

    private fun blinkChangePMPFields(
        itemBinding: ItemCounterNormalFieldPmpBinding,
        counterField: View,
        value: Float,
    ) {
        // A zero difference means nothing changed, so no flash is shown.
        if (value == 0.0f) return
        val color = getColorWithNumber(counterField.context, value)
        itemBinding.tvPrimaryNormalField.setBackgroundColor(color)
        // The background is reset on the main looper after 500 ms. The closure holds this binding,
        // so the reset applies to whatever row the view shows by then.
        Handler(Looper.getMainLooper()).postDelayed({
            itemBinding.tvPrimaryNormalField.setBackgroundColor(Color.TRANSPARENT)
        }, 500L)
    }

    /**
     * For visible rows, the map is sent as a payload and the partial bind stores and shows it.
     * Hidden rows only have the values merged into their stored map, without any notify, and the
     * next full bind shows them. The range check applies only to the hidden branch.
     */
    fun updateDataPmpHashMap(
        position: Int,
        hashMapPMP: HashMap<String, String>?,
        isVisibleInScreen: Boolean,
    ) {
        if (isVisibleInScreen) {
            notifyItemChanged(position, hashMapPMP)
        } else {
            if (position !in 0 until mListHashMapPmpFields.size) return
            hashMapPMP?.forEach { newDataStock ->
                mListHashMapPmpFields.getOrNull(position)?.hashMapPmpPrices?.put(
                    newDataStock.key,
                    newDataStock.value,
                )
            }
        }
    }

    /**
     * Always writes to children 0 and 1, matching the portrait rule that places bid and ask first.
     * isHaveBidOrAskField false switches the ask label to the offer label.
     */
    private fun updateUiWithPmpBidAsk(
        itemBinding: ItemCounterNormalFieldPmpBinding,
        holder: ColumnsStockInfoHolder,
        hashMapPMP: HashMap<String, String>?,
        isHaveBidOrAskField: Boolean = true,
        position: Int,
    ) {
        val bidView = holder.binding.containerCounterFields.getChildAt(0)
        val askView = holder.binding.containerCounterFields.getChildAt(1)
        // A ConstraintLayout child is a percent view, so it is left untouched here.
        val bidBinding = bidView?.takeIf { it !is ConstraintLayout }?.let { ItemCounterNormalFieldPmpBinding.bind(it) }
        val askBinding = askView?.takeIf { it !is ConstraintLayout }?.let { ItemCounterNormalFieldPmpBinding.bind(it) }

        bidBinding?.let {
            it.tvSecondNormalField.isVisible = true
            it.tvSecondNormalField.text = holder.itemView.resources.getString(R.string.bidLabel)
        }
        askBinding?.let {
            it.tvSecondNormalField.isVisible = true
            it.tvSecondNormalField.text =
                if (isHaveBidOrAskField) holder.itemView.resources.getString(R.string.askLabel)
                else holder.itemView.resources.getString(R.string.offerCapLabel)
        }
        // A missing bid or ask key leaves the old price text in place; only the labels are
        // refreshed.
        hashMapPMP?.get(PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value)
            ?.let {
                bidBinding?.tvPrimaryNormalField?.text = maybeFormatNumber(it, position)
            }
        hashMapPMP?.get(PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value)
            ?.let {
                askBinding?.tvPrimaryNormalField?.text = maybeFormatNumber(it, position)
            }
    }

    private fun updateUiWithPmp(holder: ColumnsStockInfoHolder, position: Int, hashMapPMP: HashMap<String, String>?) {
        // For each incoming key, the difference against the stored value drives the flash. The
        // stored value is then overwritten so the next update diffs against this one.
        hashMapPMP?.forEach { gakoPrices ->
            val item = mListHashMapPmpFields.getOrNull(position)
            val savedPrice = item?.hashMapPmpPrices?.get(gakoPrices.key)
            val blinkValue = gakoPrices.value.convertStringToNumber().minus(savedPrice.convertStringToNumber())
            item?.hashMapPmpPrices?.put(gakoPrices.key, gakoPrices.value)

            // In portrait, bid and ask always use the first two columns
            val index =
                if (holder.itemView.context.isPortTraitScreen && gakoPrices.key == PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value) 0
                else if (holder.itemView.context.isPortTraitScreen && gakoPrices.key == PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value) 1
                else mHashMapIndexOfPmpFields[gakoPrices.key]

            // Keys with no index, or whose child does not exist, are skipped.
            index?.let {
                val pmpItemView = holder.binding.containerCounterFields.getChildAt(it)
                pmpItemView ?: return@forEach
                // Exactly one of the two bindings is bound to the real child. The other is
                // inflated detached, so writes to it never reach the screen.
                val itemBinding =
                    if (pmpItemView !is ConstraintLayout) ItemCounterNormalFieldPmpBinding.bind(pmpItemView)
                    else ItemCounterNormalFieldPmpBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context),
                        (holder.binding.root as ViewGroup),
                        false,
                    )
                val itemBindingPer =
                    if (pmpItemView is ConstraintLayout) ItemCounterChangePercentFieldPmpBinding.bind(pmpItemView)
                    else ItemCounterChangePercentFieldPmpBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context),
                        (holder.binding.root as ViewGroup),
                        false,
                    )
                // Branches are checked in order. On portrait CFD/FX and BO rows, every key goes to
                // the bid/ask refresh, whatever the key is.
                when {
                    // CFD or FX counters
                    holder.itemView.context.isPortTraitScreen && mListHashMapPmpFields[position].isCFDorFXCounter(
                        mIsShowPreMarketSt
                    ) -> {
                        updateUiWithPmpBidAsk(itemBinding, holder, hashMapPMP, position = position)
                        blinkChangePMPFields(itemBinding, pmpItemView, blinkValue)
                    }
                    // BO Products
                    holder.itemView.context.isPortTraitScreen && mListHashMapPmpFields[position].isBOProduct() -> {
                        updateUiWithPmpBidAsk(itemBinding, holder, hashMapPMP, false, position)
                        blinkChangePMPFields(itemBinding, pmpItemView, blinkValue)
                    }
                    // Update Percent Fields
                    gakoPrices.key == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value
                            || gakoPrices.key == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.secondValue
                    -> {
                        updateDataPCTPmpFields(
                            itemBinding,
                            itemBindingPer,
                            pmpItemView,
                            hashMapPMP,
                            mListHashMapPmpFields[position].isCFDorFXCounter(mIsShowPreMarketSt)
                                    && holder.itemView.context.isPortTraitScreen,
                            position,
                        )
                    }
                    // Update Last Done Fields
                    gakoPrices.key == PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value || gakoPrices.key == PMPFields.LAST_DONE_PRE.columnsSettingModel.value -> {
                        updateDataOtherPmpFields(itemBinding, pmpItemView, hashMapPMP, gakoPrices.key, position)
                        blinkChangePMPFields(itemBinding, pmpItemView, blinkValue)
                    }
                    // Update NET_CHANGE fields
                    gakoPrices.key == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value || gakoPrices.key == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.secondValue -> {
                        updateDataNetChangePmpFields(itemBindingPer, pmpItemView, hashMapPMP, position)
                    }
                    // Update Offer Fields
                    gakoPrices.key == PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value -> {
                        // Ask prices are written unformatted, unlike the other columns, and empty
                        // values become defaultEmptyLabel.
                        hashMapPMP[gakoPrices.key]?.ifEmpty {
                            holder.itemView.context.getString(R.string.defaultEmptyLabel)
                        }?.let {
                            itemBinding.tvPrimaryNormalField.text = it
                        }
                        if (mListHashMapPmpFields[position].isBOProduct()) {
                            itemBinding.tvSecondNormalField.isVisible = true
                            itemBinding.tvSecondNormalField.text =
                                holder.itemView.resources.getString(R.string.offerCapLabel)
                        }
                        blinkChangePMPFields(itemBinding, pmpItemView, blinkValue)
                    }
                    else -> {
                        hashMapPMP[gakoPrices.key]?.ifEmpty {
                            holder.itemView.context.getString(R.string.defaultEmptyLabel)
                        }?.let {
                            itemBinding.tvPrimaryNormalField.text = maybeFormatNumber(it, position)
                        }
                        blinkChangePMPFields(itemBinding, pmpItemView, blinkValue)
                    }
                }
            }
        }
    }

    /**
     * Applies formatDecimalByChangePercent only when needFormatNumber is set; a null value stays
     * null.
     */
    private fun maybeFormatNumberChangePercent(value: String?): String? {
        return if (needFormatNumber) value?.let {
            formatDecimalByChangePercent(value)
        }
        else value
    }

    /**
     * Net change uses product-based formatting with no percent sign. Its second value is hidden
     * when it is "" or "-".
     */
    private fun updateDataNetChangePmpFields(
        itemBinding: ItemCounterChangePercentFieldPmpBinding,
        counterField: View?,
        hashMapPmp: HashMap<String, String>?,
        position: Int
    ) {
        counterField?.let {
            hashMapPmp?.get(PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value)?.let {
                setPrimaryPctChangeViews(itemBinding.tvPrimaryChangePercent,
                    itemBinding.cvPrimaryChangePercent,
                    it.ifEmpty { counterField.context.getString(R.string.defaultEmptyLabel) },
                    position,
                    false)
            }
            hashMapPmp?.get(PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.secondValue)?.let {
                itemBinding.tvSecondChangePercent.isInvisible = isDefaultEmpty(it)
                itemBinding.tvSecondChangePercent.text = maybeFormatNumber(it, position)
            }
        }
    }

    /**
     * Empty data ("" or "-") is right-aligned with no horizontal padding on a transparent card.
     * Any other value is centred with dp5 padding on a card coloured by its sign. For example,
     * "-0.5" gives the negative colour.
     */
    private fun setPrimaryPctChangeViews(primaryView: TextView?,
                                         cardView: CardView?,
                                         data: String,
                                         position: Int,
                                         isPctChangeField: Boolean = true) {
        // Handle primary text view
        primaryView ?: return
        val context = primaryView.context
        val normalPadding = getPaddingOffset(context, R.dimen.dp0)
        val changePercentPadding = getPaddingOffset(context, R.dimen.dp5)
        val paddingOffset = if(isDefaultEmpty(data)) normalPadding else changePercentPadding
        // Percent fields get change-percent formatting plus the symbol. Net change gets product
        // formatting.
        val formatCorrectNumber = if (isPctChangeField) formatStringWithPercent(context, maybeFormatNumberChangePercent(data) ?: data)
        else maybeFormatNumber(data, position)
        primaryView.text = formatCorrectNumber
        primaryView.gravity = if(isDefaultEmpty(data)) Gravity.END else Gravity.CENTER
        primaryView.setPadding(paddingOffset, getPaddingOffset(context, R.dimen.dp5), paddingOffset, getPaddingOffset(context, R.dimen.dp5))

        cardView?.setCardBackgroundColor(
            if(isDefaultEmpty(data)) Color.TRANSPARENT
            else getColorWithNumber(context,
                data.convertStringToNumber())
        )
    }

    private fun getPaddingOffset(context: Context, @DimenRes padding: Int): Int {
        return context.resources.getDimensionPixelOffset(padding)
    }

    /**
     * Uses the row's product and market; both are null when the position is out of range.
     */
    private fun maybeFormatNumber(value: String?, position: Int): String? {
        val product = mListHashMapPmpFields.getOrNull(position)
        return if (needFormatNumber) value?.let {
            formatDecimalByProduct(value, product?.product, product?.market)
        }
        else value
    }

    /**
     * Passing a null payload to notifyItemChanged leaves payloads empty, and that case falls back
     * to the full bind.
     */
    override fun onBindViewHolder(
        holder: ColumnsStockInfoHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (position in 0 until mListHashMapPmpFields.size) {
            if (payloads.isNotEmpty()) {
                // Only the first payload is applied
                payloads.first().let { data ->
                    when (data) {
                        is LinkedHashMap<*, *> -> {
                            updateUiWithPmp(holder, position, data as HashMap<String, String>)
                        }
                    }
                }
            } else super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The callback receives the row position captured at bind time.
     */
    fun setCallback(callback: (Int) -> Unit) {
        this.onClickItem = callback
    }

}
