/*
 * Holds only passwordRequire, which is null when the server omits it.
 */
package com.fenlaza.pmobile3.model.usso.model

data class StockPositionAccountModel(
    val passwordRequire: Boolean? = null
)
