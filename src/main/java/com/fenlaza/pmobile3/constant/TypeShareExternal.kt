/*
 * Lists external share targets; three entries carry an Android app package name in uri, and the
 * others leave it null.
 */
package com.fenlaza.pmobile3.constant

enum class TypeShareExternal(val uri: String? = null) {
    DIRECT_MESSAGE,
    GROUP,
    VIA,
    COPY_CLIPBOARD,
    SHARE_TO_GROUP,
    REPOST_TO_YOUR_WALL,
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger"),
    FACEBOOK("com.facebook.katana")
}
