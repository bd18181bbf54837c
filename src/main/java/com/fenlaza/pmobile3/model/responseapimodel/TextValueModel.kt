package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A choice: text is shown, value is sent.
 */
@Parcelize
data class TextValueModel(
    val text: String? = null,
    val value: String? = null
) : Parcelable
