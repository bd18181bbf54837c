/*
 * Holds display strings for one company, and companyId defaults to a fresh random UUID unless one
 * is passed.
 */
package com.fenlaza.pmobile3.model

import java.util.UUID

data class DetailThematicPortfolioModel(
    val companyName: String? = null,
    val companySymbol: String? = null,
    val percentReturn: String? = null,
    val marketCap: String? = null,
    var hashMapData: HashMap<String, String>? = null,
    var companyId: String = UUID.randomUUID().toString()
)
