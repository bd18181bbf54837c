package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

/** The answer of an options transfer validation: the token to submit with and what to confirm. */
data class TransferValidateResponse(
    val authToken: String? = null,
    val confirmMessage: String? = null,
    val note: String? = null
) : USSOBaseResponse()
