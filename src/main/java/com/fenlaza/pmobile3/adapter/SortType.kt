/*
 * Three sort states, UP, DOWN and NONE, as plain constants.
 */
package com.fenlaza.pmobile3.adapter

enum class SortType {
    UP,
    DOWN,
    NONE
}
