/*
 * Shows bond positions as two child pages, intraday and holdings, in a view pager that changes
 * page only when a tab label is tapped. onViewCreated builds the pager, wires the tab clicks, then
 * selects the page held in tabMode. Click listeners write tabMode, setTabSelected turns it into
 * the pager position and tab highlight, and loadData refreshes only that child. tabMode outlives
 * onDestroyView, so a recreated view reopens the last chosen tab.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.bond.tabtradebond

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.databinding.FragmentTabTradePositionBondBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import timber.log.Timber

class TabTradePositionBond : BaseFragment() {
    private var binding: FragmentTabTradePositionBondBinding? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Used directly as the pager position, so the INTRADAY and HOLDINGS values must match the
     * order of the children built in initViews.
     */
    private var tabMode = TypeModeTabPositionTrade.INTRADAY.value

    /**
     * Does nothing while binding is null; otherwise it loads only the visible child and
     * re-registers the tab listeners, replacing the earlier ones.
     */
    override fun loadData() {
        super.loadData()
        binding?.apply {
            viewPagerAdapter?.getItem(tabMode)?.loadData()
            initListener()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabTradePositionBondBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        setTabSelected(tabMode)
    }

    /**
     * A value matching neither constant still moves the pager but leaves both tabs unselected.
     */
    private fun setTabSelected(tab: Int) {
        binding?.apply {
            vpgPositionDetail.currentItem = tab
            tvIntraday.isSelected = tab == TypeModeTabPositionTrade.INTRADAY.value
            tvHolding.isSelected = tab == TypeModeTabPositionTrade.HOLDINGS.value
        }
    }

    private fun initViews() {
        binding?.apply {
            // List order defines pager positions: intraday first, holdings second.
            val listFragment = arrayListOf<BaseFragment>(
                TabTradeBondPositionChild.newInstance(TypeModeTabPositionTrade.INTRADAY.value),
                TabTradeBondPositionChild.newInstance(TypeModeTabPositionTrade.HOLDINGS.value)

            )
            val adapter = ViewPagerAdapter(this@TabTradePositionBond)
            adapter.setListFragment(listFragment)
            // The limit equals the page count, so both children stay created across tab switches.
            vpgPositionDetail.offscreenPageLimit = adapter.itemCount
            vpgPositionDetail.setFixedAdapter(adapter)
            // With swiping off, the visible page changes only through setTabSelected and stays in
            // step with tabMode.
            vpgPositionDetail.isUserInputEnabled = false
            // The pager does not save its own position; setTabSelected restores it from tabMode.
            vpgPositionDetail.isSaveEnabled = false
            viewPagerAdapter = adapter
            contentTab.visibility = View.VISIBLE
            tvIntraday.isSelected = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("TAG12345").d("TabTradePositionBond: onDestroy")
    }

    private fun initListener() {
        binding?.apply {
            tvIntraday.setOnClickListener {
                tabMode = TypeModeTabPositionTrade.INTRADAY.value
                setTabSelected(tabMode)
            }
            tvHolding.setOnClickListener {
                tabMode = TypeModeTabPositionTrade.HOLDINGS.value
                setTabSelected(tabMode)
            }
        }
    }

    companion object {
        private const val TAB_TRADE_BOND = "TAB_TRADE_BOND"

        @JvmStatic
        fun newInstance(tabFragment: Int? = null): TabTradePositionBond {
            val fragment = TabTradePositionBond()

            // With a null argument the bundle stays empty.
            val bundle = Bundle()
            tabFragment?.let {
                bundle.putInt(TAB_TRADE_BOND, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
