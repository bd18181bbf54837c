/*
 * Shows Future/FX news as tabs, one tab per news category. loadData asks the fragment-scoped
 * NewsViewModel for the category list, and the view model's callback toggles the inherited shimmer
 * loader while the request runs. Once the view exists, an observer turns each category into a
 * MarketMyNewsScreen tab and passes the list to the inherited setupViewPager.
 */
package com.fenlaza.pmobile3.ui.screens.market.newstab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

class MarketFutureFxNewsScreen : MarketEquitiesScreen() {

    private val mNewsViewModel: NewsViewModel by viewModels()


    override fun loadData() {
        context?.let {
            mNewsViewModel.getFutureCategoryNews(it, false) {
                showShimmerLoading(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initObserver() {
        mNewsViewModel.mListCategoryFutureFxLiveData.observe(viewLifecycleOwner) {
            // A null or empty list leaves the pager unchanged.
            if (!it.isNullOrEmpty()) {
                // Each category id becomes a query such as "fx/news/7" for its child screen, which
                // newInstance also sets to hide its top line; the category name becomes the tab
                // title.
                val listPairScreenTitle = arrayListOf<Pair<MarketMyNewsScreen, String>>()
                it.forEach { futureFxNewsModel ->
                    listPairScreenTitle.add(
                        Pair(
                            MarketMyNewsScreen.newInstance(
                                "fx/news/${futureFxNewsModel.id}"
                            ),
                            futureFxNewsModel.name
                        )
                    )
                }
                setupViewPager(ArrayList(listPairScreenTitle))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MarketFutureFxNewsScreen()
    }
}
