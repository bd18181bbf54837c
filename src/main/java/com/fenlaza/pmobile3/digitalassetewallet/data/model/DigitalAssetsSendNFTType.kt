/*
 * Integer codes for where an NFT is sent, with 3 marking unknown.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetsSendNFTType(val value: Int) {
    SEND_NFT_TO_ANOTHER_P3(1),
    SEND_NFT_TO_EXTERNAL_WALLET(2),
    UNKNOWN(3)
}
