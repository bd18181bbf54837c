/*
 * Three-state flag: NONE (-1) sits beside NO (0) and YES (1).
 */
package com.fenlaza.pmobile3.constant

enum class FirstNavigation(val value: Int){
    NONE(-1),
    NO(0),
    YES(1)
}
