package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.constant.TypeRoleUser
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The members of a group chat.
 */
data class MemberListResponse(
    @SerializedName("data")
    var data: List<MemberListModel>? = null
) : BaseResponseModel() {
    /**
     * The members, in the order of data, as the chat screens show them.
     */
    fun transformToLocal(): List<UserMessageModel> =
        data.orEmpty().map { it.transformToLocal(it.role == TypeRoleUser.channel_admin.value) }
}
