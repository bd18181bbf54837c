/*
 * A stock withdrawal reply: an auth token, a confirmation message and a note.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class WithdrawalStockModel(
    val authToken: String? = null,
    val confirmMessage: String? = null,
    val note: String? = null
) : BaseResponseModel()
