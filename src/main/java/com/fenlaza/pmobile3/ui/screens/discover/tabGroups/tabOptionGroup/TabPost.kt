/*
 * Shows the posts of one group as a paged, pull-to-refresh list inside a parent
 * DisplayGroupScreen, and routes each action on a post to navigation, dialogs or view-model calls.
 * Loading goes through loadPostPage, which asks DetailGroupViewModel for a page using the parent's
 * group id. Results come back through postLiveData and fill the inherited mPostListAdapter. Like,
 * repost, delete, hide and privacy actions go to mPostViewModel and return through its live data,
 * which patches the row at the given position. Fragment results from other screens reload or patch
 * the list, and handleClick needs the adapter that initRecyclerView creates.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabPostGroupBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_DELETE_POST_PHOTO_SCREEN
import com.fenlaza.pmobile3.local.KEY_REQUEST_CREATE_POST_IN_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_TAB_POST_AFTER_REPOST
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BasePostListScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.DisplayGroupScreen
import com.fenlaza.pmobile3.viewmodels.community.group.GroupCommunityShareViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open, with initRecyclerView, initPullToRefresh and checkEmptyView overridable.
 */
open class TabPost : BasePostListScreen<FragmentTabPostGroupBinding>() {

    /**
     * Activity-scoped, so this tab shares the instance with other fragments of the same activity;
     * its post-group success callback is registered in initObserver.
     */
    private val mPostShareViewModel: GroupCommunityShareViewModel by activityViewModels()
    /**
     * Fragment-scoped; it loads this tab's group posts and publishes them on postLiveData.
     */
    val mDetailGroupViewModel: DetailGroupViewModel by viewModels()
    /**
     * Activity-scoped; here it is only used to submit an event when the share sheet opens.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * After the base load, requests page 1, which also drives the shimmer.
     */
    override fun loadData() {
        super.loadData()
        loadPostPage(1)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabPostGroupBinding {
        return FragmentTabPostGroupBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // The list and refresh listener are built only when isViewCreated is false; handleClick
        // runs on every call and needs the adapter created by initRecyclerView.
        if (!isViewCreated) {
            initRecyclerView()
            initPullToRefresh()
        }
        handleClick()

        // Base initialization runs last, after the adapter and its callbacks exist.
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
    }

    /**
     * Does nothing unless the parent is a DisplayGroupScreen with a non-null groupId. The request
     * passes 0 and empty strings for the other filters.
     */
    private fun loadPostPage(page: Int) {
        (parentFragment as? DisplayGroupScreen)?.groupId?.let { groupId ->
            mDetailGroupViewModel.getPostInGroup(
                SearchPostRequest(page, 0, "", "", "", "", groupId)
            ) {
                // Only page 1 toggles the shimmer, so later pages load without hiding the list;
                // the change is launched on Dispatchers.Main so the view is touched on the main
                // thread whatever thread calls back.
                if (page == 1) CoroutineScope(Dispatchers.Main).launch {
                    showShimmer(it)
                }
            }
        }
    }

    /**
     * Shimmer and refresh container are shown alternately; no-op when the binding is gone.
     */
    internal fun showShimmer(isShow: Boolean) {
        mBinding?.run {
            shimmerLayoutGroupDetail.setShowShimmer(isShow)
            pullToRefreshGroup.isVisible = !isShow
        }
    }

    open fun initRecyclerView() {
        // The same layout manager is given to both the adapter and the RecyclerView.
        val linearLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        mPostListAdapter = FollowAdapter(linearLayoutManager, true, activity)
        // The value the adapter passes is incremented before loading; for example a value of 2
        // requests page 3.
        mPostListAdapter?.onLoadMore = { nextPage ->
            loadPostPage(nextPage + 1)
        }
        mBinding?.rvPost?.run {
            layoutManager = linearLayoutManager
            mPostListAdapter?.scrollListener?.let(::addOnScrollListener)
            // The RecyclerView receives the result of attachLoading, not mPostListAdapter itself.
            adapter = mPostListAdapter?.attachLoading()
        }
    }

    /**
     * Maps each TypeOfClickFollow reported by the adapter to an action; unlisted types are
     * ignored.
     */
    fun handleClick() {
        mPostListAdapter?.onClickPost = { typeClick, post, position ->
            when (typeClick) {
                // Comment and post taps both open the detail screen; only the comment tap asks it
                // to scroll to comments.
                TypeOfClickFollow.VIEW_COMMENT -> {
                    toPostDetail(post, true, position)
                }
                TypeOfClickFollow.VIEW_POST -> {
                    toPostDetail(post, false, position)
                }

                // Image taps open R.id.toFollowComment from this fragment's own controller,
                // passing the post under ARG_POST.
                TypeOfClickFollow.VIEW_IMAGE -> {
                    findNavController().navigateWithAnim(
                        R.id.toFollowComment,
                        bundleOf("ARG_POST" to post),
                    )
                }

                // Only the clicked row is redrawn once likePost calls back.
                TypeOfClickFollow.CLICK_LIKE_POST -> {
                    likePost(post, position) {
                        mPostListAdapter?.notifyItemChanged(position)
                    }
                }

                TypeOfClickFollow.CLICK_UNLIKE_POST -> {
                    unlikePost(post, position) {
                        mPostListAdapter?.notifyItemChanged(position)
                    }
                }
                TypeOfClickFollow.CLICK_REPOST -> {
                    showDialogRepost(post,  position)
                }

                // Compares the author id with the stored station id (default empty); a match opens
                // the owner menu, provided author is non-null, and anything else opens the
                // bookmark, not-interested and report menu.
                TypeOfClickFollow.VIEW_MENU -> {
                    context?.let { nonNullContext ->
                        val stationId = PrefUtil
                            .getInstance(nonNullContext).getValue(KEY_CQ_STATION_ID, "")
                        if (post.author?.userId.equals(stationId)) {
                            post.author?.let {
                                showMenuUserCreatedPost(post, position)
                            }
                        } else {
                            showDialogOptionPost(post, position)
                        }
                    }
                }
                // Uses the grandparent fragment's NavController; nothing happens if there is no
                // grandparent.
                TypeOfClickFollow.VIEW_USER -> {
                    parentFragment?.parentFragment?.let { fragment ->
                        fragment.findNavController().navigateWithAnim(
                            R.id.toAccountInfoScreen,
                            bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to post.author?.userId
                            )
                        )
                    }
                }
                // Opens the share sheet and records a SHARE_POST_TO_EXTERNAL event, with empty
                // group or author names when missing.
                TypeOfClickFollow.VIEW_SHARE -> {
                    showShareBottomSheet(post)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SHARE_POST_TO_EXTERNAL.verb,
                            groupName = post.group?.groupName ?: "", authorUserName = post.author?.displayName ?: ""
                        )
                    )
                }
                // Uses the parent's NavController; the group id in the bundle may be null.
                TypeOfClickFollow.VIEW_GROUP_DETAIL -> {
                    parentFragment?.let { fragment ->
                        fragment.findNavController().navigateWithAnim(
                            R.id.toShowInGroup,
                            bundleOf("ARG_GROUP_ID" to post.group?.groupId)
                        )
                    }
                }

                else -> {}
            }
        }

        // Undo on a hidden row sends the same toggle request as the menu's not-interested option.
        mPostListAdapter?.onUndoPost = { position, post ->
            hideShowPost(position, post)
        }

        // Comments are hidden in this list; onDestroyView sets the flag back.
        mPostListAdapter?.setHideComment(true)

        // Tag and link taps go to the main activity, with this fragment passed along.
        mPostListAdapter?.onClickTag = { type, linkText, idStock ->
            mainActivity?.handleHyperlinkClick(type, linkText, idStock, this)
        }
    }

    private fun toPostDetail(
        postObject: PostModel,
        isScrollToComment: Boolean = false,
        position: Int
    ){
        PostDetailScreen.navigateFrom(this, postObject, isScrollToComment, position)
    }

    /**
     * Listeners live on the activity's fragment manager but are tied to viewLifecycleOwner, so
     * they receive results while the view is at least started and are removed when it is
     * destroyed.
     */
    override fun initResultListener() {
        super.initResultListener()
        // A post created in the group reloads the list from page 1.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_CREATE_POST_IN_GROUP,
            viewLifecycleOwner
        ) { _, _ ->
            loadPostPage(1)
        }

        // Removes the row at the position sent back, then shows the deleted toast.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_DELETE_POST_PHOTO_SCREEN,
            viewLifecycleOwner
        ) { _, bundle ->
            mPostListAdapter?.removeItem(bundle.getInt("ARG_POST_POSITION_DELETED"))
            this@TabPost.activity.showCustomToast(
                getString(R.string.postDeletedLabel)
            )
        }

        // Takes the share of the reposted post, finds that post's row and updates its repost
        // value.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_TAB_POST_AFTER_REPOST,
            viewLifecycleOwner
        ) { _, bundle ->
            val repostShare = (bundle.getParcelable<Parcelable>("BUNDLE_ARG_REPOST") as? PostModel)?.share
            val indexRepost = repostShare?.let { mPostListAdapter?.findPositionOfPost(it) }
            mPostListAdapter?.updateValueRepost(indexRepost as Int)
        }
    }

    open fun initPullToRefresh() {
        mBinding?.pullToRefreshGroup?.apply {
            setOnRefreshListener {
                // The spinner is cleared at once; loadPostPage(1) shows the shimmer instead.
                isRefreshing = false
                // See-more state is reset before the first page reloads.
                mPostListAdapter?.onResetStateSeeMore()
                loadPostPage(1)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The result handler decides when to clear and when to append; a missing response appends
        // an empty list, and both append and error run checkEmptyView, the error branch returning
        // false.
        mDetailGroupViewModel.postLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onResetData = { mPostListAdapter?.resetItems() },
                onAddMoreData = { response ->
                    mPostListAdapter?.addMoreItems(response?.data?.response.orEmpty())
                    checkEmptyView()
                },
                onHandleError = { checkEmptyView(); false },
            )
        }
        // A successful repost returns the row position as data; the row is updated, then
        // repostWrite runs.
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(isShowProgress = true) { _, data ->
                mPostListAdapter?.updateValueRepost(data as Int)
                repostWrite()
            }
        }
        // The delete result carries the position of the row to remove.
        mPostViewModel.deletePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                isShowProgress = true
            ) { _, postItemDelete ->
                mPostListAdapter?.removeItem(postItemDelete as Int)
                this@TabPost.activity.showCustomToast(
                    getString(R.string.postDeletedLabel)
                )
            }
        }

        // Forwards the deleted post's id through setPostIdDeleteOnTabFollow.
        mPostViewModel.deletePostSuccess.observe(viewLifecycleOwner) {
            mPostViewModel.setPostIdDeleteOnTabFollow(it.first.postId)
        }

        // Data is a (position, post) pair; the row's hidden state becomes the opposite of
        // post.hidePost, so true gives false and false or null gives true.
        mPostViewModel.hidePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                isShowProgress = true
            ) { _, data ->
                (data as? Pair<*, *>)?.let { pair ->
                    (pair.second as PostModel).also { post ->
                        mPostListAdapter?.hidePost(
                            position = (pair.first as Number).toInt(),
                            hidePost = post.hidePost != true
                        )
                    }
                }
            }
        }

        // Updates only when data is a pair of an Int and a PostModel; the adapter is updated by
        // post, then the privacy toast shows.
        mPostViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                isShowProgress = true
            ) { _, data ->
                (data as? Pair<*, *>)?.let { pair ->
                    (pair.first as? Int)?.also { index ->
                        (pair.second as? PostModel)?.also { post ->
                            mPostListAdapter?.updateItemPrivacy(post)
                            activity.showCustomToast(
                                getString(R.string.postPrivacyLabel)
                            )
                        }
                    }
                }
            }
        }

        // Posts reported as created in the group are added through addPostWrite.
        mPostShareViewModel.setOnPostGroupSuccess {
            mDetailGroupViewModel.addPostWrite(it)
        }
    }

    /**
     * Options appear as bookmark, not interested, report; dummy accounts get the register warning
     * instead of any action.
     */
    private fun showDialogOptionPost(postResponseItem: PostModel, position: Int) {
        context?.apply {
            DialogOption<PostMoreOption>()
                .addBookmarkOption(this, postResponseItem)
                .addNotInterestedOption(this)
                .addReportPostOption(this)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, data ->
                    dialog.dismiss()
                    if (mCommunityViewModel.checkAccountDummy()) {
                        this@TabPost.showDialogWarningRegister()
                    } else {
                        when (data.type) {
                            PostMoreOption.BOOKMARK -> {
                                bookmarkPost(postResponseItem, position)
                            }
                            PostMoreOption.NOT_INTERESTED -> {
                                hideShowPost(position, postResponseItem)
                            }
                            PostMoreOption.REPORT_POST -> {
                                repostPost(postResponseItem)
                            }
                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * Toggles visibility: a hidden post sends UN_HIDE, any other sends HIDE; missing ids become
     * empty strings. Post and position travel with the request so hidePostLiveData can patch the
     * row.
     */
    private fun hideShowPost(position: Int, post: PostModel) {
        mPostViewModel.hidePost(
            HidePostRequest(
                postId = post.postId ?: "",
                viewType = if (post.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
                groupId = post.group?.groupId ?: ""
            ),
            post, position
        )
    }

    /**
     * Opens R.id.openReportPost from the grandparent's controller with the post.
     */
    private fun repostPost(post: PostModel) {
        parentFragment?.parentFragment?.let { fragment ->
            fragment.findNavController().navigateWithAnim(
                R.id.openReportPost,
                bundleOf("ARG_MODEL_REPORT_POST" to post)
            )
        }
    }

    /**
     * Delegates to the inherited showPostOption.
     */
    private fun showMenuUserCreatedPost(postObject: PostModel, position: Int) {
        showPostOption(
            postObject, position
        )
    }

    private var dialogGlobal: Dialog? = null

    private fun showShareBottomSheet(post: PostModel) {
        // The sheet is created with an empty list and the post.
        val customshareDialog = CustomShareBottomSheet.newInstance(emptyList(),post)
        customshareDialog.show(childFragmentManager, CustomShareBottomSheet.toString())
    }

    /**
     * Lists every RepostOptions value in declaration order with its icon and label; dummy accounts
     * get the register warning.
     */
    private fun showDialogRepost(post: PostModel? = null, position: Int) {
        DialogOption<RepostOptions>().addOptions(
            RepostOptions.values().map {
                BottomSheetOptionModel(it,
                    it.drawableRes,
                    getString(it.stringRes)
                )
            }
        ).build(childFragmentManager)
            .setOnOptionClick { dialog, data ->
                dialog.dismiss()
                if (mCommunityViewModel.checkAccountDummy()) {
                    this@TabPost.showDialogWarningRegister()
                } else {
                    when (data.type) {
                        RepostOptions.REPOST_WITH_COMMENT -> {
                            toWriteRepostScreen(post)
                        }
                        // A plain repost sends getSharePostId (empty if null) with empty content
                        // and topic "Stock" when topicName is null; position returns through
                        // repostLiveData.
                        RepostOptions.REPOST -> {
                            post?.run {
                                val req = RepostModelRequest(
                                    postId = getSharePostId().orEmpty(),
                                    groupId = getGroupId(),
                                    content = "",
                                    topic = topicName ?: "Stock"
                                )
                                mPostViewModel.sharePost(req, position)
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * Dismisses dialogGlobal only if it has been set.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * With a null repost, navigation happens without arguments.
     */
    private fun toWriteRepostScreen(repost: PostModel? = null) {
        val bundle = if(repost == null){
            null
        }else{
            bundleOf(
                "ARG_MODEL_POST" to repost,
                "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST"
            )
        }
        findNavController()
            .navigateWithAnim(R.id.toWritePostCommunity,bundle)
    }


    /**
     * Restores the comment flag set in handleClick.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPostListAdapter?.setHideComment(false)
    }

    /**
     * Empty hook, called after each appended page and on load errors.
     */
    open fun checkEmptyView() {
    }
}
