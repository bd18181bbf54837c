/*
 * Names nine notification kinds, starting with EMPTY, with no attached values.
 */
package com.fenlaza.pmobile3.constant

enum class TypeNotifi {
    EMPTY,
    ACTOR_POST_OWNER,
    ACTOR_GROUP_NAME,
    GROUP_NAME,
    CHANGE_GROUP_NAME,
    SYSTEM,
    WARNING,
    REASON_GROUP_NAME,
    DELETE_GROUP_NAME
}
