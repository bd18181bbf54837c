/*
 * Following or follower list kind: two states with no carried value.
 */
package com.fenlaza.pmobile3.constant

enum class UserFollow {
    USER_FOLLOWING,
    USER_FOLLOWER
}
