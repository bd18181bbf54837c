/*
 * Maps notification kinds to the type strings that arrive with them.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetNotificationType(val value: String) {
    TRANSACTION("TRANSACTION_COMPLETE"),
    ACCOUNT_CREATED("ACCOUNT_CREATED"),
    DROP("NFT_DROP")
}
