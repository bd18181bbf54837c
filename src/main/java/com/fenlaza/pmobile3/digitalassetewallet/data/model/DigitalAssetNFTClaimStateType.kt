/*
 * Lists the claim states an NFT can be in, with UNKNOWN as a fallback.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetNFTClaimStateType {
    INITIAL,
    RESERVED_BASIC,
    RESERVED_BONUS,
    CLAIMED,
    NOT_CLAIMABLE,
    UNKNOWN
}
