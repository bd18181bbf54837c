package com.fenlaza.pmobile3.model.responseapimodel.posts

data class CreatePostModel(
    var image: String? = null,
    var privacy: String = "",
    var content: String? = null,
    val listPeopleTag: List<String> = emptyList(),
    var topic: String? = null,
    val destinationId: String? = null,
    val tagPeople: String? = null,
    val groupId: String = "",
    val postId: String = ""
)
