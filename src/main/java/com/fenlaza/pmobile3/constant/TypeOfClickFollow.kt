/*
 * Enumerates click actions on posts, comments, groups, users, images and hashtags.
 */
package com.fenlaza.pmobile3.constant

enum class TypeOfClickFollow {
    CLICK_EDIT_COMMENT,
    VIEW_GROUP_DETAIL,
    VIEW_POST,
    VIEW_USER,
    VIEW_MENU,
    VIEW_SHARE,
    /**
     * Likes and unlikes are separate constants for both posts and comments.
     */
    CLICK_LIKE_POST,
    CLICK_UNLIKE_POST,
    CLICK_REPOST,
    VIEW_COMMENT,
    REPLY_COMMENT,
    SHOW_ALL_COMMENT,
    CLICK_LIKE_COMMENT,
    CLICK_UNLIKE_COMMENT,
    VIEW_IMAGE,
    VIEW_HASHTAG,
    CLICK_SHARE,
}
