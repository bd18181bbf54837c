/*
 * Holds a rule's id, title and content, which Gson maps from the snake_case JSON keys given in
 * each SerializedName.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class RuleData(
    @SerializedName("rule_id")
    val ruleId: String? = null,
    @SerializedName("rule_title")
    val ruleTitle: String? = null,
    @SerializedName("rule_content")
    val ruleContent: String? = null
)
