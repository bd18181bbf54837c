/*
 * Builds a base screen that lists the posts tied to one content item and lets the user refresh,
 * page through, share the item, or write a new post on their wall or in a group. Subclasses supply
 * the binding, the recycler view, the comment bar, the refresh layout, the share button, the
 * concatenated adapter and the page loading. This class wires them together. onCreateView inflates
 * the binding once, and onViewInitialized sets up the list and views only on first creation but
 * registers observers every time. loadData requests page 1, and subclasses pass each result to
 * handleCommentResult, which resets or extends followAdapter and updates commentAdapter's empty
 * state.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FollowAdapter
import com.fenlaza.pmobile3.constant.AbilityCommentType
import com.fenlaza.pmobile3.databinding.LayoutCommentBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.enableParentViewCommunity
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.onGenerateLink
import com.fenlaza.pmobile3.local.KEY_IS_REGISTER
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_UPDATE_COMMENT_AFTER_CREATE_POST
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_AFTER_REPOST
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.DialogChoosePostingLocation
import com.fenlaza.pmobile3.ui.common.DialogSelectGroup
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.TabGroup
import com.fenlaza.pmobile3.viewmodels.news.CenterLayoutManager
import com.fenlaza.pmobile3.viewmodels.news.CommentAdapter

abstract class BaseCommentScreen<V : ViewBinding?> : TabGroup() {

    /**
     * Passed to the share-link builder in initViews; subclasses override it to tag the link with a
     * different type.
     */
    open val screenType: AbilityCommentType = AbilityCommentType.ARTICLES
    /**
     * Kept across view recreation, so onCreateView reuses the same view tree instead of inflating
     * again.
     */
    var binding: V? = null
    /**
     * Lazy because requireContext only works once the fragment is attached; the same instance is
     * handed to both followAdapter and the recycler view.
     */
    private val layoutManager by lazy {
        CenterLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
    val commentAdapter = CommentAdapter()
    /**
     * The item being commented on; it feeds the share data and both write-post bundles, which
     * carry nulls if it was never set.
     */
    internal var postCommentModel: PostCommentModel? = null

    fun setPostCommentModel(postCommentModel: PostCommentModel) {
        this.postCommentModel = postCommentModel
    }

    abstract fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /**
     * Page 1 means reload from the start; the refresh listener and the result listeners use 1, and
     * load-more asks for the next page.
     */
    abstract fun loadComment(page: Int)
    abstract fun initConcatAdapter(): ConcatAdapter

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun getCommentLayout(): LayoutCommentBinding?

    abstract fun getRefreshLayout(): SwipeRefreshLayout?

    abstract fun getShareButton(): View?

    open fun getCommentModel(): PostCommentModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is kept, so returning to this screen keeps the earlier
        // views.
        if (binding == null) {
            binding = provideViewBinding(inflater, container)
        }
        return binding?.root
    }

    /**
     * Suspension disables the post list actions, the comment bar and the share button together;
     * lifting it re-enables them.
     */
    override fun onUserStatusChange(isSuspension: Boolean) {
        followAdapter?.changeUserStatus(isSuspension)

        getCommentLayout()?.root?.let {
            it.enableParentViewCommunity(!isSuspension)
        }
        getShareButton()?.let {
            it.enableCommunity(!isSuspension)
        }
    }

    override fun initAdapter() {
        // onLoadMore adds one to the value the adapter passes, so 2 becomes a request for page 3.
        followAdapter = FollowAdapter(layoutManager, true, activity).apply {
            setHideComment(true)
            fromNewDetail = true
            onLoadMore = {
                loadComment(it + 1)
            }
        }
    }

    override fun updateUIWhenDeletePost() {
        // As after loading, setNoComment gets true only when the adapter exists and holds no
        // items.
        commentAdapter.setNoComment(followAdapter?.itemCount == 0)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // When isViewCreated is true the reused views already have their adapters and listeners,
        // so only the observers, which are tied to viewLifecycleOwner, are registered again.
        if (!isViewCreated) {
            initRecyclerView()
            initViews()
        }
        initObserver()
    }

    override fun initObserver() {
        super.initObserver()
        // After a post is created elsewhere, the list reloads from page 1 to show it.
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                KEY_UPDATE_COMMENT_AFTER_CREATE_POST, viewLifecycleOwner
            ) { _, _ ->
                loadComment(1)
            }
        }

        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                KEY_UPDATE_GROUP_AFTER_REPOST, viewLifecycleOwner
            ) { _, result ->
                var index: Int? = null
                // API 33 and later use the typed lookup, and older versions use the deprecated one
                // with a cast; either way a missing or non-PostModel value gives null.
                val repost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("BUNDLE_ARG_REPOST", PostModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Parcelable>("BUNDLE_ARG_REPOST") as? PostModel
                } as? PostModel

                // The repost's share field identifies the original post, whose position in the
                // list is looked up.
                repost?.share?.let {
                    index = followAdapter?.findPositionOfPost(it)
                }

                // The shared post may not be listed on this screen
                index?.let {
                    followAdapter?.updateValueRepost(it)
                }
            }
        }
        initPostActionObserver()
    }

    override fun initPostActionObserver() {
        super.initPostActionObserver()
        // The result carries an index and a post as a Pair; the list and toast update only when
        // both parts have the expected types.
        mPostViewModel.editPostPrivacyLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData { _, data ->
                (data as? Pair<*, *>)?.let {
                    val index = it.first as? Int
                    val postModel = it.second as? PostModel
                    if (index != null && postModel != null) {
                        followAdapter?.updateItemPrivacy(postModel)
                        activity.showCustomToast(getString(R.string.postPrivacyLabel))
                    }
                }
            }
        }
    }

    override fun loadData() {
        loadComment(1)
    }

    private fun initRecyclerView() {
        getRecyclerView()?.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            // Needs followAdapter to be created already, since it is dereferenced with !! here.
            recyclerView.addOnScrollListener(
                followAdapter!!.scrollListener
            )
            recyclerView.adapter = initConcatAdapter()
        }

        getCommentLayout()?.let { layout ->
            layout.ivComment?.setOnClickListener {
                // Scrolls to position 1 of the concatenated list, the item right after the first
                // one.
                getRecyclerView()?.smoothScrollToPosition(1)
            }
        }

        getCommentLayout()?.let {layout ->
            layout.tvPost?.let {
                it.setOnClickListener {
                    // Users who are not registered get a warning dialog and never reach the
                    // location chooser.
                    if (!PrefUtil.getInstance().getValue(KEY_IS_REGISTER, false)) {
                        this@BaseCommentScreen.showDialogWarningRegister()
                        return@setOnClickListener
                    }
                    val dialog = DialogChoosePostingLocation().apply {
                        postOnYourGroupClicked = {
                            onShowDialogSelectGroup()
                        }

                        postOnYourWallClicked = {
                            toWritePostScreen()
                        }
                    }
                    dialog.show(childFragmentManager, "DialogChoosePostingLocation")
                }
            }
        }

        getRefreshLayout()?.let { layout ->
            layout.setOnRefreshListener {
                // Clears the adapter's see-more state before reloading page 1, so expanded items
                // start collapsed again.
                followAdapter?.onResetStateSeeMore()
                loadComment(1)
            }
        }

    }

    private fun toWritePostScreen() {
        // Opens the wall write-post screen with the default type and the commented item attached.
        findNavController().navigateBottomWithAnim(
            R.id.toWritePostCommunity,
            bundleOf(
                Pair("ARG_TYPE_WRITE_POST", "WRITE_POST_DEFAULT"),
                Pair("KEY_POST_COMMENT", postCommentModel),
                Pair(KEY_POST_FROM_POST_ON_YOUR_WALL, true)
            )
        )
    }

    private fun onShowDialogSelectGroup() {
        val dialogSelectGroup = DialogSelectGroup()
        // Navigates through the dialog's own nav controller, passing the chosen group's id and
        // name along with the commented item.
        dialogSelectGroup.mCallback = { responseGroup ->
            dialogSelectGroup.findNavController().navigateBottomWithAnim(
                R.id.toScreenWritePost,
                bundleOf(
                    Pair("ARG_GROUP_ID", responseGroup.groupId),
                    Pair("ARG_GROUP_NAME", responseGroup.groupName),
                    Pair("KEY_POST_COMMENT", postCommentModel),
                    Pair("ARG_TYPE_WRITE_POST", "WRITE_POST_GROUP"),
                    Pair(KEY_POST_FROM_POST_ON_YOUR_GROUP, true)
                )
            )
        }
        dialogSelectGroup.show(childFragmentManager, "DialogSelectGroup")
    }

    fun handleCommentResult(resource: Resource<PostResponse?>) {
        // Stops the refresh spinner before the result is handled, whatever the result is.
        getRefreshLayout()?.let {
            it.isRefreshing = false
        }
        // A reset clears the list, while added data is appended, using an empty list when the
        // response is null. The empty-state flag is then set again from the new item count.
        resource.handleResultLoadMore(
            onResetData = {
                followAdapter?.resetItems()
            },
            onAddMoreData = { items ->
                followAdapter?.addMoreItems(items?.data?.response ?: emptyList())
                commentAdapter.setNoComment(followAdapter?.itemCount == 0)

            })
    }

    /**
     * Applies the current suspension state at setup; later changes arrive through
     * onUserStatusChange.
     */
    open fun initViews() {
        getCommentLayout()?.let {
            it.root?.let {
                it.enableParentViewCommunity(!isUserSuspended)
            }
        }
        getShareButton()?.let {
            it.enableCommunity(!isUserSuspended)
        }
        getShareButton()?.setOnClickListener {
            val shareData = mCommunityViewModel.onCreateLinkShareData(
                screenType,
                title = postCommentModel?.title,
                imageUrl = postCommentModel?.contentImg,
                id = postCommentModel?.contentId
            )
            // The deep link is built asynchronously, stored in the share data, and only then shown
            // in the share sheet.
            onGenerateLink(shareData) {
                shareData.deepLink = it
                showShareDeeplinkBottomSheet(shareData)
            }
        }
    }

}
