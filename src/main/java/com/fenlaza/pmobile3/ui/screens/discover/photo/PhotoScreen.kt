/*
 * Shows a full-screen, swipeable pager of photos for a post and an optional overflow menu of post
 * actions. navigateFrom stores the photo list in PrefData and then navigates here with the start
 * index, the post and its list position. The fragment reads that list once when it builds the
 * pager and empties it in onDestroy. The menu differs for the post's author and for other users.
 * Its actions go through a FollowViewModel shared across the dashboard nav graph. A successful
 * delete sends the post position back as a fragment result and pops this screen.
 */
package com.fenlaza.pmobile3.ui.screens.discover.photo

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.constant.TypeHidePost
import com.fenlaza.pmobile3.databinding.FragmentPhotoBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.fragment.dialogEditPrivacy
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_DELETE_POST_PHOTO_SCREEN
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.isSavedBookmark
import com.fenlaza.pmobile3.network.request.BookMarkRequest
import com.fenlaza.pmobile3.network.request.HidePostRequest
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.common.addBookmarkOption
import com.fenlaza.pmobile3.ui.common.addDeletePostOption
import com.fenlaza.pmobile3.ui.common.addEditPostOption
import com.fenlaza.pmobile3.ui.common.addEditPostPrivacyOption
import com.fenlaza.pmobile3.ui.common.addNotInterestedOption
import com.fenlaza.pmobile3.ui.common.addReportPostOption
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel

class PhotoScreen : BaseFragment() {
    /**
     * Set in onCreateView; every later access uses safe calls, so work attempted without a view
     * does nothing.
     */
    private var mBinding: FragmentPhotoBinding? = null
    private lateinit var mPhotoAdapter: PhotoAdapter
    /**
     * Scoped to nav_graph_dash_board, so this instance and its LiveData are shared with other
     * screens in that graph rather than owned by this fragment.
     */
    internal val mFollowViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Read from arguments in onViewCreated; when null the menu button is hidden and the menu click
     * branch does nothing.
     */
    private var photoPost: PostModel? = null

    // Photos are handed over through PrefData by navigateFrom
    private val photoList: List<String> by lazy {
        // Evaluated on first access in setupViewPagerPhoto, so the list is captured before
        // onDestroy empties the stored copy.
        PrefData.getTempPhotoList()
    }

    private val currentPos: Int by lazy {
        // Index of the photo to open first; 0 when there are no arguments or the key is absent.
        arguments?.getInt(ARG_PHOTO_POS, 0) ?: 0
    }

    /**
     * Position of the post in the caller's list, passed to delete, hide and privacy calls and
     * returned in the delete result; a null postPosition from navigateFrom is stored as a null
     * bundle value, which getInt turns into 0.
     */
    var mPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPhotoBinding.inflate(inflater, container, false)
        // Lets the user rotate while viewing photos; onDestroyView puts portrait back.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        setupViewPagerPhoto()
        photoPost = arguments?.getParcelable(ARG_PHOTO_POST)
        if (photoPost == null) {
            mBinding?.imgMenuPost?.visibility = View.GONE
        }
        mPosition = arguments?.getInt(ARG_POST_POSITION, 0) ?: 0
        initObserver()
    }
    private fun initObserver(){
        // Only the request part of the success value is used; its postId marks the post as deleted
        // on the follow tab.
        mFollowViewModel.deletePostSuccess.observe(viewLifecycleOwner){ (requestData) ->
            mFollowViewModel.setPostIdDeleteOnTabFollow(requestData.postId)
            // Posted on the activity's fragment manager, so the screen waiting for this result
            // must listen there under KEY_DELETE_POST_PHOTO_SCREEN.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_DELETE_POST_PHOTO_SCREEN, bundleOf(
                    ARG_POST_POSITION_DELETED to mPosition
                )
            )
            // Runs after the result is set, so the previous screen can act on it when it resumes.
            onBackStack()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        // Clears the shared list when the fragment instance is destroyed rather than when its view
        // is torn down.
        PrefData.saveTempPhotoList(mutableListOf())
        super.onDestroy()
    }

    private fun initListener() {
        mBinding?.apply {
            // Both buttons route to this fragment's onClick, which tells them apart by view
            // identity.
            btnBack.setOnClickListener(this@PhotoScreen)
            imgMenuPost.setOnClickListener(this@PhotoScreen)
        }
    }

    override fun onClick(v: View?) {
        mBinding?.apply {
            when (v) {
                // Goes through the dispatcher so any registered back callbacks run before the
                // default back handling.
                btnBack -> activity?.onBackPressedDispatcher?.onBackPressed()
                imgMenuPost -> {
                    context?.let { context ->
                        photoPost?.let {
                            val myStationId =
                                PrefUtil.getInstance(context).getValue(KEY_CQ_STATION_ID, "")
                            if (it.author?.userId == myStationId)
                                showMenuUserCreatedPost(
                                    post = it,
                                    isPostInGroup = !it.group?.groupId.isNullOrBlank()
                                )
                            else
                                showPostMenu(it, mPosition)
                        }
                    }
                }
            }
        }
    }

    private fun showMenuUserCreatedPost(post: PostModel, isPostInGroup: Boolean) {
        context?.let { context ->
            DialogOption<PostMoreOption>()
                .addBookmarkOption(context, post)
                .addEditPostOption(context)
                .addDeletePostOption(context)
                .addEditPostPrivacyOption(context, isPostInGroup)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, option ->
                    when (option.type) {
                        PostMoreOption.BOOKMARK -> {
                            bookmarkPost(post)
                        }
                        PostMoreOption.EDIT_POST -> {
                            // The write-post screen receives the post, and the edit mode string
                            // depends on whether the post belongs to a group.
                            findNavController().navigateWithAnim(
                                R.id.toWritePostCommunity,
                                bundleOf(
                                    "ARG_MODEL_POST" to post,
                                    "ARG_TYPE_WRITE_POST" to if (isPostInGroup) "EDIT_POST_GROUP" else "EDIT_POST_DETAIL_POST"
                                )

                            )
                        }
                        PostMoreOption.DELETE_POST -> {
                            this@PhotoScreen.context?.let {
                                it.showDialogCommonTwoOption(
                                    title = getString(R.string.deletePostLabel),
                                    content = getString(R.string.deletePostContent),
                                    stringPositive = getString(R.string.deleteLabel),
                                    stringNegative = getString(R.string.cancelString),
                                    callBackPositive = {
                                        mFollowViewModel.deletePost(
                                            PostDetailRequest(
                                                postId = post.postId.orEmpty(),
                                                groupId = post.group?.groupId.orEmpty()
                                            ), mPosition
                                        )
                                    }
                                )
                            }

                        }
                        PostMoreOption.EDIT_POST_PRIVACY -> {
                            // The privacy dialog opens only for posts with no group id; for group
                            // posts this option just closes the menu.
                            if (post.group?.groupId.isNullOrEmpty())
                                showDialogEditPrivacy(post, mPosition)
                        }
                        else -> {}
                    }
                    // Runs for every option, including those that do nothing here.
                    dialog.dismiss()
                }
        }

    }

    private fun onBackStack() {
        findNavController().popBackStack()
    }

    private fun showPostMenu(
        post: PostModel,
        position: Int
    ) {
        context?.let { context ->
            DialogOption<PostMoreOption>()
                .addBookmarkOption(context, post)
                .addNotInterestedOption(context)
                .addReportPostOption(context)
                .build(childFragmentManager)
                .setOnOptionClick { dialog, option ->
                    when (option.type) {
                        PostMoreOption.BOOKMARK -> bookmarkPost(post)
                        PostMoreOption.NOT_INTERESTED -> hideShowPost(position, post)
                        PostMoreOption.REPORT_POST -> repostPost(post)
                        else -> {}
                    }
                    dialog.dismiss()
                }
        }
    }

    private fun bookmarkPost(post: PostModel) {
        // Reading the current state picks the request: a saved post gets unSave, any other post
        // gets save.
        val isSave = post.isSavedBookmark
        val bookMarkRequest = if (isSave)
            BookMarkRequest.unSave(
                postId = post.postId,
                groupId = post.group?.groupId
            )
        else
            BookMarkRequest.save(postId = post.postId, groupId = post.group?.groupId)
        mFollowViewModel.bookMarkSave(bookMarkRequest)
        // The tracking event is sent only when the post was not bookmarked at this point, which is
        // the save path.
        if (!post.isSavedBookmark) {
            AppsflyerManager.sendAppsflyerBookmarkEvent(context, post.postId)
        }
    }

    private fun hideShowPost(position: Int, post: PostModel) {
        mFollowViewModel.hidePost(
            HidePostRequest(
                postId = post.postId.orEmpty(),
                viewType = if (post.hidePost == true) TypeHidePost.UN_HIDE.viewType else TypeHidePost.HIDE.viewType,
                groupId = post.group?.groupId.orEmpty()
            ), post, position
        )
    }

    private fun repostPost(post: PostModel) {
        // Navigates with the parent fragment's controller; with no parent fragment, nothing
        // happens.
        parentFragment?.let {
            it.findNavController().navigateWithAnim(
                R.id.openReportPost,
                bundleOf("ARG_MODEL_REPORT_POST" to post)
            )
        }
    }

    private fun showDialogEditPrivacy(postModel: PostModel, position: Int) {
        dialogEditPrivacy(postModel, position, mFollowViewModel)
    }

    private fun setupViewPagerPhoto() {
        mPhotoAdapter = PhotoAdapter(photoList)
        mBinding?.viewPagerPhoto?.let {
            it.adapter = mPhotoAdapter
            // Deferred until the pager has processed its adapter, so the jump is not lost; for
            // example, currentPos 3 opens the fourth photo directly with no scroll animation.
            it.post {
                it.setCurrentItem(currentPos, false)
            }
        }
    }

    companion object {
        private const val ARG_PHOTO_POST = "ARG_PHOTO_POST"
        /**
         * The stored key text differs from the constant's name; always use the constant.
         */
        private const val ARG_PHOTO_POS = "ARG_PHOTO"
        private const val ARG_POST_POSITION = "ARG_POST_POSITION"
        /**
         * Public so the screen that receives the delete result can read the position.
         */
        const val ARG_POST_POSITION_DELETED = "ARG_POST_POSITION_DELETED"
        fun navigateFrom(
            fragment: Fragment,
            pos: Int,
            list: List<String>,
            postPosition: Int? = null,
            post: PostModel? = null
        ) {
            // Saved before navigating because the new fragment reads the list from PrefData rather
            // than from its arguments; an empty list yields an empty pager.
            PrefData.saveTempPhotoList(list.toMutableList())
            fragment.findNavController().navigateWithAnim(
                R.id.photoScreen, bundleOf(
                    ARG_PHOTO_POS to pos, ARG_PHOTO_POST to post, ARG_POST_POSITION to postPosition
                )
            )
        }
    }
}
