/*
 * Currencies paired with their code and flag drawable inside a CountryModel.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class CurrencyFlag(val country: CountryModel) {
    SGD(CountryModel("SGD", R.drawable.ic_sgd)),
    USD(CountryModel("USD", R.drawable.ic_usd)),
    HKD(CountryModel("HKD", R.drawable.ic_flag_hk)),
    GBP(CountryModel("GBP", R.drawable.ic_flag_uk));

    companion object {
        /**
         * The match with USD ignores case; a null currency gives false.
         */
        fun isUsMarket(currency: String?): Boolean = currency.equals(USD.country.currency, true)
    }
}
