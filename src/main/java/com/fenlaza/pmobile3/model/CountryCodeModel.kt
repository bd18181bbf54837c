package com.fenlaza.pmobile3.model

import kotlinx.parcelize.Parcelize

/**
 * A country with its dialling code (for example "+65") and its short name (for example "SG").
 */
@Parcelize
data class CountryCodeModel(
    val countryName: String = "",
    val countryCode: String = "",
    val nameShort: String = ""
) : BaseCountryRegionAdapterModel()
