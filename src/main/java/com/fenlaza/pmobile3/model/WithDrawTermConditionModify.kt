package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.ContentModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithDrawTermConditionModify(
    val title: String? = null,
    val term: String? = null,
    val isFromNewOrder: Boolean? = null,
    val content: ContentModel? = null,
    val isLoadUrl: Boolean? = null
) : Parcelable
