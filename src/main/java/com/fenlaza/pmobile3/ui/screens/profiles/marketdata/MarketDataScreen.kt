/*
 * Hosts a two-tab pager with new subscriptions at index 0 and the user's subscriptions at index 1,
 * and picks the starting tab from navigation arguments. initViewPager reads the preselected market
 * and any deep-link screen name, builds both pages, sets the tab titles and attaches the analytics
 * event for pages other than the first. It then selects the start tab, either at once or after the
 * pager's layout pass. A back-event flag in the current back stack entry's saved state decides
 * between those two timings, and the flag is cleared after use.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentMarketDataBinding
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_SCREEN_NAME
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.CustomTabLayoutMediator
import com.fenlaza.pmobile3.ui.screens.profiles.marketdata.mysubcibes.ListMySubscriptionsMarketScreen
import com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription.NewSubscriptionsScreen

class MarketDataScreen : BaseFragment() {

    private lateinit var binding: FragmentMarketDataBinding
    /**
     * Replaced in initViewPager by a list whose first page is built with the selected market, so
     * these defaults only hold until the view is set up.
     */
    private var fragmentListPager: ArrayList<BaseFragment> = arrayListOf(
        NewSubscriptionsScreen(),
        ListMySubscriptionsMarketScreen()
    )

    private lateinit var mViewPagerAdapter: ViewPagerAdapter
    /**
     * Stays true until the first-page callback has scheduled the delayed jump to the requested
     * tab, so that jump runs at most once.
     */
    var isSendLogFirst = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        initViewPager()
    }

    private fun initListener() {
        binding.ivBackMarketData.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initViewPager() {
        // Market key handed to the new subscriptions page; any deep link other than the
        // my-subscriptions one overrides it.
        var selectedTabIdx = arguments?.getString(PRE_SELECTED_MARKET_KEY)
        val keyHandleDeepLink = arguments?.getString(KEY_HANDLE_DEEP_LINK_SCREEN_NAME)
        var defaultSelectedTab = DEFAULT_INDEX
        // The my-subscriptions deep link starts on index 1; any other non-null deep link keeps
        // index 0 and turns its name into the market key.
        if (keyHandleDeepLink == AppsFlyerValue.ME_MARKETDATA_MYSUBSCRIPTIONS.value) {
            defaultSelectedTab = 1
        } else {
            keyHandleDeepLink?.let {
                selectedTabIdx = getMarketScreenName(it)
            }
        }
        fragmentListPager = arrayListOf(
            NewSubscriptionsScreen.newInstance(selectedTabIdx),
            ListMySubscriptionsMarketScreen()
        )

        mViewPagerAdapter = ViewPagerAdapter(this)
        mViewPagerAdapter.setListFragment(fragmentListPager)
        binding.vpMarketData.setFixedAdapter(mViewPagerAdapter)
        // Swiping is off, so pages change only through the tabs or setCurrentItem; the touch
        // listener returns false and consumes nothing.
        binding.vpMarketData.isUserInputEnabled = false
        binding.vpMarketData.setOnTouchListener { _, _ -> false }
        binding.vpMarketData.onPageSelected {
            // Any page other than 0 sends the event, including programmatic jumps to index 1.
            if (it != DEFAULT_INDEX) {
                AppsflyerManager.sendEvent(context, "marketData_mySubscriptions", HashMap())
            } else if (defaultSelectedTab != DEFAULT_INDEX && isSendLogFirst) {
                // Switch once to the requested tab after the first page selection
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.vpMarketData.setCurrentItem(defaultSelectedTab, false)
                    defaultSelectedTab = DEFAULT_INDEX
                }, 500)
                isSendLogFirst = false
            }
        }
        val listTabName = arrayListOf(
            getString(R.string.newSubscriptionLabel),
            getString(R.string.mySubscriptionlLabel),
        )

        CustomTabLayoutMediator(binding.tlMarketData, binding.vpMarketData) { tabNew, pos ->
            listTabName.getOrNull(pos)?.let {
                tabNew.text = it
            }
            // A null tooltip removes the tab's long-press tooltip.
            TooltipCompat.setTooltipText(tabNew.view, null)
        }.attach()

        // Opened from a deep link without a back event: select the tab after the pager is laid out
        when {
            // With a back event or no deep link, the tab is selected immediately and the flag is
            // reset.
            hasBackEvent() || keyHandleDeepLink == null -> {
                binding.vpMarketData.setCurrentItem(defaultSelectedTab, false)
                //refresh value
                clearBackEventState()
            }
            else -> {
                // Posting defers the selection until the pager has handled its pending layout.
                binding.vpMarketData.post {
                    binding.vpMarketData.setCurrentItem(defaultSelectedTab, false)
                }
            }
        }
    }

    private fun getMarketScreenName(screenName: String): String {
        // Keeps the text after the last "newSubscriptions_": "x_newSubscriptions_us" gives "us",
        // and a name without that text is returned whole.
        return screenName.split("newSubscriptions_").last()
    }

    private fun hasBackEvent(): Boolean {
        // A missing entry, a missing value or false all yield false.
        val flag = findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>(BACK_EVENT_KEY)
        return flag == true
    }

    private fun clearBackEventState() {
        // Nulling the flag stops this return from being seen again on the next view creation.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(BACK_EVENT_KEY, null)
    }

    companion object {
        const val PRE_SELECTED_MARKET_KEY = "PRE_SELECTED_MARKET_KEY"
        const val BACK_EVENT_KEY = "BACK_EVENT_KEY"
        const val DEFAULT_INDEX = 0
    }
}
