/*
 * Community group list keys, each a short lower-case string such as "your" or "join".
 */
package com.fenlaza.pmobile3.constant

enum class TypeTabGroupListCommunity(val value: String) {
    ALL("all"),
    YOUR_GROUP("your"),
    POPULAR_GROUP("popular"),
    PUBLIC_GROUP("public"),
    JOIN("join"),
    LEAVE("leave"),
    IMAGE("image")
}
