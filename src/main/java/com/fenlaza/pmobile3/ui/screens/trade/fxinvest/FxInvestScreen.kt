/*
 * Hosts the FX invest rates, transaction history and equity balance tabs in a pager driven by a
 * tab bar, with search and back buttons in the top bar. onViewCreated wires the pager first, then
 * jumps to the transaction tab if the arguments flag a successful submission, then sets the click
 * and pull-to-refresh listeners. Search takes the counters from the rates tab, serializes them to
 * JSON and opens the search screen with them. Portrait orientation is requested before search
 * opens and again when the view is destroyed.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentFxInvestRateScreenBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setPortTraitOrientation
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.ratesearch.FxInvestSearchScreen
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabequitybalance.EquityBalanceTab
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabrates.RatesTab
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabtransactionhistory.TransactionHistoryTab

class FxInvestScreen : BaseFragment() {

    private var mFxInvestRateScreenBinding: FragmentFxInvestRateScreenBinding? = null
    /**
     * Created once per screen. The list order must match the tab labels in setUpTabLayoutWithPager
     * and TAB_TRANSACTION, and refresh indexes it by pager position.
     */
    private val mListFragment: ArrayList<BaseFragment> = arrayListOf(
        RatesTab(),
        TransactionHistoryTab(),
        EquityBalanceTab()
    )

    companion object {
        const val TAB_TRANSACTION = 1

        @JvmStatic
        fun newInstance(): FxInvestScreen {
            return FxInvestScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFxInvestRateScreenBinding = FragmentFxInvestRateScreenBinding.inflate(inflater)
        return mFxInvestRateScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTabLayoutWithPager()
        selectTabLayout()
        initListener()
        initPullToRefresh()
    }

    private fun selectTabLayout() {
        arguments?.run {
            // Arguments are cleared after use so that a recreated view, for example after
            // returning from search, does not jump to the transaction tab again.
            if (getBoolean("SUBMIT_FX_INVEST_SUCCESS")){
                selectTabTransaction()
                bundleOf("SUBMIT_FX_INVEST_SUCCESS" to false)
                arguments?.clear()
            }
        }
    }

    private fun initListener() {
        mFxInvestRateScreenBinding?.run {
            layoutTopBarFxInvest.ivSearchTopNavBar.setOnClickListener(this@FxInvestScreen)
            layoutTopBarFxInvest.imgBackToProflie.setOnClickListener(this@FxInvestScreen)
        }
    }

    private fun initPullToRefresh() {
        mFxInvestRateScreenBinding?.run {
            swpFxInvest.setOnRefreshListener {
                // Only the tab on screen reloads. The spinner is turned off straight away, not
                // when loading finishes.
                mListFragment[this.pagerFxInvest.currentItem].loadData()
                this.swpFxInvest.isRefreshing = false
            }
        }
    }

    private fun selectTabTransaction() {
        mFxInvestRateScreenBinding?.run {
            layoutTopBarFxInvest.tabLayoutFxInvest.getTabAt(TAB_TRANSACTION)?.select()
            // Passing false skips the smooth scroll, so the jump is immediate.
            pagerFxInvest.setCurrentItem(TAB_TRANSACTION, false)
        }
    }

    private fun setUpTabLayoutWithPager() {
        mFxInvestRateScreenBinding?.run {
            val viewPagerAdapter = ViewPagerAdapter(this@FxInvestScreen)
            viewPagerAdapter.setListFragment(mListFragment)
            pagerFxInvest.setFixedAdapter(viewPagerAdapter)
            // Swiping is disabled, so pages change only through the tab bar.
            pagerFxInvest.isUserInputEnabled = false
            val listTab = arrayListOf(
                getString(R.string.ratesLabel),
                getString(R.string.transactionHistoryLabel),
                getString(R.string.equityBalanceLabel)
            )
            // The mediator names each tab by position from listTab (0 rates, 1 transaction
            // history, 2 equity balance) and clears that tab's tooltip.
            TabLayoutMediator(
                layoutTopBarFxInvest.tabLayoutFxInvest,
                pagerFxInvest
            ) { tab, position ->
                tab.text = listTab[position]
                TooltipCompat.setTooltipText(tab.view, null)

            }.attach()
        }
    }

    private fun setPortTraitScreen() {
        // Acts only when isPortTraitScreen reports false, so the call is skipped in portrait.
        if (!context.isPortTraitScreen) {
            activity?.run { this.setPortTraitOrientation() }
        }
    }

    override fun onClick(v: View?) {
        mFxInvestRateScreenBinding?.run {
            super.onClick(v)
            when (v) {
                this.layoutTopBarFxInvest.ivSearchTopNavBar -> {
                    setPortTraitScreen()
                    (mListFragment.getOrNull(0) as? RatesTab).run {
                        val jsonCounterFxInvest =
                            this?.getCountersFxInvest() ?: emptyList()
                        // The explicit array type token makes Gson write the counters as a JSON
                        // array of CounterDefaultFxInvest.
                        val textJson = JsonHelper.gson.toJson(
                            jsonCounterFxInvest.toTypedArray(),
                            TypeToken.getArray(CounterDefaultFxInvest::class.java).type
                        )
                        FxInvestSearchScreen.openScreen(
                            this@FxInvestScreen,
                            bundleOf(
                                "GROUP_WL_LIST_JSON" to textJson,
                                "GROUP_WL_INVEST_ID" to this?.getGroupWlId()
                            )
                        )
                    }

                }

                this.layoutTopBarFxInvest.imgBackToProflie -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requests portrait before the binding is dropped, so leaving the screen does not keep a
        // non-portrait orientation.
        setPortTraitScreen()
        mFxInvestRateScreenBinding = null
    }
}
