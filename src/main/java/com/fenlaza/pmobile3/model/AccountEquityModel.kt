/*
 * An account's name, number, balance, update time, terms and ledger list. Every field is optional
 * and defaults to null.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AccountEquityModel(
    val accountName: String? = null,
    val accountNo: String? = null,
    val accountBalance: String? = null,
    val lastUpdated: String? = null,
    val termsAndCondition: String? = null,
    val ledgers: List<Ledger>? = null
) : BaseResponseModel()
