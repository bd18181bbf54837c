package com.fenlaza.pmobile3.model

/**
 * A group of the outstanding positions list that can be expanded to show its rows.
 */
abstract class OutstandingPositionBaseModel {
    var isExpand: Boolean = false

    fun toggleExpand() {
        isExpand = !isExpand
    }
}
