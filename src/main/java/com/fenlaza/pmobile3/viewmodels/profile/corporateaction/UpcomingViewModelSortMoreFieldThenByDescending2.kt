/*
 * Adds a tie-breaker to a given comparator, ordering pairs it calls equal descending by
 * dealValueCurrency.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

import kotlin.comparisons.compareValues

class UpcomingViewModelSortMoreFieldThenByDescending2<T>(private val thenByDescending: Comparator<T>) :
    Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val comparison = thenByDescending.compare(a, b)
        if (comparison == 0) {
            // Swapping b and a reverses the order, so "USD" precedes "EUR" and a null currency
            // sorts last; non-Detail elements throw ClassCastException.
            return compareValues(((b as Detail).dealValueCurrency), (a as Detail).dealValueCurrency)
        }
        return comparison
    }
}
