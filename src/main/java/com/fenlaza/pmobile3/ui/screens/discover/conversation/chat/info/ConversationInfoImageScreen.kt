/*
 * Shows one chat room's images in a four-column grid with pull-to-refresh. Callers open it through
 * openFragment, which puts the conversation into the navigation arguments. loadData asks the group
 * view model for the room's images using the room name, room id and stored chat token. Each
 * response delivered to the observer stops the refresh spinner and hands the data to the adapter.
 * Pulling to refresh just runs loadData again.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.conversation.ConversationImageAdapter
import com.fenlaza.pmobile3.databinding.FragmentConversationImageScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationGroupInfoViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.ConversationImageViewModel

class ConversationInfoImageScreen : BaseFragment() {


    private lateinit var binding: FragmentConversationImageScreenBinding

    private val mConversationImageViewModel: ConversationImageViewModel by viewModels()

    val mImageAdapter: ConversationImageAdapter by lazy { ConversationImageAdapter() }

    /**
     * Read from the arguments on first use. If openFragment was given a null conversation, this is
     * null and loadData sends empty strings.
     */
    private val mConversation: ConversationDialogModel? by lazy {
        this.arguments?.getParcelable(ARG_CONVERSATION)
    }

    private val mGroupViewModel: ConversationGroupInfoViewModel by viewModels()

    companion object {
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"

        // Uses the calling fragment's NavController, so oldFragment must be hosted in a navigation
        // graph.
        fun openFragment(oldFragment: Fragment, conversation: ConversationDialogModel?) {
            val args = bundleOf(ARG_CONVERSATION to conversation)
            oldFragment.findNavController()
                .navigateWithAnim(R.id.conversationImagesScreen, args)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationImageScreenBinding.inflate(inflater)
        return binding.root
    }


    /**
     * The grid gets its adapter before the observer is registered, so a value the LiveData already
     * holds is shown in a ready list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserver()
    }

    /**
     * A missing room name, id or token becomes an empty string; the request is still sent.
     */
    override fun loadData() {
        val currentConversationName = mConversation?.roomName ?: ""
        val token = PrefChatToken.getChatToken() ?: ""
        val roomId = mConversation?.roomId ?: ""

        mGroupViewModel.getListRoomImage(
            replace = 0,
            roomName = currentConversationName,
            roomId = roomId,
            token = token
        )
    }


    private fun initView() {
        initRecyclerView()
    }

    private fun initListener() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is no longer touched.
        mGroupViewModel.mListImageRoomLivedata.observe(viewLifecycleOwner) {
            it.handleResult { response ->
                binding.refreshLayout.isRefreshing = false
                mImageAdapter.submitList(response?.data)
            }
        }
    }

    fun initRecyclerView() {
        binding.rcvConversation.apply {
            setHasFixedSize(true)
            // Four equal columns. setHasFixedSize means changes to the items do not resize the
            // RecyclerView itself.
            layoutManager = GridLayoutManager(this.context, 4)
            this.addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .spacing(this.resources.getDimensionPixelOffset(R.dimen.dp1))
                    .build()
            )
            adapter = mImageAdapter
        }
    }

}
