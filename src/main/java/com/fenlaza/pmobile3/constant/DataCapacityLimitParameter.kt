package com.fenlaza.pmobile3.constant

/**
 * Limits of posts: image size in MB, text length in characters.
 */
enum class DataCapacityLimitParameter(val value: Int) {
    MAX_SIZE_IMAGE(10),
    MEGABYTE_SIZE(1024 * 1024),
    NUM_LIMIT_TEXT_COMMENT_POST(1000),
    NUM_LIMIT_TEXT_CREATE_POST(5000)
}
