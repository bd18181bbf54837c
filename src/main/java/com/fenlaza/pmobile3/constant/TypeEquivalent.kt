/*
 * Three currencies for equivalent values, each string equal to its entry name.
 */
package com.fenlaza.pmobile3.constant

enum class TypeEquivalent(val type: String) {
    SGD("SGD"),
    USD("USD"),
    HKD("HKD")
}
