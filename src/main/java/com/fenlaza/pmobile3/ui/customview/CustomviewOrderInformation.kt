/*
 * Shows an order summary as a circle chart with a title and a formatted total, a vertical order
 * list, and an empty placeholder when the total is zero. The total setter drives the chart,
 * placeholder and list, so orders must be assigned before total, or they reach neither the chart
 * nor the list.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.OrderHomeAdapter
import com.fenlaza.pmobile3.databinding.LayoutOrderInformationBinding
import com.fenlaza.pmobile3.model.StockDetail
import com.fenlaza.pmobile3.utils.format

class  CustomviewOrderInformation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defSyleAttr : Int = 0) : ConstraintLayout(context, attrs, defSyleAttr){
    val binding = LayoutOrderInformationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use in initRecycleView.
     */
    private val adapter by lazy { OrderHomeAdapter() }
    var title : String = ""
        set(value) {
            field = value
            binding.chartOrder.title = value
        }
    var total: Int = 0
        set(value) {
            field = value
            // The total is shown with the "#,###" grouping pattern.
            binding.chartOrder.total = value.format("#,###")
            // A negative total hides both the placeholder and the chart.
            binding.llOrderEmpty.visibility = if (value == 0) View.VISIBLE else View.GONE
            binding.chartOrder.visibility = if (total > 0) View.VISIBLE else View.GONE
            binding.chartOrder.strokeWidth = 15f
            // With null or empty orders, or a total of zero or less, the chart and list keep
            // whatever they showed before.
            if (!orders.isNullOrEmpty() && total > 0) {
                binding.chartOrder.ordes = orders.orEmpty()
                adapter.submitList(orders)
            }
        }

    var orders : List<StockDetail>? = null

    init {
        // title is still empty here, so the chart starts with an empty title until the setter
        // runs.
        binding.chartOrder.title = title
        binding.chartOrder.setCircleChartSize(context.resources.getDimensionPixelSize(
            R.dimen.dp160))
        initRecycleView()
    }

    private fun initRecycleView() {
        binding.run {
            rvOrder.adapter = adapter
            rvOrder.setHasFixedSize(true)
            rvOrder.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
