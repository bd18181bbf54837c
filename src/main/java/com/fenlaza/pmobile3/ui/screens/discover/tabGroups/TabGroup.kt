/*
 * Shows a community group feed in one RecyclerView, where a ConcatAdapter puts a horizontal strip
 * of the user's groups above a paged list of posts from those groups. Adapters and their click
 * callbacks are built in onCreate. Each time the view is initialised, the list, the
 * fragment-result listeners on the activity's FragmentManager and the LiveData observers are
 * wired. GroupListViewModel supplies both streams: the group list fills the strip and is the
 * lookup for group navigation, and wall pages reset or extend the post adapter, with page 1 also
 * driving the shimmer. Post actions and results from other screens end in either an in-place
 * adapter update or a reload of page 1. A pencil button and a group option panel swap visibility
 * to start writing a post on the user's wall or in a chosen group.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.app.Dialog
import android.content.Context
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.adapter.HorizontalGroupFollowAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentGroupCommunityBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_HANDLE_NOT_INTERESTED_TAB_GROUP
import com.fenlaza.pmobile3.local.KEY_NOTIFY_UPDATE_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_REFRESH_DATA_TAB_GROUP
import com.fenlaza.pmobile3.local.KEY_RELOAD_HORIZONTAL_GROUP
import com.fenlaza.pmobile3.local.KEY_REQUEST_AFTER_LEAVE_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_BLOCKED_USERS
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_AFTER_REPOST
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.model.responseapimodel.posts.Group
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.DialogSelectGroup
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BasePostListScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.utils.LanguageUtils
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can replace initAdapter, initObserve and initPostActionObserver, and it
 * gives followAdapter to BasePostListScreen as postListAdapter.
 */
open class TabGroup : BasePostListScreen<FragmentGroupCommunityBinding>() {

    companion object {
        /**
         * ARG_FORM_JOIN_GROUP and ARG_JOIN_FROM_BROWSE_GROUP are request keys for results this
         * screen listens for on the activity FragmentManager, and ARG_TYPE_ACCOUNT is a bundle key
         * sent to the account screen.
         */
        const val ARG_FORM_JOIN_GROUP = "ARG_FORM_JOIN_GROUP"
        const val ARG_JOIN_FROM_BROWSE_GROUP = "ARG_JOIN_FROM_BROWSE_GROUP"
        const val ARG_TYPE_ACCOUNT = "ARG_TYPE_ACCOUNT"
        /**
         * Tag used when DialogSelectGroup is shown on the child FragmentManager.
         */
        const val TAG_TAB_GROUP = "TAG_TAB_GROUP"

        @JvmStatic
        fun newInstance() = DisplayGroupScreen()
    }

    /**
     * Adapters are made here rather than in view setup, so they persist when the view is
     * recreated, and onViewInitialized only reattaches them to the new RecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initAdapter, because the ConcatAdapter built there reads the lateinit
        // horizontalGroupFollowAdapter, and handleClick needs followAdapter to exist already.
        initHorizontalGroupAdapter()
        initAdapter()
        handleClick()
        // A new screen starts with an empty blocked-user list; users are added later through
        // mBLockedUserId or the KEY_UPDATE_BLOCKED_USERS result.
        followAdapter?.clearBlockedList()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = FragmentGroupCommunityBinding.inflate(inflater, container, false)

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        initView()
        setUpRecyclerView()
        initListener()
        initObserve()
        // The server-down observer is only registered when isViewCreated is false, so repeated
        // initialisations of the same view do not stack observers.
        if (!isViewCreated) {
            initObserveServerDown()
        }
        // A Marketo action is sent each time the view is initialised, not only once per fragment.
        logEventMarketo()
    }

    private fun logEventMarketo() {
        MarketoManager.sendAction(
            MarketoAction.COMMUNITY_GROUP.actionType,
            MarketoAction.COMMUNITY_GROUP.actionName,
            MarketoAction.COMMUNITY_GROUP.description
        )
    }

    /**
     * A suspended account disables the pencil, and the adapter is told the status so the post rows
     * can react to it.
     */
    override fun onUserStatusChange(isSuspension: Boolean) {
        followAdapter?.changeUserStatus(isSuspension)
        mBinding?.flPencil?.enableCommunity(isSuspension.not())
    }

    /**
     * While the server is down, the error layout replaces the data layout and the pencil is
     * hidden; the pencil only returns when showShimmerLoading(false) later sets it visible.
     */
    private fun initObserveServerDown() {
        serverDownViewModel.serverDownLiveData.observe(viewLifecycleOwner) {
            mBinding?.iclLayoutDownCommunity?.root?.isVisible = it
            mBinding?.layoutData?.isVisible = !it
            if (it) {
                mBinding?.flPencil?.isVisible = false
            }
        }
    }

    /**
     * Reloads both the group strip and page 1 of the wall, and the first call clears isFirstScreen
     * so later ARG_FORM_JOIN_GROUP results are allowed to reload.
     */
    override fun loadData() {
        super.loadData()
        getSuggestedGroupList()
        loadPostPage(1)
        if (isFirstScreen) {
            isFirstScreen = false
        }
    }

    private fun initView() {
        // Pull-to-refresh is off; refreshes come instead from onRefreshData, refreshData and the
        // result keys in initListener.
        mBinding?.pullToRefreshGroup?.isEnabled = false
        mBinding?.flPencil?.enableCommunity(isUserSuspended.not())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace started here is stopped in initObserve when a group-post response arrives;
        // that stop call runs on every response, not only the first.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]community_group_screen")
    }

    /**
     * Registered from onStart with viewLifecycleOwner, and registering again under the same key
     * replaces the earlier listener instead of adding a second one.
     */
    override fun onStart() {
        super.onStart()
        registerHorizontalGroupResultListener()
    }

    /**
     * Both the strip loader and page-1 wall loads call this, so whichever call arrives last
     * decides whether the shimmer shows. Showing it also clears the server-down flag, so the error
     * layout makes way for the shimmer, and the pencil is visible only when the shimmer is not.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.let {
                if (isShow) {
                    serverDownViewModel.setServerDown(false)
                }
                it.layoutShimmer.root.setShowShimmer(isShow)
                it.flPencil.isVisible = isShow.not()
            }
        }
    }

    private fun initHorizontalGroupAdapter() {
        // Created before its callbacks are set, since handleClickHorizontalGroup writes to this
        // lateinit field.
        horizontalGroupFollowAdapter = HorizontalGroupFollowAdapter()
        handleClickHorizontalGroup()
    }

    private fun handleClick() {
        // Routes every tap in the post list by TypeOfClickFollow, and unhandled types fall through
        // to the empty else branch.
        followAdapter?.onClickTag = { typeTag, tag, tagContent ->
            mainActivity?.handleHyperlinkClick(typeTag, tag, tagContent, this)
        }
        followAdapter?.onClickPost = { typeClick, post, position ->
            when (typeClick) {
                TypeOfClickFollow.VIEW_USER -> {
                    // The station id comes from the parent only if it is a TabGroupGeneral, and
                    // otherwise null is sent.
                    findNavController().navigateWithAnim(
                        R.id.toAccountInfoScreen,
                        bundleOf(
                            ARG_TYPE_ACCOUNT to "ACCOUNT_USER_OTHER", "ARG_CQ_USER_ID" to post.author?.userId,
                            KEY_CQ_STATION_ID to (parentFragment as? TabGroupGeneral)?.getCQUserId()
                        )
                    )
                }
                TypeOfClickFollow.VIEW_MENU -> {
                    context?.let {
                        // The author id is compared with the stored KEY_CQ_STATION_ID (default
                        // ""). A match opens the own-post menu, and anything else opens the
                        // generic option dialog. For example, a post with no author gives
                        // null.equals(""), which is false, so the generic dialog opens.
                        val userStaff = PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "")
                        if (post.author?.userId.equals(userStaff)) {
                            post.author?.let { showMenuUserCreatedPost(post, position) }
                        } else {
                            showDialogOptionPost(post, position)
                        }
                    }
                }
                TypeOfClickFollow.VIEW_GROUP_DETAIL -> {
                    // Navigation only happens when the post's group is in the joined list
                    // currently held by groupLiveData; a group missing from that list makes the
                    // tap do nothing.
                    searchGroupToPost(post.group?.groupId)?.let {
                        parentFragment?.let { parent ->
                            parent.findNavController().navigateWithAnim(
                                R.id.toShowInGroup, bundleOf("ARG_GROUP_ID" to it.groupId)
                            )
                        }
                    }
                }
                TypeOfClickFollow.VIEW_IMAGE -> findNavController().navigateWithAnim(R.id.toFollowComment, bundleOf("ARG_POST" to post))
                TypeOfClickFollow.VIEW_POST -> toPostDetail(post, position = position, nameScreen = "FROM_TAB_GROUP")
                // Same target as VIEW_POST, but it asks the detail screen to scroll to the
                // comments.
                TypeOfClickFollow.VIEW_COMMENT -> toPostDetail(post, true, position, "FROM_TAB_GROUP")
                // Like and unlike take a completion lambda that hides the progress indicator,
                // whatever the outcome reported by the base class.
                TypeOfClickFollow.CLICK_LIKE_POST -> likePost(post, position) {
                    showProgressLoading(false)
                }
                TypeOfClickFollow.CLICK_UNLIKE_POST -> unlikePost(post, position) {
                    showProgressLoading(false)
                }
                TypeOfClickFollow.CLICK_REPOST -> showDialogRepost(post, position)
                TypeOfClickFollow.VIEW_SHARE -> {
                    showShareBottomSheet(post)
                    // The share is logged to Mambo when the sheet opens, before any share target
                    // is chosen, with empty strings for a missing group name or author.
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SHARE_POST_TO_EXTERNAL.verb,
                            groupName = post.group?.groupName.orEmpty(),
                            authorUserName = post.author?.displayName.orEmpty()
                        )
                    )
                }
                else -> {}
            }
        }
        // Undo reuses hideShowPost, which picks hide or unhide from the post's current hidePost
        // flag.
        followAdapter?.onUndoPost = { position, post ->
            hideShowPost(position, post)
        }
    }

    private fun handleClickHorizontalGroup() {
        // Group navigation uses the parent fragment's NavController, so nothing happens if there
        // is no parent.
        horizontalGroupFollowAdapter.onClickDetailGroup = { tabGroupModel ->
            parentFragment?.let {
                it.findNavController().navigateWithAnim(
                    R.id.toShowInGroup, bundleOf(
                        "ARG_GROUP_ID" to tabGroupModel.groupId
                    )
                )
            }
        }
        // The "list" entry opens ListGroupJoinScreen with ARG_GROUP_YOU_JOINED set to 1, while
        // browsing other groups opens it with no arguments.
        horizontalGroupFollowAdapter.onClickListGroup = {
            ListGroupJoinScreen.openScreen(
                this, bundleOf(
                    "ARG_GROUP_YOU_JOINED" to 1
                )
            )
        }
        horizontalGroupFollowAdapter.setCallbackBrowseOtherGroup {
            ListGroupJoinScreen.openScreen(this)
        }
    }

    /**
     * Only VIEW_COMMENT passes true for isScrollToComment; the other callers keep the false
     * default.
     */
    private fun toPostDetail(post: PostModel, isScrollToComment: Boolean = false, position: Int, nameScreen: String?) {
        PostDetailScreen.navigateFrom(
            fragment = this,
            post = post,
            isScrollToComment = isScrollToComment,
            position = position,
            nameScreen = nameScreen,
        )
    }

    open fun initObserve() {
        // Calls the base initObserver (a different name from this method) before adding this
        // screen's observers.
        super.initObserver()
        // The group list result goes to InitObserveGroupList, and the strip and searchGroupToPost
        // both depend on the data it keeps.
        mGroupJoinViewModel.groupLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                it.handleResult(
                    onSuccess = InitObserveGroupList(this)
                )
            }
        }
        mGroupJoinViewModel.groupPostLiveData.observe(viewLifecycleOwner) { response ->
            FirebasePerformanceManager.stopTracePerformance("[screen_loading]community_group_screen")
            // A response either replaces the post list (InitObserveResetItems) or appends to it
            // (InitObserveMoreItems), depending on how handleResultLoadMore classifies it.
            response.handleResultLoadMore(
                onResetData = InitObserveResetItems(this),
                onAddMoreData = InitObserveMoreItems(this),
            )
        }
        mDashBoardViewModel.toGroupDetail.observe(viewLifecycleOwner) {
            findNavController().navigateWithAnim(
                R.id.fragmentScreenInGroup, bundleOf("ARG_GROUP_ID" to it)
            )
        }
        LanguageUtils.tabGroupScreen.observe(viewLifecycleOwner) {
            horizontalGroupFollowAdapter.context = context
            // Position 0 here is local to horizontalGroupFollowAdapter, and the payload lets its
            // view holder rebind only the localised text after a language change.
            horizontalGroupFollowAdapter.notifyItemChanged(0, "payload_change_language")
        }
        initPostActionObserver()
    }

    /**
     * Hide, delete and repost results trigger a full reload of page 1, while deletion by id,
     * content edits and blocking patch the adapter in place.
     */
    open fun initPostActionObserver() {
        mPostViewModel.hidePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                onSuccess = { _, _ -> loadPostPage(1) })
        }
        mPostViewModel.deletePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                onSuccess = { _, _ -> loadPostPage(1) })
        }
        mPostVM.mPostIdDeleted.observe(viewLifecycleOwner) {
            followAdapter?.deletePostById(it)
        }
        mCommunityViewModel.mPostChangeContentLiveData.observe(viewLifecycleOwner) {
            val post = it.third
            // If the adapter returns no position, the update is applied at position 0.
            val position = followAdapter?.findPositionOfPost(post)
            followAdapter?.updateItem(position ?: 0, post)
        }
        mCommunityViewModel.mBLockedUserId.observe(viewLifecycleOwner) {
            followAdapter?.addBlockedUser(it)
        }
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                onSuccess = { _, _ -> loadPostPage(1) })
        }
    }

    /**
     * Gives the base class the same FollowAdapter that initAdapter created, or null before then.
     */
    override val postListAdapter get() = followAdapter

    /**
     * Does nothing while detached. Unlike refreshData, it also reloads the group strip and resets
     * see-more state, but it keeps the blocked list.
     */
    fun onRefreshData() {
        if (context != null) {
            followAdapter?.onResetStateSeeMore()
            getSuggestedGroupList()
            loadPostPage(1)
        }
    }

    private fun loadPostPage(page: Int) {
        // Only page 1 toggles the shimmer, so load-more pages add rows without covering the list.
        mGroupJoinViewModel.getGroupJoinWall(page) { isShow ->
            if (page == 1) showShimmerLoading(isShow)
        }
    }

    private fun getSuggestedGroupList() {
        // Always asks for page 1 of the YOUR_GROUP type, so the strip is never paged.
        mGroupJoinViewModel.getSuggestedGroupList(
            type = TypeTabGroupListCommunity.YOUR_GROUP.value,
            page = 1,
            onLoading = onLoading
        )
    }

    /**
     * A property initialised at construction, so it already exists when getSuggestedGroupList
     * first runs from loadData.
     */
    private val onLoading: (Boolean) -> Unit = {
        showShimmerLoading(it)
    }

    override fun onResume() {
        super.onResume()
        // Logs a VIEW_MAIN_PAGE event on every resume, with the localised group label as
        // primaryTab.
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = context?.getString(R.string.groupLabel).orEmpty(),
                mainTab = "Community",
            )
        )
        onHandleAppsFlyerIfNeed()
    }

    /**
     * Consumes pending AppsFlyer data once the screen is visible. Dummy accounts discard it
     * without navigating.
     */
    private fun onHandleAppsFlyerIfNeed() {
        if (mCommunityViewModel.checkAccountDummy()) {
            mAppsflyerViewModel.onClearData()
            return
        }
        mAppsflyerViewModel.onGetScreenName()?.let {
            // For group detail, it opens the group when an id exists. The data is cleared only if
            // there is no post id, so a pending post id survives for later use.
            if (it == AppsFlyerValue.COMMUNITY_GROUP_DETAIL.value) {
                mAppsflyerViewModel.onGetGroupId()?.let { groupId ->
                    findNavController().navigateWithAnim(
                        R.id.fragmentScreenInGroup, bundleOf("ARG_GROUP_ID" to groupId)
                    )
                    if (mAppsflyerViewModel.onGetPostId().isNullOrEmpty()) {
                        mAppsflyerViewModel.onClearData()
                    }
                }
                // Pending data without a group id is cleared here, so a later onResume does not
                // try again.
                if (mAppsflyerViewModel.onGetGroupId() == null) mAppsflyerViewModel.onClearData()
            } else if (it == AppsFlyerValue.COMMUNITY_POST_DETAIL.value) {
                // For post detail, it opens PostDetailScreen with a PostModel built only from the
                // post id and optional group id. The data is then always cleared, even when the
                // post id is null.
                mAppsflyerViewModel.onGetPostId()?.let { postId ->
                    PostDetailScreen.navigateFrom(
                        fragment = this,
                        post = PostModel(
                            postId = postId,
                            group = Group(groupId = mAppsflyerViewModel.onGetGroupId())
                        )
                    )
                }
                mAppsflyerViewModel.onClearData()
            }
        }
    }

    open fun initAdapter() {
        // Uses the shared lazy layoutMgr, and the same manager is set on the RecyclerView in
        // setUpRecyclerView.
        followAdapter = FollowAdapter(layoutMgr, true, activity)
        // The adapter's page number plus one is loaded, so a callback with 2 requests page 3.
        followAdapter?.onLoadMore = { page ->
            loadPostPage(page + 1)
        }
        followAdapter?.setHideComment(true)
        // The strip comes first so it is always the top row. The cast lets both adapters share one
        // ViewHolder type inside the ConcatAdapter.
        combineAdapter = ConcatAdapter(
            horizontalGroupFollowAdapter,
            followAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        )
    }

    private fun setUpRecyclerView() {
        mBinding?.rvPostsVertical?.apply {
            layoutManager = layoutMgr
            // The adapter's own scroll listener is attached to the list, so post rows get scroll
            // events.
            followAdapter?.let { addOnScrollListener(it.scrollListener) }
            adapter = combineAdapter
        }
    }

    /**
     * Reads whatever value groupLiveData currently holds, and returns null if nothing has been
     * posted or no data is present.
     */
    private fun getListGroupJoined(): List<ResponseGroup>? {
        return (mGroupJoinViewModel.groupLiveData.value)?.data()?.response
    }

    private fun searchGroupToPost(idGroup: String?): ResponseGroup? {
        // Matching is by exact groupId; a null id only matches a group whose groupId is also null.
        return getListGroupJoined()?.find { it.groupId == idGroup }
    }

    private fun initListener() {
        // All of these listeners sit on the activity's FragmentManager and are tied to
        // viewLifecycleOwner, so other screens can reach them and they are dropped when this view
        // is destroyed.
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                KEY_HANDLE_NOT_INTERESTED_TAB_GROUP,
                viewLifecycleOwner
            ) { _, bundle ->
                val data = bundle.getSerializable("BUNDLE_NOT_INTEREST") as Pair<Int, PostModel>
                // The hide state is toggled: a post whose hidePost is null or false is hidden, and
                // one with true is shown again.
                followAdapter?.hidePost(
                    position = data.first,
                    hidePost = data.second.hidePost != true
                )
            }
        }
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                KEY_REQUEST_AFTER_LEAVE_GROUP, viewLifecycleOwner
            ) { _, _ ->
                if ((getListGroupJoined()?.size ?: 0) > 0) {
                    loadData()
                }
            }
        }
        mBinding?.apply {
            // Every view below sends its clicks to onClick, which tells them apart by view
            // identity.
            tvCreateGroup.setOnClickListener(this@TabGroup)
            flPencil.setOnClickListener(this@TabGroup)
            vGroupOption.root.setOnClickListener(this@TabGroup)
            vGroupOption.fbPostGroupWall.setOnClickListener(this@TabGroup)
            vGroupOption.fbPostYourWall.setOnClickListener(this@TabGroup)
            vGroupOption.tvPostOnYourGroup.setOnClickListener(this@TabGroup)
            vGroupOption.tvPostOnYourWall.setOnClickListener(this@TabGroup)
        }
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                ARG_FORM_JOIN_GROUP,
                viewLifecycleOwner
            ) { _, _ ->
                if (!isFirstScreen) loadData()
            }
        }
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                ARG_JOIN_FROM_BROWSE_GROUP,
                viewLifecycleOwner
            ) { _, _ ->
                loadData()
            }
        }

        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                KEY_UPDATE_BLOCKED_USERS,
                viewLifecycleOwner
            ) { _, result ->
                val uid = result.getString("BLOCK_USER_ID").toString()
                followAdapter?.addBlockedUser(uid)
            }
        }

        // Resets see-more state and blocked users, then reloads page 1 only; the group strip is
        // left as it is.
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                KEY_REFRESH_DATA_TAB_GROUP, viewLifecycleOwner
            ) { _, _ ->
                followAdapter?.let {
                    it.onResetStateSeeMore()
                    it.clearBlockedList()
                }
                loadPostPage(1)
            }
        }
        // KEY_HIDE_GROUP true gives onShowWritePost(false), which hides the pencil and shows the
        // option panel, and false does the reverse.
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                "HIDE_GROUP", viewLifecycleOwner
            ) { _, result ->
                onShowWritePost(result.getBoolean("KEY_HIDE_GROUP").not())
            }
        }
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                "ARG_LOAD_DATA", viewLifecycleOwner
            ) { _, _ ->
                loadPostPage(1)
            }
        }

        // Bookmark state is patched at the given position without reloading.
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                KEY_NOTIFY_UPDATE_BOOKMARK, viewLifecycleOwner
            ) { _, data ->
                followAdapter?.updateBookmark(
                    position = data.getInt("KEY_POSITION"),
                    isBookmark = data.getBoolean("KEY_IS_BOOKMARK"),
                )
            }
        }

        // Finds the original post inside the repost (its share field) in the adapter and updates
        // the repost value at that position.
        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                KEY_UPDATE_GROUP_AFTER_REPOST, viewLifecycleOwner
            ) { _, data ->
                val repost = data.getParcelable("BUNDLE_ARG_REPOST") as? PostModel
                val positionOfPostInit = repost?.share?.let {
                    followAdapter?.findPositionOfPost(it)
                }
                followAdapter?.updateValueRepost(
                    position = positionOfPostInit!!,
                )
            }
        }
    }

    /**
     * Any reload request under this key refreshes only the group strip, not the wall.
     */
    private fun registerHorizontalGroupResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_RELOAD_HORIZONTAL_GROUP, viewLifecycleOwner
        ) { _, _ ->
            getSuggestedGroupList()
        }
    }

    /**
     * Set in initHorizontalGroupAdapter during onCreate, and must not be read before that.
     */
    lateinit var horizontalGroupFollowAdapter: HorizontalGroupFollowAdapter
    var followAdapter: FollowAdapter? = null
    private lateinit var combineAdapter: ConcatAdapter
    /**
     * Scoped to this fragment, so its LiveData keep the last group and wall results for as long as
     * the fragment lives.
     */
    private val mGroupJoinViewModel by viewModels<GroupListViewModel>()
    /**
     * True until loadData first runs; it gates the ARG_FORM_JOIN_GROUP listener.
     */
    private var isFirstScreen = true

    /**
     * Clears blocked users and reloads page 1, without touching see-more state or the group strip.
     */
    fun refreshData() {
        followAdapter?.clearBlockedList()
        loadPostPage(1)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.let {
            when (v) {
                it.tvCreateGroup -> parentFragment?.findNavController()?.navigateWithAnim(R.id.toCreateGroup)
                // Dummy accounts get the register warning. Other accounts hide the dashboard
                // through a HIDE_DASHBOARD result and show the option panel in place of the
                // pencil.
                it.flPencil -> {
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                    } else {
                        activity?.supportFragmentManager?.setFragmentResult(
                            "HIDE_DASHBOARD", bundleOf(
                                "KEY_HIDE_DASHBOARD" to true,
                            )
                        )
                        onShowWritePost(isShow = false)
                    }

                }
                // Tapping the panel background undoes the pencil step: the dashboard comes back
                // and the pencil replaces the panel.
                it.vGroupOption.root -> {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "HIDE_DASHBOARD", bundleOf(
                            "KEY_HIDE_DASHBOARD" to false,
                        )
                    )
                    onShowWritePost(isShow = true)
                }
                // Restores the pencil before opening the default write screen through the parent's
                // NavController.
                it.vGroupOption.fbPostYourWall, it.vGroupOption.tvPostOnYourWall -> {
                    onShowWritePost(isShow = true)

                    parentFragment?.findNavController()?.navigateBottomWithAnim(
                        R.id.toScreenWritePost, bundleOf(
                            "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
                            KEY_POST_FROM_POST_ON_YOUR_WALL to true
                        )
                    )
                }
                it.vGroupOption.fbPostGroupWall, it.vGroupOption.tvPostOnYourGroup -> {
                    onShowDialogSelectGroup()
                }

                else -> {}
            }
        }
    }

    /**
     * Held in a field so onDestroy can drop it together with the dialog that keeps a reference to
     * it.
     */
    private var mCallback: ((group: ResponseGroup) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        // Lets the dialog clean up, then clears the references so neither the dialog nor its
        // callback holds on to this fragment.
        mDialogSelectGroup?.onDestroy()
        mDialogSelectGroup = null
        mCallback = null
    }

    private var mDialogSelectGroup: DialogSelectGroup? = null

    private fun onShowDialogSelectGroup() {
        // The callback restores the pencil, then opens the group write screen with the chosen
        // group's id and name.
        mCallback = { groupPostItem ->
            onShowWritePost(isShow = true)
            parentFragment?.findNavController()?.apply {
                navigateBottomWithAnim(
                    R.id.toScreenWritePost, bundleOf(
                        "ARG_GROUP_ID" to groupPostItem.groupId,
                        "ARG_GROUP_NAME" to groupPostItem.groupName,
                        "ARG_TYPE_WRITE_POST" to "WRITE_POST_GROUP",
                        KEY_POST_FROM_POST_ON_YOUR_GROUP to true
                    )
                )
            }
        }
        mDialogSelectGroup = DialogSelectGroup()
        mDialogSelectGroup?.setSelectGroupClicked(mCallback)
        // A new dialog is created on each tap, and the field keeps only the latest one for
        // onDestroy.
        mDialogSelectGroup?.show(childFragmentManager, TAG_TAB_GROUP)
    }


    /**
     * Keeps exactly one of the option panel and the pencil visible: isShow true shows the pencil,
     * false shows the panel.
     */
    private fun onShowWritePost(isShow: Boolean) {
        mBinding?.apply {
            vGroupOption.root.isVisible = isShow.not()
            flPencil.isVisible = isShow
        }
    }

    /**
     * Offers bookmark, not-interested and report. Dummy accounts get the register warning instead
     * of any action, after the menu has been dismissed.
     */
    private fun showDialogOptionPost(post: PostModel, position: Int) {
        context?.let { ctx ->
            DialogOption<PostMoreOption>()
                .addBookmarkOption(ctx, post)
                .addNotInterestedOption(ctx)
                .addReportPostOption(ctx)
                .build(childFragmentManager)
                .setOnOptionClick { menu, item ->
                    menu.dismiss()
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                    } else {
                        when (item.type) {
                            // repostPost opens the report-post screen.
                            PostMoreOption.REPORT_POST -> repostPost(post)
                            PostMoreOption.NOT_INTERESTED -> {
                                hideShowPost(
                                    postion = position,
                                    postModel = post,
                                )
                            }
                            PostMoreOption.BOOKMARK -> bookmarkPost(
                                post = post,
                                position = position
                            )
                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * Sends UN_HIDE when hidePost is true and HIDE otherwise, with an empty string for a missing
     * post or group id. The result comes back through hidePostLiveData, which reloads page 1.
     */
    private fun hideShowPost(
        postion: Int,
        postModel: PostModel,
    ) {
        mPostViewModel.hidePost(
            createPostModel = HidePostRequest(
                postId = postModel.postId.orEmpty(),
                viewType = if (postModel.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
                groupId = postModel.group?.groupId.orEmpty(),
            ),
            postModel,
            position = postion,
            onLoading = this::showProgressLoading
        )
    }

    /**
     * Navigates with the grandparent fragment's NavController, so nothing happens unless both the
     * parent and the grandparent exist.
     */
    private fun repostPost(post: PostModel) {
        parentFragment?.apply {
            this.parentFragment?.apply {
                findNavController().navigateWithAnim(
                    R.id.openReportPost, bundleOf(
                        "ARG_MODEL_REPORT_POST" to post
                    )
                )
            }
        }
    }

    /**
     * Own posts use the base class's showPostOption menu.
     */
    private fun showMenuUserCreatedPost(post: PostModel, position: Int) {
        showPostOption(post, position)
    }

    /**
     * Dismisses dialogGlobal if one is held; otherwise the call does nothing.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private var dialogGlobal: Dialog? = null


    private fun showDialogRepost(post: PostModel? = null, position: Int) {
        // One option is listed for each RepostOptions value, labelled from its string resource.
        DialogOption<RepostOptions>()
            .addOptions(RepostOptions.values().map {
                BottomSheetOptionModel(
                    type = it,
                    icon = it.drawableRes,
                    label = getString(it.stringRes)
                )
            })
            .build(childFragmentManager)
            .setOnOptionClick { menu, icon ->
                menu.dismiss()
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                } else {
                    when (icon.type) {
                        RepostOptions.REPOST -> {
                            // A direct repost runs only when the post has a share post id. It
                            // sends the group id, an empty string and the topic name, or the stock
                            // label when no topic is set.
                            post?.getSharePostId()?.let {
                                mPostViewModel.sharePost(
                                    request = RepostModelRequest(
                                        it,
                                        post.getGroupId(),
                                        "",
                                        post.topicName ?: getString(R.string.stockLabel),
                                    ), position = position
                                )
                            }
                        }
                        RepostOptions.REPOST_WITH_COMMENT -> {
                            toWriteRepostScreen(repost = post)
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * A null repost passes a null bundle, so the write screen opens without arguments.
     */
    private fun toWriteRepostScreen(repost: PostModel? = null) {
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity, repost?.let {
                bundleOf(
                    "ARG_MODEL_POST" to it,
                    "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST"
                )
            }
        )
    }

    /**
     * Lazy so that it is created on first use in initAdapter, once the fragment is attached and
     * context exists.
     */
    private val layoutMgr: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    /**
     * Both are scoped to nav_graph_dash_board, so they share state with other screens in that
     * graph. The Mambo and AppsFlyer models below are shared across the activity.
     */
    private val mDashBoardViewModel by navGraphViewModels<DashBoardViewModel>(R.id.nav_graph_dash_board)
    private val mPostVM by navGraphViewModels<FollowViewModel>(R.id.nav_graph_dash_board)
    private val mMamboViewModel by activityViewModels<MamboViewModel>()
    private val mAppsflyerViewModel by activityViewModels<AppsflyerViewModel>()


    /**
     * The sheet gets an empty list as its first argument, plus the post being shared.
     */
    private fun showShareBottomSheet(post: PostModel) {
        CustomShareBottomSheet.newInstance(
            emptyList(),
            post = post
        ).show(
            childFragmentManager, CustomShareBottomSheet.toString()
        )
    }
}
