package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.ContentModel

data class CreatePostModel(
    var image: String? = null,
    var privacy: Boolean = false,
    var content: ContentModel? = null,
    val listPeopleTag: List<String> = emptyList(),
    var topic: String? = null,
    val destinationId: String? = null,
    val tagPeople: TagPeople? = null,
    val groupId: String = "",
    val postId: String = ""
)
