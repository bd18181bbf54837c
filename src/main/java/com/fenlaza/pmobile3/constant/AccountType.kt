/*
 * Maps short account type codes to enum entries and to localized titles. valueOfName does the
 * reverse lookup from a code to an entry. getTitle turns a code into a display label with any
 * colons removed.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context
import com.fenlaza.pmobile3.R

enum class AccountType(val accountType: String) {
    CASH_MANAGEMENT(accountType = "KC"),
    CUSTODIAN(accountType = "C"),
    CASH_TRADING(accountType = "T"),
    SHARE_FINANCING(accountType = "V"),
    CASH_PLUS(accountType = "C+"),
    PREPAID(accountType = "CC"),
    MARGIN(accountType = "M"),
    F_ACCOUNT(accountType = "F");

    companion object {
        /**
         * Scans every entry and compares codes exactly and case-sensitively. Null, empty or
         * unknown codes return null; for example "C+" gives CASH_PLUS, while "c+" gives null.
         */
        fun valueOfName(value: String?): AccountType? {
            AccountType.values()
                .forEach { accountType ->
                    if (accountType.accountType == value) {
                        return accountType
                    }
                }
            return null
        }

        fun getTitle(accountTypeZ: String?, context: Context): String {
            // A null or unmatched code falls to unknownLabel instead of throwing.
            var accountTypeName = when (accountTypeZ) {
                CASH_PLUS.accountType -> context.getString(R.string.cashPlusAccountLabel)
                PREPAID.accountType -> context.getString(R.string.prepaidLabel)
                MARGIN.accountType -> context.getString(R.string.marginLabel)
                SHARE_FINANCING.accountType -> context.getString(R.string.shareFinancingLabel)
                CASH_TRADING.accountType -> context.getString(R.string.cashTradingLabel)
                CUSTODIAN.accountType -> context.getString(R.string.custodianLabel)
                CASH_MANAGEMENT.accountType -> context.getString(R.string.cashManagerLabel)
                F_ACCOUNT.accountType -> context.getString(R.string.futureFXLabelTradeTicket)
                else -> context.getString(R.string.unknownLabel)
            }
            // Removes both the ASCII colon and the full-width colon, so a label that ends in
            // either one is shown without it, whatever the locale's punctuation.
            accountTypeName = accountTypeName.replace(":", "").replace("：", "")
            return accountTypeName
        }
    }
}
