/*
 * What the CFD withdrawal form offers: withdrawal types as FundSource entries, whether a password
 * is needed, currencies and other accounts.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class WithdrawalforminfoCFDModel(
    val withdrawalType: List<FundSource>? = null,
    val passwordRequire: Boolean? = null,
    val currencies: List<String>? = null,
    val otherAccounts: List<OtherAccount>? = null
) : BaseResponseModel()
