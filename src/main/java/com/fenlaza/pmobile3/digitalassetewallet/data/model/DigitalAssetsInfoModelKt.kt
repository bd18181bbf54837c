/*
 * Converts between file format names, FormatNFTMedia integer codes and file extensions:
 * formatNFTMediaType turns a format name into a code, and getExtensionFile turns a code back into
 * an extension.
 */
@file:JvmName("DigitalAssetsInfoModelKt")

package com.fenlaza.pmobile3.digitalassetewallet.data.model

import com.fenlaza.pmobile3.digitalassetewallet.data.model.FormatNFTMedia.NFT_MEDIA_AUDIO_MP3
import com.fenlaza.pmobile3.digitalassetewallet.data.model.FormatNFTMedia.NFT_MEDIA_AUDIO_VIDEO
import com.fenlaza.pmobile3.digitalassetewallet.data.model.FormatNFTMedia.NFT_MEDIA_GIF
import com.fenlaza.pmobile3.digitalassetewallet.data.model.FormatNFTMedia.NFT_MEDIA_IMAGE
import com.fenlaza.pmobile3.extensions.upperCase

/**
 * Maps a file format name to a [FormatNFTMedia] value; unknown or null formats are treated as images.
 */
fun String?.formatNFTMediaType(): Int {
    val formatHasAnimation = arrayListOf("GIF")
    val formatHasVideo = arrayListOf("MP4")

    // A null receiver stays null here, matches no branch below and yields the image code.
    val format = this?.upperCase()

    return when {
        format in formatHasAnimation -> NFT_MEDIA_GIF.value
        format in formatHasVideo -> NFT_MEDIA_AUDIO_VIDEO.value
        format == "MP3" -> NFT_MEDIA_AUDIO_MP3.value
        else -> NFT_MEDIA_IMAGE.value
    }
}

/**
 * Any code other than the GIF, video or MP3 codes, including null and the image code 1, gives
 * ".png"; for example 4 gives ".gif".
 */
fun Int?.getExtensionFile(): String {
    return when (this) {
        NFT_MEDIA_GIF.value -> ".gif"
        NFT_MEDIA_AUDIO_VIDEO.value -> ".mp4"
        NFT_MEDIA_AUDIO_MP3.value -> ".mp3"
        else -> ".png"
    }
}
