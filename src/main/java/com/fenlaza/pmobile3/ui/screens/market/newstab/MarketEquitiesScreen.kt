/*
 * Shows equity news as tabs, one child news screen per category returned by NewsViewModel.
 * loadData asks the view model for stock categories and passes the callback's boolean to the
 * shimmer. The category list, observed once the view is created, drives either the empty view or a
 * rebuilt ViewPager linked to a TabLayout. A flag on the view model shared across the dashboard
 * navigation graph can request a reload, which this screen consumes by setting the flag back to
 * false. updateData refreshes only the page currently shown, and the protected binding is null
 * outside the view lifecycle.
 */
package com.fenlaza.pmobile3.ui.screens.market.newstab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentMarketEquitiesScreenBinding
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.news.NewsShareViewModel
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

open class MarketEquitiesScreen : BaseFragment() {

    protected var mMarketEquitiesScreenBinding: FragmentMarketEquitiesScreenBinding? = null
    private val mNewsViewModel: NewsViewModel by viewModels()
    private val mNewsShareViewModel: NewsShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    companion object {
        @JvmStatic
        fun newInstance(): MarketEquitiesScreen {
            return MarketEquitiesScreen()
        }
    }

    override fun loadData() {
        super.loadData()
        // Nothing is requested while the fragment has no context.
        context?.let {
            // The category name is the stock product flag's product value lower-cased; the
            // callback's boolean is passed straight to the shimmer.
            mNewsViewModel.getCategoryNewsByName(it, ProductFlag.STOCK.nameID.product.toString().lowerCase(),false) { isShow ->
                showShimmerLoading(isShow)
            }
        }
    }

    protected fun showShimmerLoading(isShow: Boolean) {
        mMarketEquitiesScreenBinding?.apply {
            layoutShimmer.root.isVisible = isShow
            // While loading, the empty view is hidden so it never shows under the shimmer; when
            // loading ends, its visibility is left to updateEmptyView.
            if (isShow) newsEmptyView.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMarketEquitiesScreenBinding = FragmentMarketEquitiesScreenBinding.inflate(inflater)
        return mMarketEquitiesScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initObserver() {
        // The empty view is updated on every emission, including null, but tabs are rebuilt only
        // for a non-empty list, so an empty result leaves the previous pages in place.
        mNewsViewModel.mListCategoryEquitiesLiveData.observe(viewLifecycleOwner, { list ->
            updateEmptyView(list)
            list?.let {
                if (it.isNotEmpty()) {
                    val listFragment = arrayListOf<Pair<BaseFragment, String>>()
                    // Each category becomes a MarketMyNewsScreen for its headline URI, paired with
                    // its description as the tab title.
                    list.forEach { categoryModel ->
                        listFragment.add(
                            Pair(
                                MarketMyNewsScreen.newInstance(
                                    categoryModel.headlineURI
                                ), categoryModel.description
                            )
                        )
                    }
                    setupViewPager(listFragment)
                }
            }
        })

        // Observer on dash board screen.
        mNewsShareViewModel.isReloadDataEquities.observe(viewLifecycleOwner, {
            if (it) {
                loadData()
                // Setting the flag back to false consumes the request, so re-observing the same
                // value later, for example after the view is recreated, does not reload again.
                mNewsShareViewModel.isReloadDataEquities.value = false
            }
        })
    }

    private fun updateEmptyView(list: List<Any>?) {
        mMarketEquitiesScreenBinding?.apply {
            // The empty view is shown for a null or empty list.
            newsEmptyView.isVisible = list.isNullOrEmpty()
            newsEmptyView.setData(
                R.drawable.ic_empty_stock_ana,
                getString(R.string.emptyNewsLabel),
                isVisible
            )
        }
    }

    fun setupViewPager(listFragment: ArrayList<Pair<BaseFragment, String>>) {
        mMarketEquitiesScreenBinding?.let {
            it.tabLayoutNews.setFontForTab()
            it.viewPagerNews.setFixedAdapter(ViewPagerAdapter(this).apply {
                setListFragment(listFragment.map { fragment -> fragment.first } as ArrayList<BaseFragment>)
            })
            // Swiping is turned off, so pages change only through the tabs.
            it.viewPagerNews.isUserInputEnabled = false
            // Titles come from the same list the pages were built from, so the title at position n
            // matches page n; clearing the tooltip stops a long press from showing the title
            // again.
            TabLayoutMediator(it.tabLayoutNews, it.viewPagerNews) { tab, position ->
                tab.text = listFragment[position].second
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    fun updateData() {
        mMarketEquitiesScreenBinding?.let {
            // The lookup expects each page to be tagged "f" plus its position, so the third page
            // is found as "f2"; if no fragment matches or it is not a MarketMyNewsScreen, nothing
            // reloads.
            childFragmentManager.findFragmentByTag("f" + it.viewPagerNews.currentItem)?.let { fragment ->
                if (fragment is MarketMyNewsScreen) {
                    fragment.loadData()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the destroyed view from being held while the fragment
        // itself survives.
        mMarketEquitiesScreenBinding = null
    }

}
