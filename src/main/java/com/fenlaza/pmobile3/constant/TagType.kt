package com.fenlaza.pmobile3.constant

/**
 * Kinds of tags in a post, each by the character that starts it in the text: a counter ('$'), a
 * person ('@'), a topic ('#') or a hyperlink ('&').
 */
enum class TagType(val value: Char) {
    COUNTER('$'),
    PEOPLE('@'),
    TOPIC('#'),
    HYPERLINK('&')
}
