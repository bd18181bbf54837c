/*
 * Handles a successful account switch for the profile screen. When the second argument is a
 * String, it is applied as the new account. The shown account number and a success dialog are then
 * updated, and dashboard, equity balance, home and SmartPark state are reloaded in that order. In
 * every case, product access is reset before any of this and profile items are fetched after it.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel
import com.fenlaza.pmobile3.ui.common.resetAlertDialogFlag
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import kotlin.jvm.internal.Lambda

/**
 * Internal observer for Switch Account Success
 */
internal class ProfileScreenSwitchAccountObserver(private val screen: ProfileScreen, private val ct: Context) :
    Lambda<Unit>(2), Function2<AuthenticateModel?, Any?, Unit> {
    /**
     * If p2 is null or not a String, every account-specific step is skipped.
     */
    override fun invoke(p1: AuthenticateModel?, p2: Any?) {
        screen.mProfileViewModel.resetProductAccess()
        (p2 as? String)?.let { it ->
            // update account info
            screen.updateSwitchedAccountInfo(p1, it)

            // Falls back to an empty string when no account id is stored.
            val accountName = PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")
            val accountInfo = screen.getAccountInfo(PrefUser.getAccountNo(), accountName)
            // Round-2 and round-1 layouts hold the account number in different views; the write is
            // skipped if the binding or view is null.
            if (screen.getSettingGeneralApp().isOnRound2Gamification) {
                screen.mProfileScreenBinding?.layoutProfileR2?.accountList?.tvAccountNo?.text = accountInfo
            } else {
                screen.mProfileScreenBinding?.layoutProfileR1?.tvAccountNo?.text = accountInfo
            }
            // show dialog
            screen.dialogGlobal =
                ct.showAlertDialog(
                    screen.getString(R.string.switchAccountSuccessMsg),
                    screen.getString(R.string.okLabel),
                    title = screen.getString(R.string.switchAccount)
                )
            resetAlertDialogFlag()

            // Reload dash board data
            (screen.parentFragment as? DashBoardScreen)?.refreshDashBoardData()

            // load equity balance
            screen.mProfileViewModel.getEquityBalance(ct, false)

            // Reload home screen
            (screen.parentFragment as? DashBoardScreen)?.reloadHome()

            // Clear status SmartPark
            screen.mSmartParkViewModel.clearSmartParkEnableStatus()
            // Re-manage again SmartPark
            screen.manageSmartParkStatus()

                screen.checkAndShowEstatementNotice()

            // The stored touch ID value is replaced with the new account string only for
            // account-based login, by assigning a copied login data object.
            if (screen.mLoginData.touchIDType == LoginType.ACCOUNT_LOGIN.value) {
                screen.mLoginData = screen.mLoginData.copy(touchIDValue = it)
            }
        }
        screen.getProfileItem()
    }

}
