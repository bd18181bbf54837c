/*
 * Shows a paged list of suggested popular groups and lets the user open a joined group or join
 * one. loadGroupPage asks GroupListViewModel for a page, and the groupLiveData observer either
 * clears or appends adapter items. The adapter's onLoadMore and pull-to-refresh both feed back
 * into loadGroupPage. A join click goes through clickJoinLeaveGroup, whose success callback
 * updates the list or tab, shows a toast and sends Appsflyer and mambo events. setUpRcView must
 * run before initEvents, because the click callback is set on an adapter that exists only after
 * setup.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ListYourGroupAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentJoinGroupBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class TabJoinGroup : BaseCacheFragment<FragmentJoinGroupBinding>() {
  private val mListYourGroupViewModel by viewModels<GroupListViewModel>()
  private val mCommunityViewModel by activityViewModels<CommunityViewModel>()
  /**
   * Created lazily on first use, then the same instance is reused for every public-group join.
   */
  private val fragmentGroup by lazy { TabGroup() }
  private val mMamboViewModel by activityViewModels<MamboViewModel>()
  /**
   * Stays null until setUpRcView runs; every use goes through ?., so earlier calls do nothing.
   */
  private var mAdapterListGroup: ListYourGroupAdapter? = null

  override fun onCreateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentJoinGroupBinding {
    return FragmentJoinGroupBinding.inflate(inflater, container, false)
  }

  /**
   * The adapter and the refresh listener are built only when isViewCreated is false. The callback,
   * the first-page request and the observers are set up on every call.
   */
  override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
    if (!isViewCreated) {
      setUpRcView()
      initPullToRefresh()
    }
    initEvents()
    loadGroupPage(1)
    initObserve()
  }

  private fun loadGroupPage(page: Int) {
    mListYourGroupViewModel.getSuggestedGroupList(
      TypeTabGroupListCommunity.POPULAR_GROUP.value,
      page
    )
  }

  private fun initObserve() {
    // Tied to viewLifecycleOwner, so the observer goes away with the view. A null response is
    // appended as an empty list.
    mListYourGroupViewModel.groupLiveData.observe(viewLifecycleOwner) { state ->
      state.handleResultLoadMore(
        onResetData = { mAdapterListGroup?.resetItems() },
        onAddMoreData = { data -> mAdapterListGroup?.addMoreItems(data?.response.orEmpty()) },
      )
    }
    // Observe status updated
    MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) { isLock ->
      mAdapterListGroup?.changeUserStatus(isLock)
    }
  }

  private fun initEvents() {
    // The callback receives whether the item is already joined, the group item and its adapter
    // position.
    mAdapterListGroup?.setCallback { isJoined, itemGroup, position ->
      if (isJoined) {
        // Opens group detail
        findNavController().navigateWithAnim(
          R.id.toShowInGroup,
          bundleOf("ARG_GROUP_ID" to itemGroup.groupId)
        )
      } else {
        // A dummy account gets the register warning, and no join request is sent.
        if (mCommunityViewModel.checkAccountDummy()) {
          showDialogWarningRegister()
          return@setCallback
        }

        //handle when click JOIN button
        mListYourGroupViewModel.clickJoinLeaveGroup(
          TypeTabGroupListCommunity.JOIN.value,
          itemGroup.groupId.orEmpty()
        )
        {
          // The fragment result is set inside apply, so it is posted before the transaction
          // commits. commitAllowingStateLoss keeps the commit from throwing after the state is
          // saved.
          if (itemGroup.privacy == TypeTabGroupListCommunity.PUBLIC_GROUP.value) {
            //Update your group tab when join public group success
            parentFragment?.childFragmentManager?.beginTransaction()
              ?.replace(R.id.containerFollowGeneral, fragmentGroup).apply {
                activity?.supportFragmentManager?.setFragmentResult(
                  "ARG_FORM_JOIN_GROUP",
                  bundleOf()
                )
              }?.commitAllowingStateLoss()
           activity?.showCustomToast(getString(R.string.joinedGroupLabel))
          } else {
            //handle requesting group
            itemGroup.requesting = itemGroup.privacy != "public"
            itemGroup.joined = itemGroup.privacy == "public"
            mAdapterListGroup?.notifyItemChanged(position)
            activity?.showCustomToast(getString(R.string.joinRequestSumittedLabel))
          }

          // Runs after both the public and the request branch. The mambo model uses
          // groupName.toString(), which gives "null" for a null name, while Appsflyer gets an
          // empty string.
          sendAppsflyerEvent(itemGroup.groupName)

          //send mambo
          mMamboViewModel.onMamboSubmit(
            MamboModel(
              VerbType.JOIN_GROUP.verb,
              itemGroup.groupName.toString()
            )
          )
        }
      }

    }
  }

  private fun sendAppsflyerEvent(groupName: String?) {
    //send appsflyer
    AppsflyerManager.senAppsflyerJoinGroupEvent(context, groupName.orEmpty())
  }

  private fun setUpRcView() {
    val layoutManager = LinearLayoutManager(context)
    mAdapterListGroup = ListYourGroupAdapter(layoutManager, true).apply {
      // The adapter passes the last loaded page, so with currentPage 2 the next request is for
      // page 3.
      onLoadMore = { currentPage ->
        loadGroupPage(currentPage.plus(1))
      }
    }

    mBinding?.rvListGroup?.apply {
      this.layoutManager = layoutManager
      // A scroll listener is added only when the adapter provides one.
      mAdapterListGroup?.scrollListener?.let {
        addOnScrollListener(it)
      }
      // The RecyclerView gets the adapter returned by attachLoading, not mAdapterListGroup itself.
      adapter = mAdapterListGroup?.attachLoading()
    }
  }

  private fun initPullToRefresh() {
    mBinding?.pullToRefreshListGroup?.apply {
      this.setOnRefreshListener {
        // The spinner is hidden right away, before the page-1 reload returns.
        this.isRefreshing = false
        loadGroupPage(1)
      }
    }
  }
}
