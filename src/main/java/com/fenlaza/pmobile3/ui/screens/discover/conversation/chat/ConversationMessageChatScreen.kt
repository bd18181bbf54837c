/*
 * Shows one chat room: it loads the room's history page by page into a RecyclerView, appends live
 * posts that arrive over a WebSocket, sends new text messages and draws the header avatar and
 * status line. Flow runs from onViewCreated, which reads the navigation arguments, sets up the
 * list and listeners, subscribes to the view models and opens the socket; loadData then asks for
 * member info, group info and the first message page. Results come back through LiveData observers
 * that feed MessageChatAdapter and StateAdapter, joined in one ConcatAdapter. Room info is copied
 * into the activity-scoped ConversationShareViewModel so that this screen and the info screens it
 * opens share it.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.MessageChatAdapter
import com.fenlaza.pmobile3.constant.MessageInfoChatOption
import com.fenlaza.pmobile3.constant.MessageInfoGroupOption
import com.fenlaza.pmobile3.databinding.FragmentConversationMessageChatScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutMessageChatPostAttachmentBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.getUrlLoadImagePreview
import com.fenlaza.pmobile3.extensions.glide.loadCircleImageWithAuth
import com.fenlaza.pmobile3.extensions.glide.loadCircleImageWithAuthCrop
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.KEY_UPDATE_CHAT_AFTER_BACK
import com.fenlaza.pmobile3.local.KEY_UPDATE_CHAT_SINGLE_AFTER_BACK
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.FollowModel
import com.fenlaza.pmobile3.model.conversation.ChatReceive
import com.fenlaza.pmobile3.model.conversation.ChatSender
import com.fenlaza.pmobile3.model.conversation.ChatSeparateTimeBetweenMessage
import com.fenlaza.pmobile3.model.conversation.ChatUnread
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.MessageChatModel
import com.fenlaza.pmobile3.model.conversation.ReceiveMessageModel
import com.fenlaza.pmobile3.model.conversation.TypeEventMessage
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.conversation.response.RoomInfoResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.StateAdapter
import com.fenlaza.pmobile3.network.WebSocketClient
import com.fenlaza.pmobile3.network.WebSocketClientListener
import com.fenlaza.pmobile3.network.request.MessageAuthenticationRequest
import com.fenlaza.pmobile3.network.request.TokenMessageAuthenticationRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationUtils
import com.fenlaza.pmobile3.ui.screens.discover.conversation.attachInflate
import com.fenlaza.pmobile3.ui.screens.discover.conversation.attachWithPost
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info.ConversationInfoGroupScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info.ConversationInfoSingleScreen
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationGroupInfoViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.MessageChatViewModel

class ConversationMessageChatScreen : BaseFragment() {
    /**
     * Guards updateUnreadCount so that the unread marker is inserted and the badge is cleared at
     * most once for each fragment instance.
     */
    private var _isAddUnread = false
    private val mChatViewModel by viewModels<MessageChatViewModel>()
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so every member that reads it must run after that point.
     */
    private lateinit var binding: FragmentConversationMessageChatScreenBinding
    private val mChatAdapter by lazy {
        MessageChatAdapter()
    }
    private val mStateAdapter: StateAdapter by lazy {
        StateAdapter()
    }
    private val mGroupViewModel: ConversationGroupInfoViewModel by viewModels()
    /**
     * Lazy, so the parcel is read from the arguments once and that same object is used everywhere
     * after; it is null when the argument is absent.
     */
    private val mConversation by lazy {
        arguments?.getParcelable<ConversationDialogModel>(ARG_CONVERSATION)
    }
    private val isCreateNewChat by lazy {
        arguments?.getBoolean(ARG_IS_CREATE_NEW_GROUP, false) ?: false
    }

    /**
     * The setter defers the visibility change until the lifecycle is at least STARTED, and it only
     * touches the attachment layout when that layout's layoutResource is nonzero; null hides the
     * layout and any value shows it.
     */
    private var postAttachment: FollowModel? = null
        set(value) {
            field = value
            lifecycleScope.launchWhenStarted {
                if (binding.layoutFileAttach.layoutResource != 0) {
                    binding.layoutFileAttach.isGone = value == null
                }
            }
        }
    /**
     * The setter shows the waiting-for-request layout and hides the send bar, or the reverse, so
     * exactly one of the two is visible once the CREATED-bound launch runs.
     */
    private var isChatRequest: Boolean = false
        set(value) {
            field = value
            lifecycleScope.launchWhenCreated {
                binding.layoutWaitingForRequest.isVisible = value
                binding.layoutSendMessage.isGone = value
            }
        }

    companion object {
        const val ARG_CONVERSATION = "ARG_CONVERSATION"
        const val ARG_SEND_POST_ATTACHMENT = "ARG_SEND_POST_ATTACHMENT"
        const val ARG_IS_MESSAGE_REQUEST = "ARG_IS_MESSAGE_REQUEST"
        const val ARG_IS_CREATE_NEW_GROUP = "ARG_IS_CREATE_NEW_GROUP"

        /**
         * Packs the chat arguments into one bundle and navigates to the chat graph with the
         * navigateWithAnim helper; the post model, request flag and new-group flag are read back
         * by initView and the isCreateNewChat lazy field.
         */
        fun openChatFragment(
            oldFragment: Fragment,
            conversation: ConversationDialogModel?,
            model: PostModel? = null,
            isRequests: Boolean = false,
            isCreateNewGroup: Boolean = false
        ) {
            oldFragment.findNavController().navigateWithAnim(
                R.id.nav_graph_conversation_chat,
                bundleOf(
                    ARG_CONVERSATION to conversation,
                    ARG_SEND_POST_ATTACHMENT to model,
                    ARG_IS_MESSAGE_REQUEST to isRequests,
                    ARG_IS_CREATE_NEW_GROUP to isCreateNewGroup,
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resize mode lets the input bar rise above the soft keyboard; onDestroyView calls the
        // same helper again when the view goes away.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentConversationMessageChatScreenBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Order matters here: initView sets the attachment and request state before the list exists,
     * setupRcv attaches the adapters before initObserver starts pushing data into them, and the
     * socket is opened last, only while a context is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        bindViewUser(mConversation)
        setupRcv()
        initListener()
        initObserver()
        setListenerFragment()
        context?.let {
            // Live posts are appended only when their userId differs from the stored
            // KEY_CQ_CHAT_ID value and their roomId matches this room, so posts from other rooms
            // and from the current user are skipped here.
            connectWebSocket { message ->
                if (message.userId != PrefUtil.getInstance()
                        .getValue(KEY_CQ_CHAT_ID, "")
                    && message.roomId == mConversation?.roomId
                ) {
                    // The adapter's current last message is passed to convertToChatUI, so the new
                    // row is built relative to what is already on screen before it is appended and
                    // scrolled into view.
                    mChatAdapter.addLastListItem(
                        mChatViewModel.convertToChatUI(message, mChatAdapter.getLastMessage())
                    )
                    scrollToBottom()
                }
            }
        }

    }

    private fun setListenerFragment() {
        // Both listeners are registered on the activity's fragment manager and bound to
        // viewLifecycleOwner, so results set by screens opened on top of this one arrive after
        // back navigation and stop once this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_CHAT_SINGLE_AFTER_BACK,
            viewLifecycleOwner
        ) { _, _ ->
            val isSingle = mConversation?.chatType == "D"
            val data = mConversationShareViewModel.mGroupInfoLivedata.value
            // A chatType of "D" builds the avatar URL by joining a fixed base with the icon path;
            // any other type goes through getUrlLoadImagePreview, with an empty icon path when
            // none is stored.
            val url = if (isSingle) {
                "https://chat-api.example/api/v4" + data?.data?.icon
            } else {
                context?.getUrlLoadImagePreview(data?.data?.icon ?: "")
            }

            binding.imgAvatar.loadCircleImageWithAuth(
                url,
                PrefChatToken.getChatToken().orEmpty(),
                R.drawable.ic_avatar
            )
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_CHAT_AFTER_BACK,
            viewLifecycleOwner
        ) { _, data ->
            val token = PrefChatToken.getChatToken().orEmpty()
            val roomId = mConversation?.roomId.orEmpty()
            // Group info is requested again, and the header status is recomputed from the
            // total_member value carried in the returned bundle under "ARG_BUNDLE_ROOM_INFO".
            mGroupViewModel.getGroupInfo(token, roomId)
            val roomInfoData = data.getParcelable<RoomInfoResponseModel>("ARG_BUNDLE_ROOM_INFO")
            binding.txtStatusLastTime.text =
                mConversation?.getStatus(context, roomInfoData?.total_member?.toInt())
        }
    }

    override fun loadData() {
        mChatViewModel.getMemberGroupInfo(
            0,
            PrefChatToken.getChatToken().orEmpty(),
            mConversation?.roomId.orEmpty()
        )
        // Fills mGroupInfoLivedata, whose observer forwards the result to the shared view model
        // and in turn redraws the avatar.
        mGroupViewModel.getGroupInfo(
            PrefChatToken.getChatToken().orEmpty(),
            mConversation?.roomId.orEmpty()
        )
        // The first page request is scheduled through the group view model's delay helper, so it
        // starts after the two info requests above have been issued.
        mGroupViewModel.delay(300) {
            getMessages(null)
        }
    }

    /**
     * A null prevMessageId asks for the newest page; a non-null value is the page cursor kept by
     * StateAdapter. Nothing is requested when there is no conversation.
     */
    private fun getMessages(prevMessageId: String?) {
        mConversation?.let {
            mChatViewModel.getMessages(it.roomId.orEmpty(), prevMessageId)
        }
    }

    /**
     * Connects first and then sends the authentication JSON on the same client. When no chat token
     * is stored the request is null, and Gson serializes null as the text "null".
     */
    private fun connectWebSocket(callback: (message: MessageChatModel) -> Unit) {
        val socketListener = object : WebSocketClientListener() {
            override fun onReceiveMessage(text: String) {
                // Each raw frame is parsed before the listener's default handling runs; frames
                // that are not posts produce null and never reach the callback.
                getPostFromReceiveMsg(text)?.let(callback)
                super.onReceiveMessage(text)
            }
        }
        WebSocketClient.current.connect("wss://chat-api.example/api/v4/websocket", socketListener)
        val token = PrefChatToken.getChatToken()?.let { TokenMessageAuthenticationRequest(it) }
        val request =
            token?.let { MessageAuthenticationRequest(token = it) }

        val json = Gson().toJson(request)
        WebSocketClient.current.send(json)
    }

    /**
     * Parsing takes two passes: first the outer event envelope, then data.post, which holds its
     * own JSON string. Events other than POSTED return null, and a null post string also gives
     * null from Gson, while malformed JSON makes Gson throw.
     */
    fun getPostFromReceiveMsg(msg: String): MessageChatModel? {
        val receiveMessage = Gson().fromJson(msg, ReceiveMessageModel::class.java)
        return if (receiveMessage.event == TypeEventMessage.POSTED.type) {
            Gson().fromJson(
                receiveMessage.data?.post,
                MessageChatModel::class.java
            )
        } else {
            null
        }
    }

    private fun bindViewUser(item: ConversationDialogModel?) = item?.apply {
        binding.txtUserName.text = dialogNameZ
        // The member total falls back to 0 when the chat list LiveData has no value yet; the
        // mArrayMessage observer later recomputes this text.
        binding.txtStatusLastTime.text = getStatus(
            context,
            mChatViewModel.mListChatLivedata.value?.data?.totalMember
                ?: 0
        )
    }

    private fun initView() {
        // Assigning through the setter schedules the attachment layout's visibility before the
        // layout is inflated below.
        postAttachment =
            arguments?.getParcelable<FollowModel>(ARG_SEND_POST_ATTACHMENT)
        isChatRequest = arguments?.getBoolean(ARG_IS_MESSAGE_REQUEST) ?: false
        if (postAttachment != null) {
            binding.layoutFileAttach.attachInflate(R.layout.layout_message_chat_post_attachment) {
                LayoutMessageChatPostAttachmentBinding.bind(it)
                    .apply { attachWithPost(postAttachment!!) }
            }
        }
        binding.apply {
            val chatInfo = (mConversation)

            // With no room icon the single avatar is made INVISIBLE, so it keeps its space, and a
            // collage of member avatars is shown in its place.
            if (chatInfo?.icon?.isEmpty() == true || chatInfo?.icon.isNullOrEmpty()) {
                val grpCount = mConversation?.usersZ?.size
                cvMultiImage.visibility = VISIBLE
                imgAvatar.visibility = INVISIBLE
                val usersGroup = mConversation?.usersZ
                // Member count picks the collage: 0 or 1 hides the collage as well, 2 fills the
                // diagonal slots 1 and 3, 3 fills slots 1 to 3, and any other count fills all four
                // slots from the first four members.
                when (grpCount) {
                    in 0..1 -> cvMultiImage.visibility = GONE
                    2 -> {
                        imgAvatar1.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(0) ?: UserMessageModel()
                        )

                        imgAvatar3.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(1) ?: UserMessageModel()
                        )
                        imgAvatar2.visibility = GONE
                        imgAvatar4.visibility = GONE
                    }
                    3 -> {
                        imgAvatar1.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(0) ?: UserMessageModel()
                        )

                        imgAvatar2.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(1) ?: UserMessageModel()
                        )

                        imgAvatar3.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(2) ?: UserMessageModel()
                        )
                        imgAvatar4.visibility = GONE
                    }
                    else -> {
                        imgAvatar1.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(0) ?: UserMessageModel()
                        )
                        imgAvatar2.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(1) ?: UserMessageModel()
                        )
                        imgAvatar3.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(2) ?: UserMessageModel()
                        )
                        imgAvatar4.loadImage(
                            mConversation ?: ConversationDialogModel(),
                            usersGroup?.get(3) ?: UserMessageModel()
                        )
                    }
                }
            }
        }
    }

    fun initListener() {
        initListenerRequest()
        binding.apply {
            btnBack.setOnClickListener {
                onBackPressed()
            }
            btnSendMessage.setOnClickListener {
                sendMessage()
            }
            imgMenuThreeDot.setOnClickListener {
                if (mConversation?.isChatSingle() == true)
                    openMenuInfoChat() else openMenuInfoGroup()
            }
            // Tapping the toolbar opens the single or group info screen depending on isChatSingle,
            // and it first disables the three-dot menu button.
            toolbarMessage.setOnClickListener {
                imgMenuThreeDot.isClickable = false
                if (mConversation?.isChatSingle() == true)ConversationInfoSingleScreen.openFragment( this@ConversationMessageChatScreen,mConversation)
                else ConversationInfoGroupScreen.openFragment(this@ConversationMessageChatScreen,mConversation)
            }
            // hide the keyboard when the chat list asks for it
            mChatAdapter.onDismissKeyboard = {
                hideKeyBoard()
                if (edtContentMessage.isFocused) edtContentMessage.clearFocus()
            }
            // Retry reloads using the page cursor StateAdapter currently holds, so a failed older
            // page is requested again instead of the newest one.
            mStateAdapter.setOnRetryListener {
                getMessages(mStateAdapter.state.pageAsString)
            }
        }
    }

    private fun openMenuInfoGroup() {
        // Every MessageInfoGroupOption value becomes one bottom-sheet row, and the dialog is
        // dismissed before the chosen option is handled.
        DialogOption<MessageInfoGroupOption>()
            .addOptions(MessageInfoGroupOption.values().map {
                BottomSheetOptionModel(
                    it,
                    it.drawableRes,
                    getString(it.stringRes)
                )
            })
            .build(childFragmentManager)
            .setOnOptionClick { dialog, item ->
                dialog.dismiss()
                when (item.type) {
                    MessageInfoGroupOption.GROUP_INFO -> {
                        ConversationInfoGroupScreen.openFragment(this@ConversationMessageChatScreen,mConversation)
                    }
                    MessageInfoGroupOption.EXIT_GROUP -> {
                        // Admins only see a dialog asking them to act before leaving, while other
                        // members confirm and then call leaveGroup; success arrives in
                        // mLeaveGroupLivedata, whose observer navigates back.
                        if (mChatViewModel.mListChatLivedata.value?.data?.isAdmin == true) {
                            ConversationUtils.showDialogRequireExitGroup(getContextZ())
                        } else {
                            ConversationUtils.showDialogExitGroup(
                                getContextZ()
                            ) {
                                mGroupViewModel.leaveGroup(
                                    mConversation?.roomId.orEmpty(),
                                    PrefChatToken.getChatToken().orEmpty()
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }

    }

    private fun openMenuInfoChat() {
        DialogOption<MessageInfoChatOption>()
            .addOptions(MessageInfoChatOption.values().map {
                BottomSheetOptionModel(
                    it,
                    it.drawableRes,
                    getString(it.stringRes)
                )
            })
            .build(childFragmentManager)
            .setOnOptionClick { dialog, item ->
                dialog.dismiss()
                when (item.type) {
                    MessageInfoChatOption.CHAT_INFO -> {
                        ConversationInfoSingleScreen.openFragment(this@ConversationMessageChatScreen,mConversation)

                    }
                    // Deletion goes through the group view model, and the mDeleteChatSingLivedata
                    // observer leaves the screen when it succeeds.
                    MessageInfoChatOption.DELETE_CHAT -> {
                        deleteConversationLocal()
                    }
                    else -> {}
                }
            }

    }

    private fun initListenerRequest() {
        binding.btnBlockOrReport.setOnClickListener {

        }
        binding.btnDelete.setOnClickListener {

        }
        // Accepting only changes local state: the setter hides the request layout and shows the
        // send bar again.
        binding.btnAccept.setOnClickListener {
            isChatRequest = false
        }
    }

    private fun sendMessage() {
        binding.apply {
            val messageContent = edtContentMessage.text.toString()
            // Blank text with no attachment sends nothing. In every other case the field is
            // cleared before the view model call, and postAttachment is reset afterwards so its
            // setter hides the attachment layout.
            if (postAttachment == null && messageContent.isBlank()) {
                return
            }
            edtContentMessage.text?.clear()
            mConversation?.roomId?.let {
                // The adapter's last message is passed along with the room id and text; the
                // resulting rows come back through mCreateMessage rather than from this call.
                mChatViewModel.addChat(
                    it,
                    messageContent,
                    mChatAdapter.getLastMessage()
                )
            }
            postAttachment = null
        }

    }

    private fun setupRcv() {
        binding.rcvChat.apply {
            layoutManager = LinearLayoutManager(context)
                .apply {
                    // stackFromEnd keeps a short history pinned to the bottom, next to the input
                    // bar.
                    stackFromEnd = true
                }
            mChatAdapter.isSingleChat = mConversation?.isChatSingle()?:true
            // StateAdapter comes first, so its loading or retry row sits above the oldest loaded
            // message, where older pages are fetched.
            val adapter = ConcatAdapter(mStateAdapter, mChatAdapter)
            binding.rcvChat.adapter = adapter
            addLoadMoreMessage()
        }

    }

    /**
     * A one-shot hook: the listener removes itself before running the function, so the function
     * runs on the next global layout pass only.
     */
    fun ViewGroup.addViewObserver(function: () -> Unit) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@addViewObserver.viewTreeObserver.removeOnGlobalLayoutListener(this)
                function()
            }
        })
    }

    private fun scrollToBottom() {
        // Targets the position equal to the chat adapter's item count, measured against the
        // combined ConcatAdapter positions.
        binding.rcvChat.smoothScrollToPosition(mChatAdapter.itemCount)
    }

    private fun RecyclerView.addLoadMoreMessage(findFirstVisible: Int = 5) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@addLoadMoreMessage.detectLoadMore(findFirstVisible)
            }
        })
    }

    /**
     * Fires when the first visible position is between 0 and findFirstVisible inclusive; with the
     * default of 5, a first visible position of 3 triggers it and 6 does not, while -1 (no items
     * laid out) is ignored.
     */
    private fun RecyclerView.detectLoadMore(findFirstVisible: Int = 5) {
        (this.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?.takeIf { it >= 0 && it <= findFirstVisible }
            ?.also {
                onLoadMoreMessage()
            }
    }

    private fun onLoadMoreMessage() {
        val state = mStateAdapter.state
        val nextPage = state.pageAsString
        // The success check stops a new request from starting while the state is not success, even
        // though scrolling calls this on every scroll event; a blank cursor means there is no
        // older page to fetch.
        if (state.isSuccess() && !nextPage.isNullOrBlank()) {
            getMessages(state.pageAsString)
        }
    }

    /**
     * On the first batch only, a positive unreadCountZ is handed to update, and the room's badge
     * in the shared view model is cleared whether or not there were unread messages.
     */
    private fun updateUnreadCount(update: (count: Int) -> Unit) {
        if (!_isAddUnread) {
            mConversation?.apply {
                if (unreadCountZ > 0) {
                    update(unreadCountZ)
                }

            }
            mConversation?.roomId?.let {
                mConversationShareViewModel.clearBadgeConversation(it)
            }
            _isAddUnread = true
        }
    }

    private fun initObserver() {
        // Deleting the chat or leaving the group both end on onBackPressed once handleResult
        // reports success.
        mGroupViewModel.mDeleteChatSingLivedata.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = {
                onBackPressed()
            })
        }
        // Bridges the fragment-scoped result into the activity-scoped view model, so the info
        // screens and the observer below share one value.
        mGroupViewModel.mGroupInfoLivedata.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { roomInfo ->
                mConversationShareViewModel.mGroupInfoLivedata.value = roomInfo
            })
        }
        // Redraws the header avatar whenever the shared group info changes, using the same URL
        // rule as the fragment result listener.
        mConversationShareViewModel.mGroupInfoLivedata.observe(viewLifecycleOwner) {
            val isSingle = mConversation?.chatType == "D"
            val url = if (isSingle) {
                "https://chat-api.example/api/v4" + it?.data?.icon
            } else {
                context?.getUrlLoadImagePreview(it?.data?.icon ?: "")
            }

            binding.imgAvatar.loadCircleImageWithAuth(
                url,
                PrefChatToken.getChatToken().orEmpty(),
                R.drawable.ic_avatar
            )
        }
        mChatViewModel.stateResourceLiveData.observe(viewLifecycleOwner) { state ->
            mStateAdapter.setStateWithPage(state, state.pageAsString)
            // After a successful page that has a next cursor, this checks right away whether the
            // top is still near the screen, so a short history keeps loading older pages without a
            // scroll.
            if (state.isSuccess() && !state.pageAsString.isNullOrBlank()) {
                binding.rcvChat.detectLoadMore()
            }
        }
        mChatViewModel.mArrayMessage.observe(viewLifecycleOwner) { data ->
            val listChat = data.toMutableList()
            updateUnreadCount {
                var count = 0
                // The walk goes from newest to oldest and counts only sender and receiver rows
                // until it reaches the unread count. Example: data [separator, A, B, C] with 2
                // unread gives index 3 at C and index 2 at B, so the marker lands before B; if the
                // count is never reached, index ends at 0 and the marker goes first.
                var index = listChat.size
                for (i in data.reversed()) {
                    index--
                    when (i) {
                        is ChatSeparateTimeBetweenMessage -> Unit
                        is ChatSender -> if (++count == it) break
                        is ChatReceive -> if (++count == it) break
                        else -> Unit
                    }
                }
                // The marker goes above the first unread message.
                listChat.add(index, ChatUnread)

            }
            // The status text is refreshed after each batch because the member total may only be
            // known once the chat list has loaded.
            mChatAdapter.addMore(listChat)
            binding.txtStatusLastTime.text = mConversation?.getStatus(
                context,
                mChatViewModel.mListChatLivedata.value?.data?.totalMember
                    ?: 0
            )
        }
        // Rows created by sending are appended and scrolled to; the newest ChatSender row then
        // updates the shared conversation list's last message, and for a newly created chat it
        // also updates the local conversation model.
        mChatViewModel.mCreateMessage.observe(viewLifecycleOwner) { data ->
            mChatAdapter.addLastListItem(data)
            scrollToBottom()
            val lastItem = data.lastOrNull { it is ChatSender }
            lastItem?.let {
                // The type check is repeated because lastOrNull returns the list's element type,
                // and the smart cast is needed to read chat.
                if (lastItem is ChatSender) {
                    if (isCreateNewChat) {
                        mConversation?.lastMessageZ = lastItem.chat.transformToLastMessage()
                    }
                    mConversationShareViewModel.updateLastMessage(
                        mConversation?.roomId,
                        lastItem.chat
                    )
                }
            }
        }
        mGroupViewModel.mLeaveGroupLivedata.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = {
                onBackPressed()
            })

        }
    }

    private fun deleteConversationLocal() {
        mGroupViewModel.deleteSingleChat(mConversation?.roomId.orEmpty())
    }

    /**
     * Calling the helper with no mode restores its default soft-input behaviour once this screen's
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.activity?.window?.setSoftInputModeWithNoChangeColorStatusBar()
    }

    /**
     * Builds the member icon URL from the user's id, then loads it cropped into a circle with the
     * chat token, showing ic_avatar as the placeholder.
     */
    fun ImageView.loadImage(item: ConversationDialogModel, model: UserMessageModel) {
        val url = item.getUrlListMemberIcon(model.id)
        this.loadCircleImageWithAuthCrop(
            url, PrefChatToken.getChatToken().orEmpty(),
            R.drawable.ic_avatar
        )
    }
}
