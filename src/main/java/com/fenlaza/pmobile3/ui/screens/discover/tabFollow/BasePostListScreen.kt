/*
 * Shared base for fragments that show a list of posts through a FollowAdapter: liking posts and
 * comments, bookmarking, the per-post options sheet, privacy edits and file downloads.
 * onViewInitialized wires result listeners, LiveData observers and adapter callbacks in a fixed
 * order. Adapter callbacks are attached only if postListAdapter is non-null when that runs. Action
 * methods send requests through the nav-graph-scoped FollowViewModel, and the observers apply the
 * results back to the adapter, show toasts and submit events to MamboViewModel. groupNameLike,
 * groupName and authorUserName carry context from an action call to the observer that later
 * handles its result.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.adapter.Payload
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.fragment.dialogEditPrivacy
import com.fenlaza.pmobile3.extensions.fragment.handleClickNewDetail
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_DELETE_POST_DETAIL
import com.fenlaza.pmobile3.local.KEY_IS_AT_TAB_BOOKMARKS
import com.fenlaza.pmobile3.local.KEY_NOTIFY_UPDATE_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_REMOVE_BOOKMARKS_AT_TAB_BOOKMARK
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.isSavedBookmark
import com.fenlaza.pmobile3.network.request.BookMarkRequest
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.network.request.isBookmark
import com.fenlaza.pmobile3.network.request.isLike
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addDeletePostOption
import com.fenlaza.pmobile3.ui.common.addEditPostOption
import com.fenlaza.pmobile3.ui.common.addEditPostPrivacyOption
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen.TabBookmarks
import com.fenlaza.pmobile3.ui.screens.discover.BaseDownloadFileFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.FileDownloadService
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Generic over the screen's view binding T; inherits download handling from
 * BaseDownloadFileFragment and overrides its progress and finish callbacks to refresh the matching
 * list row.
 */
abstract class BasePostListScreen<T: ViewBinding>: BaseDownloadFileFragment<T>() {

    /**
     * Only subclasses assign the adapter; the like, bookmark, edit-privacy and content-change
     * observers read this field directly.
     */
    var mPostListAdapter: FollowAdapter? = null
        protected set

    /**
     * Overridable view of the adapter used by the delete-result listener, the download paths and
     * the privacy dialog, so overriding it alone does not redirect the observers that read
     * mPostListAdapter.
     */
    open val postListAdapter: FollowAdapter?
        get() = mPostListAdapter

    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Scoped to the dashboard navigation graph, so every post list inside that graph shares this
     * instance and its LiveData values.
     */
    val mPostViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    protected val mCommunityViewModel: CommunityViewModel by activityViewModels()
    /**
     * Written by likePost and read by the like observer when a like succeeds.
     */
    var groupNameLike: String? = null
    /**
     * groupName and authorUserName are written by bookmarkPost and read by the bookmark observer
     * when a save succeeds.
     */
    var groupName: String? = null
    var authorUserName : String? = null

    // Set when the bookmark result should be forwarded to the bookmarks tab instead of handled here
    internal var mIsCheck = false

    /**
     * Hook run after a post deleted from a detail screen has been removed from the list.
     */
    open fun updateUIWhenDeletePost() {
    }

    /**
     * Runs first in onViewInitialized, before any observer is attached.
     */
    protected open fun initResultListener() {}

    /**
     * Order matters: subclass listeners, then observers, then adapter callbacks, which need
     * postListAdapter to already be set.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        initResultListener()
        initObserver()
        initPostDownloadListener()
        // Registered on the activity's fragment manager so another screen can post the deleted
        // post id; binding it to viewLifecycleOwner drops it when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_DELETE_POST_DETAIL,viewLifecycleOwner) { _, bundle ->
            postListAdapter?.removeItemByPostId(bundle.getString("BUNDLE_DELETE_POST_DETAIL") ?: "")
            updateUIWhenDeletePost()
        }
    }

    /**
     * Read once from preferences when the fragment is created, then kept current by the
     * userStatusChangeLiveData observer.
     */
    protected var isUserSuspended = PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)


    /**
     * Default pushes the new suspension state into the adapter so rows can redraw.
     */
    open fun onUserStatusChange(isSuspension: Boolean) {
        mPostListAdapter?.changeUserStatus(isSuspension)
    }

    /**
     * Not called by initObserver, so a subclass that wants privacy results from the view model
     * must call it itself. The success data must be a Pair whose first element is an Int and whose
     * second is a PostModel; otherwise nothing changes.
     */
    fun initEditPostObserver() {
        mPostViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = { _, data: Any? ->
                val response = (data as? Pair<*, *>)
                val pos = response?.first as? Int
                val responseData = response?.second as? PostModel
                if (pos != null && responseData != null) {
                    mPostListAdapter?.updateItemPrivacy(responseData)
                    activity.showCustomToast(getString(R.string.postPrivacyLabel))
                }
            })
        }
    }

    /**
     * Only shows the success toast; the list is not changed here.
     */
    fun repostWrite() {
        activity.showCustomToast(getString(R.string.repostSuccessLabel))
    }

    /**
     * Attaches every result observer; all are bound to viewLifecycleOwner, so they are re-attached
     * each time the view is recreated.
     */
    protected open fun initObserver() {
        mPostViewModel.likePostLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(false, onHandleError = likePostSuccessAction(this),
                onSuccess = { _, data: Any? ->
                    val response = data as? LikeRequest
                    if (response != null) {
                        // Unlike results are not reported; only a successful like submits a
                        // LIKE_POST event.
                        val isLike = response.isLike
                        if (isLike) {
                            val mambo = VerbType.LIKE_POST.verb
                            // Only likes are reported, and groupNameLike is set only by likePost.
                            // authorUserName is the current user's community display name, or empty
                            // with no context or profile.
                            mMamboViewModel.onMamboSubmit(MamboModel(verb = mambo, groupName = groupNameLike ?: "", authorUserName = context?.let { PrefUser.getProfileCommunity(it)?.displayName } ?: ""))
                        }
                    }
                })
        }
        // Comment likes register only an error handler here, so a success changes nothing in this
        // observer.
        mPostViewModel.likeCommentLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(false, onHandleError = likeCommentSuccessAction(this))
        }

        // Captured before observing because LiveData delivers its current value to a new observer
        // at once; the identity check below compares against this exact object.
        val handed = mPostViewModel.saveBookMarkLiveData.value
        mPostViewModel.saveBookMarkLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(onSuccess = { _, data: Any? ->
                val response = data as? BookMarkRequest
                if (response != null) {
                    // Registered again on every successful result; the fragment manager keeps one
                    // listener per key, so the newest registration replaces the old one.
                    activity?.supportFragmentManager?.setFragmentResultListener(KEY_IS_AT_TAB_BOOKMARKS, viewLifecycleOwner) {_, _ ->
                        mIsCheck = true
                    }
                    // The view model is shared by the post lists: a view that comes back is handed the
                    // last bookmark result again, which was acted on already.
                    if (it === handed) return@handleResultMoreData
                    // When the flag is set the result is forwarded, and the flag is reset so the
                    // next result is handled here again.
                    if(mIsCheck){
                        activity?.supportFragmentManager?.setFragmentResult(KEY_REMOVE_BOOKMARKS_AT_TAB_BOOKMARK, bundleOf(ARG_DATA_REMOVE_BOOKMARKS to response))
                        mIsCheck = false
                        return@handleResultMoreData // The bookmarks tab handles this result
                    }
                    activity?.showCustomToast(getString(if (response.isBookmark) R.string.postBookMarked else R.string.postBookMarkRemoved))
                    // With no adapter on this screen, the position and new state are broadcast
                    // under KEY_NOTIFY_UPDATE_BOOKMARK for whichever screen holds the list.
                    if(mPostListAdapter==null){
                        activity?.supportFragmentManager?.setFragmentResult(KEY_NOTIFY_UPDATE_BOOKMARK, bundleOf(
                            KEY_POSITION to response.position,
                            KEY_IS_BOOKMARK to response.isBookmark))
                    }else{
                        mPostListAdapter?.updateBookmark(response.position,response.isBookmark)
                    }
                    // Only saving is reported; removing a bookmark submits no event.
                    if (response.isBookmark)
                        mMamboViewModel.onMamboSubmit(MamboModel(verb = VerbType.BOOKMARK_POST.verb, groupName = groupName?:"", authorUserName = authorUserName?:""))
                }

            })
        }

        // The third element of the emitted triple is the changed post. The bookmarks tab adds or
        // removes rows according to isSaved; every other list only refreshes a row it already
        // contains.
        mCommunityViewModel.mPostChangeContentLiveData.observe(viewLifecycleOwner) {
            val post = it.third
            if(this is  TabBookmarks){
                // A saved post goes to the top only if the list lacks it, so repeated emissions do
                // not add duplicates.
                if (post.isSaved == true) {
                    if (mPostListAdapter?.hasContainPost(post) == false) {
                        mPostListAdapter?.addFirstItem(post)
                        this.checkShowEmptyLayout()
                    }
                } else {
                    post.postId?.let {
                            postId -> mPostListAdapter?.deletePostById(postId)
                        this.checkShowEmptyLayout()
                    }
                }
            }else{
                // A post not found in this list is ignored.
                mPostListAdapter?.findPositionOfPost(post)?.also { position ->
                    mPostListAdapter?.updateItem(position, post)
                }
            }
        }

        initDownloadObserver()
    }
    /**
     * Called at the end of initObserver; progress triples arrive as (progress, resourceId, postId)
     * and are reordered for updateDownloadProgress.
     */
    fun initDownloadObserver() {
        FileDownloadService.progressChangeLiveData.observe(viewLifecycleOwner) {
            updateDownloadProgress(it.second, it.third, it.first)
        }
    }
    /**
     * Finds the row by post id, stores the progress against that resource, and asks for a partial
     * rebind with the CHANGE_ITEM_DOWNLOAD payload instead of a full redraw.
     */
    override fun updateDownloadProgress(resourceId: String?, postId: String?, progress: Float) {
        val post = postListAdapter?.itemList?.firstOrNull { it.postId == postId }
        post?.setDownloadProgress(resourceId, progress)
        val position = postListAdapter?.itemList?.indexOf(post) ?: -1
        postListAdapter?.notifyItemChanged(position, Payload("CHANGE_ITEM_DOWNLOAD"))
    }

    /**
     * Same lookup and partial rebind as progress updates, but marks the resource as downloaded.
     */
    override fun onDownloadFinished(resourceId: String?, postId: String?) {
        val post = postListAdapter?.itemList?.firstOrNull { it.postId == postId }
        post?.onDownloadSuccess(resourceId)
        val position = postListAdapter?.itemList?.indexOf(post) ?: -1
        postListAdapter?.notifyItemChanged(position, Payload("CHANGE_ITEM_DOWNLOAD"))
    }

    /**
     * Connects adapter row actions to this fragment; if postListAdapter is null at this point no
     * row callbacks are set, but the user-status observer below is still attached.
     */
    private fun initPostDownloadListener() {
        postListAdapter?.apply {
            onDownloadFile = { resource, postId ->
                actionDownload(resource, postId, false)
            }
            // Cancelling goes through the same actionDownload call, with true as the third
            // argument, and also shows a cancel toast.
            onCancelDownload = { resource, postId ->
                actionDownload(resource, postId, true)
                activity?.showCustomToast(getString(R.string.file_cancel_download), true)
            }

            onViewFile = { link, fileName ->
                findNavController().navigateWithAnim(
                    R.id.viewerFileScreen,
                    bundleOf(
                        "KEY_FILE_NAME_CIO_MESSAGE" to fileName,
                        "KEY_FILE_LINK_CIO_MESSAGE" to link
                    )
                )
            }

            onClickNewDetail = { post ->
                handleClickNewDetail(post)
            }
        }

        // Keeps isUserSuspended current and lets subclasses react through onUserStatusChange.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            isUserSuspended = it
            onUserStatusChange(it)
        }
    }

    //=============================================== SOCIAL ACTIONS =====================================================================

    protected fun likePost(post: PostModel, position: Int, checkLikeStatus: (()->Unit)?) {
        // Dummy accounts get the registration prompt and no request; checkLikeStatus runs only
        // after this check passes.
        val isDummyAccount = mCommunityViewModel.checkAccountDummy()
        if (isDummyAccount) {
            showDialogWarningRegister()
            return
        }
        checkLikeStatus?.invoke()
        // Missing post or group ids are sent as empty strings; the position travels with the
        // request so the result can be matched to its row.
        mPostViewModel.like(LikeRequest.likePost(post.postId ?: "", post.group?.groupId ?: "", position))
        // Stored after the request is issued so the like observer can report the group name on
        // success.
        groupNameLike = post.group?.groupName
    }

    protected fun unlikePost(post: PostModel, position: Int, checkLikeStatus: (()->Unit)?) {
        val isDummyAccount = mCommunityViewModel.checkAccountDummy()
        if (isDummyAccount) {
            showDialogWarningRegister()
            return
        }
        checkLikeStatus?.invoke()
        mPostViewModel.like(LikeRequest.unlikePost(post.postId ?: "", post.group?.groupId ?: "", position))
    }

    protected fun likeComment(post: PostModel, comment: CommentModel, position: Int) {
        val isDummyAccount = mCommunityViewModel.checkAccountDummy()
        if (isDummyAccount) {
            showDialogWarningRegister()
            return
        }
        // Unlike post likes, comment likes show the progress dialog while the request runs.
        mPostViewModel.like(LikeRequest.likeComment(post.postId ?: "", post.group?.groupId ?: "", comment.id, position = position)) {
            showProgressLoading(it)
        }
    }

    protected fun unlikeComment(post: PostModel, comment: CommentModel, position: Int) {
        val isDummyAccount = mCommunityViewModel.checkAccountDummy()
        if (isDummyAccount) {
            showDialogWarningRegister()
            return
        }
        mPostViewModel.like(LikeRequest.unlikeComment(post.postId ?: "", post.group?.groupId ?: "", comment.id, position = position)) {
            showProgressLoading(it)
        }
    }

    protected fun bookmarkPost(post: PostModel, position: Int, callback: (() -> Unit)? = null) {
        // The request flips the current state: a saved post produces unSave, an unsaved one
        // produces save.
        val isBookmark = post.isSavedBookmark
        val bookMarkRequest = if (isBookmark) {
            BookMarkRequest.unSave(post.postId, post.group?.groupId, position)
        } else {
            BookMarkRequest.save(post.postId, post.group?.groupId, position)
        }
        // Kept for the bookmark observer, which reports these names when a save succeeds.
        groupName = post.group?.groupName
        authorUserName = post.author?.displayName
        mPostViewModel.bookMarkSave(bookMarkRequest,
            onLoading = { showProgressLoading(it) },
            callback = bookmarkPostDone(callback))


        // isSavedBookmark is read again after the request is sent; while the post object is
        // unchanged, a false value means this was a save, so only saves send the AppsFlyer event.
        if (post.isSavedBookmark == false) {
            AppsflyerManager.sendAppsflyerBookmarkEvent(context, post.postId)
        }
    }

    /**
     * The list's first-page loading state, shown with the progress dialog.
     */
    protected fun showShimmerLoadingInternal(isShow: Boolean) = showProgressLoading(isShow)

    /**
     * Each call launches a new coroutine on the main dispatcher, so callers on any thread can use
     * it; context is read when the coroutine runs, and nothing happens if the fragment is detached
     * by then.
     */
    protected fun showProgressLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main ).launch {
            context?.apply {
                if (isShow) {
                    ProgressDialogApiRequest.showProgressDialog(this)
                } else {
                    ProgressDialogApiRequest.dismissProgressDialog()
                }
            }
        }
    }


    /**
     * Builds the bottom-sheet options for one post; nothing is shown without a context.
     */
    fun showPostOption(post: PostModel, position: Int) {
        context?.let {
            // A post counts as belonging to a group only with a non-empty group id; this decides
            // the privacy option and the edit mode passed to the write screen.
            val hasGroup = !(post.group?.groupId.isNullOrEmpty())
            DialogOption<PostMoreOption>()
                .addBookmarkOption(it, post)
                .addEditPostOption(it)
                .addDeletePostOption(it)
                .addEditPostPrivacyOption(it, hasGroup)
                .build(childFragmentManager)
                .setOnOptionClick { dialog: DialogOption<PostMoreOption>, item: BottomSheetOptionModel<PostMoreOption> ->
                    if (mCommunityViewModel.checkAccountDummy()) {
                        // Dummy accounts get the registration prompt instead of any option action.
                        dialog.dismiss()
                        showDialogWarningRegister()
                        return@setOnOptionClick
                    }
                    when (item.type) {
                        PostMoreOption.BOOKMARK -> bookmarkPost(post, position)
                        PostMoreOption.EDIT_POST -> {
                            findNavController().navigateWithAnim(R.id.toWritePostCommunity, bundleOf(
                                "ARG_MODEL_POST" to post,
                                "ARG_TYPE_WRITE_POST" to if (hasGroup) "EDIT_POST_GROUP" else "EDIT_POST"
                            ))
                        }
                        PostMoreOption.DELETE_POST -> {
                            context?.apply {
                                showDialogCommonTwoOption(
                                    getString(R.string.deletePostLabel),
                                    getString(R.string.deletePostContent),
                                    getString(R.string.cancelString),
                                    getString(R.string.deleteLabel)
                                ) {
                                    // The delete request is sent from the confirmation dialog's
                                    // callback, with missing ids sent as empty strings.
                                    mPostViewModel.deletePost(PostDetailRequest(post.postId ?: "", post.group?.groupId ?:
                                    ""), position) {
                                        showProgressLoading(it)
                                    }
                                }
                            }
                        }
                        PostMoreOption.EDIT_POST_PRIVACY -> {
                            showOptionEditPrivacy(post, position)
                        }
                        else -> {}
                    }
                    // Reached for every option type, including unmatched ones, so the sheet always
                    // closes after a choice.
                    dialog.dismiss()
                }
        }
    }

    /**
     * Open so subclasses can replace the privacy flow; a null result or a null response leaves the
     * list unchanged, and a failure shows the error dialog.
     */
    open fun showOptionEditPrivacy(post: PostModel, position: Int) {
        dialogEditPrivacy(post, position, mPostViewModel) {result->
            result?.onSuccess { response ->
                if (response != null) {
                    postListAdapter?.updateItemPrivacy(response.data)
                    activity.showCustomToast(getString(R.string.postPrivacyLabel))
                }
            }?.onFailure {
                showErrorDialog(it)
            }
        }

    }

    /**
     * Keys for bundles exchanged through fragment results between the post lists and the bookmarks
     * tab.
     */
    companion object {
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_IS_BOOKMARK = "KEY_IS_BOOKMARK"
        const val ARG_REPOST_IN_GROUP = "ARG_REPOST_IN_GROUP"
        const val ARG_DATA_REMOVE_BOOKMARKS = "ARG_DATA_REMOVE_BOOKMARKS"
    }

}
