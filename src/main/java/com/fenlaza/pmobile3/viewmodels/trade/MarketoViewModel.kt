/*
 * Turns screen navigation events into analytics actions sent through MarketoManager.sendAction.
 * Each onHandleSendActionMarketo overload takes a different input: a market tab position, a
 * MarketoActionName, a community group, a dashboard position or a navigation destination id. Each
 * maps its input to an action key, an action name and an optional description. The
 * MarketoActionName and group overloads route through the string overload, which always uses the
 * NAVIGATION key. Two flags make the watchlist and Me dashboard positions report only once per
 * ViewModel instance.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.FirstNavigation
import com.fenlaza.pmobile3.constant.KEY_LOG_FIRST_NAVIGATION
import com.fenlaza.pmobile3.constant.MarketoActionKey
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.removeSpaces
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.GroupDetail
import com.fenlaza.pmobile3.ui.screens.profiles.DepositTabScreen
import com.fenlaza.pmobile3.utils.SingleLiveEvent

class MarketoViewModel : ViewModel() {

    /**
     * Cleared the first time the watchlist position is reported, so later visits on this instance
     * send nothing; nothing here sets it back to true.
     */
    private var isNeedSendActionWatchList = true
    private var isNeedSendActionMe = true

    val mMarketoActionNameGiro = SingleLiveEvent<MarketoActionName>()

    fun onHandleSendActionMarketo(isShowBonds: Boolean, position: Int) {
        // The tab name comes from the enum constant at that position, e.g. position 2 gives
        // "Bonds" when bonds are shown and "News" when they are not.
        val currentMarketTab = getCurrentTab(isShowBonds, position)
        val actionName = MarketoActionName.MARKET.actionName + " - " + currentMarketTab
        // The key is FIRST_NAVIGATION only when the stored preference equals FirstNavigation.YES;
        // an absent preference defaults to NONE and yields NAVIGATION.
        val action = if (PrefUtil.getInstance()
                .getValue(KEY_LOG_FIRST_NAVIGATION, FirstNavigation.NONE.value) ==
            FirstNavigation.YES.value) MarketoActionKey.FIRST_NAVIGATION.action
        else
            MarketoActionKey.NAVIGATION.action

        // The action name joins the market name and tab with an underscore, while the description
        // joins them with " - ".
        MarketoManager.sendAction(action,
            "${MarketoActionName.MARKET.actionName}_$currentMarketTab",
            actionName)
    }

    private fun getCurrentTab(isShowBonds: Boolean,
                              positionTab: Int): String {
        return if (isShowBonds) {
            // Lookup is by ordinal, not by the index field, and an out-of-range position yields an
            // empty tab name instead of throwing.
            MarketWithBonds.values().getOrNull(positionTab)?.name ?: ""
        } else
            Market.values().getOrNull(positionTab)?.name ?: ""
    }

    fun onHandleSendActionMarketo(marketoActionName: MarketoActionName?) {
        // A value with no mapping, or null, leaves the description null.
        val action = when (marketoActionName) {
            MarketoActionName.TRADE_READY -> MarketoActionKey.ROBO_I_AM_READY.action
            MarketoActionName.TRADE_NEW_PORTFOLIO -> MarketoActionKey.ROBO_NEW_PORTFOLIO.action
            MarketoActionName.TRADE_PREVIEW_PORTFOLIO -> MarketoActionKey.ROBO_PORTFOLIO.action
            MarketoActionName.TRADE_SBP_GIRO -> MarketoActionKey.RSP_SBP_GIRO_FORM.action
            MarketoActionName.TRADE_UT_GIRO -> MarketoActionKey.RSP_UT_GIRO_FORM.action

            MarketoActionName.COMMUNITY_BEGIN -> MarketoActionKey.COMMUNITY_BEGIN.action
            MarketoActionName.COMMUNITY_SEMINARS -> MarketoActionKey.COMMUNITY_SEMINARS.action
            MarketoActionName.ME_PAYNOW -> MarketoActionKey.DEPOSIT_PAYNOW.action
            MarketoActionName.ME_ENETS -> MarketoActionKey.DEPOSIT_ENETS.action
            MarketoActionName.ME_ACCEPT_PROCEED -> MarketoActionKey.ROBO_NEW_PORTFOLIO_PROCEED.action
            MarketoActionName.ME_W8BEN -> MarketoActionKey.FORMS_W8BEN.action
            else -> null
        }
        // Null input sends nothing. Otherwise the mapped key travels as the description, because
        // the string overload always sends the NAVIGATION key.
        marketoActionName?.let {
            onHandleSendActionMarketo(it.actionName, action)
        }
    }

    private val GROUP_NAME_LIMIT_SIZE = 12
    fun onHandleSendActionMarketo(groupDetail: GroupDetail?) {
        // A null group or group name becomes an empty string, which is still formatted into the
        // COMMUNITY_GROUPS pattern and sent.
        var groupName = groupDetail?.groupName?.lowerCase() ?: ""
        groupName = groupName.toTitleCase().removeSpaces()
        // Longer names keep only their first 11 characters, because the end index is exclusive:
        // "investing beginners" becomes "InvestingBeginners" (18 characters) and then
        // "InvestingBe".
        if (groupName.length > GROUP_NAME_LIMIT_SIZE) groupName =
            groupName.subSequence(0, GROUP_NAME_LIMIT_SIZE - 1).toString()

        // The formatted string is sent as both the action name and the description.
        val actionNameGroup = String.format(MarketoActionName.COMMUNITY_GROUPS.actionName, groupName)
        onHandleSendActionMarketo(actionNameGroup, actionNameGroup)
    }

    fun onHandleSendActionMarketo(actionName: String,
                                  actionDescription: String? = null) {
        MarketoManager.sendAction(MarketoActionKey.NAVIGATION.action,
            actionName,
            actionDescription)
    }

    fun onHandleSendActionMarketo(position: Int) {
        // Positions other than watchlist and Me send nothing.
        if (position == DashBoardMenuPortal.WATCHLIST_SCREEN.position && isNeedSendActionWatchList) {
            isNeedSendActionWatchList = false
            MarketoManager.sendAction(MarketoActionKey.NAVIGATION.action,
                MarketoActionName.WATCHLIST.actionName)
        } else if (position == DashBoardMenuPortal.ME_SCREEN.position && isNeedSendActionMe) {
            isNeedSendActionMe = false
            MarketoManager.sendAction(MarketoActionKey.NAVIGATION.action,
                MarketoActionName.ME.actionName)
        }

    }

    /**
     * This method is used to handle marketo action of Me tab.
     */
    fun onHandleSendActionMarketo(id: Int, bundle: Bundle?) {
        // Destination ids other than the two handled here send nothing.
        when (id) {
            R.id.toCFDActivation -> {
                MarketoManager.sendAction(MarketoActionKey.NAVIGATION.action,
                    MarketoActionName.ME_ACTIVATION.actionName,
                    MarketoActionKey.CFD_ACTIVATION.action
                )
            }

            R.id.toDepositTabScreen -> {
                // A missing bundle or missing key falls back to -1.
                val currentScreen = bundle?.getInt(DepositTabScreen.CURRENT_SCREEN, -1) ?: -1
                // 0: deposit, 1: withdrawal, 2: currency conversion
                when (currentScreen) {
                    DepositTabScreen.DEPOSIT -> {
                        MarketoManager.sendAction(
                            MarketoActionKey.NAVIGATION.action,
                            MarketoActionName.ME_DEPOSIT.actionName,
                            MarketoActionKey.ME_DEPOSIT.action
                        )
                    }
                    DepositTabScreen.WITHDRAWAL -> {
                        MarketoManager.sendAction(
                            MarketoActionKey.NAVIGATION.action,
                            MarketoActionName.ME_WITHDRAWAL.actionName,
                            MarketoActionKey.ME_WITHDRAWAL.action
                        )
                    }
                    DepositTabScreen.CURRENCY -> {
                        MarketoManager.sendAction(MarketoActionKey.NAVIGATION.action,
                            MarketoActionName.ME_CURRENCY_CONVERSION.actionName,
                            MarketoActionKey.ME_CONVERT_CURRENCY.action
                        )
                    }
                }
            }
        }
    }

    /**
     * Uppercases the first character and every character that follows a space. The loop stops one
     * short of the last index, so i + 1 stays in bounds. An empty or single-character string comes
     * back unchanged.
     */
    private fun String.toTitleCase() : String {
        val chars: CharArray = this.toCharArray()
        for (i in 0 until chars.size - 1) {
            val c = chars[i]
            if (c == ' ' || i == 0) {
                if (i == 0) {
                    chars[i] = Character.toUpperCase(c)
                } else {
                    chars[i + 1] = Character.toUpperCase(chars[i + 1])
                }
            }
        }
        return String(chars)
    }

    companion object {
        /**
         * The constant order must match the tab order because lookups use ordinals; the index
         * field is not read in this class.
         */
        private enum class MarketWithBonds(var index: Int) {
            Stocks(0),
            UT(1),
            Bonds(2),
            News(3),
            Calendar(4)
        }

        private enum class Market(var index: Int) {
            Stocks(0),
            UT(1),
            News(2),
            Calendar(3)
        }

    }
}
