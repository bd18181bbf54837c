/*
 * Orders items ascending by a selected key; compareValues places null keys first.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

class SortFieldAscendingComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
