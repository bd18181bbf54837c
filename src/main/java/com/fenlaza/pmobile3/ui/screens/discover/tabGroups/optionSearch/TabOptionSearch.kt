/*
 * Shows a group's search results on three pages (posts, topics, users) in a ViewPager2 linked to a
 * TabLayout. openFragment navigates here with a bundle holding the keyword, group id and group
 * name. The child pages read these through getResponseIdGroup and getResponseSearchString. The
 * search field cannot take focus: tapping it goes back, and tapping the search icon posts three
 * empty fragment results that the child tabs listen for to reload. onViewCreated builds the tabs
 * before wiring listeners and setting up the search bar.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups.optionSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentTabOptionSearchBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.ui.common.BaseFragment

class TabOptionSearch : BaseFragment() {

    private var mViewPagerAdapter: ViewPagerAdapter? = null
    private var mBinding: FragmentTabOptionSearchBinding? = null

    /**
     * A custom getter, so each read creates fresh fragments. Their order must match the labels in
     * displaySettingTab, because the mediator maps tab position to label index.
     */
    private val mListFragmentSearch: ArrayList<BaseFragment>
        get() = arrayListOf(TabPostSearch(), TabTopicSearch(), TabUserSearch())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabOptionSearchBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displaySettingTab()
        initListener()
        initView()
    }

    /**
     * Returns null when there are no arguments or the key is absent; TabTopicSearch turns that
     * into "".
     */
    fun getResponseIdGroup() : String? {
        return arguments?.getString(SEND_ID_GROUP)
    }

    private fun getNameSearchGroup() : String {
        return arguments?.getString(NAME_GROUP_SEARCH) ?: ""
    }

    fun getResponseSearchString(): String {
        return arguments?.getString(KEY_WORLD_SEARCH_ARG) ?: ""
    }

    private fun sendKeySearch(): String {
        return mBinding?.iclSearchGlobal?.edtSearch?.text.toString()
    }

    private fun initView() {
        mBinding?.apply {
            iclSearchGlobal.imgIcSearch.visibility = View.INVISIBLE
            // The hint is formatted from the keyword and group name, both "" when missing.
            iclSearchGlobal.edtSearch.hint =
                getString(R.string.inGroupSearch, getResponseSearchString(),getNameSearchGroup())
            // The hidden icon takes focus and the field is made non-focusable, so a tap on the
            // field fires its click listener instead of opening the keyboard.
            iclSearchGlobal.imgIcSearch.requestFocus()
            iclSearchGlobal.edtSearch.isFocusable = false
            iclSearchGlobal.edtSearch.isFocusableInTouchMode = false
        }
    }

    private fun displaySettingTab() {
        mBinding?.apply {
            tabLayoutSearch.setFontForTab()
            val labels = arrayListOf(
                getString(R.string.postsLabel),
                getString(R.string.topicLabel),
                getString(R.string.usersLabel)
            )
            mViewPagerAdapter = ViewPagerAdapter(this@TabOptionSearch)
            mViewPagerAdapter?.setListFragment(mListFragmentSearch)

            // With swiping off, pages change only by tapping a tab.
            mBinding?.viewPaperOption?.isUserInputEnabled = false
            mBinding?.viewPaperOption?.setFixedAdapter(mViewPagerAdapter!!)
            // The limit is capped at 1: with three fragments itemCount is 3, giving 1, so one page
            // on each side of the current page is kept alive.
            mBinding?.viewPaperOption?.offscreenPageLimit = mViewPagerAdapter!!.itemCount.coerceAtMost(1)

            TabLayoutMediator(
                mBinding!!.tabLayoutSearch,
                mBinding!!.viewPaperOption
            ) { tab, position ->
                tab.text = labels[position]
                // A null tooltip keeps a long press on a tab from showing its label.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }
    private fun initListener() {
        mBinding?.apply {
            btnBackSearchGlobal.setOnClickListener(this@TabOptionSearch)
            iclSearchGlobal.imgIcSearch.setOnClickListener(this@TabOptionSearch)
            iclSearchGlobal.edtSearch.setOnClickListener(this@TabOptionSearch)
        }
    }

    /**
     * Picks the branch by comparing the clicked view with the binding's views.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when {
                v == btnBackSearchGlobal -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                v == iclSearchGlobal.imgIcSearch -> {
                    iclSearchGlobal.edtSearch.text?.let {
                        sendKeySearch()
                        // The bundles are empty, so only the signal matters. They are set on the
                        // activity's supportFragmentManager, so listeners must register there; for
                        // example, TabTopicSearch reloads page 1 on the topic key.
                        activity?.supportFragmentManager?.setFragmentResult(KEY_SEARCH_FRAGMENT_POST, bundleOf())
                        activity?.supportFragmentManager?.setFragmentResult(KEY_SEARCH_FRAGMENT_TOPIC, bundleOf())
                        activity?.supportFragmentManager?.setFragmentResult(KEY_SEARCH_FRAGMENT_USER, bundleOf())
                    }
                }
                // The field acts as a way back to the screen where the search was typed.
                v == iclSearchGlobal.edtSearch -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    companion object{
        const val KEY_SEARCH_FRAGMENT_POST = "KEY_SEARCH_FRAGMENT_OPTION"
        const val KEY_WORLD_SEARCH_ARG = "KEY_WORLD_SEARCH_ARG"
        const val SEND_ID_GROUP = "SEND_INFO_GROUP"
        const val KEY_SEARCH_FRAGMENT_TOPIC = "KEY_SEARCH_FRAGMENT_TOPIC"
        const val KEY_SEARCH_FRAGMENT_USER = "KEY_SEARCH_FRAGMENT_USER"
        const val NAME_GROUP_SEARCH = "NAME_GROUP_SEARCH"

        /**
         * Null arguments are stored as null entries, and the getters read them back as null or "".
         */
        fun openFragment(fragment: BaseFragment, keyWorld: String? = null, groupId: String? = null, nameGroupSearch: String? = null ) {
            fragment.findNavController().navigateWithAnim(
                R.id.toResultSearchGroup,
                bundleOf(
                    KEY_WORLD_SEARCH_ARG to keyWorld,
                    SEND_ID_GROUP to groupId,
                    NAME_GROUP_SEARCH to nameGroupSearch
                  )
            )
        }
    }

}
