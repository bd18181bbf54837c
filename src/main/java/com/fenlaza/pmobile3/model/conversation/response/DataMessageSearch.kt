package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel

/** The conversations whose messages match a search. */
data class DataMessageSearch(val listConversation: List<ConversationDialogModel>? = null)
