package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.model.conversation.response.MemberListModel
import com.fenlaza.pmobile3.model.conversation.response.MemberListResponse

internal class MemberListResultHandler(private val screen: ConversationInfoGroupScreen) :
    (MemberListResponse?) -> Unit {
    override fun invoke(result: MemberListResponse?) {
        screen.setRcvListMember(result)
        // A null result or null data gives an empty list, and the next line reads
        // the list from mListMember.
        screen.mListMember = (result?.data as? List<MemberListModel>)?.let { ArrayList(it) } ?: ArrayList()
        // Only the exact lowercase role "admin" is counted.
        val listAdmin = screen.mListMember.filter { it.role == "admin" }
        // Deleting the group is disabled while it has two or more admins
        if (listAdmin.size >= 2) {
            screen.mBinding?.btnDeleteGroup?.setOpacityEnable(false)
        } else {
            screen.mBinding?.btnDeleteGroup?.setOpacityEnable(true)
        }
        screen.mAdapterContact.setListMemberImage(true)
    }
}
