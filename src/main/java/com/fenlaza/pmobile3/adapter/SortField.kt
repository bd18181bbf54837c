/*
 * Names four fields a list can be sorted by, with no logic.
 */
package com.fenlaza.pmobile3.adapter

enum class SortField {
    NAME,
    QUANTITY,
    LAST_DONE,
    UNREALIZED_PL
}
