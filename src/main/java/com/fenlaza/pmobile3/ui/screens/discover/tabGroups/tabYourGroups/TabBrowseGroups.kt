/*
 * Shows a paged list of suggested popular groups, and lets the user open a group or join it. On
 * first view creation, onViewInitialized builds the adapter, pull-to-refresh and row callback, in
 * that order, because initListener sets its callback on the adapter that initRecyclerview creates.
 * On every initialization it then requests page 1 and attaches observers. Pages flow from
 * GroupListViewModel through groupLiveData into the adapter, and the shimmer hides once data or an
 * error arrives. A join updates the row's flags locally, then sends a toast, an Appsflyer event
 * and a Mambo event.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabYourGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ListYourGroupAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabBrowseGroupsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_RESET_FRAGMENT_BROWSE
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

class TabBrowseGroups : BaseCacheFragment<FragmentTabBrowseGroupsBinding>() {

    /**
     * This view model is scoped to this fragment, while the community and Mambo view models are
     * shared with the hosting activity.
     */
    private val mListGroupViewModel: GroupListViewModel by viewModels()
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    /**
     * Stays null until initRecyclerview runs, so every earlier call made through ?. does nothing.
     */
    internal var mAdapterBrowseGroup: ListYourGroupAdapter? = null
    internal val mMamboViewModel: MamboViewModel by activityViewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabBrowseGroupsBinding {
        return FragmentTabBrowseGroupsBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when the view was not already created, so the adapter is not rebuilt and
        // no second scroll listener is added.
        if (!isViewCreated) {
            initRecyclerview()
            initPullToRefresh()
            initListener()
        }
        initView()
        // Page 1 is requested on every initialization, including when a cached view is reused.
        loadGroupPage(1)
        initObserve()
        initEvent()
    }

    /**
     * The shimmer and the list content are mutually exclusive: passing true hides the title, the
     * spacer and the recycler, and passing false shows them.
     */
    internal fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)
                tvTittleBrowseGroups.isVisible = !isShow
                viewSpace.isVisible = !isShow
                rvYourGroup.isVisible = !isShow
            }
        }
    }

    private fun initView() {
        mBinding?.tvTittleBrowseGroups?.text = getString(R.string.groupsYouMightLikeLabel)
    }

    private fun initEvent() {
        // Any result posted under KEY_RESET_FRAGMENT_BROWSE reloads page 1, and its bundle is
        // ignored; the listener is bound to the view lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_RESET_FRAGMENT_BROWSE,
            viewLifecycleOwner
        ) { _, _ ->
            loadGroupPage(1)
        }
    }

    private fun initListener() {
        mBinding?.let {
            // The callback's flag tells a row tap, which navigates to the group, from a join
            // action, which is the else branch.
            mAdapterBrowseGroup?.setCallback { isItemClick, itemGroup, pos ->
                if (isItemClick) {
                    findNavController().navigateWithAnim(
                        R.id.toShowInGroup,
                        bundleOf("ARG_GROUP_ID" to itemGroup.groupId)
                    )
                } else {
                    // Dummy accounts get the registration prompt instead of a join request.
                    if (mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                    } else {
                        mListGroupViewModel.clickJoinLeaveGroup(
                            TypeTabGroupListCommunity.JOIN.value,
                            itemGroup.groupId.orEmpty()
                        ) {
                            // After the join call, a "public" group becomes joined=true and
                            // requesting=false; any other privacy value, for example "private",
                            // becomes requesting=true and joined=false, so the toast reads
                            // "request sent".
                            itemGroup.requesting =
                                itemGroup.privacy != "public"
                            itemGroup.joined =
                                itemGroup.privacy == "public"
                            val stringResource =
                                if (itemGroup.joined == true)
                                    getString(R.string.joinedGroupLabel)
                                else getString(R.string.joinRequestSentLabel)
                            activity.showCustomToast(
                                stringResource
                            )
                            // Only the row at pos is redrawn to show the new join state.
                            mAdapterBrowseGroup?.notifyItemChanged(pos)
                            sendAppsflyerEvent(itemGroup.groupName)
                            // groupName.toString() gives the text "null" for a null name, whereas
                            // the Appsflyer call above substitutes an empty string.
                            mMamboViewModel.onMamboSubmit(
                                MamboModel(
                                    VerbType.JOIN_GROUP.verb,
                                    itemGroup.groupName.toString(),
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun sendAppsflyerEvent(groupName: String?) {
        AppsflyerManager.senAppsflyerJoinGroupEvent(context, groupName.orEmpty())
    }

    private fun initObserve() {
        // Page results are routed to three handlers: reset clears the adapter, added data appends
        // the response, or an empty list if it is null, and an error hides the shimmer but still
        // shows the list.
        mListGroupViewModel.groupLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResultLoadMore(
                onResetData = { mAdapterBrowseGroup?.resetItems() },
                onAddMoreData = {
                    showShimmerLoading(false)
                    mAdapterBrowseGroup?.addMoreItems(it?.response.orEmpty())
                },
                onHandleError = {
                    showShimmerLoading(false)
                    mBinding?.rvYourGroup?.isVisible = true
                    false
                }
            )
        }

        // A successful join also redraws the whole list, on top of the single-row update made in
        // the join callback.
        mListGroupViewModel.joinGroupLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = {
                    mAdapterBrowseGroup?.notifyDataSetChanged()
                }
            )
        }

        // User status changes from the shared MainViewModel live data are passed to the adapter as
        // they arrive.
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            mAdapterBrowseGroup?.changeUserStatus(it)
        }
    }

    /**
     * The loading callback's boolean drives the shimmer only for page 1, so later pages load
     * without hiding the list.
     */
    private fun loadGroupPage(page: Int) {
        mListGroupViewModel.getSuggestedGroupList(
            TypeTabGroupListCommunity.POPULAR_GROUP.value,
            page
        ) {
            // Only the first page replaces the list, so only it shows the shimmer
            if (page == 1) showShimmerLoading(it)
        }
    }

    private fun initRecyclerview() {
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapterBrowseGroup = ListYourGroupAdapter(layoutManager, true)
        // The adapter reports the last loaded page, so a report of 1 requests page 2.
        mAdapterBrowseGroup?.onLoadMore = { page ->
            loadGroupPage(page + 1)
        }
        mBinding?.rvYourGroup?.let { rvYourGroup ->
            rvYourGroup.layoutManager = layoutManager
            mAdapterBrowseGroup?.let {
                // This scroll listener is what triggers onLoadMore near the end of the list.
                rvYourGroup.addOnScrollListener(
                    it.scrollListener
                )
            }
            // The recycler receives whatever attachLoading returns, not the adapter object
            // directly.
            rvYourGroup.adapter = mAdapterBrowseGroup?.attachLoading()
        }
    }

    private fun initPullToRefresh() {
        mBinding?.refreshLayoutBrowse?.let { refreshLayout ->
            refreshLayout.setOnRefreshListener {
                // The refresh spinner is cleared at once, and the page-1 shimmer then serves as
                // the loading indicator.
                refreshLayout.isRefreshing = false
                loadGroupPage(1)
            }
        }
    }
}
