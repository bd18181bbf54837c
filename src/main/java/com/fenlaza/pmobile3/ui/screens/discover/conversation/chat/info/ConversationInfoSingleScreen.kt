/*
 * Shows a one-to-one chat's details: the other participant's avatar, a four-column grid of room
 * images, and actions to open that user's profile, open the full image list or delete the chat.
 * loadData asks ConversationGroupInfoViewModel for the room info and, when the passed conversation
 * has a room name, for the image list. The observers in initObserver then put the results into
 * mRoomInfoModel, the avatar view and the image adapter. Profile lookup and deletion read
 * mRoomInfoModel, so they act on real data only after the room info has arrived. Fragment results
 * tell earlier screens to refresh after back navigation or deletion.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationImageAdapter
import com.fenlaza.pmobile3.databinding.FragmentConversationInfoSingleScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_DELETE_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_CHAT_SINGLE_AFTER_BACK
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.RoomInfoModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationUtils
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationGroupInfoViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationImageViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel

class ConversationInfoSingleScreen : BaseCacheFragment<FragmentConversationInfoSingleScreenBinding>() {

    /**
     * Created on first use, once per fragment instance, so a rebuilt view reattaches the same
     * adapter in initRecyclerView.
     */
    private val mImageAdapter: ConversationImageAdapter by lazy { ConversationImageAdapter() }
    /**
     * Scoped to the hosting activity, so its state is shared with other fragments of that
     * activity.
     */
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()
    private val mConversationImageViewModel: ConversationImageViewModel by viewModels()
    private val mGroupViewModel: ConversationGroupInfoViewModel by viewModels()
    /**
     * Read from the arguments once; it stays null when openFragment was given null, and later uses
     * fall back to empty strings.
     */
    private val mConversation: ConversationDialogModel? by lazy {
        arguments?.getParcelable(ARG_CONVERSATION)
    }
    /**
     * Starts empty and is replaced by each room-info result; until then its data fields are null,
     * so the profile click does nothing and deletion sends an empty id.
     */
    private var mRoomInfoModel = RoomInfoModel()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentConversationInfoSingleScreenBinding {
        return FragmentConversationInfoSingleScreenBinding.inflate(inflater)
    }

    /**
     * Recycler setup and click listeners run only when isViewCreated is false, so they are not
     * attached twice; observers are registered on every call because they are bound to
     * viewLifecycleOwner.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initView()
            initListener()
        }
        initObserver()
    }

    /**
     * Room info is always requested, even with empty ids, but the image list is skipped when the
     * conversation or its room name is missing; 0 is passed as the first argument of
     * getListRoomImage.
     */
    override fun loadData() {
        mGroupViewModel.getGroupInfo(
            PrefChatToken.getChatToken().orEmpty(),
            mConversation?.roomId.orEmpty()
        )
        if (mConversation?.roomName.isNullOrEmpty()) return
        mGroupViewModel.getListRoomImage(
            0,
            mConversation?.roomName.orEmpty(),
            mConversation?.roomId.orEmpty(),
            PrefChatToken.getChatToken().orEmpty()
        )
    }

    private fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding?.rcvImagesChat?.apply {
            setHasFixedSize(true)
            // The column count comes from MAXIMUM_IMAGES_FOR_CONVERSATION_INFO, which is 4.
            layoutManager = GridLayoutManager(context, MAXIMUM_IMAGES_FOR_CONVERSATION_INFO)
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .spacing(resources.getDimensionPixelOffset(R.dimen.dp6))
                    .build()
            )
            adapter = mImageAdapter
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnClickListener {
                // The empty result under KEY_UPDATE_CHAT_SINGLE_AFTER_BACK is set before popping,
                // so a listener on the previous screen can refresh.
                activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_CHAT_SINGLE_AFTER_BACK, bundleOf())
                onBackPressed()
            }
            btnSingleImages.setOnClickListener {
                ConversationInfoImageScreen.openFragment(this@ConversationInfoSingleScreen, mConversation)
            }

            btnDeleteSingle.setOnClickListener {
                ConversationUtils.showDialogDeleteGroup(getContextZ()) {
                    deleteConversationLocal()
                }
            }

            txtViewProfile.setOnClickListener {
                val name = mRoomInfoModel.data?.name
                if (name.isNullOrEmpty()) return@setOnClickListener

                // The room name joins both participants with "__"; open the one that is not the current user
                val startIndex = name.indexOf("__")
                val endIndex = name.lastIndexOf("__")

                if (startIndex != -1 && endIndex != -1) {
                    val firstUsername = name.substring(0, startIndex)
                    // For "alice__bob", both indexes are 5, the check 5 >= 7 fails and the second
                    // name is substring(7) = "bob". For "alice__bob__x", the indexes are 5 and 10,
                    // so it is substring(7, 10) = "bob".
                    val secondUsername = if (endIndex >= startIndex + 2) name.substring(startIndex + 2, endIndex)
                    else name.substring(startIndex + 2)
                    AccountInfoTab.navigateFrom(
                        fragment = this@ConversationInfoSingleScreen,
                        idUser = if (firstUsername != PrefUtil.getInstance().getValue(KEY_CQ_CHAT_ID, ""))
                            firstUsername else secondUsername,
                        userIdFrom = "ACCOUNT_FROM_CHAT"
                    )
                }
            }
        }
    }

    private fun initObserver() {
        mGroupViewModel.run {
            mGroupInfoLivedata.observe(viewLifecycleOwner) { result ->
                result.handleResult {
                    // A null payload becomes an empty model, so later reads of mRoomInfoModel
                    // never meet a null model; the avatar falls back to an empty signature URL.
                    mRoomInfoModel = it ?: RoomInfoModel()
                    mConversationImageViewModel.generateImageWithUrl(
                        it?.data?.signatureImage.orEmpty(),
                        mBinding?.imgAvatarInfoSingle
                    )
                }
            }

            mListImageRoomLivedata.observe(viewLifecycleOwner) { result ->
                result.handleResult { mImageAdapter.submitList(it?.data) }
            }

            mDeleteGroupLivedata.observe(viewLifecycleOwner) { result ->
                result.handleResult {
                    // The delete-group result key is set before leaving the screen, so the chat
                    // list can reload after popToListChat.
                    activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_AFTER_DELETE_GROUP, bundleOf())
                    activity.showCustomToast(getString(R.string.messageDeleteGroupSuccess))
                    ConversationRouter.popToListChat(this@ConversationInfoSingleScreen)
                }
            }

            mDeleteChatSingLivedata.observe(viewLifecycleOwner) { result ->
                result.handleResult {
                    activity.showCustomToast(getString(R.string.messageDeleteChatSuccess))
                    // The KEY_UPDATE_CHAT_SINGLE_AFTER_DELETE result is sent only inside the
                    // delay(500) block, after the success toast is shown; this screen is not
                    // popped here.
                    delay(500) {
                        activity?.supportFragmentManager?.setFragmentResult(
                            "KEY_UPDATE_CHAT_SINGLE_AFTER_DELETE",
                            bundleOf()
                        )
                    }
                }
            }
        }

        mConversationImageViewModel.mImagesLiveData.observe(viewLifecycleOwner) { result ->
        }
    }

    private fun deleteConversationLocal() {
        // Without a conversation argument no request is made; otherwise the id comes from the
        // loaded room info, not from the argument.
        if (mConversation == null) return
        mGroupViewModel.deleteSingleChat(
            mRoomInfoModel.data?.id.orEmpty()
        )
    }

    companion object {

        private const val ARG_CONVERSATION = "ARG_CONVERSATION"
        private const val MAXIMUM_IMAGES_FOR_CONVERSATION_INFO = 4

        const val BUNDLE_ID_PROFILE = "BUNDLE_ID_PROFILE"
        const val VALUE_ID_PROFILE = "VALUE_ID_PROFILE"

        /**
         * The conversation is put into the arguments under ARG_CONVERSATION and may be null, which
         * leaves mConversation null on the new screen.
         */
        fun openFragment(oldFragment: Fragment, conversation: ConversationDialogModel?) {
            oldFragment.findNavController().navigateWithAnim(
                R.id.conversationInfoSingleScreen,
                bundleOf(ARG_CONVERSATION to conversation)
            )
        }
    }

}
