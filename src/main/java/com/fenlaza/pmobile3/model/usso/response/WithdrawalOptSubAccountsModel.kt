/*
 * Holds the currency, withdrawal type, two WithdrawalAccountInfo values and passwordRequire on top
 * of USSOBaseResponse. Only currency defaults to empty text instead of null.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class WithdrawalOptSubAccountsModel(
    val currency: String = "",
    val withdrawalOptTypeInfo: WithdrawalOptTypeInfo? = null,
    val withdrawalAccountInfo: WithdrawalAccountInfo? = null,
    val withdrawalAccountInfoFrom: WithdrawalAccountInfo? = null,
    val passwordRequire: Boolean? = null
) : USSOBaseResponse()
