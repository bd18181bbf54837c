/*
 * Parcelable FX history response; counterId and name are vars, so they can be set after parsing.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionHistoryFxModel(
    var counterId: String? = null,
    val data: DataX? = null,
    var name: String? = null
) : BaseResponseModel(), Parcelable
