/*
 * Adds a tie-breaker to a given comparator, ordering pairs it calls equal ascending by
 * dealValueCurrency.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

import kotlin.comparisons.compareValues

class UpcomingViewModelSortMoreFieldThenBy2<T>(private val thenBy: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val comparison = thenBy.compare(a, b)
        if (comparison == 0) {
            // Reached only on ties, so non-Detail elements throw ClassCastException here; a null
            // currency sorts first.
            return compareValues(((a as Detail).dealValueCurrency), (b as Detail).dealValueCurrency)
        }
        return comparison
    }
}
