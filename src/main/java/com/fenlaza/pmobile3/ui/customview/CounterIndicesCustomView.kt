/*
 * Shows one index tile whose size grows with the system font scale and whose prices and colors
 * come from a field map. initViews inflates and sizes the tile before adding it. initData then
 * stores the product and market that every later decimal formatting uses, so it should precede
 * updateDataWithPMP. Each update reads last price, net change and percent change, formats them,
 * and colors the tile and texts by the sign of the percent change.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.databinding.ItemCounterIndicesBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatStringWithPercent

class CounterIndicesCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private var mProduct: String? = null
    private var mMarket: String? = null

    private lateinit var mBinding: ItemCounterIndicesBinding

    init {
        initViews()
    }

    private fun initViews() {
        mBinding =
            ItemCounterIndicesBinding.inflate(LayoutInflater.from(context), this, false)
        // Enlarge the tile according to the system font scale
        val ratio =
            when {
                // Font scale 1.3 gives 1.33, exactly 1 gives 1.15, and 0.85 falls to 1, so the
                // tile is never shrunk below its dimension values.
                resources.configuration.fontScale > 1 -> 1.33F
                resources.configuration.fontScale == 1F -> 1.15F
                else -> 1F
            }
        val lp = mBinding.root.layoutParams as? LinearLayout.LayoutParams

        // For a height dimension of 40px at font scale 1 this yields 40 × 1.15 = 46; if the chain
        // yields null, the elvis returns before addView, so the tile is never added.
        lp?.height = (resources?.getDimension(R.dimen.height_indices))?.times(ratio)?.toInt()
            ?: return
        lp?.width = (resources?.getDimension(R.dimen.width_indices))?.times(ratio)?.toInt()
            ?: return
        mBinding.root.layoutParams = lp
        addView(mBinding.root)
    }

    /**
     * Product and market are only stored here; they take effect on the next formatting call.
     */
    fun initData(product: String?, market: String?, counterName: String?) {
        mProduct = product
        mMarket = market
        mBinding.tvNameCounterIndices.text = counterName
    }
    fun updateDataWithPMP(priceHashMap : HashMap<String,String>?) {
        // Updates apply only while visible; a hidden tile keeps its old values until a later call.
        if (visibility == View.VISIBLE) {
            priceHashMap?.let { pmHashMap ->
                val lastDone = orEmptyPMP(pmHashMap[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value])
                val changePrice = orEmptyPMP(pmHashMap[PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value])
                val changePercent = orEmptyPMP(pmHashMap[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value])
                with(mBinding) {
                    tvLastDoneCounterIndices.text =
                        formatDecimalWlIndices(lastDone)
                    tvNetChangeIndices.text =
                        formatDecimalWlIndices(changePrice, FieldDecimal.PRICE_CHANGE)
                    tvPCTChangeIndices.text =
                        formatDecimalWlIndices(changePercent, FieldDecimal.CHANGE_PERCENT)
                            .formatStringWithPercent(context)
                    val pctChange = changePercent.convertStringToNumber()
                    // One sign drives all four colors: below zero red, above zero green, zero
                    // purple.
                    setBackgroundPMP(root, pctChange)
                    setColorTextPMP(tvLastDoneCounterIndices, pctChange)
                    setColorTextPMP(tvNetChangeIndices, pctChange)
                    setColorTextPMP(tvPCTChangeIndices, pctChange)

                }
            }
        }

    }
    private fun setBackgroundPMP(view: View, pctChange: Float) {
        val indicatorColor = when {
            pctChange < 0F -> R.drawable.bg_indices_red
            pctChange > 0F -> R.drawable.bg_indices_green
            else           -> R.drawable.bg_indices_purple
        }
        view.setBackgroundResource(indicatorColor)
    }

    private fun setColorTextPMP(textView: TextView, pctChange: Float) {
        val indicatorColor = when {
            pctChange < 0F -> R.color.colorTextIndicesRed
            pctChange > 0F -> R.color.colorTextIndicesGreen
            else           -> R.color.colorTextIndicesPurple
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, indicatorColor))
    }
    private fun formatDecimalWlIndices(
        value: String?,
        fieldDecimal: FieldDecimal = FieldDecimal.PRICE
    ): String {
        // Decimals come from the product mapping in the watch-list module for the stored market; a
        // null value or a null formatting result both give "-".
        value?.let {
            return it.formatDecimal(
                ProductDecimal.mappingProduct(mProduct),
                ModuleDecimal.WATCH_LIST,
                mMarket,
                fieldDecimal
            ) ?: "-"
        }
        return "-"
    }

    private fun orEmptyPMP(value: String?) = if (value == null) "-" else value

}
