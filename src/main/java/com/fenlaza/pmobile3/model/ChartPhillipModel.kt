package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The pre-authorisation of the chart of a counter: its contract on the chart server, or, when the
 * chart cannot be shown, the message to show instead. It goes to the full chart in a bundle.
 */
@Parcelize
data class ChartPhillipModel(
    val contractInfo: ChartContractInfo? = null,
    val code: Int? = null,
    val displayToastMessage: Boolean? = null,
    val msg: String? = null
) : Parcelable
