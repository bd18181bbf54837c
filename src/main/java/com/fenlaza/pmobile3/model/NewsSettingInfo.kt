package com.fenlaza.pmobile3.model

import android.content.Context
import com.fenlaza.pmobile3.constant.FlagCountry

/**
 * One option of the news settings (a language, asset, subject, country or industry): its label,
 * its value and whether it is chosen.
 */
data class NewsSettingInfo(
    var checked: Boolean = false,
    var isSelected: Boolean = false,
    val title: String? = null,
    val value: String? = null
) {
    /** The flag of the option's country, when its value is a country's currency. */
    val countryResource: Int?
        get() = FlagCountry.values().find { it.country.currency == value }?.country?.countryResource

    /** The label shown for the option: its title, else its value. */
    fun getTitleZ(context: Context): String = title ?: value.orEmpty()
}
