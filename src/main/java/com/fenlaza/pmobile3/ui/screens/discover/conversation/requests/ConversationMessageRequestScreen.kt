/*
 * Lists the user's conversation requests and opens a chosen one as a request chat. loadData asks
 * the fragment-scoped MessageListViewModel for the requests, and its observer hands each
 * successful result to the adapter. Pull-to-refresh calls loadData again. Last-message updates
 * come from the activity-scoped ConversationShareViewModel and patch rows already shown. binding
 * is lateinit and assigned in onCreateView, so every other member that touches the view relies on
 * that having run first.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.MessageListAdapter
import com.fenlaza.pmobile3.databinding.FragmentConversationMessageRequestsScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationShareViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.MessageListViewModel

class ConversationMessageRequestScreen : BaseFragment() {
    lateinit var binding: FragmentConversationMessageRequestsScreenBinding
    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter and its rows
     * are reattached if the view is recreated.
     */
    private val mMessageListAdapter: MessageListAdapter by lazy { MessageListAdapter() }
    private val mMessageListViewModel: MessageListViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of that activity obtain this same instance, which
     * lets updates made elsewhere reach this list.
     */
    private val mConversationShareViewModel: ConversationShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationMessageRequestsScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initObserver()
        initListener()
    }

    override fun loadData() {
        mMessageListViewModel.getAllRequestMessage()
    }

    private fun initRecyclerView() {
        binding.rcvConversation.run {
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )

            val animator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            itemAnimator = animator

            layoutManager = LinearLayoutManager(context)
            adapter = mMessageListAdapter
        }
    }

    private fun initObserver() {
        // Any state other than loading, success or failure, stops the refresh spinner; only a
        // success with non-null data replaces the rows.
        mMessageListViewModel.mListRequestConversation.observe(viewLifecycleOwner) { resource ->
            if (!resource.isLoading()) binding.refreshLayout.isRefreshing = false
            resource.handleSuccessResult { data ->
                data?.let {
                    // The rows are copied into a new ArrayList, so the adapter gets a list
                    // separate from the collection the view model emitted.
                    mMessageListAdapter.setData(ArrayList(data.toList()))
                }
            }
        }
        // The update arrives as a pair destructured into the conversation uid and its update; the
        // adapter gets the uid to find the row and the update converted to a last message.
        mConversationShareViewModel.mLastMessageUpdateLiveData.observe(viewLifecycleOwner) { (conversationUid, conversationUpdate) ->
            mMessageListAdapter.updateLastMessageConversation(
                conversationUid,
                conversationUpdate.transformToLastMessage()
            )
        }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.btnBack.setOnClickListener { onBackPressed() }
        mMessageListAdapter.setOnItemClickListener { data, _ ->
            // A request accepted there has left the requests: the list loads again on return.
            setReloadData(true)
            ConversationRouter.openChatFragment(this, data, null, isRequest = true)
        }
    }

    companion object {
        fun openFragment(
            oldFragment: BaseFragment
        ) {
            // Navigates from the given fragment's NavController to the messageRequestsScreen
            // destination through navigateWithAnim.
            oldFragment.findNavController()
                .navigateWithAnim(R.id.messageRequestsScreen)
        }
    }
}
