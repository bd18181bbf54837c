/*
 * Loads, sends and searches chat messages for one room and marks the room as read, posting each
 * result to its own live data. Server messages become UI items in convertToBaseChat: five system
 * types become plain notices, other messages get a date notice whenever the day changes, and each
 * is a sender or receiver item depending on whether its userId equals the stored KEY_CQ_CHAT_ID.
 * updateChatMessage then sets display flags on each item by comparing it with the item before it.
 * Receiver names missing from a message are taken from _cacheMemberChat, so they only appear once
 * getMemberGroupInfo has filled it.
 */
package com.fenlaza.pmobile3.viewmodels.discover.conversation

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.TypeMessage
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.conversation.ChatMessage
import com.fenlaza.pmobile3.model.conversation.ChatReceiver
import com.fenlaza.pmobile3.model.conversation.ChatSender
import com.fenlaza.pmobile3.model.conversation.ChatSystem
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.MessageChatModel
import com.fenlaza.pmobile3.model.conversation.response.DataChatMessageResponse
import com.fenlaza.pmobile3.model.conversation.response.DataMessageSearch
import com.fenlaza.pmobile3.model.conversation.response.MemberListModel
import com.fenlaza.pmobile3.model.conversation.response.MemberListResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseHeaderApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseQueryApi
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.onResourceSuccess
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.FollowPostRequest
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MessageChatViewModel : BaseViewModel() {
    /**
     * Sends content to the room with the chat token header and, on success, posts the converted
     * items to mCreateMessage. lastMessage is the message currently shown last; it is converted
     * along with the new one so the date notice and flags are judged against it, then left out.
     */
    fun addChat(roomId: String, content: String, lastMessage: MessageChatModel?) {
        val baseHeaderApi = BaseHeaderApi.Builder().setClientId("").addOsVersion().setUserId(PrefUser.getUserId())
            .addHeader("chatToken", PrefChatToken.getChatToken()).build()
        val baseFieldApi = BaseFieldApi.Builder().addOsVersion().addField("roomId", roomId)
            .addField("message", content)
            .build()
        viewModelScope.launch {
            createFlowRetrofit {
                BuildClientPhase1.getConversationService(true).sendMessage(baseHeaderApi, baseFieldApi)
            }.onResourceSuccess { response ->
                response.data?.let { mCreateMessage.postValue(convertToChatUI(it, lastMessage)) }
            }.launchIn(this)
        }
    }

    // Builds the UI items for the new message, leaving out those belonging to the previous message
    fun convertToChatUI(currentMessage: MessageChatModel, lastChatInMessage: MessageChatModel?): List<ChatMessage> =
        convertToBaseChat(
            listOfNotNull(lastChatInMessage, currentMessage), PrefUtil.getInstance()
                .getValue(KEY_CQ_CHAT_ID, ""), isCreate = true
        )
            // The previous message always yields exactly one leading item, which is skipped.
            .drop(if (lastChatInMessage != null) 1 else 0)
            .mapNotNull { chatMessage ->
                when (chatMessage) {
                    is ChatSender -> chatMessage.chat
                    is ChatReceiver -> chatMessage.chat
                    else -> null
                }.run message@{
                    // For a ChatSystem item `this` is null. With a previous message, null differs
                    // from it, so the item is kept: for a previous message on day A and a new one
                    // on day B, [Sender(prev), System(B), Sender(new)] drops to [System(B),
                    // Sender(new)]. With no previous message, null equals null, so date notices
                    // are dropped as well.
                    if (this != lastChatInMessage) {
                        chatMessage
                    } else {
                        null
                    }
                }
            }

    /**
     * Replaced, not merged, by each fetched page; set to empty when the response has no data.
     */
    var _cacheMemberChat = listOf<MemberListModel>()
    /**
     * The onEach step updates the member cache before collectToResource hands the response to
     * mListMemberGroupInfoLivedata.
     */
    fun getMemberGroupInfo(page: Int, chatToken: String, roomID: String) {
        viewModelScope.launch {
            val flow = BuildClientPhase1.getConversationService(true).getMember(
                chatToken, roomID, FollowPostRequest(
                    page = page
                ).toMap()
            ).onEach { response -> _cacheMemberChat = response.data ?: emptyList() }
            flow.collectToResource(mListMemberGroupInfoLivedata, page)
        }
    }

    val mArrayMessage = SingleLiveEvent<List<ChatMessage>>()
    /**
     * before is the paging cursor; null requests without it.
     */
    fun getMessages(roomId: String, before: String? = null) {
        val baseHeaderApi = BaseHeaderApi.Builder()
            .setClientId("").addOsVersion().setUserId(PrefUser.getUserId())
            .addHeader("chatToken", PrefChatToken.getChatToken() ?: "")
            .build()
        val baseQueryApi = BaseQueryApi.Builder().addLanguage().addOsVersion().addQuery("roomId", roomId)
            .addQuery("before", before)
            .build()
        // Captured by the lambda given to collectWithStatePage, which reads whatever value the
        // success handler has stored by then.
        var prevMessageId: String? = null
        viewModelScope.launch {
            val flow = createFlowRetrofit {
                BuildClientPhase1.getConversationService(true).getMessages(baseHeaderApi, baseQueryApi)
            }.onResourceSuccess { response ->
                prevMessageId = response.data?.messages?.firstOrNull()?.idZ
                mListChatLivedata.postValue(response)
                mArrayMessage.postValue(
                    convertToBaseChat(response.data?.messages.orEmpty(), PrefUtil.getInstance().getValue(KEY_CQ_CHAT_ID, ""))
                )
            }
            flow.collectWithStatePage(before) { prevMessageId }
        }
    }

    /**
     * Returns an empty list for no models. Items keep the input order; the result is the same list
     * after updateChatMessage has set its flags.
     */
    internal fun convertToBaseChat(
        models: List<MessageChatModel>,
        idUserMe: String,
        isCreate: Boolean = false
    ): List<ChatMessage> =
        if (models.isEmpty()) {
            emptyList()
        } else {
            val mModel = models.toMutableList()
            val listChatMessage = mutableListOf<ChatMessage>()

            // With isCreate, the first model's day seeds lastTimeDay, so the previous message gets
            // no date notice of its own and yields exactly one item.
            var lastTimeDay: String? = if (isCreate) {
                mModel.firstOrNull()?.timeDay ?: ""
            } else {
                ""
            }

            for (item in mModel) {
                // System messages only add their text as a notice. They leave lastTimeDay
                // untouched, so they never trigger or reset a date notice.
                val isSystem = item.type == TypeMessage.SYSTEM_ADD_TO_CHANNEL.value
                        || item.type == TypeMessage.SYSTEM_JOIN_TO_CHANNEL.value
                        || item.type == TypeMessage.SYSTEM_REMOVE_FROM_CHANNEL.value
                        || item.type == TypeMessage.SYSTEM_DIS_PLAYNAME_CHANGE.value
                        || item.type == TypeMessage.SYSTEM_LEAVE_CHANNEL.value
                if (isSystem) {
                    listChatMessage.add(ChatSystem(item.textZ))
                } else {
                    if (lastTimeDay != item.timeDay) {
                        listChatMessage.add(ChatSystem(item.timeDay))
                        lastTimeDay = item.timeDay
                    }
                    // Messages whose userId matches the stored chat id are the user's own and
                    // become sender items.
                    if (idUserMe == item.userId) {
                        listChatMessage.add(ChatSender(item))
                    } else {
                        listChatMessage.add(ChatReceiver(item))
                    }
                }
            }
            updateChatMessage(listChatMessage)
        }

    /**
     * Flags are set on the items in place, and each one is judged only against the item right
     * before it.
     */
    private fun updateChatMessage(listChatMessage: List<ChatMessage>): List<ChatMessage> = listChatMessage.apply {
        forEachIndexed { index, chatMessage ->
            if (index > 0) {
                val prevItem = listChatMessage[index - 1]
                // A sender item followed by any other kind is marked as the end of its run. The
                // last item in the list is never marked, since no item follows it.
                if (prevItem is ChatSender && chatMessage !is ChatSender) {
                    prevItem.finalMessage = true
                }
                if (chatMessage is ChatSender) {
                    updateItemChatSender(prevItem, chatMessage)
                }
                if (chatMessage is ChatReceiver) {
                    updateItemChatReceiver(prevItem, chatMessage)
                }
            } else {
                updateFirstItemChat(chatMessage)
            }
        }
    }

    /**
     * A sender item shows its time when it starts a run, or when its hour differs from the sender
     * item before it. For example, 10:05 then 10:40 with the same hour value shows no time on the
     * second.
     */
    private fun updateItemChatSender(prevItem: ChatMessage, item: ChatSender) {
        if (prevItem is ChatSender) {
            if (prevItem.chat.timeHour != item.chat.timeHour) {
                item.showTime = true
            }
        } else {
            item.showTime = true
        }
    }

    private fun updateItemChatReceiver(prevItem: ChatMessage, item: ChatReceiver) {
        // Keeps the message's own username and looks up the member cache by chatId only when it is
        // null. It stays null if no member matches.
        item.chat.username =
            item.chat.username ?: _cacheMemberChat.firstOrNull { it.chatId == item.chat.userId }?.userName

        if (prevItem is ChatReceiver) {
            // A new avatar and time block starts when the author changes or the hour changes, even
            // within consecutive receiver items.
            if (prevItem.chat.userId != item.chat.userId || prevItem.chat.timeHour != item.chat.timeHour) {
                item.visibleTimeAndAvatar = true
            }
        } else {
            item.visibleTimeAndAvatar = true
        }
    }

    /**
     * The first item always shows its time (sender) or its time and avatar (receiver); a leading
     * ChatSystem is left as is.
     */
    private fun updateFirstItemChat(item: ChatMessage) {
        if (item is ChatReceiver) {
            item.visibleTimeAndAvatar = true
        }
        if (item is ChatSender) {
            item.showTime = true
        }
    }

    val mCreateMessage = SingleLiveEvent<List<ChatMessage>>()

    val mListChatLivedata = SingleLiveEvent<BaseDataResponse<DataChatMessageResponse>>()

    val mListMemberGroupInfoLivedata = ResourceLiveData<MemberListResponse>()

    /**
     * Posts the search resource to mListAllMessageLivedata; the callback forwards the matched
     * conversations to mListConversationDialogModelLivedata, posting an empty list when the
     * response or its list is null.
     */
    fun searchMessage(chatToken: String, searchString: String) {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getConversationService(true).searchMessage(
                    chatToken,
                    searchString,
                    BaseMapRequest().toMap()
                )
            flow.collectToResource(mListAllMessageLivedata) { response ->
                mListConversationDialogModelLivedata.postValue(response?.data?.listConversation.orEmpty())
            }
        }
    }

    internal val mListAllMessageLivedata = ResourceLiveData<BaseDataResponse<DataMessageSearch>>()

    val mListConversationDialogModelLivedata = SingleLiveEvent<List<ConversationDialogModel>>()

    /**
     * Marks the room as read using the chat token. The result goes to mReadMessageLiveData, and
     * onSuccess is passed to collectToResource as its callback.
     */
    fun lastVewMessage(chatToken: String, roomId: String, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getConversationService(true).lastViewMessage(
                    chatToken,
                    roomId,
                    BaseMapRequest().toMap()
                )
            flow.collectToResource(mReadMessageLiveData) { onSuccess?.invoke() }
        }
    }

    val mReadMessageLiveData = ResourceLiveData<BaseResponseModel>()
}
