/*
 * Holds an authentication reply that Gson fills by matching JSON keys to property names, since no
 * field here uses SerializedName.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import androidx.annotation.Keep
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

@Keep
data class AuthenticateModel(
    val pwdStatus: String? = null,
    val accountActivatedFlag:String? = null,
    val accountType:String? = null,
    val accountID: String? = null,
    val pwdAttempts: Int? = null,
    val lastLoginTime: String? = null,
    val pwdChangeNotifyStatus: String? = null,
    val pwdChangeNotifyMsg: String? = null,
    val twoFARequired: Boolean? = null,
    val decommission: Boolean? = null,
    val decommissionMsg: String? = null,
    val decommissionTitle: String? = null,
    val appUrl: String? = null,
    val userID: String? = null,
    val accountlist: List<String>? = null,
    val defaultAccountNo: String? = null,
    val isP2User: Boolean? = false,
    val signUpMsg : String? = null,
    val showCaptcha : Boolean = false,
    val keyID : String? = null
): BaseResponseModel()
