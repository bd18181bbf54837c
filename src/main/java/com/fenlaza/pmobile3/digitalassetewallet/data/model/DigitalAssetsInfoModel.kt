/*
 * Holds one digital-assets category; each Type constant carries an integer code from 0 through 3.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

data class DigitalAssetsInfoModel(val type: Type) {

    enum class Type(val value: Int) {
        DIGITAL_ASSETS_NONE(value = 0),
        DIGITAL_ASSETS_TOKEN(value = 1),
        DIGITAL_ASSETS_NFT(value = 2),
        DIGITAL_ASSETS_ALL(value = 3)
    }
}
