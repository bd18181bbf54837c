/*
 * Actions in a post's more-options menu, from bookmarking to leaving its group.
 */
package com.fenlaza.pmobile3.constant

enum class PostMoreOption {
    BOOKMARK,
    REPORT_POST,
    NOT_INTERESTED,
    EDIT_POST_PRIVACY,
    EDIT_POST,
    DELETE_POST,
    SHARE,
    LEAVE_GROUP
}
