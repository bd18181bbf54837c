/*
 * Numbers the NFT mint stages 1 to 3, with UNKNOWN as 3.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetNFTMintStagesType(val value: Int) {
    RESERVE(1),
    CLAIM(2),
    UNKNOWN(3),
}
