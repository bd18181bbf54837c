/*
 * Shows one watch-list column value for one counter in a single inflated text view, built on
 * LinearLayoutCompat. Callers first call initData to pick the column and counter, then call
 * updateDataWithPMP with a map of field values. The value is looked up by the column's value key.
 * Maturity and call dates of bond products are formatted as dates; every other value goes through
 * decimal formatting, and net and percent change columns are coloured by sign. mOldData carries
 * the previous number between updates so a change can flash the text.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemCounterFieldPmpWatchListBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.utils.formatDecimalByProduct

class PmpHomeWatchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var counterDetail: CounterDetail? = null
    /**
     * Last value shown on the number path, kept so the next blinking update can subtract it. It
     * starts null and is never set on the date path.
     */
    private var mOldData: String? = null
    private var mCurrentPMPField: WatchListColumnsSettingModel? = null

    private lateinit var binding: ItemCounterFieldPmpWatchListBinding

    init {
        initViews()
    }

    private fun initViews() {
        // Inflated with attachToRoot false and then added by hand, so the binding root becomes
        // this view's only child.
        binding = ItemCounterFieldPmpWatchListBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Only stores state and does not redraw; the text changes on the next updateDataWithPMP.
     * mOldData is not reset, so rebinding to another column still compares against the old value.
     */
    fun initData(pmpField: WatchListColumnsSettingModel?, counterDetail: CounterDetail?) {
        mCurrentPMPField = pmpField
        this.counterDetail = counterDetail
    }

    fun updateDataWithPMP(priceHashMap: HashMap<String, String>?, isBlink: Boolean = false) {
        // A null map, a null column or a missing key all give an empty string, which then goes
        // through orEmptyPMP.
        val data = priceHashMap?.get(mCurrentPMPField?.value) ?: ""
        updatePrimaryValue(pmpFieldData = orEmptyPMP(data), isBlink = isBlink)
    }

    private fun orEmptyPMP(string: String?) =
        string.ifBlankOrNull { DEFAULT_VALUE_PMP }

    /**
     * For net or percent change columns with a real value, the formatted value is wrapped in the
     * formatPREChangePercent string resource. Null or empty input gives "-", and other columns get
     * plain decimal formatting.
     */
    fun getPreMarketFormat(secondData: String?): String {
        val dataByFormatNumber = when {
            secondData.isNullOrEmpty() -> { DEFAULT_VALUE_PMP }
            isShowBlockPmp(secondData) -> {
                context.getString(
                    R.string.formatPREChangePercent,
                    formatStringWithPercent(secondData)
                )
            }
            else -> { formatDecimalWL(secondData) }
        }
        return dataByFormatNumber
    }

    /**
     * 2 Case by field:
     * 1.Bond date fields (maturity date, call date)
     * 2.Remaining fields (price change, percent change, number)
     **/
    private fun updatePrimaryValue(pmpFieldData: String?, isBlink: Boolean = false) {
        // From here on data is never null or empty; the "-" placeholder stands in for it.
        val data = if (pmpFieldData.isNullOrEmpty()) DEFAULT_VALUE_PMP else pmpFieldData

        if (isDate()) {
            val dateFormat = if (isMaturity()) {
                // A maturity of "-" means no date, so the perpLabel text is shown. A call date of
                // "-" still goes to convertToDate.
                if (data.isNullOrEmpty() || data == DEFAULT_VALUE_PMP) {
                    context.getString(R.string.perpLabel)
                } else {
                    // With these patterns, "2030-06-15T00:00:00" becomes "15Jun30" and then
                    // "15JUN30".
                    data.convertToDate("yyyy-MM-dd'T'HH:mm:ss", "ddMMMyy").upperCase()
                }
            } else {
                data.convertToDate("yyyy-MM-dd'T'HH:mm:ss", "ddMMMyy").upperCase()
            }
            binding.tvCounterField.text = dateFormat

        } else { // Other WatchList Fields: PCT_CHANGE, NET_CHANGE, Number.
            val dataByFormatNumber = if (isShowBlockPmp(data)) formatStringWithPercent(data) else formatDecimalWL(data)
            binding.tvCounterField.text = dataByFormatNumber

            // The old value must be read before mOldData is overwritten, or the difference would
            // always be zero.
            val oldData = mOldData
            mOldData = data

            // Net and percent change values with real data do not flash; their colour comes from
            // setBackground instead.
            if (isBlink && !isShowBlockPmp(data)) {
                val value = data.convertStringToNumber() - oldData.convertStringToNumber()
                blinkChangePMPFields(value = value)
            }
            // Sets the text colour on every number update, after any flash has started.
            setBackground(data)
        }
    }

    /**
     * The percent string is appended only for the PCT_CHANGE column, and only when the formatted
     * value is not "-" and does not already contain it. Net change values pass through unchanged.
     */
    private fun formatStringWithPercent(x: String?): String {
        val value = x?.let { formatDecimalWL(it) } ?: DEFAULT_VALUE_PMP
        val percent = context.getString(R.string.percent)
        val percentShow = if (value.contains(percent) || value == DEFAULT_VALUE_PMP) {
            ""
        } else if (mCurrentPMPField?.value != PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value) {
            ""
        } else {
            percent
        }
        return "${value}${percentShow}"
    }


    //Get text by decimal
    private fun formatDecimalWL(x: String?): String {
        // The column's nameColumn picks the FieldDecimal rule; an unknown or null name falls back
        // to PRICE.
        val field = mappingField(pmpFieldName = mCurrentPMPField?.nameColumn)
        val decimal = x.let {
            val productDecimal = ProductDecimal.mappingProduct(counterDetail?.product)
            // A product known to ProductDecimal uses the watch-list decimal rules for its market
            // and field. Any other product falls back to formatDecimalByProduct, whose null result
            // becomes "-".
            if (productDecimal != null) {
                x.formatDecimal(productDecimal, ModuleDecimal.WATCH_LIST, counterDetail?.market, field)
            } else {
                formatDecimalByProduct(x)
            }
        } ?: DEFAULT_VALUE_PMP
        return decimal
    }

    private fun isPctChangeBlockType(pmpFieldsColumns: WatchListColumnsSettingModel? = mCurrentPMPField): Boolean {
        val isType =
            pmpFieldsColumns?.value == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value ||
                    pmpFieldsColumns?.value == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value
        return isType
    }

    private fun isDate(): Boolean {
        // Date formatting applies only to bond products, so maturity or call date columns of other
        // products go through number formatting.
        return if (isBOProduct()) {
            (mCurrentPMPField?.value == PMPFieldsForSetting.MATURITY_DATE.columnsSettingModel.value || (mCurrentPMPField?.value == PMPFieldsForSetting.CALL_DATE.columnsSettingModel.value))
        } else false
    }

    private fun isMaturity(): Boolean {
        return mCurrentPMPField?.value == PMPFieldsForSetting.MATURITY_DATE.columnsSettingModel.value
    }

    private fun isBOProduct(): Boolean {
        // The match ignores case, and a null product does not count as a bond.
        return counterDetail?.product.equals(ProductFlag.BONDS.nameID.product, true)
    }

    /**
     * "-" is excluded so the placeholder is not coloured or treated as a change.
     */
    private fun isShowBlockPmp(data: String?) = isPctChangeBlockType() && data != DEFAULT_VALUE_PMP

    /**
     * Blink data
     */
    private fun blinkChangePMPFields(
        value: Float,
        drawableRes: Int = R.color.colorRegular
    ) {
        // An unchanged number does not flash.
        if (value == 0f) return
        //1.Calculate value blink is Up or Down
        val color = getColorWithNumber(value)
        // The text turns white on a background coloured by the sign of the change. After
        // BLINK_TIME milliseconds the background goes transparent and the text takes drawableRes.
        // Each call posts its own reset, and none is cancelled.
        binding.tvCounterField.run {
            setTextColor(ContextCompat.getColor(this.context, android.R.color.white))
            setBackgroundColor(ContextCompat.getColor(this.context, color))

            //Post again a delay to call Dismiss.
            Handler(Looper.getMainLooper()).postDelayed({
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(ContextCompat.getColor(context, drawableRes))
            }, BLINK_TIME)
        }
    }

    private fun setBackground(data: String?) {
        val value = data.convertStringToNumber()
        // For example, "-0.25" in a net change column gets colorNegative, while the same value in
        // a size column stays colorRegular.
        val color = if (isShowBlockPmp(data)) getColorWithNumber(value) else R.color.colorRegular
        binding.tvCounterField.setTextColor(ContextCompat.getColor(context, color))
    }

    //Handle color number
    private fun getColorWithNumber(valueNumber: Float): Int {
        return when {
            // Zero and anything else that is neither above nor below zero gets the regular colour.
            valueNumber > 0 -> R.color.colorPositive
            valueNumber < 0 -> R.color.colorNegative
            else -> R.color.colorRegular
        }
    }

    /**
     * Mapping WLField to Field Decimal
     */
    fun mappingField(pmpFieldName: String?): FieldDecimal {
        // Columns are matched by nameColumn, not by value. Bid and offer yields share the percent
        // rule with percent change.
        return when (pmpFieldName) {
            PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn -> FieldDecimal.PRICE_CHANGE
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.BID_YIELD.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.OFFER_YIELD.columnsSettingModel.nameColumn -> FieldDecimal.CHANGE_PERCENT
            PMPFieldsForSetting.BID_SIZE.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn -> FieldDecimal.VOLUME_K
            PMPFieldsForSetting.MIN_INVESTMENT.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.SUB_INVESTMENT.columnsSettingModel.nameColumn -> FieldDecimal.INVESTMENT_AMOUNT
            else -> FieldDecimal.PRICE
        }
    }

    fun formatDecimalByProduct(dataString: String?): String? {
        // A null input returns null.
        return dataString?.formatDecimalByProduct(counterDetail?.product, counterDetail?.market)
    }

    companion object {
        /**
         * Placeholder for missing data. Several methods compare against it by equality, so
         * formatted output must use exactly this string.
         */
        const val DEFAULT_VALUE_PMP = "-"
        const val BLINK_TIME = 200L
        const val COUNTER_BID_TYPE = 2
        const val COUNTER_NORMAL_TYPE = 0
    }
}
