/*
 * Shows one pager page and one tab per market name the view model provides, for picking new
 * market-data subscriptions. onCreate reads the optional preselected market and starts the first
 * load. onViewCreated wires refresh, page and tab listeners, reload listeners for fragment
 * results, and the live data observer. Each emission rebuilds the adapter and tab mediator, then
 * restores the remembered tab or jumps once to the preselected market. The binding and mediator
 * exist only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.os.Build
import android.os.Bundle
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SubscriptionByMarketPagerAdapter
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.databinding.FragmentNewSubscriptionsBinding
import com.fenlaza.pmobile3.databinding.ItemCustomTabMarketBinding
import com.fenlaza.pmobile3.extensions.getLevelType
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.fragment.handleLoadingOnMain
import com.fenlaza.pmobile3.extensions.fragment.handleThrowableDefault
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultListenerExt
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.MARKET_DATA_RELOAD_MAIN_PAGE_KEY
import com.fenlaza.pmobile3.local.MARKET_DATA_RELOAD_NEW_PAGE_KEY
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.marketdata.TermsAndConditionsScreen
import com.fenlaza.pmobile3.viewmodels.marketliveprice.NewSubscriptionMarketDataViewModel

class NewSubscriptionsScreen : BaseFragment() {

    private var _mBinding: FragmentNewSubscriptionsBinding? = null
    /**
     * Throws outside the view lifecycle; getCustomTabFor and selectTab read _mBinding directly so
     * they do nothing then.
     */
    private val mBinding get() = _mBinding!!
    private val viewModel: NewSubscriptionMarketDataViewModel by viewModels()
    /**
     * Null if the fragment has no context on first access; lazy keeps that first value for the
     * fragment's lifetime.
     */
    private val accountId by lazy {
        context?.run {
            PrefUtil.getInstance(this).getValue(KEY_ACCOUNT_ID, "")
        }
    }
    private val accountType: AccountType? by lazy {
        AccountType.valueOfName(accountId)
    }
    private var selectedTabPosition = DEFAULT_TAB_POSITION
    private var preSelectedMarket: String? = null
    /**
     * Only the first page-selected event logs the screen with the default-market flag.
     */
    private var isFirstSetTabFragment = true
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        const val DEFAULT_TAB_POSITION = 0

        fun newInstance(market: String?): NewSubscriptionsScreen {
            val args = Bundle().apply {
                // This key must match the one read back in onCreate.
                putString("PRE_SELECTED_MARKET_KEY", market)
            }
            return NewSubscriptionsScreen().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preSelectedMarket = arguments?.getString("PRE_SELECTED_MARKET_KEY")

        // A market key with an "_" suffix keeps only its prefix and opens the second pro tab
        preSelectedMarket?.let { market ->
            if (market.contains("_")) {
                // For example "X_Y" becomes "X"; split always returns at least one element, so
                // index 0 exists.
                preSelectedMarket = market.split("_").getOrNull(0)
                viewModel.setSelectedProTabPosition(1)
            }
        }

        // Loading starts before any view exists; the observer attached later in onViewCreated
        // still receives the latest LiveData value.
        getSubscriptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _mBinding = FragmentNewSubscriptionsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initFragmentListener()
        observe()
    }

    private fun initView() {
        with(mBinding) {
            root.setOnRefreshListener {
                // The swipe spinner is stopped at once; loading feedback comes from
                // handleLoadingOnMain instead.
                root.isRefreshing = false
                getSubscriptions()
            }

            // The position is kept here and in the view model so that selectTab can restore it
            // after a reload rebuilds the pages.
            vpSubscriptionByMarket.onPageSelected { position ->
                selectedTabPosition = position
                viewModel.selectedTabPosition = position
                if (isFirstSetTabFragment) {
                    isFirstSetTabFragment = false
                    viewModel.sendLogScreen(
                        isDefultMarket = true,
                        context = context
                    )
                } else {
                    viewModel.sendLogScreen(
                        context = context
                    )
                }
            }

            tabMarket.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Weight 450 marks the selected tab and 350 the others; see setTypeFace for
                    // older Android.
                    setTypeFace(tab, 450)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTypeFace(tab, 350)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the binding is dropped so it stops driving the destroyed
        // tab layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _mBinding = null
    }

    private fun initFragmentListener() {
        // A main-page reload returns to the first tab, unless a preselected market is still
        // pending, and then reloads.
        setFragmentResultListenerExt(MARKET_DATA_RELOAD_MAIN_PAGE_KEY) { _, _ ->
            selectTab(0)
            getSubscriptions()
        }

        setFragmentResultListenerExt("SUBSCRIBE_SUCCESSFULLY_KEY_RESULT") { _, _ ->
            getSubscriptions()
        }

        setFragmentResultListenerExt(MARKET_DATA_RELOAD_NEW_PAGE_KEY) { _, _ ->
            getSubscriptions()
        }
    }

    private fun selectTab(tabPosition: Int) {
        var mutTabPosition = tabPosition
        // A pending preselected market overrides tabPosition when a name matches it ignoring case,
        // the last match winning: with names ["A","B"] and "b", the tab becomes 1. It is cleared
        // after the first attempt even without a match, so later reloads use the given position.
        preSelectedMarket?.let { preSelectedMarket ->
            val marketList = viewModel.marketNameList
            marketList?.forEachIndexed { index, marketName ->
                if (marketName.lowercase() == preSelectedMarket.lowercase()) {
                    mutTabPosition = index
                }
            }
            this.preSelectedMarket = null
        }
        // Jumps without animation.
        _mBinding?.vpSubscriptionByMarket?.setCurrentItem(mutTabPosition, false)
    }

    private fun getSubscriptions() {
        // A null account type passes a null level type.
        viewModel.getNewSubscriptionMarketList(accountType?.getLevelType(), {
            handleLoadingOnMain(it)
        }, {
            handleThrowableDefault(it)
        })
    }

    override fun onResume() {
        (activity as MainActivity).hiddenAuthDialog()
        viewModel.justSendEventLog = ""
        viewModel.sendLogScreen(context = context)
        super.onResume()
    }

    private fun observe() {
        viewModel.newSubscriptionLiveData.observe(viewLifecycleOwner) { newSubsResponse ->
            createPages()
            selectTab(selectedTabPosition)
            viewModel.sendLogScreen(context = context)
            // A missing tncUrl is passed on as an empty string.
            val tnCUrl = newSubsResponse?.tncUrl ?: ""
            TermsAndConditionsScreen.setTncUrl(tnCUrl)
        }
    }

    private fun createPages() {
        with(mBinding) {
            val marketList = viewModel.marketNameList
            val marketSubsMap = viewModel.marketSubsMap
            // If either list is null, the pager and tabs stay as they were, but the typeface below
            // is still applied.
            if (marketList != null && marketSubsMap != null) {
                vpSubscriptionByMarket.adapter = SubscriptionByMarketPagerAdapter(
                    marketList,
                    this@NewSubscriptionsScreen
                )
                // Swiping is off, so pages change only through the tabs or setCurrentItem.
                vpSubscriptionByMarket.isUserInputEnabled = false
                // The old mediator is detached first so only one mediator drives the tabs.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(tabMarket, vpSubscriptionByMarket) { tab, position ->
                    tab.customView = getCustomTabFor(marketList[position])
                    // Clearing the tooltip stops a long press from showing the market name again.
                    TooltipCompat.setTooltipText(tab.view, null)
                }.also { it.attach() }
            }

            // The selected tab is styled here directly because onTabSelected may not fire for a
            // tab that is already selected.
            setTypeFace(tabMarket.getTabAt(selectedTabPosition), 450)
        }
    }

    private fun setTypeFace(tab: TabLayout.Tab?, weight: Int) {
        val tvMarketName = tab?.customView?.findViewById<TextView>(R.id.tvMarketName)
        // Typeface.create with a weight needs API 28; below that, selected and unselected tabs
        // both get the default bold face.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tvMarketName?.typeface = Typeface.create(null, weight, false)
        } else {
            tvMarketName?.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun getCustomTabFor(market: String): View? {
        // Returns null once the view is destroyed, leaving the tab without a custom view.
        val tabMarket = _mBinding?.tabMarket ?: return null
        val binding = ItemCustomTabMarketBinding.inflate(
            LayoutInflater.from(tabMarket.context),
            tabMarket,
            false
        )
        binding.tvMarketName.text = market
        return binding.root
    }
}
