package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The unit-trust ranking option passed to the top/worst performing screens ("RANK_OPTION"). */
@Parcelize
data class MarketUTCustomModel(
    var accountType: String? = null,
    var currentAsset: String? = null,
    var currentRank: String? = null
) : Parcelable
