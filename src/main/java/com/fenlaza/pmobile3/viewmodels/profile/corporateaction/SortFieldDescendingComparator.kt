/*
 * Swaps the compareValues arguments to sort by selected key descending, null keys last.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

class SortFieldDescendingComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(b), selector(a))
}
