/*
 * Each key string is compared exactly as written, so its spelling must stay identical to the meta
 * name it reads. Constant names can change without affecting lookups. The three OTHER_EPISODES
 * keys differ only in their suffix.
 */
package com.fenlaza.pmobile3.constant

/** Meta keys of an ideas-community post (its lower snake-case meta names). */
enum class IdeasCommunity(val key: String) {
    FEATURED_IMG("featured_img"),
    YOUTUBE_VIDEO_LINK("youtube_video_link"),
    VIDEO_EMBED_CODE("video_embed_code"),
    PHILLIP_SUMMARY("phillip_summary"),
    BRAKING_NEWS("braking_news"),
    UPCOMNING_WEBINAR("upcomning_webinar"),
    POEMS_PODCAST("poems_podcast"),
    RESEARCH_VIDEO("research_video"),
    PHILLIP_RESEARCH_3_MIN("phillip_research_3_min"),
    DISCLAIMER("disclaimer"),
    OTHER_EPISODES_DMN("other_episodes_dmn"),
    OTHER_EPISODES_SCI("other_episodes_sci"),
    OTHER_EPISODES_MNS("other_episodes_mns")
}
