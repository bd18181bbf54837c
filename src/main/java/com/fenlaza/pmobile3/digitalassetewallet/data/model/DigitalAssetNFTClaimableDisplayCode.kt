/*
 * Pairs each NFT claim display code with its upper-case label text.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetNFTClaimableDisplayCode(val value: String) {
    RESERVE_YOUR_NFT("RESERVE YOUR NFT"),
    UPGRADE_TO_SPECIAL_NFT("UPGRADE TO SPECIAL NFT"),
    CLAIM_YOUR_NFT("CLAIM YOUR NFT"),
    CLAIM_PERIOD_OVER("CLAIM PERIOD OVER"),
    RESERVED("RESERVED"),
    CLAIM_YOUR_SPECIAL_NFT("CLAIM YOUR SPECIAL NFT"),
    CLAIMED("CLAIMED"),
    /**
     * The stored text is "RESERVATION CLOSED" in the singular, so a lookup by value must use that
     * exact text and not the constant name.
     */
    RESERVATIONS_CLOSED("RESERVATION CLOSED"),
    NO_MORE_SPOTS_REMAINING("NO MORE SPOTS REMAINING"),
    NO_MORE_SPECIAL_NFTS_REMAINING("NO MORE SPECIAL NFTS REMAINING"),
    UNKNOWN("UNKNOWN")
}
