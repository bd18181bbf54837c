/*
 * Shows one secondary watch-list value in a single inflated label, tvLabelUS. Callers first pass
 * the column setting, counter, block type and second-label flag to initData, then call
 * updateDataWithPMP with a price map. The value is looked up by the column's secondValue key and
 * routed by block type: fixed bid or ask text, or a decimal formatted by product, market and
 * field. In a pre- or post-market session, change values are wrapped in a session format string
 * and styled by dropLabel with sign-based colours.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.databinding.ItemCounterUsFieldPmpWatchListTitleBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.formatDecimalByProduct

class PmpHomeWatchListTitleUS @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Column setting whose secondValue is the key into the price map and whose value and
     * nameColumn choose the formatting.
     */
    private var currentPMPField: WatchListColumnsSettingModel? = null

    private var counterDetail: CounterDetail? = null

    /**
     * Selects the branch in updateSecondValue: 2 shows the bid label, 3 the ask or offer label,
     * and anything else shows the formatted value.
     */
    private var pmpBlockType: Int = COUNTER_NORMAL_TYPE

    private lateinit var binding: ItemCounterUsFieldPmpWatchListTitleBinding

    /**
     * When true, a value that formats to DEFAULT_VALUE_PMP still gets the session format in
     * getPreMarketFormat.
     */
    private var isSecondLabel = false

    init {
        initViews()
    }

    private fun initViews() {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // the single child of this view.
        binding = ItemCounterUsFieldPmpWatchListTitleBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
        addView(binding.root)
    }

    fun initData(
        pmpField: WatchListColumnsSettingModel?, counterDetail: CounterDetail?, counterType: Int = COUNTER_NORMAL_TYPE, isSecondLabel: Boolean = false
    ) {
        // While the view is hidden the call is ignored, so later updates keep using the previously
        // stored field, counter and block type.
        if (visibility != View.VISIBLE) {
            return
        }
        this.currentPMPField = pmpField
        this.counterDetail = counterDetail
        this.pmpBlockType = counterType
        this.isSecondLabel = isSecondLabel
    }

    fun updateDataWithPMP(priceHashMap: HashMap<String, String>?, isBlink: Boolean = false) {
        var secondValue = ""
        // A null map or a missing key leaves secondValue as "", which orEmptyPMP turns into
        // DEFAULT_VALUE_PMP.
        priceHashMap?.let { map ->
            secondValue = map[currentPMPField?.secondValue] ?: ""
        }
        val tempResultSecondPMP = secondValue.orEmptyPMP()
        updateSecondValue(tempResultSecondPMP)
    }

    private fun updateSecondValue(data: String) {
        // Block types 2 and 3 ignore data and show only a fixed label.
        when (pmpBlockType) {
            2 -> {
                binding.tvLabelUS.text = context.getString(R.string.bidLabel)
            }
            3 -> {
                // Products for which isBOProduct is true get the offer label instead of the ask
                // label.
                binding.tvLabelUS.text = if (counterDetail?.isBOProduct() == true) {
                    context.getString(R.string.offerCapLabel)
                } else {
                    context.getString(R.string.askLabel)
                }
            }
            else -> {
                val (isSpecialField, content) = getPreMarketFormat(data)

                // Only session-formatted content is split and styled; any other content is set as
                // plain text, which can be null.
                if (isSpecialField) {
                    dropLabel(content ?: "", binding.tvLabelUS)
                } else {
                    binding.tvLabelUS.text = content
                }
            }
        }

    }

    /**
     * Falls back to DEFAULT_VALUE_PMP through ifBlankOrNull.
     */
    private fun String?.orEmptyPMP(): String {
        return this.ifBlankOrNull { DEFAULT_VALUE_PMP }
    }

    private fun getPreMarketFormat(
        secondData: String?
    ): Pair<Boolean, String?> {
        var isSpecialField: Boolean = false

        // If the counter is in neither extended session, getIdMarket returns null, so content is
        // null and isSpecialField stays false.
        val content = if (secondData.isNullOrEmpty()) {
            DEFAULT_VALUE_PMP
        } else {
            // Net or percent change columns with a real value are wrapped in the session format
            // string together with their percent-suffixed number.
            if (isShowBlockPmp(secondData)) {
                getIdMarket()?.let {
                    isSpecialField = true
                    context.getString(it, formatStringWithPercent(secondData))
                }
            } else {
                val content = formatDecimalWL(secondData)
                // A second label whose formatting fell back to DEFAULT_VALUE_PMP still shows the
                // session format around that placeholder.
                if (isSecondLabel && content == DEFAULT_VALUE_PMP) {
                    getIdMarket()?.let {
                        isSpecialField = true
                        context.getString(it, DEFAULT_VALUE_PMP)
                    }
                } else {
                    content
                }
            }
        }
        return Pair(isSpecialField, content)
    }

    private fun formatStringWithPercent(str: String?): String {
        val mainStr = str?.let { formatDecimalWL(it) } ?: DEFAULT_VALUE_PMP
        val percent = context.getString(R.string.percent)
        // The percent sign is only appended for the percent-change column
        val percentStr = if (!mainStr.contains(percent) && mainStr != DEFAULT_VALUE_PMP && currentPMPField?.value == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value) {
            percent
        } else ""
        return "$mainStr$percentStr"
    }

    private fun isShowBlockPmp(str: String?) =
        isPctChangeBlockType() && str != DEFAULT_VALUE_PMP

    /**
     * Despite its name, this returns true for both the net change and the percent change columns,
     * matched by value.
     */
    private fun isPctChangeBlockType(pmpFieldsColumns: WatchListColumnsSettingModel? = currentPMPField): Boolean {
        return pmpFieldsColumns?.value == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value || pmpFieldsColumns?.value == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value
    }

    /**
     * Matches on nameColumn, unlike isPctChangeBlockType, which compares value. Unknown or null
     * names are formatted as PRICE.
     */
    private fun mappingField(pmpFieldName: String?): FieldDecimal {
        return when (pmpFieldName) {
            PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn -> {
                FieldDecimal.PRICE_CHANGE
            }
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn -> {
                FieldDecimal.CHANGE_PERCENT
            }

            PMPFieldsForSetting.BID_SIZE.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn -> {
                FieldDecimal.VOLUME_K
            }
            PMPFieldsForSetting.MIN_INVESTMENT.columnsSettingModel.nameColumn,
            PMPFieldsForSetting.SUB_INVESTMENT.columnsSettingModel.nameColumn -> {
                FieldDecimal.INVESTMENT_AMOUNT
            }
            else -> FieldDecimal.PRICE
        }
    }

    /**
     * A known product is formatted with the WATCH_LIST module, the counter's market and the mapped
     * field. Otherwise the one-argument formatDecimalByProduct is used. A null result becomes
     * DEFAULT_VALUE_PMP.
     */
    private fun formatDecimalWL(str: String): String {
        val productDecimal = ProductDecimal.mappingProduct(counterDetail?.product)
        return if (productDecimal != null) {
            val moduleDecimal = ModuleDecimal.WATCH_LIST
            str.formatDecimal(
                productDecimal,
                moduleDecimal,
                counterDetail?.market,
                mappingField(currentPMPField?.nameColumn)
            ) ?: DEFAULT_VALUE_PMP
        } else {
            formatDecimalByProduct(str) ?: DEFAULT_VALUE_PMP
        }
    }

    fun formatDecimalByProduct(dataString: String?): String? {
        // Null input returns null. The three-argument call resolves to the imported utils
        // function, not to this one-parameter member.
        return dataString?.let { formatDecimalByProduct(it, counterDetail?.product, counterDetail?.market) }
    }

    /**
     * The pre-market check is made first, so a counter that reports both sessions gets the PRE
     * format.
     */
    private fun getIdMarket(): Int? {
        return if (counterDetail?.isExtPreMarket() == true) {
            R.string.formatPREChangePercent
        } else {
            if (counterDetail?.isExtPostMarket() == true) {
                R.string.formatPOSTChangePercent
            } else null
        }
    }

    private fun dropLabel(content: String, textview: TextView) {
        // Splits on single spaces. The first token is the signed value and the second is the
        // price. Extra tokens are dropped and missing ones become DEFAULT_VALUE_PMP. For example,
        // "a b c" is displayed as "b a".
        val (firstContent, priceContent) = content.split(" ").let {
            Pair(
                it.getOrNull(0) ?: DEFAULT_VALUE_PMP,
                it.getOrNull(1) ?: DEFAULT_VALUE_PMP
            )
        }
        val spannableString1 = SpannableString(priceContent)
        // The price is drawn in the sub-text colour at 70% size, ahead of the signed value.
        spannableString1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, R.color.colorSubText
                )
            ), 0, priceContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            RelativeSizeSpan(0.7f), 0, spannableString1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Assigning text first replaces any earlier content, so the following appends build on
        // this price.
        textview.text = spannableString1

        textview.append(" ")
        val spannableString2 = SpannableString(firstContent)
        // The sign of the parsed first token picks the colour through getColorWithNumber.
        val colorText = firstContent.convertStringToNumber().getColorWithNumber()
        spannableString2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, colorText
                )
            ), 0, firstContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textview.append(spannableString2)
    }

    private fun Float.getColorWithNumber(): Int {
        // Zero and NaN fail both comparisons and fall through to the regular colour.
        return when {
            this > 0.0f -> R.color.colorPositive
            this < 0.0f -> R.color.colorNegative
            else -> R.color.colorRegular
        }
    }

    companion object {
        /**
         * The default block type, which takes the formatted-value branch.
         */
        const val COUNTER_NORMAL_TYPE = 0
        const val DEFAULT_VALUE_PMP = "-"
        const val SPACE = " "
    }
}
