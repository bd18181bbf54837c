/*
 * Gathers a post while it is composed: image, privacy, content, topic and groupId change in place.
 * Tagged people collect in a mutable set, so equal tags are not repeated.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.SuggestionTagModel

data class CreatePostModel(
    var image: String? = null,
    var privacy: String? = null,
    var content: String? = null,
    val listPeopleTag: MutableSet<SuggestionTagModel> = mutableSetOf(),
    var topic: String? = null,
    val destinationId: String? = null,
    val tagPeople: String? = null,
    var groupId: String? = null,
    val postId: String = ""
)
