/*
 * Compares items by the selected key ascending, ordering null keys before others.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

class SortMoreSelectorComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
