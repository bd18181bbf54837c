/*
 * Hosts a two-page pager of browse and joined group lists that the user cannot swipe, so pages
 * change only through a top toggle group. The first page comes from a one-shot argument.
 * setTabSelected keeps the page index and the toggle in step, and both the toggle listener and an
 * activity-level fragment result go through it. Each toggle selection also posts a reset signal to
 * the chosen tab's list.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentYourGroupVerticalBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.local.KEY_RESET_FRAGMENT_BROWSE
import com.fenlaza.pmobile3.local.KEY_RESET_FRAGMENT_JOINED
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabYourGroups.TabBrowseGroups
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.tabYourGroups.TabGroupsYouJoined

class ListGroupJoinScreen : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {

    /**
     * Pager index: 0 is browse and 1 is joined, matching the order of listFragment.
     */
    private var mCurrent = BROWSE_GROUPS_TAB
    /**
     * Null until onCreateView; every use goes through ?., so calls made without a view do nothing.
     */
    private var mBinding: FragmentYourGroupVerticalBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentYourGroupVerticalBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStartTab()
        setUpTabLayoutWithPager()
        initListener()
    }

    private fun initStartTab() {
        // Despite the name, this holds a tab index; getInt returns 0 when the key is absent, so
        // only 1 opens the joined tab, and 0, 5 or no argument fall back to mCurrent.
        val isYourGroupsTabSelected = arguments?.getInt(ARG_GROUP_YOU_JOINED) ?: BROWSE_GROUPS_TAB
        setTabSelected(
            if (isYourGroupsTabSelected == GROUP_YOU_JOINED_TAB) isYourGroupsTabSelected
            else mCurrent
        )
        // Removed after use, so when the view is recreated it reopens at mCurrent instead of
        // forcing the joined tab again.
        arguments?.remove(ARG_GROUP_YOU_JOINED)
    }

    private fun initListener() {
        mBinding?.run {
            imageBack.setOnSafeclickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            layoutTopTab.setOnCheckedChangeListener(this@ListGroupJoinScreen)
            // Registered on the activity's fragment manager, so any screen posting
            // ACTION_TO_BROWSE_GROUP there switches this one to browse; it is bound to
            // viewLifecycleOwner and removed with the view.
            activity?.supportFragmentManager?.setFragmentResultListener(
                ACTION_TO_BROWSE_GROUP,
                viewLifecycleOwner
            ) { _, _ ->
                setTabSelected(BROWSE_GROUPS_TAB)
            }
        }
    }

    private fun setUpTabLayoutWithPager() {
        mBinding?.run {
            val adapter = ViewPagerAdapter(this@ListGroupJoinScreen)
            val listFragment = arrayListOf<BaseFragment>(
                TabBrowseGroups(),
                TabGroupsYouJoined()
            )
            adapter.setListFragment(listFragment)
            viewPagerListGroup.adapter = adapter
            // With swiping off, only setTabSelected moves the pager.
            viewPagerListGroup.isUserInputEnabled = false
        }
    }

    /**
     * Moves the pager, then checks the matching toggle only if it is not checked yet, so a round
     * trip through onCheckedChanged does not check it again.
     */
    private fun setTabSelected(tab: Int) {
        mBinding?.run {
            mCurrent = tab
            viewPagerListGroup.setCurrentItem(mCurrent)
            if (mCurrent == BROWSE_GROUPS_TAB && !tvBrowseGroup.isChecked) {
                layoutTopTab.check(tvBrowseGroup.id)
            }
            if (mCurrent == GROUP_YOU_JOINED_TAB && !tvGroupYouJoined.isChecked) {
                layoutTopTab.check(tvGroupYouJoined.id)
            }
        }
    }

    /**
     * Each known id moves the pager and posts an empty-bundle reset for that tab's list; other ids
     * are ignored.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mBinding?.run {
            when (checkedId) {
                tvBrowseGroup.id -> {
                    setTabSelected(BROWSE_GROUPS_TAB)
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_RESET_FRAGMENT_BROWSE,
                        bundleOf()
                    )
                }
                tvGroupYouJoined.id -> {
                    setTabSelected(GROUP_YOU_JOINED_TAB)
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_RESET_FRAGMENT_JOINED,
                        bundleOf()
                    )
                }
            }
        }
    }

    companion object {
        const val ARG_GROUP_YOU_JOINED = "ARG_GROUP_YOU_JOINED"
        const val ACTION_TO_BROWSE_GROUP = "ACTION_TO_BROWSE_GROUP"
        const val BROWSE_GROUPS_TAB = 0
        const val GROUP_YOU_JOINED_TAB = 1

        /**
         * Pass ARG_GROUP_YOU_JOINED set to GROUP_YOU_JOINED_TAB in the bundle to open on the
         * joined tab; a null bundle opens browse.
         */
        fun openScreen(fragment: BaseFragment, bundle: Bundle? = null) {
            fragment.findNavController().navigateWithAnim(R.id.toScreenYourGroups, bundle)
        }
    }
}
