/*
 * Adds a nullable authToken to the USSOBaseResponse fields.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class TradeValidateResponse(
    val authToken: String? = null
) : USSOBaseResponse()
