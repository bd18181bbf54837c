/*
 * Holds the app's shared compile-time constants: layout sizes and ratios, time spans in
 * milliseconds, DecimalFormat and SimpleDateFormat patterns, String.format templates, regular
 * expressions for checking input, and string keys for notification payloads, bundles and stored
 * settings. Every entry is a top-level const val, so the compiler copies its value into each place
 * that reads it, and nothing here holds state or runs code. The entries do not depend on each
 * other, apart from DEFINE_PROMO_CSS, which a string template builds from BASE_ASSET_URL. Read the
 * literal value before reusing a constant, because some names describe a role rather than the
 * value.
 */
package com.fenlaza.pmobile3.constant

/**
 * Values from 0 to 1 read as fractions of a size, so 0.3 of a 400-unit extent gives 120.
 */
const val VALUE_ZERO_PERCENT = 0f
const val VALUE_PERCENT_GUILINE = 0.2f
const val VALUE_THIRTY_PERCENT_GUIDELINE = 0.3f
/**
 * These are bare numbers with no unit attached. If they are converted as dp at a density of 2.0,
 * then 48 becomes 96 px.
 */
const val TITLE_HEIGHT = 48
const val ICON_WIDTH_18DP = 18f
const val ITEM_MARGIN_12 = 12
const val LIMIT_COUNT_ITEM_SEARCH_RSP = 50

const val NUMBER_DIGIT = 6
const val VALUE_PERCENT = 0.2f
/**
 * In portrait the fraction is the whole extent (1.0), while in landscape it is 0.35. On a
 * 1000-unit extent that gives 1000 against 350.
 */
const val GUIDE_PERCENT_PORTRAIT_WATCHLIST = 1.0f
const val GUIDE_PERCENT_LAND_WATCHLIST = 0.35f
const val GUIDE_PERCENT_PORTRAIT_FX_INVEST = 0.35f
const val GUIDE_PERCENT_LAND_FX_INVEST = 0.2f
const val GUIDE_PERCENT_TRANS_HISTORY = 0.45f
const val ITEM_MARGIN_16 = 16
const val ITEM_MARGIN_8 = 8
const val ITEM_MARGIN_4 = 4
const val ITEM_HEIGHT = 88
const val ITEM_HEIGHT_CALENDAR = 94
const val ITEM_HEIGHT_CONTENT_CALENDAR = 36
const val ITEM_HEIGHT_VOLATILITY = 40
const val ITEM_WATCHLIST_HEIGHT = 64
const val ITEM_COUNT_EXTEND_VIEW_MAX = 30
const val ITEM_COUNT_OVER_VIEW = 5
/**
 * This value equals MARKET_DEPTH_NORMAL_COUNT, and MARKET_DEPTH_FUTURE_COUNT is 10.
 */
const val ITEM_COUNT_OVER_VIEW_MARKET_DEPTH = 7
const val HEIGHT_PERCENT = 100
const val MARGIN_4DP = 4f
const val MARGIN_6DP = 6f
const val MARGIN_SCREEN_BORDER = 12f
const val MARGIN_GROUP_VIEW = 14f
const val MARGIN_BOTTOM_BUTTON_DEPOSIT = 15f
const val MARGIN_BOTTOM_BUTTON_DEPOSIT_PENDING = 50f
const val MARGIN_BOTTOM_BUTTON_DEPOSIT_REGISTERED = 14f
const val MARGIN_HORIZONTAL_BUTTON_DEPOSIT = 28f
const val MARGIN_TOP_BUTTON_DEPOSIT_PENDING = 30f
const val MARGIN_TOP_BUTTON_DEPOSIT_REGISTERED = 12f
const val MARGIN_TOP_IMAGE_PENDING = 77f
const val MARGIN_TOP_IMAGE_REGISTERED = 10f
const val MARGIN_TOP_IMAGE_REJECTED = 104f
const val MARGIN_TOP_TEXTVIEW_CONTENT = 42f
/**
 * These spans are in milliseconds: a day is 24 × 60 × 60 × 1000 = 86 400 000, an hour is 3 600
 * 000, TWO_HOUR is twice that, and a minute is 60 000. They are Long because 30 × ONE_DAY = 2 592
 * 000 000, which is already above Int.MAX_VALUE (2 147 483 647).
 */
const val ONE_DAY = 86400000L
const val ONE_HOUR = 3600000L
const val TWO_HOUR = 7200000L
const val ONE_MIN = 60000L
const val ONE_NEGATIVE_LONG = -1L
const val ZERO_LONG_VALUE = 0L
/**
 * These flags are strings, so compare them as strings, for example TODAY_FLAG == "1". Comparing
 * one with the Int 1 never matches.
 */
const val TODAY_FLAG = "1"
const val THIS_WEEK_FLAG = "2"
const val CURRENT_NEXT_FLAG = "0"
const val VIEW_TODAY = "1"
const val VIEW_THIS_WEEK = "1"
const val VIEW_CURRENT_NEXT = "0"
const val NIGHTY_DEGREE = 90
/**
 * Read as milliseconds, DELAY_TIME is one second and DELAY_TIME_RELOAD is five seconds.
 */
const val DELAY_TIME = 1000L
const val DELAY_TIME_RELOAD = 5000L
const val EXPAND_TEXT_TIME = 200L
/**
 * 120 000 ms is two minutes, or 2 × ONE_MIN.
 */
const val TIME_MINUTE_FUTURE = 120000L
const val ONE_HUNDRED_MICROSECONDS = 100L
const val FORMATTER_NUMBER_FLOAT_0 = 0.0f
const val SPACE_SYMBOL = " "
const val MIN_AMOUNT_TO_INVEST_US_EQUITY_ROBO_PREVIEW = 3000
const val MIN_AMOUNT_TO_INVEST_ROBO_PREVIEW = 300
const val MAX_AMOUNT_TO_INVEST_ROBO_PREVIEW = Int.MAX_VALUE.toDouble()
const val MARKETDATA_SUBSCRIPTION = "marketData_subscription"
const val MARKETDATA_MYSUBSCRIPTIONS = "marketData_mySubscriptions"
const val NEWSUBSCRIPTIONS = "newSubscriptions_"
const val PROFESSIONAL = "_professional"
/**
 * Each path fragment ends in a slash, so an id appended right after it gives one separator, with
 * none doubled.
 */
const val FX_SUB_PATH_API = "FX/"
const val FT_SUB_PATH_API = "FX/"
const val FX_NEWS_SUB_PATH_API = "fx/news/"
const val FT_SUB_PATH = "FT/"
const val FLAG_NEGATIVE_ONE = -1
const val FLAG_ONE = 1
const val FLAG_SEVEN = 7
/**
 * THEME_LIGHT/THEME_DARK (0/1) and MODE_LIGHT/MODE_NIGHT (1/2) are separate encodings. Light is 0
 * in one set and 1 in the other, so compare a stored value only against the set it was written
 * with.
 */
const val THEME_LIGHT = 0
const val THEME_DARK = 1
/**
 * compareTo returns 0 for equal values. For BigDecimal this ignores scale, so 1.0 compared with
 * 1.00 gives 0 even though equals returns false.
 */
const val RESULT_COMPARE_TO_EQUAL_NUMBER = 0
const val TIME_VALUE = 1000
/**
 * If any of these key strings is stored or passed through a Bundle, changing its text cuts off
 * values written under the old text.
 */
const val KEY_TITLE_AND_URL = "KEY_TITLE_AND_URL"
const val KEY_MOVE_SHARE_FEEDBACK = "KEY_MOVE_SHARE_FEEDBACK"
const val KEY_THEME_APP = "KEY_THEME_APP"
const val KEY_SAVE_USER_ID_LOGIN_ON_DEVICE = "KEY_SAVE_USER_ID_LOGIN_ON_DEVICE"
const val KEY_LOG_FIRST_NAVIGATION = "KEY_LOG_FIRST_NAVIGATION"
const val KEY_AMOUNT = "KEY_AMOUNT"
const val KEY_FIRST_INSTALL = "KEY_FIRST_INSTALL"
const val KEY_SEND_SESSION_TIMEOUT = "KEY_SEND_SESSION_TIMEOUT"
const val KEY_MUST_SHOW_SESSION_TIMEOUT = "KEY_MUST_SHOW_SESSION_TIMEOUT"
const val KEY_ORDER_ALERT = "9100"
const val KEY_ALL = "All"
/**
 * This raw string holds the 26 uppercase letters, the 26 lowercase letters and the 10 digits, 62
 * characters in all. The triple quotes keep every character literal.
 */
const val INPUT_DIGIT = """ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"""

const val ALERT_WEB_VIEW_ITEM_TITLE = "Alert"
/**
 * The text sizes are bare floats, so whether they mean sp or px depends on the TypedValue unit
 * used when they are applied.
 */
const val TEXT_SIZE_IN_MANY_LINE = 11f
const val TEXT_SIZE_IN_ONE_LINE = 14f
const val MAX_LINE_1 = 1
const val MAX_LINE_2 = 2
const val OFFSET_TOOL_TIP_X = -70
const val OFFSET_TOOL_TIP_Y = 0
/**
 * A positive View rotation turns clockwise, so -90f makes a horizontal label read from bottom to
 * top. NIGHTY_DEGREE holds the unsigned 90.
 */
const val ROTATE_TEXT_VERTICALLY = -90f
const val MAX_DECIMAL = "#########"
/**
 * START_ENCODE_TEXT opens a marked span and END_ENCODE_TEXT closes it. Each marker is three
 * characters, so a span of length n inside them makes a string of n + 6.
 */
const val END_ENCODE_TEXT = "]]]"
const val START_ENCODE_TEXT = "[[["
/**
 * This is the base URL of the APK's assets folder. Relative paths in HTML loaded against it, such
 * as promo/promo.css, resolve to files under assets.
 */
const val BASE_ASSET_URL = "file:///android_asset/"
const val TEXT_HTML = "text/html"
/**
 * This pattern matches lazily from a < to the nearest >, and (.|\n) lets a tag span several lines.
 * Replacing the matches with an empty string turns "<b>Hi</b>" into "Hi".
 */
const val HTML_STRANGE_CHARACTER = "<(.|\n)*?>"
/**
 * Inside this style, list markers sit inside the text box and the empty ::before content with
 * -12px pulls each item left. Paragraphs are made inline, so a <p> inside an <li> stays on the
 * marker's line.
 */
const val CSS_STYLE_TERMS_AND_CONDITIONS =
    """<style>
   li {
     margin: 16px 0 0 0;
     padding: 0px;
     list-style-position: inside;
   }

   li:before {
     content: "";
     margin-left: -12px;
   }

   ul {
     padding: 0px 0px 0px 4px;
   }

   p {
     display: inline;
   }
 </style>"""
/**
 * A template is allowed in a const val here because BASE_ASSET_URL is itself const. The result is
 * a link tag whose href points to promo/promo.css in the assets folder.
 */
const val DEFINE_PROMO_CSS =
    "<link rel=\"stylesheet\" type=\"text/css\" href=\"${BASE_ASSET_URL}promo/promo.css\" />"
const val STYLE_GUIDE_CSS = "styleGuide.css"
const val ACTION_NOTIFICATION_DIGITAL_ASSET = "notification digital asset"
const val ACTION_NOTIFICATION_ORDER_ALERT_BONDS = "order alert bonds"
const val ACTION_UPDATE_USER_STATUS = "action_update_user_status"
const val ARG_COUNTER_INFO = "ARG_COUNTER_INFO"

/**
 * SimpleDateFormat letters used in the patterns below: dd is the day, MM the numeric month, MMM
 * the short month name, MMMM the full month name, yyyy the year, hh the 12-hour clock 01–12, HH
 * the 24-hour clock 00–23, KK hours 0–11, a/aa the AM/PM marker, EE/EEE the short weekday, EEEE
 * the full weekday and SSS milliseconds. Text in single quotes is literal.
 */
const val FORMAT_DD_MM_YYYY = "dd/MM/yyyy"
/**
 * There is no space before the marker, so a time prints like 09:05PM.
 */
const val FORMAT_TIME_12H = "hh:mmaa"
const val EQUITIES_LABEL = "EQUITIES"
const val SGD = "SGD"
const val SBP_LABEL_NO_TRANSLATION = "SBP"
const val UT_LABEL_NO_TRANSLATION = "UT"
/**
 * These are nine evenly spaced values from 0 to 20, with a step of 2.5.
 */
const val VALUE_NUMBER_0 = 0f
const val VALUE_NUMBER_2_5 = 2.5f
const val VALUE_NUMBER_5_0 = 5.0f
const val VALUE_NUMBER_7_5 = 7.5f
const val VALUE_NUMBER_10 = 10f
const val VALUE_NUMBER_12_5 = 12.5f
const val VALUE_NUMBER_15_0 = 15.0f
const val VALUE_NUMBER_17_5 = 17.5f
const val VALUE_NUMBER_20 = 20f
const val ONE_HUNDRED_TWELVE_NUMBER = 112
const val SEVENTY_FIVE_NUMBER = 75
const val SEVENTY_NUMBER = 70
const val NINETY_NUMBER = 90
/**
 * EMPTY_STRING holds a dash, while STRING_EMPTY is the real empty string and DEFAULT_VALUE is two
 * dashes. Check which placeholder is wanted before using one.
 */
const val EMPTY_STRING = "-"
const val USD = "USD"
const val FORMATTER_TIME_ENET_HISTORY_DETAIL = "hh:mma"
const val SPACE = " "
/**
 * Charset.forName ignores case, so "utf-8" here and END_CODING_UTF8 "UTF-8" name the same charset.
 */
const val END_CODING = "utf-8"
const val FORWARD_SLASH_STRING = "/"
const val CHARACTER_UNDERSCORE_STRING = "_"
const val QUESTION_MARK = "?"
/**
 * This matches the exponent marker in Double.toString output, which writes 10 000 000.0 as 1.0E7.
 */
const val E_STRING = "E"
const val BONDS_NEW_TYPE = 3
const val BONDS_RECENT_TYPE = 2
const val BONDS_POPULAR_TYPE = 1
const val BONDS_LIST_TAB_ITEM_COUNT = 5
const val PREFIX_USER_ID = "prefixUserId"

const val FORMATTER_BRACKET = "["
/**
 * In DecimalFormat, # drops missing digits, 0 forces a digit, grouping size is the distance from
 * the last comma to the point, and rounding is HALF_EVEN by default. With this pattern, 1234.5
 * prints 1,234.5 and 1234.567 prints 1,234.57.
 */
const val FORMATTER_AMOUNT_ENET = "#,###.##"
/**
 * No integer digit is forced, so 0.5 prints .50 while 12 prints 12.00.
 */
const val FORMATTER_AMOUNT_INVEST = "#.00"
/**
 * One fraction digit is fixed and one is optional: 3 prints 3.0 and 3.456 prints 3.46.
 */
const val FORMATTER_AMOUNT_INVESTMENT = "#.0#"
const val FORMATTER_GROSS_TRADE_TICKET = "#,###.###"
/**
 * Up to five fraction digits, so 1.234567 prints 1.23457. The next pattern allows six.
 */
const val FORMATTER_TRADE_TICKET_CFD_FX = "#,###.#####"
const val FORMATTER_DELTA_GAMMA_IV_VALUE = "#,###.######"
const val FORMATTER_COMMON_DECIMAL_TW0 = "#,###.##"
const val FORMATTER_COMMON_DECIMAL_FOUR = "#,###.####"
/**
 * At least one integer digit and exactly three decimals: 0.5 prints 0.500 and 1234.5 prints
 * 1,234.500. FORMATTER_VALUE_HARD_THREE_VALUE holds the same pattern.
 */
const val FORMATTER_COMMON_DECIMAL_THREE = "#,##0.000"

/**
 * These are String.format templates, not DecimalFormat patterns. They round half-up and use the
 * default locale's decimal separator unless a Locale is passed, so 2.5 with %.2f gives 2.50 in
 * English and 2,50 in German.
 */
const val FORMATTER_NUMBER_GROSS = "%.4f"
const val FORMATTER_NUMBER_GROSS_LAST_TWO = "%.2f"
const val FORMATTER_NUMBER_DECIMAL = "#.##"
const val FORMATTER_NUMBER_DECIMAL_4 = "#.0000"
const val FORMATTER_NUMBER_LAST_PRICE_CFD = "#.000"
/**
 * The forced leading zero makes 0.5 print as 0.50, where #.00 would give .50.
 */
const val FORMATTER_NUMBER_DECIMAL_0 = "0.00"
/**
 * The pattern has no comma, so nothing is grouped: 1234567.891 prints 1234567.89.
 */
const val FORMATTER_NUMBER_FINANCIAL_COMMA = "##########.##"
const val FORMATTER_DATE_ALERT_PRICE = "dd-MMM, hh:mmaa"
const val FORMATTER_DATE_ALERT_PRICE_DISPLAY = "dd MMM, hh:mmaa"
const val FORMATTER_TARGET_PRICE_VALUE = "%.2f"
/**
 * These decimal counts are held as text, so they need toInt() before any arithmetic.
 */
const val NUMBER_DECIMAL_COMMA_3 = "3"
const val NUMBER_DECIMAL_COMMA_4 = "4"
const val NUMBER_DECIMAL_COMMA_5 = "5"
/**
 * Grouping size comes from the last group, so this pattern groups in threes with no fraction
 * digits: 1234567.8 prints 1,234,568.
 */
const val FORMAT_DECIMAL = "#,###,###,###,###"
/**
 * This class matches every character except digits, the dot and the minus sign. Replacing the
 * matches with "" turns "$-1,234.50" into "-1234.50".
 */
const val REGEX_FORMAT_NUMBER_DIGIT = "[^\\d.-]"

/**
 * The trailing 0 makes zero print as 0 instead of an empty string, and 1234567.8 prints 1,234,568.
 */
const val FORMAT_PATTERN_VALUE_BAR_CHART = "###,###,##0"
const val FORMAT_HOUR_TIME = "hh:mm"
const val FORMAT_HOUR_TIME_AA = "hh:mm aa"
/**
 * These all-digit patterns sort in date order when compared as plain strings: yyyyMM gives six
 * digits and yyyyMMdd gives eight.
 */
const val FORMAT_STRING_MONTHLY = "yyyyMM"
const val FORMAT_STRING_DAILY = "yyyyMMdd"
const val FORMAT_STRING_DATE = "yyyyMMdd hh:mm:ss"
const val FORMAT_STRING_YEARLY = "MM/yyyy"
const val FORMAT_DATE = "yyyyMMdd"
const val FORMAT_YYYYMMDD = "yyyyMMdd"
const val FORMAT_MM_DD_YY = "MM/dd/yy"
const val FORMAT_MONTH_FUNDING = "yyyyMM"
const val FORMAT_MONTH_TRANSACTION_FULL = "MMMM yyyy"
const val FORMATTER_MONTHLY = "MMMMyyyy"
/**
 * Seventeen digits on the 24-hour clock down to the millisecond, so two stamps made in the same
 * millisecond are identical.
 */
const val FORMAT_TIME_SUBMISSION = "yyyyMMddHHmmssSSS"
/**
 * An underscore separates date and time, and the pattern has no colons, so the result is usable in
 * file names.
 */
const val FORMATTER_DATE_IMAGE_FILE = "yyyyMMdd_HHmmss"
const val FORMAT_DATE_TIME = "dd-MMM-yyyy hh:mmaa"
const val FORMAT_DATE_TIME_REALIZED = "dd-MMM-yyyy hh:mm aa"
const val FORMAT_DATE_DAILY = "dd-MMM-yyyy"
const val FORMAT_DATE_DAILY_SPACE = "dd MMM yyyy"
const val FORMAT_DATE_NEWS = "dd/MM"
const val FORMAT_DATE_MARKET_PULSE = "MMM d, yyyy"
const val FORMAT_DATE_MONTHLY = "MMM-yyyy"
const val FORMAT_DATE_MONTHLY_SPACE = "MMM yyyy"
const val FORMATTER_TIME_ORDER_DETAIL = "MMM dd, yyyy hh:mm:ssa"
const val FORMATTER_DATE_ORDER = "yyyy-MM-dd HH:mm:ss"
const val FORMATTER_TIME_ORDER_DETAIL_FX = "dd MMM yyyy hh:mm a"
/**
 * The quoted \n is a literal line break, so the date prints on one line and the time, such as 9:05
 * PM, on the next.
 */
const val FORMATTER_TIME_ENET_HISTORY = "dd MMM yyyy'\n'h:mm a"
const val FORMAT_LAST_UPDATED_LOCAL = "d MMMM yyyy h:mm aa"
const val FORMATTER_DATE_LAST_UPDATED_ROBO = "d MMMM yyyy hh:mm a"
const val FORMAT_DATE_TRADE_TICKET_BONDS = "dd MMM yyyy"
const val FORMAT_DAY_IN_WEEK_TRADE_TICKET = "EE"
const val FORMAT_DATE_LOCAL = "MMMM dd, yyyy"
const val FORMAT_DATE_MARKET_BOND = "MMM dd yyyy"
const val FORMAT_DATE_OUTSTANDING = "MMM dd yyyy hh:mm aa"
const val FORMAT_DATE_ENET = "yyyyMMdd hh:mm:ss.SSS"
const val FORMAT_DATE_ENET_SHOW = "dd/MM/yyyy hh:mm:ss"
const val FORMAT_DATE_SUBMITTED_TIME = "yyyy-MM-dd HH:mm:ss.SSS"
const val FORMAT_DATE_NOTIFICATION = "dd MMM yyyy, hh:mm aa"
const val FORMAT_DATE_CREATE_AT_NEWS = "dd MMM yyyy hh:mm aa"
const val FORMAT_DATE_OF_BIRTH = "EEEE, MMM d, yyyy"
const val FORMAT_PUBLISHED_TIME_NEWS = "dd MMM yyyy hh:mm aa"
const val FORMAT_DATE_SMART_PARK = "dd-MM-yyyy"
const val FORMAT_DATE_YYYY_MM = "yyyy-MM"
/**
 * The quoted 'Z' is literal text, not a zone, so the formatter's own time zone must be set to UTC
 * for the suffix to be correct.
 */
const val FORMATTER_TIME_CREATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val FORMAT_DATE_DETAIL_ANALYST = "dd MMMM yyyy"
const val FORMAT_DATE_ANNOUNCEMENT_LOCAL = "MMM dd, yyyy"
/**
 * K counts hours 0–11, so half past noon prints as 00:30 PM, where h would give 12:30 PM.
 */
const val FORMAT_DATE_ANNOUNCEMENT_SERVER = "dd MMM yyyy KK:mm aa"
const val FORMATTER_DATE_HISTORY = "MMM dd yyyy hh:mm:ssa"
const val FORMATTER_DATE_HISTORY_DETAIL = "dd MMM yyyy hh:mm a"
const val FORMAT_DATE_FOLLOWED_POST = "yyyy-MM-dd HH:mm:ss"
/**
 * The quoted 'at' is printed as is, and KK follows the same 0–11 hour rule as above.
 */
const val FORMAT_DATE_FOLLOWED_POST_DISPLAY = "dd MMM yyyy 'at' KK:mm aa"
const val FORMAT_DATE_DIALOG = "EEE, dd MMM yyyy"
const val FORMAT_DATE_TIME_STOCK = "dd MMMM yyyy hh:mm aa"
const val FORMAT_DATE_TIME_STOCK_ANALYST = "dd MMM yyyy hh:mm aa"
const val FORMAT_DATE_TO_STRING_HOLDING_SCREEN = "d MMMM yyyy h:mm a"
/**
 * DateFormat.parse reads from the start and ignores trailing text, so fractional seconds after the
 * pattern are dropped. With no zone in the pattern, the value is read in the formatter's zone.
 */
const val FORMAT_STRING_TO_DATE_HOLDING_SCREEN = "yyyy-MM-dd'T'HH:mm:ss"
const val FORMAT_HOUR_TIME_PM = "HH:mm"
/**
 * For 21:00, HH gives 21 while the next pattern, hhaa, gives 09PM.
 */
const val FORMATTER_DATE_TIMEZONE_NON_AM_PM = "HH"
const val FORMATTER_DATE_TIMEZONE_AM_PM = "hhaa"
const val BONDS_LIST_DETAIL_ITEM_COUNT = 30
const val FORMAT_DATE_TITLE = "EEEE, MMM d"
const val FORMAT_DATE_DAY_AND_TIME12H = "d MMM, EEE hh:mma"
const val FORMAT_DATE_CALENDAR = "MMMM dd, hh:mm"
const val FORMAT_DATE_CALENDAR_HH = "MMMM dd, HH:mm"
/**
 * Fourteen digits on the 24-hour clock, down to the second.
 */
const val FORMAT_DATE_ALERT = "yyyyMMddHHmmss"
const val FORMATTER_DATE_ALERT_ORDER_NOTI = "dd/MM/yyyy hh:mm:ss aa"
const val FORMAT_DATE_TIME_ORDER_ALERT = "hh:mm aa"
/**
 * Parsing stops after the minutes, so an input that carries seconds still parses and the seconds
 * are ignored.
 */
const val FORMAT_DATE_BONDS_FROM_API = "yyyy-MM-dd'T'HH:mm"
/**
 * There are no separators: the two-digit day, short month name and two-digit year run together.
 */
const val FORMAT_DATE_COUNTER_DETAIL_BONDS = "ddMMMyy"
const val FORMAT_DATE_TOP_QUOTES_BONDS = "dd/MM/yy"
const val LOW_LABEL = "LOW"
const val HIGH_LABEL = "HIGH"
const val MED_LABEL = "MED"
/**
 * The codes "1", "2" and "3" map to the LOW, MED and HIGH labels, and as single characters they
 * sort in the same order as numbers.
 */
const val VALUE_LOW = "1"
const val VALUE_MED = "2"
const val VALUE_HIGH = "3"
const val EMAIL_TAGGED_TO_EXISTING_POEMS_ACCOUNT = -335
const val EXISTING_EMAIL = -338
const val EXISTING_MOBILE = -338
const val MOBILE_NUMBER_TAGGED_TO_EXISTING_POEMS_ACCOUNT = -335
const val EMAIL_REWARD = "reward@broker.example"
/**
 * These are the names of fields in notification data. String map lookups are case-sensitive, so
 * the text must match the sender's field names exactly.
 */
const val ANNOUNCEMENT_NOTIFICATION_KEY = "AnnouncementId"
const val COMMENT_NOTIFICATION_KEY = "commentId"
const val SUB_COMMENT_NOTIFICATION_KEY = "subCommentId"
const val POST_NOTIFICATION_KEY = "postId"
const val POP_UP_NOTIFICATION_KEY = "popupNotification"
const val DIGITAL_ASSET_NOTIFICATION_PAYLOAD_KEY = "payload"
const val DIGITAL_ASSET_NOTIFICATION_TYPE_KEY = "notificationType"
const val DIGITAL_ASSET_NOTIFICATION_ID_KEY = "notiId"
const val POST_GROUP_NOTIFICATION_KEY = "groupId"
const val PAYMENT_TYPE_CPF = "CPF"
const val PAYMENT_TYPE_SRS = "SRS"
const val URL_IMG_PROPERTY = "https://smart.trading-portal.example/wp-content/themes/psp/images/smart/goal-type3.png"
const val URL_IMG_RETIREMENT = "https://smart.trading-portal.example/wp-content/themes/psp/images/smart/goal-type2.png"
const val URL_IMG_CHILD_EDU = "https://smart.trading-portal.example/wp-content/themes/psp/images/smart/goal-type4.png"

/**
 * These are weights on the 100–1000 font scale, where 400 is regular and 500 is medium.
 */
const val VALUE_FONT_WEIGHT_400 = 400
const val VALUE_FONT_WEIGHT_450 = 450
const val VALUE_FONT_WEIGHT_500 = 500
const val VALUE_FONT_WEIGHT_350 = 350
/**
 * At runtime "\\\\" is two backslash characters and "\\" is one.
 */
const val DOUBLE_BACK_SLASH_STRING = "\\\\"
const val BACK_SLASH_STRING = "\\"
const val USSO_CHART_LIGHT = "light"
const val USSO_CHART_NIGHT = "dark"
const val DEFAULT_VALUE_PMP = "-"
/**
 * A side is encoded two ways: as the text BUY/SELL and, in the FT constants, as the integers 1 and
 * 0.
 */
const val BUY_VALUE = "BUY"
const val SELL_VALUE = "SELL"
const val SELL_VALUE_FT = 0
const val BUY_VALUE_FT = 1

const val FORMAT_DATE_TRADE_TICKET = "yyyy-MM-dd"
const val FORMATTER_TIME_ORDER_HISTORY = "dd MMM yyyy, hh:mm a"
/**
 * These equal AppCompatDelegate's MODE_NIGHT_YES (2) and MODE_NIGHT_NO (1).
 */
const val MODE_NIGHT = 2
const val MODE_LIGHT = 1
const val TITLE_NOTIFICATION_KEY = "title"
const val MESSAGE_NOTIFICATION_KEY = "message"
const val DEEP_LINK_NAVIGATE_ME_SETTINGS = "android-app://com.fenlaza.pmobile3/ui.screens.profiles.setting.MeSettingsAccountSecurity"
const val SCREENLINK_KEY = "screenlink"
const val DEEPLINK_KEY = "deeplink"
const val KEY_NOTI_TYPE = "notiType"
const val KEY_NOTI_TIME = "notiTime"
const val KEY_NOTI_ID = "notiId"

const val CLIENT_ID_NOTIFICATION_BONDS = "ClientId"
const val ISSUER_NAME_NOTIFICATION_BONDS = "IssuerName"
const val DATE_NOTIFICATION_BONDS = "Date"
const val REFERENCE_NOTIFICATION_BONDS = "Reference"
const val PERMISSION_NOTIFICATION_ORDER_ALERT_BONDS = "permission.notification.order.alert.BONDS"
const val TRADE_BONDS_ORDER_TYPE = 0
const val TRADE_OTHER_PRODUCT_ORDER_TYPE = 1
const val KEY_SUB_TAB = "KEY_SUB_TAB"
/**
 * Alpha values run from 0 (transparent) to 1 (opaque). 0.38 of 255 is about 97 as an 8-bit alpha.
 */
const val OPACITY_0_75 = 0.75f
const val VALUE_ALPHA_0_38 = 0.38f
const val VALUE_ALPHA_0_5 = 0.5f
const val VALUE_ALPHA_1 = 1.0f
/**
 * This is a Double, unlike the Float ratios, so scaling an Int gives a Double that needs toInt():
 * 1080 × 0.75 = 810.0.
 */
const val SCREEN_ITEM_PERCENT = 0.75
const val UNIT_WRONG_NUMBER = 0.013f
const val MAX_LENGTH_MAY_CONTAIN_TAG = 100
const val GOOGLE_DOC_URL = "docs.google.com"

/**
 * Four decimals are always shown: 1.5 prints 1.5000.
 */
const val FORMATTER_FORCE_FOUR_DIGITS = "#,##0.0000"

/**
 *  Rounding off upto 2 two digits
 */
const val FORMATTER_FORCE_TWO_DIGITS = "#,##0.00"
const val FORMATTER_VALUE_HARD_THREE_VALUE = "#,##0.000"
/**
 * With HALF_EVEN rounding, 0.25 prints 0.2 and 0.35 prints 0.4.
 */
const val FORMATTER_FORCE_ONE_DIGITS = "#,##0.0"
/**
 * Both values are Long. Their ratio is 10, ten one-second steps across a ten-second span.
 */
const val COUNT_TIME_MINUS_FUTURE: Long = 10000
const val COUNT_TIME_INTERVAL: Long = 1000
/**
 * This is a character class matching only the percent sign, usable with Regex replace.
 */
const val CHARACTER_PERCENT = "[%]"

const val PATTERN_FORMAT_DECIMAL_FORCE_THREE = "#,###."
/**
 * Pads to at least two digits: 7 becomes 07, and 123 stays 123.
 */
const val FORMATTER_TWO_NUMBER = "%02d"

const val AUM = "AUM"

/**
 * The quoted SGT is fixed text, so the formatter must also be set to Singapore time for the label
 * to match the hour.
 */
const val FORMAT_DATE_TIME_ALERT_INBOX = "dd MMM yyyy hh:mm a 'SGT'"
const val FORMAT_DATE_TIME_COIN_HISTORY = "MM-dd-yyyy hh:mm :ss"

const val FORMATTER_NUMBER_PRICE = "###,###,###,###"

const val Pi = 3.14
/**
 * Holds the same 60 000 as ONE_MIN, but as an Int.
 */
const val TIME_LONG_VALUE = 60000
const val EVENT_GUIDE_LINK = "https://bit.ly/3tIV8Eq"
const val EVENT_BOTTOM_LINK = "https://www.trading-portal.example/hunt/?utm_medium=landing_page_view&utm_source=app&utm_campaign=hunt-hiddenicon"
/**
 * Splitting this on COMMA gives the two market codes SG and US.
 */
const val DEFAULT_MARKET = "SG,US"
const val COUNTRY_CODE_SG = "SG"
/**
 * These are the script subtags that Locale.getScript() returns for Simplified and Traditional
 * Chinese.
 */
const val SIMPLIFIED_CHINESE_SCRIPTS = "Hans"
const val TRADITIONAL_CHINESE_SCRIPTS = "Hant"

/**
 * ZERO_INDEX and FIRST_POSITION are both 0, while FIRST_INDEX is 1.
 */
const val ZERO_INDEX = 0
const val FIRST_INDEX = 1
const val SECOND_INDEX = 2
const val FIRST_POSITION = 0

/**
 * Format date of conversation
 */
const val FORMATTER_CONVERSATION_DATE_DAY = "d MMM yyyy"
const val FORMATTER_CONVERSATION_DATE_HOUR = "hh:mm a"
const val FORMATTER_CONVERSATION_TIME_UTC = "dd/MM/yyyy hh:mm:ss"
const val CONVERSATION_MEMBER_ADMIN = "admin"

const val MAX_PATTERN_DECIMAL = 20

/**
 * Both constants hold the same text, so either one reads the same payload field.
 */
const val COUNTER_NOTIFICATION_KEY = "CounterID"
const val NOTIFICATION_COUNTER_ID_KEY = "CounterID"
const val NOTIFICATION_PRODUCT_KEY = "ProductKey"
const val NOTIFY_TYPE_NOTIFICATION_KEY = "NotifyType"

const val MOBILE_TAB = "MOBILE_TAB"
const val EMAIL_TAB = "EMAIL_TAB"
const val TAB_HOTLINE_VALUE = 1
const val TAB_MARKET_CN = 3

/**
 * Holds the extension with its dot, and a case-sensitive endsWith check does not match .PDF.
 */
const val PREFIX_PDF = ".pdf"
const val GIRO_URL =
    "https://internetfileserver.broker.example/files/UnitTrust/CPFForms/Form_GIRO.pdf"
const val PRODUCT_L2 = "L2"
const val FORMAT_DEFAULT_VALUE_PMP = "0"
/**
 * Two columns in portrait against five in landscape.
 */
const val COLUMN_PORTRAIT_WATCHLIST = 2
const val COLUMN_LAND_WATCHLIST = 5

const val LIMIT_FRACTIONAL_AMOUNT = 12
const val LIMIT_FRACTIONAL_QUANTITY_ST = 10
const val LIMIT_PRICE_ST = 15
const val NO_OF_DECIMAL_AMOUNT_EST_SHARE = 3
const val NO_OF_DECIMAL_FRACTIONAL_AMOUNT_EST = "2"
const val NO_OF_DECIMAL_FRACTIONAL_QUANTITY = "3"
const val LIMIT_PRICE_DEFAULT = 12
const val LIMIT_VOLUME_DEFAULT = 10
const val LIMIT_PRICE_FX = 7
const val RSP_UT = "UT"
const val TEXT_CONTACT_IN_NOTE_ROBO_SCREEN = "6500 0000"
const val TEXT_EMAIL_IN_NOTE_ROBO_SCREEN = "digichannel@broker.example"
/**
 * Matches one or more ASCII letters, digits or spaces, so an empty string fails when used with
 * matches().
 */
const val LATIN_REGEX = "[A-Za-z 0-9]+"
const val PUBLIC_PROFILE_FACEBOOK_PERMISSION = "public_profile"
/**
 * Request codes must differ from each other so that returned results can be told apart.
 */
const val RC_LOGIN_IN = 1994
const val RC_FINGER_PRINT = 2507
/**
 * TIMEZONE_US is a region ID, so it follows US Eastern daylight saving. TIME_ZONE_EST is the Java
 * "EST" zone, a fixed UTC-5 offset with no daylight saving.
 */
const val TIMEZONE_US = "America/New_York"
const val TIME_ZONE_EST = "EST"
/**
 * This region ID has no daylight saving, so the offset stays fixed all year.
 */
const val TIMEZONE_SINGAPORE = "Asia/Singapore"
/**
 * Three placeholders: "--", the two-decimal zero "0.00", and the bare "0".
 */
const val DEFAULT_VALUE = "--"
const val DEFAULT_VALUE_ZEZO = "0.00"
const val DEFAULT_VALUE_ZEZO_NO_FORMATTER = "0"
const val ZERO_VALUE = "0"

const val ASTERICK_VALUE = "*"
/**
 * If these are passed to LocationManager.requestLocationUpdates, a 0 ms minimum time leaves the
 * 1000 m distance as the only throttle.
 */
const val MIN_DISTANCE_LOCATION = 1000f
const val MIN_TIME_LOCATION = 0L

const val STRING_VALUE_FALSE = "false"
const val STRING_VALUE_TRUE = "true"
const val INT_VALUE_FALSE = 0
const val INT_VALUE_TRUE = 1
const val NUMBER_VALUE_SPACE = 5
const val NUMBER_VALUE_SPACE_BOX_TYPE = 6
const val URL_WED_VIEW_DEEP_LINK_ROBO = "https://smart.trading-portal.example/"
/**
 * A String.format template: "12.50" becomes "12.50 SGD".
 */
const val UNREALIZED_VALUE_SBP_NO_TRANSLATION = "%s SGD"
const val NAME_VALUE_STOP_LIMIT = "Stop Limit"
const val NAME_VALUE_FX_INVEST = "FX INVEST"
const val NAME_VALUE_CALL_DATE = "Call Date"
const val NAME_VALUE_MATURITY_DATE = "Maturity Date"

const val UT = "UT/UT/UT"
const val letterPercent = "%"
/**
 * The escape yields a single dollar sign, the same as DOLA.
 */
const val letterDollar = "\$"
const val DOLA = "\$"
const val STRING_PLUS = "+"
const val STRING_EMPTY = ""
const val STRING_OTHERS = "Others"
const val TEXT_UNITS = "Unit(s)"
const val MINUS = "-"

const val COMMA = ","
const val URL_WEB_VIEW_ITEM_CONTENT =
        "https://unittrust.trading-portal.example/payment-details-info/"

const val SETTING_CONFIG_LOADED = "SETTING_CONFIG_LOADED"
/**
 * Fits Resources.getIdentifier(name, "color", packageName) when colors are looked up by name.
 */
const val RESOURCES_TYPE = "color"
const val LEAD_SOURCE_MARKETO_DEFAULT = "Mobile"

/**
 * Screener Filter
 */
const val FILTER_SCREENER_ST = "ST"
const val FILTER_CODE_MOBILE = "filterCodeMobile"
const val FILTER_VALUE_MOBILES = "filterValueMobiles"

const val NO_FILTER_OPTION = "No"
const val YES_FILTER_OPTION = "Yes"

/**
 * Run as a javascript: URL in a WebView, it sets the page body's background to black and its text
 * to white.
 */
const val SET_UP_COLOR_WEBVIEW =
        "javascript:document.body.style.setProperty(\"background-color\", \"black\"); javascript:document.body.style.setProperty(\"color\", \"white\");"

const val CHROME_PACKAGE = "com.android.chrome"
const val USER_AGENT_STRING = "POEMS Mobile"
const val FROM_TYPE_WITHDRAW_STOCK = "WD"
const val KEY_NAV_TO_FORGOT_PASS_ACCOUNT = "KEY_NAV_TO_FORGOT_PASS_ACCOUNT"
const val KEY_IS_NAV_TO_FORGOT_PASS_TYPE = "KEY_IS_NAV_TO_FORGOT_PASS_TYPE"
const val END_CODING_UTF8 = "UTF-8"

const val LOGIN_NOTIFICATION = "isLogined"
const val HOME_PAGE_NOTI = "HomePageNoti"
const val NEW_HOME_PAGE = "NewHomePage"
const val MODEL_NOTIFICATION_KEY = "modelNotification"

const val MAX_SHOW_MEMBER_IN_GROUP  = 7

const val KEY_IS_FROM_PORTFOLIO = "KEY_IS_FROM_PORTFOLIO"
const val KEY_ASK_FOR_POP_UP_MARKETO = "KEY_ASK_FOR_POP_UP_MARKETO"
const val SUBSCRIBE_OR_MAKE_PAYMENT_FOR_MARKET_DATA_REWARD = "https://www.trading-portal.example/faq/trading/rewards/how-do-i-subscribe-or-make-payment-for-market-data-rewards/"
const val US_OPTION_AGREEMENT_DOWNLOAD_LINK = "https://internetfileserver.broker.example/files/Stocks/reward/US_Live/OPRA_NonProSubs_Agreement.pdf"

const val MARKET_SG = "SG"
const val MARKET_US = "US"
const val MARKET_HK = "HK"
const val MARKET_MY = "MY"
const val MARKET_SIMEX = "SIMEX"
const val SPM_APP_ID = "sg.ndi.sp"

/**
 * Single-letter status codes compared against a status field: N is pending, P approved, A
 * subscribed, R rejected and E expired.
 */
const val MARKET_DATA_STATUS_PENDING = "N"
const val MARKET_DATA_STATUS_APPROVED = "P"
const val MARKET_DATA_STATUS_SUBSCRIBED = "A"
const val MARKET_DATA_STATUS_REJECTED = "R"
const val MARKET_DATA_STATUS_EXPIRED = "E"
/**
 * Allows any Unicode letter (\p{L}), digits, space and # . , / ) @ ( - &. The * makes an empty
 * string match.
 */
const val MARKET_DATA_VALID_CHARACTER_PATTERN = "^[\\p{L}0-9#.,/\\)@\\(\\-& ]*$"

const val MARKET_DATA_MAX_EMPLOYMENT_FUNCTION_LENGTH  = 350
const val MARKET_DATA__PERSONAL_INFO_MAX_LENGTH  = 100

const val MARKET_DEPTH_FUTURE_COUNT = 10
const val MARKET_DEPTH_NORMAL_COUNT = 7

const val PHONE_CONTACT = "+6500000000"
/**
 * Appending a package id to this prefix gives a store URI that opens that app's listing.
 */
const val MARKET_LINK_APP_PREFIX = "market://details?id="
const val PHILLIP_FUTURE = "www.partner-one.example"
const val PHILLIP_NOVA = "www.partner-two.example"

const val FORMATTER_PERCENT = "%"
const val MARKETO_FRAMEWORK_TYPE = "native"
const val USSO_PRODUCT = "OPT"
const val MARKETO_MEMBER_USER_ID = "UserID"
const val MARKETO_MEMBER_CREATE_ONLY = "createOnly"
const val MARKETO_MEMBER_UPDATE_ONLY = "updateOnly"

const val KEY_UPDATE_EMAIL = "KEY_UPDATE_EMAIL"
const val KEY_HAS_ACCOUNT = "has_account"

const val ZERO_DOT = "0."

const val KEY_ADD_SEARCH_ADD_ALERT = "KEY_ADD_SEARCH_ADD_ALERT"
const val KEY_ADD_SEARCH_POST_GROUP = "KEY_ADD_SEARCH_POST_GROUP"

const val ARG_INITIAL_POS = "ARG_INITIAL_POS"
/**
 * Float scale steps of 10^12, 10^9, 10^6 and 10^3. The last three are exact in Float, and 2 500
 * 000 divided by VALUE_ONE_MILLION_FLOAT gives 2.5.
 */
const val VALUE_ONE_HUNDRED_TRILLION_FLOAT = 1_000_000_000_000.0f
const val VALUE_ONE_BILLION_FLOAT = 1_000_000_000.0f
const val VALUE_ONE_MILLION_FLOAT = 1_000_000.0f
const val VALUE_ONE_THOUSAND = 1_000.0f

const val RATIO_ZERO_POINT_EIGHT: Double = 0.8
const val RATIO_ZERO_POINT_SEVEN: Double = 0.7
const val RATIO_ZERO_POINT_THREE: Double = 0.3

const val TOOLTIP_DISMIS_TIME: Long = 200

const val COLUM_LATEST_TRADED_PRICE = "LATEST_TRADED_PRICE"
const val COLUM_NAME = "NAME"

const val NUMBER_COLUMN_SEVEN = 7
const val NUMBER_COLUMN_THREE = 3

/**
 * This is the same -1 that RecyclerView.NO_POSITION uses.
 */
const val DEFAULT_INT_POSITION = -1
const val VALUE_HUNDRED_PERCENT = 100f
const val VALUE_ONE_PERCENT = 1f

const val DELAY_TIME_HANDLE = 500L

const val FORMAT_DATE_TIME_SUBSCRIPTION_TIME = "dd MMM yyyy h:mm a"

const val WAIT_TIME = 500L
/**
 * 60 000 ms is one minute.
 */
const val OTP_RESEND_ACTIVE_TIME: Long = 60000

/**
 * The doubled quote prints one apostrophe, so a date shows as a two-digit day, short month,
 * apostrophe and two-digit year.
 */
const val FORMAT_DATE_WITH_APOSTROPHE = "dd MMM''yy"
const val URL_OPEN_ACCOUNT_DEV = "https://gaop.dev.example/gaop"
const val URL_OPEN_ACCOUNT_SANBOX = "https://singpass2fa-stg.trading-portal.example/gaop"

/**
 * Clear web view
 */
const val URL_SUPPORT_CLEAR_WEB_VIEW = "about:blank"
/**
 * Both viewer prefixes end in url=, so the document address is appended after them. An address
 * with its own query string must be URL-encoded to stay a single parameter.
 */
const val URL_SUPPORT_OPEN_PDF = "https://drive.google.com/viewerng/viewer?embedded=true&url="
const val URL_LOAD_FILE_PDF = "https://docs.google.com/gview?embedded=true&url="

const val VALIDATE_USER_NAME_PROFILE = "[A-Za-z0-9_\u4e00-\u9fa5]+"
const val MIN_LENGTH_USERNAME = 4
const val MAX_LENGTH_PASSWORD_WITH_ENFORCE_POLICY = 8

/**
 * email & password regex
 */
const val VALIDATE_PASSWORD = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,50}$"
/**
 * The empty group matches nothing, so any 8 to 50 characters other than line breaks pass. The
 * UPPER, LOWER and NUMBERS patterns each pass up to 100 characters that contain one of their
 * class, so "Abcdefg1" passes all four.
 */
const val VALIDATE_PASSWORD_LENGTH = "^().{8,50}$"
const val VALIDATE_PASSWORD_UPPER = "^(?=.*?[A-Z]).{0,100}$"
const val VALIDATE_PASSWORD_LOWER = "^(?=.*?[a-z]).{0,100}$"
const val VALIDATE_PASSWORD_NUMBERS = "^(?=.*?[0-9]).{0,100}$"
/**
 * \W matches any character outside letters, digits and underscore, so find() on "abc!" succeeds.
 */
const val VALIDATE_SPECIAL_CHARACTERS = "\\W"
/**
 * Only A–Z is listed, so lowercase addresses match only with case-insensitive matching or
 * uppercased input. The top-level part needs 2 to 6 letters.
 */
const val VALIDATE_EMAIL =
        "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$"
/**
 * Exactly 8 alphanumerics for one and exactly 7 for the other, so "A123456" passes only
 * VALIDATE_ACCOUNT.
 */
const val VALIDATE_NRIC_NO = "^[a-zA-Z0-9]{8}$"
const val VALIDATE_ACCOUNT = "^[a-zA-Z0-9]{7}$"


const val BREAK_LINE_SYMBOL = "\n"

/**
 * 15 000, which is 15 seconds when read as milliseconds.
 */
const val TIMER_SCROLL_BANNER: Long = 15000

const val KEY_FIRST_TIME_OPEN_APP_AFTER_INSTALL_APP = "KEY_FIRST_TIME_OPEN_APP_AFTER_INSTALL_APP"

const val URL_SRS_DOWN_LOAD = "https://smart.trading-portal.example/wp-content/uploads/2021/06/SMART-Transaction-Form-v01-2015-SRS.pdf"
const val URL_WITHDRAWAL_FORM = "https://smart.trading-portal.example/wp-content/uploads/2017/02/SMART-Transaction-Form-v01-2015.pdf"

/**
 * This is the OAuth 2.0 grant type for client credentials.
 */
const val GRANT_TYPE = "client_credentials"

const val DIALOG_TRADE_FUND = "DIALOG_TRADE_FUND"
const val KEY_FUND_SOURCE = "KEY_FUND_SOURCE"

const val KEY_IS_ALREADY_SENT_APPEAL = "isAlreadySentAppeal"
const val KEY_REASON = "reason"

/** Date Format **/
const val FORMAT_CONTEST_DATE = "yyyyMMdd HH:mm:ss"
/**
 * Digits are not pattern letters, so 00 prints as is: 9:47 PM shows as 09:00 PM and is not
 * rounded.
 */
const val FORMATTER_TIME_ALERT = "dd MMM yyyy hh:00 a 'SGT'"

const val TOTP_TOKEN_LIFE = 30

const val KEY_SAVE_STATUS_PAGE_TRADE = "KEY_SAVE_STATUS_PAGE_TRADE"

/**
 * Always five asterisks, whatever the real length.
 */
const val FORMATTER_PASSWORD = "*****"

const val STRING_DOT = "."

const val GTD = "GTD"

const val CALENDAR_MINUTE = 2

const val DELAY_TIME_SUGGESTION = 250L
const val DELAY_INDICATOR_CHAR = "*"
/**
 * The debounce waits 100 ms longer than DELAY_TIME_SUGGESTION (350 against 250).
 */
const val DEFAULT_DEBOUNCE_INTERVAL = 350L

const val NUMBER_DECIMAL_COMMA_10 = "10"
/**
 * No fraction digits, so rounding is HALF_EVEN: 1234.6 prints 1,235.
 */
const val FORMATTER_NUMBER_DECIMAL_COMMA = "#,###"
const val UNITED_KINGDOM_GBX = "GBX"

const val BID_YIELD_PERCENTAGE = "Bid Yield (%)"
const val OFFER_YIELD_PERCENTAGE = "Offer Yield (%)"
