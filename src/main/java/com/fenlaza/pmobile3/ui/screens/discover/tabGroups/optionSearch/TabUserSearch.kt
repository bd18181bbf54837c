/*
 * Shows a paged list of users that match the keyword and group id held by the enclosing
 * TabOptionSearch, which are read again on every page request. Page 1 is requested on every
 * onStart, on pull-to-refresh and when the activity's fragment manager delivers a
 * KEY_SEARCH_FRAGMENT_USER result. Further pages come from the adapter's load-more callback.
 * Results arrive through mGroupMemberLiveData, which either resets the adapter or appends to it.
 * Follow taps go through the activity-scoped account view model, and its following response
 * updates the row and submits a follow event to the mambo view model.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.optionSearch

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
import com.fenlaza.pmobile3.adapter.GroupMemberAdapter
import com.fenlaza.pmobile3.constant.FollowUser
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabUserSearchBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.network.request.FollowUserRequest
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup.OtherUserViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabUserSearch : BaseCacheFragment<FragmentTabUserSearchBinding>() {

    /**
     * Scoped to this fragment, unlike the three activity-scoped view models, so the member list
     * data does not outlive the fragment.
     */
    private val mUserViewModel: OtherUserViewModel by viewModels()
    private val mAccountInfoTabViewModel: AccountInfoTabViewModel by activityViewModels()
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    private var mUserAdapter: GroupMemberAdapter? = null
    private var userSelectFollow = ""
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabUserSearchBinding {
        return FragmentTabUserSearchBinding.inflate(inflater, container, false)
    }

    /**
     * Runs each time the fragment becomes visible again, so returning from a profile screen
     * reloads the list from page 1.
     */
    override fun onStart() {
        super.onStart()
        getListUser(1)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The list is built only when isViewCreated is false, while the refresh, event and
        // observer hooks are attached on every call because they bind to the current
        // viewLifecycleOwner.
        if (!isViewCreated) {
            setRvListUser()
        }
        initPullToRefresh()
        initEvent()
        initObserve()
    }
    private fun setRvListUser() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mUserAdapter = GroupMemberAdapter(layoutManager)
        // The adapter's value is incremented before fetching, so a callback with 2 requests page
        // 3.
        mUserAdapter?.onLoadMore = { pageLoadMore ->
            getListUser(pageLoadMore + 1)
        }

        // Navigation uses the grandparent's controller because this tab sits two fragment levels
        // below the navigation host.
        mUserAdapter?.callBackUserProfile { cqUserId ->
            parentFragment?.parentFragment?.findNavController()?.navigateWithAnim(
                R.id.toAccountInfoScreen,
                bundleOf(
                    "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                    "ARG_CQ_USER_ID" to cqUserId
                )
            )
        }
        mUserAdapter?.callBackUserFollow { cqUserId, isFollow ->
            userSelectFollow = cqUserId
            // isFollow is the row's current state: false sends FOLLOW, true sends UNFOLLOW.
            mAccountInfoTabViewModel.clickFollowUser(
                FollowUserRequest(
                    if (!isFollow) FollowUser.FOLLOW.value else FollowUser.UNFOLLOW.value,
                    cqUserId
                ),
                null
            )
        }
        mUserAdapter?.callBackShowDialogWarning {
            showDialogWarningRegister()
        }

        // Accounts for which checkAccountDummy returns true are passed to the adapter as not
        // registered.
        mUserAdapter?.setRegistered(!mCommunityViewModel.checkAccountDummy())

        mBinding?.rvListUser?.apply {
            this.layoutManager = layoutManager
            mUserAdapter?.let {
                addOnScrollListener(it.scrollListener)
            }
            // The adapter returned by attachLoading is installed, not mUserAdapter itself, while
            // the scroll listener comes from mUserAdapter.
            adapter = mUserAdapter?.attachLoading()

        }
    }

    private fun initObserve() {

        mUserViewModel.mGroupMemberLiveData.observe(viewLifecycleOwner) { response ->
            response.handleResultLoadMore(
                onResetData = { mUserAdapter?.resetItems() },
                onAddMoreData = { mUserAdapter?.addMoreItems(it.orEmpty()) })
        }
        // The callback submits a FOLLOW_MEMBER event carrying the name and id that the adapter
        // passes back.
        mAccountInfoTabViewModel.mFollowingLiveData.observe(viewLifecycleOwner) { response ->
            mUserAdapter?.updateStatusFollowing(response.userId, response.isFollowed) { refUserName, refUserId ->
                mMamboViewModel.onMamboSubmit(MamboModel(verb = VerbType.FOLLOW_MEMBER.verb, memberId = refUserId, memberUserName = refUserName))
            }
        }
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            mUserAdapter?.changeUserStatus(it)
        }
    }

    /**
     * Init Event
     */

    private fun initEvent() {
        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // is registered again for the next view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_SEARCH_FRAGMENT_USER",
            viewLifecycleOwner
        ) { _, _ ->
            getListUser(1)
        }
    }

    private fun getListUser(pageLoadMore: Int) {
        context?.let {
            val search = parentFragment as? TabOptionSearch
            // If the parent is not a TabOptionSearch, both keyword and group id fall back to empty
            // strings.
            val keyWord = search?.getResponseSearchString() ?: ""
            val groupId = search?.getResponseIdGroup() ?: ""
            mUserViewModel.getGroupMember(keyWord, pageLoadMore, groupId) {
                // Only the first page drives the shimmer, on the main dispatcher;
                // later pages reach the list only through mGroupMemberLiveData.
                if (pageLoadMore == 1) {
                    // The callback may arrive off the main thread, so the view change is posted to
                    // the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        showShimmer(it)
                    }
                }
            }
        }
    }
    /**
     * Show Shimmer
     */

    fun showShimmer(show: Boolean) {
        mBinding?.run {
            shimmerLayoutOptionSearch.setShowShimmer(show)
            // The list is hidden while the shimmer runs and shown again when it stops.
            rvListUser.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Pull to Refresh
     */
    private fun initPullToRefresh() {
        mBinding?.pullToRefreshListUser?.let {
            it.setOnRefreshListener {
                getListUser(1)
                // The spinner is cleared at once rather than after data arrives, leaving the
                // shimmer from page 1 as the loading indicator.
                it.isRefreshing = false
            }
        }
    }
}
