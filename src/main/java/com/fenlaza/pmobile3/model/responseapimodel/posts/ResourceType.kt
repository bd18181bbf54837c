package com.fenlaza.pmobile3.model.responseapimodel.posts

/**
 * Kinds of a post's resources, by the type the server sends.
 */
enum class ResourceType(val type: String) {
    IMAGE("image"),
    FILE("file")
}
