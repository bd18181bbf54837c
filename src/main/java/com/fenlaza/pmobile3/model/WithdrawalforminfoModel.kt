/*
 * What the withdrawal form offers: per-currency withdrawal types, reward options, other accounts,
 * processing dates as strings, and whether a password is needed.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class WithdrawalforminfoModel(
    val passwordRequire: Boolean? = null,
    val withdrawalTypes: List<WithdrawalType>? = null,
    val rewardOptions: List<RewardOption>? = null,
    val otherAccounts: List<OtherAccount>? = null,
    val processDates: List<String>? = null
) : BaseResponseModel()
