/*
 * Registers a touch ID login with a remote service and later signs in with it, keeping the results
 * in local preferences. Registration first calls the password policy endpoint. Only when that call
 * succeeds does it encrypt the password with a fresh random token and send the register request.
 * Authentication reads back the login data that registration saved, encrypts the stored token, and
 * writes session values from the response. Every onFailure handler is empty, so the caller's
 * callback is reached only from a success path.
 */
package com.fenlaza.pmobile3.viewmodels.auth.touchid

import android.content.Context
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.constant.TouchIDType
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ACTIVATED
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.model.responseapimodel.TouchIDAuthenticateModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import java.util.UUID

class RegisterPoemsTouchIDViewModel : BaseViewModel() {

    /**
     * The policy response body is never read. Once the call succeeds, the password is handed
     * unchanged to onSuccess. A null account number is sent as an empty string.
     */
    private fun getPasswordPolicy(context: Context, accountNo: String?, passWord: String, onSuccess: (String) -> Unit) {
        // get password policy
        val passwordPolicyCall = BuildClientPhase1.getAuthenticationService(context, false).getPasswordPolicy(
            accountNo = accountNo ?: "")
        passwordPolicyCall.enqueueWithLog(
            context,
            { _ ->
                onSuccess(passWord)
            },
            onFailure = { })
    }

    fun touchIDRegister(
        context: Context,
        passWord: String? = null,
        loginData: TouchIDLoginModel,
        onSuccess: (Boolean) -> Unit
    ) {
        // touchIDValue serves as the account number for the policy call. It is also sent three
        // times to register, once with every "?" removed.
        getPasswordPolicy(context, loginData.touchIDValue, passWord ?: "") { passwordWithPolicy ->

            val token = UUID.randomUUID().toString()
            val passwordEncrypted = EncryptUtil.encryptPassWord(context, passwordWithPolicy, token)
            // register touch id
            BuildClientPhase1.getTouchIDService(context, true).touchIDRegister(
                loginData.touchIDValue,
                loginData.touchIDValue?.replace("?", ""),
                loginData.touchIDValue,
                passwordEncrypted,
                loginData.touchIDType?.toInt()
            ).enqueueWithLog(
                context,
                { response ->
                    val poemUserId = response.body()?.userID ?: loginData.touchIDValue ?: ""
                    loginData.touchIDToken = token
                    // The response's userID wins; otherwise touchIDValue is used, otherwise an
                    // empty string. The same value also becomes the default account number.
                    loginData.touchIDUserID = poemUserId
                    // This must finish before touchIdAuthenticate runs, because that method reads
                    // this data back through getLoginDataTouchID.
                    PrefUser.saveLoginDataTouchID(loginData, context)
                    PrefUtil.getInstance().putValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, loginData.touchIDUserID ?: "")
                    onSuccess(true)
                },
                onFailure = { })
        }
    }

    fun touchIdAuthenticate(context: Context?, callBack: (Boolean, TouchIDAuthenticateModel) -> Unit) {
        // A null context returns at once, and the callback is never called.
        if (context == null) {
            return
        }
        val touchIDLoginModel = PrefUser.getLoginDataTouchID()
        val touchTokenEncrypted =
            EncryptUtil.encryptPassWordTouchId(context, touchIDLoginModel?.touchIDToken)

        val touchIdService = BuildClientPhase1.getTouchIDService(context)
        // A stored type equal to the account login value selects ACCOUNT_NO_TYPE. Any other value,
        // or no stored data at all, selects USER_ID_TYPE.
        val touchIDType = if (touchIDLoginModel?.touchIDType == LoginType.ACCOUNT_LOGIN.value) {
            TouchIDType.ACCOUNT_NO_TYPE
        } else {
            TouchIDType.USER_ID_TYPE
        }
        touchIdService.touchIdAuthenticate(
            touchTokenEncrypted,
            touchIDLoginModel?.touchIDValue,
            touchIDLoginModel?.touchIDUserID,
            xCaptchaPayload = null,
            touchIdType = touchIDType.value
        ).enqueueWithLog(context, { response ->
            // save data from authentication response
            PrefUser.saveAccountNo(response.body()?.defaultAccountNo)
            PrefUser.saveClientId("")
            PrefUser.saveKeyId(response.body()?.keyID)
            response.body()?.userID?.let { PrefUser.saveUserId(it) }

            // re-encrypt the stored touch id password for the session
            encryptPassWord(context)
            EncryptUtil.encryptData(context, "ACCOUNT_TYPE_SESSION", response.body()?.accountType)

            response.body()?.let {
                PrefUtil.getInstance(context).putValue(KEY_ACCOUNT_ID, it.accountID ?: "")
                PrefUtil.getInstance().putValue(KEY_ACCOUNT_ACTIVATED, it.accountActivatedFlag ?: "")
            }
            // The callback runs only for a non-null body. With a null body, the account number and
            // key ID are still saved, as null.
            response.body()?.let {
                callBack.invoke(true, it)
            }
        },
        onFailure = { })
    }

    /**
     * Reads the password stored under PASSWORD_TOUCH_ID, encrypts it with the two-argument
     * encryptPassWord, and stores the result under PASSWORD_SESSION.
     */
    private fun encryptPassWord(context: Context) {
        val passWordTouchID = EncryptUtil.decryptData(context, "PASSWORD_TOUCH_ID")
        val passWordEncrypt = EncryptUtil.encryptPassWord(context, passWordTouchID)
        EncryptUtil.encryptData(context, "PASSWORD_SESSION", passWordEncrypt)
    }
}
