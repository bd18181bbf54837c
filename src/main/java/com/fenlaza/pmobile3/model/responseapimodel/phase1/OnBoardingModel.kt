package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The markets offered after sign-up. */
data class OnBoardingModel(val countries: List<OnBoardingCountryModel>? = null) : BaseResponseModel()

/** One market offered after sign-up: its code (e.g. "SG") and its name. */
data class OnBoardingCountryModel(
    val code: String? = null,
    val name: String? = null
)
