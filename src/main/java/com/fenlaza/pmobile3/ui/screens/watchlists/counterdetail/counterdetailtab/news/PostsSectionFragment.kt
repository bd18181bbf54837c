/*
 * Shows a paged list of community posts that mention one counter and lets the user act on each
 * post. loadData clears the adapter and asks CommentViewModel for page 1, whose postsLiveData is
 * observed in initObserver and fed through onHandleShowComment into the FollowAdapter; the
 * adapter's onLoadMore then requests each following page. Clicks reported by the adapter are
 * routed in initListener to navigation, menus, likes, reposts, hides and shares. Repost, hide and
 * delete results come back through inherited mPostViewModel LiveData and update the affected row
 * by its position. onViewCreated must create the adapter in initRecyclerView before initListener
 * attaches callbacks to it.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentCommentTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostData
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.network.request.SearchPostsCounterRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BasePostListScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.TabGroupGeneral
import com.fenlaza.pmobile3.viewmodels.comment.CommentViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.launch

class PostsSectionFragment : BasePostListScreen<FragmentCommentTabBinding>() {

    private val commentViewModel: CommentViewModel by viewModels()
    private var dialogGlobal: Dialog? = null
    /**
     * Read lazily, once, from the arguments set in newInstance; a missing id becomes an empty
     * string, so the search query is then "id":"".
     */
    private val counterId: String by lazy {
        return@lazy arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: ""
    }
    /**
     * Stays null when absent; passViewCounterDetail sends it as an empty string in that case.
     */
    private val productType: String? by lazy {
        return@lazy arguments?.getString(KEY_PRODUCT_TYPE)
    }
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * The shimmer goes on before the request, so the list stays hidden until the first page
     * answers. Page 1 also clears existing items in onGetPostsCounter.
     */
    override fun loadData() {
        super.loadData()
        onShowShimmer(true)
        onGetPostsCounter(1)
    }

    /**
     * Submits a view-counter-detail event through the activity-scoped MamboViewModel, tagged with
     * this tab's PRIMARY_TAB name.
     */
    fun passViewCounterDetail() {
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                VerbType.VIEW_COUNTER_DETAIL.verb,
                counterId = counterId,
                productName = productType.orEmpty(),
                registrationScreen = PRIMARY_TAB
            )
        )
    }

    fun onShowNoComment(isShow: Boolean) {
        mBinding?.llNoComment?.root?.isVisible = isShow
    }

    /**
     * While shimmering, the list and the empty view are both hidden. Turning the shimmer off does
     * not bring the empty view back; onHandleShowComment decides that.
     */
    fun onShowShimmer(isShimmer: Boolean) = mBinding?.apply {
        shimmerLayout.setShowShimmer(isShimmer)
        rvCounterNews.isVisible = isShimmer.not()
        if (isShimmer) {
            onShowNoComment(false)
        }
    }

    /**
     * Only page 1 resets the adapter, so later pages append. For counterId ABC the search string
     * is "id":"ABC". The Boolean that getPostsCounter hands to its callback drives the shimmer
     * directly.
     */
    private fun onGetPostsCounter(page: Int?) {
        if (page == 1) {
            mPostListAdapter?.resetItems()
        }
        val query = "\"id\":\"${counterId}\""
        commentViewModel.run {
            getPostsCounter(SearchPostsCounterRequest(page, searchString = query)) {
                onShowShimmer(it)
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach to container.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCommentTabBinding.inflate(layoutInflater)

    /**
     * The order matters: the shimmer hides the list first, the adapter must exist before listeners
     * and observers touch it, and the fragment-result listener needs the view lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onShowShimmer(true)
        initRecyclerView()
        initListener()
        initObserver()
        initListenFragmentResult()

        // Report the counter view each time the screen is resumed
        lifecycleScope.launch {
            // The block is tied to the view lifecycle, so it stops when the view is destroyed and
            // runs again on the next resume.
            viewLifecycleOwner.repeatOnLifecycle((Lifecycle.State.RESUMED)) {
                passViewCounterDetail()
            }
        }
    }

    /**
     * Saves the adapter's see-more lists into the shared mCommunityViewModel. initRecyclerView
     * reads them back when the view is recreated, so expanded posts keep their state.
     */
    override fun onPause() {
        super.onPause()
        mCommunityViewModel.setPostAndRepostListUseSeeMore(
            mPostListAdapter?.postListUseSeeMore,
            mPostListAdapter?.repostListUseSeeMore
        )
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        mPostListAdapter = FollowAdapter(layoutManager, false, activity = activity).apply {
            // The adapter reports its current page, and the next one is requested: after page 1
            // has loaded, page 2 is fetched.
            onLoadMore = {
                onGetPostsCounter(it + 1)
            }
        }
        mPostListAdapter?.postListUseSeeMore = mCommunityViewModel.postListUseSeeMore
        mPostListAdapter?.repostListUseSeeMore = mCommunityViewModel.getRepostListUseSeeMore()
        mBinding?.rvCounterNews?.apply {
            this.layoutManager = layoutManager
            itemAnimator = ReuseItemAnimator()
            mPostListAdapter?.scrollListener?.let { this.addOnScrollListener(it) }
            // The RecyclerView gets the wrapper returned by attachLoading, not mPostListAdapter
            // itself.
            this.adapter = mPostListAdapter?.attachLoading()
        }
    }

    private fun initListener() {
        mBinding?.let {
            mPostListAdapter?.onClickTag = { linkType, matchedText, content ->
                mainActivity?.handleHyperlinkClick(linkType, matchedText, content, this@PostsSectionFragment)
            }
            mPostListAdapter?.onClickPost = { typeClick, post, position ->
                when (typeClick) {
                    TypeOfClickFollow.VIEW_POST -> {
                        toPostDetail(post, position)
                    }
                    TypeOfClickFollow.VIEW_USER -> {
                        // Navigates through the grandparent fragment's NavController. When the
                        // parent is not a TabGroupGeneral, the station id in the bundle is null.
                        parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
                            R.id.toAccountInfoScreen,
                            bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to post.author?.userId,
                                KEY_CQ_STATION_ID to (parentFragment as? TabGroupGeneral)?.getCQUserId()
                            )
                        )
                    }
                    TypeOfClickFollow.VIEW_COMMENT -> {
                        toPostDetail(post, position, isScrollToComment = true)
                    }
                    TypeOfClickFollow.VIEW_MENU -> {
                        context?.let { ctx ->
                            val userCQId =
                                PrefUtil.getInstance(ctx).getValue(KEY_CQ_STATION_ID, "")
                            // The post author's id is compared with the stored CQ station id,
                            // which defaults to an empty string. A post with no author compares as
                            // false and gets the general menu.
                            val isUserCreatedPost = post.author?.userId.equals(userCQId)
                            if (isUserCreatedPost) {
                                if (post.author != null) {
                                    showMenuUserCreatedPost(post, position)
                                }
                            } else {
                                showPostMenu(post, position)
                            }
                        }
                    }
                    TypeOfClickFollow.VIEW_GROUP_DETAIL -> toPostDetail(post, position)
                    TypeOfClickFollow.CLICK_LIKE_POST -> {
                        // Like and unlike redraw only the clicked row once the call completes.
                        likePost(post, position) {
                            mPostListAdapter?.onUpdateLikePost(position)
                        }
                    }
                    TypeOfClickFollow.CLICK_UNLIKE_POST -> {
                        unlikePost(post, position) {
                            mPostListAdapter?.onUpdateLikePost(position)
                        }
                    }
                    TypeOfClickFollow.CLICK_REPOST -> showDialogRepost(post, position)
                    TypeOfClickFollow.VIEW_SHARE -> {
                        showShareBottomSheet(post)
                        // The share event carries the group name and the author's display name,
                        // both empty when missing.
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                VerbType.SHARE_POST_TO_EXTERNAL.verb,
                                post.group?.groupName.orEmpty(),
                                author = post.author?.displayName.orEmpty()
                            )
                        )
                    }
                    else -> {}
                }
            }
            // Undo calls hideShowPost again, which flips the request according to the post's
            // current hidePost flag.
            mPostListAdapter?.onUndoPost = { position, post ->
                hideShowPost(position, post)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // On error the shimmer is turned off. A reset hides the empty view and clears items. Each
        // loaded page goes through onHandleShowComment.
        commentViewModel.postsLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onHandleError = {
                    onShowShimmer(false)
                    false
                },
                onResetData = {
                    onShowNoComment(false)
                    mPostListAdapter?.resetItems()
                },
                onAddMoreData = { data ->
                    onHandleShowComment(data)
                }
            )
        }
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = repostResultListener())
        }
        // The extra is cast unchecked to a position/post pair. The row is hidden when the post was
        // not hidden before and shown when it was: hidePost true gives false.
        mPostViewModel.hidePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = { _, extra ->
                @Suppress("UNCHECKED_CAST")
                val post = extra as Pair<Int, PostModel>
                mPostListAdapter?.hidePost(post.first, post.second.hidePost != true)
            })
        }
        // The extra is the row position; that row is removed and a deleted-post toast is shown.
        mPostViewModel.deletePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = { _, position ->
                mPostListAdapter?.removeItem(position as Int)
                activity.showCustomToast(getString(R.string.postDeletedLabel))
            })
        }
        initEditPostObserver()
    }

    /**
     * Sorted posts are appended when there are any. With none and the scroll listener still at
     * page 0, the empty view appears. The load-more indicator is hidden in every case.
     */
    fun onHandleShowComment(data: PostData?) {
        val posts = commentViewModel.getPostSortedList(data?.response)
        val pageCurrent = mPostListAdapter?.scrollListener?.currentPage
        if (!posts.isNullOrEmpty()) mPostListAdapter?.addMoreItems(posts)
        else if (pageCurrent == 0) onShowNoComment(true)
        mPostListAdapter?.hideLoadMore()
    }

    /**
     * Registered on the activity's fragment manager, so a repost made on another screen reaches
     * this list. The row is located by matching the reposted item's share postId against postId in
     * the view model's sorted list.
     */
    private fun initListenFragmentResult() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_REPOST,
            viewLifecycleOwner
        ) { _, bundle ->
            val repostComment = bundle.getParcelable<PostModel>("BUNDLE_ARG_REPOST")
            val postId = repostComment?.share?.postId
            val positionPostList = commentViewModel.getPostSortedList()?.indexOfFirst {
                it.postId == postId
            }
            positionPostList?.let {
                mPostListAdapter?.updateValueRepost(it)
            }
        }
        mainActivity?.navigateToCounterDetailBonds(this)
    }

    //  region navigate
    private fun toPostDetail(post: PostModel, position: Int, isScrollToComment: Boolean = false) =
        PostDetailScreen.navigateFrom(
            this@PostsSectionFragment,
            post = post,
            isScrollToComment = isScrollToComment,
            position
        )

    /**
     * The sheet offers bookmark, not-interested and report. Each choice first dismisses the sheet.
     * A dummy account gets the register warning instead of the action.
     */
    private fun showPostMenu(post: PostModel, position: Int) {
        context?.let {
            val postMenu = DialogOption<PostMoreOption>()
                .addBookmarkOption(it, post)
                .addNotInterestedOption(it)
                .addReportPostOption(it)
            postMenu.build(childFragmentManager)
                .setOnOptionClick { bottomSheet, option ->
                    bottomSheet.dismiss()
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (option.type) {
                        PostMoreOption.BOOKMARK -> bookmarkPost(post, position)
                        // Despite its name, repostPost opens the report-post screen.
                        PostMoreOption.REPORT_POST -> repostPost(post)
                        PostMoreOption.NOT_INTERESTED -> hideShowPost(position, post)
                        else -> {}
                    }
                }
        }

    }

    private fun showMenuUserCreatedPost(post: PostModel, position: Int) {
        showPostOption(post, position)
    }

    /**
     * One option is built for every RepostOptions value, each with its icon and label. Dummy
     * accounts are stopped after the sheet is dismissed, as in showPostMenu.
     */
    private fun showDialogRepost(post: PostModel? = null, position: Int) {
        DialogOption<RepostOptions>()
            .addOptions(
                RepostOptions.values().map {
                    BottomSheetOptionModel(it, it.drawableRes, getString(it.stringRes))
                }
            )
            .build(childFragmentManager)
            .setOnOptionClick { bottomSheet, option ->
                bottomSheet.dismiss()
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return@setOnOptionClick
                }
                when (option.type) {
                    RepostOptions.REPOST -> {
                        val sharePostId = post?.getSharePostId()
                        // A direct repost is sent only when both the post and its share id exist.
                        // It carries an empty comment, and the topic falls back to the stock label
                        // when topicName is null. The position travels with the request so that
                        // repostResultListener can redraw that row.
                        if (post != null && sharePostId != null) {
                            val groupId = post.getGroupId()
                            val topicName = post.topicName
                                ?: getString(R.string.stockLabel)
                            val request = RepostModelRequest(
                                sharePostId,
                                groupId,
                                "",
                                topicName
                            )
                            mPostViewModel.sharePost(request, position)
                        }
                    }
                    // Reposting with a comment opens the write-post screen instead of sending a
                    // request.
                    RepostOptions.REPOST_WITH_COMMENT -> toWriteRepostScreen(post)
                    else -> {}
                }
            }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /** A repost's success carries the reposted item's position: its repost count is redrawn. */
    private fun repostResultListener(): (PostDetailResponse?, Any?) -> Unit = { _, position ->
        (position as? Int)?.let { mPostListAdapter?.updateValueRepost(it) }
        repostWrite()
    }


    private fun showShareBottomSheet(post: PostModel) {
        CustomShareBottomSheet.newInstance(
            listOf(),
            post
        ).show(
            childFragmentManager,
            CustomShareBottomSheet.toString()
        )
    }

    /**
     * Hidden posts get an UN_HIDE request and all others a HIDE request. Missing post or group ids
     * are sent as empty strings, and the group id goes in the userId field. post and position are
     * passed on so the hide observer can find the row.
     */
    private fun hideShowPost(position: Int, post: PostModel) {
        val request = HidePostRequest(
            postId = post.postId ?: "",
            viewType = (if (post.hidePost == true) TypeHidePost.UN_HIDE else TypeHidePost.HIDE).viewType,
            userId = post.group?.groupId ?: ""
        )
        mPostViewModel.hidePost(request, post, position)
    }

    private fun repostPost(post: PostModel) {
        // Uses the grandparent fragment's NavController, like the VIEW_USER branch, and hands the
        // whole post to the report screen.
        parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
            R.id.openReportPost,
            bundleOf("ARG_MODEL_REPORT_POST" to post)
        )
    }

    /**
     * With no post, the write screen opens without arguments. With a post, it opens in repost mode
     * carrying that post.
     */
    private fun toWriteRepostScreen(repost: PostModel? = null) {
        val bundle =
            if (repost == null) null else bundleOf(
                "ARG_MODEL_POST" to repost,
                "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST"
            )
        // Unlike the report and account navigations, this uses this fragment's own NavController.
        findNavController().navigateWithAnim(
            R.id.toWritePostCommunity,
            bundle
        )
    }
    //  endregion navigate

    companion object {
        /**
         * Argument key shared by newInstance and the productType lazy.
         */
        const val KEY_PRODUCT_TYPE = "key_product_type"
        /**
         * Sent as registrationScreen in the view-counter-detail event.
         */
        const val PRIMARY_TAB = "Comments"

        /**
         * Stores counterId and productType under the keys that the lazy properties read, so both
         * must be set here before the fragment's arguments are first accessed.
         */
        @JvmStatic
        fun newInstance(counterId: String? = null, productType: String?) = PostsSectionFragment()
            .apply {
                arguments = bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to counterId,
                    KEY_PRODUCT_TYPE to productType
                )
            }
    }
}
