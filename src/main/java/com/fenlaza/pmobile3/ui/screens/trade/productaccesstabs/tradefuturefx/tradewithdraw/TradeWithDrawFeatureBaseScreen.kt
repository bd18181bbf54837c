/*
 * Hosts a two-tab pager for withdrawal and history, plus a back control. Arguments carrying terms
 * text and a quantity are read lazily and handed to the withdrawal tab when the pager is built in
 * onViewCreated, after onCreateView has created the binding. Swiping is turned off, so the page
 * changes only through the tab strip.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tradewithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentTradeWithdawFeatureBaseScreenBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.ui.common.BaseFragment

class TradeWithDrawFeatureBaseScreen : BaseFragment() {

    private var mFragmentTradeWithDrawFeatureBaseScreenBinding: FragmentTradeWithdawFeatureBaseScreenBinding? =
        null

    /**
     * Read once, on first access, which happens in setUpTabLayoutWithPager; a missing bundle or
     * key gives null.
     */
    private val mTermAndCondition by lazy {
        arguments?.getString("TERM_CONDITION_ARG")
    }

    private val mQuantity by lazy {
        arguments?.getString("QUANTITY_ARG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentTradeWithDrawFeatureBaseScreenBinding =
            FragmentTradeWithdawFeatureBaseScreenBinding.inflate(inflater)
        return mFragmentTradeWithDrawFeatureBaseScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTabLayoutWithPager()
        initListener()
    }

    private fun initListener() {
        mFragmentTradeWithDrawFeatureBaseScreenBinding?.tvWithdrawBack?.setOnClickListener(this)
    }

    /**
     * Does nothing, not even the base handler, once the binding has been cleared; otherwise a
     * click on tvWithdrawBack goes through the activity's back dispatcher.
     */
    override fun onClick(v: View?) {
        mFragmentTradeWithDrawFeatureBaseScreenBinding?.let {
            super.onClick(v)
            when (v) {
                it.tvWithdrawBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }

    }

    private fun setUpTabLayoutWithPager() {
        mFragmentTradeWithDrawFeatureBaseScreenBinding?.let {
            it.tlWithdrawFeature.setFontForTab()
            // The order here must match listTab below: position 0 is withdrawal and position 1 is
            // history, and the mediator labels tab i with listTab[i].
            val mListFragment = ArrayList<BaseFragment>().apply {
                add(TabWithDrawFeature.newInstance(mTermAndCondition, mQuantity))
                add(TabHistoryFeature.newInstance())
            }
            val mViewPagerAdapter = ViewPagerAdapter(this).apply {
                setListFragment(mListFragment)
            }
            it.vpgWithdrawFeature.setFixedAdapter(mViewPagerAdapter)
            // Blocks swipe gestures on the pager; tapping a tab still changes the page because the
            // mediator is attached.
            it.vpgWithdrawFeature.isUserInputEnabled = false

            val listTab = arrayListOf<String>().apply {
                add(getString(R.string.withdrawalLabel))
                add(getString(R.string.historyLabel))
            }
            TabLayoutMediator(
                it.tlWithdrawFeature,
                it.vpgWithdrawFeature
            ) { tab: TabLayout.Tab, i: Int ->
                tab.text = listTab[i]
                // Clearing the tooltip stops the tab text from popping up on a long press.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() = TradeWithDrawFeatureBaseScreen()
    }
}
