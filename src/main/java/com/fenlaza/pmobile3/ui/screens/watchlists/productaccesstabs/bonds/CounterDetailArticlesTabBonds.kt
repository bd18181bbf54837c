/*
 * Shows a paged list of articles for one bond inside a counter-detail tab, reading the bond code,
 * counter id and product name from fragment arguments. loadData requests the first page through
 * the screen's view model, and the adapter's scroll-driven onLoadMore requests later pages. Each
 * result arrives through the observed LiveData, which resets or appends adapter items and then
 * switches between the list and the no-data text. A shimmer placeholder follows the loading flag
 * the view model reports. Tapping an article opens its detail screen, and each resume logs an
 * analytics event and may submit a view record to the activity-scoped MamboViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CounterDetailBondsArticlesAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailArticlesTabBondsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds.CounterDetailScreenBondsViewModel

class CounterDetailArticlesTabBonds : BaseCacheFragment<FragmentCounterDetailArticlesTabBondsBinding>() {
    internal var mAdapter: CounterDetailBondsArticlesAdapter? = null
    private val mArticlesBondsViewModel: CounterDetailScreenBondsViewModel by viewModels()
    /**
     * Null when the fragment has no arguments; loadDataWithPage then sends an empty code.
     */
    private val mBondSecCode by lazy {
        arguments?.getString(ARTICLES_BOND_SEC_CODE_ARG)
    }
    /**
     * Read under a literal key, so newInstance must write the same string; when null, onResume
     * skips the Mambo submission.
     */
    private val counterId by lazy {
        arguments?.getString("key_counter_id")
    }

    private val productName by lazy {
        arguments?.getString("key_product_name").orEmpty()
    }

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val mamboViewModels by activityViewModels<MamboViewModel>()


    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCounterDetailArticlesTabBondsBinding {
        // Uses the fragment's own layoutInflater rather than the inflater parameter and does not
        // attach to container.
        return FragmentCounterDetailArticlesTabBondsBinding.inflate(layoutInflater)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The adapter and the first shimmer are set up only on the first build of the view, while
        // the listener and observer are registered on every call because observe is tied to
        // viewLifecycleOwner.
        if (!isViewCreated) {
            setRcv()
            showShimmerLayout(true)
        }
        initListener()
        initObserve()
    }

    override fun loadData() {
        super.loadData()
        loadDataWithPage(PAGE_BEGIN)
    }

    private fun loadDataWithPage(page: Int) {
        // When the fragment has no context, nothing is requested and the shimmer stays as it is.
        context?.let {
            mArticlesBondsViewModel.getArticlesBondsList(
                it,
                mBondSecCode.orEmpty(),
                page
            ) { isLoading -> showShimmerLayout(isLoading) }
        }
    }

    private fun showShimmerLayout(isLoading: Boolean) {
        mBinding?.run {
            layoutShimmer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun initListener() {
        // mAdapter is created in setRcv, so this must run after it; if the adapter is null, no
        // click handler is set.
        mAdapter?.setClickItemCallBack { articlesId ->
            findNavController().navigateWithAnim(
                R.id.toArticlesDetailBondsScreen,
                bundleOf(ARTICLES_ID_ARG to articlesId, COUNTER_ID_ARG to counterId)
            )
        }
    }

    private fun initObserve() {
        mArticlesBondsViewModel.mArticlesBondsListLiveData.observe(viewLifecycleOwner) {
            it.handleResultLoadMore(
                onResetData = { mAdapter?.resetItems() },
                onAddMoreData = { data ->
                    // A failed or empty later page ends the load-more footer.
                    data?.list?.takeIf { list -> list.isNotEmpty() }?.let { list -> mAdapter?.addMoreItems(list) }
                        ?: mAdapter?.hideLoadMore()
                    showView()
                }
            )
        }
    }


    private fun showView() {
        mBinding?.run {
            // A missing adapter counts as having data, so the list stays visible.
            val noData = mAdapter?.isCheckNoData() ?: false
            rcvArticlesBonds.visibility = if (noData.not()) View.VISIBLE else View.GONE
            tvNoData.visibility = if (noData) View.VISIBLE else View.GONE
        }
    }

    private fun setRcv() {
        val layoutManager = LinearLayoutManager(context)
        mAdapter = CounterDetailBondsArticlesAdapter(layoutManager)
        // The adapter passes its current page; for example, after page 1 it passes 1, and page 2
        // is requested.
        mAdapter?.onLoadMore = { page ->
            loadDataWithPage(page + 1)
        }
        mBinding?.rcvArticlesBonds?.apply {
            setLayoutManager(layoutManager)
            // The adapter's own scroll listener is what detects the end of the list and triggers
            // onLoadMore.
            mAdapter?.also { adapter -> addOnScrollListener(adapter.scrollListener) }
            // The RecyclerView gets the wrapper returned by attachLoading, not mAdapter itself.
            adapter = mAdapter?.attachLoading()
        }
    }

    companion object {
        const val PAGE_BEGIN = 1
        const val ARTICLES_BOND_SEC_CODE_ARG = "ARTICLES_BOND_SEC_CODE_ARG"
        const val ARTICLES_ID_ARG = "ARTICLES_ID_ARG"
        const val COUNTER_ID_ARG = "COUNTER_ID_ARG"
        const val ARTICLES_TAB = "Articles"

        @JvmStatic
        fun newInstance(bondName: String?, counterId: String? = null, productName: String? = null) = CounterDetailArticlesTabBonds().apply {
            arguments = Bundle().also {
                it.putString(ARTICLES_BOND_SEC_CODE_ARG, bondName)
                it.putString("key_counter_id", counterId)
                it.putString("key_product_name", productName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseExt.logEvent("markets_popular_bonds_articles",
            "screen_name" to "Bonds_Counter_Detail_Article")
        // Only a counter id that came in through the arguments leads to a Mambo view record.
        if (counterId != null) {
            mamboViewModels.onMamboSubmit(
                MamboModel(
                    verb = VerbType.VIEW_COUNTER_DETAIL.verb,
                    nouns = counterId.orEmpty(),
                    appContext = productName,
                    appPage = ARTICLES_TAB
                )
            )
        }
    }
}
