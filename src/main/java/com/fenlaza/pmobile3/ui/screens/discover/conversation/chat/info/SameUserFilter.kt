/*
 * Predicate that matches any UserMessageModel whose id equals the given user's id.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import com.fenlaza.pmobile3.model.conversation.UserMessageModel

internal class SameUserFilter(private val user: UserMessageModel) :
    (UserMessageModel) -> Boolean {
    override fun invoke(userZ: UserMessageModel): Boolean {
        return userZ.id == user.id
    }
}
