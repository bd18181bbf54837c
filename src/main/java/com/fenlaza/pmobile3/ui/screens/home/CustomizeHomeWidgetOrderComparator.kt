package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.model.databasemodel.CustomizeHomeWidgetModel

/**
 * Compares persisted home widget customisations by their `order` field.
 */
class CustomizeHomeWidgetOrderComparator : Comparator<CustomizeHomeWidgetModel> {
    /**
     * If order is nullable, compareValues sorts null orders before any value.
     */
    override fun compare(p0: CustomizeHomeWidgetModel, p1: CustomizeHomeWidgetModel): Int =
        compareValues(p0.order, p1.order)
}
