/*
 * Lets the user pick contacts, either to start a new group chat or to add members to an existing
 * conversation. The mode comes from an argument set by the two companion navigation helpers. The
 * contact view model loads users into LiveData, and the observers push them into a vertical list
 * joined with a state adapter that offers retry; in add-member mode, people already in the
 * conversation are filtered out. Checking a contact adds it to a horizontal strip of selected
 * contacts, and deleting from the strip unchecks it in the list. The next button either opens the
 * description screen with the selection or sends an add-member request, whose result is handled by
 * going back.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationContactAdapter
import com.fenlaza.pmobile3.adapter.conversation.ConversationSelectedContactAdapter
import com.fenlaza.pmobile3.databinding.FragmentConversationCreateGroupScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.rcv.LinearSpacingItemDecoration
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.network.StateAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.conversation.initListener
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setOnBackPress
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setTitle
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationCreateMessageViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationSelectContactViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConversationCreateGroupChatScreen :
    BaseCacheFragment<FragmentConversationCreateGroupScreenBinding>() {

    private val mContactViewModel: ConversationSelectContactViewModel by viewModels()
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()
    private val mConversationCreateMessageViewModel: ConversationCreateMessageViewModel by viewModels()

    private val mAdapterSelectContact: ConversationContactAdapter by lazy {
        ConversationContactAdapter()
    }
    private val mAdapterAfterSelectedContact: ConversationSelectedContactAdapter by lazy {
        ConversationSelectedContactAdapter()
    }
    private val mAdapterState: StateAdapter by lazy { StateAdapter() }

    /**
     * Only openFragmentAddMore puts this argument, so in create mode it stays null and the toolbar
     * title and member filter fall back to empty values.
     */
    private val mConversation: ConversationDialogModel? by lazy {
        arguments?.getParcelable(ARG_CONVERSATION)
    }

    // TYPE_CREATE when no arguments are given
    private val mTypeDirect: Int by lazy {
        // Both companion helpers always put this key, so the fallback applies only when the
        // fragment has no arguments at all.
        arguments?.getInt(ARG_TYPE_DIRECT) ?: TYPE_CREATE
    }

    /**
     * Loads the unfiltered user list; results arrive through mUsersContactLiveData and
     * mArrContactLiveData, which initObserver watches.
     */
    override fun loadData() {
        mContactViewModel.getListUser()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentConversationCreateGroupScreenBinding.inflate(inflater)

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup runs only when isViewCreated is false, which keeps listeners and observers from
        // being attached a second time to the same view.
        if (!isViewCreated) {
            initListener()
            initView()
            initObserver()
        }
    }

    private fun initView() {
        // Runs before any selection exists, so the strip starts hidden and the next button starts
        // disabled.
        setChangeLayoutWhenSelectContact()
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() {
        // In add-member mode the title is the conversation name, or empty when no conversation was
        // passed.
        val title = when (mTypeDirect) {
            TYPE_CREATE -> getString(R.string.newGroupChatLabel)
            TYPE_ADD_MORE_MEMBER -> mConversation?.dialogNameZ ?: ""
            else -> ""
        }

        mBinding?.toolbar?.apply {
            initListener()
            setTitle(title)
            // The first lambda clears the search text and the second leaves the screen;
            // setOnBackPress decides which one runs.
            setOnBackPress(
                { edtSearch.setText("") }
            ) {
                onBackPressed()
            }
            // A blank query reloads all users and at once resubmits the cached list, so filtered
            // results are not left on screen; other text goes to getListUser as the search term.
            edtSearch.onSearchWithBlank { s ->
                if (s.isEmpty()) {
                    mContactViewModel.getListUser()
                    setListWhenEditTextChange()
                } else {
                    mContactViewModel.getListUser(s)
                }
            }
        }
    }

    /**
     * Repeats the observer's filtering on the current LiveData value. For example, with members 3
     * and 7 and contacts 1, 3, 5, 7, it submits 1 and 5; a null value submits null.
     */
    private fun setListWhenEditTextChange() {
        when (mTypeDirect) {
            TYPE_CREATE -> {
                mAdapterSelectContact.submitList(mContactViewModel.mArrContactLiveData.value)
            }
            TYPE_ADD_MORE_MEMBER -> {
                val arrIds = mConversation?.usersZ?.map { it.id } ?: listOf()
                mAdapterSelectContact.submitList(mContactViewModel.mArrContactLiveData.value?.filter { !arrIds.contains(it.id) })
            }
        }
    }

    private fun initRecyclerView() {
        mBinding?.rcvSelectContact?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The state adapter's rows come after the contact rows, so loading, error or retry
            // views appear below the list.
            adapter = ConcatAdapter(mAdapterSelectContact, mAdapterState)
            addItemDecoration(LinearSpacingItemDecoration(R.dimen.dp2))
        }
        mBinding?.rcvAfterSelected?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapterAfterSelectedContact
            addItemDecoration(LinearSpacingItemDecoration(R.dimen.dp8))
        }
    }

    private fun initListener() {
        // Each toggle adds or removes the contact in the strip, then refreshes visibility and the
        // next button through the callback.
        mAdapterSelectContact.setSetOnSelectedChangeListener { item ->
            mAdapterAfterSelectedContact.addOrRemoveUser(item) {
                setChangeLayoutWhenSelectContact()
            }
        }
        // Removing from the strip also unchecks the contact in the main list, which keeps both
        // adapters in step.
        mAdapterAfterSelectedContact.onDeleteItemListener = { item ->
            mAdapterSelectContact.removeCheckedItem(item)
            setChangeLayoutWhenSelectContact()
        }
        mAdapterState.setOnRetryListener {
            mContactViewModel.getListUser()
        }
        mBinding?.fabNextStepCreateGroup?.setOnClickListener {
            when (mTypeDirect) {
                TYPE_CREATE -> {
                    ConversationCreateGroupDescriptionScreen.openFragmentCreate(
                        this,
                        mAdapterAfterSelectedContact.items
                    )
                }
                TYPE_ADD_MORE_MEMBER -> {
                    // A null room id or chat token is sent as an empty string rather than stopping
                    // the request.
                    mConversationCreateMessageViewModel.addMemberToGroup(
                        roomId = mConversation?.roomId ?: "",
                        chatToken = PrefChatToken.getChatToken() ?: "",
                        members = mAdapterAfterSelectedContact.items
                    )
                }
            }
        }
    }

    /**
     * The selection state is read at once but applied 50 ms later on the main thread. Because it
     * runs in lifecycleScope and goes through the nullable binding, a destroyed view is skipped.
     */
    internal fun setChangeLayoutWhenSelectContact() {
        val isSelectedContact = mAdapterAfterSelectedContact.isDataNotEmpty()
        lifecycleScope.launch(Dispatchers.Main) {
            delay(50)
            mBinding?.rcvAfterSelected?.isVisible = isSelectedContact
            mBinding?.rcvAfterSelected?.requestLayout()
            mBinding?.fabNextStepCreateGroup?.setEnableWithAlpha(isSelectedContact)
        }
    }

    private fun initObserver() {
        // Computed once when observers are set up, so the filter uses the membership passed in the
        // arguments, not later changes.
        val arrIds = mConversation?.usersZ?.map { it.id } ?: listOf()
        mContactViewModel.mUsersContactLiveData.observe(viewLifecycleOwner) { state ->
            mAdapterState.setState(state)
        }
        mContactViewModel.mArrContactLiveData.observe(viewLifecycleOwner) { listContact ->
            when (mTypeDirect) {
                TYPE_CREATE -> {
                    mAdapterSelectContact.submitList(listContact)
                }
                TYPE_ADD_MORE_MEMBER -> {
                    mAdapterSelectContact.submitList(listContact.filter {
                        !arrIds.contains(it.id)
                    })
                }
            }
        }

        // handleResult receives back navigation as its handler for the add-member response.
        mConversationCreateMessageViewModel.mAddMemberInGroupLivedata.observe(viewLifecycleOwner) {
            it.handleResult {
                onBackPressed()
            }
        }
    }

    companion object {
        private const val ARG_TYPE_DIRECT = "ARG_TYPE_DIRECT"
        private const val ARG_CONVERSATION = "ARG_ARR_IDS_SELECTED"
        private const val TYPE_CREATE = 1
        private const val TYPE_ADD_MORE_MEMBER = 2

        /**
         * Passes only the mode, so the target screen has no conversation.
         */
        fun openFragmentCreate(oldFragment: BaseFragment) {
            oldFragment.findNavController().navigateWithAnim(
                R.id.conversationCreateGroup,
                bundleOf(ARG_TYPE_DIRECT to TYPE_CREATE)
            )
        }

        /**
         * Uses a different navigation destination than create mode; the conversation may be null
         * and is passed as is.
         */
        fun openFragmentAddMore(oldFragment: BaseFragment, conversation: ConversationDialogModel?) {
            oldFragment.findNavController().navigateWithAnim(
                R.id.conversationAddMoreMemberToGroup,
                bundleOf(
                    ARG_TYPE_DIRECT to TYPE_ADD_MORE_MEMBER,
                    ARG_CONVERSATION to conversation
                )
            )
        }
    }
}
