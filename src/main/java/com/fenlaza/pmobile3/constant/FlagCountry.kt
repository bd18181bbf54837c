package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Country of a currency, with its flag and its two-letter country code (the economic calendar's
 * internationalCode).
 */
data class CountryModel(val currency: String?, val countryResource: Int, val countryCode: String? = null) {
    /** The country as a news-setting option's value names it: its country code. */
    val value: String? get() = countryCode
}

enum class FlagCountry(val country: CountryModel) {
    SINGAPORE(CountryModel("SGD", R.drawable.ic_sgd, "SG")),
    UNITED_STATES(CountryModel("USD", R.drawable.ic_usd, "US")),
    HONG_KONG(CountryModel("HKD", R.drawable.ic_flag_hk, "HK")),
    UNITED_KINGDOM(CountryModel("GBP", R.drawable.ic_flag_uk, "GB"))
}
