/*
 * Stateless helpers for country-code lists and defaults, color-to-hex conversion, resource file
 * reading, percent formatting, account-status checks, phone number assembly, login-tab font
 * styling and per-user preferences. Each account-status check pairs the given status string with
 * the stored account number from PrefUser. The preference getters and setters build keys ending in
 * the current user id, so each user keeps a separate tooltip flag and filter choices. A getter
 * reads back what its setter wrote only while the same user id is stored. The login mappers
 * translate LoginType values into LoginWhere and TouchIDType values.
 */
package com.fenlaza.pmobile3.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.constant.OutStandingContracts
import com.fenlaza.pmobile3.constant.OutStandingSortType
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.TouchIDType
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.CountryCodeModel
import java.io.IOException

object CommonUtils {

    fun getDefaultCountryModel(): CountryCodeModel =
        CountryCodeModel("Singapore", "+65", "SG")

    fun getFirstCountryModel(): CountryCodeModel =
        CountryCodeModel("United States", "+1", "US")

    /**
     * transformToCountryCodeModel returns a list for each country, so this flattens them into one
     * list in source order.
     */
    fun getCountryCodeTransformList(context: Context): List<CountryCodeModel> =
        mutableListOf<CountryCodeModel>().apply {
            context.getCountryCodeList().forEach { country ->
                addAll(country.transformToCountryCodeModel())
            }
        }

    /**
     * The mask drops the alpha byte, so six lowercase hex digits remain: opaque red 0xFFFF0000
     * gives "#ff0000". A null context falls back to white.
     */
    fun getHexFromStringRes(context: Context?, colorRes: Int): String =
        if (context != null) String.format(
            "#%06x",
            0xFFFFFF and ContextCompat.getColor(context, colorRes)
        )
        else "#ffffff"

    /**
     * Reads from class loader resources, not the file system. A missing resource or a null class
     * loader yields an empty string. use closes the reader after reading.
     */
    @Throws(IOException::class)
    fun readFile(fileName: String): String =
        javaClass.classLoader?.getResourceAsStream(fileName)
            ?.bufferedReader()
            ?.use { it.readText() }.orEmpty()


    /**
     * Null prints a dash. Positives get an explicit plus, so 2.5 gives "+2.5%". Negatives already
     * carry their minus, so -1.0 gives "-1.0%". Zero gives "0.0%".
     */
    fun convertPMPFieldWithSymbolWithPercent(pmpValue: Double? = null): String {
        if (pmpValue == null) {
            return "-"
        }
        return when {
            pmpValue > 0 -> "+$pmpValue%"
            pmpValue < 0 -> "$pmpValue%"
            else -> "${pmpValue}%"
        }
    }

    /**
     * The status comparison ignores case. All three status checks also need a non-empty stored
     * account number, so they return false until one is saved.
     */
    fun isAccountHolder(accountStatus: String): Boolean {
        return accountStatus.equals(PageTradeStatus.STATUS_APPROVAL.status, true)
                && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    fun isRejectedAccount(accountStatus: String): Boolean {
        return accountStatus.equals(PageTradeStatus.STATUS_REJECTED.status, true)
                && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    fun isPendingAccount(accountStatus: String): Boolean {
        return accountStatus.equals(PageTradeStatus.STATUS_PENDING.status, true)
                && PrefUser.getAccountNo().isNotNullOrEmpty()
    }

    /**
     * Only approved account holders are limited to the listed types, matched against the stored
     * KEY_ACCOUNT_ID value, which is empty when unset. Any other status returns true.
     */
    fun isAccountHaveSmartPark(accountStatus:String): Boolean {
        val listAccType: List<String> = mutableListOf(
            AccountType.CUSTODIAN.accountType,
            AccountType.CASH_PLUS.accountType,
            AccountType.CASH_MANAGEMENT.accountType,
            AccountType.PREPAID.accountType,
            AccountType.MARGIN.accountType,
        )
        val currentAccType = PrefUtil.getInstance(AppApplication.getInstance())
            .getValue(KEY_ACCOUNT_ID, "")
        return if (isAccountHolder(accountStatus)) listAccType.contains(currentAccType) else true
    }

    /**
     * Both inputs are trimmed, and nulls become empty. The code is prepended only when it is
     * non-empty and not already leading: "91234567" with "+65" and "-" gives "+65-91234567", while
     * "+6591234567" is returned unchanged.
     */
    fun getFullPhoneNumber(handPhNumber: String?, countryCode: String?, separateChar: String = ""): String {
        val handPhone = handPhNumber?.trim().orEmpty()
        val code = countryCode?.trim().orEmpty()
        return if (code.isNotEmpty() && !handPhone.startsWith(code)) "$code$separateChar$handPhone" else handPhone
    }

    // Shows the selected login type tab in the medium font and the others in the regular font
    fun setFontWeightLoginTypeTab(context: Context?, pos: Int, rdTab0: RadioButton, rdTab1: RadioButton, rdTab2: RadioButton) {
        // With a null context both fonts stay null, so every tab gets a null typeface.
        val regularFont: Typeface? = context?.let { ResourcesCompat.getFont(it, R.font.d_din_pro_regular) }
        val mediumFont: Typeface? = context?.let { ResourcesCompat.getFont(it, R.font.d_din_pro_medium) }
        when(pos) {
            0 -> {
                rdTab0.typeface = mediumFont
                rdTab1.typeface = regularFont
                rdTab2.typeface = regularFont
            }
            1 -> {
                rdTab0.typeface = regularFont
                rdTab2.typeface = regularFont
                rdTab1.typeface = mediumFont
            }
            else -> {
                // Any pos other than 0 or 1, negatives included, highlights the third tab.
                rdTab0.typeface = regularFont
                rdTab1.typeface = regularFont
                rdTab2.typeface = mediumFont
            }
        }
    }

    /**
     * Returns true until neverShowFractionalShareTooltipForAcc writes false under the same user-id
     * key.
     */
    fun isShowFractionalShareTooltipForAcc(): Boolean {
        val keyShowFractionalShareTooltip = "KEY_SHOW_FRACTIONAL_SHARES_TOOLTIP_${PrefUser.getUserId()}"
        return PrefUtil.getInstance().getValue(keyShowFractionalShareTooltip, true)
    }

    fun neverShowFractionalShareTooltipForAcc() {
        val keyShowFractionalShareTooltip = "KEY_SHOW_FRACTIONAL_SHARES_TOOLTIP_${PrefUser.getUserId()}"
        PrefUtil.getInstance().putValue(keyShowFractionalShareTooltip, false)
    }

    /**
     * The stored value is an ordinal position, defaulting to the ordinal of
     * OutStandingContracts.ALL. setFilterContract stores whatever Int it is given without checking
     * it.
     */
    fun getFilterContract(): Int {
        return PrefUtil.getInstance().getValue("KEY_FILTER_CONTRACT_${PrefUser.getUserId()}",
            OutStandingContracts.ALL.ordinal
        )
    }

    fun setFilterContract(position: Int) {
        PrefUtil.getInstance().putValue("KEY_FILTER_CONTRACT_${PrefUser.getUserId()}", position)
    }
    fun setFilterSortType(position: Int) {
        PrefUtil.getInstance().putValue("KEY_FILTER_SORT_TYPE_${PrefUser.getUserId()}", position)
    }

    /**
     * Defaults to the ordinal of OutStandingSortType.DUE_DATE until setFilterSortType stores a
     * value for this user.
     */
    fun getFilterSortType(): Int {
        return PrefUtil.getInstance().getValue("KEY_FILTER_SORT_TYPE_${PrefUser.getUserId()}",
            OutStandingSortType.DUE_DATE.ordinal)
    }

    /**
     * A null or unrecognised login type falls back to account login.
     */
    fun mapperLoginTypeToLoginWhere(loginType: String?): Int =
        when(loginType) {
            LoginType.ACCOUNT_LOGIN.value -> LoginWhere.ACCOUNT_LOGIN.value
            LoginType.MOBILE_LOGIN.value -> LoginWhere.MOBILE_LOGIN.value
            LoginType.EMAIL_LOGIN.value -> LoginWhere.EMAIL_LOGIN.value
            else -> LoginWhere.ACCOUNT_LOGIN.value
        }

    /**
     * Email and mobile logins share the user-id type. Any other value, including null, returns
     * null.
     */
    fun getTouchIdTypeActivateSession(loginType: String?): String? {
        return when(loginType) {
            LoginType.EMAIL_LOGIN.value, LoginType.MOBILE_LOGIN.value -> TouchIDType.USER_ID_TYPE.value
            LoginType.ACCOUNT_LOGIN.value -> TouchIDType.ACCOUNT_NO_TYPE.value
            else -> null
        }
    }
}
