/*
 * Plan frequencies whose data strings equal their constant names.
 */
package com.fenlaza.pmobile3.constant

enum class Frequency(val data: String) {
    MONTHLY("MONTHLY"),
    QUARTERLY("QUARTERLY")
}
