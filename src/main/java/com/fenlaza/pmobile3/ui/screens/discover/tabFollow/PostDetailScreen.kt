/*
 * Shows one post with its threaded comments. onCreate reads the arguments and observes the comment
 * view model for the fragment's whole life. The view is then bound at once from the post passed
 * in, while the detail and the first comment page load side by side. User actions become
 * view-model requests whose LiveData results are handled by observers, several of them helper
 * classes given this screen; these update mPost, rebind the post view and push the change back
 * through notifyPostChanged. Comment counts are kept on both mPost and mListPost so the opening
 * list and this screen agree.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.PostDetailCommentAdapter
import com.fenlaza.pmobile3.adapter.bindPost
import com.fenlaza.pmobile3.adapter.updateDownloadProgress
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.databinding.TabFollowPostBinding
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.fragment.dialogEditPrivacy
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_DELETE_POST_DETAIL
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.PostParamsModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.network.request.CommentPostRequest
import com.fenlaza.pmobile3.network.request.DeleteCommentRequest
import com.fenlaza.pmobile3.network.request.HideCommentRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.EditCommentOptionDialog
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.ui.screens.discover.photo.PhotoScreen
import com.fenlaza.pmobile3.viewmodels.discover.CommentViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.launch

/**
 * One post with its comments: the destination of R.id.toFollowComment. It likes, comments,
 * replies, reposts and edits the post, and hands every change back to the lists it came from.
 */
class PostDetailScreen : BasePostListScreen<TabFollowPostBinding>(), ICommentListener {

    /**
     * Keys stay private and callers use navigateFrom, so the bundle it writes and the reads in
     * onCreate stay in step.
     */
    companion object {
        private const val ARG_POST = "ARG_POST"
        private const val ARG_SCROLL_TO_COMMENT = "ARG_SCROLL_TO_COMMENT"
        private const val ARG_POST_POSITION = "ARG_POST_POSITION"
        private const val ARG_NAME_SCREEN = "ARG_NAME_SCREEN"
        private const val ARG_REPLY_COMMENT = "ARG_REPLY_COMMENT"

        fun navigateFrom(
            fragment: Fragment,
            post: PostModel,
            isScrollToComment: Boolean = false,
            position: Int? = null,
            nameScreen: String? = null,
            replyComment: CommentModel? = null
        ) {
            // A missing position is written as -1, the same default onCreate uses when reading it
            // back.
            fragment.findNavController().navigateWithAnim(
                R.id.toFollowComment, bundleOf(
                    ARG_POST to post,
                    ARG_SCROLL_TO_COMMENT to isScrollToComment,
                    ARG_POST_POSITION to (position ?: -1),
                    ARG_NAME_SCREEN to nameScreen,
                    ARG_REPLY_COMMENT to replyComment
                )
            )
        }
    }

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity.
     */
    val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Only a getter over the base class's mPostViewModel, not a view model of its own.
     */
    val mFollowViewModel: FollowViewModel get() = mPostViewModel
    /**
     * Fragment-scoped, so comment data lives as long as this screen and is dropped when it leaves
     * the back stack.
     */
    private val mCommentViewModel: CommentViewModel by viewModels()

    /**
     * Starts as the argument post and is replaced by each detail response for the same id; while
     * it is null, most handlers below do nothing.
     */
    var mPost: PostModel? = null
    /** The post as the list that opened this screen holds it (mPost becomes the loaded detail). */
    private var mListPost: PostModel? = null
    var mAdapterComment: PostDetailCommentAdapter? = null
    var mTotalShareOld: Int? = null
    var nameScreen: String? = null
    /**
     * Index of the post in the opening list, or -1 when opened without one.
     */
    private var mPosition = -1
    private var mIsScrollToComment = false
    /**
     * One count for each of the two loads that can lengthen the page; scrollToCommentIfNeed uses
     * them up.
     */
    private var mScrollToCommentLoads = 2
    private var mReplyComment: CommentModel? = null

    /**
     * These getters read mPost each time, so they follow it when a detail response replaces it; a
     * post without a group gives an empty groupId.
     */
    val postId: String? get() = mPost?.postId
    val mGroupName: String get() = mPost?.group?.groupName.orEmpty()
    val mAuthorUserName: String get() = mPost?.author?.displayName.orEmpty()
    private val groupId: String get() = mPost?.group?.groupId.orEmpty()

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): TabFollowPostBinding = TabFollowPostBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default and mPost stays null.
        arguments?.let {
            mPost = it.getParcelable(ARG_POST)
            // Both name the same object until a detail response replaces mPost; the takeIf checks
            // further down write mListPost only once the two differ.
            mListPost = mPost
            mIsScrollToComment = it.getBoolean(ARG_SCROLL_TO_COMMENT)
            mPosition = it.getInt(ARG_POST_POSITION, -1)
            nameScreen = it.getString(ARG_NAME_SCREEN)
            mReplyComment = it.getParcelable(ARG_REPLY_COMMENT)
        }
        // Observed for the fragment, not its view: a comment added counts once, and the page loaded on opening
        // does not replace the list again, each time the view comes back (from editing a comment).
        mCommentViewModel.mAddCommentLiveData.observe(this) {
            it.handleResultMoreData(onSuccess = AddCommentObserver(this))
        }
        mCommentViewModel.mCommentListLiveData.observe(this) {
            it.handleResultLoadMore(
                isShowLoading = false,
                onResetData = ResetCommentsAction(this),
                onAddMoreData = AddMoreCommentsObserver(this)
            )
        }
    }

    /**
     * With isViewCreated false, initViews runs before the base call, and the post is bound and
     * loaded after it. With it true none of these run, so the existing adapter and data are kept.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) initViews()
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        if (!isViewCreated) {
            bindPostData(mPost)
            loadData()
        }
    }

    /**
     * Detail and first comment page are requested together and may answer in either order; the
     * shimmer covers the detail load only.
     */
    override fun loadData() {
        mFollowViewModel.getPostDetail(PostDetailRequest(postId, groupId)) { isLoading ->
            mBinding?.layoutShimmer?.root?.isVisible = isLoading
        }
        loadComments(1)
    }

    private fun loadComments(page: Int) {
        // A missing post id is sent as an empty string.
        mCommentViewModel.getPostComments(page, postId.orEmpty(), groupId)
    }

    private fun initViews() {
        // Without a binding nothing is wired and mAdapterComment stays null.
        val binding = mBinding ?: return
        val layoutManager = LinearLayoutManager(context)
        mAdapterComment = PostDetailCommentAdapter(layoutManager, binding.nsvFollowPost, this).apply {
            // The callback gets the last loaded page.
            onLoadMore = { loadComments(it + 1) }
        }
        binding.rcvComment.layoutManager = layoutManager
        binding.rcvComment.adapter = mAdapterComment?.attachLoading()
        mAdapterComment?.scrollListener?.let { binding.rcvComment.addOnScrollListener(it) }
        binding.btnBack.setOnClickListener { onBackPress() }
        binding.imageBack.setOnClickListener { onBackPress() }
        binding.refreshFollowPost.setOnRefreshListener {
            // The spinner is cleared at once, and loadData's shimmer shows the reload instead.
            binding.refreshFollowPost.isRefreshing = false
            loadData()
        }
        binding.btnSendComment.setOnClickListener { sendComment() }
        // Tapping the reply banner cancels the reply target.
        binding.layoutReplyComment.setOnClickListener { setReplyComment(null) }
        // Applies the reply target from the arguments, so opening from a reply tap starts with the
        // banner shown and the input focused.
        setReplyComment(mReplyComment)
    }

    /**
     * Registered on the activity's fragment manager with the view's lifecycle. The editor must
     * therefore set its result there under REQUEST_KEY_UPDATE, and the listener goes away with the
     * view.
     */
    override fun initResultListener() {
        // The comment as edited in EditCommentScreen takes the place of its text in the list.
        activity?.supportFragmentManager?.setFragmentResultListener("REQUEST_KEY_UPDATE", viewLifecycleOwner) { _, data ->
            mAdapterComment?.updateComment(
                data.getParcelable("KEY_PUT_COMMENT_EDIT"), data.getString("KEY_PUT_COMMENT_ID"),
                data.getString("KEY_PUT_SUB_COMMENT_ID"), data.getString("KEY_PUT_SEC_SUB_COMMENT_ID")
            )
        }
    }

    override fun initObserver() {
        mFollowViewModel.postDetailLiveData.observe(viewLifecycleOwner) {
            it.handleResult(isShowProgress = false) { response ->
                // The view model is shared with the lists, so a detail of another post is skipped.
                if (response?.data?.postId == postId) {
                    // Each matching response rebinds the post and also uses up one of the loads
                    // scrollToCommentIfNeed waits for.
                    mPost = response?.data
                    bindPostData(mPost)
                    scrollToCommentIfNeed()
                }
            }
        }
        mCommentViewModel.likeCommentLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(isShowProgress = false, onHandleError = CommentLikeErrorObserver(this))
        }
        mCommentViewModel.hideCommentLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = HideDataObserver(this))
        }
        mCommentViewModel.mDeleteCommentSuccessLiveData.observe(viewLifecycleOwner) {
            // The data is read as a Triple of comment, sub comment and second sub comment ids, the
            // order the adapter's deleteComment takes; anything else is ignored.
            it.handleResultMoreData { _, data ->
                (data as? Triple<*, *, *>)?.let { ids ->
                    val commentId = ids.first as? String ?: return@let
                    // Counted before deleteComment removes the rows it counts; with no adapter,
                    // one comment is assumed.
                    val total = mAdapterComment?.getTotalChildCommentDelete(commentId, ids.second as? String) ?: 1
                    mAdapterComment?.deleteComment(commentId, ids.second as? String, ids.third as? String)
                    // maxOf keeps the total from going negative: a total of 2 with 4 removed gives
                    // 0, and a null total counts as 0.
                    mPost?.let { post -> post.totalComment = maxOf((post.totalComment ?: 0L) - total, 0L) }
                    // The list's copy of the post gets the same total only when it is a separate
                    // object.
                    mListPost?.takeIf { it !== mPost }?.totalComment = mPost?.totalComment
                    bindPostData(mPost)
                    notifyPostChanged()
                    checkShowNoComment()
                    activity.showCustomToast(getString(R.string.commentDeletedLabel))
                }
            }
        }
        mFollowViewModel.likePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                isShowProgress = false,
                onHandleError = PostLikeErrorObserver(this),
                onSuccess = PostLikeObserver(this)
            )
        }
        mFollowViewModel.repostLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = RefreshPostObserver(this))
        }
        mFollowViewModel.editPostLiveData.observe(viewLifecycleOwner) {
            it.handleResult(isShowProgress = false, onSuccess = EditPostObserver(this))
        }
        mFollowViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = EditPostPrivacyObserver(this))
        }
        mFollowViewModel.hidePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = FollowPostObserver(this))
        }
        mFollowViewModel.deletePostLiveData.observe(viewLifecycleOwner) {
            // The deleted post's id goes out on the activity's fragment manager under
            // KEY_DELETE_POST_DETAIL before this screen pops itself.
            it.handleResultMoreData { _, _ ->
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_DELETE_POST_DETAIL, bundleOf("BUNDLE_DELETE_POST_DETAIL" to postId)
                )
                activity.showCustomToast(getString(R.string.postDeletedLabel))
                onBackPress()
            }
        }
        // Shared with the lists: the bookmark result made before this view observed is not this post's.
        val handed = mFollowViewModel.saveBookMarkLiveData.value
        mFollowViewModel.saveBookMarkLiveData.observe(viewLifecycleOwner) {
            // The identity check skips only that exact result object; any later result is a new
            // object and is handled.
            if (it === handed) return@observe
            it.handleResultMoreData { _, _ ->
                mPost?.isSaved = mPost?.isSaved != true
                notifyPostChanged()
                activity.showCustomToast(getString(if (mPost?.isSaved == true) R.string.postBookMarked else R.string.postBookMarkRemoved))
            }
        }
        initDownloadObserver()
    }

    fun onBackPress() {
        findNavController().popBackStack()
    }

    //=============================================== POST =====================================================================

    fun bindPostData(post: PostModel?, isNeedUpdateLikePost: Boolean = false) {
        // Nothing is bound before the view exists or without a post, and the click callbacks are
        // rebuilt on each bind.
        val binding = mBinding ?: return
        post ?: return
        // Image taps open PhotoScreen with the post's image URLs, nulls dropped, so a post without
        // image resources passes an empty list.
        binding.itemFollow.bindPost(
            totalComment = post.totalComment ?: 0L,
            post = post,
            activity = activity,
            isNeedUpdateLikePost = isNeedUpdateLikePost,
            postParamsModel = PostParamsModel(
                onClickTag = { linkType, matchedText, content -> onClickTag(linkType, matchedText, content) },
                onClickPost = { type, model -> onClickPost(type, model) },
                onClickImageDetail = { model, pos ->
                    PhotoScreen.navigateFrom(this, pos, model.getImageResources()?.mapNotNull { it.url }.orEmpty(), mPosition, model)
                },
                onDownloadFile = { resource, id -> actionDownload(resource, id, false) },
                onCancelDownload = { resource, id -> actionDownload(resource, id, true) },
                isUserSuspended = isUserSuspended
            )
        )
    }

    private fun onClickPost(type: TypeOfClickFollow, post: PostModel) {
        when (type) {
            // The lambda given to likePost and unlikePost rebinds this post with
            // isNeedUpdateLikePost set.
            TypeOfClickFollow.CLICK_LIKE_POST -> likePost(post, mPosition) { bindPostData(post, true) }
            TypeOfClickFollow.CLICK_UNLIKE_POST -> unlikePost(post, mPosition) { bindPostData(post, true) }
            // The comment action only focuses the comment input.
            TypeOfClickFollow.VIEW_COMMENT -> mBinding?.edtPostComment?.requestFocus()
            TypeOfClickFollow.VIEW_MENU -> showMenu(post)
            TypeOfClickFollow.CLICK_REPOST -> showDialogRepost(post)
            TypeOfClickFollow.VIEW_SHARE ->
                CustomShareBottomSheet.newInstance(emptyList(), post)
                    .show(childFragmentManager, CustomShareBottomSheet.toString())
            TypeOfClickFollow.VIEW_USER -> toUserProfile(post.author?.userId)
            TypeOfClickFollow.VIEW_GROUP_DETAIL -> findNavController().navigateWithAnim(
                R.id.toShowInGroup, bundleOf("ARG_GROUP_ID" to post.group?.groupId)
            )
            else -> {}
        }
    }

    private fun showMenu(post: PostModel) {
        // The stored current-user id decides the menu: the author gets the base class's post
        // options, and anyone else gets bookmark, not interested and report.
        val userId = context?.let { PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "") }
        if (post.author?.userId == userId) {
            showPostOption(post, mPosition)
            return
        }
        // Without a context no menu shows, since the options are built from it.
        val context = context ?: return
        DialogOption<PostMoreOption>()
            .addBookmarkOption(context, post)
            .addNotInterestedOption(context)
            .addReportPostOption(context)
            .build(childFragmentManager)
            .setOnOptionClick { dialog, item ->
                dialog.dismiss()
                // Accounts for which checkAccountDummy is true get the registration warning
                // instead of any option; the dialog is dismissed first either way.
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return@setOnOptionClick
                }
                when (item.type) {
                    PostMoreOption.BOOKMARK -> bookmarkPost(post, mPosition)
                    // Hidden with TypeHidePost.HIDE; the result reaches FollowPostObserver through
                    // hidePostLiveData.
                    PostMoreOption.NOT_INTERESTED -> mFollowViewModel.hidePost(
                        HidePostRequest(
                            postId = post.postId.orEmpty(),
                            viewType = TypeHidePost.HIDE.viewType,
                            groupId = post.group?.groupId.orEmpty()
                        ), post, mPosition
                    )
                    PostMoreOption.REPORT_POST -> findNavController().navigateWithAnim(
                        R.id.openReportPost, bundleOf(TabFollow.ARG_MODEL_REPORT_POST to post)
                    )
                    else -> {}
                }
            }
    }

    override fun showOptionEditPrivacy(post: PostModel, position: Int) {
        // The dialog's result is emitted in the view's lifecycle scope, so the collector is
        // cancelled if the view is destroyed first.
        dialogEditPrivacy(post, position, mFollowViewModel) { result ->
            viewLifecycleOwner.lifecycleScope.launch {
                EditPrivacyPostCollector<PostModel>(this@PostDetailScreen).emit(result)
            }
        }
    }

    private fun showDialogRepost(post: PostModel) {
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
                    RepostOptions.REPOST -> {
                        // The expected share count after this repost: a totalShare of 4 stores 5,
                        // and a null one stores 1.
                        mTotalShareOld = (post.totalShare ?: 0L).toInt() + 1
                        // A post without a topic name is reposted under the stockLabel string.
                        mFollowViewModel.sharePost(
                            RepostModelRequest(
                                postId = post.getSharePostId().orEmpty(),
                                groupId = post.getGroupId(),
                                topic = post.topicName ?: getString(R.string.stockLabel)
                            ), mPosition
                        )
                    }
                    // Reposting with a comment opens the post writer in repost mode with this
                    // post, instead of sending a request.
                    RepostOptions.REPOST_WITH_COMMENT -> findNavController().navigateBottomWithAnim(
                        R.id.toWritePostCommunity,
                        bundleOf(TabFollow.ARG_MODEL_POST to post, "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST")
                    )
                    else -> {}
                }
            }
    }

    /**
     * A repost of a post that is not itself a share marks the shown post as shared.
     */
    fun handleViewRepost() {
        mPost?.isShared = true
    }

    fun reloadPostList() {
        // The same detail request as loadData, without the shimmer callback or a comment reload.
        mFollowViewModel.getPostDetail(PostDetailRequest(postId, groupId))
    }

    fun notifyPostChanged() {
        // A -1 position becomes 0, so a screen opened without a list position reports the post as
        // index 0.
        mCommunityViewModel.setPostUpdated(maxOf(mPosition, 0), mPost)
    }

    fun resetPostLike(isLike: Boolean) {
        // The like was flipped locally before the request; the failure puts it back.
        mPost?.isLiked = !isLike
        bindPostData(mPost, false)
    }

    private fun toUserProfile(userId: String?) {
        findNavController().navigateWithAnim(
            R.id.toAccountInfoScreen,
            bundleOf("ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER", "ARG_CQ_USER_ID" to userId)
        )
    }

    override fun updateDownloadProgress(resourceId: String?, postId: String?, progress: Float) {
        // Download events for other posts are ignored. For this post the model is updated and only
        // the download views are refreshed, not the whole post.
        if (postId != this.postId) return
        mPost?.setDownloadProgress(resourceId, progress)
        mPost?.let { mBinding?.itemFollow?.updateDownloadProgress(it) }
    }

    override fun onDownloadFinished(resourceId: String?, postId: String?) {
        // Same filter as updateDownloadProgress; the finished resource is marked on the model
        // before the views are refreshed.
        if (postId != this.postId) return
        mPost?.onDownloadSuccess(resourceId)
        mPost?.let { mBinding?.itemFollow?.updateDownloadProgress(it) }
    }

    //=============================================== COMMENTS =====================================================================

    private fun sendComment() {
        if (mCommunityViewModel.checkAccountDummy()) {
            showDialogWarningRegister()
            return
        }
        // Input is trimmed, so whitespace alone sends nothing.
        val content = mBinding?.edtPostComment?.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) return
        // The reply target decides where the comment goes. A top comment T sends (T, null), a
        // reply R under T sends (T, R), and a third-level C under T and R also sends (T, R), so
        // replies never go deeper than two levels.
        val (commentId, subCommentId, _) = commentIds(mReplyComment)
        mCommentViewModel.addComment(
            CommentPostRequest(
                postId = postId.orEmpty(),
                groupId = groupId,
                commentId = commentId,
                subCommentId = subCommentId,
                content = content
            )
        )
    }

    /**
     * The ids that address a comment by its level: a top comment, a reply, or a reply to a reply.
     */
    private fun commentIds(comment: CommentModel?): Triple<String?, String?, String?> {
        // Levels come from idParents: no parents gives (id, null, null), parents [A] give (A, id,
        // null), and parents [A, B] give (A, B, id); parents past the second are ignored.
        comment ?: return Triple(null, null, null)
        val parents = comment.idParents.orEmpty()
        return when (parents.size) {
            0 -> Triple(comment.id, null, null)
            1 -> Triple(parents[0], comment.id, null)
            else -> Triple(parents[0], parents[1], comment.id)
        }
    }

    /**
     * Clearing hides the banner and leaves focus alone; setting a target shows the author's name
     * and focuses the input.
     */
    private fun setReplyComment(comment: CommentModel?) {
        mReplyComment = comment
        mBinding?.layoutReplyComment?.isVisible = comment != null
        mBinding?.tvReplyUser?.text = comment?.author?.displayName.orEmpty()
        if (comment != null) mBinding?.edtPostComment?.requestFocus()
    }

    fun updateRcvCommentLocal(
        comment: CommentModel?,
        request: CommentPostRequest?,
        onUpdateSuccess: (Boolean, Int) -> Unit
    ) {
        // A null comment is dropped; otherwise it is placed under the parent ids the request was
        // sent with.
        comment ?: return
        mAdapterComment?.addNewComment(comment, request?.commentId, request?.subCommentId, onUpdateSuccess)
    }

    fun updatePostComment(request: CommentPostRequest?) {
        request ?: return
        // Each added comment adds one, with a null total counting as 0, so null becomes 1.
        mPost?.let { it.totalComment = (it.totalComment ?: 0L) + 1 }
        // The list may show its loaded page again on return, with its own post: that one counts it too.
        mListPost?.takeIf { it !== mPost }?.totalComment = mPost?.totalComment
        // Only the counter text is set here, not a full rebind of the post.
        mBinding?.itemFollow?.tvNumComment?.text = (mPost?.totalComment ?: 0L).toString()
        notifyPostChanged()
    }

    fun resetPostComment() {
        // Empties the input and clears the reply target, which hides the banner.
        mBinding?.edtPostComment?.setText("")
        setReplyComment(null)
    }

    fun checkShowNoComment() {
        // The empty state shows only when an adapter exists and reports no data.
        mBinding?.layoutNoComment?.root?.isVisible = mAdapterComment?.isNoData() == true
    }

    fun sendAppsflyerEvent(commentId: String?) {
        // Null ids are sent as empty strings.
        AppsflyerManager.sendEvent(
            context,
            "community_post_comment",
            hashMapOf<String, Any>("post_id" to postId.orEmpty(), "comment_id" to commentId.orEmpty())
        )
    }

    /**
     * The post's detail and its first comments arrive apart, in either order, and each makes the page
     * longer: the page scrolls to the comments after each, and the second ends it.
     */
    fun scrollToCommentIfNeed() {
        if (!mIsScrollToComment) return
        // Starting from 2, the first call leaves 1 and keeps scrolling on, and the second leaves 0
        // and turns it off. Any later call returns at once.
        mIsScrollToComment = --mScrollToCommentLoads > 0
        // doOnLayout waits for a pending layout, so rcvComment.top includes the content just
        // bound; if the view is already laid out, it scrolls at once.
        mBinding?.apply { nsvFollowPost.doOnLayout { nsvFollowPost.scrollTo(0, rcvComment.top) } }
    }

    override fun onClickComment(typeClick: TypeOfClickFollow, targetComment: CommentModel) {
        // The first id is the top-level comment's id at every level, which SHOW_ALL_COMMENT uses
        // to find the row whose replies to expand.
        val (commentId, subCommentId, secondSubCommentId) = commentIds(targetComment)
        when (typeClick) {
            TypeOfClickFollow.VIEW_USER -> toUserProfile(targetComment.author?.userId)
            TypeOfClickFollow.REPLY_COMMENT -> setReplyComment(targetComment)
            TypeOfClickFollow.SHOW_ALL_COMMENT -> mAdapterComment?.let { adapter ->
                adapter.showSubComments(adapter.getCommentPosition(commentId.orEmpty()))
            }
            TypeOfClickFollow.CLICK_LIKE_COMMENT, TypeOfClickFollow.CLICK_UNLIKE_COMMENT -> {
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return
                }
                // Like and unlike send the same three level ids through different LikeRequest
                // factories.
                mCommentViewModel.likeComment(
                    if (typeClick == TypeOfClickFollow.CLICK_LIKE_COMMENT)
                        LikeRequest.likeComment(postId, groupId, commentId, subCommentId, secondSubCommentId)
                    else LikeRequest.unlikeComment(postId, groupId, commentId, subCommentId, secondSubCommentId)
                )
            }
            TypeOfClickFollow.CLICK_EDIT_COMMENT -> showCommentMenu(targetComment)
            else -> {}
        }
    }

    private fun showCommentMenu(comment: CommentModel) {
        val (commentId, subCommentId, secondSubCommentId) = commentIds(comment)
        // The dialog gets four actions in order (delete after confirmation, edit, report, hide),
        // then the comment author's id and whether the current user wrote the post.
        val userId = context?.let { PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "") }
        EditCommentOptionDialog({
            // Deletion is requested only from the positive button of the confirmation.
            context?.showDialogCommonTwoOption(
                title = getString(R.string.deleteCommentLabel),
                content = getString(R.string.areYouSureYouWantToDeleteThisComment),
                stringNegative = getString(R.string.cancelString),
                stringPositive = getString(R.string.deleteLabel),
                callBackPositive = {
                    mCommentViewModel.deleteComment(
                        DeleteCommentRequest(postId.orEmpty(), groupId, commentId.orEmpty()),
                        subCommentId, secondSubCommentId
                    )
                }
            )
        }, {
            // The editor gets the comment and all its level ids; its result comes back through
            // initResultListener.
            findNavController().navigateWithAnim(
                R.id.toEditCommentScreen, bundleOf(
                    "KEY_PUT_COMMENT_EDIT" to comment,
                    "KEY_PUT_COMMENT_ID" to commentId,
                    "KEY_PUT_SUB_COMMENT_ID" to subCommentId,
                    "KEY_PUT_SEC_SUB_COMMENT_ID" to secondSubCommentId,
                    "KEY_PUT_POST_ID" to postId,
                    "KEY_PUT_GROUP_ID" to groupId
                )
            )
        }, {
            // Reporting reuses the post report screen, flagged as a comment report, with the
            // comment's own id and the current post.
            findNavController().navigateWithAnim(
                R.id.openReportPost, bundleOf(
                    "IS_REPORT_COMMENT" to true,
                    TabFollow.ARG_MODEL_REPORT_COMMENT to comment.id,
                    ARG_POST to mPost
                )
            )
        }, {
            // Hiding sends all three level ids with the action hide.
            mCommentViewModel.hideComment(
                HideCommentRequest(
                    postId = postId.orEmpty(),
                    action = "hide",
                    groupId = groupId,
                    commentId = commentId.orEmpty(),
                    subCommentId = subCommentId,
                    secondSubCommentId = secondSubCommentId
                )
            )
        }, comment.author?.userId, mPost?.author?.userId == userId).show(childFragmentManager, "")
    }

    override fun onClickLink(url: String) {
        context?.openBrowser(url)
    }

    override fun onClickTag(linkType: LinkedType, matchedText: String, tag: TagContent) {
        // Without a main activity the tap does nothing.
        mainActivity?.handleHyperlinkClick(linkType, matchedText, tag, this)
    }

    override fun onClickImage(images: List<String>) {
        // Comment images open at the first one, without a list position or post.
        PhotoScreen.navigateFrom(this, 0, images)
    }
}
