/*
 * A fragment screen that lists contacts for starting a conversation. After the view is created, it
 * sets up a toolbar whose text input filters the list, a recycler view that stacks the contact
 * adapter above a state adapter, and listeners and LiveData observers. The contact view model
 * feeds both adapters. Tapping a contact asks that view model to create a single chat. On success,
 * the new conversation goes to the activity-scoped share view model, navigation pops to the chat
 * list, and the chat screen opens.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationContactAdapter
import com.fenlaza.pmobile3.databinding.FragmentConversationCreateMessageScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.network.StateAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.ui.screens.discover.conversation.initListener
import com.fenlaza.pmobile3.ui.screens.discover.conversation.onWatchText
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setOnBackPress
import com.fenlaza.pmobile3.ui.screens.discover.conversation.setTitle
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.ConversationMessageChatScreen
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationSelectContactViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel

class ConversationCreateMessageScreen : BaseFragment() {

    companion object {
        /**
         * Navigates from the given fragment's nav controller to the conversationCreateMessage
         * destination, using the animated navigation extension.
         */
        fun openFragment(oldFragment: BaseFragment) {
            oldFragment.findNavController()
                .navigateWithAnim(R.id.conversationCreateMessage)
        }
    }

    private lateinit var binding: FragmentConversationCreateMessageScreenBinding

    /**
     * Activity scope lets other fragments in the same activity read the conversation passed to
     * updateNewConversation.
     */
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()
    /**
     * Fragment scope ties the contact list and chat-creation requests to this screen only.
     */
    private val mContactViewModel: ConversationSelectContactViewModel by viewModels()

    private val mAdapterState: StateAdapter by lazy {
        StateAdapter()
    }

    private val mAdapterSelectContact: ConversationContactAdapter by lazy {
        ConversationContactAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationCreateMessageScreenBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Override of the base-class hook. It requests the user list, and the results arrive through
     * the observers registered in initObserver.
     */
    override fun loadData() {
        mContactViewModel.getListUser()
    }

    /**
     * Views are set up before observers register, so the first LiveData value delivered on observe
     * reaches adapters already attached to the recycler view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            this.initListener()
            setTitle(getString(R.string.selectContactLabel))
            setOnBackPress {
                onBackPressed()
            }
            // Each text change goes to the contact adapter's own filter rather than to the view
            // model.
            onWatchText {
                mAdapterSelectContact.filter(it)
            }
        }
    }

    private fun initRecyclerView() {
        with(binding.rcvSelectContact) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The state adapter is placed second, so its rows render below the contact rows.
            adapter = ConcatAdapter(mAdapterSelectContact, mAdapterState)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

    }


    private fun initListener() {
        mAdapterSelectContact.apply {
            setSetOnClickListener {
                // Selecting a contact only requests a one-to-one chat. Navigation waits for
                // mCreateChatSingleSuccess in initObserver.
                mContactViewModel.createChatSingle(it)
            }
            setSetOnCreateGroupListener {
                ConversationCreateGroupChatScreen.openFragmentCreate(this@ConversationCreateMessageScreen)
            }
        }

        mAdapterState.apply {
            // Retry repeats the same request that loadData makes.
            setOnRetryListener {
                mContactViewModel.getListUser()
            }
        }
    }

    private fun initObserver() {
        // This LiveData only drives the state adapter. The contact rows themselves come from
        // mArrContactLiveData.
        mContactViewModel.mUsersContactLiveData.observe(viewLifecycleOwner){
            mAdapterState.setState(it)
        }

        mContactViewModel.mArrContactLiveData.observe(viewLifecycleOwner) {
            mAdapterSelectContact.submitList(it)
        }

        mContactViewModel.apply {
            mCreateChatSingleSuccess.observe(viewLifecycleOwner) { modelDialog ->
                mConversationShareViewModel.updateNewConversation(modelDialog)
                // The pop runs before the chat opens, so the chat screen is pushed on top of
                // whatever popToListChat leaves. Passing model as null supplies only the
                // conversation.
                ConversationRouter.popToListChat(this@ConversationCreateMessageScreen)
                ConversationMessageChatScreen.openChatFragment(
                    oldFragment = this@ConversationCreateMessageScreen,
                    conversation = modelDialog,
                    model = null
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any keyboard left open, such as one raised by the toolbar's text input, when the
        // view is torn down.
        hideKeyBoard()
    }
}
