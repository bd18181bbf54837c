package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Country of a currency, with its flag.
 */
data class CountryModel(val currency: String?, val countryResource: Int)

enum class FlagCountry(val country: CountryModel) {
    SINGAPORE(CountryModel("SGD", R.drawable.ic_sgd)),
    UNITED_STATES(CountryModel("USD", R.drawable.ic_usd)),
    HONG_KONG(CountryModel("HKD", R.drawable.ic_flag_hk)),
    UNITED_KINGDOM(CountryModel("GBP", R.drawable.ic_flag_uk))
}
