/*
 * Shows one user's posts as a paged, scrolling tab inside an AccountInfoTab parent, fetching pages
 * through DetailGroupViewModel and rendering them with FollowAdapter. The list on screen is always
 * rebuilt by setListLocal, which puts posts held in the nav-graph-scoped RepostPostShareViewModel
 * ahead of the fetched posts. Adapter callbacks are wired in handleClick and lead to option
 * dialogs, view-model calls (like, hide, delete, edit, share) and navigation. Fragment-result
 * listeners on the activity's fragment manager let other screens push created posts, reposts,
 * deletions, block changes and bookmark changes into this list. initRecyclerView must run before
 * handleClick, since the callbacks are set on the adapter it creates.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabPostBinding
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.KEY_AFTER_CHANGE_NAME
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_DELETE_POST_BOOKMARK_SUCCESSFUL
import com.fenlaza.pmobile3.local.KEY_LOAD_DATA_UPDATE_PROFILE
import com.fenlaza.pmobile3.local.KEY_NOTIFY_UPDATE_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_REQUEST_DEL_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_UPDATE_BLOCKED_USERS
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_CREATE_POST
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST
import com.fenlaza.pmobile3.local.KEY_UPDATE_UNBLOCKED_USERS
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addDeletePostOption
import com.fenlaza.pmobile3.ui.common.addEditPostOption
import com.fenlaza.pmobile3.ui.common.addEditPostPrivacyOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BasePostListScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.RepostPostShareViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A profile tab that builds on the base post list screen; the base supplies mPostViewModel,
 * mCommunityViewModel, likePost, unlikePost and bookmarkPost, which are used here.
 */
class TabPostsProfile : BasePostListScreen<FragmentTabPostBinding>() {
    /**
     * Null until initRecyclerView runs; every later adapter call uses safe calls, so those calls
     * do nothing before then.
     */
    internal var followAdapter: FollowAdapter? = null
    /**
     * Scoped to this fragment; its listOrigin holds the posts fetched so far and is the second
     * half of the merged list.
     */
    private val mPostSearchViewModel by viewModels<DetailGroupViewModel>()
    /**
     * Shared across the activity; it supplies the chat profile lookup and the userId passed into
     * the repost merge.
     */
    private val mAccountInfoVM: AccountInfoTabViewModel by activityViewModels()
    /**
     * Scoped to the dashboard nav graph, so posts added here from other screens outlive this
     * fragment; loadPostPage clears it whenever page one is requested.
     */
    val repostPostShareViewModel: RepostPostShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Holds the delete confirmation dialog so dismissDialogFromAppsFlyers can close it from
     * outside.
     */
    private var dialogGlobal: Dialog? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabPostBinding {
        return FragmentTabPostBinding.inflate(layoutInflater)
    }
    /**
     * When the parent has no chat user id, page one is loaded at once (for cqIdFromOtherScreen, or
     * with null so loadPostPage falls back). With a chat user id, the profile is fetched first and
     * the observer in initObserver loads page one for the id it returns. If the parent is not an
     * AccountInfoTab, the casts give null and the null branch is taken.
     */
    override fun loadData() {
        super.loadData()
        if ((parentFragment as? AccountInfoTab)?.userIdFromChat == null) {
            if ((parentFragment as? AccountInfoTab)?.cqIdFromOtherScreen != null) {
                loadPostPage(PAGE_BEGIN, (parentFragment as? AccountInfoTab)?.cqIdFromOtherScreen)
            } else {
                loadPostPage(PAGE_BEGIN, null)
            }
        } else {
            mAccountInfoVM.getDataUserProfileFromChat(UserProfileRequest((parentFragment as? AccountInfoTab)?.userId))
        }
    }

    /**
     * Hands the adapter to the base class; it is null until initRecyclerView has run.
     */
    override val postListAdapter: FollowAdapter? get() {
        return followAdapter
    }

    /**
     * isViewCreated is false only on the first view creation, so the adapter and its callbacks are
     * built once, before super, which means postListAdapter is already non-null when the base
     * setup runs. The result listeners are set on every call; setting a listener again for the
     * same request key replaces the earlier one.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?,  isViewCreated: Boolean) {
        if (!isViewCreated) {
            initRecyclerView()
            handleClick()
        }
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        initFragmentListener()
    }

    /**
     * Called by the base list after a post is deleted; here it only refreshes the empty or list
     * layout.
     */
    override fun updateUIWhenDeletePost() {
        checkEmptyView()
    }

    /**
     * Pages start at PAGE_BEGIN (1); the adapter's load-more callback passes the last page plus
     * one.
     */
    internal fun loadPostPage(page: Int, userIdFromChat: String? = null) {
        // The user id is taken in this order: the explicit argument, the parent's userId, the
        // parent's cqIdFromOtherScreen, then the stored station id. If all of these are missing,
        // the result is an empty string.
        val userId = userIdFromChat
            ?: (parentFragment as? AccountInfoTab)?.userId
            ?: (parentFragment as? AccountInfoTab)?.cqIdFromOtherScreen
            ?: PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "")
        // With no id at all, no request is sent, yet the page-one reset below still runs.
        if (userId.isNotEmpty()) {
            mPostSearchViewModel.getPostInGroup(
                SearchPostRequest(
                    page = page,
                    userId = userId
                ), false
            ) { isShowLoading ->
                if (page == PAGE_BEGIN) {
                    // The shimmer is shown only for page one, so loading later pages does not
                    // blank the list already shown.
                    showShimmerLoading(isShowLoading)
                }
            }
        }
        // Restarting from page one drops the locally prepended posts, so the next setListLocal
        // shows only fetched posts.
        if (page == PAGE_BEGIN) {
            repostPostShareViewModel.resetListPost()
        }
    }

    /**
     * Listeners are set on the activity's fragment manager so results set by any fragment in the
     * activity reach this tab. Most are tied to viewLifecycleOwner; the name-change and
     * bookmark-delete ones are tied to the fragment itself.
     */
    private fun initFragmentListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_AFTER_CHANGE_NAME, this
        ) { _, bundle ->
            if (bundle.getBoolean("BUNDLE_IS_BACK")) {
                // Reloads from the start only when the sender marked the result with
                // BUNDLE_IS_BACK.
                loadData()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_CREATE_POST, viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelable<PostModel>("BUNDLE_ARG_POST")?.also {
                // A newly created post goes to the front of the local list, then the merged list
                // is rebuilt. The scroll to the top runs even if the bundle carried no post.
                repostPostShareViewModel.addPostRepost(it)
                setListLocal()
                checkEmptyView()
            }
            mBinding?.rvPost?.scrollToPosition(0)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_LOAD_DATA_UPDATE_PROFILE, viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("BUNDLE_DATA_IMAGE_AVATAR")) {
                loadData()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_FOLLOW_AFTER_REPOST, viewLifecycleOwner
        ) { _, bundle ->
            val idPost = bundle.getParcelable<PostModel>("BUNDLE_ARG_REPOST")?.share?.postId

            // The repost list from getListAfterPost is built from the bundle, the account user id
            // and a copy of the local posts; the fetched posts are appended after it and the
            // adapter is reset with the result.
            val listOrigin = mPostSearchViewModel.listOrigin
            val listPostRepostAfterPost = mCommunityViewModel.getListAfterPost(
                bundle, mAccountInfoVM.userId, ArrayList(repostPostShareViewModel.listPost)
            )
            listPostRepostAfterPost.addAll(listOrigin)
            followAdapter?.resetAndAddMoreItems(listPostRepostAfterPost)
            mBinding?.rvPost?.scrollToPosition(0)
            // Marks the original post as shared in the new list. If post A had totalShare 3, it
            // becomes 4 and isShared true; a null totalShare stays null. These changes are made to
            // the same objects the adapter was just given.
            listPostRepostAfterPost.forEach {
                if (it.postId == idPost) {
                    it.totalShare = it.totalShare?.plus(1)
                    it.isShared = true
                }
            }
        }

        // Bookmark-deletion results carry the post id under DELETE_POST_BOOKMARK and take the same
        // path as a local delete.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_DELETE_POST_BOOKMARK_SUCCESSFUL, this
        ) { _, bundle ->
            bundle.getString(DELETE_POST_BOOKMARK)?.also {
                handleOnDeletePostIdSuccess(it)
            }
        }

        // The blocked user id is stored in the community view model; onResume passes it on to the
        // adapter.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_BLOCKED_USERS, viewLifecycleOwner
        ) { _, bundle ->
            mCommunityViewModel.addBlockedUser(bundle.getString("BLOCK_USER_ID").toString())
        }

        // Unblocking clears the stored blocked id and reloads from page one.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_UNBLOCKED_USERS, viewLifecycleOwner
        ) { _, _ ->
            mCommunityViewModel.mBLockedUserId.value = null
            loadPostPage(PAGE_BEGIN, null)
        }

        mainActivity?.navigateToCounterDetailBonds(this)

        // Updates the bookmark flag of the item at the position given in the bundle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_NOTIFY_UPDATE_BOOKMARK, viewLifecycleOwner
        ) { _, bundle ->
            followAdapter?.updateBookmark(
                bundle.getInt("KEY_POSITION"),
                bundle.getBoolean("KEY_IS_BOOKMARK")
            )
        }

    }

    /**
     * The no-data layout is shown only when the adapter reports empty data; if the adapter is
     * null, the comparison is false and the list stays visible. The parent is told the same state
     * so it can adjust its own layout.
     */
    fun checkEmptyView() {
        mBinding?.apply {
            val isEmptyView: Boolean = followAdapter?.checkDataEmpty() == true
            if (isEmptyView) {
                iclLayoutNodata.root.visibility = View.VISIBLE
                iclLayoutNodata.tvNodata.text = getString(R.string.postNodataCurrentlyLabel)
                rvPost.visibility = View.GONE
                (parentFragment as? AccountInfoTab)?.setUpNodataLayout(true)
            } else {
                rvPost.visibility = View.VISIBLE
                iclLayoutNodata.root.visibility = View.GONE
                (parentFragment as? AccountInfoTab)?.setUpNodataLayout(false)
            }
        }
    }

    /**
     * The layout manager is given to both the adapter and the RecyclerView; the adapter's own
     * scroll listener drives onLoadMore. The RecyclerView is given whatever attachLoading returns,
     * and up to 20 off-screen item views are kept in its cache.
     */
    private fun initRecyclerView() {
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        followAdapter = FollowAdapter(layoutManager, false, activity)
        followAdapter?.onLoadMore = {
            loadPostPage(it + 1)
        }
        mBinding?.rvPost?.apply {
            setLayoutManager(layoutManager)
            followAdapter?.let {
                this.addOnScrollListener(it.scrollListener)
            }
            this.adapter = followAdapter?.attachLoading()
            setItemViewCacheSize(20)
        }
    }

    /**
     * The change runs in a new coroutine on Dispatchers.Main, so callers on any thread can use it,
     * and it takes effect after the current main-thread work. Hiding the shimmer leaves the
     * no-data layout as it was; checkEmptyView decides it afterwards.
     */
    fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmer.root.visibility = if (isShow) View.VISIBLE else View.GONE
                layoutData.isVisible = !isShow
                if (isShow) {
                    iclLayoutNodata.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets all adapter callbacks; it needs followAdapter, so it runs after initRecyclerView.
     */
    private fun handleClick() {
        followAdapter?.onClickTag = { linkedType, matchedText, content ->
            mainActivity?.handleHyperlinkClick(linkedType, matchedText, content, this)
        }

        followAdapter?.onClickPost = { typeClick, item, pos ->
            when (typeClick) {
                TypeOfClickFollow.VIEW_MENU -> {
                    // A post counts as the user's own when the author id matches the stored
                    // station id exactly (ignoreCase is false). A post with no author is never
                    // treated as the user's own, because a null author id does not equal the
                    // non-null stored id.
                    context?.also { ctx ->
                        val userId = PrefUtil.getInstance(ctx).getValue(KEY_CQ_STATION_ID, "")
                        val isMine = item.author?.userId.equals(userId, false)
                        // Any post with a group object counts as a group post, which changes the
                        // edit route and the privacy options.
                        val isPostGroup = item.group != null || item.group?.groupId.isNotNullOrEmpty()
                        if (isMine) {
                            showMenuUserCreatedPost(item, pos, isPostGroup)
                        }else {
                            showDialogOptionPost(post = item, position = pos)
                        }
                    }
                }
                TypeOfClickFollow.VIEW_IMAGE -> {
                    findNavController().navigateWithAnim(
                        R.id.toFollowComment,
                        bundleOf(
                            "ARG_POST" to item
                        )
                    )
                }
                TypeOfClickFollow.VIEW_POST -> {
                    toPostDetail(item, pos)
                }
                TypeOfClickFollow.VIEW_COMMENT -> {
                    toPostDetail(item, pos, true)
                }
                TypeOfClickFollow.VIEW_USER -> {
                    // Tapping your own avatar reloads this tab instead of opening a profile
                    // screen.
                    if ((parentFragment as? AccountInfoTab)?.isMe(item.author?.userId) == true) {
                        loadData()
                    }else {
                        // Uses the grandparent fragment's nav controller, which is the one holding
                        // the route to the account info screen.
                        parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
                            R.id.toAccountInfoScreen, bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to item.author?.userId,
                            )
                        )
                    }
                }
                TypeOfClickFollow.CLICK_LIKE_POST -> {
                    // After the like call, the item is read back from the adapter at pos and
                    // rebound; getOrNull skips the update if the list has shrunk since.
                    likePost(item, pos) {
                        followAdapter?.getItems()?.getOrNull(pos)?.let { post ->
                            followAdapter?.updateItem(pos, post)
                        }
                    }
                }
                TypeOfClickFollow.CLICK_UNLIKE_POST -> {
                    unlikePost(item, pos) {
                        followAdapter?.getItems()?.getOrNull(pos)?.let { post ->
                            followAdapter?.updateItem(pos, post)
                        }
                    }
                }
                // Opens the share sheet and, in the same step, submits an external-share event to
                // MamboViewModel, with empty strings when the group or author is missing.
                TypeOfClickFollow.VIEW_SHARE -> {
                    showShareBottomSheet(item)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SHARE_POST_TO_EXTERNAL.verb,
                            groupName = item.group?.groupName.orEmpty(),
                            authorUserName = item.author?.displayName.orEmpty(),
                        )
                    )
                }
                TypeOfClickFollow.CLICK_REPOST -> {
                   showDialogRepost(item, pos)
                }
                else -> {}
            }
        }
        // Undo on a hidden post toggles its hidden state again through hideShowPost.
        followAdapter?.onUndoPost = { pos, post ->
            hideShowPost(pos, post)
        }
    }

    /**
     * PostDetailScreen.navigateFrom receives the position and whether to scroll to comments.
     */
    private fun toPostDetail(item: PostModel, pos: Int, isScrollToComment: Boolean = false) {
        PostDetailScreen.navigateFrom(this, item, isScrollToComment, pos)
    }

    /**
     * Clears the adapter's see-more and blocked-user state before reloading page one.
     */
    fun reFreshData() {
        followAdapter?.onResetStateSeeMore()
        followAdapter?.clearBlockedList()
        loadPostPage(PAGE_BEGIN, null)
    }

    /**
     * The chat-profile observer loads page one for the returned user id. This is the second half
     * of the chat branch in loadData.
     */
    override fun initObserver() {
        mAccountInfoVM.mDataUserProfileFromChatLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { userProfile ->
                loadPostPage(PAGE_BEGIN, userProfile?.data?.userId)
            })
        }

        super.initObserver()

        // On error or on new data the shimmer is hidden. New data triggers a rebuild of the merged
        // list and the empty-state check.
        mPostSearchViewModel.postLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(onHandleError = {
                showShimmerLoading(false)
                false
            }, onAddMoreData = {
                showShimmerLoading(false)
                setListLocal()
                checkEmptyView()
            })
        }
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = { _, _ ->
                checkEmptyView()
            })
        }

        // Another screen changed a post's content; the adapter finds the post and rebinds it.
        mCommunityViewModel.mPostChangeContentLiveData.observe(viewLifecycleOwner) { (postId, content, post) ->
            followAdapter?.let { adapter ->
                val indexNeedUpdate = adapter.findPositionOfPost(post)
                followAdapter?.updateItem(indexNeedUpdate, post)
            }
        }

        // After a delete, the post is removed from both lists here, the follow tab is told its id,
        // and KEY_REQUEST_DEL_BOOKMARK is sent so bookmark screens can drop it. A null post id
        // becomes an empty string.
        mPostViewModel.deletePostSuccess.observe(viewLifecycleOwner){ (request, pos) ->
            handleOnDeletePostIdSuccess(request.postId ?: "")
            mPostViewModel.setPostIdDeleteOnTabFollow(request.postId ?: "")
            activity?.supportFragmentManager?.setFragmentResult(KEY_REQUEST_DEL_BOOKMARK, bundleOf(
                POST_ID_DEL_BOOKMARK_ARG to request.postId))
            activity.showCustomToast(getString(R.string.postDeletedLabel))
        }

        mPostViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = { _, _ ->
                checkEmptyView()
            })
        }

        // Bookmark changes come from the parent's view model; the changed post is rebound and
        // scrolled into view.
        mBinding?.let { mBinding ->
            (parentFragment as? AccountInfoTab)?.mPostShareViewModel?.mPostBookmarkLiveData?.run {
                observe(viewLifecycleOwner) { post ->
                    followAdapter?.findPositionOfPost(post)?.let { position ->
                        followAdapter?.updateItem(position, post)
                        mBinding.rvPost.scrollToPosition(position)
                    }
                }
            }
        }
        // User status changes from MainViewModel go straight to the adapter.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            followAdapter?.changeUserStatus(it)
        }
    }

    // For api Search group post
    fun setListLocal() {
        // for case get data from API
        val listOrigin = mPostSearchViewModel.listOrigin
        // Local posts come first, then fetched ones. With local [P9] and fetched [P1, P2], the
        // adapter gets [P9, P1, P2]. Every call scrolls to the top.
        val listAfterPostCreated = mutableListOf<PostModel>()
        listAfterPostCreated.addAll(repostPostShareViewModel.listPost)
        listAfterPostCreated.addAll(listOrigin)
        followAdapter?.resetAndAddMoreItems(listAfterPostCreated)
        mBinding?.rvPost?.scrollToPosition(0)
    }

    /**
     * The menu for someone else's post offers bookmark, not interested and report. The dialog
     * closes first; a dummy account gets the register warning and no action.
     */
    private fun showDialogOptionPost(post: PostModel, position: Int) {
        context?.also { ctx ->
            DialogOption<PostMoreOption>()
                .addBookmarkOption(ctx, post)
                .addNotInterestedOption(ctx)
                .addReportPostOption(ctx)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item ->
                    dialog.dismiss()
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (item.type) {
                        PostMoreOption.NOT_INTERESTED -> {
                            hideShowPost(position, post)
                        }
                        PostMoreOption.BOOKMARK -> bookmarkPost(post = post, position = position)
                        PostMoreOption.REPORT_POST -> {
                            // REPORT_POST opens the report screen through repostPost.
                            repostPost(post)
                        }
                        else -> { /*empty*/
                        }
                    }
                }
        }
    }
    /**
     * Toggles hidden state. If hidePost is true, UN_HIDE is sent; for false or null, HIDE is sent.
     * On success, the adapter is given the negation, so a null hidePost marks the item hidden.
     */
    private fun hideShowPost(position: Int, post: PostModel) {
        val newPostRequest = HidePostRequest(
            postId = post.postId.orEmpty(),
            viewType = if (post.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
            groupId = post.group?.groupId.orEmpty()
        )
        mPostViewModel.hidePost(
            newPostRequest,
            post,
            position,
            onSuccess = {
                followAdapter?.hidePost(position, post.hidePost != true)
            }
        )
    }
    /**
     * Opens the report screen through the grandparent's nav controller and passes the post.
     */
    private fun repostPost(post: PostModel?) {
        parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
            R.id.openReportPost,
            bundleOf("ARG_MODEL_REPORT_POST" to post)
        )
    }
    /**
     * The menu for the user's own post offers bookmark, edit, delete and privacy. Except for dummy
     * accounts, the dialog is dismissed only after the chosen action has started.
     */
    private fun showMenuUserCreatedPost(post: PostModel, position: Int, isPostGroup: Boolean) {
        context?.also { ctx ->
            DialogOption<PostMoreOption>()
                .addBookmarkOption(ctx, post)
                .addEditPostOption(ctx)
                .addDeletePostOption(ctx)
                .addEditPostPrivacyOption(ctx, isPostGroup)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item ->
                    if (mCommunityViewModel.checkAccountDummy()) {
                        dialog.dismiss()
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (item.type) {
                        PostMoreOption.EDIT_POST -> {
                            // The edit screen is told whether it is editing a group post or a
                            // detail post.
                            findNavController().navigateWithAnim(
                                R.id.toWritePostCommunity, bundleOf(
                                "ARG_MODEL_POST" to post,
                                "ARG_TYPE_WRITE_POST" to if (isPostGroup) "EDIT_POST_GROUP" else "EDIT_POST_DETAIL_POST"
                            ))
                        }
                        PostMoreOption.BOOKMARK -> {
                            // After bookmarking, the post is found again by identity, not by the
                            // stored position, since the list may have changed.
                            bookmarkPost(post, position) {
                                followAdapter?.findPositionOfPost(post)?.let { index ->
                                    followAdapter?.updateItem(index, post)
                                }
                            }
                        }
                        PostMoreOption.DELETE_POST -> {
                            // Deletion runs only on the positive button. Its result arrives
                            // through the deletePostSuccess observer, which updates the lists.
                            dialogGlobal = context?.showDialogCommonTwoOption(
                                title = getString(R.string.deletePostLabel),
                                content = getString(R.string.deletePostContent),
                                stringNegative = getString(R.string.cancelString),
                                stringPositive = getString(R.string.deleteLabel),
                                callBackPositive = {
                                    mPostViewModel.deletePost(PostDetailRequest(postId = post.postId), position)
                                }
                            )
                        }

                        PostMoreOption.EDIT_POST_PRIVACY -> {
                            // Group posts get the public or private picker; other posts use the
                            // base class's privacy options.
                            if (isPostGroup) {
                                showDialogEditPrivacyGroup(post, position)
                            } else {
                                showOptionEditPrivacy(post, position)
                            }
                        }

                        else -> { /*empty*/
                        }
                    }
                    dialog.dismiss()
                }
        }
    }

    /**
     * Shared by local deletes and by bookmark-deletion results from other screens.
     */
    private fun handleOnDeletePostIdSuccess(postID: String) {
        updateListPostAfterDelete(postID)
        checkEmptyView()
    }

    /**
     * Removes the post from the fetched list and the first exact-id match from the local list,
     * then rebuilds what the adapter shows.
     */
    private fun updateListPostAfterDelete(postId: String) {
        mPostSearchViewModel.deletePost(postId)
        repostPostShareViewModel.run {
            if (listPost.isNotEmpty()) {
                val postDel = listPost.find { it.postId.equals(postId, false) }
                postDel?.also {
                    deletePost(it)
                }
            }
        }
        setListLocal()
    }

    /**
     * Options come from every CommentScopeTypeOption value; the current privacy text is passed in
     * as the selection. Only PUBLIC and PRIVATE trigger an edit.
     */
    private fun showDialogEditPrivacyGroup(post: PostModel, position: Int) {
        val listPostOption = CommentScopeTypeOption.values().map {
            BottomSheetOptionModel(it, it.drawableRes, getString(it.stringRes))
        }
        DialogOption<CommentScopeTypeOption>()
            .addOptions(
                listPostOption,
                context?.run { CommentScopeTypeOption.getStringPrivacyGroupEditPost(post.privacy, this) })
            .also { dialog ->
                dialog.build(childFragmentManager).setOnOptionClick { dialogOption, item ->

                    when (item.type) {
                        CommentScopeTypeOption.PUBLIC -> {
                            editPrivacyPost(post, CommentScopeTypeOption.PUBLIC.value, position)
                        }
                        CommentScopeTypeOption.PRIVATE -> {
                            editPrivacyPost(
                                post,
                                CommentScopeTypeOption.PRIVATE.value,
                                position
                            )
                        }
                        else -> { /*empty*/
                        }
                    }
                    dialogOption.dismiss()

                }

            }
    }
    /**
     * The post's privacy is changed locally before the request, so the shared model shows the new
     * value at once. The other fields are resent from the post, with nulls sent as empty strings
     * or an empty list.
     */
    private fun editPrivacyPost(post: PostModel, privacy: String, position: Int) {
        post.privacy = privacy
        context?.let {
            mPostViewModel.editPost(
                it, EditPostRequest(
                    groupId = post.group?.groupId.orEmpty(),
                    postId = post.postId.orEmpty(),
                    privacy = privacy,
                    topicName = post.topicName.orEmpty(),
                    resourceIdDelete = null,
                    content = post.content.orEmpty(),
                    tagPeople = post.tagPeople ?: emptyList()
                ),  post, position, null
            )
        }
    }

    /**
     * Options come from every RepostOptions value; dummy accounts get the register warning after
     * the dialog closes.
     */
    private fun showDialogRepost(post: PostModel? = null, position: Int) {
        val items = RepostOptions.values().map {
            BottomSheetOptionModel(it, it.drawableRes, getString(it.stringRes))
        }

        DialogOption<RepostOptions>()
            .addOptions(items)
            .also {
                it.build(childFragmentManager).setOnOptionClick { dialogOption, item ->
                    dialogOption.dismiss()
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (item.type) {
                        RepostOptions.REPOST -> {
                            post?.also {
                                // Without a sharePostId, nothing is sent. A missing topic name
                                // falls back to the stock label, and targetGroup is always sent
                                // empty.
                                it.sharePostId?.also { sharePostId ->
                                    val topicName = it.topicName ?: this.getString(R.string.stockLabel)
                                    mPostViewModel.sharePost(
                                        RepostModelRequest(
                                            postId = sharePostId,
                                            groupId = it.groupId,
                                            targetGroup = "",
                                            topic = topicName
                                        ),
                                        position
                                    )
                                }
                            }
                        }
                        // Repost with comment opens the post writer in repost mode.
                        RepostOptions.REPOST_WITH_COMMENT -> {
                            toWritePostScreen(post)
                        }
                        else -> {}
                    }
                }
            }
    }



    /**
     * Only the delete confirmation is tracked, so only it is dismissed here.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * On every resume, the parent is told whether the list is empty, and any blocked user id
     * stored while away is passed to the adapter.
     */
    override fun onResume() {
        super.onResume()
        followAdapter?.getItems()?.also {
            (parentFragment as? AccountInfoTab)?.setUpNodataLayout(it.isEmpty())
        }

        mCommunityViewModel.mBLockedUserId.value?.also {
            followAdapter?.addBlockedUser(it)
        }
    }
    /**
     * Without a post, the bundle is null and the writer opens with no arguments.
     */
    private fun toWritePostScreen(repost: PostModel? = null) {
        val data = repost?.let {
            bundleOf("ARG_MODEL_POST" to it, "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST")
        }
        findNavController().navigateBottomWithAnim(R.id.toWritePostCommunity, data)
    }

    /////////////////////////////////////////////// SHARE PART /////////////////////////////////////////////
    private fun showShareBottomSheet(post: PostModel) {
        // The share sheet starts with an empty user list.
        val d = CustomShareBottomSheet.newInstance(
            users = listOf(),
            post = post
        )
        d.show(childFragmentManager, CustomShareBottomSheet.toString())
    }

    /**
     * newInstance stores the user id under BUNDLE_USER_FROM_CHAT. The other keys name bundle
     * entries: the deleted post id sent with KEY_REQUEST_DEL_BOOKMARK, and the id read from
     * KEY_DELETE_POST_BOOKMARK_SUCCESSFUL results.
     */
    companion object {
        /**
         * Creates the tab with the given user id stored in its arguments.
         */
        @JvmStatic
        fun newInstance(userId: String): TabPostsProfile {

            return TabPostsProfile().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_USER_FROM_CHAT, userId)
                }
            }
        }

        /**
         * The first page number; loadPostPage treats it as a restart, showing the shimmer and
         * clearing the local posts.
         */
        const val PAGE_BEGIN = 1
        const val POST_ID_DEL_BOOKMARK_ARG = "DEL_POST_ID_BOOKMARK_ARG"
        const val DELETE_POST_BOOKMARK = "DELETE_POST_BOOKMARK"
        const val BUNDLE_USER_FROM_CHAT = "BUNDLE_USER_FROM_CHAT"
    }
}
