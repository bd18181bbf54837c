package com.fenlaza.pmobile3.model.responseapimodel

/** The address of the POEMS Square page of the market tab. */
data class PoemsSquareModel(
    val url: String? = null
) : BaseResponseModel()
