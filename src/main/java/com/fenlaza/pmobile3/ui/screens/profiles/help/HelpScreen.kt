/*
 * Help page with three tabs (FAQ, hotline call, broker call) shown in a pager joined to a tab bar.
 * onCreate reads an optional string argument, onCreateView inflates the binding, and onViewCreated
 * sets the title, routes the back button to onClick and builds the pager. An optional sub-tab
 * index in the arguments picks the opening page once and is then removed from the arguments.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import com.fenlaza.pmobile3.constant.KEY_SUB_TAB
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentHelpScreenBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.ui.common.BaseFragment

class HelpScreen : BaseFragment() {
    companion object {
        fun newInstance(): HelpScreen {
            return HelpScreen()
        }
    }
    private var mFragmentHelpScreenBinding: FragmentHelpScreenBinding? = null
    private var urlFaq: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString(KEY_TITLE_AND_URL)?.let {
            urlFaq = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        setUpTabLayoutWithPager()
    }

    private fun initListener() {
        mFragmentHelpScreenBinding?.apply {
            // The fragment is the click listener, so taps arrive in onClick below.
            imageBack.setOnClickListener(this@HelpScreen)
        }
    }

    private fun initView() {
        mFragmentHelpScreenBinding?.apply {
            tvHelp?.text = getString(R.string.helpLabel)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Compares the clicked view with the binding's back button; other views fall through and
        // only the base handling runs.
        when (v) {
            mFragmentHelpScreenBinding?.imageBack -> {
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpTabLayoutWithPager() {
        mFragmentHelpScreenBinding?.let { binding ->
            val listFragment = arrayListOf<BaseFragment>(
                FAQScreen(),
                CallHotLineScreen.newInstance(false),
                CallBrokerScreen()
            )

            val adapter = ViewPagerAdapter(this)
            binding.tabLayoutHelp.setFontForTab()
            adapter.setListFragment(listFragment)
            binding.pagerHelp.setFixedAdapter(adapter)
            // Swiping is off, so pages change only when a tab is tapped.
            binding.pagerHelp.isUserInputEnabled = false

            val listTitleTab = arrayListOf(
                getString(R.string.faqsLabel),
                getString(R.string.callHotLineLabel),
                getString(R.string.callBrokerLabel)
            )

            // Each position indexes listTitleTab, so its order must match listFragment: position 1
            // gets the hotline title and the hotline page.
            TabLayoutMediator(binding.tabLayoutHelp, binding.pagerHelp) { tab, position ->
                tab.setCustomView(R.layout.tab_layout_custom_title)
                tab.customView?.findViewById<TextView>(R.id.tvTabTitle)?.text = listTitleTab[position]
                // A null tooltip removes the tab's default long-press tooltip.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()

            // Set up sub tab
            val subTabPosition = arguments?.getInt(KEY_SUB_TAB)
            // Removing the key keeps a later rebuild of this view from jumping to the same page
            // again.
            arguments?.remove(KEY_SUB_TAB)
            // getInt gives 0 for a missing key, so when arguments exist without it the first page
            // is chosen; with no arguments at all nothing is set.
            subTabPosition?.let {
                binding.pagerHelp.setCurrentItem(it, false)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is kept so the setup methods above can reach the tab bar, pager and back button.
        mFragmentHelpScreenBinding = FragmentHelpScreenBinding.inflate(inflater)
        return mFragmentHelpScreenBinding?.root
    }
}
