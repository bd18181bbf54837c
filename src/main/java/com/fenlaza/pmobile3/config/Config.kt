/*
 * Holds app-wide constants: request defaults, identifiers sent with calls, a timeout,
 * authentication types and the numeric result codes that responses are compared against. All
 * values are fixed except the two OS version values, which are read from the device once, when
 * this file's class is first loaded.
 */
package com.fenlaza.pmobile3.config

import android.os.Build

const val SEARCH_BIN_FLAG_DEFAULT = 0

const val PRODUCT_FLAG_DEFAULT = 0x17F

const val PRODUCT_All_DEFAULT = "All"

const val TOP = 30

const val FIRM_ID = "PSPL"

const val SYSTEM_ID = 14

const val VERSION_NO_PHASE1 = "3.3.31"
/**
 * Build.VERSION.RELEASE is read once at class load, and the elvis fallback to "0" keeps the value
 * a non-null String.
 */
val OS_VERSION_PHASE1 = Build.VERSION.RELEASE ?: "0"
val OS_VERSION_PHASE0_EX = Build.VERSION.RELEASE ?: "0"

const val MODULE = 0

const val TRANSTYLE = 2

const val NRICLEVEL = 1

const val SETUP_LATER_ACK_CODE = "TOTR"
const val SETUP_LATER_ACKNOWLEDE = "1"
const val SYNTHETIC_ORDER_CODE = "SYNOR"
const val SYNTHETIC_ORDER_ACKNOWLEDGE = 1


const val PRICE_MODE = 1
const val PRICE_MODE_COUNTER_DETAIL = 2

const val CONTENT_TYPE = "application/x-www-form-urlencoded"


const val PMP_USER_NAME = ""
const val PMP_PASS_WORD = ""

const val BASE_URL_WEB_SOCKET = "ws://chat-api.example/api/v4/websocket"

const val CHART_BOT_UAT_URL = "file:///android_asset/chatbot/chatbot.html"

/**
 * The value is in milliseconds, so 60000 is 60 seconds.
 */
const val TIME_OUT = 60000L

const val PULL_TIME_IN_SEC: Int = 0 // seconds

//Authentication type
const val MOBILE = 2
const val EMAIL = 1

const val UPDATEINFO_UPDATEPARTICULAR = 1
const val UPDATEINFO_REGISTERDEVICE = 2

const val CHART_CODE = "01"
const val CHART_CODE_USSO = "02"
const val TR_CODE = "T10"
const val USW8 = "USW8"
const val FEES_URL ="https://www.cpf.gov.sg/member/faq/growing-your-savings/cpf-investment-schemes/what-are-trailer-fees"


/**
 * Some codes share values: NON_SUCCESS_APP_CODE and NOT_ENOUGH_COIN are both -1, and
 * UPDATE_LATER_APP_CODE and NO_INTERNET are both -3, so a bare number cannot tell these cases
 * apart.
 */
const val NON_SUCCESS_APP_CODE = -1
const val NEED_UPDATE_APP_CODE = -2
const val UPDATE_LATER_APP_CODE = -3
const val NOT_ENOUGH_COIN: Int = -1
const val SUCCESS_CODE = 1

// APP CODE
const val ACCOUNT_SUSPEND_CODE = -339
const val VERIFICATION_CAPTCHA_FAILED = -346
const val NON_SUCCESS_CODE_MAMBO = -352
const val NON_SUCCESS_CODE_TRADE = -335
const val PENDING_REACTIVE_SBP_CODE = -334
const val NOT_ENABLE_ALERT = -333
const val SERVER_DOWN_CODE = -348
const val SESSION_EXPIRED_CODE = -42
const val SESSION_INVALID_CODE = -43
const val NO_INTERNET = -3
const val CHECK_W8FORM_FIRST_TIME = -337
const val SRS_CPF_FORM_CODE = -349
const val TRADE_FRACTIONAL_RDS_NOT_ACKNOWLEDGED_CODE = -351
