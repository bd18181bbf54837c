package com.fenlaza.pmobile3.constant

/**
 * Kinds of tags in a post.
 */
enum class TagType(val value: Int) {
    COUNTER(1),
    PEOPLE(2),
    TOPIC(3),
    HYPERLINK(4)
}
