/*
 * A client's settings reply: language and session expiry, both typed as Language (name, value,
 * colour), the account number and accounts, email, phone and country code, and two permission
 * flags.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Account

data class ClientSettingModel(
    val language: Language? = null,
    val accountNo: String? = null,
    val accounts: List<Account>? = null,
    val passwordConfirmation: Boolean? = null,
    val isAllowUpdateParticulars: Boolean? = null,
    val sessionExpire: Language? = null,
    val email: String? = null,
    val handPhNumber: String? = null,
    val countrycode: String? = null
) : BaseResponseModel()
