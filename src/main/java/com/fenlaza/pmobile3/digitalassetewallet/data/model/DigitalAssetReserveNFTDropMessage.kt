/*
 * Names the result messages for reserving or upgrading an NFT in a drop.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class DigitalAssetReserveNFTDropMessage {
    DA_NFT_DROPS_RESERVED_SPECIAL_NFT,
    DA_NFT_DROPS_RESERVED_BASIC_NFT_SPECIAL_MET,
    DA_NFT_DROPS_NOT_MET_REQUIREMENTS_TO_UPGRADE,
    DA_NFT_DROPS_UPGRADED_TO_SPECIAL_NFT,
    DA_NFT_DROPS_RESERVED_BASIC_NFT
}
