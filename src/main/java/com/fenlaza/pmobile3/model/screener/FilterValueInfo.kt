package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterValueInfo(
    val filterValueMobiles: String? = null,
    val operatorDisplay: String? = null
) : Parcelable
