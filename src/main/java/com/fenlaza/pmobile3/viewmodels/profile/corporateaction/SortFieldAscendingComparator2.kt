/*
 * Orders items ascending by the selector's key, with null keys placed first.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

class SortFieldAscendingComparator2<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
