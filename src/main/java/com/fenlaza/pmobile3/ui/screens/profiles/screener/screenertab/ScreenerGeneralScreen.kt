/*
 * Hosts two screener tabs in a ViewPager linked to a TabLayout and coordinates them through a
 * ScreenerShareViewModel scoped to the screener navigation graph. On creation it builds the
 * default instrument filter list from the product access model in the arguments. When the view is
 * ready it handles any deeplink screen name, sets up the pager and tabs, and observes the screener
 * mode to switch the top icon between edit and search. The current tab index kept in the shared
 * view model decides which tab's child back stack the back button pops and which search event the
 * icon posts. Tab taps, edit, search and back all force portrait first.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.screenertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_SAVE_SCREENER
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.InstrumentEnum
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.databinding.FragmentScreenerGeneralBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.ProductAccessScreenerModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel

class ScreenerGeneralScreen : BaseCacheFragment<FragmentScreenerGeneralBinding>() {

    /**
     * Created in initViewPager; handleBackPressed looks up tab fragments through it, so while it
     * is null the back button falls through to the navigation controller.
     */
    private var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Positions in this list are the pager positions, and ScreenerTab.get(position) and
     * ScreenerTab indices are used against them, so this order must agree with those indices.
     */
    private var listFragment: ArrayList<BaseFragment> = arrayListOf(
        ScreenerTabScreen.newInstance(ScreenerTab.POEMS_SCREENER) as BaseFragment,
        ScreenerTabScreen.newInstance(ScreenerTab.MY_SCREENER) as BaseFragment
    )
    /**
     * Scoped to the navigation graph, so the tab screens and other destinations of that graph
     * share this instance and its state.
     */
    private val shareViewModel by navGraphViewModels<ScreenerShareViewModel>(R.id.nav_graph_screener)
    private val mFilterScreenerViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val appsflyerViewModel: AppsflyerViewModel by activityViewModels()
    /**
     * Tab index of the last tracking event sent; it stays null until the first page selection, so
     * onResume sends nothing before then.
     */
    private var justSendEventLog: Int? = null

    companion object{
        const val INDEX_OF_TAB_MY_SCREENER = 1
        /**
         * A child back stack count of 2 means the detail screen is on top of the tab's base entry,
         * so popping it returns to the list.
         */
        const val INDEX_OF_DETAIL_SCREEN_IN_BACKSTACK = 2
        const val PRODUCT_ACCESS_KEY = "PRODUCT_ACCESS_KEY"
        const val SCREEN_NAME = "KEY_SCREEN_NAME"
        const val RAW_DATA = "KEY_RAW_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing changes when the argument is absent. Otherwise the list is cleared and rebuilt,
        // so a repeated creation does not duplicate entries. ALL always comes first, then each
        // instrument whose searchEnabled is true, with null treated as off. For example, st
        // enabled, cfd null and cfddma enabled gives ALL, STOCKS, CFD.
        arguments?.getParcelable<ProductAccessScreenerModel>(PRODUCT_ACCESS_KEY)?.let { model ->
            shareViewModel.defaultInstruments.clear()
            shareViewModel.defaultInstruments.add(FlowLayoutItemModel(InstrumentEnum.ALL.title, InstrumentEnum.ALL.titleShort))
            model.st?.searchEnabled?.let { if (it) shareViewModel.defaultInstruments.add(FlowLayoutItemModel(InstrumentEnum.STOCKS.title, InstrumentEnum.STOCKS.titleShort)) }
            // CFD is added once when either cfd or cfddma allows search.
            if (model.cfd?.searchEnabled == true || model.cfddma?.searchEnabled == true) shareViewModel.defaultInstruments.add(FlowLayoutItemModel(InstrumentEnum.CFD.title, InstrumentEnum.CFD.titleShort))
            model.ut?.searchEnabled?.let { if (it) shareViewModel.defaultInstruments.add(FlowLayoutItemModel(InstrumentEnum.UT.title, InstrumentEnum.UT.titleShort)) }
            model.etf?.searchEnabled?.let { if (it) shareViewModel.defaultInstruments.add(FlowLayoutItemModel(InstrumentEnum.ETF.title, InstrumentEnum.ETF.titleShort)) }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentScreenerGeneralBinding {
        return FragmentScreenerGeneralBinding.inflate(inflater, container, false)

    }

    /**
     * The deeplink handler posts its tab changes to the pager's message queue, so they run after
     * initViewPager has set the adapter in this same pass.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        onHandleDeeplink(arguments)
        initViewPager()
        initView()
        onObserve()
        initFragmentResultListener()
    }

    private fun initFragmentResultListener() {
        // Registered on the activity's fragment manager and bound to this view's lifecycle, so a
        // save result sent from another screen switches to the My Screener tab.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_SAVE_SCREENER, viewLifecycleOwner) { _, _ ->
            mBinding?.viewPager?.setCurrentItem(ScreenerTab.MY_SCREENER.index)
        }
    }

    private fun onObserve() {
        shareViewModel.screenerMod.observe(viewLifecycleOwner) {
            handleTopIcon(it)
        }
    }

    private fun initView() {
        mBinding?.apply {
            btBack.setOnClickListener { handleBackPressed() }
        }
    }

    private fun initViewPager() {
        pagerAdapter = ViewPagerAdapter(this)
        pagerAdapter?.setListFragment(listFragment)
        mBinding?.apply {
            viewPager.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 1
                // Swiping is off, so tabs change only by tab taps or by code.
                isUserInputEnabled = false
                // The pager does not restore its own position from saved state.
                isSaveEnabled = false
                onPageSelected {
                    shareViewModel.currentTab = it
                    // Only a change of tab sends an event, so selecting the same page again is not
                    // logged twice.
                    if (justSendEventLog != it) {
                        onHandleLogEvent(it)
                        justSendEventLog = it
                    }
                }
            }
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = ScreenerTab.get(position).value
                // Clears the tab's tooltip.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            tabLayout.setFontForTab()
            tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    rotateToPortrait()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    private fun onHandleLogEvent(screenerTab: Int) {
        if (screenerTab == ScreenerTab.POEMS_SCREENER.index) {
            AppsflyerManager.onSendEventTracking(context, "me_poemsScreener", null, null)
        } else {
            AppsflyerManager.onSendEventTracking(context, "me_myScreener", null, null)
        }
    }

    /**
     * In general mode the edit icon shows only on the My Screener tab, judged by the pager
     * position at the moment the mode value arrives. Detail mode turns it into a search icon, and
     * search mode hides it. Other modes leave the icon as it was.
     */
    fun handleTopIcon(mode: ScreenerMode) {
        mBinding?.apply {
            when (mode) {
                ScreenerMode.MODE_GENERAL -> {
                    icEdit.setImageResource(R.drawable.ic_edit_screener)
                    val tab = ScreenerTab.get(viewPager.currentItem)
                    icEdit.visibility = if(tab == ScreenerTab.MY_SCREENER) View.VISIBLE else View.INVISIBLE
                    icEdit.setOnClickListener {
                        rotateToPortrait()
                        handleOnClickEdit()
                    }
                }

                ScreenerMode.MODE_DETAIL -> {
                    icEdit.visibility = View.VISIBLE
                    icEdit.setImageResource(R.drawable.ic_search_portal)
                    icEdit.setOnClickListener {
                        rotateToPortrait()
                        handleOnClickSearch()
                    }
                }

                ScreenerMode.MODE_SEARCH -> {
                    icEdit.visibility = View.INVISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Posts a navigation request for the current tab's search screen; any other tab index posts
     * nothing.
     */
    private fun handleOnClickSearch() {
        if (shareViewModel.currentTab == ScreenerTab.POEMS_SCREENER.index) {
            shareViewModel.navigateToSearchPoemsInform.postValue(true)
        } else if (shareViewModel.currentTab == ScreenerTab.MY_SCREENER.index) {
            shareViewModel.navigateToSearchMineInform.postValue(true)
        }
    }

    private fun handleOnClickEdit() {
        findNavController().navigateWithAnim(R.id.editScreenerTab)
    }

    /**
     * Traced on the current tab's child back stack count: 3 pops without a reset, 2 resets that
     * tab's sort state and then pops, and 1, 0 or a missing fragment pops this whole screen from
     * the navigation controller.
     */
    fun handleBackPressed() {
        // pop the current tab's own back stack first, leave the screen when it has nothing to pop
        val backStackSize = pagerAdapter?.getItem(shareViewModel.currentTab)?.childFragmentManager?.backStackEntryCount
        rotateToPortrait()
        // A null count is read as -1, which takes the leave-screen branch.
        if ((backStackSize ?: -1) > 1) {
            if(backStackSize == INDEX_OF_DETAIL_SCREEN_IN_BACKSTACK) {
                shareViewModel.resetStateSort(shareViewModel.currentTab)
            }
            pagerAdapter?.getItem(shareViewModel.currentTab)?.childFragmentManager?.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Rotates only when the activity is not already in portrait.
     */
    fun rotateToPortrait() {
        if (!activity.isPortTraitScreen) {
            activity.rotateScreen()
        }
    }

    private fun onHandleDeeplink(bundle: Bundle?) {
        // If the binding is null no deeplink is handled, but the keys below are still removed.
        mBinding?.run {
            val screenId = appsflyerViewModel.onGetScreenerId()
            val isScreenerId = screenId.isNullOrEmpty().not()
            val screenerName = bundle?.getString(SCREEN_NAME)
            when(screenerName) {
                AppsFlyerValue.ME_SCREENER_POEMS_SCREENER.value -> {
                    // The POEMS flag becomes true only when the AppsFlyer view model holds a
                    // non-empty screener id.
                    shareViewModel.eventHandleDeepLink = isScreenerId
                }
                AppsFlyerValue.ME_SCREENER_MY_SCREENER.value -> {
                    mBinding?.viewPager?.post {
                        viewPager.setCurrentItem(ScreenerTab.MY_SCREENER.index, false)
                    }
                }
                AppsFlyerValue.ME_SCREENER_CREATE.value -> {
                    mBinding?.viewPager?.post {
                        viewPager.setCurrentItem(ScreenerTab.MY_SCREENER.index, false)
                        // After switching tabs, the create flow resets the filter view model to
                        // the default instruments as a new, non-edit filter on its first tab. It
                        // then opens the filter screen and passes the screen name on.
                        if(ScreenerTab.get(viewPager.currentItem) == ScreenerTab.MY_SCREENER) {
                            mFilterScreenerViewModel.resetInstrument(shareViewModel.defaultInstruments)
                            mFilterScreenerViewModel.isEdite = false
                            mFilterScreenerViewModel.mIsResetFilter = false
                            mFilterScreenerViewModel.mIndexTab = 0
                            findNavController().navigateWithAnim(R.id.filterScreenerTab, bundleOf(SCREEN_NAME to screenerName))
                        }
                    }
                }
            }
        }
        // Removing the keys from the arguments bundle keeps a later view initialization from
        // replaying the same deeplink.
        bundle?.remove(SCREEN_NAME)
        bundle?.remove(RAW_DATA)
    }

    override fun onResume() {
        super.onResume()
        // Sends the tracking event again for the last logged tab each time the screen resumes.
        justSendEventLog?.let { onHandleLogEvent(it) }
    }
}
