/*
 * Lists image share targets; three entries hold Android app package names in uri, and every
 * entry's uri is non-null.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetShareExternalType(val uri: String) {
    SAVE_IMAGE(""),
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger"),
    FACEBOOK("com.facebook.katana")
}
