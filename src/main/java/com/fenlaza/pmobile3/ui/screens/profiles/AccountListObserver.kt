/*
 * Shows or hides the profile screen's switch-account label when an account list arrives.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.view.View
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import kotlin.jvm.internal.Lambda

class AccountListObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (List<MeAccountListModel.AccountList>?) -> Unit {
    override fun invoke(listAccount: List<MeAccountListModel.AccountList>?) {
        screen.mProfileScreenBinding?.run {
            // True only for an account holder or pending account with two or more accounts; a null
            // list counts as size 0, so a null list or a single account hides the label.
            val isCheck = (screen.isAccountHolder() || screen.isPendingAccount()) && (listAccount?.size ?: 0) > 1
            if (getSettingGeneralApp(screen).isOnRound2Gamification) {
                layoutProfileR2.accountList.tvSwitchAccount.visibility = if (isCheck) View.VISIBLE else View.GONE
            } else {
                layoutProfileR1.tvSwitchAccount.visibility = if (isCheck) View.VISIBLE else View.GONE
            }
        }
    }
}
