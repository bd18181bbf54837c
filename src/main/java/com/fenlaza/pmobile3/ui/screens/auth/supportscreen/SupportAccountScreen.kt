/*
 * Hosts three support pages in a ViewPager2 that cannot be swiped, switched by a radio group. In
 * order, the pages are a SupportScreen built from the title and URL list in the arguments, a
 * CallHotLineScreen and a SupportOpenAccountScreen. The TAB_ constants must match that order. The
 * binding is created in onCreateView and released in onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.auth.supportscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.databinding.LayoutSupportAccountScreenBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.help.CallHotLineScreen

class SupportAccountScreen : BaseFragment() {

    /**
     * Nullable so it can be dropped in onDestroyView; every use goes through ?. and does nothing
     * once the view is gone.
     */
    private var mBinding: LayoutSupportAccountScreenBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutSupportAccountScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPagerWithTabLayout()
        initListener()
    }

    private fun initListener() {
        mBinding?.apply {
            ivBackSupportAccount.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

            // Checked ids other than the three listed leave the current page unchanged.
            rdSupportAccount.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.rdCallHotline -> {
                        vpgSupportAccount.currentItem = TAB_CALL_HOTLINE
                    }
                    R.id.rdChatBot -> {
                        vpgSupportAccount.currentItem = TAB_CHAT_BOT
                    }
                    R.id.rdOpenAccount -> {
                        vpgSupportAccount.currentItem = TAB_OPEN_ACCOUNT
                    }
                }
            }
        }
    }


    private fun initViewPagerWithTabLayout() {
        mBinding?.apply {
            val adapter = ViewPagerAdapter(this@SupportAccountScreen)
            // A missing argument gives SupportScreen an empty list instead of failing.
            val listTitleAndUrl = arguments?.getStringArrayList(KEY_TITLE_AND_URL)
            adapter.setListFragment(
                arrayListOf(
                    SupportScreen.newInstance(listTitleAndUrl ?: arrayListOf(), false),
                    CallHotLineScreen.newInstance(true),
                    SupportOpenAccountScreen()
                )
            )

            vpgSupportAccount.setFixedAdapter(adapter)
            // With swiping off, only the radio group changes pages.
            vpgSupportAccount.isUserInputEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Indexes into the fragment list built in initViewPagerWithTabLayout, e.g. rdOpenAccount
     * selects position 2, SupportOpenAccountScreen.
     */
    companion object {
        private const val TAB_CHAT_BOT = 0
        private const val TAB_CALL_HOTLINE = 1
        private const val TAB_OPEN_ACCOUNT = 2
    }
}
