/*
 * Builds the country list once, when the view model is made. It parses the JSON asset, expands
 * each entry to one or more models, sorts them by name and groups them under a header row per
 * upper-cased first letter. Any failure while reading or parsing is logged and gives an empty
 * list.
 */
package com.fenlaza.pmobile3.viewmodels.auth.more

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.model.CountryCodeJsonModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.utils.readJsonFromAsset
import timber.log.Timber

/**
 * The countries with their dialling codes, from the asset countrycode/country_code.json, sorted
 * by name under a header row per first letter.
 */
class CountryRegionViewModel : ViewModel() {

    val mListCountryCode: ArrayList<CountryCodeModel> = loadCountryCodes()

    private fun loadCountryCodes(): ArrayList<CountryCodeModel> {
        val countries = try {
            val json = AppApplication.instance.readJsonFromAsset("countrycode/country_code.json")
            // The TypeToken carries the generic List type, which a class literal can't give Gson.
            Gson().fromJson<List<CountryCodeJsonModel>>(json, object : TypeToken<List<CountryCodeJsonModel>>() {}.type)
                .flatMap { it.transformToCountryCodeModel() }
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
        val list = ArrayList<CountryCodeModel>()
        // groupBy keeps keys in first-seen order, so the sorted order survives; an empty name
        // gives a null key, whose rows are added with no header.
        countries.sortedBy { it.countryName }.groupBy { it.countryName.firstOrNull()?.uppercaseChar() }
            .forEach { (letter, group) ->
                letter?.let { list.add(CountryCodeModel(countryName = it.toString()).apply { isHeaderItem = true }) }
                list.addAll(group)
            }
        return list
    }
}
