/*
 * Fills an inflated layout from a SmartParkModel. When the model has a client reference, the total
 * value and the adapter's earnings list are shown. Otherwise those views are hidden and an
 * optional message is shown in their place. In both cases the last-updated label is set, falling
 * back to the current time.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SmartParkAdapter
import com.fenlaza.pmobile3.databinding.LayoutSmartParkViewBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.SmartParkModel
import com.fenlaza.pmobile3.utils.convertEpochTimeToTimestamp
import java.util.Date

class SmartParkView: FrameLayout {
    /**
     * Inflated and attached to this view in the property initializer, which runs before the
     * constructor body, so initView can already bind the adapter.
     */
    val mBinding = LayoutSmartParkViewBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = SmartParkAdapter()
    /**
     * Delegates to the two-argument constructor, so initView runs for both.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView()
    }

    private fun initView(){
        mBinding.rvPrice.adapter = adapter
    }

    fun setSmartParkModel(data: SmartParkModel?){
            // A null model leaves the view as it was.
            data?.let {
                mBinding.run {

                    if (data.clientRefNo.isNullOrEmpty()){
                        tvTotalValue.visibility = View.GONE
                        lbMarketValue.visibility = View.GONE
                        imageView3.visibility = View.GONE
                        lbTotalValue.visibility = View.GONE
                        // tvMsg is changed only when the message is non-empty; otherwise it keeps
                        // its earlier visibility and text.
                        if (isNotNullOrEmpty(data.currencyEarningsMsg)){
                            tvMsg.visibility = View.VISIBLE
                            tvMsg.text = data.currencyEarningsMsg
                        }
                    } else {
                        tvTotalValue.visibility = View.VISIBLE
                        lbMarketValue.visibility = View.VISIBLE
                        imageView3.visibility = View.VISIBLE
                        lbTotalValue.visibility = View.VISIBLE
                        tvMsg.visibility = View.GONE
                        tvTotalValue.text = data.totalValue
                        // Only this branch feeds the adapter, turning a null earnings list into an
                        // empty one; the other branch leaves the adapter's earlier data in place.
                        adapter.setData(data.currencyEarnings.orEmpty())
                    }


                    // Date().time is in milliseconds, so dividing by 1000 gives the current epoch
                    // seconds.
                    val updateTime = data.lastUpdated ?: Date().time/1000
                    tvLastUpdated.text = context.getString(R.string.lastUpdateFormatLabel,
                        updateTime.convertEpochTimeToTimestamp("MMM dd yyyy hh:mm aa"))
                }
            }
    }
}
