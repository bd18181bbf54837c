/*
 * Sort columns of a top-volume list by index: name 0, price 1, volume 2.
 */
package com.fenlaza.pmobile3.constant

enum class TypeSortMarketTopVolume(val value: Int) {
    NAME(0),
    PRICE(1),
    VOLUME(2)
}
