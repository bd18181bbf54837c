package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class TransactionHistoryFxModel(
    var name: String? = null,
    val data: String? = null,
    var counterId: String? = null
) : BaseResponseModel(), Parcelable
