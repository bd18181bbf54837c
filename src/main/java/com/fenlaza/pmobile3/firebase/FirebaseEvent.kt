/*
 * Defines string constants, grouped by feature area, whose values serve as event names, screen
 * names, name prefixes and parameter keys. Callers use a named constant instead of repeating a
 * literal. Every member is a `const val` String, so the compiler copies each value into its call
 * sites, and an edited value reaches callers only once they are recompiled. Some values are bare
 * prefixes ending in an underscore that give a full name once a suffix is added. Some values are
 * held by more than one constant, so a value does not identify which constant produced it.
 */
package com.fenlaza.pmobile3.firebase

/**
 * As a Kotlin `object` this has a single lazily created instance, but because every member is
 * `const`, reads compile to literals and never touch that instance.
 */
object FirebaseEvent {
    /**
     * Values are case-sensitive and kept exactly as written, so "Bonds_Articles" and
     * "bonds_articles" would be two different strings; copy a value verbatim when adding a
     * matching one elsewhere.
     */
    const val MARKET_POPULAR_BONDS_ARTICLES = "markets_popular_bonds_articles"
    const val MARKET_POPULAR_BONDS_QUOTES = "markets_popular_bonds_quotes"
    const val BONDS_ARTICLE = "Bonds_Articles"

    const val EVENT_ANALYTICS = "analytics"
    const val EVENT_DOCUMENTS = "documents"
    const val EVENT_QUOTES = "quotes"
    const val EVENT_NEWS = "news"
    const val EVENT_NEWS_SETTING = "freemium_news_settings"
    /**
     * EVENT_WATCHLIST_FOLLOW_1 and EVENT_FOLLOW both hold "follow", so at run time the two cannot
     * be told apart; editing one leaves the other unchanged.
     */
    const val EVENT_WATCHLIST_FOLLOW_1 = "follow"
    const val EVENT_SEARCH = "search"
    const val EVENT_CHARGES = "charges"
    const val EVENT_SIGN_UP = "signup"
    const val EVENT_FOLLOW = "follow"
    const val EVENT_DELETE = "delete"
    const val EVENT_SCREEN_NAME = "screen_name"
    const val EVENT_NAME_CP_STAY_HOME_TAB = "Staytime"
    const val EVENT_NAME_CP_REMOVE_HOME_PAGE_TAB = "RemoveHomeTab"
    const val EVENT_NAME_CP_WELCOME_OPEN_ACCOUNT = "Welcome_OpenAcount"
    const val EVENT_NAME_CP_ORDER_CHART = "Order_Chart"
    const val EVENT_NAME_CP_ORDER_EXPANSION = "Order_Expansion"
    const val EVENT_NAME_CP_ORDER_OPEN_ACCOUNT = "Order_OpenAcount"
    const val EVENT_NAME_CP_PORTFOLIO_CHART = "Portfolio_Chart"
    const val EVENT_NAME_CP_PORTFOLIO_EXPANSION = "Portfolio_Expansion"
    const val EVENT_NAME_CP_PORTFOLIO_OPEN_ACCOUNT = "Portfolio_OpenAcount"
    const val EVENT_NAME_CP_WATCHLIST_ITEM = "Watchlist_Item"
    const val EVENT_NAME_CP_NEWS_ITEM = "News_Item"
    const val EVENT_NAME_CP_NEWS_EXPANSION = "News_Expansion"
    const val EVENT_NAME_CP_EDUCATION_ITEM = "Education_Item"
    const val EVENT_NAME_CP_EDUCATION_EXPANSION = "Education_Expansion"
    const val EVENT_NAME_CP_SEMINAR_ITEM = "Seminar_Item"
    const val EVENT_NAME_CP_SEMINAR_EXPANSION = "Seminar_Expansion"
    const val EVENT_NAME_CP_CALENDAR_ITEM = "Calendar_Item"
    const val EVENT_NAME_CP_CALENDAR_EXPANSION = "Calendar_Expansion"
    const val EVENT_NAME_CP_COMMUNITY_ITEM = "Community_Item"
    const val EVENT_NAME_CP_COMMUNITY_EXPANSION = "Community_Expansion"
    const val EVENT_NAME_CP_PROMOTION_ITEM = "Promotion_Item"
    const val EVENT_NAME_CP_PROMOTION_EXPANSION = "Promotion_Expansion"
    const val EVENT_NAME_CP_WATCHLIST_EXPANSION = "Watchlist_Expansion"
    const val EVENT_NAME_CP_SCROLL_30 = "Scroll_30"
    const val EVENT_NAME_CP_SCROLL_60 = "Scroll_60"
    const val EVENT_NAME_CP_SCROLL_90 = "Scroll_90"
    const val EVENT_NAME_CP_SETTING_REMOVE_HOME_PAGE_TAB = "Setting_RemoveHomeTab"
    const val EVENT_NAME_CP_SETTING_ENABLE_HOME_PAGE_TAB = "Setting_EnableHomeTab"
    const val EVENT_NAME_CP_PORTFOLIO_EXPANSION_UT = "Portfolio_Expansion_UT"
    const val EVENT_NAME_CP_PORTFOLIO_EXPANSION_EQ = "Portfolio_Expansion_EQ"
    const val EVENT_NAME_CP_PORTFOLIO_EXPANSION_CFD = "Portfolio_Expansion_CFD"
    const val EVENT_NAME_CP_SETTING_ENABLE_ORDER= "Setting_Enable_Order"
    /**
     * Only a prefix; appended to EVENT_NAME_CP_STAY_HOME_TAB it would give "HP_Staytime". No
     * constant here contains it already, so whether a name carries it is decided wherever the
     * prefix is applied.
     */
    const val EVENT_NAME_CUSTOMER_PORTAL_PREFIX = "HP_"
    const val KEY_STAY_HOME_TAB = "time_spent"
    const val EVENT_SET_ALERT = "set_alert_create"
    const val EVENT_TRADE_SMARTPARK_AOP = "trade_smartpark_aop"
    const val EVENT_TRADE_SMARTPARK_OPTINAOP = "trade_smartpark_optInAOP"
    const val EVENT_TRADE_SMARTPARK_APPENDIX = "trade_smartpark_appendix"
    const val EVENT_REGISTERED_USERS_AOP = "registeredUsers_AOP"

    const val EVENT_NAME_SPLASH = "splash_screen"
    const val EVENT_NAME_LOGIN = "login"
    const val EVENT_NAME_LOGIN_PREMIUM = "freemium_user_Login"
    const val EVENT_NAME_TASK_CENTRE = "Task_Center"
    const val EVENT_NAME_ME_TAB = "MeTab"
    const val EVENT_NAME_ME_ESTATEMENTS = "E_Statements"

    const val EVENT_NAME_WATCH_LIST = "Watchlist"
    const val EVENT_NAME_COIN_HISTORY = "Coin_History"
    /**
     * Appending "indices" gives "watchlist_indices", the value of EVENT_INDICES.
     * EVENT_SEARCH_COMMUNITY also begins with this prefix, so anything keyed on the prefix alone
     * also takes in those values.
     */
    const val EVENT_NAME_WATCH_LIST_PREFIX = "watchlist_"
    const val EVENT_SEARCH_COUNTER = "freemium_watchlist_search"
    const val EVENT_WATCHLIST_FOLLOW = "freemium_watchlist_follow"
    /**
     * The parameter keys PARAM_COUNTER_NAME, PARAM_COUNTER_IDS and PARAM_COUNTER_ID also begin
     * with "counter_". A name built from this prefix plus "name" or "id" would equal one of those
     * keys.
     */
    const val EVENT_NAME_COUNTER_DETAIL_PREFIX = "counter_"

    const val BONDS_COUNTER_DETAIL_QUOTES = "Bonds_Counter_Detail_Quotes"
    const val BONDS_COUNTER_DETAIL_ARTICLE = "Bonds_Counter_Detail_Article"

    /**
     * "trade_bondpos_" plus EVENT_OUTSTANDING_POSITION gives "trade_bondpos_outpos". The
     * order-detail value below starts with "trade_bond_", without "pos", so this prefix does not
     * cover it.
     */
    const val EVENT_NAME_TRADE_BONDS_PREFIX = "trade_bondpos_"
    const val EVENT_NAME_TRADE_BONDS_ORDER_DETAIL = "trade_bond_orderDetail"

    /**
     * "trade_cfd_" plus EVENT_CASH gives "trade_cfd_cash", and "trade_ut_" plus EVENT_HOLDINGS
     * gives "trade_ut_holdings"; both equal fixed constants further down.
     */
    const val EVENT_NAME_TRADE_CFD_PREFIX = "trade_cfd_"
    const val EVENT_NAME_TRADE_UT_PREFIX = "trade_ut_"
    /**
     * "trade_stpos_" plus EVENT_HOLDINGS or EVENT_DETAILS gives TRADE_STPOS_HOLDINGS or
     * TRADE_STPOS_DETAILS exactly.
     */
    const val EVENT_NAME_TRADE_STOCK_PREFIX = "trade_stpos_"

    /**
     * The RSP values share "RSP_" and then split into "RSP_SBP", "RSP_UTRSP" and "RSP_UnitTrust"
     * groups. EVENT_NAME_RSP_SBP and EVENT_NAME_RSP_UTRSP are the bare group names that the longer
     * values extend.
     */
    const val EVENT_NAME_RSP_SBP_MYINVESTMENT = "RSP_SBP_MyInvestment"
    const val EVENT_NAME_RSP_SBP_MYINVESTMENT_PREFERRED_CONFIRM = "RSP_SBP_MyInvestment_Preferred_Confirm"
    const val EVENT_NAME_RSP_SBP_APPLICATION_PROCESSING = "RSP_SBP_Application_Processing"
    const val EVENT_NAME_RSP_SBP_AMENDPLAN = "RSP_SBP_AmendPlan"
    const val EVENT_NAME_RSP_SBP = "RSP_SBP"
    const val EVENT_NAME_RSP_SBP_INVESTMENT_INSTRUCTIONS = "RSP_SBP_Investment_Instructions"
    const val EVENT_NAME_RSP_SBP_TRANSACTION_HISTORY = "RSP_SBP_Transaction_History"
    const val EVENT_NAME_RSP_SBP_HOLDINGS = "RSP_SBP_Holdings"
    const val EVENT_NAME_RSP_UTRSP_CONFIRMATION = "RSP_UTRSP_Confirmation"
    const val EVENT_NAME_RSP_UTRSP_AMENDPLAN = "RSP_UTRSP_AmendPlan"
    const val EVENT_NAME_RSP_UTRSP = "RSP_UTRSP"
    const val EVENT_NAME_RSP_UNITTRUST_RSP = "RSP_UnitTrust_RSP"
    /**
     * Constant names and values do not line up one to one:
     * EVENT_NAME_TRADE_LIVE_ACCOUNT_ROBO_SIGNUP holds "trade_robo_signup", while
     * EVENT_NAME_TRADE_ROBO_SIGNUP holds "trade_robo_start_account". Choose by value, not by name.
     */
    const val EVENT_NAME_TRADE_LIVE_ACCOUNT_ROBO_SIGNUP = "trade_robo_signup"
    const val EVENT_NAME_TRADE_LIVE_ACCOUNT_ROBO = "trade_robo_liveaccount"
    const val EVENT_NAME_TRADE_ROBO_AOP_DEPOSIT = "trade_robo_aopDeposit"
    const val EVENT_NAME_TRADE_ROBO_AOP_REJECTED = "trade_robo_aop_rejected"
    const val EVENT_NAME_TRADE_ROBO_DEPOSITS = "trade_robo_deposits"
    const val EVENT_NAME_TRADE_ROBO_HOLDING = "trade_robo_holdings"
    const val EVENT_NAME_TRADE_ROBO_PORTFOLIO_GROWTH = "trade_robo_portfolio_growth"
    const val EVENT_NAME_TRADE_ROBO_PORTFOLIO_INCOME = "trade_robo_portfolio_income"
    const val EVENT_NAME_TRADE_ROBO_PORTFOLIO_INCOME_GROWTH = "trade_robo_portfolio_income_growth"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_SETUP1 = "trade_robo_signup_setup1"
    /**
     * The seven question values differ only in their last digit; question 3, for example, is
     * "trade_robo_signup_q" followed by "3".
     */
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q1 = "trade_robo_signup_q1"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q2 = "trade_robo_signup_q2"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q3 = "trade_robo_signup_q3"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q4 = "trade_robo_signup_q4"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q5 = "trade_robo_signup_q5"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q6 = "trade_robo_signup_q6"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP_Q7 = "trade_robo_signup_q7"
    const val EVENT_NAME_TRADE_ROBO_SETUP1_PREREGISTRATION = "trade_robo_setup1_preregistration"
    const val EVENT_NAME_TRADE_ROBO_SIGNUP = "trade_robo_start_account"
    const val EVENT_NAME_TRADE_ROBO_SRS_DOWNLOAD = "trade_robo_srs"

    /**
     * Option values use a capitalised "Option_" start, unlike the lower-case "trade_" values, so
     * any grouping by prefix must respect case.
     */
    const val EVENT_NAME_W8BEN = "Option_W8Ben"
    const val EVENT_NAME_OPTION_TRADE = "Option_Trade"
    const val EVENT_NAME_OPTION_RDS_SUCCESS = "Option_RDS_Success"
    const val EVENT_NAME_OPTION_RWS = "Option_RWS"
    const val EVENT_NAME_OPTION_BUY_CONFIRMATION = "Option_Buy_Confirmation"
    const val EVENT_NAME_OPTION_SELL_CONFIRMATION = "Option_Sell_Confirmation"
    const val EVENT_NAME_OPTION_FORMS = "Option_Forms"
    const val EVENT_NAME_OPTION_DASHBOARD = "Option_Dashboard"
    const val EVENT_NAME_OPTION_POSITION = "Option_Position"
    const val EVENT_NAME_OPTION_ORDER_DETAILS = "Option_Order_Details"
    const val EVENT_NAME_OPTION_DEPOSIT = "Option_Deposit"
    const val EVENT_NAME_OPTION_COUNTER_LIST = "Option_Counter_List"
    const val EVENT_NAME_OPTION_ORDER_TAB ="Option_Order_Tab"
    const val EVENT_NAME_OPTION_COUNTER_OVERVIEW = "Option_Counter_Overview"
    const val EVENT_NAME_OPTION_ACTIVATION = "Option_Activation"

    /**
     * Both screener groups begin with "me_", as do the fractional values below and
     * FUT_FX_WITHDRAW_ACTION, so "me_" alone spans several feature areas.
     */
    const val EVENT_NAME_MY_SCREENER = "me_myScreener"
    const val EVENT_NAME_POEMS_SCREENER = "me_poemsScreener"
    const val EVENT_NAME_POEMS_SCREENER_DETAIL = "me_poemsScreener_detail"
    const val EVENT_NAME_POEMS_SCREENER_EDIT = "me_poemsScreener_edit"

    const val EVENT_NAME_QUEST_LIST = "Quest_List"
    const val EVENT_NAME_QUEST_DETAIL = "Quest_Detail"
    const val EVENT_NAME_REWARDNAME = "RewardName"

    const val EVENT_NAME_REWARD_HISTORY_EXPIRED = "Reward_History_Expired"
    const val EVENT_NAME_REWARD_HISTORY_REDEEMED = "Reward_History_Redeemed"
    const val EVENT_NAME_REWARD_REDEEMED = "Reward_Redeemed"
    const val EVENT_NAME_REWARD_TERM_CONDITION = "Reward_Term_Condition"
    const val EVENT_NAME_INBOX_ANNOUNCEMENT = "Inbox_notification_annoucements"

    /**
     * The two "registered_user" values differ only in their first word, "market" versus "me".
     * EVENT_NAME_ME_FRACTIONAL_OPT_IN_SUCCESS is EVENT_NAME_ME_FRACTIONAL_OPT_IN plus "_success".
     */
    const val EVENT_NAME_MARKET_OVERVIEW_FRACTIONAL_OPT_IN_REGISTERED_USER = "market_fractional_registered_user"
    const val EVENT_NAME_MARKET_OVERVIEW_FRACTIONAL_OPT_IN = "market_overview_fractional_opt_in"
    const val EVENT_NAME_ME_FRACTIONAL_OPT_IN_NOT_VALID_REGISTERED_USER = "me_fractional_registered_user"
    const val EVENT_NAME_ME_FRACTIONAL_OPT_IN_SUCCESS = "me_fractional_opt_in_success"
    const val EVENT_NAME_ME_FRACTIONAL_OPT_IN = "me_fractional_opt_in"

    /**
     * These are parameter keys rather than event names; PARAM_CODE holds "error_code", not "code",
     * so the value must be used rather than the name.
     */
    const val PARAM_CODE = "error_code"
    const val PARAM_MESSAGE = "message"
    const val PARAM_SBP_STATUS = "sbp_status"

    const val EVENT_CASH = "cash"
    const val EVENT_OVERVIEW = "overview"
    const val EVENT_HOLDINGS = "holdings"

    const val EVENT_CASH_DEPOSIT_PAYNOW = "cash_deposit"
    const val EVENT_CASH_WITHDRAWAL = "cash_withdrawal"
    const val EVENT_TRANSACTION_HISTORY = "transhistory"
    const val EVENT_POSITION = "pos"

    /**
     * EVENT_REALIZED_PL is "realizedpl" with a z and no underscore, while PARAM_UNREALIZED_PL
     * below is "unrealised_pl" with an s and an underscore; each must be copied as written.
     */
    const val EVENT_REALIZED_PL = "realizedpl"
    const val EVENT_OUTSTANDING_POSITION = "outpos"
    const val EVENT_PERFORMANCE = "performance"
    const val EVENT_DIVIDEND = "dividend"
    const val EVENT_DETAILS = "details"

    const val EVENT_ORDERS = "orders"
    /**
     * Despite its EVENT_ name, this value begins with the watchlist prefix; EVENT_INTRADAY holds
     * only the short form "intra".
     */
    const val EVENT_INDICES = "watchlist_indices"
    const val EVENT_INTRADAY = "intra"

    const val PARAM_UNREALIZED_PL = "unrealised_pl"
    const val PARAM_MARKET_VALUE = "market_value"
    const val PARAM_PRICE_TARGET_ABOVE = "price_target_above"
    const val PARAM_PRICE_TARGET_BELOW = "price_target_below"
    const val PARAM_CHANGE_PERCENT_ABOVE_TARGET = "change_percent_above_target"
    const val PARAM_CHANGE_PERCENT_BELOW_TARGET = "change_percent_below_target"
    const val PARAM_SETTLEMENT_CCY = "settlement_ccy"
    const val PARAM_TRIGGER_BASE_ON = "trigger_based_on"
    const val PARAM_TRIGGER_PRICE = "trigger_price"
    const val PARAM_CASH_BALANCE = "cash_balance"
    const val PARAM_TOTAL_MARKET_VALUE = "total_market_value"
    const val PARAM_ORDER_TYPE = "order_type"
    const val PARAM_LIMIT_PRICE = "limit_price"
    const val PARAM_VALIDITY = "validity"
    const val PARAM_QUANTITY = "qty"
    const val PARAM_PRICE = "price"
    const val PARAM_PAYMENT_TYPE = "payment_type"
    const val PARAM_AMOUNT = "amount"
    const val PARAM_CURRENCY = "currency"
    const val PARAM_GIRO_STATUS = "giro_status"
    const val PARAM_WITHDRAWAL_METHOD = "withdrawal_method"
    const val PARAM_SEARCH_KEY = "search_key"
    const val PARAM_CUID = "cuid"
    const val PARAM_COUNTER_NAME = "counter_name"
    const val PARAM_COUNTER_IDS = "counter_ids"
    const val PARAM_COUNTER_ID = "counter_id"
    const val PARAM_FROM_CURRENCY_NAME = "from_currency_name"
    const val PARAM_TO_CURRENCY_NAME = "to_currency_name"
    const val PARAM_FROM_VALUE = "from_value"
    const val PARAM_TO_VALUE = "to_value"
    /**
     * The two currency-conversion values sit among parameter keys but are named as events; both
     * begin with "currency_conversion_" and differ only in the "cfd" or "st_ut" ending.
     */
    const val EVENT_CURRENCY_CONVERSION_CFD = "currency_conversion_cfd"
    const val EVENT_CURRENCY_CONVERSION_STOCK_UT = "currency_conversion_st_ut"
    /**
     * USER_ID_PARAM and PARAM_USER_ID both hold "user_id", so either produces the same key.
     */
    const val USER_ID_PARAM = "user_id"
    const val PARAM_SEMINAR_NAME = "seminar_name"
    const val PARAM_USER_ID = "user_id"
    const val PARAM_GROUP_NAME = "group_name"
    const val PARAM_MID = "mid"
    const val PARAM_EID = "eid"
    const val PARAM_PID = "pid"
    const val PARAM_PREEMIUM_COUNTER_NAME = "freemium_counter_name"
    const val PARAM_REWARD_NAME = "reward_name"
    const val PARAM_CATEGORY = "category"
    const val ARTICLE_ID = "article_id"

    /**
     * "watchlist_community_search" starts with EVENT_NAME_WATCH_LIST_PREFIX even though it is
     * listed with the community and sign-up values.
     */
    const val EVENT_SEARCH_COMMUNITY = "watchlist_community_search"
    /**
     * Each sign-up value is EVENT_SIGN_UP, an underscore and a channel: "signup" + "_" + "email"
     * gives "signup_email".
     */
    const val EVENT_SIGN_UP_EMAIL = "signup_email"
    const val EVENT_SIGN_UP_APPSFLYER = "signup_appsflyer"
    const val EVENT_SIGN_UP_MOBILE = "signup_mobile"

    const val EVENT_NAME_ADS_LANDING_PAGE = "Ads_LandingPage"

    const val EVENT_COMMUNITY_EDU_GUIDE = "community_education_guides"
    const val EVENT_COMMUNITY_EDU_SEMINAR = "community_education_seminar"
    const val EVENT_COMMUNITY_EDU_ARTICLE = "community_education_articles"
    const val EVENT_COMMUNITY_WRITE_POST = "community_write_post"
    const val EVENT_COMMUNITY_SIGN_UP = "community_signup"
    const val EVENT_COMMUNITY_POST_BOOKMARK = "community_post_bookmark"
    const val EVENT_COMMUNITY_GROUP_JOIN = "community_group_join"
    const val EVENT_COMMUNITY_COMMENT = "community_post_comment"
    const val EVENT_COMMUNITY_IDEA_ANALYST_CALL = "community_ideas_analyst_call"
    const val EVENT_COMMUNITY_IDEA_THEMATIC_PORTFOLIO = "community_ideas_thematic_portfolio"
    const val EVENT_COMMUNITY_IDEA_BANNER = "community_ideas_banner"
    /**
     * Named as a parameter, but its value has the same "community_ideas_" start as the three idea
     * event values above; the matching id key is PARAM_DAILY_MORNING_NOTE_ID.
     */
    const val PARAM_DAILY_MORNING_NOTE = "community_ideas_dailyMorningNote"

    const val PARAM_WRITE_POST = "write_post_submit"
    const val PARAM_POST_ID = "post_id"
    const val PARAM_MARKET_JOURNAL_ID = "market_journal_id"
    const val PARAM_DAILY_MORNING_NOTE_ID = "daily_morning_note_id"

    /**
     * The plain key "id" carries no robo-specific part, so it is the same string as any other "id"
     * key.
     */
    const val PARAM_ROBO_ID = "id"

    const val PARAM_BANK_APP_NAME = "bank_app_name"

    const val PARAM_NOMINAL_AMOUNT = "nominal_amount"

    /**
     * TT_STOPLIMIT_SELL_CFM ("tt_stoplimit_sell_cfm") and EVENT_TT_STOP_LIMIT_CONFIRM_SELL
     * ("tt_stop_limit_sell_cfm") are distinct strings. The limit-if buy value has a capital I
     * ("limitIf") and the sell values do not, so the three limit-if values share no exact common
     * prefix.
     */
    const val TT_STOPLIMIT_SELL_CFM = "tt_stoplimit_sell_cfm"
    const val EVENT_TT_LIMIT_CONFIRM_BUY = "tt_limit_buy_cfm"
    const val EVENT_TT_LIMIT_CONFIRM_SELL = "tt_limit_sell_cfm"
    const val EVENT_TT_LIMIT_CONFIRM_SHORT_SELL = "tt_limit_ssell_cfm"
    const val EVENT_TT_LIMIT_IF_CONFIRM_BUY = "tt_limitIf_buy_cfm"
    const val EVENT_TT_LIMIT_IF_CONFIRM_SELL = "tt_limitif_sell_cfm"
    const val EVENT_TT_LIMIT_IF_CONFIRM_SHORT_SELL = "tt_limitif_ssell_cfm"
    const val EVENT_TT_STOP_LIMIT_CONFIRM_BUY = "tt_stoplimit_buy_cfm"
    const val EVENT_TT_STOP_LIMIT_CONFIRM_SHORT_SELL = "tt_stoplimit_ssell_cfm"
    const val EVENT_TT_STOP_LIMIT_CONFIRM_SELL = "tt_stop_limit_sell_cfm"

    /**
     * Each sub-form value is the base form value with a suffix added: "BankAcct_CPFSRS_Form" +
     * "_CPF_OA" gives BANK_ACCT_CPF_SRS_FORM_CPF_OA.
     */
    const val BANK_ACCT_CPF_SRS_FORM = "BankAcct_CPFSRS_Form"
    const val BANK_ACCT_CPF_SRS_FORM_CPF_OA = "BankAcct_CPFSRS_Form_CPF_OA"
    const val BANK_ACCT_CPF_SRS_FORM_CPF_SPA = "BankAcct_CPFSRS_Form_CPF_SPA"
    const val BANK_ACCT_CPF_SRS_FORM_CPF_SRS = "BankAcct_CPFSRS_Form_CPF_SRS"

    // BOND EVENT
    const val BONDS_WITHDRAWAL_SCREEN = "Trade_Bonds_Withdrawal"
    /**
     * These bond screen values start with capitalised "Trade_Bonds_", unlike the lower-case
     * "trade_bondpos_" prefix, so the two sets share no common start.
     */
    const val BONDS_OUTSTANDING_POSITION_SCREEN = "Trade_Bonds_OutstandingPosition"
    const val BONDS_TRANSACTION_HISTORY_SCREEN = "Trade_Bonds_TransactionHistory"

    /**
     * These match prefix plus suffix only in part: TRADE_CFD_POS is "trade_cfd_" + EVENT_POSITION,
     * but TRADE_CFDPOS_DETAILS is "trade_cfdpos_details", not "trade_cfd_" + "details". Likewise
     * TRADE_UTPOS_DETAILS is not "trade_ut_" + "details".
     */
    const val TRADE_STPOS_HOLDINGS = "trade_stpos_holdings"
    const val TRADE_STPOS_DETAILS = "trade_stpos_details"
    const val TRADE_STPOS_CASH = "trade_stpos_cash"
    const val TRADE_CFD_CASH = "trade_cfd_cash"
    const val TRADE_CFD_POS = "trade_cfd_pos"
    const val TRADE_CFDPOS_DETAILS = "trade_cfdpos_details"
    const val TRADE_UT_CASH = "trade_ut_cash"
    const val TRADE_UT_HOLDINGS = "trade_ut_holdings"
    const val TRADE_UTPOS_DETAILS = "trade_utpos_details"

    // digital asset
    const val DIGITAL_ASSET_WALLET_NFT_DROP_MINT = "NFTdrop_mint"
    /**
     * The bare word "notification" is short and generic; the same word also appears inside
     * EVENT_NAME_INBOX_ANNOUNCEMENT.
     */
    const val DIGITAL_ASSET_NOTIFICATION_DETAIL = "notification"
    const val DIGITAL_ASSET_FAQ = "wallet_da_FAQ"
    const val DIGITAL_ASSET_WALLET_CREATE = "wallet_da_create"
    const val DIGITAL_ASSET_NFT_DASHBOARD = "NFT_dashboard"
    const val DIGITAL_ASSET_TOKEN_DASHBOARD = "token_dashboard"
    const val DIGITAL_ASSET_SEND_NFT_SUCCESS = "NFT_transaction_success"
    const val DIGITAL_ASSET_SEND_P3_USER = "NFT_send_P3user"
    const val DIGITAL_ASSET_WALLET_ID_QRCODE = "wallet_da_ID"
    const val DIGITAL_ASSET_SEND_NFT_FEE_CONFIRMATION = "NFT_fee_confirmation"
    const val DIGITAL_ASSET_CLAIMED_NORMAL_NFT = "NFTdrop_claim_normal_success"
    const val DIGITAL_ASSET_CLAIMED_SPECIAL_NFT = "NFTdrop_claim_special_success"

    /**
     * Success values do not always extend their matching enable value: "NFTdrop_claim_normal" +
     * "_success" gives the normal claimed value. The reserve enable values use a capital N or S
     * ("NFTdrop_reserve_Normal"), while the reserved success values are all lower case.
     */
    const val DIGITAL_ASSET_WALLET_NFT_DROP_CLAIM_NORMAL_ENABLE = "NFTdrop_claim_normal"
    const val DIGITAL_ASSET_CLAIM_SPECIAL_NFT_ENABLE = "NFTdrop_claim_special"
    const val DIGITAL_ASSET_UPDATED_SPECIAL_NFT_ENABLE = "NFTdrop_upgrade"
    const val DIGITAL_ASSET_WALLET_NFT_DROP_RESERVE_ENABLE = "NFTdrop_reserve"
    const val DIGITAL_ASSET_RESERVED_SPECIAL_NFT = "NFTdrop_reserve_special_success"
    const val DIGITAL_ASSET_RESERVED_NORMAL_NFT = "NFTdrop_reserve_normal_success"
    const val DIGITAL_ASSET_RESERVE_SPECIAL_NFT_ENABLE = "NFTdrop_reserve_Special"
    const val DIGITAL_ASSET_RESERVE_NORMAL_NFT_ENABLE = "NFTdrop_reserve_Normal"
    const val DIGITAL_ASSET_RESERVED_NFT_ENABLE = "NFTdrop_upgrade_reserved"

    /**
     * PARAM_DIGITAL_ASSET_NFT_NAME is the key "collection_name", which does not contain "nft".
     */
    const val PARAM_DIGITAL_ASSET_NFT_NAME = "collection_name"
    const val PARAM_DIGITAL_ASSET_NOTIFICATION_ID = "notification_id"
    /**
     * Shares the "NFTdrop_" start with the drop values above even though it is listed after the
     * parameter keys.
     */
    const val DIGITAL_ASSET_WALLET_NFT_DROP_DETAILS = "NFTdrop_details"
    //Fut fx
    const val FUT_FX_TRADE_ACTION = "placing_trade_futFx"
    /**
     * FUT_FX_DASHBOARD_SCREEN writes "futFx" with a capital F, while TRADE_FUTFXPOS_DETAILS and
     * TRADE_FUTFX_CASH use "futfx". So "trade_futFx" + "_cash" does not equal TRADE_FUTFX_CASH.
     */
    const val FUT_FX_DASHBOARD_SCREEN = "trade_futFx"
    const val FUT_FX_WITHDRAW_ACTION = "me_withdrawal_futFx"
    const val FUT_FX_TRANSACTION_HISTORY_SCREEN = "me_transactionHistory_futFx"
    const val TRADE_FUTFXPOS_DETAILS = "trade_futfxpos_details"
    const val TRADE_FUTFX_CASH = "trade_futfx_cash"

    // corporate action
    const val ME_CORPORATEACTION = "me_corporate_Action"
    /**
     * The four corporate action values differ in case and order of words.
     * ME_CORPORATEACTION_ELECTION begins with "e_", not "me_", so none of the others is a prefix
     * of it.
     */
    const val ME_CORPORATEACTION_UPCOMING = "Upcoming_Corporate_action"
    const val ME_CORPORATEACTION_CASHDIVIDENDS = "Corporate_action_cash_dividends"
    const val ME_CORPORATEACTION_ELECTION = "e_corporate_action_election"

}
