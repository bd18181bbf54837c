package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The contract of a counter on the chart server: its code, exchange and market. */
@Parcelize
data class ChartContractInfo(
    val contractCode: String? = null,
    val exchangeCode: String? = null,
    val marketCode: String? = null
) : Parcelable
