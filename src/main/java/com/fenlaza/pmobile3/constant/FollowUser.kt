/*
 * Codes for follow relations. FOLLOW is 1 and UNFOLLOW is 0, so the values do not follow
 * declaration order.
 */
package com.fenlaza.pmobile3.constant

enum class FollowUser(val value: Int) {
    FOLLOW(1),
    UNFOLLOW(0),
    FOLLOWING(2),
    FOLLOWER(3)
}
