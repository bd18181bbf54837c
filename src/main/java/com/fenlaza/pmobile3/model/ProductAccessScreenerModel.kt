/*
 * Holds an optional access record for each of five product kinds, passed between Android
 * components as a Parcelable.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccessModel
import kotlinx.parcelize.Parcelize

/**
 * A null field means no record was given for that product kind.
 */
@Parcelize
data class ProductAccessScreenerModel(
    val cfd: ProductAccessModel? = null,
    val cfddma: ProductAccessModel? = null,
    val st: ProductAccessModel? = null,
    val ut: ProductAccessModel? = null,
    val etf: ProductAccessModel? = null
) : Parcelable
