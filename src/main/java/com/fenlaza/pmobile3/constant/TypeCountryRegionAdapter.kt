/*
 * Two adapter modes coded by number: 0 for country/region select, 1 for screener filter.
 */
package com.fenlaza.pmobile3.constant

enum class TypeCountryRegionAdapter(val value: Int) {
    COUNTRY_REGION_SELECT(0),
    FILTER_SCREENER_SELECT(1)
}
