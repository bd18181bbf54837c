/*
 * Hosts the account management and fund transfer screens as two tabs of a view pager, with a back
 * button that forwards to the activity's back dispatcher.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.mt5cfd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.LayoutMt5CfdBinding
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment

class Mt5CfdScreen : BaseFragment() {
  lateinit var mBinding: LayoutMt5CfdBinding
  /**
   * Lazy, so the two child fragments are created once per instance and reused if the view is
   * rebuilt; their order must match the tab titles below.
   */
  private val mListFragment: ArrayList<BaseFragment> by lazy {
    arrayListOf<BaseFragment>(AccountManagerScreen(), FundTransferScreen())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = LayoutMt5CfdBinding.inflate(layoutInflater)
    initListener()
    setupViewPager()
    return mBinding.root
  }

  private fun initListener() {
    mBinding.btnBackMt5Cfd.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
  }

  private fun setupViewPager() {
    val tabLayoutMt5Cfd: TabLayout = mBinding.tabLayoutMt5Cfd
    tabLayoutMt5Cfd.setFontForTab()
    val mListTabTitle = arrayListOf(
      getString(R.string.acountManagementLabel),
      getString(R.string.fundTransferLabel),
    )

    val adapter = ViewPagerAdapter(this).apply {
      setListFragment(mListFragment)
    }

    // Swiping is disabled, so pages change only through the tabs.
    mBinding.vpMt5Cfd.isUserInputEnabled = false

    mBinding.vpMt5Cfd.setFixedAdapter(adapter)

    // Maps position to title by index, so position 1 gets the fund transfer label, and clears the
    // tab's tooltip.
    TabLayoutMediator(mBinding.tabLayoutMt5Cfd, mBinding.vpMt5Cfd) { tab, position ->
      tab.text = mListTabTitle[position]
      TooltipCompat.setTooltipText(tab.view, null)
    }.attach()
  }

}
