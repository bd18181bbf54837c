/*
 * Shows the users who can be invited into a group, lets the user filter them by a search key, and
 * sends an invite for a tapped row. Loads go through OtherUserViewModel.getInviteUserJoinGroup
 * with the group id read from the ARG_GROUP_ID argument. The user list arrives on
 * mUserInviteJoinGroup and fills the adapter, while each invite result arrives on
 * inviteUserLiveData, which updates that row and shows a toast. The last search key is kept so
 * that loadData and pull-to-refresh repeat the current filter.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabOptionGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.UserAdapter
import com.fenlaza.pmobile3.databinding.FragmentTabInviteUserJoinGroupBinding
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.ResponseUser
import com.fenlaza.pmobile3.model.TypeUpdateGroup
import com.fenlaza.pmobile3.model.UserModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup.OtherUserViewModel

class TabInviteUserJoinGroup : BaseCacheFragment<FragmentTabInviteUserJoinGroupBinding>() {


    private val mUserViewModel: OtherUserViewModel by viewModels()

    private val mAdapterUser: UserAdapter by lazy {
        UserAdapter()
    }

    /**
     * Starts blank, so the first load asks for users with no filter; only searchUser changes it.
     */
    private var mCurrentSearchKey = ""


    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabInviteUserJoinGroupBinding {
        return FragmentTabInviteUserJoinGroupBinding.inflate(inflater, container, false)
    }

    /**
     * Adapter and refresh wiring run only when isViewCreated is false. Listeners and observers are
     * set on every call, because the observers are bound to viewLifecycleOwner and end with each
     * view.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            setRecyclerview()
            initPullToRefresh()
        }
        initListener()
        initObserve()
    }

    override fun loadData() {
        super.loadData()
        loadDataUsers(mCurrentSearchKey)
    }

    private fun initListener() {
        mBinding?.apply {
            ivBack.setOnSafeclickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            iclSearchUser.edtSearch.onSearchWithBlank {
                searchUser(it)
            }
        }
        // The click hands the row position to the view model along with the user and group ids; a
        // missing user id or group argument becomes an empty string.
        mAdapterUser.callInviteUser { user, position ->
            mUserViewModel.clickInviteUserJoinGroup(
                user.userId.orEmpty(),
                arguments?.getString("ARG_GROUP_ID").orEmpty(),
                position
            )
        }
    }

    private fun initObserve() {
        mUserViewModel.apply {
            mUserInviteJoinGroup.observe(viewLifecycleOwner) {
                it.handleSuccessResult(::initObserveUserCallback)
            }
            inviteUserLiveData.observe(viewLifecycleOwner) {
                it.handleResultMoreData(
                    onSuccess = ::initObserveMoreDataCallback2)
            }
        }
    }

    /**
     * A null or non-UserModel result throws at the cast; a null listUser shows an empty list.
     */
    private fun initObserveUserCallback(resultData: Any?) {
        resultData as UserModel
        mAdapterUser.setList(resultData.listUser.orEmpty())
    }

    private fun initObserveMoreDataCallback1(newItems: Any?, typeUpdate: Any?) {
        newItems as List<ResponseUser>
    }

    private fun initObserveMoreDataCallback2(newItems: Any?, typeUpdate: Any?) {
        // An update that is not a TypeUpdateGroup is ignored. Its inviteJoinGroupIndex picks the
        // adapter row whose status changes.
        typeUpdate as? TypeUpdateGroup ?: return
        mAdapterUser.changeStatusFollow(typeUpdate.inviteJoinGroupIndex, typeUpdate.isSuccess)
        val messageIdRes = if (typeUpdate.isSuccess) {
            R.string.inviteGroupSuccess
        } else {
            R.string.done
        }
        showToastAboveNavigationBar(messageIdRes)
    }

    private fun showToastAboveNavigationBar(@StringRes messageIdRes: Int) {
        activity.showCustomToast(getString(messageIdRes))
    }

    /**
     * Remembers the key so that later refreshes and loadData calls reuse the same filter.
     */
    private fun searchUser(searchKey: String) {
        loadDataUsers(searchKey)
        mCurrentSearchKey = searchKey
    }

    private fun loadDataUsers(searchKey: String) {
        val idGroup = arguments?.getString("ARG_GROUP_ID").orEmpty()
        // Every request passes the fixed values 1 and 100 after the group id and search key.
        mUserViewModel.getInviteUserJoinGroup(
            idGroup,
            searchKey,
            1,
            100,
        )
    }


    private fun setRecyclerview() {
        mBinding?.apply {
            rvListUser.adapter = mAdapterUser
        }
    }

    private fun initPullToRefresh() {
        mBinding?.apply {
            pullToRefreshUser.setOnRefreshListener {
                // The indicator is cleared at once rather than when the reload finishes.
                pullToRefreshUser.isRefreshing = false
                loadDataUsers(mCurrentSearchKey)
            }
        }
    }

    companion object {
        const val KEY_FOLLOWING = "following"
    }

}
