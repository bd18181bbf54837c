/*
 * Options API response with interestRate at top level, beside code and msg.
 */
package com.fenlaza.pmobile3.model.usso.model

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class InterestRateResponse(
    val interestRate: Double? = null
) : USSOBaseResponse()
