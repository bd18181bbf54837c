package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithDrawTermConditionModify(
    val title: String? = null,
    val term: String? = null,
    val isFromNewOrder: Boolean? = null,
    val content: String? = null,
    val isLoadUrl: Boolean? = null
) : Parcelable
