/*
 * Maps each supported token standard to its string name, ERC721 or ERC1155.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

/**
 * Token Standard
 */
enum class DigitalAssetTokenStandard(val value: String) {
    TOKEN_STANDARD_ERC721("ERC721"),
    TOKEN_STANDARD_ERC1155("ERC1155"),
}
