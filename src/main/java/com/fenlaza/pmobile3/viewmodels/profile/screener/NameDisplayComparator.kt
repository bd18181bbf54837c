/*
 * Orders items by nameDisplay without regard to case. Null names sort before any name, and an item
 * that is not a FilteredItemModel makes the cast throw.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.screener.FilteredItemModel

internal class NameDisplayComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val firstName = (o1 as FilteredItemModel).nameDisplay?.lowercase()
        val secondName = (o2 as FilteredItemModel).nameDisplay?.lowercase()
        return compareValues(firstName, secondName)
    }
}
