package com.fenlaza.pmobile3.ui.customview.socialtextview.model

/**
 * The kinds of link a social text can hold: a counter tag, a #hashtag, an @mention, a web
 * address written as a hyperlink or as a bare URL, and plain text.
 */
enum class LinkedType {
    COUNTER,
    HASHTAG,
    MENTION,
    HYPERLINK,
    URL,
    TEXT
}
