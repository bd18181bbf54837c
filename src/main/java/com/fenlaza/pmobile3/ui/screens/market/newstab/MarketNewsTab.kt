/*
 * Hosts the market news area, where a single-select toggle group picks a NewsTab and a ViewPager2
 * with swiping turned off shows the matching child screen. onViewCreated reads the home-disabled
 * setting once to decide whether the watchlist button and page exist. Adding that page shifts
 * every later page index by one, so getPositionTab has to turn a tab into a pager index using the
 * same flag. setTabSelected keeps mCurrentTab, the pager page, the settings icon and the checked
 * button in step, whether a change came from a click, a toggle change or startup. Button clicks
 * and each resume also submit a tracking event that names the current tab.
 */
package com.fenlaza.pmobile3.ui.screens.market.newstab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.NewsTab
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentMarketNewsTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.customer_portal.EnableHomeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel

class MarketNewsTab : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    companion object {
        const val NEWS = "News"
        const val MY_NEWS_TITLE = "My News"
        const val WATCHLIST_TITLE = "Watchlist"
        const val EQUITIES_TITLE = "Equities"
        const val UT_TITLE = "UT"
        const val FUTURES_FX_TITLE = "Futures/FX"
        /**
         * These are pager indexes. The plain constants apply when the watchlist page is absent.
         * The _CP ones apply when it is present, each one higher because the watchlist page sits
         * at index 1.
         */
        const val POSITION_NEWS_TAB = 0
        const val POSITION_WATCH_LIST = 1
        const val POSITION_EQUITIES_TAB = 1
        const val POSITION_EQUITIES_TAB_CP = 2
        const val POSITION_UT_TAB = 2
        const val POSITION_UT_TAB_CP = 3
        const val POSITION_FUTURE_TAB = 3
        const val POSITION_FUTURE_TAB_CP = 4
    }

    private var mMarketNewsTabBinding: FragmentMarketNewsTabBinding? = null
    /**
     * Set in onViewCreated before the pager is built and before any tab index is computed, because
     * both of those read it.
     */
    var isShowWatchlistTab = false
    private val settingViewModel: SettingsViewModel by activityViewModels()
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Kept on the fragment rather than in the binding, so it outlives onDestroyView and the last
     * chosen tab is selected again when the view is recreated; onResume also reports it.
     */
    private var mCurrentTab = NewsTab.MY_NEWS_TAB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMarketNewsTabBinding = FragmentMarketNewsTabBinding.inflate(inflater)
        return mMarketNewsTabBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace starts as soon as the fragment attaches, before any view exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]market_news_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingModel = settingViewModel.homeDisableLiveData.value as? EnableHomeModel
        // True only when the settings value is an EnableHomeModel whose homeDisabled is false; a
        // null or differently typed value hides the watchlist.
        isShowWatchlistTab = settingModel?.homeDisabled == false
        // The toggle listener is registered only later in initListener, so this first selection is
        // made while no listener is attached.
        setTabSelected(mCurrentTab)
        setUpTabLayoutWithPager()
        initListener()
        initPullToRefresh()
    }

    /**
     * Maps the checked button id back to a tab; unlike onClick, this path submits no tracking
     * event.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketNewsTabBinding?.apply {
            when (checkedId) {
                tvMarketMyNews.id -> {
                    setTabSelected(NewsTab.MY_NEWS_TAB)
                }
                tvMarketWatchList.id -> {
                    setTabSelected(NewsTab.WATCH_LIST_TAB)
                }
                tvMarketEquities.id -> {
                    setTabSelected(NewsTab.EQUITIES_TAB)
                }
                tvMarketUT.id -> {
                    setTabSelected(NewsTab.UT_TAB)
                }
                tvMarketFuture.id -> {
                    setTabSelected(NewsTab.FUTURE_TAB)
                }
            }
        }
    }

    private fun initPullToRefresh() {
        mMarketNewsTabBinding?.apply {
            pullToRefresh.setOnRefreshListener {
                // Reloads through the fragment first, then reloads only the page that is currently
                // visible.
                loadData()
                // ViewPager2 tags its page fragments as "f" + item id
                val currentFragment =
                    childFragmentManager.findFragmentByTag("f${viewPagerNewsEquities.currentItem}")
                // MarketUTNewsScreen extends MarketEquitiesScreen, so a UT page also matches the
                // MarketEquitiesScreen branch and gets updateData(). A page that matches none of
                // the branches is not reloaded.
                when (currentFragment) {
                    is MarketMyNewsScreen -> {
                        currentFragment.loadData()
                    }
                    is MarketWatchListScreen -> {
                        currentFragment.loadData()
                    }
                    is MarketEquitiesScreen -> {
                        currentFragment.updateData()
                    }
                }
                // The spinner is cleared right after the loads are started, not when they finish.
                pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun initListener() {
        mMarketNewsTabBinding?.apply {
            layoutGroup.setOnCheckedChangeListener(this@MarketNewsTab)
            ivMarketNewsSetting.setOnSafeclickListener {
                findNavController().navigateWithAnim(R.id.toMarketNewsSetting)
            }
        }
    }

    /**
     * Example: EQUITIES_TAB gives 2 with the watchlist page and 1 without it, and FUTURE_TAB gives
     * 4 or 3. The when has no else branch, so it must cover every NewsTab constant.
     */
    private fun getPositionTab(tab: NewsTab): Int {
        return when (tab) {
            NewsTab.MY_NEWS_TAB -> POSITION_NEWS_TAB
            NewsTab.WATCH_LIST_TAB -> POSITION_WATCH_LIST
            NewsTab.EQUITIES_TAB -> if (isShowWatchlistTab) POSITION_EQUITIES_TAB_CP else POSITION_EQUITIES_TAB
            NewsTab.UT_TAB -> if (isShowWatchlistTab) POSITION_UT_TAB_CP else POSITION_UT_TAB
            NewsTab.FUTURE_TAB -> if (isShowWatchlistTab) POSITION_FUTURE_TAB_CP else POSITION_FUTURE_TAB
        }
    }

    /**
     * Views are matched by identity against the binding. A tab click selects the tab and also
     * submits a VIEW_MAIN_PAGE event tracked under that tab's title.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketNewsTabBinding?.apply {
            when {
                v === tvMarketMyNews -> {
                    setTabSelected(NewsTab.MY_NEWS_TAB)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            section = NEWS,
                            subSection = "Markets",
                            track = MY_NEWS_TITLE,
                        )
                    )
                }
                v === tvMarketWatchList -> {
                    setTabSelected(NewsTab.WATCH_LIST_TAB)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            section = NEWS,
                            subSection = "Markets",
                            track = WATCHLIST_TITLE,
                        )
                    )
                }
                v === tvMarketEquities -> {
                    setTabSelected(NewsTab.EQUITIES_TAB)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            section = NEWS,
                            subSection = "Markets",
                            track = EQUITIES_TITLE,
                        )
                    )
                }
                v === tvMarketUT -> {
                    setTabSelected(NewsTab.UT_TAB)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            section = NEWS,
                            subSection = "Markets",
                            track = UT_TITLE,
                        )
                    )
                }
                v === tvMarketFuture -> {
                    setTabSelected(NewsTab.FUTURE_TAB)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            section = NEWS,
                            subSection = "Markets",
                            track = FUTURES_FX_TITLE,
                        )
                    )
                }
                v === ivMarketNewsSetting -> {
                    findNavController().navigateWithAnim(R.id.toMarketNewsSetting)
                }
            }
        }
    }

    private fun setTabSelected(tab: NewsTab) {
        mMarketNewsTabBinding?.apply {
            // The field has to be assigned first, because the visibility check below reads
            // mCurrentTab; the settings icon shows only on My News.
            mCurrentTab = tab
            ivMarketNewsSetting.visibility =
                if (mCurrentTab == NewsTab.MY_NEWS_TAB) View.VISIBLE else View.GONE
            viewPagerNewsEquities.currentItem = getPositionTab(tab)
            // Each check() is guarded by isChecked, so a selection that already came from the
            // toggle group does not check the same button again. The watchlist button is checked
            // only while it is shown.
            if (tab == NewsTab.MY_NEWS_TAB && !tvMarketMyNews.isChecked) {
                layoutGroup.check(tvMarketMyNews.id)
            }
            if (isShowWatchlistTab && tab == NewsTab.WATCH_LIST_TAB && !tvMarketWatchList.isChecked) {
                layoutGroup.check(tvMarketWatchList.id)
            }
            if (tab == NewsTab.EQUITIES_TAB && !tvMarketEquities.isChecked) {
                layoutGroup.check(tvMarketEquities.id)
            }
            if (tab == NewsTab.UT_TAB && !tvMarketUT.isChecked) {
                layoutGroup.check(tvMarketUT.id)
            }
            if (tab == NewsTab.FUTURE_TAB && !tvMarketFuture.isChecked) {
                layoutGroup.check(tvMarketFuture.id)
            }
        }
    }

    /**
     * Runs on every resume and reports whichever tab mCurrentTab holds, so it also reports a tab
     * that was restored after the view was recreated.
     */
    override fun onResume() {
        super.onResume()
        val verb = VerbType.VIEW_MAIN_PAGE.verb
        val currentTab = when (mCurrentTab) {
            NewsTab.MY_NEWS_TAB -> {
                MY_NEWS_TITLE
            }
            NewsTab.WATCH_LIST_TAB -> {
                WATCHLIST_TITLE
            }
            NewsTab.EQUITIES_TAB -> {
                EQUITIES_TITLE
            }
            NewsTab.UT_TAB -> {
                UT_TITLE
            }
            NewsTab.FUTURE_TAB -> {
                FUTURES_FX_TITLE
            }
        }
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = verb,
                section = NEWS,
                subSection = "Markets",
                track = currentTab,
            )
        )
    }

    private fun setUpTabLayoutWithPager() {
        // The button's visibility and the page list must both follow isShowWatchlistTab, otherwise
        // button choices and page indexes fall out of step.
        mMarketNewsTabBinding?.tvMarketWatchList?.visibility =
            if (isShowWatchlistTab) View.VISIBLE else View.GONE
        mMarketNewsTabBinding?.apply {
            val pagerAdapter = ViewPagerAdapter(this@MarketNewsTab).apply {
                // Page order has to match getPositionTab: My News at 0, the watchlist at 1 when
                // present, then equities, UT and futures/FX.
                setListFragment(
                    if (isShowWatchlistTab)
                        arrayListOf(
                            MarketMyNewsScreen(),
                            MarketWatchListScreen(),
                            MarketEquitiesScreen(),
                            MarketUTNewsScreen(),
                            MarketFutureFxNewsScreen()
                        )
                    else
                        arrayListOf(
                            MarketMyNewsScreen(),
                            MarketEquitiesScreen(),
                            MarketUTNewsScreen(),
                            MarketFutureFxNewsScreen()
                        )
                )
            }
            viewPagerNewsEquities.setFixedAdapter(pagerAdapter)
            // NewsTab has five constants, which is at least the page count of four or five. Once
            // created, every page therefore stays alive and keeps its state across tab switches.
            viewPagerNewsEquities.offscreenPageLimit = NewsTab.values().size
            // Swiping is turned off, so the page changes only through setTabSelected.
            viewPagerNewsEquities.isUserInputEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every use of the binding is null-safe, so calls that arrive after this point do nothing
        // instead of touching a destroyed view.
        mMarketNewsTabBinding = null
    }
}
