/*
 * Parcelable holder for a market, exchange and top-list type, passed between Android components.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.constant.TopMarketType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketTopModelCustom(
    var market: String = "",
    var exChange: String = "",
    var marketTopType: TopMarketType? = null,
) : Parcelable
