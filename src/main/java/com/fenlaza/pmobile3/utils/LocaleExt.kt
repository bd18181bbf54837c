/*
 * Extension that loads the country code list from the bundled JSON asset via
 * readModelListFromAsset.
 */
package com.fenlaza.pmobile3.utils

import android.content.Context
import com.fenlaza.pmobile3.model.CountryCodeJsonModel

fun Context.getCountryCodeList(): List<CountryCodeJsonModel> {
    return readModelListFromAsset("countrycode/country_code.json", CountryCodeJsonModel::class.java)
}
