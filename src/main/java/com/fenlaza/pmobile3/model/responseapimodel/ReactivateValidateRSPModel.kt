package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactivateValidateRSPModel(
    val authToken: String? = null,
    val message: Boolean? = null
) : BaseResponseModel(), Parcelable
