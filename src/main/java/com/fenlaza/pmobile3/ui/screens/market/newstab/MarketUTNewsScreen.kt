/*
 * Reuses the equities screen but fills its pager with categories of the FUNDS product. loadData
 * asks a fragment-scoped NewsViewModel for them, and the observer registered in onViewCreated
 * turns each category into a MarketMyNewsScreen page titled by its description.
 */
package com.fenlaza.pmobile3.ui.screens.market.newstab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

class MarketUTNewsScreen : MarketEquitiesScreen() {
    companion object {
        @JvmStatic
        fun newInstance() = MarketUTNewsScreen()
    }

    private val mNewsViewModel: NewsViewModel by viewModels()

    override fun loadData() {
        context?.apply {
            // The category name is the FUNDS flag's product value in lower case, and the callback
            // drives the shimmer in place of a loading dialog.
            mNewsViewModel.getCategoryNewsByName(
                this,
                ProductFlag.FUNDS.nameID.product.toString().lowerCase(),
                isShowLoadingDialog = false
            ) { isShowLoading ->
                showShimmerLoading(isShowLoading)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initObserver() {
        mNewsViewModel.mListCategoryUTLiveData.observe(viewLifecycleOwner) {
            // A null or empty result leaves the existing pages in place.
            if (!it.isNullOrEmpty()) {
                setupViewPager(ArrayList(it.map { category ->
                    Pair(MarketMyNewsScreen.newInstance(category.headlineURI), category.description)
                }))
            }
        }
    }
}
