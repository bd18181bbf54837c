/*
 * Carries the account, password-status and two-factor details returned by an authentication call;
 * every field is nullable and defaults to null, so an absent value simply stays null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.responseapimodel.phase1.TwoFAUser

/**
 * Counts and flags such as pwdAttempts arrive as strings; only twoFARequired is a typed Boolean,
 * and twoFAUsers is a single TwoFAUser rather than a list.
 */
data class TouchIDAuthenticateModel(
        val accountActivatedFlag: String? = null,
        val accountType: String? = null,
        val accountID: String? = null,
        val lastLoginTime: String? = null,
        val pwdAttempts: String? = null,
        val pwdChangeNotifyMsg: String? = null,
        val pwdChangeNotifyStatus: String? = null,
        val pwdStatus: String? = null,
        val defaultAccountNo: String? = null,
        val twoFARequired: Boolean? = null,
        val twoFAUsers: TwoFAUser? = null,
        val userID: String? = null,
        val accountList: List<String>? = null,
        val keyID: String? = null
) : BaseResponseModel()
