/*
 * Defines parameter keys such as screen_name and quest_id. Each constant carries its exact
 * lowercase text in value, and several of these strings also appear as values in AppsFlyerValue.
 */
package com.fenlaza.pmobile3.appsflyer

// appsflyer value for key
enum class AppsFlyerKey(val value: String) {
    SCREEN_NAME("screen_name"),
    ID("id"),
    GROUP_ID("group_id"),
    POST_ID("post_id"),
    ANALYST_CALL_ID("analyst_call_id"),
    CONTENT_URI("content_uri"),
    ARTICLE_ID("article_id"),
    URL("url"),
    AF_IMAGE("af_og_image"),
    AF_TITLE("af_og_title"),
    AF_DESCRIPTION("af_og_description"),
    QUEST_TASK_ID("quest_task_id"),
    QUEST_TASK_TITLE("quest_task_title"),
    TYPE("type"),
    KEY("key"),
    QUEST_ID("quest_id"),
    CATEGORY("category"),
    PROMOTION_ID("promotion_id")
}
