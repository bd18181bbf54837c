package com.fenlaza.pmobile3.constant

/**
 * Whether a home widget setting can be edited (canEdit of the widget model).
 */
enum class Status(val state: Int) {
    ENABLE(1),
    DISABLE(0)
}
