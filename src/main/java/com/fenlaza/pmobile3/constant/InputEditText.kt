/*
 * Distinguishes the NUMBER_DECIMAL and NUMBER_SIGNAL input modes of an edit text.
 */
package com.fenlaza.pmobile3.constant

enum class InputEditText {
    NUMBER_DECIMAL,
    NUMBER_SIGNAL
}
