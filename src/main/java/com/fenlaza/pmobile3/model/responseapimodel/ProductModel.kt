package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductModel(
    val productIcon: Boolean? = null,
    val product: Boolean? = null,
    val market: Boolean? = null
) : Parcelable
