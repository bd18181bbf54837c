/*
 * Shows the community-activity notification list with category and engagement filters, read
 * marking, and navigation to whatever each notification points at. loadData asks
 * NotificationCentreViewModel for page 1 and the unread count, and the LiveData and flow observers
 * turn the answers into adapter contents, shimmer, empty state and the mark-all-read button state.
 * onViewInitialized builds views and the adapter only when isViewCreated is false, but attaches
 * listeners and observers on every call. A tap on a post notification goes through the
 * activity-wide FollowViewModel, and mIsOpeningPost links that request to its answer.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.NotificationItemAdapter
import com.fenlaza.pmobile3.constant.Notification
import com.fenlaza.pmobile3.constant.NotificationCentreType
import com.fenlaza.pmobile3.databinding.FragmentNotificationCentreDetailScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_NOTIFICATION_COMMUNITY
import com.fenlaza.pmobile3.model.CateType
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.PostDetailRequest
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.profile.NotificationCentreViewModel
import com.fenlaza.pmobile3.viewmodels.profile.NotificationItemViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationCentreDetailScreen : BaseCacheFragment<FragmentNotificationCentreDetailScreenBinding>() {
    private val mNotificationItemVM: NotificationItemViewModel by viewModels()
    /**
     * Scoped to the activity, so postDetailLiveData can also carry a detail that other screens
     * asked for; mIsOpeningPost filters those out.
     */
    private val mCommunityVM: FollowViewModel by activityViewModels()
    /**
     * Set to true just before this screen requests a post detail, and set back to false when the
     * answer is handled.
     */
    private var mIsOpeningPost = false
    private val mNotificationCentreVM: NotificationCentreViewModel by viewModels()
    /**
     * Both category adapters are created with the fragment, not with its view, and are bound to
     * their RecyclerViews in initRecyclerView.
     */
    val cateNotificationAdapter = CateNotificationCommunityAdapter()
    val engagementCategoryAdapter = EngagementCategoryAdapter()

    override fun loadData() {
        super.loadData()
        loadNotifyPage(1)
        mNotificationCentreVM.getUnReadNotification()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNotificationCentreDetailScreenBinding {
        return FragmentNotificationCentreDetailScreenBinding.inflate(inflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Views, click handlers and the adapter are built only once per created view; rebuilding
        // them would drop the items already loaded.
        if (!isViewCreated) {
            initViews()
            initRecyclerView()
        }
        // Observers are bound to viewLifecycleOwner, so they are registered again for each new
        // view lifecycle.
        initListener()
        initObserver()
    }

    /**
     * Type of the last tapped post notification; when the post detail arrives it decides whether
     * PostDetailScreen scrolls to the comments.
     */
    private var mNotifyType: String? = null
    private var mNotificationItemAdapter: NotificationItemAdapter? = null

    /**
     * Pages count from 1 here; the adapter's onLoadMore passes its own page plus one.
     */
    private fun loadNotifyPage(page: Int) {
        mNotificationCentreVM.getNotifications(page)
    }

    /**
     * Shimmer and list are shown in turn, never together.
     */
    private fun showShimmerLoading(isShow: Boolean){
        mBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            rvListDetailNotification.isVisible = isShow.not()
        }
    }

    private fun initViews() {
        mBinding?.apply {
            containerNavbar.tvNotifyTitle.text =
                getString(R.string.communityActivitiesLabel)
            containerNavbar.ivSearch.isGone = true
            rltFilter.setOnClickListener {
                rcvFilter.isVisible = rcvFilter.isVisible.not()
            }
            rcvFilter.setOnClickListener {
                rcvFilter.isGone = true
            }
            tvMarkAllRead.setOnClickListener {
                // Sends only the items the adapter reports as unread, or null when no adapter
                // exists yet.
                mNotificationCentreVM.markAllAsRead(mNotificationItemAdapter?.getItemUnRead())
            }
            // Button is disabled until fresh data arrives and checkEnableMarkAsRead enables it
            // again.
            swipeRefreshLayout.setOnRefreshListener {
                loadNotifyPage(1)
                mNotificationCentreVM.getUnReadNotification()
                enableMarkAsRead(false)
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            containerNavbar.ivSetting.setOnClickListener(this@NotificationCentreDetailScreen)
            containerNavbar.btnBack.setOnClickListener(this@NotificationCentreDetailScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                containerNavbar.btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                containerNavbar.ivSetting -> {
                    val navController = findNavController()
                    // When no setting destination is found for this type, the tap does nothing.
                    NotificationCentreType.getNavigateIdNotifySetting(
                        NotificationCentreType.COMMUNITY_ACTIVITIES
                    )?.let {
                        navController.navigateWithAnim(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key sent with the KEY_NOTIFICATION_COMMUNITY fragment result when a notification
         * is read.
         */
        const val IS_READ_NOTIFY = "IS_READ_NOTIFY"
    }

    private fun initObserver() {
        mNotificationCentreVM.mNotificationsItemLiveData.observe(viewLifecycleOwner) {
            // onResetData empties the adapter and stops the refresh spinner, and the data block
            // appends one page. Sorting applies only within that page: notify times 5, 9, 7 are
            // added as 9, 7, 5 after the items already shown.
            it.handleResultLoadMore(
                false,
                false,
                onResetData = {
                    mNotificationItemAdapter?.resetItems()
                    mBinding?.swipeRefreshLayout?.isRefreshing = false
                },
            ) { data ->
                val listNotifyMore = data?.data?.response?.sortedByDescending { datavResponse ->
                    datavResponse.notifyTime
                } ?: listOf()
                // Titles are built on the client from each notification; when the fragment has no
                // context, the title becomes null.
                listNotifyMore.forEach { notify ->
                    notify.title = context?.let { Notification.getTitle(it, notify) }
                }
                mNotificationItemAdapter?.addMoreItems(listNotifyMore)
                // Empty state is shown only when this page is empty and the adapter holds nothing
                // from earlier pages.
                mBinding?.groupEmpty?.isVisible = listNotifyMore.isEmpty() && mNotificationItemAdapter?.getItems().isNullOrEmpty()
                mBinding?.tvMarkAllRead?.isVisible = mNotificationItemAdapter?.getItems().isNullOrEmpty().not()
                mBinding?.rvListDetailNotification?.isVisible = true
                checkEnableMarkAsRead()
            }
        }

        mCommunityVM.postDetailLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResultMoreData { data, adapterPosition ->
                // Only the answer to this screen's own request opens the post, and once: the shared
                // detail, shown again on Back or loaded by the post's own screen, is not one.
                if (!mIsOpeningPost) return@handleResultMoreData
                mIsOpeningPost = false
                (adapterPosition as? Int)?.let {
                    mNotificationItemAdapter?.updateItem(it)
                }
                // A missing payload still opens the post screen, with an empty PostModel.
                PostDetailScreen.navigateFrom(
                    this,
                    data?.data ?: PostModel(),
                    isScrollToComment = mNotificationItemVM.isHaveScrollToViews(
                        mNotifyType
                    )
                )
            }
        }

        // Read results are handled only while the view is resumed. On success the activity's
        // fragment manager gets a result, the unread count is fetched again, and the item whose ID
        // is in it.first is marked read.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mNotificationItemVM.readNotification.collectLatest {
                    if (it.second.isSuccess) {
                        activity?.supportFragmentManager
                            ?.setFragmentResult(KEY_NOTIFICATION_COMMUNITY, bundleOf(
                                IS_READ_NOTIFY to true
                            ))
                        mNotificationCentreVM.getUnReadNotification()
                        mNotificationItemAdapter?.readItemByID(it.first)
                        checkEnableMarkAsRead()
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mNotificationCentreVM.listCategoryFlow.collectLatest {
                    cateNotificationAdapter.setData(it)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                mNotificationCentreVM.listEngagement.collectLatest {
                    engagementCategoryAdapter.setData(it)
                    // The view model derives the badge state from the new engagement list; the
                    // collector of badgeEngagementVisible below consumes it.
                    mNotificationCentreVM.checkBadgeVisible(it)

                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                mNotificationCentreVM.badgeEngagementVisible.collectLatest {
                    // true hides the badge, false shows it.
                    mBinding?.viewBadge?.isGone = it
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collect rather than collectLatest, so every mark-all result is handled in order;
                // a failure opens the error dialog and leaves the items as they are.
                mNotificationCentreVM.markAllAsRead.collect {
                    it.onSuccess {
                        mNotificationItemAdapter?.readAllItem()
                        checkEnableMarkAsRead()
                    }
                    it.onFailure { exception ->
                        showErrorDialog(exception)
                    }
                }
            }
        }

        mNotificationCentreVM.shimmerLoading.observe(viewLifecycleOwner){
            showShimmerLoading(it)
            // While loading, the empty state is hidden; once loading ends, the swipe spinner is
            // stopped.
            if (it) mBinding?.groupEmpty?.isGone = true
            else mBinding?.swipeRefreshLayout?.isRefreshing = false
        }

        mNotificationCentreVM.notificationError.observe(viewLifecycleOwner){
            // Any error replaces the list with the empty state and hides mark-all-read.
            mBinding?.groupEmpty?.isVisible = true
            mBinding?.tvMarkAllRead?.isGone = true
            mBinding?.rvListDetailNotification?.isGone = true
        }
    }

    /**
     * Enabled while any item is not exactly read: items with isRead true and null enable it,
     * because null is not true. With no adapter it stays enabled.
     */
    fun checkEnableMarkAsRead() {
        enableMarkAsRead(mNotificationItemAdapter?.getItems()?.any { it.isRead != true } ?: true)
    }

    private fun enableMarkAsRead(isEnable: Boolean) {
        mBinding?.tvMarkAllRead?.let {
            it.isEnabled = isEnable
        }
        mBinding?.tvMarkAllRead?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnable) R.color.colorSecondary else R.color.colorSecondary50
            )
        )
    }

    private fun initRecyclerView() {
        // The same layout manager goes to the adapter and the RecyclerView, which lets the
        // adapter's scroll listener work out when to load more.
        val layoutManager = LinearLayoutManager(context)
        mNotificationItemAdapter = NotificationItemAdapter(
            layoutManager,
            notifyIcon = R.drawable.ic_community_blue
        )
        mNotificationItemAdapter?.onLoadMore = { page ->
            loadNotifyPage(page + 1)
        }
        mNotificationItemAdapter?.onClickNotify = { position, data ->
            if (data.isRead == false) {
                mNotificationItemVM.readNotification(data.notifyId ?: "", true)
            }
            when {
                data.notifyType in Notification.typePostDetail -> {
                    data.postId?.let {
                        // The flag is raised only when a postId exists, so the answer to this
                        // request is the one allowed through the postDetailLiveData observer.
                        mIsOpeningPost = true
                        mCommunityVM.getPostDetail(PostDetailRequest(
                            postId = it, groupId = data.groupId ?: ""
                        ), position)
                        // Kept for the postDetailLiveData observer, which passes it to
                        // isHaveScrollToViews.
                        mNotifyType = data.notifyType
                    }
                }
                data.notifyType in Notification.typeGroupDetail -> {
                    findNavController().navigateWithAnim(
                        R.id.toShowInGroup,
                        bundleOf("ARG_GROUP_ID" to data.groupId)
                    )
                }
                data.notifyType in Notification.typeGroupWarning -> {
                    // The warning screen receives the notification's ID, type, reason, appeal
                    // state and time as bundle arguments.
                    findNavController().navigateWithAnim(
                        R.id.toWarning,
                        bundleOf(
                            "key_notify_id" to data.notifyId,
                            "key_notify_type" to data.notifyType,
                            "key_reason" to data.reasonDescription,
                            "key_already_send_appeal" to data.isAlreadySentAppeal,
                            "key_notify_time" to data.notifyTime
                        )
                    )
                }
                data.notifyType in Notification.typeGroupSuspension -> {
                    findNavController().navigateWithAnim(
                        R.id.toSuspension,
                        bundleOf(
                            "key_notify_type" to data.notifyType,
                            "key_already_send_appeal" to data.isAlreadySentAppeal,
                        )
                    )
                }
                else -> {
                    // Every type not in the lists above opens the profile of the notification's
                    // actor.
                    AccountInfoTab.navigateFrom(this, idUser = data.actorId)
                }
            }
        }
        mBinding?.rvListDetailNotification?.apply {
            this.layoutManager = layoutManager
            mNotificationItemAdapter?.scrollListener?.let { addOnScrollListener(it) }
            // attachLoading's return value, not the bare adapter, becomes the list's adapter.
            adapter = mNotificationItemAdapter?.attachLoading()
        }

        mBinding?.rcvCategory?.adapter = cateNotificationAdapter
        cateNotificationAdapter.setOnClickCategory {
            // The filter row is offered only for the ENGAGEMENTS category; any other category also
            // closes the open filter list.
            mNotificationCentreVM.setCategoryType(it.cateType)
            mBinding?.rltFilter?.isVisible = it.cateType == CateType.ENGAGEMENTS
            if(it.cateType != CateType.ENGAGEMENTS){
                mBinding?.rcvFilter?.isGone = true
            }
        }

        mBinding?.rcvFilter?.adapter = engagementCategoryAdapter
        // Picking an engagement filter updates the view model, closes the list, shows the chosen
        // label, and pushes its isReadAll value into the badge channel, so the badge is hidden
        // when everything in that filter is read.
        engagementCategoryAdapter.onClickItemCate = {
            mNotificationCentreVM.setEngagementCateType(it.cateType)
            mBinding?.rcvFilter?.isGone = true
            mBinding?.tvCategory?.setText(it.resName)
            mNotificationCentreVM._badgeEngagementVisible.trySend(it.isReadAll)
        }
    }
}
