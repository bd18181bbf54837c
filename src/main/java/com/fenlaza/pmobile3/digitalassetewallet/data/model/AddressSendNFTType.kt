/*
 * Gives each kind of NFT recipient address an integer code: 1 for email, 2 for phone, 3 for
 * wallet.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class AddressSendNFTType(val value: Int) {
    EMAIL(1),
    PHONE_NUMBER(2),
    ETH_WALLET_ADDRESS(3),
}
