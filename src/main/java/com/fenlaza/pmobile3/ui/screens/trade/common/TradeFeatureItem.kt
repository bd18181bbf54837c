/*
 * Inflates the trade feature row layout into this frame and fills in its label and thumbnail from
 * the TradeFeatureItem XML attributes, once, while the view is constructed.
 */
package com.fenlaza.pmobile3.ui.screens.trade.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemTradeFeatureBinding

class TradeFeatureItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding =
        ItemTradeFeatureBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.TradeFeatureItem)
        readAttribute(arr)
        arr.recycle()
    }

    private fun readAttribute(arr: TypedArray) {
        // Attributes are read by styleable index: index 1 is the label text and index 0 the image,
        // which falls back to the transaction history icon when unset.
        binding.tvFeature.text = arr.getText(1)
        val srcImg = arr.getResourceId(
            0,
            R.drawable.ic_transaction_history_blue
        )
        binding.imgThumbNail.setImageResource(srcImg)
    }


}
