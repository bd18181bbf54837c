/*
 * Hosts the community search screen: a row of filter labels (posts, users, groups) above a pager
 * holding one search fragment per filter in the same order. The pager cannot be swiped, so the
 * only way to change page is the filter callback, which moves the pager and reruns the stored
 * keyword on the new page. searchCommunity sends the keyword to the fragment on the current page
 * only; the other pages keep their earlier results until they are selected. A fragment result on
 * KEY_REQUEST_UPDATE_STATE_LOADING hides the progress indicator.
 */
package com.fenlaza.pmobile3.ui.screens.globalsearch.comunitySearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.adapter.phase1.DisplayGroupAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentSearchCommunityTabBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.DisplayGroupScreen

class SearchCommunityTab : BaseCacheFragment<FragmentSearchCommunityTabBinding>() {
    private val mDisplayGroupAdapter: DisplayGroupAdapter by lazy {
        DisplayGroupAdapter()
    }

    /**
     * Order must match the filter labels in initRecyclerview, because the selected label position
     * is used as both the pager index and the index into this list.
     */
    private val mOptionFragments: ArrayList<BaseFragment> by lazy {
        arrayListOf(
            CommunitySearchPost(),
            CommunitySearchUser(),
            CommunitySearchGroup()
        )
    }
    /**
     * Keyword shared by loadData and the filter callback, so changing filters repeats the last
     * search.
     */
    var mKeySearch: String = ""

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSearchCommunityTabBinding {
        return FragmentSearchCommunityTabBinding.inflate(layoutInflater)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The pager and filter list are built only on the first view creation; the listeners are
        // registered every time.
        if (!isViewCreated) {
            initViewPager()
            initRecyclerview()
        }
        innitListener()
    }

    override fun loadData() {
        super.loadData()
        searchCommunity()
    }

    private fun initViewPager() {
        mBinding?.let { binding ->
            val viewPagerAdapter = ViewPagerAdapter(this)
            viewPagerAdapter.setListFragment(mOptionFragments)
            binding.vpWithFilterSearch.setFixedAdapter(viewPagerAdapter)
            // Keeps all three pages alive (limit 3) and stops the pager from saving or restoring
            // its own state.
            binding.vpWithFilterSearch.isSaveEnabled = false
            binding.vpWithFilterSearch.isUserInputEnabled = false
            binding.vpWithFilterSearch.offscreenPageLimit = mOptionFragments.size
        }
    }

    fun searchCommunity(keyWord: String = mKeySearch) {
        // A detached call returns before the keyword is stored, so it is neither run nor
        // remembered.
        if (!isAdded) return
        mBinding?.let { binder ->
            context?.let { context ->
                if (keyWord.isNotEmpty()) {
                    // getOrNull yields null for an out-of-range page, and then no fragment is
                    // asked to search.
                    when (val fragment = mOptionFragments.getOrNull(binder.vpWithFilterSearch.currentItem)) {
                        is CommunitySearchPost -> {
                            fragment.loadPostSearch(
                                keySearch = keyWord,
                            )
                        }

                        is CommunitySearchUser -> {
                            fragment.loadSearchUser(keySearch = keyWord)
                        }

                        is CommunitySearchGroup -> {
                            fragment.loadGroupSearch(keySearch = keyWord)
                        }
                    }
                    // The analytics event is sent for every non-empty search, including reruns
                    // caused by switching filters.
                    AppsflyerManager.senAppsflyerGlobalSearchEvent(
                        context,
                        "watchlist_community_search",
                        keyWord
                    )
                } else {
                    when (val fragment = mOptionFragments.getOrNull(binder.vpWithFilterSearch.currentItem)) {
                        is CommunitySearchPost -> {
                            fragment.clearDataPostSearch()
                        }

                        is CommunitySearchUser -> {
                            fragment.clearDataUserSearch()
                        }

                        is CommunitySearchGroup -> {
                            fragment.clearDataGroupSearch()
                        }
                    }
                }
            }
        }
        mKeySearch = keyWord
    }

    private fun innitListener() {
        mBinding?.let { binding ->
            // Switch to the chosen filter tab and rerun the current search there
            mDisplayGroupAdapter.setCallback { position: Int ->
                binding.vpWithFilterSearch.setCurrentItem(position, false)
                searchCommunity()
            }
        }
        // Registered on the activity's fragment manager, so another fragment can post this result;
        // it is tied to this view's lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_UPDATE_STATE_LOADING, viewLifecycleOwner
        ) { _, _ ->
            mBinding?.progressLoad?.isGone = true
        }
    }

    private fun initRecyclerview() {
        mBinding?.rvFilterCommunity?.apply {
            adapter = mDisplayGroupAdapter
        }
        // Labels are set only while an activity is attached, since getString needs a context.
        this.activity?.let {
            mDisplayGroupAdapter.setList(
                listOf(
                    getString(R.string.postsLabel),
                    getString(R.string.usersLabel),
                    getString(R.string.groupsLabel)
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DisplayGroupScreen {
            return DisplayGroupScreen()
        }

        /**
         * Result key that triggers hiding this screen's progress indicator.
         */
        const val KEY_REQUEST_UPDATE_STATE_LOADING = "KEY_REQUEST_UPDATE_STATE_LOADING"

        const val ARG_GROUP_ID = "ARG_GROUP_ID"
        const val ARG_TYPE_WRITE_POST = "ARG_TYPE_WRITE_POST"
    }
}
