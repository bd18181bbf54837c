/*
 * Describes one page of a post search, where each optional filter (text, hashtag, topic, user,
 * group, content id and type) is written under the JSON key in its annotation. Page is required,
 * page size defaults to 30, and unset filters stay null.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class SearchPostRequest(
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageSize")
        val pageSize: Int = 30,
        @SerializedName("search_string")
        val searchKey: String? = null,
        @SerializedName("hashtag")
        val hashTag: String? = null,
        @SerializedName("topic")
        val topic: String? = null,
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("groupId")
        val groupId: String? = null,
        @SerializedName("p3ContentId")
        val contentId: String? = null,
        @SerializedName("p3ContentType")
        val contentType: String? = null
) : BaseMapRequest() {

    /**
     * Some type strings differ from the constant names, for example COUNTER_DETAIL_ARTICLES
     * carries COUNTERDETAIL_ARTICLES. Because contentType is a plain String, a constant fills it
     * only through its type.
     */
    enum class ContentType(val type: String) {
        NEWS("NEWS"),
        ARTICLES("ARTICLES"),
        COUNTER_DETAIL_ARTICLES("COUNTERDETAIL_ARTICLES"),
        ANALYST("ANALYSTCALL"),
        GUIDES("GUIDES")
    }

    companion object {
        /**
         * Builds a hashtag-only search: hashTag(2, tag) gives page 2, page size 30 and every other
         * filter null, so a null tag leaves no filter set.
         */
        fun hashTag(page: Int, hashTag: String?): SearchPostRequest {
            return SearchPostRequest(
                    page = page,
                    hashTag = hashTag
            )
        }
    }
}
