/*
 * Pairs privacy options with lowercase type text; two of these contain spaces.
 */
package com.fenlaza.pmobile3.constant

enum class PrivacyGroupInfo(val type: String) {
    PUBLIC("public"),
    PRIVATE("private"),
    VISIBLE("visible"),
    HIDDEN("hidden"),
    ONLY_ME("only me"),
    FRIENDS_ONLY("friends only")
}
