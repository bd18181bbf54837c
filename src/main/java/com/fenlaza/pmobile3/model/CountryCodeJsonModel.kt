package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the asset countrycode/country_code.json. A country with several dialling codes
 * gives one CountryCodeModel per code.
 */
data class CountryCodeJsonModel(
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("nameShort")
    val nameShort: String? = null,
    @SerializedName("countryCodes")
    val countryCodes: List<String>? = null
) {
    fun transformToCountryCodeModel(): List<CountryCodeModel> =
        countryCodes.orEmpty().map { code ->
            CountryCodeModel(countryName = countryName.orEmpty(), countryCode = code, nameShort = nameShort.orEmpty())
        }
}
