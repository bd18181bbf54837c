package com.fenlaza.pmobile3.local

import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * The conversation (chat) token, sent as the chatToken header of the chat requests.
 */
object PrefChatToken {
    private const val KEY_CHAT_TOKEN = "KEY_CHAT_TOKEN"

    fun saveChatToken(token: String?) = EncryptUtil.encryptData(AppApplication.instance, KEY_CHAT_TOKEN, token)

    /**
     * "" when no token was saved.
     */
    fun getChatToken(): String = EncryptUtil.decryptData(AppApplication.instance, KEY_CHAT_TOKEN).orEmpty()
}
