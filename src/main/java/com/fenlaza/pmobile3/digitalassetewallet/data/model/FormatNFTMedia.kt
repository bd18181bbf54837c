/*
 * Integer codes 1 to 4 for NFT media kinds: image, video, MP3, GIF.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.model

enum class FormatNFTMedia(val value: Int) {
    NFT_MEDIA_IMAGE(1),
    NFT_MEDIA_AUDIO_VIDEO(2),
    NFT_MEDIA_AUDIO_MP3(3),
    NFT_MEDIA_GIF(4)
}
