/*
 * Shows a paged list of posts matching a search string inside a group, taking the search string
 * and group id from the parent TabOptionSearch. On first view creation it builds the
 * FollowAdapter, wires pull-to-refresh and the adapter's click callbacks, and requests page 1.
 * Each page arrives through DetailGroupViewModel.postLiveData and is appended to the adapter.
 * Repost, delete and hide results come back from mPostViewModel with the row position as their
 * extra value, and that position is used to update the row. The post menus, the privacy picker and
 * the repost sheet are built with DialogOption and lead to the view model calls or to navigation.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.optionSearch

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
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.CommentScopeTypeOption
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabPostSearchBinding
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.EditPostRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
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
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.DetailGroupViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lives as a child of TabOptionSearch, so the cast in loadPostPage depends on that parent; some
 * destinations use the grandparent's NavController instead of this fragment's.
 */
class TabPostSearch :BasePostListScreen<FragmentTabPostSearchBinding>() {

    //region VARIABLE
    private val mPostSearchViewModel: DetailGroupViewModel by viewModels()
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    //endregion

    //region OVERRIDE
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
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        // The guard keeps the adapter, listeners and first load from being rebuilt when the view
        // is recreated, for example on returning from the back stack.
        if (!isViewCreated) {
            initRecyclerView()
            initPullToRefresh()
            handleClick()
            // Must run after initRecyclerView, because the observers and handleClick write into
            // mPostListAdapter, which is created there.
            loadPostPage(1)
        }
    }

    override fun initResultListener() {
        super.initResultListener()
        // Registered on the activity's fragment manager, so any fragment can post under this key;
        // whatever the bundle holds, the list reloads from page 1. Binding to viewLifecycleOwner
        // removes the listener when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_SEARCH_FRAGMENT_OPTION",
            viewLifecycleOwner) { _, _ ->
            loadPostPage(1)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_FOLLOW_AFTER_REPOST,
            viewLifecycleOwner
        ) { _, mBundle ->
            val mPostModel =
                mBundle.getParcelable<PostModel>("BUNDLE_ARG_REPOST")
            // Finds the row whose postId equals the repost's share.postId, which is the post that
            // was shared. For example, with rows A, B and C and a repost sharing B, the index is
            // 1; with no match indexOfFirst gives -1 and the takeIf below skips the update.
            val mIndex =
                mPostListAdapter?.itemList?.indexOfFirst { it.postId == mPostModel?.share?.postId }

            mIndex?.takeIf { it >= 0 }?.let {
                mPostListAdapter?.updateValueRepost(it)
            }
        }

        mainActivity?.navigateToCounterDetailBonds(this)
    }

    override fun initObserver() {
        super.initObserver()
        initEditPostObserver()
        mPostSearchViewModel.postLiveData.observe(
            viewLifecycleOwner
        ) {
            // onResetData clears the adapter; each page appends response.data.response, with a
            // null list treated as empty; errors only hide the shimmer and return false.
            it.handleResultLoadMore(
                false,
                false,
                onResetData = { mPostListAdapter?.resetItems() },
                onAddMoreData = { response ->
                    showShimmer(false)
                    mPostListAdapter?.addMoreItems(response?.data?.response.orEmpty())
                },
                onHandleError = { showShimmer(false); false }
            )

        }

        mPostViewModel.repostLiveData.observe(
            viewLifecycleOwner
        ) {
            // extra is the position that showDialogRepost passed to sharePost, so the cast to Int
            // holds only as long as callers pass an Int there.
            it.handleResultMoreData(
                onSuccess = { _, extra ->
                    mPostListAdapter?.updateValueRepost(extra as Int)
                }
            )
        }

        mPostViewModel.deletePostLiveData.observe(
            viewLifecycleOwner) {
            // extra is the position given to deletePost in the delete confirmation; removing by
            // position assumes the list has not shifted since the dialog opened.
            it.handleResultMoreData(
                onSuccess = { _, extra ->
                    mPostListAdapter?.removeItem(extra as Int)
                    activity.showCustomToast(getString(R.string.postDeletedLabel))
                }
            )
        }

        mPostViewModel.hidePostLiveData.observe(viewLifecycleOwner) {
            // The row is redrawn at the Int returned as extra, so it reflects the toggled hide
            // state.
            it.handleResultMoreData(
                onSuccess = { _, extra ->
                    mPostListAdapter?.notifyItemChanged(extra as Int)
                }
            )
        }
    }
    //endregion

    //region ACTION
    private fun loadPostPage(mPage: Int){
        // If the parent is not a TabOptionSearch, the search key is sent as null and the group id
        // as an empty string.
        val tabSearchScreen = parentFragment as? TabOptionSearch
        val searchString = tabSearchScreen?.getResponseSearchString()
        val idGroup = tabSearchScreen?.getResponseIdGroup() ?: ""


        // The callback's refresh flag drives the shimmer; it is sent to the Main dispatcher so the
        // views are touched on the main thread whatever thread calls it.
        mPostSearchViewModel.getPostInGroup(
            SearchPostRequest(page = mPage, searchKey = searchString,
                groupId = idGroup)
        ) { refresh ->
            CoroutineScope(Dispatchers.Main).launch {
                showShimmer(refresh)
            }
        }
    }

    private fun initRecyclerView(){
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is stored in the field shared with BasePostListScreen, which the base
        // likeness, bookmark and edit helpers also use.
        mPostListAdapter = FollowAdapter(mLayoutManager, true, activity)
        // Receives the page most recently loaded and requests the next one; after page 2 loads, it
        // is 2 and loadPostPage(3) runs.
        mPostListAdapter?.onLoadMore = {
            loadPostPage(it + 1)
        }

        mBinding?.rvPost?.apply {
            layoutManager = mLayoutManager
            // The adapter's own scroll listener is what fires onLoadMore near the end of the list.
            mPostListAdapter?.let { this.addOnScrollListener(it.scrollListener) }
            // The RecyclerView gets the result of attachLoading, not the bare adapter.
            adapter = mPostListAdapter?.attachLoading()
        }

        mBinding?.ctTabPost?.visibility = View.GONE
    }

    private fun initPullToRefresh(){
        mBinding?.pullToRefreshGroup?.run {
            setOnRefreshListener {
                // Turns the spinner off at once; loading feedback then comes from the shimmer
                // driven by the refresh flag in loadPostPage.
                isRefreshing = false
                // See-more state is reset before page 1 reloads, so expanded rows do not carry
                // over to the new items.
                mPostListAdapter?.onResetStateSeeMore()
                loadPostPage(1)
            }
        }
    }

    private fun handleClick(){
        mPostListAdapter?.onClickTag = { linkType, hashTag, content ->
            mainActivity?.handleHyperlinkClick(linkType, hashTag, content,
                this@TabPostSearch)
        }

        mPostListAdapter?.onClickPost = { typeOfClickSearch, postModel, position ->
            when (typeOfClickSearch) {
                TypeOfClickFollow.VIEW_USER -> {
                    // Uses the grandparent's NavController because this tab is nested two
                    // fragments deep.
                    parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
                        R.id.toAccountInfoScreen,
                        bundleOf(
                            "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                            "ARG_CQ_USER_ID" to postModel.author?.userId
                        )
                    )
                }
                TypeOfClickFollow.VIEW_MENU -> {
                    context?.let {
                        // The owner test compares the stored station id, defaulting to an empty
                        // string, with the author's userId; owners get the edit, delete and
                        // privacy menu, everyone else gets bookmark, not interested and report.
                        val predicate =
                            PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "") == postModel.author?.userId
                        if (predicate) {
                            postModel.author?.let { showMenuUserCreatedPost(postModel, position) }

                        } else {
                            showDialogOptionPost(postModel, position)
                        }
                    }
                }
                TypeOfClickFollow.VIEW_IMAGE -> {
                    findNavController().navigateWithAnim(
                        R.id.toFollowComment, bundleOf(
                            "ARG_POST" to postModel
                        )
                    )
                }
                TypeOfClickFollow.VIEW_POST -> {
                    toPostDetail(postModel, position)
                }
                TypeOfClickFollow.VIEW_COMMENT -> {
                    toPostDetail(postModel, position, isScrollToComment = true)
                }
                TypeOfClickFollow.CLICK_LIKE_POST -> {
                    // The callback redraws only the tapped row after the like changes.
                    likePost(postModel, position) { mPostListAdapter?.notifyItemChanged(position) }
                }
                TypeOfClickFollow.CLICK_UNLIKE_POST -> {
                    unlikePost(postModel, position) { mPostListAdapter?.notifyItemChanged(position) }
                }
                TypeOfClickFollow.CLICK_REPOST -> {
                    showDialogRepost(postModel, position)
                }
                TypeOfClickFollow.VIEW_SHARE -> {
                    // Besides opening the share sheet, it submits a share event with the group
                    // name and author display name, each blank when missing.
                    showShareBottomSheet(postModel)
                    val copy = VerbType.SHARE_POST_TO_EXTERNAL.verb
                    val contextId = postModel.group?.groupName ?: ""
                    val objectId = postModel.author?.displayName ?: ""
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(copy, contextId, authorUserName = objectId)
                    )
                }
                else -> { }
            }
        }

        // Undo goes through the same toggle, so a hidden post is sent as UN_HIDE.
        mPostListAdapter?.onUndoPost = { position, postModel ->
            hideShowPost(position, postModel)
        }
    }

    private fun showDialogOptionPost(postModel: PostModel, position: Int) {
        context?.let {
            val dialogOption = DialogOption<PostMoreOption>().addBookmarkOption(it, postModel).addNotInterestedOption(it).addReportPostOption(it)
            // The sheet is dismissed before the dummy-account check, so a dummy account sees the
            // register warning instead of the action.
            dialogOption.build(childFragmentManager).setOnOptionClick { pDialog, bottomSheetItem ->
                pDialog.dismiss()

                if (mCommunityViewModel.checkAccountDummy()) {
                    this@TabPostSearch.showDialogWarningRegister()
                    return@setOnOptionClick
                }

                when (bottomSheetItem.type) {
                    PostMoreOption.BOOKMARK -> {
                        this@TabPostSearch.bookmarkPost(postModel, position)
                    }
                    PostMoreOption.NOT_INTERESTED -> {
                        hideShowPost(position, postModel)
                    }
                    PostMoreOption.REPORT_POST -> {
                        // Opens the report screen with this post through the grandparent's
                        // NavController.
                        repostPost(postModel)
                    }
                    else -> { }
                }
            }
        }
    }

    private fun hideShowPost(position: Int, postModel: PostModel) {
        // hidePost true gives UN_HIDE; false or null gives HIDE, so the same call both hides and
        // restores.
        val typeHidePost = if (postModel.hidePost == true) {
            TypeHidePost.UN_HIDE
        } else {
            TypeHidePost.HIDE
        }

        val postId = postModel.postId ?: ""
        val groupId = postModel.group?.groupId ?: ""
        // postModel and position travel with the request so hidePostLiveData can report which row
        // to redraw.
        mPostViewModel.hidePost(HidePostRequest(postId, typeHidePost.viewType, groupId),
            postModel, position)
    }

    private fun repostPost(postModel: PostModel) {
        parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
            R.id.openReportPost,
            bundleOf("ARG_MODEL_REPORT_POST" to postModel)
        )
    }

    private fun showMenuUserCreatedPost(postModel: PostModel, position: Int) {
        context?.let {
            // The privacy option is told whether the post belongs to a group, which also decides
            // which privacy picker opens later.
            val dialogOption = DialogOption<PostMoreOption>().addBookmarkOption(it, postModel).addEditPostOption(it).addDeletePostOption(it)
                .addEditPostPrivacyOption(it, !postModel.group?.groupId.isNullOrEmpty())

            // Unlike the other menu, this sheet is dismissed only in the dummy branch or after the
            // chosen action has run.
            dialogOption.build(childFragmentManager).setOnOptionClick { pDialog, bottomSheetItem ->
                if (mCommunityViewModel.checkAccountDummy()) {
                    pDialog.dismiss()
                    showDialogWarningRegister()
                    return@setOnOptionClick
                }
                when (bottomSheetItem.type) {
                    PostMoreOption.BOOKMARK -> {
                        bookmarkPost(postModel, position)
                    }
                    PostMoreOption.EDIT_POST -> {
                        findNavController().navigateWithAnim(
                            R.id.toWritePostCommunity,
                            bundleOf(
                                "ARG_MODEL_POST" to postModel,
                                "ARG_TYPE_WRITE_POST" to "EDIT_POST_GROUP"
                            )
                        )
                    }
                    PostMoreOption.DELETE_POST -> {
                        // The confirmation dialog is held in dialogGlobal so
                        // dismissDialogFromAppsFlyers can close it from outside.
                        dialogGlobal = context?.let { context ->
                            context.showDialogCommonTwoOption(
                                title = getString(R.string.deletePostLabel),
                                content = getString(R.string.deletePostContent),
                                stringNegative = getString(R.string.cancelString),
                                stringPositive = getString(R.string.deleteLabel)

                            ) {
                                val postId = postModel.postId ?: ""
                                val groupId = postModel.group?.groupId ?: ""

                                // Missing ids are sent as empty strings; position comes back as
                                // the extra that removes the row.
                                mPostViewModel.deletePost(PostDetailRequest(postId, groupId), position)
                            }
                        }
                    }
                    PostMoreOption.EDIT_POST_PRIVACY -> {
                        val haveGroup = !postModel.group?.groupId.isNullOrEmpty()
                        if (haveGroup) {
                            showDialogEditPrivacyGroup(postModel, position)
                        } else {
                            showOptionEditPrivacy(postModel, position)
                        }

                    }
                    else -> { }
                }
                pDialog.dismiss()
            }
        }
    }

    private fun showDialogEditPrivacyGroup(postModel: PostModel, position: Int) {
        // Lists every CommentScopeTypeOption and preselects the entry matching the post's current
        // privacy; the preselection is null when the context is gone.
        val scopePrivacy = DialogOption<CommentScopeTypeOption>().addOptions(CommentScopeTypeOption.values().map {
            BottomSheetOptionModel(
                it,
                it.drawableRes,
                getString(it.stringRes)
            )
        }, context?.let { CommentScopeTypeOption.getStringPrivacyGroupEditPost(postModel.privacy, it) })

        scopePrivacy.build(childFragmentManager).setOnOptionClick { pDialog, bottomSheetItem ->

            when (bottomSheetItem.type) {
                // Only PUBLIC and PRIVATE send a request; any other option just closes the sheet.
                CommentScopeTypeOption.PUBLIC -> {
                    editPrivacyPost(postModel, CommentScopeTypeOption.PUBLIC.value, position)
                }
                CommentScopeTypeOption.PRIVATE -> {
                    editPrivacyPost(postModel, CommentScopeTypeOption.PRIVATE.value, position)
                }
                else -> { }
            }
            pDialog.dismiss()
        }
    }

    private fun editPrivacyPost(postModel: PostModel, privacy: String, position: Int) {
        // The local model is changed before the request, so the row already shows the new privacy
        // while the edit is in flight.
        postModel.privacy = privacy
        context?.let {
            // Every field is copied from the current post, with empty defaults for missing ids and
            // topic, so only privacy differs from what is stored.
            mPostViewModel.editPost(it, EditPostRequest(groupId = postModel.group?.groupId ?: "", postId = postModel.postId
                ?: "", privacy = privacy, topicName = postModel.topicName ?: "",
                content = postModel.content,
                tagPeople = postModel.tagPeople ?: listOf()
            ), postModel, position, null)
        }
    }

    /**
     * postModel is nullable; a simple repost does nothing when it is null or when getSharePostId
     * returns null.
     */
    private fun showDialogRepost(postModel: PostModel? = null, position: Int){
        val optionDialog = DialogOption<RepostOptions>().addOptions(RepostOptions.values().map {
            BottomSheetOptionModel(
                it,
                it.drawableRes,
                getString(it.stringRes)
            )
        })

        optionDialog.build(childFragmentManager).setOnOptionClick { pDialog, bottomSheetItem ->
            pDialog.dismiss()
            if (mCommunityViewModel.checkAccountDummy()) {
                showDialogWarningRegister()
                return@setOnOptionClick
            }
            when (bottomSheetItem.type) {
                RepostOptions.REPOST -> {
                    postModel?.let { post ->
                        post.getSharePostId()?.let {
                            // The third argument is sent empty and the topic falls back to the
                            // stock label; position comes back as the extra for repostLiveData.
                            mPostViewModel.sharePost(
                                RepostModelRequest(
                                    it,
                                    post.getGroupId(),
                                    "",
                                    post.topicName ?: getString(R.string.stockLabel)
                                ), position)
                        }
                    }

                }
                RepostOptions.REPOST_WITH_COMMENT -> {
                    // Repost with comment hands the post to the writer screen instead of calling
                    // sharePost.
                    toWritePostScreen(postModel)
                }
                else -> { }
            }
        }
    }

    private fun showShareBottomSheet(postModel: PostModel) {
        CustomShareBottomSheet.newInstance(emptyList(), postModel)
            .show(childFragmentManager, CustomShareBottomSheet.toString())
    }

    private fun toWritePostScreen(repost: PostModel? = null) {
        // With no post the bundle is null and the writer opens without arguments.
        val bundle = repost?.let {
            bundleOf("ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST",
                "ARG_MODEL_POST" to it)
        }
        findNavController().navigateBottomWithAnim(R.id.toWritePostCommunity, bundle)
    }

    private fun toPostDetail(postModel: PostModel, position: Int, isScrollToComment: Boolean = false) {
        PostDetailScreen.navigateFrom(this, postModel, isScrollToComment)
    }
    //endregion

    //region DIALOG
    private var dialogGlobal : Dialog? = null

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * While the shimmer shows, the pull-to-refresh container and its list are hidden, and they are
     * shown again when it stops.
     */
    internal fun showShimmer(isShow: Boolean) {
        mBinding?.shimmerLayoutOptionSearch?.setShowShimmer(isShow)
        mBinding?.pullToRefreshGroup?.visibility = if (isShow) View.GONE else View.VISIBLE
    }
    //endregion
}
