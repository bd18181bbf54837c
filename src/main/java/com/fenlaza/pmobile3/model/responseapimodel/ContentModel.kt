package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentModel(
    val description: String? = null,
    val externalLinkDisplay: String? = null
) : Parcelable
