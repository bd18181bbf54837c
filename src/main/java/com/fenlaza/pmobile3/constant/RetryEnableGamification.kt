/*
 * Encodes a three-state flag as -1 for none, 0 for no and 1 for yes.
 */
package com.fenlaza.pmobile3.constant

enum class RetryEnableGamification(val value: Int) {
    NONE(-1),
    NO(0),
    YES(1)

}
