/*
 * Holds one user's profile wall as parsed from a JSON response. Gson binds each property to its
 * snake_case key through @SerializedName. Relationship flags, counters and privacy strings sit
 * side by side, so a screen can read all of them from this one object.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.google.gson.annotations.SerializedName

/**
 * sumFollower is the only var, so the follower count can be changed in place while every other
 * field stays fixed. Only bio, roomId and categoryCd are nullable, and each defaults to null.
 */
data class DataUserWall(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("cover_image")
    val coverImage: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("is_friend")
    val isFriend: Boolean,
    @SerializedName("is_following")
    val isFollowing: Boolean,
    @SerializedName("is_sending_request")
    val isSendingRequest: Boolean,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("is_received_request")
    val isReceivedRequest: Boolean,
    @SerializedName("who_can_post")
    val whoCanPost: String,
    @SerializedName("post_privacy")
    val postPrivacy: String,
    @SerializedName("sum_friend")
    val sumFriend: Int,
    @SerializedName("sum_follower")
    var sumFollower: Int,
    @SerializedName("sum_following")
    val sumFollowing: Int,
    @SerializedName("friend_request")
    val friendRequest: Boolean,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("bio")
    val bio: String? = null,
    /** The chat room with this user, when there is one. */
    @SerializedName("roomId")
    val roomId: String? = null,
    /** The user's category, which picks the profile's visual cues. */
    @SerializedName("categoryCd")
    val categoryCd: String? = null
)
