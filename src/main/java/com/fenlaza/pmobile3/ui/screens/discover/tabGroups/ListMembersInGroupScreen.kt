/*
 * Shows a searchable, paged list of a group's members and lets the user follow or unfollow a
 * member, or open their profile. loadData reads the group id from the arguments and requests page
 * 1. Later pages are requested through the adapter's onLoadMore with the current search text. Each
 * response replaces or extends the adapter's items depending on mRequestedPage, and the list is
 * then re-sorted by following. A follow tap stores the chosen user in userSelectFollow and
 * userSelectIsFollowing, and the follow-result observer reads those fields to update that row.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.GroupMemberAdapter
import com.fenlaza.pmobile3.constant.FollowUser
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentListMembersInGroupBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.network.request.FollowUserRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup.OtherUserViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Show list member in group
 */
class ListMembersInGroupScreen : BaseFragment() {

    /**
     * Set in loadData from IS_JOIN. A missing key gives true, but null arguments give false.
     */
    private var isJoinGroup: Boolean = false
    internal val mUserGroupViewModel by viewModels<OtherUserViewModel>()
    private val mAccountInfoTabViewModel by viewModels<AccountInfoTabViewModel>()
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()
    internal val mMamboViewModel by activityViewModels<MamboViewModel>()
    var mBinding: FragmentListMembersInGroupBinding? = null

    var mMemberAdapter: GroupMemberAdapter? = null
    /**
     * Only one pending follow selection is held. A second tap before the first result arrives
     * overwrites both this field and userSelectIsFollowing.
     */
    var userSelectFollow: String = ""
    private var userSelectIsFollowing: Boolean = false
    /**
     * Records the page of the latest request. The member observer compares it with 1 to choose
     * between appending and replacing.
     */
    private var mRequestedPage: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentListMembersInGroupBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserve()
    }

    override fun loadData() {
        super.loadData()
        mUserGroupViewModel.apply {
            // An empty id is used when the argument is absent.
            mGroupId = arguments?.getString(GROUP_ID, "").orEmpty()
        }
        isJoinGroup = arguments?.getBoolean(IS_JOIN, true) ?: false

        loadMoreMember(1)
    }

    private fun onUserStatusChange(isSuspension: Boolean) {
        mMemberAdapter?.changeUserStatus(isSuspension)
    }

    fun loadMoreMember(page: Int) {
        // Passes the current search text so that further pages continue the same filtered query.
        // If the binding is already gone, the text is empty.
        getMemberList(page, mBinding?.iclSearchGlobal?.edtSearch?.text?.toString().orEmpty())
    }

    private fun getMemberList(page: Int = 1, searchString: String = "") {
        mRequestedPage = page
        // The callback's Boolean drives the shimmer. It is handled on Main because it changes
        // views, and getMemberList can be called from the IO search coroutine.
        mUserGroupViewModel.getGroupMember(searchString, page, mUserGroupViewModel.mGroupId, "") {
            CoroutineScope(Dispatchers.Main).launch {
                // Shimmer only covers the first page
                if (page == 1) {
                    showShimmerLoading(it)
                }
            }
        }
    }

    private fun initView() {
        val manager = LinearLayoutManager(context)
        mMemberAdapter = GroupMemberAdapter(manager).apply {
            // Asks for the page after the one the adapter reports. For example, a report of 1
            // requests page 2, and that page is appended by the observer.
            onLoadMore = { page ->
                loadMoreMember(page + 1)
            }
        }

        mBinding?.apply {
            iclSearchGlobal.apply {
                edtSearch.hint = getString(R.string.searchMemberLabel)
            }
            rvListMember.apply {
                layoutManager = manager
                mMemberAdapter?.let {
                    addOnScrollListener(it.scrollListener)
                }
                adapter = mMemberAdapter?.attachLoading()
            }
        }
    }

    private fun initObserve() {
        mUserGroupViewModel.apply {
            mGroupMemberLiveData.observe(viewLifecycleOwner) { responseResource ->
                responseResource.handleResultLoadMore { list ->
                    if (mRequestedPage > 1) {
                        mMemberAdapter?.addMoreItems(list.orEmpty())
                    } else {
                        mMemberAdapter?.updateAllItems(list.orEmpty())
                    }
                    // Re-sorts after every page, so appended members can move among earlier rows.
                    mMemberAdapter?.sortByFollowing()
                }
            }
        }//End get member List

        mAccountInfoTabViewModel.apply {
            //Follow/UnFollow
            mFollowUserLiveData.observe(viewLifecycleOwner) {
                it.handleSuccessResult {
                    // The user was following before the tap, so success means they are now
                    // unfollowed. The row is marked not-following and no mambo event is sent.
                    if (userSelectIsFollowing) {
                        mMemberAdapter?.updateStatusFollowing(userSelectFollow, false)
                        return@handleSuccessResult
                    }
                    // On a successful follow, the adapter supplies the member's name and id, which
                    // are submitted as a FOLLOW_MEMBER mambo event.
                    mMemberAdapter?.updateStatusFollowing(userSelectFollow, true) { userName, userId ->
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                verb = VerbType.FOLLOW_MEMBER.verb,
                                memberId = userId,
                                memberUserName = userName
                            )
                        )
                    }
                }
            }

            // Update following
            mFollowingLiveData.observe(viewLifecycleOwner) {
                // Applies follow changes published by the view model for any user id, not only the
                // one selected here.
                mMemberAdapter?.updateStatusFollowing(it.userId, it.isFollowed)
            }
        }

        // Forwards the app-wide suspension flag to the adapter while this view is alive.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            onUserStatusChange(it)
        }
    }

    internal fun showShimmerLoading(isShow: Boolean) {
        mBinding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            // The list is hidden while the shimmer shows, and shown again when it stops.
            it.rvListMember.isVisible = isShow.not()
        }
    }

    private fun initListener() {
        mBinding?.apply {
            ivBack.setOnSafeclickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // A new scope replaces this one on each text change, and cancelChildren on the old
            // scope drops a still-waiting search. For example, typing "a" then "b" within 500 ms
            // cancels the "a" search, so only "ab" is queried. Clearing the field searches at once
            // with no delay and reloads the unfiltered list.
            var mSearchJob = CoroutineScope(Dispatchers.IO)
            iclSearchGlobal.edtSearch.run {
                doAfterTextChanged {
                    CoroutineScope(Dispatchers.Main).launch {
                        mSearchJob.coroutineContext.cancelChildren()
                        mSearchJob = CoroutineScope(Dispatchers.IO)
                        mSearchJob.launch {
                            val textSearch = it?.toString() ?: ""
                            // Debounce non-empty queries
                            if (textSearch.isNotEmpty()) {
                                delay(500L)
                            }
                            // The page defaults to 1, so results replace the list and the shimmer
                            // shows.
                            getMemberList(searchString = textSearch)
                        }
                    }
                }
            }
            mMemberAdapter?.apply {
                callBackUserFollow { userId, isFollowing ->
                    val followType = if (isFollowing.not()) {
                        FollowUser.FOLLOW.value
                    } else {
                        FollowUser.UNFOLLOW.value
                    }
                    // These fields are stored before the request so the result observer knows
                    // which row to update and in which direction.
                    userSelectFollow = userId
                    userSelectIsFollowing = isFollowing
                    val request = FollowUserRequest(
                        followType = followType,
                        targetUserId = userId
                    )
                    mAccountInfoTabViewModel.clickFollowUser(request, null)
                }
                callBackUserProfile { userId ->
                    // navigate to profile detail user id
                    findNavController().navigateWithAnim(
                        R.id.toAccountInfoScreen,
                        bundleOf(
                            "ARG_TYPE_ACCOUNT" to "ACCOUNT_USER_OTHER",
                            "ARG_CQ_USER_ID" to userId
                        )
                    )
                }
                callBackShowDialogWarning {
                    showDialogWarningRegister()
                }
                // Accounts flagged as dummy are treated as unregistered. The adapter can then ask
                // for the warning dialog wired above.
                setRegistered(!mCommunityViewModel.checkAccountDummy())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so view references do not outlive the view. Later callbacks reach
        // views only through mBinding?, so they do nothing after this point.
        mBinding = null
    }

    companion object {
        /**
         * Argument keys read in loadData. GROUP_ID holds the group's id and IS_JOIN holds the join
         * flag.
         */
        const val GROUP_ID = "GROUP_ID"
        const val IS_JOIN = "IS_JOIN"

    }
}
