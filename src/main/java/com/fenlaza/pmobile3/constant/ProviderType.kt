/*
 * Names two provider kinds, with no value beyond name and ordinal.
 */
package com.fenlaza.pmobile3.constant

enum class ProviderType {
    MOOMENTS,
    PHILLIP;
}
