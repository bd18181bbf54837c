package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

/** The login e-mail and mobile; handed to the change-e-mail and change-mobile screens in their arguments. */
@Parcelize
data class AccountAndSecurityModel(
    val email: String? = null,
    val handPhNumber: String? = null,
    val countrycode: String? = null
) : BaseResponseModel(), Parcelable
