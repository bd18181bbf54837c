/*
 * Pairs each parameter concept with the literal string key it is stored or looked up under. The
 * enum constant is only a typed handle, so anything that builds or reads those parameters has to
 * use key.
 */
package com.fenlaza.pmobile3.constant

/**
 * key holds the text exactly as written, including mixed case in some entries, so lookups should
 * match on key rather than on name.
 */
enum class KeyMambo(val key : String) {
    GROUP_NAME("groupname"),
    COUNTER_TAG("counter_tag"),
    PERSON_TAG("person_tag"),
    TOPIC_TAG("topic_tag"),
    AUTHOR_USER_NAME("author_username"),
    ARTICLE_ID("article_id"),
    ARTICLE_PROTYPE("article_Protype"),
    ANALYST_CALL_DETAIL_ID("analystcalldetail_ID"),
    COUNTER_CODE("counterid"),
    PRODUCT_TYPE("producttype"),
    SIDE("side"),
    ORDER_TYPE("ordertype"),
    FUND_SOURCE("fundsource"),
    SETTLEMENT_CURRENCY("settementcurrency"),
    PRIMARY_TAB("primarytab"),
    MAIN_TAB("maintab"),
    SECONDARY_TAB("secondarytab"),
    /**
     * This key's text does not echo the constant's name, so a search by the constant name will not
     * find it in stored data.
     */
    THEMATIC_PORTFOLIO_ID("Categoryid"),
    QUIZ_ID("quizid"),
    PASS_SCORE("passscore"),
    SEMINAR_NAME("seminarname"),
    SEMINAR_ID("seminarid"),
    FUNDED_AMOUNT("fundedAmount"),
    ACCOUNT_TYPE("accounttype"),
    MEMBER_ID("memberid"),
    MEMBER_USERNAME("memberusername"),
    GUIDE_ID("guideid")
}
