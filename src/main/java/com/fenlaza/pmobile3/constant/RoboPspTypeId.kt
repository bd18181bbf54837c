/*
 * Robo plan type ids; GENERAL_INVESTING is id 1.
 */
package com.fenlaza.pmobile3.constant

enum class RoboPspTypeId(val value: Int) {
    GENERAL_INVESTING(1)
}
