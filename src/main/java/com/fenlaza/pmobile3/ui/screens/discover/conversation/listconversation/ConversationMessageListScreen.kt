/*
 * Shows the user's chat conversations as a list, with message search, chat opening, message
 * requests, new messages or groups, and settings. Data loads through MessageListViewModel, and
 * each successful result is read back from its LiveData, sorted newest first and handed to
 * MessageListAdapter, which sits after StateAdapter in a ConcatAdapter. An activity-scoped
 * ConversationShareViewModel pushes single changes (last message, new, exited, updated, badge
 * cleared) into the adapter without a reload. Typing a query swaps the main refresh layout for a
 * search layout fed by MessageChatViewModel, and clearing it swaps back and restores the sorted
 * list. Fragment results for group deletion or exit trigger a full reload.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.listconversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.MessageListAdapter
import com.fenlaza.pmobile3.adapter.conversation.MessageListSearchAdapter
import com.fenlaza.pmobile3.constant.MessageMainMenuOption
import com.fenlaza.pmobile3.databinding.FragmentConversationMessageListScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.setOnKeySearchListener
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_DELETE_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_EXIT_GROUP
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.network.StateAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.ui.screens.discover.conversation.create.ConversationCreateGroupChatScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.create.ConversationCreateMessageScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.requests.ConversationMessageRequestScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setting.ConversationSettingScreen
import com.fenlaza.pmobile3.utils.event.KeyBackPressUtils
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.MessageChatViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.MessageListViewModel

class ConversationMessageListScreen : BaseFragment() {
    companion object {
        /**
         * Navigates from any fragment's NavController to the nav_conversation destination with the
         * shared animation helper.
         */
        fun openListFragment(oldFragment: Fragment) {
            oldFragment.findNavController().navigateWithAnim(R.id.nav_conversation)
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentConversationMessageListScreenBinding

    /**
     * Lazy adapters belong to the fragment instance, not its view, so they keep their items if the
     * view is recreated.
     */
    private val mMessageListAdapter by lazy {
        MessageListAdapter()
    }

    private val mMessageListSearchAdapter by lazy {
        MessageListSearchAdapter()
    }

    private val mStateAdapter by lazy {
        StateAdapter()
    }

    private val mMessageListViewModel by viewModels<MessageListViewModel>()
    /**
     * Scoped to the activity, so other conversation screens can publish changes that this list
     * applies in place.
     */
    private val mConversationShareViewModel by activityViewModels<ConversationShareViewModel>()
    /**
     * Both this delegate and the next ask the fragment's store for the same class under the
     * default key, so they resolve to one shared instance.
     */
    private val mMessageChatViewModel by viewModels<MessageChatViewModel>()
    private val mChatViewModel by viewModels<MessageChatViewModel>()

    /**
     * Setting the flag defers the view change until the lifecycle is at least CREATED and always
     * asks for the keyboard when showing.
     */
    private var isShowSearchView: Boolean = false
        set(value) {
            field = value
            lifecycleScope.launchWhenCreated {
                setShowSearchViewZ(value, true)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationMessageListScreenBinding.inflate(inflater)
        mStateAdapter.attachWithRefreshLayout(binding.refreshLayout, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserver()
        initListener()
        setListenerFragment()
    }

    /**
     * Listeners go on the activity's fragment manager so results set by screens elsewhere in the
     * activity reach this one; tying them to viewLifecycleOwner drops them when the view is
     * destroyed.
     */
    private fun setListenerFragment() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_AFTER_DELETE_GROUP,
            viewLifecycleOwner
        )
        { _, _ ->
            mMessageListViewModel.getAllConversation()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_AFTER_EXIT_GROUP,
            viewLifecycleOwner
        )
        { _, _ ->
            mMessageListViewModel.getAllConversation()
        }
    }

    private fun initView() {
        initRecyclerView()
        // The flag starts false, so this first pass hides the search field without forcing the
        // keyboard and fills the list from any cached result.
        setShowSearchViewZ(isShowSearchView, false)
    }

    /**
     * Both the pull-to-refresh gesture and the state adapter's retry come back here.
     */
    override fun loadData() {
        // the chat token, which the chats' socket authenticates with
        mMessageListViewModel.getChatToken()
        mMessageListViewModel.getAllConversation()
    }

    private fun initRecyclerView() {
        val animator = DefaultItemAnimator()
        // Disabling change animations stops rows crossfading whenever an in-place update, such as
        // a new last message, rebinds them.
        animator.supportsChangeAnimations = false
        binding.rcvConversation.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            itemAnimator = animator
            layoutManager = LinearLayoutManager(context)
            // The state adapter comes first, so its rows appear above the conversations.
            adapter = ConcatAdapter(mStateAdapter, mMessageListAdapter)
        }
    }

    private fun initRecyclerViewSearch() {
        binding.rcvConversationSearch.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(mStateAdapter, mMessageListSearchAdapter)
        }
    }

    private fun initObserver() {
        mMessageChatViewModel.mListConversationDialogModelLivedata.observe(viewLifecycleOwner) {
            mMessageListSearchAdapter.setList(it ?: emptyList(), true)
            // Runs on every search result, so each result installs a fresh layout manager and
            // ConcatAdapter on the search list.
            initRecyclerViewSearch()
        }

        // The pair carries the conversation key first and the message second, which is converted
        // to the adapter's last-message form.
        mConversationShareViewModel.mLastMessageUpdateLiveData.observe(viewLifecycleOwner) {
            mMessageListAdapter.updateLastMessageConversation(
                it.first,
                it.second.transformToLastMessage()
            )
        }

        mConversationShareViewModel.mNewConversationLiveData.observe(viewLifecycleOwner) {
            mMessageListAdapter.addNewConversation(it)
        }

        mConversationShareViewModel.mExitConversationLiveData.observe(viewLifecycleOwner) {
            mMessageListAdapter.deleteConversation(it)
        }

        mMessageListViewModel.mResourceListConversation.observe(viewLifecycleOwner) {
            // On error the state row switches to Error and the spinner stops; on success the
            // payload is not used directly, because setListWhenEditTextChange rereads the
            // LiveData's current value.
            it.handleResult(
                onHandleError = {
                    mStateAdapter.setState(StateAdapter.State.Error)
                    binding.refreshLayout.isRefreshing = false
                    true
                }, onSuccess = {
                    binding.refreshLayout.isRefreshing = false
                    setListWhenEditTextChange()
                })
        }

        mConversationShareViewModel.mConversationUpdatedLiveData.observe(viewLifecycleOwner) {
            mMessageListAdapter.updateGeneralConversation(it)
        }

        mConversationShareViewModel.mClearBadgeConversationLiveData.observe(viewLifecycleOwner) {
            mMessageListAdapter.clearCounterLocal(it)
        }

        mChatViewModel.mReadMessageLiveData.observe(viewLifecycleOwner) {
            it.handleSuccessResult {}
        }
    }

    private fun initListener() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.txtTitle.setOnClickListener { onBackPressed() }
        binding.imgSearch.setOnClickListener { isShowSearchView = true }
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.imgMenu.setOnClickListener { openMenu() }

        // Before opening the chat, the room is marked as last viewed using the stored chat token;
        // a missing token or roomId is sent as an empty string.
        mMessageListAdapter.setOnItemClickListener { item, _ ->

            mChatViewModel.lastVewMessage(
                PrefChatToken.getChatToken() ?: "",
                item.roomId ?: ""
            )
            ConversationRouter.openChatFragment(this, item)
        }

        mMessageListSearchAdapter.setOnItemSearchClickListener { item, _ ->
            mChatViewModel.lastVewMessage(
                PrefChatToken.getChatToken() ?: "",
                item.roomId ?: ""
            )
            ConversationRouter.openChatFragment(this, item)
        }

        binding.txtMessageRequests.setOnClickListener {
            ConversationMessageRequestScreen.openFragment(this)
        }

        binding.fabCreateNewMessage.setOnClickListener {
            ConversationCreateMessageScreen.openFragment(this)
        }

        binding.edtSearch.setOnKeySearchListener {}
        // An empty query restores the main layout and rebuilds the full sorted list; any other
        // text shows the search layout, starts a server search with the chat token and gives the
        // query to the search adapter.
        binding.edtSearch.onSearchWithBlank {
            if (it.isEmpty()) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.refreshLayoutSearch.visibility = View.GONE
                binding.rcvConversation.removeAllViews()
                setListWhenEditTextChange()
            } else {
                binding.rcvConversationSearch.removeAllViews()
                binding.refreshLayout.visibility = View.GONE
                binding.refreshLayoutSearch.visibility = View.VISIBLE
                mMessageChatViewModel.searchMessage(PrefChatToken.getChatToken() ?: "", it)
                mMessageListSearchAdapter.getStringSearch(it)
            }
        }

        mStateAdapter.setOnRetryListener {
            loadData()
        }

        // In search mode, back resets the adapter filter, clears the text and hides the field,
        // answering false; outside search mode it answers true.
        KeyBackPressUtils.injectOnBackPressedListener(this) {
            if (isShowSearchView) {
                mMessageListAdapter.removeFilter(lifecycleScope)
                binding.edtSearch.text?.clear()
                isShowSearchView = false
                return@injectOnBackPressedListener false
            }
            true
        }
    }

    /**
     * Showing requests focus and opens the keyboard only when forced; hiding closes the keyboard,
     * drops focus and resets the list.
     */
    private fun setShowSearchViewZ(show: Boolean, forceShowKeyboard: Boolean = false) {
        binding.edtSearch.visibility = if (show) View.VISIBLE else View.GONE
        binding.edtSearch.apply {
            if (show) {
                requestFocus()
                if (forceShowKeyboard)
                    getContextZ().showKeyboard(binding.edtSearch)
            } else {
                hideKeyBoard()
                clearFocus()
                setListWhenEditTextChange()
            }
        }
    }

    /**
     * Reads the latest cached result rather than a fresh load; with no value or no data it sets an
     * empty list. Conversations with timeUpdate 5, 9 and 2 end up in the order 9, 5, 2.
     */
    fun setListWhenEditTextChange() {
        val list = (mMessageListViewModel.mResourceListConversation.value)
            ?.data()
            ?.data
            ?.sortedByDescending {
                it.timeUpdate
            }
        mMessageListAdapter.setList(list ?: emptyList(), false)
    }

    private fun openMenu() {
        // One bottom-sheet option is built for each MessageMainMenuOption entry, with its icon and
        // localized label.
        DialogOption<MessageMainMenuOption>()
            .addOptions(
                MessageMainMenuOption.values().map {
                    BottomSheetOptionModel(
                        type = it,
                        icon = it.drawableRes,
                        label = getString(it.stringRes)
                    )
                }
            )
            .build(childFragmentManager)
            .setOnOptionClick { baseDialog, option ->
                when (option.type) {
                    MessageMainMenuOption.CREATE_NEW_GROUP_CHAT -> {
                        ConversationCreateGroupChatScreen.openFragmentCreate(this)
                    }

                    MessageMainMenuOption.SETTING -> {
                        ConversationSettingScreen.openFragment(this)
                    }
                    else -> {}
                }
                // The dialog is dismissed after every choice, handled or not.
                baseDialog.dismiss()
            }
    }
}
