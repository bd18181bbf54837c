/*
 * Portfolio goals coded from 1: retirement, child education, then property.
 */
package com.fenlaza.pmobile3.constant

enum class TypeGoalSmartPortfolio(val value: Int) {
    RETIREMENT(1),
    CHILD_EDU(2),
    PROPERTY(3)
}
