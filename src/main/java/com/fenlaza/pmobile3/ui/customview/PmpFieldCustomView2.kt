/*
 * A LinearLayoutCompat that inflates a counter-field layout and shows one watch-list column: a
 * primary value inside a card and a secondary value with an optional label. Callers first call
 * initData to store the column setting, counter type, product, market and CounterDetail.
 * updateDataWithPMP then reads the column's value and secondValue keys from a price map and passes
 * the results to updatePrimaryValue and updateSecondValue. The primary value is shown as a date,
 * as a coloured block or as a formatted number that can flash on change. mOldData carries the last
 * shown number between updates so a flash can compare against it.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemCounterFieldPmpBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import java.util.HashMap

@Suppress("PrivatePropertyName")
class PmpFieldCustomView2 : LinearLayoutCompat {
    /**
     * BLINK_TIME is in milliseconds because it goes to postDelayed. The three counter types are
     * what mPmpBlockType is compared against in updateSecondValue and showPreMarket.
     */
    companion object {
        const val BLINK_TIME = 200L
        const val DEFAULT_VALUE_PMP = "-"
        const val COUNTER_NORMAL_TYPE = 0
        const val COUNTER_BID_TYPE = 2
        const val COUNTER_ASK_TYPE = 3
    }

    private lateinit var mBinding : ItemCounterFieldPmpBinding
    /**
     * Set from the first styleable attribute. getPre uses it to decide whether an empty secondary
     * value still gets a market label.
     */
    var mIsChange : Boolean = false
    private var mCurrentPMPField: WatchListColumnsSettingModel? = null
    private var mPmpBlockType = COUNTER_NORMAL_TYPE
    private var mProduct: String? = null
    private var mMarket: String? = null

    /**
     * Holds the raw primary string from the last non-date update and is the baseline for the blink
     * difference. The date branch never updates it.
     */
    private var mOldData: String? = null

    private var counterDetail: CounterDetail? = null

    /**
     * A null context throws here because of the !! before the view exists.
     */
    constructor(context : Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
        obtainAttributes(attrs)
    }

    private fun initViews() {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this view's only child.
        mBinding = ItemCounterFieldPmpBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mBinding.root)
    }

    fun initData(
        counterType: Int = 0,
        pmpField: WatchListColumnsSettingModel?,
        product: String?,
        market: String?,
        counterDetail: CounterDetail
    ) {
        // A view that is not VISIBLE keeps its previous field, type, product, market and detail,
        // and later updates use those.
        if (visibility != View.VISIBLE) return

        this.mCurrentPMPField = pmpField
        this.mPmpBlockType = counterType
        this.mProduct = product
        this.mMarket = market
        this.counterDetail = counterDetail
    }

    private fun obtainAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val ta =
                context.obtainStyledAttributes(it, R.styleable.PmpFieldCustomView2)
            try {
                // First attribute of the PmpFieldCustomView2 styleable
                mIsChange =
                    ta.getBoolean(0, false)
            } finally {
                // Recycling happens in finally, so the TypedArray is released even if reading the
                // attribute throws.
                ta.recycle()
            }
        }
    }

    private fun String?.orEmptyPMP(): String {
        // Blank or null strings come back as DEFAULT_VALUE_PMP through ifBlankOrNull.
        return this.ifBlankOrNull { DEFAULT_VALUE_PMP }
    }

    fun updateDataWithPMP(priceHashMap: HashMap<String, String>?, isBlink : Boolean = false) {
            // If the map or the column setting is null, the lookup yields null, and orEmptyPMP
            // turns it into the placeholder.
            val primaryData = priceHashMap?.get(mCurrentPMPField?.value).orEmptyPMP()
            val secondData = priceHashMap?.get(mCurrentPMPField?.secondValue).orEmptyPMP()

            updatePrimaryValue(primaryData, isBlink)
            updateSecondValue(secondData)
    }

    private fun updatePrimaryValue(data: String?, isBlink : Boolean = false){
        // Empty or null input becomes the placeholder, so every later branch sees a non-empty
        // string.
        val primaryData = if (data.isNullOrEmpty()) DEFAULT_VALUE_PMP else data
        if (isDate()) {
            // Bond maturity or call columns are shown as dates. A missing maturity shows the
            // perpetual label. Otherwise the "yyyy-MM-dd'T'HH:mm:ss" string is reformatted with
            // the "ddMMMyy" pattern and uppercased.
            mBinding.tvPrimaryCounterField.text = if (isMaturity() && (primaryData.isNullOrEmpty() || primaryData == "-")) context.getString(R.string.perpLabel)
            else primaryData.convertToDate(
                "yyyy-MM-dd'T'HH:mm:ss",
                "ddMMMyy"
            ).upperCase()
        } else {
            val oldData = mOldData
            val primaryFormatData =
                if (primaryData.isShowBlockPmp()) primaryData.formatStringWithPercent()
                else primaryData.formatDecimalWL()

            mBinding.tvPrimaryCounterField.text = primaryFormatData
            mOldData = primaryData

            // Only non-block values flash. For example, with an old value of "10.5" and a new one
            // of "10.2", the difference is -0.3 and the negative colour is used. Equal values give
            // 0, and blinkChangePMPFields does nothing.
            if (isBlink && !primaryData.isShowBlockPmp()){
                primaryData
                    .convertStringToNumber()
                    .minus(oldData.convertStringToNumber())
                    .let {
                        blinkChangePMPFields(it)
                    }
            }

            // A placeholder returns to the regular text colour with no background, so a colour
            // from an earlier flash does not stay on a dash.
            if(primaryFormatData == "-"){
                mBinding.tvPrimaryCounterField.setTextColor( ContextCompat.getColor(context, R.color.colorRegular) )
                mBinding.tvPrimaryCounterField.setBackgroundColor(0)
            }
        }
        // Both branches end here with the raw string. Date columns are not change columns, so they
        // always get the flat card and zero padding.
        setBackground(primaryData)
        setPadding(primaryData)
    }

    private fun updateSecondValue(data: String) {
        // The label starts hidden. Its final state is decided in the posted block below.
        mBinding.tvSecondPRE.visibility = View.GONE
        var isJustShowLabel = true
        // Bid and ask counters show a fixed label instead of the value (isJustShowLabel). An ask
        // on a bond uses the offer label. Other counters get a market label from getPre and keep
        // their value.
        val pre: String? = if (mPmpBlockType == COUNTER_BID_TYPE) {
            context.getString(R.string.bidLabel)
        } else if (mPmpBlockType == COUNTER_ASK_TYPE) {
            context.getString(if (isBOProduct()) R.string.offerCapLabel else R.string.askLabel)
        } else {
            isJustShowLabel = false
            getPre(data)
        }
        val preMarketFormat = getPreMarketFormat(data)
        mBinding.tvSecondCounterField.text = preMarketFormat

        // The block runs on a later pass of the UI loop, so it reads the value's visibility as it
        // stands after any showPreMarket call made in between. An empty pre, including "", hides
        // and clears the label.
        mBinding.tvSecondCounterField.post {
            if (!pre.isNullOrEmpty() && preMarketFormat.isNotEmpty()) {
                if (isJustShowLabel) {
                    mBinding.tvSecondPRE.visibility = View.VISIBLE
                    mBinding.tvSecondCounterField.text = ""
                } else {
                    // The label follows the visibility of the value
                    mBinding.tvSecondPRE.visibility =
                        if (mBinding.tvSecondCounterField.visibility != View.VISIBLE) View.GONE else View.VISIBLE
                }
                mBinding.tvSecondPRE.text = pre

            } else {
                mBinding.tvSecondPRE.visibility = View.GONE
                mBinding.tvSecondPRE.text = ""
            }
        }
    }

    /**
     * A null detail gives no label. Otherwise the extended-hours flag picks which rule set chooses
     * between pre, post and none.
     */
    private fun getLabelMarket(counterDetail: CounterDetail?): Int ?= counterDetail?.run {
        if(this.isUSExtMarketEnable) getLabelExtMarketEnable(this) else getLabelExtMarketDisable(this)
    }

    private fun getLabelExtMarketEnable(counterDetail: CounterDetail): Int ?{
        return if (counterDetail.isExtPreMarket()) {
                    R.string.pre
        } else if(counterDetail.isExtPostMarket()) {
                    R.string.post
        } else null
    }

    private fun getLabelExtMarketDisable(counterDetail: CounterDetail): Int ?{
        // Comparing with true also covers isPreMarket being null.
        return if (counterDetail.isUSPreMarketEnable && counterDetail.isPreMarket == true) {
            R.string.pre
        } else null
    }


    fun showPreMarket(isVisible: Boolean) {

        // An ask block on a bond is never hidden. Any other counter is hidden only when isVisible
        // is false. INVISIBLE keeps the row's space, so the layout does not shift.
        val isHidden: Boolean =
            (!(isBOProduct() && mPmpBlockType == COUNTER_ASK_TYPE) && !isVisible)

        mBinding.tvSecondCounterField.visibility =
            if (isHidden) View.INVISIBLE else View.VISIBLE
        mBinding.tvSecondPRE.visibility =
            if (isHidden) View.INVISIBLE else View.VISIBLE
    }


    private fun getPreMarketFormat(secondData: String?): String {
        // A missing or "-" value stays "-". Change columns go through percent formatting, and all
        // others use plain decimal formatting.
        return if (secondData.isNullOrEmpty() || secondData == "-") ("-") else {
            if (secondData.isShowBlockPmp()) secondData.formatStringWithPercent()
            else secondData.formatDecimalWL()
        }
    }

    private fun getPre(secondData: String?): String? {
        // With no value, a market label is shown only when mIsChange is set. With a value, it is
        // shown only for net or percent change columns. An empty string means no label.
        return if (secondData.isNullOrEmpty() || secondData == "-") {
            if (mIsChange) {
                getLabelMarket(counterDetail)?.let { context.getString(it) }
            } else ("")
        } else {
            if (secondData.isShowBlockPmp()) getLabelMarket(counterDetail)?.let { context.getString(it) }
            else ("")
        }
    }

    private fun String?.formatStringWithPercent(): String {
        // The percent string is added only for the PCT_CHANGE column, only when the formatted text
        // lacks it and only when the text is not "-". This avoids doubling the sign when the data
        // already carries it.
        val formattedData = this?.formatDecimalWL() ?: "-"
        val percent = context.getString(R.string.percent)
        val endString = (if (!formattedData.contains(percent) && formattedData != "-" && mCurrentPMPField?.value == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value) percent
            else ""
        )
        return "$formattedData$endString"
    }

    private fun String?.isShowBlockPmp(): Boolean {
        // The value counts as a block when the column is net or percent change and the value is
        // not the placeholder. Null passes the second test.
        return isPctChangeBlockType() && this != "-"
    }

    private fun isPctChangeBlockType(pmpFieldsColumns: WatchListColumnsSettingModel? = mCurrentPMPField): Boolean {
        return pmpFieldsColumns?.value == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value || pmpFieldsColumns?.value == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value
    }

    private fun isDate(): Boolean {
        return isBOProduct() && (mCurrentPMPField?.value == PMPFieldsForSetting.MATURITY_DATE.columnsSettingModel.value || mCurrentPMPField?.value == PMPFieldsForSetting.CALL_DATE.columnsSettingModel.value)
    }

    private fun isMaturity(): Boolean {
        return mCurrentPMPField?.value == PMPFieldsForSetting.MATURITY_DATE.columnsSettingModel.value
    }

    private fun isBOProduct(): Boolean {
        return mProduct.equals(ProductFlag.BONDS.nameID.product, ignoreCase = true)
    }

    private fun Float.getColorWithNumber(): Int {
        // A positive value gets one colour, a negative value another, and zero gets the neutral
        // colour. NaN fails both comparisons and also gets the neutral colour.
        return ContextCompat.getColor(context, when {
            this > 0 -> R.color.colorSecondaryVariant3
            this < 0 -> R.color.colorSecondaryVariant4
            else -> R.color.colorNeutralBackground
        })
    }

    /**
     * The second parameter is the text colour restored when the flash ends.
     */
    private fun blinkChangePMPFields(value : Float, drawableRes : Int = R.color.colorRegular){
        if (value != 0f) {
            val colorWithNumber = value.getColorWithNumber()

            mBinding.tvPrimaryCounterField.run {
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                setBackgroundColor(colorWithNumber)
            }

            // Each call posts its own reset. Rapid updates therefore stack resets, and the first
            // one to fire ends the flash.
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.tvPrimaryCounterField.run {
                    setBackgroundColor(0)
                    setTextColor(ContextCompat.getColor(context, drawableRes))
                }
            }, BLINK_TIME)
        }
    }

    fun mappingField(pmpFieldName: String?): FieldDecimal {
        // The match is on nameColumn, while the other checks in this view compare value. Any
        // unmatched name, including null, falls back to PRICE.
        return when {
            pmpFieldName == PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn -> {
                FieldDecimal.PRICE_CHANGE
            }
            pmpFieldName == PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn || pmpFieldName == PMPFieldsForSetting.BID_YIELD.columnsSettingModel.nameColumn || pmpFieldName == PMPFieldsForSetting.OFFER_YIELD.columnsSettingModel.nameColumn -> {
                FieldDecimal.CHANGE_PERCENT
            }
            pmpFieldName == PMPFieldsForSetting.BID_SIZE.columnsSettingModel.nameColumn || pmpFieldName == PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.nameColumn || pmpFieldName == PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn -> {
                FieldDecimal.VOLUME_K
            }
            pmpFieldName == PMPFieldsForSetting.MIN_INVESTMENT.columnsSettingModel.nameColumn || pmpFieldName == PMPFieldsForSetting.SUB_INVESTMENT.columnsSettingModel.nameColumn -> {
                FieldDecimal.INVESTMENT_AMOUNT
            }
            else -> {
                FieldDecimal.PRICE
            }
        }
    }

    private fun String?.formatDecimalWL(): String {
        // A product known to ProductDecimal is formatted with the watch-list module, the market
        // and the field kind. Other products fall back to product and market formatting. A null
        // result becomes "-".
        val productDecimal = ProductDecimal.mappingProduct(mProduct)
        return if (productDecimal != null) {
            this.formatDecimal(
                productDecimal,
                ModuleDecimal.WATCH_LIST,
                mMarket,
                mappingField(mCurrentPMPField?.nameColumn)
            ) ?: DEFAULT_VALUE_PMP
        } else formatDecimalByProduct(this) ?: DEFAULT_VALUE_PMP
    }

    fun formatDecimalByProduct(dataString: String?): String? {
        return dataString?.formatDecimalByProduct(mProduct, mMarket)
    }

    private fun setPadding(data: String?) {
        if (!data.isShowBlockPmp()) {
            mBinding.tvPrimaryCounterField.setPadding(0, 0, 0, 0)
        }
        else {
            // This branch is reached only for block values, so the dp6 horizontal and dp4 vertical
            // paddings are always the ones chosen.
            val horizontalPadding = resources.getDimensionPixelOffset(if (data.isShowBlockPmp()) R.dimen.dp6 else R.dimen.dp0)
            val verticalPadding = resources.getDimensionPixelOffset( if (data.isShowBlockPmp()) R.dimen.dp4 else R.dimen.dp0)

            // Padding is left alone when it is already applied, which saves a new layout pass on
            // every update.
            if (mBinding.tvPrimaryCounterField.paddingStart == horizontalPadding) return
            mBinding.tvPrimaryCounterField.run {
                 setPadding(
                    horizontalPadding,
                     verticalPadding, horizontalPadding, verticalPadding
                )
            }
        }
    }

    private fun setBackground(data: String?) {
        val isPmpShowBlock = data.isShowBlockPmp()
        if(isPmpShowBlock){
            // The block colour follows the sign of the parsed number, as in the blink, but the
            // text is white and the corners use the dp4 radius.
            val dataFormat =  data.convertStringToNumber()
            var color = 0
            var drawableRes = R.color.colorRegular

            if (data.isShowBlockPmp()) {
                color = dataFormat.getColorWithNumber()
                drawableRes = android.R.color.white
            }

            val radius = resources.getDimensionPixelOffset(
                if (data.isShowBlockPmp()) R.dimen.dp4 else R.dimen.dp0)

            mBinding.cvPrimaryCounterField.run {
                if (this.radius != radius.toFloat()) setRadius(radius.toFloat())

                // The radius is set only when it differs. The text colour is set only when the
                // card colour check reports a change.
                if (cardBackgroundColor != ColorStateList.valueOf(color)) {
                    setCardBackgroundColor(color)
                    mBinding.tvPrimaryCounterField.setTextColor(ContextCompat.getColor(context, drawableRes))
                }
            }
        }
        else{
            // Non-block values get a flat, uncoloured card and regular text, unless a blink is
            // showing; its reset restores the regular text colour.
            mBinding.cvPrimaryCounterField.run {
                setCardBackgroundColor(0)
                setRadius(0f)
                if (((mBinding.tvPrimaryCounterField.background as? ColorDrawable)?.color ?: 0) == 0) {
                    mBinding.tvPrimaryCounterField.setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                }
            }
        }
    }
}
