/*
 * Shows a title, a total and a circle chart, all inflated from LayoutChartOrderBinding, and each
 * property setter pushes its value straight into the bound views. The three constructors chain
 * into the last, which reads the title and stroke width from the CustomerChartOrder styled
 * attributes through those same setters. Orders given as StockDetail or PortfolioValue are mapped
 * to chart entries before the circle chart receives them.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutChartOrderBinding
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.PortfolioValue
import com.fenlaza.pmobile3.model.StockDetail
import com.fenlaza.pmobile3.model.mapToChartInformation

/**
 * @Description custom your CircleChart here
 */
class CustomChartOrder : ConstraintLayout {

    /**
     * Initialized before any constructor body runs, so the setters called from getAttrs already
     * find the views.
     */
    private val binding = LayoutChartOrderBinding.inflate(LayoutInflater.from(context), this, true)

    var title = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }
    var total = ""
        set(value) {
            field = value
            binding.tvTotalValue.showPass(isShow, value)
        }
    var ordes = listOf<Any>()
        set(value) {
            field = value
            // Elements that are neither StockDetail nor PortfolioValue are left out, and an empty
            // input sends an empty list to the chart.
            val ordes = arrayListOf<Any>()
            if(value.isNotEmpty()) {
                ordes.clear()
                value.forEach {
                    when (it) {
                        is StockDetail -> ordes.add(it.mapToChartInformation())
                        is PortfolioValue -> ordes.add(it.mapToChartInformation())
                    }
                }
            }
            binding.circleChart.setList(ordes)
        }

    var strokeWidth = DEFAULT_VALUE_STROKE_WIDTH
        set(value) {
            field = value
            binding.circleChart.setMStrokeWidth(value)
        }

    var isShow: Boolean = true
        set(value) {
            field = value
            // Uses total as it is at this moment; setting total later also respects isShow.
            binding.tvTotalValue.showPass(value, total)
        }

    var isShowChart: Boolean = true
        set(value) {
            field = value
            binding.circleChart.isVisible = value
        }



    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.tvTitle.text = title
        getAttrs(context, attrs)
    }

    /**
     * Assigning layoutParams back is what makes the view apply the new size, and the chart must
     * already have layout params from the inflated layout.
     */
    fun setCircleChartSize(size: Int) {

        binding.circleChart.run {
            val layOutParams = layoutParams
            layOutParams.height = size
            layOutParams.width = size
            layoutParams = layOutParams
        }

    }

    /**
     * Setting title and strokeWidth through their setters updates the views, and a missing stroke
     * width falls back to 20. The TypedArray is recycled in finally even if reading fails.
     */
    private fun getAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomerChartOrder, 0, 0)
        try {
            // index 0: title attribute, index 1: track width attribute
            title = typedArray.getString(0).orEmpty()
            strokeWidth = typedArray.getFloat(1, DEFAULT_VALUE_STROKE_WIDTH)
        } finally {
            typedArray.recycle()
        }
    }

    companion object {
        private const val DEFAULT_VALUE_STROKE_WIDTH = 20f
    }
}
