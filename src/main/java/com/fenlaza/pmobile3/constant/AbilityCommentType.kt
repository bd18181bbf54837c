/*
 * Five content categories as a plain enum with no data attached.
 */
package com.fenlaza.pmobile3.constant

enum class AbilityCommentType {
    NEWS,
    ANALYSTCALL,
    ARTICLES,
    COUNTERDETAIL_ARTICLES,
    GUIDES,
}
