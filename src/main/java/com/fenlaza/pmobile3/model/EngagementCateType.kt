/*
 * Engagement categories, each carrying the lowercase string kept in its type property.
 */
package com.fenlaza.pmobile3.model

enum class EngagementCateType(val type: String) {
    ALL("all"),
    TAG("tag"),
    LIKE("like"),
    SHARE("share"),
    COMMENT("comment"),
    FOLLOW("follow")
}
