package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DividendOptionModel(
    val fundSource: Boolean? = null,
    val divPlanDesc: String? = null,
    val divPlan: String? = null,
    val childCount: String? = null
) : Parcelable
