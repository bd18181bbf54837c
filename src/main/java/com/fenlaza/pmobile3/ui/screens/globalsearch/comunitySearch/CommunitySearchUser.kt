/*
 * Shows user search results in a paged list and lets the user follow, unfollow or open a profile
 * from each row. Callers run loadSearchUser with a keyword. The fragment-scoped OtherUserViewModel
 * fetches pages of 50, and its LiveData fills the adapter. The last keyword is kept in mKeySearch
 * so that load-more requests reuse it. Follow clicks go through a fragment-scoped
 * AccountInfoTabViewModel. Follow changes from the activity-scoped instance and user status
 * changes are written into the same adapter rows.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch.comunitySearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.OtherUserAdapter
import com.fenlaza.pmobile3.constant.FollowUser
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentGlobalSearchUserBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.network.request.FollowUserRequest
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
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

class CommunitySearchUser :
    BaseCacheFragment<FragmentGlobalSearchUserBinding>() {

    companion object {
        const val ARG_MODEL_USER_FOLLOW = "ARG_MODEL_USER_FOLLOW"
    }

    private val mUserViewModel: OtherUserViewModel by viewModels()

    /**
     * Same type as mAccountInfoVM, but this one is a separate fragment-scoped instance that only
     * carries this screen's own follow requests and results.
     */
    private val mUserFollow: AccountInfoTabViewModel by viewModels()

    private val mAccountInfoVM: AccountInfoTabViewModel by activityViewModels()

    var mUserAdapter: OtherUserAdapter? = null

    /**
     * Holds the last keyword passed to loadSearchUser; it is the default keyword and the one
     * load-more pages reuse.
     */
    var mKeySearch = ""

    private val mCommunityViewModel: CommunityViewModel by activityViewModels()

    internal val mMamboViewModel: MamboViewModel by activityViewModels()

    override fun onCreateBinding(inflater: LayoutInflater,
                                 container: ViewGroup?,
                                 savedInstanceState: Bundle?): FragmentGlobalSearchUserBinding =
        FragmentGlobalSearchUserBinding.inflate(inflater)

    /**
     * The adapter and its listeners are set up only on the first view creation, in that order.
     * Observers are registered on every call because they are bound to viewLifecycleOwner.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            setRvListUser()
            initListener()
        }
        initObserve()
    }

    /**
     * A fresh search clears the adapter first, while load-more keeps existing rows. For example,
     * loadSearchUser(keySearch = "an") resets, requests page 1 of 50 and stores "an";
     * onLoadMore(1) then calls loadSearchUser(2, "an", true). mKeySearch is stored even when the
     * fragment is not added and no request is sent.
     */
    fun loadSearchUser(page: Int = 1, keySearch: String = mKeySearch, isUseLoadMore: Boolean = false){
        if (!isUseLoadMore)
            mUserAdapter?.resetItems()

        if (isAdded && context != null) {
            mUserViewModel.getSearchUser(keySearch,
                page,
                50) { isShowLoading ->
                // The shimmer only covers the first page
                if (page == 1) showShimmerLoading(isShowLoading)
            }
        }
        mKeySearch = keySearch
    }

    internal fun showShimmerLoading(isShow: Boolean) {
        // The view changes are posted to the main dispatcher, so whichever thread the loading
        // callback runs on, the UI is touched on the main thread. While loading, both the empty
        // text and the list are hidden until checkEmptyView runs again.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.let { binding ->
                binding.layoutShimmer.root.setShowShimmer(isShow)
                if (isShow) {
                    binding.tvPageNotData.visibility = View.GONE
                    binding.rvFollowingFollowerUsers.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Empties the adapter and shows the empty text; the list's own visibility is left as it is.
     */
    fun clearDataUserSearch() {
        mUserAdapter?.resetAndAddMoreItems(listOf())
        mBinding?.tvPageNotData?.visibility = View.VISIBLE
    }

    private fun initObserve() {
        mUserViewModel.mUserLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(false, false,
                onResetData = {
                    checkEmptyView()
                },
                onAddMoreData = {
                    mUserAdapter?.updateItemWithState(it)
                    checkEmptyView()
                })
        }

        mUserFollow.mFollowUserLiveData.observe(viewLifecycleOwner) {
            // After the adapter updates the row at pos, the row is read back. A FOLLOW_MEMBER
            // MamboModel is submitted only when the row now reports following, so unfollowing
            // submits nothing.
            it.handleResultMoreData(false, false, { _, _ ->
                // No handle
                false
            }, null, onSuccess = { dataUser, pos ->
                val position = pos as Int
                mUserAdapter?.changeStatusFollow(position)
                mUserAdapter?.getItems()?.getOrNull(position)?.let { user ->
                    if (user.isFollowing == true) {
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                verb = VerbType.FOLLOW_MEMBER.verb,
                                memberId = user.userId,
                                memberUserName = user.displayName
                            )
                        )
                    }
                }

            })
        }

        mAccountInfoVM.mFollowingLiveData.observe(viewLifecycleOwner) {
            // Follow changes made elsewhere through the activity-scoped view model are matched by
            // userId, not by row position.
            mUserAdapter?.updateStatusFollowing(it.userId, it.isFollowed)
        }

        // thay đổi trạng thái người dùng
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            mUserAdapter?.changeUserStatus(it)
        }
    }

    internal fun checkEmptyView() {
        mBinding?.let {
            // Both visibilities come from the same emptiness test, so exactly one of the empty
            // text and the list is shown.
            it.tvPageNotData.visibility = if (mUserAdapter?.getItems().isNullOrEmpty()) View.VISIBLE else View.GONE
            it.rvFollowingFollowerUsers.visibility = if (mUserAdapter?.getItems().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun initListener() {
        // run does nothing while the adapter is null, so this must come after setRvListUser.
        mUserAdapter?.run {
            callBackUserFollow { userId, isUnfollow, position ->
                if (mCommunityViewModel.checkAccountDummy()) {
                    this@CommunitySearchUser.showDialogWarningRegister()
                    return@callBackUserFollow
                }
                // The row position is passed to clickFollowUser, and the follow observer treats
                // the pos it gets back as the row index to update.
                if(isUnfollow) {
                    if (context != null)
                        this@CommunitySearchUser.mUserFollow.clickFollowUser(FollowUserRequest(FollowUser.UNFOLLOW.value, userId), position)
                }
                else{
                    if (context != null)
                        this@CommunitySearchUser.mUserFollow.clickFollowUser(FollowUserRequest(FollowUser.FOLLOW.value, userId), position)
                }
            }

            callViewProfileUser {
                AccountInfoTab.navigateFrom(this@CommunitySearchUser, idUser = it.userId)
            }
        }
    }

    private fun setRvListUser(){
        val linearLayoutManager = LinearLayoutManager(context)
        mUserAdapter = OtherUserAdapter(linearLayoutManager)
        // The adapter reports the page it has, and the next one is requested with the stored
        // keyword: page 1 loads page 2.
        mUserAdapter?.onLoadMore = {page ->
            loadSearchUser(page + 1, keySearch = mKeySearch, isUseLoadMore = true)
        }
        // The same LinearLayoutManager instance is given to both the adapter and the RecyclerView.
        // The RecyclerView shows the adapter returned by attachLoading.
        mBinding?.rvFollowingFollowerUsers?.let {
            it.layoutManager = linearLayoutManager
            mUserAdapter?.let { adapter ->
                it.addOnScrollListener(adapter.scrollListener)
            }
            it.adapter = mUserAdapter?.attachLoading()
        }
    }
}
