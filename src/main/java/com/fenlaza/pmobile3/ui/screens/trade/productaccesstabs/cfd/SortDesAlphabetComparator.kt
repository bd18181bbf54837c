package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd

import com.fenlaza.pmobile3.model.responseapimodel.SubListModel

/**
 * Orders child orders by name, Z to A, ignoring case; a missing name sorts as smallest.
 */
class SortDesAlphabetComparator : Comparator<SubListModel> {
    override fun compare(o1: SubListModel, o2: SubListModel): Int =
        compareValues(o2.name?.lowercase(), o1.name?.lowercase())
}
