/*
 * Shows the members of one group chat and lets the user search them, open a profile, start a
 * one-to-one chat, make a member admin, remove a member and add new ones. The conversation and
 * room info arrive as navigation arguments. loadData asks ConversationGroupInfoViewModel for the
 * member list, and the LiveData observers registered in initObserver pass each result to
 * ConversationContactAdapter. Tapping a row stores the tapped user in mUserMessageModel and may
 * open a bottom-sheet dialog, and the chosen option decides which view-model call follows. Later
 * code reads that stored user for the removed member's id and name, so the row tap must happen
 * before the dialog action.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationContactAdapter
import com.fenlaza.pmobile3.constant.MessageViewMoreProfileInGroup
import com.fenlaza.pmobile3.constant.TypeRoleUser
import com.fenlaza.pmobile3.databinding.FragmentConversationGroupMemberScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_DELETE_MEMBER
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.conversation.response.LeaveGroupResponse
import com.fenlaza.pmobile3.model.conversation.response.MemberListModel
import com.fenlaza.pmobile3.model.conversation.response.MemberListResponse
import com.fenlaza.pmobile3.model.conversation.response.RoomInfoResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationUtils
import com.fenlaza.pmobile3.ui.screens.discover.conversation.getSortedMemberGroup
import com.fenlaza.pmobile3.ui.screens.discover.conversation.initListener
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setOnBackPress
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setTitle
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.ConversationMessageChatScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.create.ConversationCreateGroupChatScreen
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationGroupInfoViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationSelectContactViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import kotlinx.coroutines.launch

/**
 * Member list screen built on BaseCacheFragment, whose onViewInitialized flag tells a first view
 * setup apart from a repeated one.
 */
class ConversationGroupMemberScreen :
    BaseCacheFragment<FragmentConversationGroupMemberScreenBinding>() {

    companion object {
        /**
         * Bundle keys shared by openFragment, which writes them, and the lazy argument readers
         * below.
         */
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"
        private const val ARG_ROOM_INFO = "ARG_ROOM_INFO"

        /**
         * Both values are put into the bundle even when null. The readers use getParcelable, so a
         * non-null value must be Parcelable to be read back.
         */
        fun openFragment(
            oldFragment: Fragment,
            conversation: ConversationDialogModel?,
            model: RoomInfoResponseModel?
        ) {
            oldFragment.findNavController().navigateWithAnim(
                R.id.conversationGroupMember,
                bundleOf(
                    ARG_CONVERSATION to conversation,
                    ARG_ROOM_INFO to model
                )
            )
        }
    }

    /**
     * One adapter instance lives as long as the fragment, so it survives view recreation and is
     * reattached by initRecyclerView.
     */
    private val mAdapterContact by lazy { ConversationContactAdapter() }

    /**
     * Replaced by each result delivered through mMemberLiveData. When that result's data is not an
     * ArrayList, it falls back to an empty list.
     */
    private var mListMember = arrayListOf<MemberListModel>()

    /**
     * The last tapped member. It is set before any dialog opens, and the remove and leave paths
     * read it after the dialog closes.
     */
    private var mUserMessageModel: UserMessageModel? = null

    private val mGroupViewModel by viewModels<ConversationGroupInfoViewModel>()

    /**
     * Activity-scoped, so other screens in the same activity see the same instance; this is how
     * added members and new conversations are shared with them.
     */
    private val mConversationShareViewModel by activityViewModels<ConversationShareViewModel>()

    private val mContactViewModel by viewModels<ConversationSelectContactViewModel>()

    /**
     * Null when the argument is missing, and then the add-members button stays hidden.
     */
    private val roomInfoModel by lazy { arguments?.getParcelable<RoomInfoResponseModel>(ARG_ROOM_INFO) }

    private val mConversation by lazy { arguments?.getParcelable<ConversationDialogModel?>(ARG_CONVERSATION) }

    /**
     * Calls getMemberGroupInfo with 0, the saved chat token and the conversation's room id. A
     * missing token or room id becomes an empty string rather than a null.
     */
    override fun loadData() {
        super.loadData()
        mGroupViewModel.getMemberGroupInfo(
            0,
            PrefChatToken.getChatToken().orEmpty(),
            mConversation?.roomId.orEmpty()
        )
    }

    /**
     * View setup and click listeners run only on the first creation. Observers are registered
     * every time because they are tied to viewLifecycleOwner, which is new for each view.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initView()
            initListener()
        }
        initObserver()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentConversationGroupMemberScreenBinding {
        return FragmentConversationGroupMemberScreenBinding.inflate(inflater)
    }

    private fun initView() {
        initToolbar()
        // The add-members entry is visible only when the room info says the current user is an
        // admin; a null model counts as not admin.
        mBinding?.txtAddMembers?.isVisible = roomInfoModel?.isAdmin ?: false
    }

    private fun initToolbar() {
        mBinding?.toolbar?.apply {
            initListener()
            // Falls back to the generic members label when the conversation or its name is null.
            setTitle(mConversation?.dialogNameZ ?: getString(R.string.membersLabel))
            setOnBackPress { onBackPressed() }
            // An empty keyword reloads the full list with the same request as loadData instead of
            // searching. Note that searchMember takes room id, token and keyword in a different
            // order from getMemberGroupInfo.
            edtSearch.onSearchWithBlank { keyword ->
                if (keyword.isEmpty()) {
                    mGroupViewModel.getMemberGroupInfo(
                        0,
                        PrefChatToken.getChatToken().orEmpty(),
                        mConversation?.roomId.orEmpty()
                    )
                    return@onSearchWithBlank
                }

                mGroupViewModel.searchMember(
                    mConversation?.roomId.orEmpty(),
                    PrefChatToken.getChatToken().orEmpty(),
                    keyword
                )
            }
        }
    }

    /**
     * Runs on every list result, so it must be repeatable. The decoration-count check keeps a
     * second divider from being added on each reload.
     */
    private fun initRecyclerView() {
        mBinding?.rcvContact?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapterContact
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }
    }

    /**
     * Submit all member group to this.
     */
    private fun submitMemberAdapterByConversation(
        conversation: ConversationDialogModel?,
        callback: (() -> Unit)? = null
    ) {
        // A null conversation is a no-op. A null usersZ still submits a null list, which empties
        // the adapter.
        if (conversation == null) return

        lifecycleScope.launch {
            // The list comes from the conversation's local usersZ, sorted by getSortedMemberGroup,
            // not from a server response. The callback runs from submitList's completion hook,
            // after the new list is in place.
            mAdapterContact.submitList(
                conversation.usersZ?.getSortedMemberGroup()
            ) {
                callback?.invoke()
            }
        }
    }

    private fun showDialogProfileMember(userMessageModel: UserMessageModel) {
        childFragmentManager.let { fragmentManager ->
            ConversationUtils.dialogProfileMemberBuilder(userMessageModel.name)
                .build(fragmentManager)
                .setOnOptionClick { dialogFragment, bottomSheetOptionModel ->
                    dialogFragment.dismiss()
                    // Full option set, shown for members who are not admins.
                    when (bottomSheetOptionModel.type) {
                        MessageViewMoreProfileInGroup.MAKE_GROUP_ADMIN -> {
                            // Uses roomInfoModel's id as the group id, while the remove path uses
                            // mConversation's roomId.
                            mGroupViewModel.setAdminToGroup(
                                PrefChatToken.getChatToken().orEmpty(),
                                roomInfoModel?.id.orEmpty(),
                                userMessageModel.chatId.orEmpty()
                            )
                        }
                        MessageViewMoreProfileInGroup.MESSAGE_TO -> {
                            mContactViewModel.createChatSingle(userMessageModel)
                        }
                        MessageViewMoreProfileInGroup.VIEW_PROFILE -> {
                            AccountInfoTab.navigateFrom(
                                this@ConversationGroupMemberScreen,
                                userMessageModel.chatId,
                                "ACCOUNT_FROM_CHAT"
                            )
                        }
                        MessageViewMoreProfileInGroup.REMOVE -> {
                            ConversationUtils.showDialogRemoveUser(
                                getContextZ(),
                                userMessageModel
                            ) {
                                // The member id comes from mUserMessageModel, not from the
                                // dialog's argument. This works only because the row click stored
                                // the same user before opening the dialog.
                                mGroupViewModel.removeMemberFormGroup(
                                    PrefChatToken.getChatToken().orEmpty(),
                                    mConversation?.findInRoomMe()?.id.orEmpty(),
                                    mConversation?.roomId.orEmpty(),
                                    mUserMessageModel?.id.orEmpty()
                                )
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun initListener() {
        // Click on add more members button
        mBinding?.txtAddMembers?.setOnClickListener {
            // Open create group chat on add more mode .
            ConversationCreateGroupChatScreen.openFragmentAddMore(
                this,
                mConversation,
            )
        }
        // Order of checks: self opens own profile, then non-admins get the full dialog, then only
        // admins whose role is channel_admin get the reduced dialog. An admin with any other role
        // gets no dialog.
        mAdapterContact.setSetOnClickListener {
            mUserMessageModel = it
            // When user clicks on itself => show profile of current user
            if (it.isUserMe) {
                AccountInfoTab.navigateFrom(this, it.chatId, "ACCOUNT_FROM_CHAT")
                return@setSetOnClickListener
            }

            // View profile member
            if (!it.isAdmin) {
                showDialogProfileMember(it)
                return@setSetOnClickListener
            }

            if (!it.isUserMe && it.role == TypeRoleUser.channel_admin.value) showDialogForAdmin(it)
        }

    }

    /**
     * Reduced option set for admins: only message and view profile are handled; any other option
     * is ignored.
     */
    private fun showDialogForAdmin(userMessageModel: UserMessageModel) {
        childFragmentManager.let { fragmentManager ->
            ConversationUtils.dialogProfileAdminBuilder(userMessageModel.name)
                .build(fragmentManager)
                .setOnOptionClick { dialogFragment, bottomSheetOptionModel ->
                    dialogFragment.dismiss()
                    when (bottomSheetOptionModel.type) {
                        MessageViewMoreProfileInGroup.MESSAGE_TO -> {
                            mContactViewModel.createChatSingle(userMessageModel)
                        }
                        MessageViewMoreProfileInGroup.VIEW_PROFILE -> {
                            AccountInfoTab.navigateFrom(
                                this,
                                userMessageModel.chatId,
                                "ACCOUNT_FROM_CHAT"
                            )
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * sortedByDescending on a Boolean puts true first, and the sort is stable. For example,
     * [member A, admin B, member C] becomes [B, A, C].
     */
    private fun setRcvListMember(response: MemberListResponse?) {
        // Sort member group by role [chanel_admin][member]
        val mSortedMembers = response?.data?.sortedByDescending {
            it.role == TypeRoleUser.channel_admin.value
        }
        if (response != null && mSortedMembers != null) {
            // The sorted list is written back into the response before transformToLocal, so the
            // adapter gets admins first. A null response leads to a null submit.
            response.data = mSortedMembers
        }
        val responseUI = response?.transformToLocal()
        initRecyclerView()
        mAdapterContact.submitList(responseUI)
    }

    private fun initObserver() {
        // Remove member from group
        mGroupViewModel.mLeaveMemberLivedata.observe(viewLifecycleOwner) {
            // On success, a fragment result is posted on the activity's fragment manager under
            // KEY_UPDATE_AFTER_DELETE_MEMBER for a listener registered there. A toast names
            // mUserMessageModel, and then this screen is popped.
            it.handleResult { _: BaseDataResponse<LeaveGroupResponse>? ->
                // Notify group detail to update
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_UPDATE_AFTER_DELETE_MEMBER,
                    bundleOf()
                )

                // Show notification
                activity.showCustomToast(
                    getString(R.string.valueOfRemovedFromGroupLabel, mUserMessageModel?.name)
                )
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // Create channel single success
        mContactViewModel.mCreateChatSingleSuccess.observe(viewLifecycleOwner) { channel ->
            mConversationShareViewModel.updateNewConversation(channel)
            // Pops to the chat list before opening the new chat, and updates the shared
            // conversation first.
            ConversationRouter.popToListChat(this)
            ConversationMessageChatScreen.openChatFragment(
                this,
                channel,
                model = null
            )
        }

        // Set user to admin group successful
        mGroupViewModel.mSetAdminToGroupLivedata.observe(viewLifecycleOwner) { result ->
            result.handleResult {
                // After a successful admin change this screen closes; the new role is not shown
                // here.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // Get member from group.
        mGroupViewModel.mMemberLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult { response: MemberListResponse? ->
                initRecyclerView()

                // Unlike setRcvListMember, this path submits the members in server order, without
                // sorting admins first.
                mListMember = (response?.data as? ArrayList<MemberListModel>) ?: arrayListOf()
                mAdapterContact.submitList(response?.transformToLocal())
            }
        }

        // Get member group info
        mGroupViewModel.mListMemberGroupInfoLivedata.observe(viewLifecycleOwner) { result ->
            result.handleResult { response: MemberListResponse? ->
                setRcvListMember(response)
            }
        }

        // Set user as admin
        // Update ui for current group
        mGroupViewModel.mAddUserAsAdminLiveData
            .observe(viewLifecycleOwner) { (isSuccess, model) ->
                if (isSuccess) {
                    // The second value of the pair is the member that was promoted, and its name
                    // fills the toast.
                    activity?.let { context ->
                        context.showCustomToast(
                            getString(
                                R.string.valueOfAddedAsAdminLabel,
                                model.name
                            )
                        )
                    }

                    // Submit member menu to UI.
                    mConversation?.let { conversation ->
                        model.isAdmin =
                            true // Force return to show member on admin role and no dialog appears
                        // isAdmin is changed on the existing object, so the diff may see no
                        // change. The callback forces a rebind of that row, using its index in the
                        // list that was just submitted.
                        submitMemberAdapterByConversation(
                            conversation,
                            callback = {
                                mAdapterContact.notifyItemChanged(
                                    mAdapterContact.currentList.indexOf(model)
                                )
                            }
                        )
                    }
                }
            }

        // Remove user from group
        mGroupViewModel.mRemoveUserLiveData.observe(viewLifecycleOwner) { (isSuccess, model) ->
            if (isSuccess) {
                // Shows the toast from the removed model itself, unlike the leave observer, which
                // reads mUserMessageModel.
                activity?.showCustomToast(
                    getString(
                        R.string.valueOfRemovedFromGroupLabel,
                        model.name
                    )
                )

                // Remove property model from this conversation
                mConversation?.let { conversation ->
                    // Remove member model, logic server was handle this action
                    conversation.usersZ?.removeAll { it.id == model.id }
                    // The member leaves three places: every usersZ entry with its id, the
                    // adapter's raw list, and then the displayed list through a sorted resubmit.
                    mAdapterContact.deleteItemAtRawList(model)
                    submitMemberAdapterByConversation(conversation)
                }
            }
        }

        // Open create channel by get member from group info
        mGroupViewModel.mOpenChatUserLiveData
            .observe(viewLifecycleOwner) { (isSuccess, result) ->
                if (isSuccess) {
                    // Same destination as the create-chat observer, but here the shared
                    // conversation is updated after navigating rather than before.
                    ConversationRouter.popToListChat(this@ConversationGroupMemberScreen)
                    ConversationMessageChatScreen.openChatFragment(
                        this@ConversationGroupMemberScreen,
                        result,
                        model = null
                    )

                    // Update new conversation.
                    mConversationShareViewModel.updateNewConversation(result)
                }
            }

        // Add members to group
        mConversationShareViewModel.mAddMemberToConversationLiveData
            .observe(viewLifecycleOwner) { listMemberGroup ->
                if (listMemberGroup.isNotEmpty()) {
                    // Empty lists are ignored. New members are appended to usersZ with no
                    // duplicate check, then the whole sorted list is submitted again.
                    mConversation?.let { conversation ->
                        conversation.usersZ?.addAll(listMemberGroup)
                        submitMemberAdapterByConversation(conversation)
                    }
                }
            }
    }

    /**
     * Closes the keyboard opened by the search field when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyBoard()
    }
}
