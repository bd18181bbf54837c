/*
 * Shows a paged list of bookmarked posts inside the profile screen, built on the shared post-list
 * screen it extends. onViewInitialized creates a FollowAdapter and wires its callbacks.
 * loadBookmarks asks AccountInfoTabViewModel for a page, and the bookmark LiveData observer then
 * resets or appends rows and chooses between shimmer, list and empty layout. Other screens reach
 * this list through fragment results on the activity's fragment manager, and through LiveData from
 * the post, community and parent-profile view models. The internal members (mPage, mIsFirstLaunch,
 * mIsReBookmark, followAdapter, loadBookmarks) are visible to TabBookmarksResetItemsAction and
 * TabBookmarksPostDataHandler, which are built with this fragment.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import android.annotation.SuppressLint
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
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.RepostOptions
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabBookmarksBinding
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_DELETE_POST_BOOKMARK_SUCCESSFUL
import com.fenlaza.pmobile3.local.KEY_HANDLE_NOT_INTERESTED
import com.fenlaza.pmobile3.local.KEY_IS_AT_TAB_BOOKMARKS
import com.fenlaza.pmobile3.local.KEY_POST_BOOKMARK_COMMUNITY
import com.fenlaza.pmobile3.local.KEY_REMOVE_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_REMOVE_BOOKMARKS_AT_TAB_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_REQUEST_DEL_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_REQUEST_POST_MODEL
import com.fenlaza.pmobile3.local.KEY_UPDATE_BLOCKED_USERS
import com.fenlaza.pmobile3.local.KEY_UPDATE_UNBLOCKED_USERS
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.network.request.BookMarkRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.network.request.isBookmark
import com.fenlaza.pmobile3.network.request.RepostModelRequest
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addDeletePostOption
import com.fenlaza.pmobile3.ui.common.addEditPostOption
import com.fenlaza.pmobile3.ui.common.addEditPostPrivacyOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.ui.customview.CustomShareBottomSheet
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BasePostListScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.TabGroupGeneral
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Repost results and privacy edits call notifyDataSetChanged, which redraws every row rather than
 * one item.
 */
@SuppressLint("NotifyDataSetChanged")
class TabBookmarks : BasePostListScreen<FragmentTabBookmarksBinding>() {

    companion object {
        /**
         * Bundle key under which repostPost hands the post to the report screen.
         */
        const val ARG_MODEL_REPORT_POST = "ARG_MODEL_REPORT_POST"
        /**
         * Number of the first page; loadBookmarks shows the shimmer only for this page.
         */
        const val NUMBER_ONE = 1

        fun newInstance(): TabBookmarks {
            return TabBookmarks()
        }

        const val NUMBER_TEN = 10
        const val ARG_TYPE_WRITE_REPOST = "ARG_TYPE_WRITE_REPOST"

        /**
         * Bundle key for the post sent to the write screen, used both for editing and for repost
         * with comment.
         */
        const val ARG_MODEL_POST = "ARG_MODEL_POST"
        /**
         * Flag read from the KEY_POST_BOOKMARK_COMMUNITY result; true triggers a full reload from
         * page one.
         */
        const val ARG_REPORT_POST_UPDATE_SUCCESSFULL = "ARG_REPORT_POST_UPDATE_SUCCESSFULL"
        /**
         * Key for the post id sent with KEY_REMOVE_BOOKMARK.
         */
        const val ARG_BUNDLE_POST_ID = "PostId"
    }

    /**
     * Scoped to this fragment, so its bookmark LiveData lives with this tab, while mMamboViewModel
     * is shared across the activity.
     */
    private val mAccountVM: AccountInfoTabViewModel by viewModels()
    /**
     * Set to true after a removal in handleRemoveBookmarks and back to false by refreshData.
     */
    internal var mIsReBookmark = false
    /**
     * Stays true until the first page of data arrives; while true, page one shows the shimmer and
     * posts newly bookmarked elsewhere are not prepended.
     */
    internal var mIsFirstLaunch = true
    /**
     * Last requested page. onLoadMore only advances when this is non-null and above zero, so a
     * null or non-positive value stops paging.
     */
    internal var mPage: Int? = NUMBER_ONE
    internal val mMamboViewModel: MamboViewModel by activityViewModels()

    internal var followAdapter: FollowAdapter? = null

    /**
     * Holds the delete-confirmation dialog so dismissDialogFromAppsFlyers can close it later.
     */
    private var dialogGlobal: Dialog? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabBookmarksBinding {
        // Inflated without attaching to the container; the fragment machinery adds the root view.
        return FragmentTabBookmarksBinding.inflate(inflater, container, false)
    }

    /**
     * The base screen reads the adapter through this property; it stays null until
     * setUpRecyclerView runs.
     */
    override val postListAdapter: FollowAdapter? get() {
        return followAdapter
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreateFirst: Boolean
    ) {
        // The adapter and listeners are only built when the flag is false. They are created before
        // super runs, so postListAdapter is no longer null by then.
        if (!isViewCreateFirst) {
            setUpRecyclerView()
            initListener()
        }

        super.onViewInitialized(view, savedInstanceState, isViewCreateFirst)

    }

    /**
     * Always restarts from page one through loadBookmarks' default argument.
     */
    override fun loadData() {
        loadBookmarks()
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        followAdapter =
            FollowAdapter(
                linearLayoutManager,
                checkScreenGroupName = false,
                activity
            ).apply {
                // Asks for the next page. For example, mPage 2 becomes 3, loadBookmarks(3) runs,
                // and no shimmer appears because the page is not one.
                onLoadMore = {
                    if (mPage != null && mPage!! > 0) {
                        mPage = mPage!! + 1
                        loadBookmarks(mPage!!)
                    }
                }
            }
        mBinding?.recyclerFlow?.let {
            it.layoutManager = linearLayoutManager
            // Every view gets the same item animator.
            it.itemAnimator = ReuseItemAnimator()
            // The adapter's scroll listener drives onLoadMore, so it is attached together with
            // the adapter.
            followAdapter?.let { adapter -> it.addOnScrollListener(adapter.scrollListener) }
            it.adapter = followAdapter
        }
    }

    /**
     * Clears the adapter and the see-more state, then reloads page one. Setting mIsFirstLaunch
     * again brings back the shimmer and holds off prepending until data returns.
     */
    fun refreshData() {
        mIsFirstLaunch = true
        mIsReBookmark = false
        followAdapter?.onResetStateSeeMore()
        followAdapter?.resetItems()
        loadBookmarks()
    }

    private fun initListener() {
        // Tag and link taps are handed to the main activity together with this fragment.
        followAdapter?.onClickTag = { linkType: LinkedType, matchedText: String, content: TagContent? ->
            mainActivity?.handleHyperlinkClick(
                linkType,
                matchedText,
                content,
                this
            )
        }

        // Dispatches taps on a post row. Like and unlike redraw only the tapped row, once their
        // callback fires.
        followAdapter?.onClickPost = { typeOfClickFollow: TypeOfClickFollow, item: PostModel, position: Int ->
            when (typeOfClickFollow) {
                TypeOfClickFollow.VIEW_POST -> toPostDetail(item, position)
                // Opens the same detail screen as VIEW_POST, but asks it to scroll to the
                // comments.
                TypeOfClickFollow.VIEW_COMMENT -> toPostDetail(item, position, true)

                TypeOfClickFollow.CLICK_LIKE_POST -> likePost(
                    item,
                    position
                ) {
                    followAdapter?.notifyItemChanged(position)
                }
                TypeOfClickFollow.CLICK_UNLIKE_POST -> unlikePost(
                    item,
                    position
                ) {
                    followAdapter?.notifyItemChanged(position)
                }
                TypeOfClickFollow.CLICK_REPOST -> showDialogRepost(item, position)

                // Opens the share sheet and submits a SHARE_POST_TO_EXTERNAL event; a missing
                // group name or author name is sent as an empty string.
                TypeOfClickFollow.VIEW_SHARE -> {
                    showShareBottomSheet(item)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SHARE_POST_TO_EXTERNAL.verb, groupName = item.group?.groupName.orEmpty(), authorUserName = item.author?.displayName.orEmpty()
                        )
                    )
                }


                TypeOfClickFollow.VIEW_USER -> {
                    // Navigation runs from the grandparent fragment. The station id is only filled
                    // when the parent fragment is a TabGroupGeneral; otherwise it is null.
                    parentFragment?.parentFragment?.let {
                        it.findNavController().navigateWithAnim(
                            R.id.toAccountInfoScreen,
                            bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to item.author?.userId,
                                KEY_CQ_STATION_ID to (parentFragment as? TabGroupGeneral)?.getCQUserId()
                            )
                        )
                    }

                }
                TypeOfClickFollow.VIEW_MENU -> {
                    context?.let {
                        // When the id stored under KEY_CQ_STATION_ID equals the author's userId,
                        // the owner menu (edit, delete, privacy) opens; otherwise the general menu
                        // (not interested, report) opens.
                        if (PrefUtil.getInstance(it)
                                .getValue(KEY_CQ_STATION_ID, "") == item.author?.userId
                        ) {
                            showMenuUserCreatedPost(item, position)
                        } else {
                            showPostMenu(item, position)
                        }
                    }
                }
                // Unlike the user-profile navigation, group detail is opened from the parent
                // fragment's controller.
                TypeOfClickFollow.VIEW_GROUP_DETAIL -> parentFragment?.let {
                    it.findNavController().navigateWithAnim(
                        R.id.toShowInGroup, bundleOf("ARG_GROUP_ID" to item.group?.groupId)
                    )
                }
                else -> Unit
            }
        }

        // Undo calls hideShowPost again, which flips the post's hidden state back.
        followAdapter?.onUndoPost = { position: Int, item: PostModel ->
            hideShowPost(position, item)
        }

        // Taps on comments are ignored when the comment is null. Opening a comment author's
        // profile passes no station id.
        followAdapter?.onClickComment = { typeOfClickFollow: TypeOfClickFollow, post: PostModel, comment: CommentModel?, postPosition: Int, commentPosition: Int ->
            if (comment != null) when (typeOfClickFollow) {
                TypeOfClickFollow.VIEW_USER -> {
                    parentFragment?.parentFragment?.let {
                        it.findNavController().navigateWithAnim(
                            R.id.toAccountInfoScreen,
                            bundleOf(
                                "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                                "ARG_CQ_USER_ID" to comment.author?.userId
                            )
                        )
                    }

                }
                TypeOfClickFollow.CLICK_LIKE_COMMENT -> likeComment(post, comment, postPosition)
                TypeOfClickFollow.CLICK_UNLIKE_COMMENT -> unlikeComment(
                    post,
                    comment,
                    postPosition
                )
                else -> Unit
            }
        }
    }

    /**
     * Listens for an updated post, for example after a comment was added, and replaces the
     * matching row. A null or -1 position means the post is not in this list, so nothing changes.
     */
    private fun updatePostList() {

        // Bound to viewLifecycleOwner, so the listener stops when the view is destroyed and is
        // registered again with the next view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_POST_MODEL,
            viewLifecycleOwner
        ) { _, bundle ->
            val updatePostModel = bundle.getParcelable<PostModel?>("BUNDLE_ADD_COMMENT") ?: return@setFragmentResultListener
            val position = followAdapter?.findPositionOfPost(updatePostModel)
            if (position != null && position != -1) {
                followAdapter?.updateItem(position, updatePostModel)

            }
        }
    }

    /**
     * After the base screen deletes a post, only the empty-state check is needed here.
     */
    override fun updateUIWhenDeletePost() {
        checkShowEmptyLayout()
    }

    /**
     * All listeners are registered on the activity's fragment manager, so results set there by
     * other screens reach this tab; super registers its own listeners first.
     */
    override fun initResultListener() {
        super.initResultListener()

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_HANDLE_NOT_INTERESTED,
            viewLifecycleOwner
        ) { _, bundle ->
            val postUpdateInfo =
                bundle.getSerializable("BUNDLE_NOT_INTEREST") as Pair<Int, PostModel>
            // The pair holds the adapter position and the post. The second argument is true when
            // hidePost is false or null, so a post that was not hidden gets hidden.
            followAdapter?.hidePost(
                postUpdateInfo.first,
                (postUpdateInfo.second).hidePost != true
            )
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_POST_BOOKMARK_COMMUNITY,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(ARG_REPORT_POST_UPDATE_SUCCESSFULL)) {
                // Same reset as refreshData, minus the see-more reset and the mIsReBookmark
                // change.
                mIsFirstLaunch = true
                followAdapter?.resetItems()
                loadBookmarks()
            }
        }


        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_DEL_BOOKMARK,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString("DEL_POST_ID_BOOKMARK_ARG")?.let { id ->
                followAdapter?.deletePostById(id)
            }
        }
        updatePostList()

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_BLOCKED_USERS,
            viewLifecycleOwner,
        ) { _, bundle ->
            mCommunityViewModel.addBlockedUser(bundle.getString("BLOCK_USER_ID").toString())
        }

        // Any unblock reloads page one, whatever the bundle contents.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_UNBLOCKED_USERS,
            viewLifecycleOwner,
        ) { _, _ ->
            loadBookmarks()
        }

        // Removals made from this tab's menu come back here; handleRemoveBookmarks only acts on a
        // BookMarkRequest.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REMOVE_BOOKMARKS_AT_TAB_BOOKMARK,
            viewLifecycleOwner
        ) { _, bundle ->
            handleRemoveBookmarks(
                bundle.getParcelable<Parcelable>("ARG_DATA_REMOVE_BOOKMARKS") ?: BookMarkRequest
            )
        }
    }

    /**
     * A null or empty item list counts as empty. The no-data layout and the list are always shown
     * opposite each other, and an AccountInfoTab parent is told the same state.
     */
    fun checkShowEmptyLayout() {
        mBinding?.also {
            val isEmpty = followAdapter?.getItems().isNullOrEmpty()
            it.iclLayoutNodata.root.isVisible = isEmpty
            (parentFragment as? AccountInfoTab)?.setUpNodataLayout(isEmpty)
            if (isEmpty) {
                it.iclLayoutNodata.tvNodata.text =
                    getString(R.string.bookmarkNodataCurrentlyLabel)
            }
            it.recyclerFlow.isVisible = !isEmpty
        }
    }

    /**
     * Posts the change to the main dispatcher, so the loading callback can call this from any
     * thread. Showing hides both the no-data layout and the list; hiding leaves them for
     * checkShowEmptyLayout to restore.
     */
    internal fun showShimmerLoading(condition: Boolean) {
        CoroutineScope(Dispatchers.Main).launch{
            mBinding?.also {
                it.layoutShimmer.root.isVisible = condition
                if (condition) {
                    it.iclLayoutNodata.root.isVisible = false
                    it.recyclerFlow.isVisible = false
                }
            }
        }
    }

    /**
     * For example, a BookMarkRequest with isBookmark false and position 3 removes row 3, shows a
     * toast, sends KEY_REMOVE_BOOKMARK with its postId, sets mIsReBookmark, rechecks the empty
     * state and submits a BOOKMARK_POST event. Any other input only rechecks the empty state.
     */
    private fun handleRemoveBookmarks(moreData: Any?) {
        // Only a removal takes its row out; a save that reaches this tab changes nothing here.
        (moreData as? BookMarkRequest)?.takeIf { !it.isBookmark }?.also {
            followAdapter?.removeItem(it.position)
            activity?.let { act ->
                act.showCustomToast(
                    getString(R.string.postBookmarkRemovedLabel)
                )
            }
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_REMOVE_BOOKMARK,
                bundleOf(ARG_BUNDLE_POST_ID to it.postId)
            )
            mIsReBookmark = true
        }
        checkShowEmptyLayout()
        // Only a call that removed a bookmark submits the event.
        if ((moreData as? BookMarkRequest)?.isBookmark == false) {
            mMamboViewModel.onMamboSubmit(
                MamboModel(
                    verb = VerbType.BOOKMARK_POST.verb, groupName = groupName ?: "", authorUserName = authorUserName ?: ""
                ))
        }


    }

    override fun initObserver() {
        // A removal from this tab's menu comes back once, through super's observer and
        // "KEY_REMOVE_BOOKMARKS_AT_TAB_BOOKMARK" (initResultListener).

        mPostViewModel.deletePostSuccess.observe(viewLifecycleOwner) {
            // The pair carries the deleted post first and its adapter position second.
            val position = it.second
            val item = it.first
            // Records the deleted id on the shared post view model, removes the row, and tells
            // other screens through KEY_DELETE_POST_BOOKMARK_SUCCESSFUL.
            mPostViewModel.setPostIdDeleteOnTabFollow(item.postId)
            followAdapter?.removeItem(position)
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_DELETE_POST_BOOKMARK_SUCCESSFUL, bundleOf(
                    "DELETE_POST_BOOKMARK" to item.postId
                )
            )
            checkShowEmptyLayout()
        }

        // Handles each page result. An error only rechecks the empty state and returns false. The
        // reset action and the data handler get this fragment, and once data is added the
        // first-launch flag is cleared and the shimmer hidden.
        mAccountVM.mBookmarkLiveData.observe(viewLifecycleOwner) {
            mBinding?.let { binding ->
                it.handleResultLoadMore(
                    onHandleError = { checkShowEmptyLayout(); false },
                    onResetData = TabBookmarksResetItemsAction(this),
                    onAddMoreData = { response ->
                        TabBookmarksPostDataHandler(this, binding)(response?.data)
                        mIsFirstLaunch = false
                        binding.layoutShimmer.root.isVisible = false
                        checkShowEmptyLayout()
                    }
                )
            }
        }
        // The base observers are registered after this tab's delete and bookmark observers.
        super.initObserver()

        // A successful repost redraws the whole list.
        mPostViewModel.repostLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResultMoreData(
                onSuccess = { _, _ -> followAdapter?.notifyDataSetChanged() }
            )
        }
        // Only observed when the parent is an AccountInfoTab that exposes the shared post
        // LiveData.
        mBinding?.let { binding ->
            (parentFragment as? AccountInfoTab)?.mPostShareViewModel?.mPostProfileLiveData?.observe(
                viewLifecycleOwner
            ) { post ->
                post?.let {
                    if (post.isSaved == true) {
                        // A newly bookmarked post goes to the top of the list
                        if (!mIsFirstLaunch) {
                            // While the first load is still pending, the saved post is neither
                            // added nor cleared, so the LiveData keeps the value. Clearing it to
                            // null after adding stops a re-attached observer from adding it twice,
                            // and the null passes through post?.let without effect.
                            followAdapter?.addFirstItem(post)
                            binding.recyclerFlow.scrollToPosition(0)
                            (parentFragment as? AccountInfoTab)?.mPostShareViewModel?.mPostProfileLiveData?.value =
                                null
                        }
                    } else {
                        // A post that lost its bookmark leaves the list
                        followAdapter?.findPositionOfPost(it)?.also { position ->
                            followAdapter?.removeItem(
                                position
                            )
                        }
                    }
                    checkShowEmptyLayout()
                }
            }
        }
        // The third element of the triple is the post with its changed content; rows not in this
        // list are left alone.
        mCommunityViewModel.mPostChangeContentLiveData.observe(viewLifecycleOwner) {triple->
            val post = triple.third
            followAdapter?.findPositionOfPost(post)?.let { position ->
                followAdapter?.updateItem(position, post)
            }
        }

        // A successful privacy edit redraws the whole list.
        mPostViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) {resource->
            resource.handleResultMoreData(
                onSuccess = { _, _ -> followAdapter?.notifyDataSetChanged() }
            )
        }

        // A change to the blocked-user id reloads from page one.
        mCommunityViewModel.mBLockedUserId.observe(viewLifecycleOwner) {
            loadData()
        }

        // A user status change is passed to the adapter, which decides how rows react.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {isShowDialog ->
            followAdapter?.changeUserStatus(isShowDialog)
        }

    }

    /**
     * Closes the stored delete dialog if one exists.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Stores the page right after issuing the request. The shimmer follows the loading state only
     * for page one during the first launch; for example, loadBookmarks(3) sets mPage to 3 and
     * leaves the shimmer alone.
     */
    internal fun loadBookmarks(page: Int = 1) {
        mAccountVM.getBookmark(page) { isLoading: Boolean ->
            if (page == NUMBER_ONE && mIsFirstLaunch) {
                showShimmerLoading(isLoading)
            }
        }
        mPage = page
    }

    /**
     * Menu for posts by other users: bookmark, not interested and report. The dialog is dismissed
     * first, and a dummy account gets the register warning instead of any action.
     */
    private fun showPostMenu(item: PostModel, position: Int) {
        context?.let {
            DialogOption<PostMoreOption>().addBookmarkOption(it, item).addNotInterestedOption(
                it
            ).addReportPostOption(it).build(childFragmentManager).setOnOptionClick { dialog, item2 ->
                dialog.dismiss()
                if(mCommunityViewModel.checkAccountDummy()){
                    showDialogWarningRegister()
                    return@setOnOptionClick
                }
                when (item2.type) {
                    PostMoreOption.BOOKMARK -> {
                        // Sends an empty KEY_IS_AT_TAB_BOOKMARKS result before bookmarkPost, so
                        // listeners on that key run before the bookmark call.
                        activity?.supportFragmentManager?.setFragmentResult(
                            KEY_IS_AT_TAB_BOOKMARKS, bundleOf()
                        )
                        bookmarkPost(item, position)
                    }
                    PostMoreOption.REPORT_POST -> repostPost(item)
                    PostMoreOption.NOT_INTERESTED -> hideShowPost(position, item)
                    else -> {}
                }
            }
        }
    }

    /**
     * Owner menu. The privacy option receives true when the post has a non-empty group id.
     */
    private fun showMenuUserCreatedPost(item: PostModel, position: Int) {
        context?.let { context ->
            DialogOption<PostMoreOption>().addBookmarkOption(
                context,
                item
            ).addEditPostOption(context).addDeletePostOption(context).addEditPostPrivacyOption(context, item.group?.groupId.isNullOrEmpty().not())
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item2 ->
                    if(mCommunityViewModel.checkAccountDummy()){
                        // Here the dialog is dismissed before the warning. For all other choices
                        // it is closed after the action has run.
                        dialog.dismiss()
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (item2.type) {
                        PostMoreOption.DELETE_POST -> {
                            // The reference is kept so dismissDialogFromAppsFlyers can close the
                            // dialog.
                            dialogGlobal = this@TabBookmarks.context?.showDialogCommonTwoOption(
                                getString(R.string.deletePostLabel),
                                getString(R.string.deletePostContent),
                                getString(R.string.cancelString),
                                getString(R.string.deleteLabel),
                                callBackPositive = {
                                    mPostViewModel.deletePost(PostDetailRequest(item.postId), position)
                                }
                            )
                        }
                        PostMoreOption.EDIT_POST -> {
                            val data = bundleOf(
                                ARG_MODEL_POST to item,
                                "ARG_TYPE_WRITE_POST" to "EDIT_POST"
                            )
                            findNavController().navigateWithAnim(
                                R.id.toWritePostCommunity, data
                            )
                        }
                        PostMoreOption.BOOKMARK -> {
                            activity?.supportFragmentManager?.setFragmentResult(
                                KEY_IS_AT_TAB_BOOKMARKS, bundleOf()
                            )
                            // Unlike the general menu, this path rechecks the empty state once
                            // bookmarkPost calls back.
                            bookmarkPost(item, position, callback = { checkShowEmptyLayout() })
                        }
                        PostMoreOption.EDIT_POST_PRIVACY -> {
                            showOptionEditPrivacy(item, position)
                        }
                        else -> {}
                    }
                    dialog.dismiss()
                }
        }
    }

    /**
     * Offers one option for each RepostOptions value, with its icon and label; a dummy account
     * gets the register warning.
     */
    private fun showDialogRepost(item: PostModel? = null, position: Int) {
        DialogOption<RepostOptions>().addOptions(RepostOptions.values().map {
            BottomSheetOptionModel(
                type = it,
                icon = it.drawableRes,
                label = getString(it.stringRes)
            )
        }).build(childFragmentManager).setOnOptionClick { dialog, item2 ->
            dialog.dismiss()
            if(mCommunityViewModel.checkAccountDummy()){
                showDialogWarningRegister()
                return@setOnOptionClick
            }
            when (item2.type) {
                // A plain repost needs sharePostId; when it is null nothing is sent. The request
                // carries an empty comment, and the topic falls back to stockLabel.
                RepostOptions.REPOST -> item?.sharePostId?.let {
                    mPostViewModel.sharePost(
                        RepostModelRequest(
                            it,
                            item.groupId,
                            "",
                            item.topicName ?: getString(R.string.stockLabel)
                        ),
                        position
                    )
                }
                // With a null item the write screen is opened without arguments.
                RepostOptions.REPOST_WITH_COMMENT -> toWriteRepostScreen(item)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the empty state on every resume.
        checkShowEmptyLayout()
    }

    private fun toPostDetail(item: PostModel, position: Int, isScrollToComment: Boolean = false) {
        // The "FROM_TAB_BOOKMARKS" name tells the detail screen which list opened it.
        PostDetailScreen.navigateFrom(
            fragment = this,
            post = item,
            isScrollToComment = isScrollToComment,
            position = position,
            nameScreen = "FROM_TAB_BOOKMARKS"
        )
    }

    private fun toWriteRepostScreen(repost: PostModel? = null) {
        // A null repost gives null arguments to the navigation call.
        val data = repost?.let {
            bundleOf(
                ARG_MODEL_POST to it,
                "ARG_TYPE_WRITE_POST" to "WRITE_POST_REPOST"
            )
        }
        findNavController().navigateWithAnim(
            R.id.toWritePostCommunity,
            data,
        )
    }

    /**
     * Opens the report screen from the parent's nav controller, passing the post under
     * ARG_MODEL_REPORT_POST.
     */
    private fun repostPost(item: PostModel) {
        parentFragment?.let {
            it.findNavController().navigateWithAnim(
                R.id.openReportPost,
                bundleOf(
                    ARG_MODEL_REPORT_POST to item
                )
            )
        }
    }

    private fun hideShowPost(position: Int, item: PostModel) {
        // Flips visibility: hidePost true asks for UN_HIDE, false or null asks for HIDE. A null
        // postId is sent as an empty string.
        val reqHidePost = HidePostRequest(
            postId = item.postId ?: "",
            viewType = if (item.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
            groupId = item.group?.groupId.orEmpty()
        )
        // The adapter row changes only in the success callback, using the hidden state read before
        // the request.
        mPostViewModel.hidePost(reqHidePost, item, position, onSuccess = {
            followAdapter?.hidePost(position, item.hidePost != true)
        })
    }

    private fun showShareBottomSheet(post: PostModel) {
        // The sheet gets an empty list and the post, and is shown on the child fragment manager.
        CustomShareBottomSheet.newInstance(
            emptyList(),
            post
        ).show(childFragmentManager, CustomShareBottomSheet.toString())
    }
}
