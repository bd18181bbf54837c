/*
 * Post visibility as a view type number: hidden is 1, shown is 0.
 */
package com.fenlaza.pmobile3.constant

enum class TypeHidePost(val viewType: Int) {
    HIDE(1),
    UN_HIDE(0)
}
