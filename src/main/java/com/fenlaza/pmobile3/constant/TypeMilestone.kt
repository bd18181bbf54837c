/*
 * Whether a milestone is completed: two states with no carried value.
 */
package com.fenlaza.pmobile3.constant

enum class TypeMilestone {
    COMPLETED,
    NOT_YET_COMPLETED
}
