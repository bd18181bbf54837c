package com.fenlaza.pmobile3.viewmodels.discover.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseHeaderApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseQueryApi
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.onResourceSuccess
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The users a conversation may be started with, searched by name, and the direct chat opened
 * with one of them.
 */
class ConversationSelectContactViewModel : BaseViewModel() {

    /** The state of the user list request, for the list's state row. */
    val mUsersContactLiveData = MutableLiveData<Resource<*>>()
    val mArrContactLiveData = MutableLiveData<List<UserMessageModel>>()
    val mCreateChatSingleSuccess = SingleLiveEvent<ConversationDialogModel>()

    private fun headers() = BaseHeaderApi.Builder().setClientId("").addOsVersion().setUserId(PrefUser.getUserId())
        .addHeader("chatToken", PrefChatToken.getChatToken()).build()

    /** Loads the users, those matching [keyword] when it is given. */
    fun getListUser(keyword: CharSequence? = null) {
        val queries = BaseQueryApi.Builder().addLanguage().addOsVersion()
            .addQuery("search_string", keyword?.toString()).build()
        viewModelScope.launch {
            createFlowRetrofit {
                BuildClientPhase1.getConversationService(true).getUsers(headers(), queries)
            }.onResourceSuccess { response ->
                mArrContactLiveData.postValue(response.data?.data.orEmpty().map { it.toUserMessageModel() })
            }.collectWithState(mUsersContactLiveData)
        }
    }

    /** Opens (or reopens) the direct chat with [user]. */
    fun createChatSingle(user: UserMessageModel) {
        val fields = BaseFieldApi.Builder().addOsVersion().addField("chatId", user.chatId).build()
        viewModelScope.launch {
            createFlowRetrofit {
                BuildClientPhase1.getConversationService(true).createChatDirectRoom(headers(), fields)
            }.onResourceSuccess { response ->
                response.data?.let { mCreateChatSingleSuccess.postValue(it) }
            }.collectWithState()
        }
    }
}
