/*
 * Pairs a tab strip with a horizontal, snapping list of counter pages and keeps the two in step
 * both ways. Assigning watchList rebuilds the tabs and submits the counter pages to the adapter.
 * Selecting a tab smooth-scrolls the list to the same index and records currentTab. A user drag
 * instead makes the scroll callbacks select the tab of the first fully visible page. The shared
 * isUserScrolling flag is set on drag and cleared on every tab selection, which keeps the two
 * paths from driving each other, and adapter clicks are forwarded with currentTab attached.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.adapter.home.ScrollStateHolder
import com.fenlaza.pmobile3.adapter.home.StartHelper
import com.fenlaza.pmobile3.adapter.home.WatchListTabAdapter
import com.fenlaza.pmobile3.databinding.LayoutWatchListHomeBinding
import com.fenlaza.pmobile3.extensions.setFontFamilyTabLayout
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchListTabHome
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

class CustomViewWatchListHome @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ScrollStateHolder.ScrollStateKeyProvider,
    TabLayout.OnTabSelectedListener {

    private val binding = LayoutWatchListHomeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter callbacks read the public lambdas and currentTab only when a click happens, so
     * handlers assigned after construction still receive events.
     */
    private val tabAdapter = WatchListTabAdapter().apply {
        setItemCounterClick { detail, position ->
            this@CustomViewWatchListHome.itemCounterClick?.invoke(detail, position, currentTab)
        }
        addCounterClick = { this@CustomViewWatchListHome.addCounterClick?.invoke(currentTab) }
        setButtonEmptyClick { this@CustomViewWatchListHome.buttonEmptyClick?.invoke(currentTab) }
    }

    private var linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val snapHelper = StartHelper()

    /**
     * Set only when a drag starts and cleared only in onTabSelected, so it stays true through
     * settling and idle states until some tab is selected.
     */
    private var isUserScrolling = false

    var addCounterClick: ((WatchlistData?) -> Unit)? = null
    var buttonEmptyClick: ((WatchlistData?) -> Unit)? = null
    var itemCounterClick: ((CounterDetail, Int, WatchlistData?) -> Unit)? = null
    /**
     * Changed only in onTabSelected, so it stays null until a tab is selected.
     */
    var currentTab : WatchlistData? = null
    var tabSelected: ((WatchlistData?) -> Unit)? = null
    var tabLayoutSelectionCallback: ((Int) -> Unit)? = null

    var watchList: WatchListTabHome? = null
        set(value) {
            // The field is stored before the tabs are rebuilt so that onTabSelected, which reads
            // watchList, resolves currentTab against the new tabs; assigning null stores it but
            // leaves the views as they were.
            field = value
            value?.run {
                setupTabLayout(tabs.orEmpty())
                setupWatchListCounter(counters.orEmpty(), isPreMarket, isShowChart)
            }
        }

    /**
     * Keyed by the first tab's name; null when there is no watchList or it has no tabs.
     */
    override fun getScrollStateKey(): String? {
        return watchList?.tabs?.getOrNull(0)?.name
    }

    private fun setupWatchListCounter(counters: List<List<CounterDetail>>, isPreMarket: Boolean, isShowChart : Boolean) {
        // The flags are set before submitList so that the rows bound from this list already see
        // them.
        tabAdapter.setPreMarketEnable(isPreMarket)
        tabAdapter.setShowChart(isShowChart)
        binding.rvCounter.adapter = tabAdapter
        tabAdapter.submitList(counters)
    }

    private fun setupTabLayout(tabs: List<WatchlistData>) {
        binding.tabLayoutWatchList.removeAllTabs()
        if (tabs.isNotEmpty()) {
            binding.tabLayoutWatchList.run {
                tabs.forEachIndexed { index, tabName ->
                    val tabItem = getTabAt(index)?.apply {
                        // Names are cut to MAX_LENGTH_TEXT characters, for example "Technology
                        // Stocks" becomes "Technology".
                        text = tabName.name?.take(MAX_LENGTH_TEXT)
                    } ?: newTab().setText(tabName.name?.take(MAX_LENGTH_TEXT)).also { tab ->
                        addTab(tab, index)
                    }
                    // Clearing the tooltip stops a long press from showing a popup with the tab
                    // text.
                    TooltipCompat.setTooltipText(tabItem.view, null)
                }
            }
        }
    }

    init {
        // At construction watchList is still null, so this builds an empty tab strip.
        val tabs = watchList?.tabs.orEmpty()
        setupTabLayout(tabs)
        binding.rvCounter.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
        }
        // The snap helper makes each fling or drag settle on a single page of the horizontal list.
        snapHelper.attachToRecyclerView(binding.rvCounter)
        initActions()
    }

    private fun initActions() {
        binding.tabLayoutWatchList.addOnTabSelectedListener(this)
        binding.rvCounter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (isUserScrolling) {
                    // If no page is fully visible this returns -1, and getTabAt then returns null,
                    // so no tab is selected.
                    val findFirstVisibleItemPosition =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    binding.tabLayoutWatchList.getTabAt(findFirstVisibleItemPosition)?.select()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Settling or idle states do not clear the flag, so only a drag turns
                // scroll-driven tab selection on.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isUserScrolling = true
                }
            }
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.run {
            children.forEach { view ->
                (view as? TextView)?.apply {
                    // Tab text children switch font by their activated state, which marks the
                    // selected tab.
                    setFontFamilyTabLayout(isActivated)
                }
            }
        }
        // Clearing the flag first means neither the smooth scroll below nor the rest of the
        // current drag selects more tabs until the next drag starts; a null tab falls back to
        // index 0.
        isUserScrolling = false
        val index = tab?.position ?: 0
        binding.rvCounter.smoothScrollToPosition(index)
        currentTab = watchList?.tabs?.getOrNull(index)
        tabLayoutSelectionCallback?.invoke(index)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.run {
            children.forEach { view ->
                (view as? TextView)?.setFontFamilyTabLayout(false)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onDetachedFromWindow() {
        // While still scrolling, snap to the nearest item
        if (binding.rvCounter.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            snapHelper.findSnapView(linearLayoutManager)?.let { snapView ->
                val snapDistance = snapHelper.calculateDistanceToFinalSnap(
                    linearLayoutManager, snapView
                )!!
                // The list is left aligned to a page when the view detaches mid-scroll; a zero
                // distance means it is already aligned.
                if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                    binding.rvCounter.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }
        super.onDetachedFromWindow()
    }

    fun selectTab(position: Int){
        // A position outside the tab range is ignored; a valid one goes through onTabSelected, so
        // the list scroll and the callback follow.
        binding.tabLayoutWatchList.getTabAt(position)?.select()
    }

    companion object {
        private const val MAX_LENGTH_TEXT = 10
    }
}
