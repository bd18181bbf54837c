package com.fenlaza.pmobile3.constant

import androidx.annotation.ColorRes
import com.fenlaza.pmobile3.R

/**
 * The products of the portfolio summary, each with the colour of its part of the chart.
 */
enum class ProductMyPortfolio(val productIcon: String, @ColorRes val colorId: Int) {
    EQ("EQ", R.color.colorChartBlue),
    UT("UT", R.color.colorChartOrange),
    CFD("CFD", R.color.colorChartRed)
}
