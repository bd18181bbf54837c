package com.fenlaza.pmobile3.constant

enum class IdeasCommunity(val key: String) {
    FEATURED_IMG("featured_img"),
    YOUTUBE_VIDEO_LINK("youtube_video_link")
}
