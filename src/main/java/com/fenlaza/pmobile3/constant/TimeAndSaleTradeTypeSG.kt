package com.fenlaza.pmobile3.constant

import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

/**
 * Trade types of the SGX time and sales, with the colour and label of each.
 */
data class TimeAndSaleTypeModel(val value: String, val color: Int, @StringRes val idNameType: Int)

enum class TimeAndSaleTradeTypeSG(val timeAndSaleTypeModel: TimeAndSaleTypeModel) {
    AUCTION(TimeAndSaleTypeModel("AUCTION", R.color.colorRegular, R.string.auctionLabel)),
    BUY(TimeAndSaleTypeModel("BUY", R.color.colorPositive, R.string.buyLabel)),
    SELL(TimeAndSaleTypeModel("SELL", R.color.colorNegative, R.string.sellLabel))
}
