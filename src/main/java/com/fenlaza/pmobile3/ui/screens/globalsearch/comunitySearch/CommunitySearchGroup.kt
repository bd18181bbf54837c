/*
 * Shows group search results in a paged list and lets the user open or join a group.
 * loadGroupSearch asks GroupListViewModel for a page and keeps the keyword in mKeySearch, so the
 * adapter's load-more callback can fetch the next page for the same keyword. groupLiveData results
 * go to observeEmptyAction or observeErrorAction. Tapping a row either navigates or sends a join
 * request. The RecyclerView is built only on the first view creation, and listeners are bound
 * after it, because setCallback on a null adapter does nothing.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch.comunitySearch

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
import com.fenlaza.pmobile3.adapter.ListYourGroupAdapter
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentGlobalSearchGroupBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunitySearchGroup : BaseCacheFragment<FragmentGlobalSearchGroupBinding>() {

    //region ===================== Properties =====================
    private val mListGroupViewModel: GroupListViewModel by viewModels()
    /**
     * Null until initRecyclerview runs, so every ?. call on it before then is skipped.
     */
    internal var mAdapterBrowseGroup: ListYourGroupAdapter? = null
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    /**
     * Last keyword requested. It is reused as the default for refreshes and load-more.
     */
    var mKeySearch: String = ""
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    //endregion

    //region ========================Fragment Lifecycle======================
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentGlobalSearchGroupBinding {
        return FragmentGlobalSearchGroupBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // When the flag is true the existing adapter and its items are kept, and only listeners
        // and observers are rebound to the new view lifecycle.
        if (!isViewCreated) {
            initRecyclerview()
        }
        initListener()
        initObserve()
    }

    //endregion

    //region======================Call API=========================
    fun loadGroupSearch(page: Int = 1, keySearch: String = mKeySearch, isUseLoadMore: Boolean = false) {
        // Xoá dữ liệu khi refresh list
        if (!isUseLoadMore) mAdapterBrowseGroup?.resetItems()
        // The request goes out only while the fragment is attached. The item reset above and the
        // keyword store below still run when it is detached.
        if (isAdded) {
            // Asks for the ALL tab type, fifty groups per page.
            mListGroupViewModel.getSuggestedGroupList(TypeTabGroupListCommunity.ALL.value, page, keySearch, 50) {
                onLoadGroupSearchResult(page, this, it)
            }
        }
        // Example: loadGroupSearch(keySearch = "abc") stores "abc", so a later load-more calls
        // loadGroupSearch(2, "abc", true).
        mKeySearch = keySearch
    }
    //endregion

    //region ======================Update UI=============================

    internal fun showShimmerLoading(isShow: Boolean) {
        // The update runs on the main dispatcher, and mBinding is read inside the coroutine, so
        // nothing changes once the view is gone.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.let { binding ->
                binding.layoutShimmer.root.setShowShimmer(isShow)
                // Showing the shimmer hides the empty text and the list. Hiding it leaves them as
                // they are for checkEmptyView to set.
                if (isShow) {
                    binding.tvPageNotData.visibility = View.GONE
                    binding.rvYourGroup.visibility = View.GONE
                }
            }
        }
    }

    private fun initListener() {
        // With no view, no item or result listener is set.
        mBinding ?: return

        // item click of browse group adapter
        mAdapterBrowseGroup?.setCallback { isJoined, groupData, position ->
            if (isJoined) { // Redirect to group detail
                findNavController().navigateWithAnim(
                    R.id.toShowInGroup,
                    bundleOf(
                        "ARG_GROUP_ID" to groupData.groupId
                    )
                )
            } else { // Join this group or request join
                // Placeholder accounts get the registration dialog instead of a join request.
                if (mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return@setCallback
                }
                // A null group id is sent as an empty string.
                mListGroupViewModel.clickJoinLeaveGroup(
                    TypeTabGroupListCommunity.JOIN.value,
                    groupData.groupId ?: ""
                ) {
                    // The toast text depends on groupData.joined: true gives the joined label,
                    // anything else the request-submitted label.
                    mAdapterBrowseGroup?.updateGroupStatus(position, groupData)
                    showCustomToast(
                        activity,
                        if (groupData.joined == true)
                            getString(R.string.joinedGroupLabel)
                        else getString(R.string.joinRequestSumittedLabel)
                    )
                    // Records a join-group event; a null group name becomes the text "null".
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            VerbType.JOIN_GROUP.verb,
                            groupData.groupName.toString()
                        )
                    )

                }
            }
        }

        // The listener is on the activity's fragment manager under "GROUP_JOIN_STATUS" and is
        // removed with this view's lifecycle. Missing keys read as an empty id and false flags.
        activity?.supportFragmentManager?.setFragmentResultListener("GROUP_JOIN_STATUS", viewLifecycleOwner) { _, bundle ->
            val groupId = bundle.getString("ARG_GROUP_ID") ?: ""
            val isRequesting = bundle.getBoolean("IS_REQUESTING")
            val isJoined = bundle.getBoolean("IS_JOINED")

            mAdapterBrowseGroup?.updateStatusJoin(groupId, isJoined, isRequesting)
        }

    }

    /**
     * A null adapter or an empty list shows the message and hides the list.
     */
    internal fun checkEmptyView() {
        mBinding?.apply {
            // show msg empty search
            tvPageNotData.visibility = if (mAdapterBrowseGroup?.getItems().isNullOrEmpty()) View.VISIBLE else View.GONE

            // hide rv when empty search
            rvYourGroup.visibility = if (mAdapterBrowseGroup?.getItems().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows the empty message but leaves the list's visibility unchanged.
     */
    fun clearDataGroupSearch() {
        mAdapterBrowseGroup?.resetAndAddMoreItems(listOf())
        mBinding?.tvPageNotData?.visibility = View.VISIBLE
    }

    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        mAdapterBrowseGroup = ListYourGroupAdapter(linearLayoutManager, true)
        // The adapter passes the last loaded page. For page 2 this requests page 3 and keeps the
        // current items.
        mAdapterBrowseGroup?.onLoadMore = { currentPage ->
            loadGroupSearch(currentPage + 1, mKeySearch, isUseLoadMore = true)
        }
        mBinding?.rvYourGroup?.apply {
            this.layoutManager = linearLayoutManager
            mAdapterBrowseGroup?.let {
                addOnScrollListener(it.scrollListener)
            }
            // The list gets the adapter returned by attachLoading, not the bare adapter.
            adapter = mAdapterBrowseGroup?.attachLoading()
        }
    }

    private fun initObserve() {
        // Both callbacks receive this fragment along with the data or the error code.
        mListGroupViewModel.groupLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onAddMoreData = { data -> observeEmptyAction(this, data) },
                onHandleError = { errorCode ->
                    observeErrorAction(
                        this,
                        errorCode
                    )
                })
        }

        // User status change
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner, {
            // Pushes user status changes into the rows already shown.
            mAdapterBrowseGroup?.changeUserStatus(it)
        })
    }

    //endregion
}
