/*
 * Low, medium and high robo allocation levels, indexed from zero.
 */
package com.fenlaza.pmobile3.constant

enum class AssetAllocationIntroRoboType(val index: Int) {
    LOW(0),
    MEDIUM(1),
    HIGH(2)
}
