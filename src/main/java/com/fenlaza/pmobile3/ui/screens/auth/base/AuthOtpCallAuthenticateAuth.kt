/*
 * Handles the authenticate response of the OTP screen. On success it saves the account ID and sets
 * the AppsFlyer user and event. It then asks the screen's authenticate view model for the 2FA
 * link, with a callback that picks the next screen. A failed response does nothing here.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel

internal class AuthOtpCallAuthenticateAuth (
    private val mContext: Context,
    private val fullPhoneAuthen: String,
    private val fragment: AuthOtpScreen
) : Function1<AuthenticateModel, Unit> {
    override fun invoke(auth: AuthenticateModel) {
        if (auth.isSuccess) {
            PrefUtil.getInstance(mContext).run {
                // A null accountID is stored as an empty string.
                putValue(KEY_ACCOUNT_ID, auth.accountID.orEmpty())
                AppsFlyerLib.getInstance().setCustomerUserId(auth.keyID)
                AppsflyerManager.sendAppsflyerEvent(
                    auth.keyID,
                    auth.defaultAccountNo,
                    fullPhoneAuthen,
                    fragment.mEmail
                )
            }
            // If mAuthenticateViewModel is null, the 2FA request and all later navigation are
            // skipped; a null local account list is sent as empty.
            fragment.mAuthenticateViewModel?.getTwoFALink(
                mContext.getDeviceID(),
                context = mContext,
                isAuthSuccess = auth.isSuccess,
                listLinkedAccountModel = fragment.mListAccount2FALocal.orEmpty(),
                callBackNavigation = AuthOtpCallAuthenticateTwoFA(auth, fragment, mContext)
            )
        }
    }
}
