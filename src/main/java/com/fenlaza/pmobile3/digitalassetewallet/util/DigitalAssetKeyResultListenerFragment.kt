/*
 * Defines the string keys used as fragment result keys in the digital asset flow: notification
 * read state and position, going back to the Me tab, opening the e-wallet, navigating from a
 * notification, and data from AppsFlyer.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

object DigitalAssetKeyResultListenerFragment {
    //=  = = = DIGITAL ASSET LISTENER = = = =
    const val KEY_DIGITAL_ASSET_NOTIFICATION_READ = "KEY_DIGITAL_ASSET_NOTIFICATION_READ"
    const val KEY_DIGITAL_ASSET_NOTIFICATION_READ_POSITION = "KEY_DIGITAL_ASSET_NOTIFICATION_READ_POSITION"
    const val KEY_DIGITAL_ASSET_BACK_TO_ME_TAB = "KEY_DIGITAL_ASSET_BACK_TO_ME_TAB"
    const val KEY_GO_TO_DIGITAL_ASSET_E_WALLET = "KEY_GO_TO_DIGITAL_ASSET_E_WALLET"
    const val KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET = "KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET"
    //It's about data from AppsFlyer
    const val KEY_APPSFLYER_DIGITAL_ASSET = "KEY_APPSFLYER_DIGITAL_ASSET"
}
