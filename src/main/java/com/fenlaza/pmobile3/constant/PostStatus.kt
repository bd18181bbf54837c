/*
 * Post states whose string codes equal their names.
 */
package com.fenlaza.pmobile3.constant

enum class PostStatus(val status: String) {
    ACTIVE("ACTIVE"),
    REMOVED("REMOVED")
}
