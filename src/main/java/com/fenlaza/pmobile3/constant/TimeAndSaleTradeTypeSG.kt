package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Trade types of the SGX time and sales, with the colour of each.
 */
data class TimeAndSaleTypeModel(val value: String, val color: Int)

enum class TimeAndSaleTradeTypeSG(val timeAndSaleTypeModel: TimeAndSaleTypeModel) {
    AUCTION(TimeAndSaleTypeModel("AUCTION", R.color.colorRegular)),
    BUY(TimeAndSaleTypeModel("BUY", R.color.colorPositive)),
    SELL(TimeAndSaleTypeModel("SELL", R.color.colorNegative))
}
