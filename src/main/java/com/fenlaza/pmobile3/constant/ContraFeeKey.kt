/*
 * Contra fee keys; only the custody fee, named by its own text.
 */
package com.fenlaza.pmobile3.constant

enum class ContraFeeKey(val value: String) {
    CUSTODY_FEE("CUSTODY_FEE")
}
