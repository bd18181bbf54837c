package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The terms shown before a withdrawal/deposit/conversion: content is the text, or the page's URL
 * when isLoadUrl is true.
 */
@Parcelize
data class WithDrawTermConditionModify(
    val title: String? = null,
    val content: String? = null,
    val isLoadUrl: Boolean = false
) : Parcelable
