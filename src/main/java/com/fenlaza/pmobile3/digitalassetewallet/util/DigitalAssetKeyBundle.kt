/*
 * Holds the bundle key that marks a digital-asset screen as opened from a notification.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

object DigitalAssetKeyBundle {
    const val KEY_DIGITAL_ASSET_FROM_NOTIFICATION = "key_digital_asset_from_notification"
}
