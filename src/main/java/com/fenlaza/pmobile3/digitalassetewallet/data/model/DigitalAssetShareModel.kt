package com.fenlaza.pmobile3.digitalassetewallet.data.model

import androidx.annotation.DrawableRes

/**
 * Digital Asset Share model
 */
data class DigitalAssetShareModel(
    val name: String? = null,
    @DrawableRes val drawable: Int? = null,
    val type: DigitalAssetShareExternalType? = null
)
