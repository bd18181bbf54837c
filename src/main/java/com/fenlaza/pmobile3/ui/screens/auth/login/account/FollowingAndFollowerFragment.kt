/*
 * Shows a paged list of users who follow the user in the "ARG_CQ_USER_ID" argument, or whom that
 * user follows, depending on "ARG_USER_FOLLOW". onViewInitialized builds the adapter once, then
 * wires observers and listeners. loadData asks OtherUserViewModel for page 1, and the adapter's
 * onLoadMore asks for later pages, with both landing in mUserLiveData. Follow taps go through the
 * fragment-scoped AccountInfoTabViewModel, whose result toggles the row and submits a MamboModel.
 * Activity-scoped view models push following changes, blocked users and status changes into the
 * same adapter.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.OtherUserAdapter
import com.fenlaza.pmobile3.constant.FollowUser
import com.fenlaza.pmobile3.constant.UserFollow
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentFollowingAndFollowerBinding
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.network.request.FollowUserRequest
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.model.ResponseUser
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup.OtherUserViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class FollowingAndFollowerFragment : BaseCacheFragment<FragmentFollowingAndFollowerBinding>() {

    /**
     * Last page requested by load-more; it stays 0 until the first load-more, since page 1 comes
     * from loadData.
     */
    private var mPage = 0

    var mUserAdapter: OtherUserAdapter? = null
    /**
     * Fragment-scoped, so this screen's list queries and mUserLiveData are not shared with other
     * screens.
     */
    private val mUserViewModel: OtherUserViewModel by viewModels()
    /**
     * This fragment-scoped instance sends follow and unfollow requests and returns their results.
     * It is kept apart from the activity-scoped instance below, which reports following changes.
     */
    private val mUserFollow: AccountInfoTabViewModel by viewModels()
    private val mAccountInfoVM: AccountInfoTabViewModel by activityViewModels()
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    private var isFirstLaunch: Boolean? = false
    val mMamboViewModel: MamboViewModel by activityViewModels()
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFollowingAndFollowerBinding {
        return FragmentFollowingAndFollowerBinding.inflate(inflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // The adapter and title are built only on first view creation. Observers and listeners are
        // attached on every call because they bind to viewLifecycleOwner and the current binding.
        if (isViewCreated.not()) {
            setRvListUser()
            initData()
        }
        initObserve()
        initListener()
    }

    override fun loadData() {
        super.loadData()
        // Always restarts at page 1; later pages come from onLoadMore in setRvListUser.
        check(1)
    }

    private fun check(page: Int) {
        if (context != null) {
            // Any argument other than USER_FOLLOWING, including a missing one, lists followers.
            val typeFollow = if (arguments?.getString(
                    "ARG_USER_FOLLOW"
                ) == UserFollow.USER_FOLLOWING.toString()
            ) FollowUser.FOLLOWING.value else FollowUser.FOLLOWER.value
            // The empty search text asks for the unfiltered list. The user id is null if the
            // argument is missing.
            mUserViewModel.getInviteUser(textSearch = "", typeFollow, page, arguments?.getString("ARG_CQ_USER_ID"))
        }
    }

    private fun initObserve() {
        mUserViewModel.mUserLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onResetData = initObserveLoadMoreStart(this),
                onAddMoreData = initObserveLoadMoreEnd(this)
            )
        }

        // The position passed to clickFollowUser comes back with the result, so the same row is
        // toggled and its user is sent as a FOLLOW_MEMBER event.
        mUserFollow.mFollowUserLiveData.observe(viewLifecycleOwner) {
            it.handleResultMoreData(
                onHandleError = initObserveStatusFollow(),
                onSuccess = { _, position ->
                    mUserAdapter?.changeStatusFollow(position as Int)
                    val user = mUserAdapter?.getCurrentItem(
                        position as Int
                    )
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(VerbType.FOLLOW_MEMBER.verb, memberId = user?.userId, memberUserName  = user?.displayName)
                    )
                }
            )
        }


        // Follow changes made elsewhere in the activity update the matching row by user id.
        mAccountInfoVM.mFollowingLiveData.observe(viewLifecycleOwner) {
            mUserAdapter?.updateStatusFollowing(it.userId, it.isFollowed)
        }
        isFirstLaunch = true
        // Each blocked user id reported through the activity-scoped CommunityViewModel is handed
        // to the adapter.
        mCommunityViewModel.mBLockedUserId.observe(viewLifecycleOwner) {
            updateRcvData(it)
        }

        // A companion-level live data, so status changes posted from anywhere in the app reach
        // these rows.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            mUserAdapter?.changeUserStatus(it)
        }
    }

    private fun updateRcvData(blockedUserId: String) {
        mUserAdapter?.updateDataAfterBlockedUser(blockedUserId)
    }

    private fun initListener() {
        if (context != null) {
            mBinding?.ivBack?.setOnClickListener(this)
            // The callback carries the tapped row's position, which the follow-result observer
            // uses to toggle that row.
            mUserAdapter?.callBackUserFollow { cqUserId, isFollowed, position ->
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return@callBackUserFollow
                }
                // isFollowed is the row's current state, so true sends UNFOLLOW and false sends
                // FOLLOW.
                if (isFollowed) {
                    //Sẽ gọi API xử lý unfollow user
                    if (context != null) {
                        mUserFollow.clickFollowUser(
                            FollowUserRequest(
                                FollowUser.UNFOLLOW.value,
                                cqUserId
                            ), position
                        )
                    }
                } else {
                    //Sẽ gọi API xử lý follow user
                    if (context != null) {
                        mUserFollow.clickFollowUser(
                            FollowUserRequest(
                                FollowUser.FOLLOW.value,
                                cqUserId
                            ), position
                        )
                    }
                }
            }
            mUserAdapter?.callViewProfileUser {
                // Opens the tapped user's profile, passing their userId as cqStationId.
                AccountInfoTab.navigateFrom(
                    fragment = this, cqStationId = it.userId
                )
            }
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {

            mBinding?.ivBack -> {
                // Goes back through the dispatcher, so any registered back callbacks run before
                // the default back action.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }
    }

    private fun setRvListUser() {
        val layoutManager = LinearLayoutManager(context)
        // The same layout manager is given to the adapter here and to the RecyclerView below.
        mUserAdapter = OtherUserAdapter(layoutManager).apply {
            onLoadMore = {
                // A repeated load-more for the page already fetched hides the spinner instead of
                // requesting again. For example, it = 1 sets mPage to 2 and fetches page 2; a
                // later call with it = 2 fetches page 3, while a second call with it = 1 fetches
                // nothing.
                if (mPage != it + 1) {
                    mPage = it + 1
                    check(mPage)
                } else {
                    hideLoadMore()
                }
            }
        }
        mBinding?.rvFollowingFollowerUsers?.apply {
            this.layoutManager = layoutManager
            mUserAdapter?.let { addOnScrollListener(it.scrollListener) }
            // The RecyclerView gets whatever attachLoading returns, rather than mUserAdapter
            // directly.
            adapter = mUserAdapter?.attachLoading()
        }
    }

    /**
     * A first page replaces the rows shown before.
     */
    private fun initObserveLoadMoreStart(fragment: FollowingAndFollowerFragment): () -> Unit =
        { fragment.mUserAdapter?.resetItems() }

    /**
     * Adds a loaded page; a failed later page (null) only hides the load-more row.
     */
    private fun initObserveLoadMoreEnd(fragment: FollowingAndFollowerFragment): (List<ResponseUser>?) -> Unit =
        { users ->
            if (users == null) fragment.mUserAdapter?.hideLoadMore()
            else fragment.mUserAdapter?.addMoreItems(users)
        }

    /**
     * A failed follow leaves the row as it was; the default error dialog is shown.
     */
    private fun initObserveStatusFollow(): (AppException?, Any?) -> Boolean = { _, _ -> false }

    private fun initData() {
        mBinding?.apply {
            // Uses the same argument test as check, so a missing argument shows the followers
            // label.
            tvTitle.text =
                if (arguments?.getString(
                        "ARG_USER_FOLLOW"
                    ) == UserFollow.USER_FOLLOWING.toString()
                ) getString(R.string.followingLabel) else
                    getString(R.string.followersLabel)
        }
    }
}
