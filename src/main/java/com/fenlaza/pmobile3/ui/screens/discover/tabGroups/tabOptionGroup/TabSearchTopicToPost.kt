/*
 * Shows the posts of one group that carry a given hashtag, lets the user act on each post, and
 * keeps the list in step with server results. Arguments give the hashtag, group id and group name.
 * A fragment-scoped view model loads the pages, and the adapter's load-more callback asks for the
 * next one. Taps on a post go through the adapter callbacks set in handleClick, to navigation,
 * dialogs or view-model requests. The LiveData observers in initObserve then apply each result to
 * the adapter and send an activity event. Most actions first check for a dummy account and show
 * the register warning instead.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.EditPrivacyOptions
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabPostSearchBinding
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.HashTagModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.BookMarkRequest
import com.fenlaza.pmobile3.network.request.isBookmark
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.isLike
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addDeletePostOption
import com.fenlaza.pmobile3.ui.common.addEditPostOption
import com.fenlaza.pmobile3.ui.common.addEditPostPrivacyOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BasePostListScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class TabSearchTopicToPost : BasePostListScreen<FragmentTabPostSearchBinding>() {

    /**
     * Fragment-scoped, so the search result pages belong to this tab alone and are dropped with
     * it.
     */
    private val mPostSearchViewModel: DetailGroupViewModel by viewModels()
    /**
     * Activity-scoped, so like, bookmark, delete and edit requests share state with other screens
     * in the same activity.
     */
    internal val mActionPostViewModel: FollowViewModel by activityViewModels()
    /**
     * Activity-scoped event sink that receives a MamboModel after likes, bookmarks and shares.
     */
    internal val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * Read once on first access; null when the argument is absent, and then loadPostPage sends no
     * request.
     */
    private val hashTagModel: HashTagModel? by lazy {
        arguments?.getParcelable("KEY_SEARCH_TOPIC")
    }

    /**
     * Sent as the group filter of every search request (empty string when absent) and passed to
     * the write-post screen.
     */
    private val mGroupId: String? by lazy { arguments?.getString("ID_GROUP_SEARCH") }

    private val mGroupName: String? by lazy { arguments?.getString("ARG_GROUP_NAME") }

    /**
     * Holds the last delete-confirmation dialog so dismissDialogFromAppsFlyers can close it from
     * outside.
     */
    private var dialogGlobal: Dialog? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabPostSearchBinding {
        return FragmentTabPostSearchBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // One-time setup runs only for a fresh view. initRecyclerView must come before
        // handleClick, because handleClick assigns callbacks on mPostListAdapter, which
        // initRecyclerView creates; in the other order the null-safe calls would silently set
        // nothing.
        if (!isViewCreated) {
            initViews()
            initRecyclerView()
            initPullToRefresh()
            handleClick()
        }
        // Page 1 is requested on every initialisation, and the observers and listeners are
        // attached again as well.
        loadPostPage(1)
        initObserve()
        initListener()
    }

    /**
     * Puts the screen into hashtag mode: the title shows the hashtag, the write button and back
     * arrow are shown, and the global search bar, its back button and the tab bar are hidden.
     */
    private fun initViews() {
        mBinding?.apply {
            val hashTagModel = arguments?.getParcelable("KEY_SEARCH_TOPIC") as HashTagModel?
            flPencil.visibility = View.VISIBLE
            iclSearchGlobal.root.visibility = View.GONE
            imageBack.visibility = View.VISIBLE
            tvTitleHashTag.visibility = View.VISIBLE
            tvTitleHashTag.text = hashTagModel?.hashtagName
            btnBackSearchGlobal.visibility = View.GONE
            ctTabPost.visibility = View.GONE
        }
        // The write button starts enabled or disabled from the inherited suspension flag and is
        // updated later by onUserStatusChange.
        mBinding?.flPencil?.enableCommunity(!isUserSuspended)
    }

    private fun initListener() {
        mBinding?.apply {
            imageBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Dummy accounts get the register warning. Other accounts open the writer with this
            // screen's group id and name, marked as a group post.
            flPencil.setOnClickListener {
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                } else {
                    findNavController().navigateBottomWithAnim(
                        R.id.toScreenWritePost,
                        bundleOf(
                            "ARG_GROUP_ID" to mGroupId,
                            "ARG_GROUP_NAME" to mGroupName,
                            "ARG_TYPE_WRITE_POST" to "WRITE_POST_GROUP"
                        )
                    )
                }
            }
        }
        mainActivity?.navigateToCounterDetailBonds(this)
    }

    /**
     * Sends a request only when both the hashtag model and its name are present. A missing group
     * id becomes an empty string, not null.
     */
    private fun loadPostPage(index: Int) {
        hashTagModel?.apply {
            hashtagName?.let { hashtagName ->
                val groupId = mGroupId.orEmpty()
                mPostSearchViewModel.getPostInGroup(
                    request = SearchPostRequest(
                        page = index,
                        hashTag = hashtagName,
                        groupId = groupId,
                    )
                )
            }
        }
        // The hint is set even when no request was sent; then the hashtag argument of the format
        // is null.
        mBinding?.iclSearchGlobal?.edtSearch?.hint =
            context?.getString(R.string.inGroupSearch, hashTagModel?.hashtagName, "")
    }

    /**
     * The same LinearLayoutManager instance goes to the adapter and the RecyclerView, so the
     * adapter's scroll-based paging reads the layout actually on screen.
     */
    private fun initRecyclerView() {
        val llm = LinearLayoutManager(context)
        mPostListAdapter = FollowAdapter(llm, true, activity).apply {
            // The adapter reports an index and this asks for index + 1; for example, an index of 2
            // requests page 3.
            onLoadMore = { index -> loadPostPage(index + 1) }
        }
        mBinding?.rvPost?.apply {
            layoutManager = llm
            mPostListAdapter?.scrollListener?.let { addOnScrollListener(it) }
            // The RecyclerView gets the adapter returned by attachLoading, not the bare
            // FollowAdapter.
            adapter = mPostListAdapter?.attachLoading()
        }
        mBinding?.ctTabPost?.visibility = View.GONE
        mBinding?.containerSearch?.visibility = View.VISIBLE
    }

    /**
     * Keeps the adapter rows and the write button in step with suspension changes pushed by
     * MainViewModel.
     */
    override fun onUserStatusChange(isSuspension: Boolean) {
        mPostListAdapter?.changeUserStatus(isSuspension)
        mBinding?.flPencil?.enableCommunity(!isSuspension)
    }

    private fun handleClick() {

        // Tag and hyperlink taps inside a post are handed to the main activity with this fragment
        // as context.
        mPostListAdapter?.onClickTag = { type, value, tagModel ->
            mainActivity?.handleHyperlinkClick(type, value, tagModel, this)
        }

        // Central dispatcher for post interactions; position is the row index in the adapter and
        // is carried into requests so results can find the row again.
        mPostListAdapter?.onClickPost = { type, post, position ->
            when (type) {
                TypeOfClickFollow.VIEW_IMAGE -> {
                    findNavController().navigateWithAnim(
                        R.id.toFollowComment,
                        bundleOf("ARG_POST" to post)
                    )
                }
                TypeOfClickFollow.VIEW_USER -> {
                    toAccountInfoScreen(post)
                }
                TypeOfClickFollow.VIEW_MENU -> {
                    context?.run {
                        val sharedPref = PrefUtil.getInstance(this)
                        // The stored user id defaults to an empty string when nothing is saved.
                        val idUser = sharedPref.getValue(KEY_CQ_STATION_ID, "")

                        // The owner menu opens only when the author's id equals the stored id and
                        // the author object is present; every other post gets the general option
                        // dialog.
                        if (post.author?.userId.equals(idUser)) post.author?.let {
                            showMenuUserCreatedPost(
                                post,
                                position
                            )
                        }
                        else
                            showDialogOptionPost(post, position)
                    }
                }
                TypeOfClickFollow.VIEW_POST -> toPostDetail(post)
                TypeOfClickFollow.VIEW_COMMENT -> toPostDetail(post, true)
                TypeOfClickFollow.CLICK_REPOST -> showDialogRepost(post, position)
                TypeOfClickFollow.CLICK_LIKE_POST -> {

                    if (mCommunityViewModel.checkAccountDummy())
                        showDialogWarningRegister()
                    else {
                        // A missing group gives an empty group id, so a post outside a group is
                        // liked without one.
                        mActionPostViewModel.like(
                            LikeRequest.likePost(
                                post.postId ?: "",
                                if (post.group != null) post.group?.groupId.orEmpty() else "",
                                position
                            )
                        )
                        // The row is toggled at once, before the server answers; an error result
                        // reverts it through handleErrorLikePost.
                        mPostListAdapter?.onUpdateLikePost(position)
                    }
                }
                TypeOfClickFollow.CLICK_UNLIKE_POST -> {
                    if (mCommunityViewModel.checkAccountDummy())
                        showDialogWarningRegister()
                    else {
                        mActionPostViewModel.like(
                            LikeRequest.unlikePost(
                                post.postId ?: "",
                                if (post.group != null) post.group?.groupId.orEmpty() else "",
                                position
                            )
                        )
                        // Same optimistic toggle as for a like, reverted on error by
                        // handleErrorLikePost.
                        mPostListAdapter?.onUpdateLikePost(position)
                    }

                }
                TypeOfClickFollow.VIEW_SHARE -> {
                    // The share event is sent as soon as the sheet opens, whether or not the user
                    // goes on to share.
                    showShareBottomSheet(post)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            groupName = post.group?.groupName ?: "",
                            verb = VerbType.SHARE_POST_TO_EXTERNAL.verb,
                            authorUserName = post.author?.displayName ?: ""
                        )
                    )
                }
                else -> {}
            }
        }

        // Undoing a hidden post sends the same hide/unhide toggle request as "not interested".
        mPostListAdapter?.onUndoPost = { position, post ->
            hideShowPost(position, post)
        }
    }

    private fun toAccountInfoScreen(post: PostModel) {
        // Navigates with the parent fragment's controller; with no parent fragment nothing
        // happens.
        parentFragment?.findNavController()?.navigateWithAnim(
            R.id.toAccountInfoScreen,
            bundleOf(
                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                "ARG_CQ_USER_ID" to post.author?.userId
            )
        )
    }

    /**
     * Option dialog for other users' posts: bookmark, not interested and report. The dialog is
     * dismissed before the dummy-account check, so a dummy user still sees it close.
     */
    private fun showDialogOptionPost(post: PostModel, index: Int) {
        context?.let {
            DialogOption<PostMoreOption>()
                .addBookmarkOption(it, post)
                .addNotInterestedOption(it)
                .addReportPostOption(it)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, option ->
                    dialog.dismiss()
                    if (mCommunityViewModel.checkAccountDummy()) showDialogWarningRegister() else
                        handleClickOptionPost(option, post, index)
                }
        }
    }

    /**
     * The request type follows the current flag: hidePost true sends UN_HIDE, while false or null
     * sends HIDE. The callback shows or hides the progress overlay while the request runs.
     */
    private fun hideShowPost(index: Int, post: PostModel) {
        mPostViewModel.hidePost(
            HidePostRequest(
                post.postId ?: "",
                if (post.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
                post.group?.groupId.orEmpty()
            ),
            post,
            index,
            { flag ->
                showProgressLoading(flag)
            }
        )
    }

    /**
     * Opens the report-post screen with the post as its argument, using the grandparent fragment's
     * navigation controller.
     */
    private fun repostPost(post: PostModel) {
        parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
            R.id.openReportPost,
            bundleOf(
                "ARG_MODEL_REPORT_POST" to post
            )
        )
    }

    private fun handleClickOptionPost(
        option: BottomSheetOptionModel<PostMoreOption>,
        post: PostModel,
        index: Int
    ) {

        // "Not interested" reuses the hide toggle, so a post not yet hidden becomes hidden.
        when (option.type) {
            PostMoreOption.NOT_INTERESTED -> {
                hideShowPost(index, post)
            }
            PostMoreOption.BOOKMARK -> bookmarkPost(post, index)
            PostMoreOption.REPORT_POST -> repostPost(post)
            else -> {

            }
        }
    }

    /**
     * Owner menu. Whether the privacy option is treated as a group case depends on the post having
     * a non-empty group id. Here the dialog is dismissed after the option is handled.
     */
    private fun showMenuUserCreatedPost(post: PostModel, index: Int) {
        context?.let {
            DialogOption<PostMoreOption>()
                .addBookmarkOption(it, post)
                .addEditPostOption(it)
                .addDeletePostOption(it)
                .addEditPostPrivacyOption(it, post.group != null && !post.group?.groupId.isNullOrEmpty())
                .build(childFragmentManager)
                .setOnOptionClick { dialog, option ->
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                    } else

                        when (option.type) {
                            PostMoreOption.BOOKMARK -> {
                                bookmarkPost(post, index)
                            }
                            PostMoreOption.EDIT_POST -> {
                                val bundle = bundleOf(
                                    "ARG_MODEL_POST" to post,
                                    "ARG_TYPE_WRITE_POST" to "EDIT_POST_GROUP"
                                )
                                findNavController().navigateWithAnim(R.id.toWritePostCommunity, bundle)
                            }
                            PostMoreOption.DELETE_POST -> {
                                // Deletion waits for the positive button of the confirmation; the
                                // row index travels with the request so the result can point at
                                // the row.
                                dialogGlobal =
                                    context?.showDialogCommonTwoOption(
                                        title = getString(R.string.deletePostLabel),
                                        content = getString(R.string.deletePostContent),
                                        stringPositive = getString(R.string.deleteLabel),
                                        stringNegative = getString(R.string.cancelString),
                                        callBackPositive = {
                                            mActionPostViewModel.deletePost(
                                                PostDetailRequest(
                                                    postId = post.postId ?: "",
                                                    groupId = if (post.group != null) post.group?.groupId.orEmpty() else ""
                                                ),
                                                position = index
                                            )
                                        })
                            }
                            PostMoreOption.EDIT_POST_PRIVACY -> {
                                // Group posts get the public/private group choice; other posts go
                                // to showOptionEditPrivacy.
                                val isPostInGroup =
                                    post.group != null && !post.group?.groupId.isNullOrEmpty()
                                if (isPostInGroup) {
                                    showDialogEditPrivacyGroup(post, index)
                                } else {
                                    showOptionEditPrivacy(post, index)
                                }
                            }
                            else -> {

                            }
                        }
                    dialog.dismiss()
                }
        }
    }

    /**
     * Lists every CommentScopeTypeOption; the second argument of addOptions is built from the
     * post's current privacy. No dummy-account check is made on this path.
     */
    private fun showDialogEditPrivacyGroup(post: PostModel, index: Int) {
        DialogOption<CommentScopeTypeOption>()
            .addOptions(CommentScopeTypeOption.values().map {
                BottomSheetOptionModel(it, it.drawableRes, getString(it.stringRes))
            }, context?.let { CommentScopeTypeOption.getStringPrivacyGroupEditPost(post.privacy, it) }
            )
            .build(childFragmentManager)
            .setOnOptionClick { dialog, option ->
                handleClickEditPrivacyGroup(option, post, index)
                dialog.dismiss()
            }
    }

    private fun handleClickEditPrivacyGroup(
        option: BottomSheetOptionModel<CommentScopeTypeOption>,
        post: PostModel,
        index: Int
    ) {
        // Only PUBLIC and PRIVATE send a request; any other option just closes the dialog.
        when (option.type) {
            CommentScopeTypeOption.PUBLIC -> editPrivacyPost(
                post,
                CommentScopeTypeOption.PUBLIC.value,
                index
            )
            CommentScopeTypeOption.PRIVATE -> {
                editPrivacyPost(post, CommentScopeTypeOption.PRIVATE.value, index)
            }
            else -> {

            }
        }
    }

    private fun editPrivacyPost(post: PostModel, value: String, index: Int) {
        // The post model is changed before the request, so the row's object already holds the new
        // privacy even if the request fails.
        post.privacy = value
        context?.let {
            // Topic, content and tagged people are resent unchanged, with nulls turned into empty
            // values, so only privacy differs from the stored post.
            mActionPostViewModel.editPost(
                it,
                EditPostRequest(
                    groupId = if (post.group != null) post.group?.groupId.orEmpty() else "",
                    postId = post.postId ?: "",
                    privacy = value,
                    topicName = post.topicName ?: "",
                    content = post.content ?: "",
                    tagPeople = post.tagPeople ?: listOf()
                ),
                post,
                index,
                null
            )
        }
    }

    private fun showDialogEditPrivacy() {
        DialogOption<EditPrivacyOptions>()
            .addOptions(EditPrivacyOptions.values().map {
                BottomSheetOptionModel(it, it.drawableRes, getString(it.stringRes))
            })
            .build(childFragmentManager)
            .setOnOptionClick { dialog, option ->
                when (option.type) {
                    EditPrivacyOptions.PUBLIC_CAN_VIEW -> {

                    }
                    EditPrivacyOptions.FRIENDS_CAN_VIEW -> {

                    }
                    EditPrivacyOptions.ONLY_ME -> {

                    }
                    else -> {

                    }
                }
                dialog.dismiss()
            }
    }

    /**
     * isScrollToComment is true only for comment taps, so the detail screen can open at the
     * comments.
     */
    private fun toPostDetail(post: PostModel, isScrollToComment: Boolean = false) {
        PostDetailScreen.navigateFrom(
            fragment = this,
            post = post,
            isScrollToComment = isScrollToComment
        )
    }

    private fun initPullToRefresh() {
        mBinding?.pullToRefreshGroup?.apply {
            setOnRefreshListener {
                // The spinner is stopped at once; list reset and reload continue without it.
                isRefreshing = false
                // Items and see-more state are cleared before page 1 is requested, so the first
                // page does not mix with the earlier pages.
                mPostListAdapter?.resetItems()
                mPostListAdapter?.onResetStateSeeMore()
                loadPostPage(1)
            }
        }
    }

    private fun initObserve() {
        // handleResultLoadMore decides between clearing the list and appending; a null response
        // appends nothing because of orEmpty.
        mPostSearchViewModel.postLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onResetData = {
                    mPostListAdapter?.resetItems()
                },
                onAddMoreData = { response ->
                    mPostListAdapter?.addMoreItems(response?.data?.response.orEmpty())
                }
            )
        }
        mActionPostViewModel.apply {
            // Like results: only a rollback on error and an event on success are done here.
            likePostLiveData.observe(viewLifecycleOwner) { res ->
                res.handleResultMoreData(
                    isShowProgress = false,
                    onHandleError = { _, moreData ->
                        handleErrorLikePost(moreData)
                    },
                    onSuccess = { _, moreData ->
                        (moreData as? LikeRequest)?.let { request ->
                            if (request.isLike()) {
                                // Only likes, not unlikes, send an event. Its author name is the
                                // current user's community display name, read from preferences, or
                                // empty.
                                mMamboViewModel.onMamboSubmit(
                                    MamboModel(
                                        verb = VerbType.LIKE_POST.verb,
                                        groupName = this@TabSearchTopicToPost.groupNameLike.orEmpty(),
                                        authorUserName = context?.let {
                                            PrefUser.getProfileCommunity(it)?.displayName ?: ""
                                        } ?: ""
                                    )
                                )
                            }
                        }
                    }
                )
            }
            // On success a toast reports added or removed, and the row at the request's position
            // is updated.
            saveBookMarkLiveData.observe(viewLifecycleOwner) { res ->
                res.handleResultMoreData(
                    onSuccess = { _, moreData ->
                        (moreData as? BookMarkRequest)?.let { request ->
                            activity?.showCustomToast(
                                getString(
                                    if (request.isBookmark()) R.string.postBookMarked
                                    else R.string.postBookMarkRemoved
                                )
                            )
                            mPostListAdapter?.updateBookmark(
                                request.position,
                                request.isBookmark()
                            )
                            // The event is sent only when a bookmark is added; its group and
                            // author names are read from the adapter's post at the request's
                            // position.
                            if (request.isBookmark()) {
                                mMamboViewModel.onMamboSubmit(
                                    MamboModel(
                                        verb = VerbType.BOOKMARK_POST.verb,
                                        groupName = mPostListAdapter?.getPostModel()?.get(request.position)?.group?.groupName
                                            ?: "",
                                        authorUserName = mPostListAdapter?.getPostModel()?.get(
                                            request.position
                                        )?.author?.displayName ?: ""
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
        // The result carries the row position as an Int; the repost count is updated before
        // repostWrite runs.
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResultMoreData(onSuccess = { _, moreData ->
                mPostListAdapter?.updateValueRepost(moreData as Int)
                repostWrite()
            })
        }
        // moreData is the deleted row's position; the row is removed, then a toast is shown.
        mPostViewModel.deletePostLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResultMoreData(onSuccess = { _, moreData ->
                mPostListAdapter?.removeItem(moreData as Int)
                activity.showCustomToast(getString(R.string.postDeletedLabel))
            })
        }
        // The result pairs the row index with the post; the adapter gets the inverse of that
        // post's hidePost flag, so a null flag gives true.
        mPostViewModel.hidePostLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResultMoreData(
                onSuccess = { _, moreData ->
                    moreData as Pair<Int, PostModel>
                    mPostListAdapter?.hidePost(
                        moreData.first,
                        !(moreData.second.hidePost ?: false)
                    )
                })
        }
        mPostViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResultMoreData(onSuccess = { _, moreData ->
                handleUpdateItemPrivacy(moreData)
            })
        }
        // The latest status is stored in isUserSuspended before the adapter and write button are
        // refreshed.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) { isSuspended ->
            isUserSuspended = isSuspended
            onUserStatusChange(isSuspended)
        }
    }

    /**
     * Pair contents are checked by safe casts, so results of another shape are ignored. The
     * position must be present but is not used; the adapter finds the row from the post model
     * alone.
     */
    internal fun handleUpdateItemPrivacy(moreData: Any?) {
        val pair = moreData as? Pair<*, *>
        val position = (pair?.first) as? Int
        val postModel = pair?.second as? PostModel
        if (position != null && postModel != null) {
            mPostListAdapter?.updateItemPrivacy(postModel = postModel)
            activity.showCustomToast(getString(R.string.postPrivacyLabel))
        }
    }

    /**
     * Restores the row at the request's position using the request's like state; returns false in
     * every case.
     */
    internal fun handleErrorLikePost(moreData: Any?): Boolean {
        (moreData as? LikeRequest)?.let { request ->
            mPostListAdapter?.resetLikePost(request.position, request.isLike())
        }
        return false
    }

    /**
     * The dialog closes first; dummy accounts then get the warning and the option is not handled.
     */
    private fun showDialogRepost(post: PostModel? = null, postPosition: Int) {
        DialogOption<RepostOptions>()
            .addOptions(RepostOptions.values().map {
                BottomSheetOptionModel(it, it.drawableRes, getString(it.stringRes))
            })
            .build(childFragmentManager)
            .setOnOptionClick { dialog, option ->
                dialog.dismiss()
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return@setOnOptionClick
                }
                when (option.type) {
                    RepostOptions.REPOST_WITH_COMMENT -> toWritePostScreen(post)
                    // A plain repost is sent only when a post was given and it yields a share post
                    // id. A missing topic falls back to a localized default label, and the
                    // position is passed so the result can update that row.
                    RepostOptions.REPOST -> post?.let { postDetail ->
                        postDetail.getSharePostId()?.let { id ->
                            val request = RepostModelRequest(
                                id,
                                postDetail.getGroupId(),
                                "",
                                postDetail.topicName ?: getString(R.string.stockLabel)
                            )
                            mPostViewModel.sharePost(request, postPosition)
                        }
                    }
                    else -> {

                    }
                }
            }
    }

    private fun toWritePostScreen(repost: PostModel? = null) {
        // With no post the bundle is null, and the writer opens without arguments.
        val bundle = repost?.let {
            bundleOf(
                "ARG_MODEL_POST" to repost,
                "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST"
            )
        }

        findNavController().navigateBottomWithAnim(R.id.toWritePostCommunity, bundle)
    }

    /**
     * Closes the last delete-confirmation dialog, if any. The reference is not cleared, so later
     * calls target the same dialog.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private fun showShareBottomSheet(postModel: PostModel) {
        // The sheet is created with an empty list and the post, and tagged with the companion's
        // string form.
        CustomShareBottomSheet.newInstance(listOf(), postModel)
            .show(childFragmentManager, CustomShareBottomSheet.toString())
    }
}
