/*
 * Runs a screen that either creates a new group chat from contacts chosen earlier or edits an
 * existing group's name, description and avatar, depending on the mode integer passed in its
 * arguments. In create mode, loadData asks the shared activity view model for the current user,
 * and the profile observer puts that user first in the member list as admin. The floating button
 * then creates the room. Its success handler stores the room, adds the members and sends the
 * avatar if one was picked, and the add-member success observer navigates to the group info
 * screen. In edit mode the button sends an update request, and its success posts a fragment result
 * and goes back.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationContactAdapter
import com.fenlaza.pmobile3.databinding.FragmentConversationCreateGroupDescriptionScreenBinding
import com.fenlaza.pmobile3.extensions.getUrlLoadImagePreview
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setValue
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.glide.loadCircleImageWithAuth
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.UpdateRoomModelRequest
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.imagepicker.ImagePicker
import com.fenlaza.pmobile3.ui.imagepicker.MediaStoreImage
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.ConversationMessageChatScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chatroom.ChatRoomScreen
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationCreateMessageViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationGroupInfoViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import timber.log.Timber

class ConversationCreateGroupDescriptionScreen : BaseFragment() {

    companion object {
        private const val ARG_LIST_CONTACT = "ARG_LIST_CONTACT"
        private const val ARG_TYPE_DIRECT_GROUP = "ARG_TYPE_DIRECT_GROUP"
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"


        /**
         * Mode values stored under ARG_TYPE_DIRECT_GROUP; every branch on mTypeDirect picks
         * between these two, and other values fall through without action.
         */
        private const val TYPE_CREATE = 1
        private const val TYPE_EDIT = 2

        fun openFragmentCreate(
            fragmentOld: BaseFragment,
            arrContactSelected: List<UserMessageModel>
        ) {

            // Contacts travel as a JSON string rather than a Parcelable list, and mContactList
            // parses them back with a Gson TypeToken.
            val argument = bundleOf(ARG_LIST_CONTACT to JsonHelper.toJson(arrContactSelected), ARG_TYPE_DIRECT_GROUP to TYPE_CREATE)
            fragmentOld.findNavController().navigateWithAnim(
                R.id.conversationCreateGroupDescription, argument
            )
        }

        fun openFragmentEdit(
            fragmentOld: Fragment,
            conversation: ConversationDialogModel
        ) {
            // Edit mode carries the conversation as a Parcelable, read by mConversation, and
            // targets a different destination than create mode.
            val argument = bundleOf(ARG_TYPE_DIRECT_GROUP to TYPE_EDIT, ARG_CONVERSATION to conversation)
            fragmentOld.findNavController().navigateWithAnim(
                R.id.conversationEditGroupInfo, argument
            )
        }

    }

    private val mCreateMessageViewModel: ConversationCreateMessageViewModel by viewModels()
    private lateinit var binding: FragmentConversationCreateGroupDescriptionScreenBinding
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()
    private val mGroupViewModel: ConversationGroupInfoViewModel by viewModels()

    /**
     * Set by the image picker; a non-null contentUri is what decides whether an avatar upload is
     * sent in either mode.
     */
    private var mFileAvatar: MediaStoreImage? = null

    /**
     * Holds the created room between handleCreateRoomSuccess and the add-member success observer,
     * which reads it and sets it back to null so that a further success emission finds null and
     * does not navigate again.
     */
    private var mResponseCreateChatRoom: ConversationDialogModel? = null

    private val mConversation: ConversationDialogModel? by lazy {
        arguments?.getParcelable(ARG_CONVERSATION)
    }

    private val mContactList: MutableList<UserMessageModel> by lazy {
        // Without the argument, as in edit mode, the input is an empty string. Gson then yields
        // null, which, like a parse exception, falls back to an empty mutable list.
        val data = arguments?.getString(ARG_LIST_CONTACT, "") ?: ""
        var list: MutableList<UserMessageModel>? = null
        try {
            list = JsonHelper.gson.fromJson(
                data,
                object : TypeToken<MutableList<UserMessageModel>>() {}.type
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        list ?: arrayListOf()
    }

    private val mTypeDirect: Int by lazy {
        // The elvis fallback applies only when arguments itself is null. A bundle without the key
        // makes getInt return 0, which matches neither TYPE_CREATE nor TYPE_EDIT.
        arguments?.getInt(ARG_TYPE_DIRECT_GROUP)
            ?: TYPE_CREATE
    }

    private val mContactAdapter: ConversationContactAdapter by lazy {
        ConversationContactAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationCreateGroupDescriptionScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserver()

    }

    /**
     * Only create mode fetches the current user. Because initRecyclerView is called only from the
     * profile observer, the member list is set up after that emission arrives.
     */
    override fun loadData() {
        if (mTypeDirect == TYPE_CREATE) {
            mConversationShareViewModel.getUserMe()
        }
    }

    /**
     * Init view or data before user can interact with UI
     */
    private fun initView() {
        // Keeps the error label shown exactly while the group name is empty, hiding it once the
        // user types.
        binding.edtGroupName.watchText {
            binding.tvErrorGroupName.isVisible =
                it.isEmpty()
        }
        when (mTypeDirect) {
            TYPE_CREATE -> {
                binding.txtTitleContact.text = getString(R.string.newGroupChatLabel)
            }

            TYPE_EDIT -> {
                binding.txtTitleContact.text = getString(R.string.editGroupInfoLabel)
                // With no parceled conversation the fields stay blank, while the title still reads
                // as edit.
                mConversation?.let {
                    binding.edtGroupName.setValue(it.dialogNameZ)
                    binding.edtGroupDescription.setValue(it.descriptionZ ?: "")
                    // Loads the existing avatar with the stored chat token and falls back to
                    // ic_avatar. A missing stringUri is passed on as an empty string to
                    // getUrlLoadImagePreview.
                    binding.imgAvatarGroup.loadCircleImageWithAuth(
                        getContext()?.getUrlLoadImagePreview(mConversation?.stringUri ?: ""),
                        PrefChatToken.getChatToken() ?: "",
                        R.drawable.ic_avatar
                    )
                    // The member list is only shown when creating, so it is hidden for edits.
                    binding.groupMembers.isVisible = false
                }
            }

        }

    }

    private fun initRecyclerView() {
        binding.rcvMember.apply {
            layoutManager = LinearLayoutManager(this@ConversationCreateGroupDescriptionScreen.context)
            adapter = mContactAdapter
            setHasFixedSize(true)
        }
    }

    private fun initListener() {
        binding.root.setHideKeyboardOnTouchOutside()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Both modes reject an empty name in the same way; only the request sent afterwards
        // differs.
        binding.fabNextStepCreateGroup.setOnClickListener {
            val nameGroup = binding.edtGroupName.text.toString()
            val descriptionGroup = binding.edtGroupDescription.text.toString()
            when (mTypeDirect) {
                TYPE_CREATE -> {
                    // An empty name shows the error label instead of sending the request.
                    if (nameGroup.isEmpty()) {
                        binding.tvErrorGroupName.isVisible = true
                        binding.tvErrorGroupName.text = getString(R.string.enterGroupName)
                    } else {
                        binding.tvErrorGroupName.isVisible = false
                        // The block runs only while the fragment has a context; the context itself
                        // is not used by createGroupResponse.
                        getContext()?.apply {
                            mCreateMessageViewModel.createGroupResponse(nameGroup, descriptionGroup)
                        }

                    }
                }

                TYPE_EDIT -> {
                    if (nameGroup.isEmpty()) {
                        binding.tvErrorGroupName.isVisible = true
                        binding.tvErrorGroupName.text = getString(R.string.enterGroupName)
                    } else context?.apply {
                        // roomId comes from the parceled conversation, and avatarPath stays null
                        // unless a new image was picked, leaving the avatar unchanged in the
                        // request.
                        mGroupViewModel.updateGroupInfo(
                            this, PrefChatToken.getChatToken() ?: "",
                            UpdateRoomModelRequest(
                                roomId = mConversation?.roomId,
                                roomName = nameGroup,
                                description = descriptionGroup,
                                avatarPath = mFileAvatar?.contentUri,
                            )
                        )

                    }
                }


            }

        }
        // Each selected image overwrites the preview and mFileAvatar in turn, so with several
        // selections the last one is kept; an empty selection leaves the previous choice in place.
        binding.imgSelectAvatar.setOnClickListener {
            ImagePicker.create()
                .build(parentFragmentManager)
                .setOnSelectedGalleryListener { listImage ->
                    listImage.map {
                        binding.imgAvatarGroup.apply {
                            context?.let { it1 ->
                                loadCircleImageWithAuth(
                                    it1.getUrlLoadImagePreview(
                                        it.stringUri
                                    ),
                                    PrefChatToken.getChatToken() ?: ""
                                )
                            }
                            mFileAvatar = it
                        }
                    }
                }
        }
        // Tapping the avatar itself opens the same picker with the same handling as the select
        // button.
        binding.imgAvatarGroup.setOnClickListener {
            ImagePicker.create()
                .build(parentFragmentManager)
                .setOnSelectedGalleryListener { listImage ->
                    listImage.map {
                        binding.imgAvatarGroup.apply {
                            context?.let { it1 ->
                                loadCircleImageWithAuth(
                                    it1.getUrlLoadImagePreview(
                                        it.stringUri
                                    ),
                                    PrefChatToken.getChatToken() ?: ""
                                )
                            }
                            mFileAvatar = it
                        }
                    }
                }
        }

    }

    /**
     * Observes the results of creating the room, adding members, updating the group info
     * and loading the current user's profile.
     */
    private fun initObserver() {
        // Fires after addMembers, which handleCreateRoomSuccess starts, so mResponseCreateChatRoom
        // is already set when create mode reaches this point.
        mCreateMessageViewModel.mAddMemberSuccessLivedata.observe(viewLifecycleOwner) { state ->
            state.handleResult(onSuccess = {
                val conversationModel = mResponseCreateChatRoom
                mResponseCreateChatRoom = null

                when (mTypeDirect) {
                    TYPE_CREATE -> {
                        conversationModel?.let {
                            if (mFileAvatar?.contentUri != null) {
                                // The shared conversation is refreshed only when an avatar was
                                // picked, since that is the case where an extra group info update
                                // was sent.
                                mConversationShareViewModel.updateConversation(it)
                            }
                            // Opens the group info screen with the new room, marked as just
                            // created so that screen can tell it apart from an existing group.
                            findNavController().navigate(R.id.chatGroupInfo, bundleOf(
                                ChatRoomScreen.ARG_TYPE_GROUP to ChatRoomScreen.TYPE_GROUP_CREATE,
                                ConversationMessageChatScreen.ARG_CONVERSATION to it
                            ))
                        }
                    }

                    TYPE_EDIT -> {
                        // Leaves the edit screen through the pop action back to the group info
                        // screen.
                        findNavController().navigate(R.id.popEditGroupToChatGroupInfoScreen)
                    }
                }

            })
        }

        // A successful room creation starts the member and avatar follow-up requests.
        mCreateMessageViewModel.mCreateRoomLivedata.observe(
            viewLifecycleOwner
        ) { state: Resource<BaseDataResponse<ConversationDialogModel>> ->
            state.handleResult(onSuccess = {
                handleCreateRoomSuccess(it)
            })
        }

        /*
        * Handle logic when call api update group info, success or retry or wrong (message ...)
        * */
        mGroupViewModel.mUpdateGroupLivedata.observe(viewLifecycleOwner) { state ->
            state.handleResult(onSuccess = {
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_UPDATE_GROUP,
                    bundleOf()
                )
                activity?.onBackPressedDispatcher?.onBackPressed()
            })
        }

        // Each emission inserts the current user at index 0 as admin and re-attaches the adapter.
        // Any earlier entry for the current user is removed first, so the user appears once.
        mConversationShareViewModel.mUserProfileModelLivedata.observe(viewLifecycleOwner) {
            initRecyclerView()
            mContactList.removeAll { c -> c.uid == (it?.data?.userID ?: "") }
            mContactList.add(
                0,
                UserMessageModel(
                    uid = it?.data?.userID ?: "",
                    fullName = it?.data?.displayName ?: "",
                    avatar = it?.data?.avatar,
                    chatId = it?.data?.chatId,
                    isAdmin = true
                ))
            mContactAdapter.submitList(mContactList)
        }

        mConversationShareViewModel.stateResourceLiveData.observe(viewLifecycleOwner) { state ->
            state.handleResult(onSuccess = {})
        }

        // Pushes the updated conversation into the activity-scoped view model so other screens see
        // it, then pops back to group info.
        mCreateMessageViewModel.mConversationUpdated.observe(viewLifecycleOwner){
            mConversationShareViewModel.updateConversation(it)
            findNavController().navigate(R.id.popEditGroupToChatGroupInfoScreen)
        }

        mCreateMessageViewModel.stateResourceLiveData.observe(viewLifecycleOwner) { state ->
            state.handleResult {
                // The shown text is a fixed literal rather than a string resource.
                activity.showCustomToast("SUCCESS")
            }
        }
    }

    /**
     * Adds the selected members to the new room and, if an avatar was picked,
     * updates the group info with it.
     */
    private fun handleCreateRoomSuccess(conversationModel: BaseDataResponse<ConversationDialogModel>?) {
        // The fields are read again when the response arrives, so text typed while the request was
        // in flight is sent with the avatar update.
        val nameGroup = binding.edtGroupName.text.toString()
        val descriptionGroup = binding.edtGroupDescription.text.toString()
        // Stored before addMembers so the add-member observer can navigate with this room.
        mResponseCreateChatRoom = conversationModel?.data
        //Add other member
        mCreateMessageViewModel.addMembers(
            conversationModel?.data?.roomId ?: "", mContactList
        )

        context?.apply {
            // The avatar update is sent right after addMembers without waiting for it, so the
            // order in which the two finish is not set here.
            if (mFileAvatar?.contentUri != null) {
                mCreateMessageViewModel.updateGroupInfo(
                    context = this,
                    customToken = PrefChatToken.getChatToken() ?: "",
                    updateRoomModelRequest = UpdateRoomModelRequest(
                        roomId = conversationModel?.data?.roomId,
                        roomName = nameGroup,
                        description = descriptionGroup,
                        avatarPath = mFileAvatar?.contentUri,
                    )
                )
            }
        }

    }
}
