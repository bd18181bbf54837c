package com.fenlaza.pmobile3.model

/**
 * A tag being inserted into a comment: its symbol ('@' or '$'), the tag text, the text before it
 * (with the tag) and the text after it.
 */
data class TagPostComment(
    val tagSymbol: Char? = null,
    val tag: String? = null,
    val tempText: String = "",
    val remainText: String = ""
)
