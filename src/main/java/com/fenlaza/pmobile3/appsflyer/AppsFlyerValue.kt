/*
 * Lists fixed strings such as signup_mobile, markets_calendar and me_rewards, each held verbatim
 * in value. Most constants sit in blocks named by the leading segment of their text, such as
 * markets_, trade_, community_, me_ and counterdetail_. A middle block of unprefixed,
 * parameter-like names breaks that pattern. The enum holds no state and has no behaviour beyond
 * the fixed string.
 */
package com.fenlaza.pmobile3.appsflyer

/**
 * The text is value, not the constant name. For example, ME_DEPOSIT_FUND yields "me_deposit" and
 * MARKET_NEW yields "markets_news". Enum.valueOf and name resolve only the Kotlin identifier, so
 * finding a constant from its text needs a search of entries by value. Renaming a constant leaves
 * its string unchanged.
 */
enum class AppsFlyerValue(val value: String) {
    SIGNUP_MOBILE("signup_mobile"),
    SIGNUP_EMAIL("signup_email"),
    LOGIN_ACCOUNT("login_account"),
    LOGIN_MOBILE("login_mobile"),
    LOGIN_EMAIL("login_email"),

    /**
     * Market strings use the plural prefix markets_, as in markets_stocks_jp, while the constant
     * names use MARKET_.
     */
    MARKET_ST_JP("markets_stocks_jp"),
    MARKET_UT("markets_ut"),
    MARKET_NEW("markets_news"),
    MARKET_ST_US_ASIAN_HOURS("markets_stocks_us_asian_hours"),
    MARKET_CALENDAR("markets_calendar"),
    MARKET_STOCK_SG("markets_stocks_sg"),
    MARKET_STOCK_US("markets_stocks_us"),
    MARKET_STOCK_MY("markets_stocks_my"),
    MARKET_STOCK_HK("markets_stocks_hk"),
    MARKET_STOCK_CN("markets_stocks_cn"),
    MARKET_STOCK_ID("markets_stocks_id"),
    MARKET_STOCK_TH("markets_stocks_th"),
    MARKET_STOCK_AU("markets_stocks_au"),


    TRADE("trade"),
    TRADE_STOCK("trade_stock"),
    TRADE_UT("trade_ut"),
    /**
     * TRADE_SBP and TRADE_UT_SBP both sit under trade_rsp_, with suffixes sbp and utrsp that
     * differ from the constant names.
     */
    TRADE_SBP("trade_rsp_sbp"),
    TRADE_UT_SBP("trade_rsp_utrsp"),

    COMMUNITY_FOLLOW("community_follow"),
    COMMUNITY_IDEA("community_ideas"),
    COMMUNITY_EDU_GUIDES("community_edu_guides"),
    COMMUNITY_EDU_ARTICLES("community_edu_articles"),
    COMMUNITY_EDU_SEMINAR("community_edu_seminars"),
    COMMUNITY_GROUP_TAB("community_groups"),
    COMMUNITY_GROUP_DETAIL("community_groups_detail"),
    COMMUNITY_POST_DETAIL("community_post_detail"),
    /**
     * Several values keep camelCase segments: dailyMorningNote here, and stockAnalytics, optInAOP,
     * futFx and marketData further down. Their case is part of the text, so they are not all
     * lowercase.
     */
    COMMUNITY_IDEAS_DAILYMORNINGNOTE("community_ideas_dailyMorningNote"),

    ME_DEPOSIT_FUND("me_deposit"),
    ME_CONVERT_CURRENCY("me_convert_currency"),
    ME_PROMOTION("me_promotion"),
    ME_WITH_DRAWAL("me_withdrawal"),
    ME_OUT_STANDING_POSITION("me_outstanding_positions"),
    ME_REALISE_PL("me_realised_pl"),
    ME_CFD_ACTIVATION("me_cfd_activation"),
    ME_NOTIFICATION_CENTER("me_notification_center"),
    ME_TRANSACTION_HISTORY("me_transaction_history"),
    ME_ENET_HISTORY("me_enets_history"),

    COUNTER_DETAIL("counterdetail"),
    COUNTER_DETAIL_QUOTES("counterdetail_quotes"),
    COUNTER_DETAIL_NEWS("counterdetail_news"),
    COUNTER_DETAIL_STOCK_ANALYTICS("counterdetail_stockAnalytics"),
    COUNTER_DETAIL_OVERVIEW("counterdetail_overview"),
    COUNTER_DETAIL_DETAILS("counterdetail_details"),
    COUNTER_DETAIL_PERFORMANCE("counterdetail_performance"),
    COUNTER_DETAIL_DIVIDEND("counterdetail_dividend"),
    COUNTER_DETAIL_DOCUMENTS("counterdetail_documents"),
    COUNTER_DETAIL_CHARGES("counterdetail_charges"),
    COUNTER_DETAIL_ARTICLES("counterdetail_articles"),

    /**
     * From here through ARTICLE_ID the strings equal the values of the same-named AppsFlyerKey
     * constants, such as group_id, url and af_og_image. These entries and the ones after them to
     * ORDER_SOURCE carry no section prefix.
     */
    GROUP_ID("group_id"),
    POST_ID("post_id"),
    ID("id"),
    URL("url"),
    AF_IMAGE("af_og_image"),
    AF_TITLE("af_og_title"),
    AF_DESCRIPTION("af_og_description"),

    COUNTER_ID("counter_id"),
    CONTRACT_TYPE("contract_type"),
    CONTRACT_CODE("contract_code"),
    ARTICLE_ID("article_id"),
    ORDER_ID("order_id"),
    EXCHANGE("exchange"),
    IS_TODAY("is_today"),
    ORDER_SOURCE("order_source"),

    TRADE_BONDS("trade_bonds"),
    MARKET_BONDS_POPULAR_QUOTES("markets_bonds_popular_quotes"),
    MARKET_BONDS_POPULAR_ARTICLES("markets_bonds_popular_articles"),

    TRADE_ROBO_HOLDINGS("trade_robo_holdings"),
    TRADE_ROBO_DEPOSITS("trade_robo_deposits"),
    TRADE_LIVE_ACCOUNT_ROBO("trade_robo_liveaccount"),
    TRADE_LIVE_ACCOUNT_ROBO_SIGUP("trade_robo_signup"),
    ROBO_AOP_DEPOSIT("trade_robo_aopdeposit"),
    ROBO_SRS_DOWNLOAD("trade_robo_srs"),
    TRADE_GAOP("trade_gaop"),

    ME_REWARDS("me_rewards"),

    WATCHLIST("watchlist"),
    ME_QUIZ("me_quiz"),

    /**
     * Option entries span three prefixes: trade_option_ for the dashboard, order and position
     * entries, me_option_ for activation and forms, and a bare option_ for deposit, popup and
     * counter entries.
     */
    OPTION_DASHBOARD("trade_option_dashboard"),
    OPTION_DEPOSIT("option_deposit"),
    OPTION_ACTIVATION("me_option_activation"),
    OPTION_FORMS("me_option_forms"),
    OPTION_W8BEN("me_option_w8ben"),
    OPTION_RWS("me_option_rws"),
    OPTION_RDS_POPUP("option_rds_popup"),
    OPTION_COUNTER_OVERVIEW("option_counter_overview"),
    OPTION_COUNTER_LIST("option_counter_list"),
    OPTION_ORDER_TAB("trade_option_order_tab"),
    OPTION_ORDER_DETAIL("trade_option_order_details"),
    OPTION_POSITION("trade_option_position"),

    TRADE_RSP_SBP_MYINVESTMENT("trade_rsp_sbp_myinvestment"),
    TRADE_RSP_SBP_INVESTMENT_INSTRUCTIONS("trade_rsp_sbp_investment_instructions"),
    TRADE_RSP_SBP_TRANSACTION_HISTORY("trade_rsp_sbp_transaction_history"),
    TRADE_RSP_SBP_HOLDINGS("trade_rsp_sbp_holdings"),
    TRADE_RSP_SBP_AMENDPLAN("trade_rsp_sbp_amendplan"),

    ME("me"),
    ME_ESTATEMENTS("me_estatements"),
    ME_REWARDS_REDEEMED("me_rewards_history_redeemed"),
    ME_REWARDS_EXPIRED("me_rewards_history_expired"),

    SMARTPARK_APPENDIX_EXCESSFUNDS("trade_smartpark_appendix"),
    SMARTPARK_OPTIN_AOP("trade_smartpark_optInAOP"),
    SMARTPARK_AOP("trade_smartpark_aop"),

    /**
     * This group spreads across the trade_, me_ and counterdetail_ prefixes, and every text ends
     * in futFx.
     */
    FUTURE_FX_DASHBOARD("trade_futFx"),
    FUTURE_FX_TRANSACTION_HISTORY("me_transactionHistory_futFx"),
    FUTURE_FX_WITHDRAW("me_withdrawal_futFx"),
    FUTURE_FX_TRADE("counterdetail_futFx"),

    BANK_ACCOUNT_FORM("me_bankacinformation"),
    BANK_ACCOUNT_FORM_CPF_OA("me_bankacinformation_cpfoa"),
    BANK_ACCOUNT_FORM_CPF_SPA("me_bankacinformation_cpfsa"),
    BANK_ACCOUNT_FORM_CPF_SRS("me_bankacinformation_srs"),

    DIGITAL_ASSET_NFT_DROP("me_digitalasset_nft_drop"),
    DIGITAL_ASSET_MAIN("me_digitalasset"),
    DIGITAL_ASSET_MAIN_NFT("me_digitalasset_nft"),
    DIGITAL_ASSET_FAQ("me_digitalasset_faq"),
    DIGITAL_ASSET_ADDRESS_QR_CODE("me_digitalasset_copyaddress"),
    /**
     * nftId is camelCase with no section prefix, unlike the rest of this block.
     */
    DIGITAL_ASSET_NFT_ID("nftId"),

    ME_TASK_CENTER("me_taskcenter"),
    ME_TASK_CENTER_QUEST_LIST("me_taskcenter_questlist"),
    ME_TASK_CENTER_QUEST_DETAIL("me_taskcenter_questdetail"),
    ME_TASK_CENTER_COIN_HISTORY("me_taskcenter_coinhistory"),
    ME_TASK_CENTER_TC("me_taskcenter_tc"),

    ADS_LANDING_PAGE("promo_landing_page"),

    ME_SCREENER_POEMS_SCREENER("me_screener_poemsScreener"),
    ME_SCREENER_MY_SCREENER("me_screener_myScreener"),
    ME_SCREENER_CREATE("me_screener_myScreener_create"),
    /**
     * screener_id has no me_ prefix even though the constant name starts with ME_.
     */
    ME_SCREENER_ID("screener_id"),

    ME_NOTIFICATION_ANNOUNCEMENTS("me_notification_inbox_announcements"),

    ME_MARKETDATA_NEWSUBSCRIPTIONS_HK("me_marketData_newSubscriptions_hk"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_US("me_marketData_newSubscriptions_us"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_US_PROFESSIONAL("me_marketData_newSubscriptions_us_professional"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_MY("me_marketData_newSubscriptions_my"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_MY_PROFESSIONAL("me_marketData_newSubscriptions_my_professional"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_TH("me_marketData_newSubscriptions_th"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_TH_PROFESSIONAL("me_marketData_newSubscriptions_th_professional"),
    ME_MARKETDATA_MYSUBSCRIPTIONS("me_marketData_mySubscriptions"),
    ME_MARKETDATA_NEWSUBSCRIPTIONS_SG("me_marketData_newSubscriptions_sg"),

    /**
     * The two opt-in values contain a hyphen, and they are the only entries here that do.
     */
    ME_FRACTIONAL_OPT_IN("me_fractional_opt-in"),

    MARKET_STOCK_US_FRACTIONAL_OPT_IN("markets_stocks_us_fractional_opt-in"),

    ME_CORPORATEACTION("me_corporateaction"),
    ME_CORPORATEACTION_UPCOMING("me_corporateaction_upcoming"),
    ME_CORPORATEACTION_ELECTION("me_corporateaction_election"),
    /**
     * The last constant has no trailing comma, so a new entry appended below needs one added here.
     * Inserting a constant mid-list shifts the ordinal of every later constant.
     */
    ME_CORPORATEACTION_CASHDIVIDENDS("me_corporateaction_cashdividends")

}
