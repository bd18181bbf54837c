/*
 * Adds a tie-breaker to a given comparator, ordering pairs it calls equal ascending by
 * dividendCurrency.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

import kotlin.comparisons.compareValues

class UpcomingViewModelSortMoreFieldThenBy1<T>(private val thenBy: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val comparison = thenBy.compare(a, b)
        if (comparison == 0) {
            // Reached only on ties, so non-Detail elements throw ClassCastException here; a null
            // currency sorts first.
            return compareValues(((a as Detail).dividendCurrency), (b as Detail).dividendCurrency)
        }
        return comparison
    }
}
