/*
 * Shows the followed-posts feed in a RecyclerView and turns taps on posts and comments into
 * navigation, option dialogs and view-model requests. On first view creation, setUpRecyclerView
 * builds the FollowAdapter and initListener then hangs its click callbacks on it, so that order
 * matters. Pages come from loadPostPage: page 1 also drives the shimmer, and the adapter's
 * onLoadMore asks for the page after the one it reports. Other screens report back through
 * fragment results on the activity's FragmentManager, and these patch the list in place by
 * inserting a new post or repost at the top, hiding, unbookmarking or blocking. mPost holds the
 * post whose comment was last acted on until a delete, hide or edit result updates its row and
 * clears it.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabFollowBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_HANDLE_NOT_INTERESTED
import com.fenlaza.pmobile3.local.KEY_NOTIFY_UPDATE_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_REFRESH_DATA_TAB_FOLLOW
import com.fenlaza.pmobile3.local.KEY_REMOVE_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_TO_FOLLOW
import com.fenlaza.pmobile3.local.KEY_UPDATE_BLOCKED_USERS
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_CREATE_POST
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST_IN_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_IMAGE_USER_TO_FOLLOW
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.DeleteCommentRequest
import com.fenlaza.pmobile3.network.request.HideCommentRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.DialogSelectGroup
import com.fenlaza.pmobile3.ui.common.EditCommentOptionDialog
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommentViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class TabFollow : BasePostListScreen<FragmentTabFollowBinding>() {
    /**
     * Holds the last confirmation dialog opened from the comment options so
     * dismissDialogFromAppsFlyers can close it; each new dialog replaces the reference.
     */
    private var dialogGlobal: Dialog? = null

    companion object {
        fun newInstance() =
            TabFollow()
        /**
         * Bundle keys shared with the screens this one opens or hears back from;
         * ARG_MODEL_REPORT_POST and ARG_MODEL_REPORT_COMMENT are written by the report navigations
         * below.
         */
        const val ARG_BUNDLE_POST_ID = "PostId"
        const val ARG_MODEL_POST = "ARG_MODEL_POST"
        const val ARG_MODEL_REPORT_POST = "ARG_MODEL_REPORT_POST"
        const val ARG_MODEL_REPORT_COMMENT = "ARG_MODEL_REPORT_COMMENT"
        const val ARG_MODEL_REPORT_SUB_COMMENT = "ARG_MODEL_REPORT_SUB_COMMENT"
        const val ARG_MODEL_REPORT_SEC_SUB_COMMENT = "ARG_MODEL_REPORT_SEC_SUB_COMMENT"
    }

    /**
     * Scoped to nav_graph_dash_board, so comment deletes and hides requested here post their
     * results to an instance shared with other screens in that graph.
     */
    private val mCommentViewModel: CommentViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Fragment-scoped, unlike the other view models here; it only serves hide and unhide post
     * requests, whose results come back on hidePostLiveData.
     */
    private val postVM: FollowViewModel by viewModels()
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Also graph-scoped; its reloadFollowLiveData lets another screen in the dashboard graph force
     * refreshData on this tab.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private var mDialogSelectGroup: DialogSelectGroup? = null
    /**
     * Kept so the group picker's callback can be dropped in onDestroy together with the dialog
     * itself.
     */
    private var mCallback: ((ResponseGroup) -> Unit)? = null
    /**
     * Set when a comment is clicked or a delete-comment result arrives; updatePostAndClearPosition
     * uses it to find the row to redraw and then resets it to null.
     */
    var mPost: PostModel? = null
    /**
     * Set from the create-post result: true means the new post went to the user's wall and the
     * feed is reloaded; addFirstPostIfNeed reads it later to put mPostFromBundle back on top.
     */
    var mIsPostOnYourWall = false
    var mPostFromBundle: PostModel? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabFollowBinding {
        return FragmentTabFollowBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts a named performance trace as soon as the fragment attaches, before any view
        // exists, so the trace covers the whole screen load.
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[screen_loading]community_follow_screen"
        )
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup runs only when the view was not created before; setUpRecyclerView must come before
        // initListener, because initListener assigns callbacks through mPostListAdapter?, which
        // would silently do nothing while the adapter is still null.
        if (!isViewCreated) {
            initView()
            setUpRecyclerView()
            initListener()
            initObserverServerDown()
        }
        // Called after the local setup so anything the base class does with the view already finds
        // the adapter and listeners in place; the Marketo action is then sent on every call,
        // including re-entries.
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        logEventMarketo()
    }

    override fun onUserStatusChange(isSuspension: Boolean) {
        super.onUserStatusChange(isSuspension)
        // A suspended account gets the write-post pencil disabled; lifting the suspension enables
        // it again.
        mBinding?.flPencil?.enableCommunity(!isSuspension)
    }

    private fun logEventMarketo() {
        MarketoManager.sendAction(MarketoAction.COMMUNITY_FOLLOW.actionType,
            MarketoAction.COMMUNITY_FOLLOW.actionName, MarketoAction.COMMUNITY_FOLLOW.description)
    }

    private fun initObserverServerDown() {
        // Server down swaps the feed for the down layout and hides the empty text and the pencil;
        // coming back up restores only the down layout and the list, leaving the empty text and
        // pencil to whatever showEmptyState and onShowWritePost set next.
        serverDownViewModel.serverDownLiveData.observe(viewLifecycleOwner) { isServerDown ->
            mBinding?.let { binding ->
                binding.iclLayoutDownCommunity.root.isVisible = isServerDown
                binding.recyclerFlow.isVisible = !isServerDown
                if (isServerDown) {
                    binding.tvEmptyFollow.isVisible = false
                    binding.flPencil.isVisible = false
                }
            }
        }
    }

    private fun initView() {
        // Pull-to-refresh is switched off; reloading goes through loadPostPage from refresh calls
        // and result listeners instead.
        mBinding?.pullToRefresh?.isEnabled = false
    }

    fun showShimmerLoading(isShow: Boolean) {
        // Posts to the main dispatcher so the onLoading callback from getFollowedPosts can call it
        // whatever thread that callback runs on.
        CoroutineScope(Dispatchers.Main).launch {
            showShimmerLoadingInternal(isShow)
        }
    }

    override fun loadData() {
        loadPostPage(1)
    }

    private fun setUpRecyclerView() {
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets the same layout manager instance that is set on the RecyclerView below.
        val adapter: FollowAdapter = FollowAdapter(mLayoutManager, false, activity)

        adapter.apply {
            // The adapter reports the last page it holds, so after page 3 this requests page 4.
            onLoadMore = { currentPage ->
                loadPostPage(currentPage + 1)
            }
        }
        mPostListAdapter = adapter

        mBinding?.recyclerFlow?.apply {
            layoutManager = mLayoutManager
            itemAnimator = ReuseItemAnimator()
            mPostListAdapter?.scrollListener?.let {
                addOnScrollListener(it)
            }
            // The RecyclerView receives the adapter returned by attachLoading, not the
            // FollowAdapter directly, while mPostListAdapter keeps pointing at the FollowAdapter
            // for all other calls.
            this.adapter = mPostListAdapter?.attachLoading()
        }
    }

    fun onRefreshData() {
        // Returns early when detached, since loading and adapter state both need a live fragment.
        if (context == null) return
        // Unlike refreshData, this also resets the adapter's see-more state before clearing the
        // blocked list and reloading page 1.
        mPostListAdapter?.onResetStateSeeMore()
        mPostListAdapter?.clearBlockedList()
        loadPostPage(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the group picker and its callback, which captures this fragment.
        mDialogSelectGroup?.onDestroy()
        mDialogSelectGroup = null
        mCallback = null
    }

    /**
     * Switches between the two write modes: true shows the floating pencil and hides the
     * post-target options panel, false shows the panel and hides the pencil.
     */
    private fun onShowWritePost(isShow: Boolean) {
        mBinding?.apply {
            vGroupOption.root.isVisible = !isShow
            flPencil.isVisible = isShow
        }
    }

    private fun initListener() {
        // A true KEY_HIDE_GROUP calls onShowWritePost(false), which opens the options panel; false
        // or missing brings the pencil back.
        activity?.supportFragmentManager?.setFragmentResultListener("HIDE_GROUP", viewLifecycleOwner) { _, bundle ->
            onShowWritePost(!bundle.getBoolean("KEY_HIDE_GROUP"))
        }
        activity?.supportFragmentManager?.setFragmentResultListener("ARG_LOAD_DATA", viewLifecycleOwner) { _, _ ->
            loadPostPage(1)
        }
        mBinding?.apply {
            // Tapping the panel's background closes it: the dashboard is told to show itself again
            // and the pencil returns.
            vGroupOption.root.setOnClickListener {
                activity?.supportFragmentManager
                    ?.setFragmentResult("HIDE_DASHBOARD", bundleOf("KEY_HIDE_DASHBOARD" to false))
                onShowWritePost(true)
            }

            vGroupOption.fbPostYourWall.setOnClickListener {
                toWritePostScreen()
                onShowWritePost(true)
            }

            vGroupOption.tvPostOnYourWall.setOnClickListener {
                toWritePostScreen()
                onShowWritePost(true)
            }

            vGroupOption.fbPostGroupWall.setOnClickListener {
                onShowDialogSelectGroup()
            }

            vGroupOption.tvPostOnYourGroup.setOnClickListener {
                onShowDialogSelectGroup()
            }
        }


        // Registered users open the post-target panel and ask the dashboard to hide; dummy
        // accounts get the register warning instead and the panel stays closed.
        mBinding?.flPencil?.setOnClickListener {
            if (mCommunityViewModel.checkAccountDummy()) {
                showDialogWarningRegister()
            } else {
                activity?.supportFragmentManager?.setFragmentResult(
                    "HIDE_DASHBOARD",
                    bundleOf("KEY_HIDE_DASHBOARD" to true)
                )
                onShowWritePost(false)
            }
        }

        // Hyperlink taps inside post text are handed to the activity together with this fragment.
        mPostListAdapter?.onClickTag = { linkType, matchedText, content ->
            mainActivity?.handleHyperlinkClick(linkType, matchedText, content, this)
        }

        mPostListAdapter?.onClickPost = { typeClick, post, position ->
            when (typeClick) {
                TypeOfClickFollow.VIEW_POST -> {
                    toPostDetail(post, position)
                }

                TypeOfClickFollow.VIEW_USER -> {
                    // Uses the nav controller two fragment levels up; if either parent is missing
                    // the tap does nothing.
                    parentFragment?.parentFragment?.let {
                        it.findNavController().navigateWithAnim(
                            R.id.toAccountInfoScreen,
                            bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to post.author?.userId
                            )
                        )
                    }
                }

                TypeOfClickFollow.VIEW_COMMENT -> {
                    toPostDetail(post, position, true)
                }

                TypeOfClickFollow.VIEW_MENU -> {
                    context?.let {
                        // Compares the post author with the stored user id, defaulting to ""; a
                        // post without an author id compares unequal, so the other-user menu is
                        // shown.
                        val tmpUserId =
                            PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "")
                        if (post.author?.userId.equals(tmpUserId)) {
                            showMenuUserCreatedPost(post, position)
                        } else {
                            showPostMenu(post, position)
                        }
                    }
                }

                TypeOfClickFollow.VIEW_GROUP_DETAIL -> {
                    toGroupDetail(post)
                }

                TypeOfClickFollow.CLICK_LIKE_POST -> {
                    // The adapter is told to redraw the row only from the callback of likePost,
                    // not before the request is sent.
                    likePost(post, position) {
                        mPostListAdapter?.onUpdateLikePost(position)
                    }
                }

                TypeOfClickFollow.CLICK_UNLIKE_POST -> {
                    unlikePost(post, position) {
                        mPostListAdapter?.onUpdateLikePost(position)
                    }
                }

                TypeOfClickFollow.CLICK_REPOST -> {
                    showDialogRepost(post, position)
                }

                TypeOfClickFollow.VIEW_SHARE -> {
                    showShareBottomSheet(post)
                    // Besides opening the share sheet, records an external-share event; missing
                    // group name or author display name are sent as "".
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            VerbType.SHARE_POST_TO_EXTERNAL.verb,
                            groupName = post.group?.groupName ?: "",
                            authorUserName = post.author?.displayName ?: ""
                        )
                    )
                }
                else -> {}
            }
        }

        // Stores the post first so later comment delete, hide or edit results know which row to
        // update. isCurrentUser is true only when the post author id equals the stored user id,
        // and false when the author, its id or the context is missing.
        mPostListAdapter?.onClickComment = { typeClick, post, comment, position, _ ->
            mPost = post
            val isCurrentUser =
                post.author?.userId?.let { userId -> userId == context?.let { PrefUtil.getInstance(it).getValue(
                    KEY_CQ_STATION_ID, "") } } ?: false
            when (typeClick) {
                TypeOfClickFollow.VIEW_USER -> {
                    parentFragment?.parentFragment?.let {
                        it.findNavController().navigateWithAnim(
                            R.id.toAccountInfoScreen,
                            bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to comment?.author?.userId
                            )
                        )
                    }
                }

                TypeOfClickFollow.VIEW_COMMENT -> {
                    toPostDetail(post, position, true)
                }

                TypeOfClickFollow.CLICK_LIKE_COMMENT -> {
                    // Comment actions without a comment object are ignored.
                    comment?.let { likeComment(post, it, position) }
                }

                TypeOfClickFollow.CLICK_UNLIKE_COMMENT -> {
                    comment?.let { unlikeComment(post, it, position) }
                }

                TypeOfClickFollow.CLICK_EDIT_COMMENT -> {
                    comment?.let { showEditBottomDialog(post, it, isCurrentUser) }
                }

                TypeOfClickFollow.REPLY_COMMENT -> {
                    // Opens the detail screen scrolled to comments with the tapped comment passed
                    // as the reply target.
                    toPostDetail(post, position, true, comment)
                }

                else -> {}
            }
        }

        // Undo uses the same toggle as Not interested, so a hidden post is unhidden.
        mPostListAdapter?.onUndoPost = { position: Int, post: PostModel ->
            hideShowPost(position, post)
        }
    }

    private fun onShowDialogSelectGroup() {
        // The callback closes the options panel, then opens the group write screen through the
        // parent's nav controller with the chosen group's id and name.
        mCallback = { group ->
            onShowWritePost(true)
            this.parentFragment?.findNavController()?.navigateBottomWithAnim(
                R.id.toScreenWritePost,
                bundleOf(
                    "ARG_GROUP_ID" to group.groupId,
                    "ARG_GROUP_NAME" to group.groupName,
                    "ARG_TYPE_WRITE_POST" to "WRITE_POST_GROUP",
                    KEY_POST_FROM_POST_ON_YOUR_GROUP to true
                )
            )
        }

        // A fresh dialog is made for each open, replacing any earlier reference held here.
        mDialogSelectGroup = DialogSelectGroup()
        mDialogSelectGroup?.setSelectGroupClicked(mCallback)
        mDialogSelectGroup?.show(childFragmentManager, "TAG_TAB_GROUP")
    }

    private fun deleteComment(post: PostModel, comment: CommentModel) {
        // Without a post id no request is made; a missing group or comment id is sent as "".
        val requestBody = DeleteCommentRequest(
            postId = post.postId ?: return,
            groupId = post.group?.groupId ?: "",
            commentId = comment.id ?: ""
        )
        mCommentViewModel.deleteComment(requestBody)
    }

    private fun showEditBottomDialog(post: PostModel, comment: CommentModel, isAuthor: Boolean) {
        var checkAuthor = isAuthor
        // The four lambdas open the delete confirmation, open the edit screen, open the comment
        // report and, for registered users, open the hide confirmation; both confirmations are
        // stored in dialogGlobal.
        EditCommentOptionDialog({
            context?.showDialogCommonTwoOption(
                title = getString(R.string.deleteCommentLabel),
                content = getString(R.string.areYouSureYouWantToDeleteThisComment),
                stringNegative = getString(R.string.cancelString),
                stringPositive = getString(R.string.deleteLabel),
                callBackPositive = {
                    deleteComment(post, comment)
                }
            ).apply { dialogGlobal = this }
        },{
            // Navigates with this fragment's own nav controller; the edited comment comes back
            // through the REQUEST_KEY_UPDATE result handled in editCommentObserve.
            findNavController().navigateWithAnim(
                R.id.toEditCommentScreen, bundleOf(
                    "KEY_PUT_COMMENT_EDIT" to comment,
                    "KEY_PUT_POST_ID" to post.postId,
                    "KEY_PUT_GROUP_ID" to post.group?.groupId
                )
            )
        },{
            reportComment(comment, post, true)
        },{
            if (mCommunityViewModel.checkAccountDummy()) {
                showDialogWarningRegister()
            } else {
                context?.showDialogCommonTwoOption(
                    title = getString(R.string.tittleHideCommentLabel),
                    content = getString(R.string.messageHideCommentLabel),
                    stringNegative = getString(R.string.cancelString),
                    stringPositive = getString(R.string.hideLabel),
                    callBackPositive = {
                        hideComment(post, comment)
                    }
                ).apply { dialogGlobal = this }
            }
        }, comment.author?.userId, checkAuthor).show(childFragmentManager, "")
    }

    private fun hideComment(post: PostModel, comment: CommentModel) {
        // Same early return as deleteComment when the post id is missing; the action is fixed to
        // "hide".
        val requestBody = HideCommentRequest(
            postId = post.postId ?: return,
            action = "hide",
            groupId = post.group?.groupId ?: "",
            commentId = comment.id ?: ""
        )
        mCommentViewModel.hideComment(requestBody)
    }

    private fun hideDataObserve() {
        mCommentViewModel.hideCommentLiveData.observe(
            viewLifecycleOwner
        ) {
            // A hidden comment is handled like a deleted one, so the post's comment count drops
            // and its latest comment is cleared.
            it.handleResultMoreData { _, _ ->
                updatePostCommentDelete()
            }
        }
    }

    private fun reportComment(comment: CommentModel, post: PostModel, isReportComment: Boolean) {
        // Only the comment id is passed under ARG_MODEL_REPORT_COMMENT, alongside the whole post.
        parentFragment?.findNavController()?.navigateWithAnim(
            R.id.openReportPost, bundleOf(
                "IS_REPORT_COMMENT" to isReportComment,
                ARG_MODEL_REPORT_COMMENT to comment.id,
                "ARG_POST" to post
            )
        )
    }

    private fun showShareBottomSheet(post: PostModel) {
        // Opened with an empty first argument and the post.
        CustomShareBottomSheet.newInstance(emptyList(), post)
            .show(childFragmentManager, CustomShareBottomSheet.toString())
    }

    override fun dismissDialogFromAppsFlyers() {
        // Only the last stored confirmation dialog is closed; earlier ones are no longer
        // referenced here.
        dialogGlobal?.dismiss()
    }

    override fun initResultListener() {
        super.initResultListener()
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_CREATE_POST,
            viewLifecycleOwner
        ) { _, bundle ->
            mIsPostOnYourWall = bundle.getBoolean(KEY_TO_FOLLOW)
            // Both values stay set after this result, so addFirstPostIfNeed can reinsert the post
            // after a reload.
            mPostFromBundle = bundle.getParcelable("BUNDLE_ARG_POST")
            // A wall post reloads the whole feed; any other post is inserted locally at the top,
            // the list scrolls there, and the empty state is rechecked because the list may have
            // been empty.
            if (mIsPostOnYourWall) {
                loadData()
            } else {
                mPostFromBundle?.let { mPostListAdapter?.addFirstItem(it) }
                mBinding?.recyclerFlow?.scrollToPosition(0)
                showEmptyState()
            }
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_REPOST,
            viewLifecycleOwner
        ) { _, bundle ->
            val postListOld = mPostViewModel.postListLiveData.value?.data()
            // The new list has the repost first, followed by the currently loaded posts.
            val postList = arrayListOf<PostModel>()

            bundle.getParcelable<PostModel>("BUNDLE_ARG_REPOST")?.apply {
                postList.add(this)
            }

            postListOld?.let { postList.addAll(it) }
            // The id of the post that was reposted, read from the repost's share field.
            val postId = bundle.getParcelable<PostModel>("BUNDLE_ARG_REPOST")?.share?.postId

            // Posts whose id matches the reposted post get their share count raised by one and
            // isShared set; a null totalShare stays null, but isShared is still set.
            postList.map {
                if (it.postId == postId) {
                    val totalShare = it.totalShare?.plus(1)
                    it.totalShare = totalShare
                    it.isShared = true
                }
            }

            // The adapter is reset only when a loaded list exists; with no data yet the combined
            // list is discarded and only the scroll happens.
            postListOld?.let { mPostListAdapter?.resetAndAddMoreItems(postList) }
            mBinding?.recyclerFlow?.scrollToPosition(0)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_REPOST_IN_GROUP,
            viewLifecycleOwner
        ) { _, bundle ->
            val postListOld = mPostViewModel.postListLiveData.value?.data()
            val postList = arrayListOf<PostModel>()
            // Same as the previous listener but without touching share counts.
            bundle.getParcelable<PostModel>("ARG_REPOST_IN_GROUP")?.apply {
                postList.add(this)
            }
            postListOld?.let { postList.addAll(it) }

            postListOld?.let { mPostListAdapter?.resetAndAddMoreItems(postList) }
            mBinding?.recyclerFlow?.scrollToPosition(0)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_HANDLE_NOT_INTERESTED,
            viewLifecycleOwner
        ) { _, bundle ->
            val notInterestedInfo = bundle.getSerializable("BUNDLE_NOT_INTEREST") as Pair<Int, PostModel>
            mPostListAdapter?.hidePost(notInterestedInfo.first, notInterestedInfo.second.hidePost != true)
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REMOVE_BOOKMARK,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString(ARG_BUNDLE_POST_ID, null)?.let {
                mPostListAdapter?.removeBookmark(it)
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_IMAGE_USER_TO_FOLLOW,
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("CHECK_LOAD_DATA")) {
                loadData()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_BLOCKED_USERS,
            viewLifecycleOwner
        ) { _, bundle ->
            val userIdBlocked = bundle.getString("BLOCK_USER_ID").toString()
            mPostListAdapter?.addBlockedUser(userIdBlocked)
        }

        // Any result on this key reloads from page 1, ignoring the bundle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REFRESH_DATA_TAB_FOLLOW,
            viewLifecycleOwner
        ) { _, _ ->
            loadPostPage(1)
        }
    }

    /**
     * After a post is deleted the list may be empty, so the empty text and background are
     * recomputed.
     */
    override fun updateUIWhenDeletePost() {
        showEmptyState()
    }

    fun refreshData() {
        mPostListAdapter?.clearBlockedList()
        loadPostPage(1)
    }

    internal fun addFirstPostIfNeed() {
        // Only for posts made on the user's wall, which the create-post listener answers with a
        // reload instead of a local insert.
        if (mIsPostOnYourWall) {
            mPostFromBundle?.let { mPostListAdapter?.addFirstItem(it) }
        }
    }

    override fun initObserver() {
        super.initObserver()
        initEditPostObserver()
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) {
            // A successful repost redraws the row of mPost if it is set, then clears it.
            it.handleResultMoreData { _, _ ->
                updatePostAndClearPosition()
            }
        }

        mPostViewModel.deletePostSuccess.observe(viewLifecycleOwner) {
            // The success value is a pair whose second part is the adapter position to remove.
            val position = it.second
            mPostListAdapter?.removeItem(position)
            activity.showCustomToast(getString(R.string.postDeletedLabel))
            showEmptyState()
        }

        mCommunityViewModel.mBLockedUserId.observe(viewLifecycleOwner) {
            refreshData()
        }

        mPostViewModel.apply {
            postListLiveData.observe(viewLifecycleOwner) { response ->
                response.handleResultLoadMore(
                    onResetData = ResetPostsAction(this@TabFollow),
                    onAddMoreData = AddMorePostsObserver(this@TabFollow)
                )
            }
            postVM.hidePostLiveData.observe(viewLifecycleOwner) {
                it.handleResultMoreData(onSuccess = HidePostObserver(this@TabFollow))
            }
            // Removes a post by id rather than position, for deletes reported through the view
            // model.
            mPostIdDeleted.observe(viewLifecycleOwner) { deletePostId ->
                mPostListAdapter?.deletePostById(deletePostId)
            }
            mCommunityViewModel.mBLockedUserId.observe(viewLifecycleOwner) {
                mPostListAdapter?.addBlockedUser(it)
            }
        }
        mCommentViewModel.mDeleteCommentSuccessLiveData.observe(
            viewLifecycleOwner
        ) {
            it.handleResultMoreData { _, _ ->
                updatePostCommentDelete()
            }
        }

        // Another screen in the dashboard graph can trigger a full reload of this tab.
        mDashBoardViewModel.reloadFollowLiveData.observe(viewLifecycleOwner) {
            refreshData()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_DELETE_COMMENT",
            viewLifecycleOwner
        ) { _, data ->
            mPost = data.getParcelable("ARG_POST")
            mPost?.latestComment = null
            updatePostAndClearPosition()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_NOTIFY_UPDATE_BOOKMARK,
            viewLifecycleOwner
        ) { _, data ->
            mPostListAdapter?.updateBookmark(data.getInt("KEY_POSITION"), data.getBoolean("KEY_IS_BOOKMARK"))
        }
        editCommentObserve()
        hideDataObserve()
        initDownloadObserver()
    }
    /**
     * Returns a new list without the entries sharing post's id; with post id "b", [a, b, c]
     * becomes [a, c]. A null post, or a post with a null id, drops every entry whose id is null.
     */
    internal fun checkDuplicatePost(post: PostModel?, postList: List<PostModel>): ArrayList<PostModel> {
        val postListNew = arrayListOf<PostModel>()
        postList.map {
            if (post?.postId != it.postId) {
                postListNew.add(it)
            }
        }
        return postListNew
    }
    override fun onResume() {
        super.onResume()
        // Each resume records a main-page view with the follow label as primary tab, or "" if
        // detached.
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = context?.getString(R.string.followLabel) ?: "",
                mainTab = "Community"
            )
        )
    }

    private fun editCommentObserve() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "REQUEST_KEY_UPDATE",
            viewLifecycleOwner
        ) { _, data ->
            val comment = data.getParcelable<CommentModel>("KEY_PUT_COMMENT_EDIT")
            // The edited comment becomes the latest comment of the post stored when the edit
            // option was tapped; a null comment clears it.
            mPost?.latestComment = comment
            updatePostAndClearPosition()
        }
    }

    internal fun updatePostCommentDelete() {
        mPost?.let { post ->
            // The removed comment counts as one, plus its replies when it has any
            val totalReplies: Int = post.latestComment?.subComments.isNullOrEmpty()
                .let { check -> if (check == true) 1 else post.latestComment?.totalReply?.plus(1) }
                ?: 0
            val totalComment = post.totalComment?.minus(totalReplies)
            post.totalComment = totalComment
            post.latestComment = null
        }
        // Runs even when mPost is null, in which case it only clears the field.
        updatePostAndClearPosition()
    }

    internal fun updatePostAndClearPosition() {
        mPost?.let { post ->
            mPostListAdapter?.findPositionOfPost(post)?.let { position ->
                mPostListAdapter?.updateItem(position, post)
            }
        }
        // Cleared in every case so a later result cannot update a stale post.
        mPost = null
    }

    internal fun showEmptyState() {
        // A null adapter counts as empty, so both the empty text and the background fall to the
        // empty case.
        mBinding?.tvEmptyFollow?.isVisible = mPostListAdapter?.getItems().isNullOrEmpty()

        context?.let { context ->
            val color = ContextCompat.getColor(context,
                when (mPostListAdapter?.getItems().isNullOrEmpty()) {
                    true -> R.color.colorMainBackground
                    false -> R.color.colorPrimary
                })
            mBinding?.constParent?.setBackgroundColor(color)
        }
    }

    /**
     * Open so subclasses can load a different feed. Pages above 1 never touch the shimmer, so
     * load-more relies on the adapter's own loading row.
     */
    protected open fun loadPostPage(currentPage: Int) {
        // The shimmer shows while the first page loads.
        mPostViewModel.getFollowedPosts(
            page = currentPage,
            onLoading = { isLoading ->
                if (currentPage == 1) showShimmerLoading(isLoading)
            }
        )
    }

    private fun showPostMenu(post: PostModel, position: Int) {
        context?.let { context ->
            DialogOption<PostMoreOption>()
                .addBookmarkOption(context, post)
                .addNotInterestedOption(context)
                .addReportPostOption(context)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item ->
                    dialog.dismiss()
                    // The dialog is dismissed first; dummy accounts then see the register warning
                    // whatever option they chose.
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (item.type) {
                        PostMoreOption.BOOKMARK -> {
                            bookmarkPost(post, position)
                        }

                        PostMoreOption.NOT_INTERESTED -> {
                            hideShowPost(position, post)
                        }

                        PostMoreOption.REPORT_POST -> {
                            // repostPost opens the report screen for this post.
                            repostPost(post)
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun showMenuUserCreatedPost(postModel: PostModel, position: Int) {
        // Posts written by the current user get the option sheet from showPostOption instead of
        // the bookmark, not-interested and report menu.
        showPostOption(postModel, position)
    }

    private fun showDialogRepost(post: PostModel? = null, position: Int) {
        // One option is built for each RepostOptions value, using its icon and label resources.
        DialogOption<RepostOptions>()
            .addOptions(
                RepostOptions.values().map {
                    BottomSheetOptionModel(
                        type = it,
                        icon = it.drawableRes,
                        label = getString(it.stringRes)
                    )
                }
            )
            .build(childFragmentManager)
            .setOnOptionClick { dialog, option ->
                dialog.dismiss()
                                if (mCommunityViewModel.checkAccountDummy()) {
                                    showDialogWarningRegister()
                                    return@setOnOptionClick
                                }
                when (option.type) {
                    RepostOptions.REPOST -> {
                        // A plain repost is sent only when there is a post and getSharePostId
                        // returns an id; the content is empty, the topic falls back to the stock
                        // label, and position goes with the request.
                        post?.let { model ->
                            model.getSharePostId()?.let { sharePostId ->
                                mPostViewModel.sharePost(
                                    request = RepostModelRequest(
                                        postId = sharePostId,
                                        groupId = model.getGroupId(),
                                        content = "",
                                        topic = model.topicName ?: getString(R.string.stockLabel)
                                    ), position = position
                                )
                            }
                        }
                    }

                    RepostOptions.REPOST_WITH_COMMENT -> {
                        // With a null post, toWriteRepostScreen opens the write screen with no
                        // arguments.
                        toWriteRepostScreen(post)
                    }

                    else -> {}
                }
            }
    }

    private fun toPostDetail(
        post: PostModel,
        position: Int,
        isScrollToComment: Boolean = false,
        comment: CommentModel? = null
    ) {
        // isScrollToComment and comment default to false and null, which opens the detail screen
        // at the top with no reply target.
        PostDetailScreen.navigateFrom(
            fragment = this,
            post = post,
            isScrollToComment = isScrollToComment,
            position = position,
            replyComment = comment
        )
    }

    private fun toGroupDetail(post: PostModel) {
        // Uses the parent's nav controller; a post without a group passes a null group id.
        parentFragment?.findNavController()?.navigateWithAnim(
            R.id.toShowInGroup, bundleOf(
                "ARG_GROUP_ID" to post.group?.groupId
            )
        )
    }

    private fun toWriteRepostScreen(repost: PostModel? = null) {
        // A repost carries the original post under ARG_MODEL_POST and the repost write type;
        // without one the write screen gets no bundle.
        val bundle = if (repost == null)
            null
        else bundleOf(ARG_MODEL_POST to repost, "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST")
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity, bundle
        )
    }

    private fun toWritePostScreen() {
        // Marks the post as made from the post-on-your-wall option; the create-post result above
        // reads KEY_TO_FOLLOW when deciding whether to reload.
        val bundle = bundleOf("ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
            KEY_POST_FROM_POST_ON_YOUR_WALL to true)
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity, bundle
        )
    }

    private fun repostPost(post: PostModel) {
        // Passes the whole post under ARG_MODEL_REPORT_POST to the same report destination used
        // for comments.
        findNavController().navigateWithAnim(
            R.id.openReportPost,
            bundleOf(ARG_MODEL_REPORT_POST to post)
        )
    }
    private fun hideShowPost(position: Int, post: PostModel) {
        // Toggles the hidden state: a post with hidePost true is sent as UN_HIDE, any other as
        // HIDE. Missing post or group ids are sent as "", and post and position go along for the
        // result handler.
        postVM.hidePost(
            createPostModel = HidePostRequest(
                postId = post.postId.orEmpty(),
                viewType = if (post.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
                groupId = post.group?.groupId.orEmpty()
            ),
            post = post,
            position = position
        )
    }
}
