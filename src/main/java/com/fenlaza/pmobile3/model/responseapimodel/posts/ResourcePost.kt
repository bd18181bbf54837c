package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.Data

data class ResourcePost(
    val uri: Boolean? = null,
    val link: String? = null,
    val isSelectFromSuggestedList: Boolean? = null,
    val resourceId: Boolean = false,
    val data: Data? = null,
    val url: String? = null,
    val getParcelable: String? = null,
    val type: String? = null,
    val thumbnail: String? = null
)
