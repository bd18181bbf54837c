/*
 * A response holding one optional account-opening URL, null when absent.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AccountOpeningModel(
    val acctOpeningUrl: String? = null
) : BaseResponseModel()
