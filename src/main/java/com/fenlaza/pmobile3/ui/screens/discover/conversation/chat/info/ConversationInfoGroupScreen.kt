/*
 * Shows the info page of a group conversation: a group icon or a grid of up to four member
 * avatars, the name, header text, member count and a short sorted member preview, plus actions
 * that only admins can use. The conversation arrives as a Parcelable argument. loadData asks
 * ConversationGroupInfoViewModel for room info and members, and initObserver turns the LiveData
 * results into view updates and into mRoomInfoModel, which the click handlers later read for the
 * room id and admin flag. Fragment results posted by other screens on the activity's fragment
 * manager trigger refetches. Leaving, deleting or opening a direct chat pops back to the chat list
 * and tells the list through fragment results or the shared view model.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationContactAdapter
import com.fenlaza.pmobile3.constant.MessageViewMoreProfileInGroup
import com.fenlaza.pmobile3.constant.TypeRoleUser
import com.fenlaza.pmobile3.databinding.FragmentConversationInfoGroupScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.getUrlLoadImagePreview
import com.fenlaza.pmobile3.extensions.glide.loadCircleImageWithAuth
import com.fenlaza.pmobile3.extensions.glide.loadCircleImageWithAuthCrop
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_ADD_MEMBER
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_DELETE_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_DELETE_MEMBER
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_EXIT_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_SET_ADMIN
import com.fenlaza.pmobile3.local.KEY_UPDATE_CHAT_AFTER_BACK
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.RoomInfoModel
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.conversation.response.MemberListModel
import com.fenlaza.pmobile3.model.conversation.response.MemberListResponse
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationUtils
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.ConversationMessageChatScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.create.ConversationCreateGroupChatScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.create.ConversationCreateGroupDescriptionScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.getSortedMemberGroup
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationGroupInfoViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationSelectContactViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import kotlinx.coroutines.launch

/**
 * Click listeners are attached only when onViewInitialized reports a view that was not already
 * created. Observers and fragment-result listeners are attached on every call, and each is bound
 * to the current viewLifecycleOwner.
 */
class ConversationInfoGroupScreen :
    BaseCacheFragment<FragmentConversationInfoGroupScreenBinding>() {

    companion object {
        /**
         * Private key for the conversation argument; ARG_BUNDLE_ROOM_INFO is public so the screen
         * receiving the back result can read the room data.
         */
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"
        const val ARG_BUNDLE_ROOM_INFO = "ARG_BUNDLE_ROOM_INFO"

        /**
         * A null conversation is accepted: the member preview then never fills, and exit and
         * delete send no request.
         */
        fun openFragment(oldFragment: Fragment, conversation: ConversationDialogModel?) {
            oldFragment.findNavController().navigateWithAnim(
                R.id.chatGroupInfoScreen,
                bundleOf(ARG_CONVERSATION to conversation)
            )
        }

        /**
         * Number of members shown in the preview; with 5 members, 3 rows appear and "view all"
         * gets the value 2.
         */
        private const val COUNT_MEMBER_LIMIT = 3
    }

    /**
     * Read once from the arguments on first access; stays null if the argument is absent.
     */
    private val mConversation: ConversationDialogModel? by lazy {
        arguments?.getParcelable(ARG_CONVERSATION)
    }

    internal var mListMember: ArrayList<MemberListModel> = arrayListOf()
    /**
     * Activity-scoped, so other screens of the same activity see the same instance and its
     * LiveData.
     */
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()

    /**
     * Set to the last member tapped in the preview list.
     */
    internal var mUserMessageModel: UserMessageModel? = null

    internal val mGroupViewModel: ConversationGroupInfoViewModel by viewModels()
    private val mContactViewModel: ConversationSelectContactViewModel by viewModels()
    /**
     * Created lazily once per fragment instance and reattached to the RecyclerView on each member
     * result.
     */
    internal val mAdapterContact: ConversationContactAdapter by lazy {
        ConversationContactAdapter()
    }

    /**
     * Starts empty so reads of data give null and every admin check is false until the first
     * group-info result arrives.
     */
    private var mRoomInfoModel = RoomInfoModel()


    override fun loadData() {
        // load all
        super.loadData()
        // Runs after the base class's own loading, so the first room and member requests go out
        // here.
        getRoomInfoAndMember()
    }

    /**
     * A missing chat token or conversation is sent as an empty string instead of stopping the
     * requests; 0 is passed as the first argument of the member request.
     */
    fun getRoomInfoAndMember() {

        mGroupViewModel.getGroupInfo(PrefChatToken.getChatToken() ?: "", mConversation?.roomId ?: "")
        mGroupViewModel.getMemberGroupInfo(0, PrefChatToken.getChatToken() ?: "", mConversation?.roomId ?: "")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentConversationInfoGroupScreenBinding {
        // Inflated without a parent container; the base class is expected to attach the returned
        // root.
        return FragmentConversationInfoGroupScreenBinding.inflate(
            inflater
        )


    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Guarded so that click listeners are not set again on a view that already has them.
        if (!isViewCreated) {
            initListener()
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and need registering again.
        initObserver()
        setListenerFragment()

    }

    /**
     * Sends the same two requests as getRoomInfoAndMember, so the admin flag and member count
     * refresh along with the member list.
     */
    private fun getMemberInGroup() {
        // reload data
        mGroupViewModel.getGroupInfo(PrefChatToken.getChatToken() ?: "", mConversation?.roomId ?: "")
        mGroupViewModel.getMemberGroupInfo(0, PrefChatToken.getChatToken() ?: "", mConversation?.roomId ?: "")
    }

    /**
     * Listeners sit on the activity's fragment manager, so a result from any fragment using these
     * keys reaches this screen. Registering the same key again replaces the earlier listener,
     * which makes calling this on every onViewInitialized harmless.
     */
    private fun setListenerFragment() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_AFTER_DELETE_MEMBER,
            viewLifecycleOwner
        ) { _, _ ->
            getMemberInGroup()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_AFTER_SET_ADMIN,
            viewLifecycleOwner
        ) { _, _ ->
            getMemberInGroup()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_AFTER_ADD_MEMBER,
            viewLifecycleOwner
        ) { _, _ ->
            getMemberInGroup()
        }

        // A group edit may change the name, icon or header, so room info is fetched again together
        // with the members.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_GROUP,
            viewLifecycleOwner
        ) { _, _ ->
            getRoomInfoAndMember()
        }
    }

    /**
     * Loads the member's icon URL, built from the conversation and the member id, as a cropped
     * circle, and sends the chat token for auth; ic_avatar is the placeholder.
     */
    fun ImageView.loadImage(item: ConversationDialogModel, model: UserMessageModel) {
        loadCircleImageWithAuthCrop(
            item.getUrlListMemberIcon(model.id),
            PrefChatToken.getChatToken() ?: "",
            R.drawable.ic_avatar
        )
    }

    /**
     * Sorts with getSortedMemberGroup, keeps the first COUNT_MEMBER_LIMIT entries, and sets up the
     * "view all" label after the adapter commits the list. numberSize is the full member count: 7
     * gives the label value 4 and shows it, while 2 gives -1 but the label is hidden.
     */
    private fun submitMemberAdapterByConversation(
        list: List<UserMessageModel>?,
        conversation: ConversationDialogModel?,
        numberSize: Int,
        callback: (() -> Unit)? = null
    ) {
        // Without a conversation the preview stays as it was.
        if (conversation == null) return

        // lifecycleScope runs the block on the main thread and cancels it when the fragment is
        // destroyed.
        lifecycleScope.launch {

            val sortedList = list?.getSortedMemberGroup()?.take(COUNT_MEMBER_LIMIT)

            // The commit callback runs only after the diff is applied, so the label and layout
            // changes match the rows on screen.
            mAdapterContact.submitList(sortedList) {
                mBinding?.txtViewAllMember?.text =
                    getString(R.string.valueOfViewAllMore, numberSize - COUNT_MEMBER_LIMIT)
                mBinding?.txtViewAllMember?.isVisible = numberSize > COUNT_MEMBER_LIMIT
                if (numberSize <= COUNT_MEMBER_LIMIT) {
                    // With setHasFixedSize(true), adapter changes alone do not re-measure the
                    // list, so a short list asks for layout here so the view can shrink.
                    mBinding?.rcvMemberGroup?.requestLayout()
                }
                callback?.invoke()
            }
        }
    }

    /**
     * Called on every member result; reassigning the layout manager and adapter is what attaches
     * the list to the current view.
     */
    private fun setupRcv() {
        mBinding?.rcvMemberGroup?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                context
            )
            adapter = mAdapterContact
        }

    }

    private fun initListener() {
        // Posts the latest room data before popping, so the screen underneath can update from
        // edits made here.
        mBinding?.imvBack?.setOnClickListener {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_CHAT_AFTER_BACK,
                bundleOf(
                    ARG_BUNDLE_ROOM_INFO to mRoomInfoModel.data,
                )
            )
            onBackPressed()
        }

        // Admins are counted from the last member-list value. An admin who finds fewer than two
        // admins, including when the list has not loaded and the count is 0, gets the requirement
        // dialog and no exit. A non-admin goes straight to the confirm dialog.
        mBinding?.btnExitGroup?.setOnClickListener {
            //check admin
            if (mRoomInfoModel.data?.isAdmin == true) {
                val listCount =
                    mGroupViewModel.mListMemberGroupInfoLivedata.value?.data()?.data?.filter { it.role == "admin" }?.size ?: 0
                // an admin may leave only while another admin remains
                if (listCount < 2) {
                    ConversationUtils.showDialogRequireExitGroup(getContextZ(this))
                    return@setOnClickListener
                }
            }
            ConversationUtils.showDialogExitGroup(
                getContextZ(this)
            ) { exitGroup() }
        }
        mBinding?.btnDeleteGroup?.setOnClickListener {
            // For an admin, deletion goes on only when fewer than two admins are listed; with two
            // or more, the tap returns here.
            if (mRoomInfoModel.data?.isAdmin == true) {
                val listCount =
                    mGroupViewModel.mListMemberGroupInfoLivedata.value?.data()?.data?.filter { it.role == "admin" }?.size ?: 0
                if (listCount < 2) {
                    // only the sole admin may delete the group
                } else {
                    return@setOnClickListener
                }
            }
            // Non-admins never reach the dialog; after confirmation deleteConversationLocal sends
            // the request.
            if (mRoomInfoModel.data?.isAdmin == true) ConversationUtils.showDialogDeleteGroup(
                getContextZ(this)
            ) { deleteConversationLocal() }
        }
        mBinding?.imgEditGroup?.setOnClickListener {
            directToEditGroupGeneral()
        }
        mBinding?.txtAddMembers?.setOnClickListener {
            ConversationCreateGroupChatScreen.openFragmentAddMore(
                this,
                mConversation
            )
        }
        // Passes the room data as well, so the full member screen starts with the group info
        // loaded here.
        mBinding?.txtViewAllMember?.setOnClickListener {
            ConversationGroupMemberScreen.openFragment(
                this,
                mConversation,
                mRoomInfoModel.data
            )
        }
        // Tapping yourself opens your account info. A non-admin member opens the member dialog. An
        // admin whose role is channel_admin opens the reduced admin dialog. Any other admin tap
        // does nothing.
        mAdapterContact.setSetOnClickListener {
            mUserMessageModel = it
            if (it.isUserMe) {
                AccountInfoTab.navigateFrom(
                    this,
                    it.chatId,
                    "ACCOUNT_FROM_CHAT"
                )
            } else {
                if (it.isAdmin.not()) {
                    showDialogProfileMember(it)
                } else if(it.isUserMe.not() && it.role == TypeRoleUser.channel_admin.value) {
                    showDialogForAdmin(it)
                }
            }
        }
        mBinding?.btnGroupImages?.setOnClickListener {
            // Opens the group's image screen for the same conversation.
            ConversationInfoImageScreen.openFragment(this, mConversation)
        }
    }

    /**
     * Admins can only be messaged or viewed, so there is no make-admin or remove option. The
     * dialog closes before the selected option runs, and any other type is ignored.
     */
    private fun showDialogForAdmin(userMessageModel: UserMessageModel) {
        ConversationUtils.dialogProfileAdminBuilder(userMessageModel.name)
            .build(childFragmentManager).setOnOptionClick { dialog, optionSelect ->
                dialog.dismiss()
                when (optionSelect.type) {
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

    /**
     * Uses the room id from the loaded room info rather than from the conversation, and the user's
     * own chat id from preferences. The outcome arrives in mLeaveGroupLivedata.
     */
    private fun exitGroup() {
        if (mConversation != null) {
            mGroupViewModel.leaveGroup(
                mRoomInfoModel.data?.id ?: "",
                PrefChatToken.getChatToken() ?: "",
                PrefUtil.getInstance().getValue(KEY_CQ_CHAT_ID, "")
            )
        }
    }

    private fun initObserver() {
        with(mGroupViewModel) {
            // After an admin change, info and members are refetched so roles and admin-only views
            // update.
            mSetAdminToGroupLivedata.observe(viewLifecycleOwner) {
                it.handleResultMoreData(
                    onSuccess = { _, _ ->
                        getMemberInGroup()
                    }
                )
            }
            // The result is posted before the pop so the list can act on it when it shows again.
            mDeleteGroupLivedata.observe(viewLifecycleOwner) {
                it.handleResult(
                    onSuccess = {
                        // the list refetches its conversations when it shows again
                        activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_AFTER_DELETE_GROUP, bundleOf())
                        ConversationRouter.popToListChat(this@ConversationInfoGroupScreen)
                    }
                )
            }
            // A success refetches room info and members.
            mLeaveMemberLivedata.observe(viewLifecycleOwner) {
                it.handleResult(
                    onSuccess = {
                        getMemberInGroup()
                    }
                )
            }
            // Leaving the group closes this screen and the chat screen by popping back to the
            // list.
            mLeaveGroupLivedata.observe(viewLifecycleOwner) {
                it.handleResult(
                    onSuccess = {
                        activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_AFTER_EXIT_GROUP, bundleOf())
                        ConversationRouter.popToListChat(this@ConversationInfoGroupScreen)
                    }
                )
            }
            // A null result is stored as an empty model, so the click handlers always find a
            // non-null mRoomInfoModel.
            mGroupInfoLivedata.observe(viewLifecycleOwner) {
                it.handleResult(
                    onSuccess = { roomInfo ->
                        mRoomInfoModel = roomInfo ?: RoomInfoModel()
                        setViewInfoGroup(roomInfo)
                    }
                )
            }
            // Each member result rebuilds the preview via setRcvListMember.
            mListMemberGroupInfoLivedata.observe(viewLifecycleOwner) {
                it.handleResult(
                    onSuccess = { memberList ->
                        setRcvListMember(memberList)
                    }
                )
            }
            // On success, shows a toast and marks the returned member as admin, but only while a
            // conversation is present.
            mAddUserAsAdminLiveData.observe(viewLifecycleOwner) {
                if (it.first) {
                    activity?.showCustomToast(getString(R.string.valueOfAddedAsAdminLabel, it.second.name))
                    mConversation.takeIf { it != null }?.also { model ->
                        it.second.isAdmin = true
                    }
                }
            }
            // On success, removes every entry with the removed member's id from the conversation's
            // usersZ in place, so a later avatar grid no longer shows that member.
            mRemoveUserLiveData.observe(viewLifecycleOwner) {
                if (it.first) {
                    activity?.showCustomToast(getString(R.string.valueOfRemovedFromGroupLabel, it.second.name))
                    mConversation?.apply {
                        usersZ = usersZ?.apply {
                            removeAll { user -> user.id == it.second.id }
                        }
                    }
                }
            }
            // Pops to the list first, then opens the chat, so the new chat sits directly above the
            // list.
            mOpenChatUserLiveData.observe(viewLifecycleOwner) {
                if (it.first) {
                    ConversationRouter.popToListChat(this@ConversationInfoGroupScreen)
                    ConversationMessageChatScreen.openChatFragment(
                        this@ConversationInfoGroupScreen,
                        it.second,
                        model = null
                    )
                    // hand the new conversation to the list screen through the shared view model
                    mConversationShareViewModel.updateNewConversation(it.second)
                }
            }
            // Members added on another screen are appended to usersZ as given, without a check for
            // duplicates; empty lists are ignored.
            mConversationShareViewModel.mAddMemberToConversationLiveData.observe(viewLifecycleOwner) {
                if(it.isNotEmpty()){
                    mConversation?.apply {
                        usersZ = usersZ?.apply { addAll(it) }
                    }
                }
            }
            // The shared view model gets the new conversation first; then the back stack is popped
            // to the list and the chat opens on top of it.
            mContactViewModel.mCreateChatSingleSuccess.observe(viewLifecycleOwner) {
                mConversationShareViewModel.updateNewConversation(it)
                ConversationRouter.popToListChat(this@ConversationInfoGroupScreen)
                ConversationMessageChatScreen.openChatFragment(
                    this@ConversationInfoGroupScreen,
                    it,
                    model = null
                )
            }
        }
    }

    /**
     * The count given for "view all" is the size of this converted response, not the room's
     * total_member.
     */
    internal fun setRcvListMember(memberListResponse: MemberListResponse?) {
        val list = memberListResponse?.transformToLocal()
        setupRcv()
        submitMemberAdapterByConversation(list, mConversation, list?.size ?: 0)
    }

    /**
     * Fills the header from room info and uses admin status to show or hide the edit, add and
     * delete controls.
     */
    private fun setViewInfoGroup(roomInfo: RoomInfoModel?) {
        mBinding?.apply {
            // set Avatar
            if (roomInfo?.data?.icon.isNullOrEmpty()) {
                cvMultiImage.isVisible = true
                imgAvatar.isInvisible = true
                val arrMember = mConversation?.usersZ
                // If usersZ is null, its size is null and the else branch loads four placeholder
                // members. With 0 or 1 members the grid is hidden while imgAvatar stays invisible.
                when (arrMember?.size) {
                    0, 1 -> {
                        cvMultiImage.isVisible = false
                    }
                    // Two members use slots 1 and 3 and hide the other two slots.
                    2 -> {
                        imgAvatar1.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(0) ?: UserMessageModel()
                        )

                        imgAvatar3.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(1) ?: UserMessageModel()
                        )

                        imgAvatar2.isGone = true
                        imgAvatar4.isGone = true
                    }
                    // Three members fill slots 1 to 3; slot 2 is shown again in case an earlier
                    // two-member layout hid it.
                    3 -> {
                        imgAvatar2.isVisible = true
                        imgAvatar1.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(0) ?: UserMessageModel()
                        )
                        imgAvatar2.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(1) ?: UserMessageModel()
                        )
                        imgAvatar3.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(2) ?: UserMessageModel()
                        )
                        imgAvatar4.isGone = true

                    }
                    else -> {
                        // Four or more members show only the first four, and slots 2 and 4 are
                        // made visible again after smaller layouts.
                        imgAvatar2.isVisible = true
                        imgAvatar4.isVisible = true
                        imgAvatar1.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(0) ?: UserMessageModel()
                        )
                        imgAvatar2.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(1) ?: UserMessageModel()
                        )
                        imgAvatar3.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(2) ?: UserMessageModel()
                        )
                        imgAvatar4.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            arrMember?.getOrNull(3) ?: UserMessageModel()
                        )
                    }
                }
                //in case we have icon
            } else {
                // A group icon replaces the grid and loads through the preview URL with the chat
                // token.
                cvMultiImage.isVisible = false
                imgAvatar.isVisible = true
                imgAvatar?.loadCircleImageWithAuth(
                    context?.getUrlLoadImagePreview(
                        roomInfo?.data?.icon ?: ""
                    ),
                    PrefChatToken.getChatToken() ?: "",
                    R.drawable.ic_avatar

                )
            }
            txtNameConversation.text = roomInfo?.data?.display_name
            txtDescribeConversation.text = roomInfo?.data?.header
            // Delete, edit and add-member controls are shown only when the room info marks the
            // user as admin.
            btnDeleteGroup.isVisible = roomInfo?.data?.isAdmin == true
            imgEditGroup.isVisible = roomInfo?.data?.isAdmin == true
            txtAddMembers.isVisible = roomInfo?.data?.isAdmin == true
            // Without total_member the method returns here, leaving the member count text as it
            // was, while name, header and buttons are already set.
            val totalMember = roomInfo?.data?.total_member ?: return
            txtMembersConversation.text =
                getString(R.string.valueOfMemberLabel, totalMember)
        }
    }

    private fun directToEditGroupGeneral() {
        // Does nothing when the screen was opened without a conversation.
        mConversation?.let {
            ConversationCreateGroupDescriptionScreen.openFragmentEdit(
                this,
                it
            )
        }
    }


    /**
     * Options for a non-admin member; the dialog closes before the chosen option runs.
     */
    private fun showDialogProfileMember(
        userMessageModel: UserMessageModel,
    ) {
        ConversationUtils.dialogProfileMemberBuilder(userMessageModel.name)
            .build(childFragmentManager).setOnOptionClick { dialog, optionSelect ->
                dialog.dismiss()
                when (optionSelect.type) {
                    MessageViewMoreProfileInGroup.MAKE_GROUP_ADMIN -> {
                        // The member object is passed along with the ids; success reaches
                        // mSetAdminToGroupLivedata, whose observer refetches.
                        mGroupViewModel.setAdminToGroup(
                            PrefChatToken.getChatToken() ?: "",
                            mRoomInfoModel.data?.id ?: "",
                            userMessageModel.chatId ?: "",
                            userMessageModel
                        )
                    }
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
                    // Removal needs a second confirmation, then calls leaveGroup with the member's
                    // chat id and true as the last argument.
                    MessageViewMoreProfileInGroup.REMOVE -> {
                        ConversationUtils.showDialogRemoveUser(
                            getContextZ(this),
                            userMessageModel
                        ) {
                            mGroupViewModel.leaveGroup(
                                mRoomInfoModel.data?.id ?: "",
                                PrefChatToken.getChatToken() ?: "",
                                userMessageModel.chatId ?: "",
                                true
                            )
                        }
                    }
                }
            }
    }

    /**
     * Requests deletion of the group by its room id, but only when a conversation is present; the
     * outcome arrives in mDeleteGroupLivedata.
     */
    private fun deleteConversationLocal() {
        if (mConversation != null) {
            mGroupViewModel.deleteGroup(
                mRoomInfoModel.data?.id ?: "",
                PrefChatToken.getChatToken() ?: ""
            )
        }
    }

}
