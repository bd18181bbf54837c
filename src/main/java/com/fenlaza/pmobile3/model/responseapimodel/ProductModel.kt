/*
 * A product with its icon and market, made Parcelable so it can be placed in a Bundle.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductModel(
    val product: String? = null,
    val productIcon: String? = null,
    val market: String? = null
) : Parcelable
