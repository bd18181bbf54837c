/*
 * Shows a counter's analyst reports inside a parent news tab, either as a short preview or as a
 * full screen. loadData asks the view model for reports and passes onShowShimmer as the loading
 * callback. The observer then sorts the results and fills the adapter. While this happens, the
 * fragment tells the parent CounterDetailNewsTab about loading, empty state and title visibility.
 * A show-detail flag from the arguments picks the mode, and tapping a report navigates to its
 * detail screen.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.RePortItemAdapter
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.FragmentNewsSectionBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.fragment.doActionBuySellTradeTicket
import com.fenlaza.pmobile3.network.request.RePortListRequest
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.discover.ArticlesViewModel

class ArticlesSectionFragment : BaseCacheFragment<FragmentNewsSectionBinding>() {

    private val mArticlesViewModel: ArticlesViewModel by viewModels()

    private val mCounterId: String by lazy {
        // A missing argument gives an empty string rather than null.
        arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: ""
    }

    /**
     * newInstance never puts this key or the market key, so a fragment built by it gets empty
     * strings for both. These values are passed to the trade ticket.
     */
    private val mCurrentProduct: String by lazy {
        arguments?.getString("COUNTER_DETAIL_PRODUCT") ?: ""
    }

    private val mCurrentMarket: String by lazy {
        arguments?.getString("COUNTER_DETAIL_MARKET") ?: ""
    }

    private val mRePortItemAdapter by lazy { RePortItemAdapter() }

    /**
     * Bundle.getBoolean returns false when the key is absent or holds null. The observer casts
     * this value to Boolean to decide between the full list and the preview.
     */
    private val mIsShowAll: Any by lazy {
        arguments?.getBoolean("ARG_IS_SHOW_DETAIL") ?: ""
    }

    companion object {
        /**
         * Number of newest reports kept in preview mode. For example, with 8 reports only the
         * first 5 after sorting are shown.
         */
        const val LIMIT_DEFAULT = 5

        @JvmStatic
        fun newInstance(counterId: String? = null, isShowDetail: Boolean? = null): ArticlesSectionFragment {
            val fragment = ArticlesSectionFragment()
            // A null isShowDetail is stored as null and read back as false, so preview mode is the
            // default.
            fragment.arguments = bundleOf(
                "ARG_IS_SHOW_DETAIL" to isShowDetail,
                "COUNTER_DETAIL_ID_ARG" to counterId
            )
            return fragment
        }
    }

    override fun loadData() {
        super.loadData()
        mArticlesViewModel.getRePortList(
            RePortListRequest(mCounterId, 1, 30),
            ::onShowShimmer
        )
    }

    /**
     * When loading is true, the list is hidden, the parent shows its shimmer, and a fresh
     * placeholder layout is inflated. When it is false, the list is shown and the shimmer stops.
     */
    private fun onShowShimmer(isLoading: Boolean) {
        mBinding?.apply {
            (parentFragment as? CounterDetailNewsTab)?.showShimmerLoading(isLoading)
            clNews.visibility = if (isLoading) View.GONE else View.VISIBLE
            // Posting defers the parent's empty-view update and the shimmer swap until the view's
            // queue runs. The parent's update is tagged with this fragment's name.
            root.post {
                (parentFragment as? CounterDetailNewsTab)?.changeEmptyView(
                    "ArticlesSectionFragment",
                    isLoading
                )
                if (isLoading) {
                    // Clearing the container first stops repeated loads from stacking several
                    // placeholder layouts.
                    shimmerNews.removeAllViews()
                    shimmerNews.addView(
                        View.inflate(
                            requireContext(),
                            R.layout.layout_shimmer_new_section,
                            null
                        )
                    )
                }
                shimmerNews.setShowShimmer(isLoading)
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNewsSectionBinding {
        return FragmentNewsSectionBinding.inflate(layoutInflater)
    }

    /**
     * When isViewCreated is true, the cached view is reused, so views and the adapter are set up
     * only once. Listeners and the observer are bound on every call.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initViews()
            initRecyclerView()
        }
        initListener()
        initObserver()
    }

    private fun initRecyclerView() {
        mBinding?.run {
            rvCounterNews.adapter = mRePortItemAdapter
        }
    }

    private fun initListener() {
        mBinding?.run {
            ivBack.setOnSafeclickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            tvBuy.setOnClickListener(this@ArticlesSectionFragment)
            tvSell.setOnClickListener(this@ArticlesSectionFragment)
            // The adapter's callback supplies a report id, which travels to the detail screen as
            // ANALYST_ID.
            mRePortItemAdapter.setOnclick { reportId ->
                findNavController().navigateWithAnim(
                    R.id.toAnalystCallDetailsScreen,
                    bundleOf("ANALYST_ID" to reportId)
                )
            }
        }
    }

    private fun initObserver() {
        mArticlesViewModel.mDataFeatureLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult {
                // Reports are ordered newest first by publicDate, and null data becomes an empty
                // list.
                val articles = it?.reports?.sortedByDescending { item -> item.publicDate }
                    ?: emptyList()
                mRePortItemAdapter.setList(if (mIsShowAll as Boolean) articles else articles.take(LIMIT_DEFAULT))
                (parentFragment as? CounterDetailNewsTab)?.setVisibleTitleSection(
                    articles.isNotEmpty(),
                    "ARTICLES_TYPE"
                )
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val binding = mBinding ?: return
        when (v) {
            // Both trade buttons share this branch, and the clicked view decides between BUY and
            // SELL.
            binding.tvBuy, binding.tvSell -> {
                val tradeTicketType =
                    if (v == binding.tvBuy) TradeTicketType.BUY else TradeTicketType.SELL
                doActionBuySellTradeTicket(
                    mCounterId,
                    mCurrentProduct,
                    mCurrentMarket,
                    tradeTicketType
                )
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun initViews() {
        // Reads the flag again with false as the default. Full mode shows the spacer, title, back
        // button and trade buttons, and sets the list height from the dp0 dimension. Preview mode
        // sets the list height to MATCH_PARENT instead.
        val isShowAll = arguments?.getBoolean("ARG_IS_SHOW_DETAIL") ?: false
        mBinding?.run {
            viewSpace.isGone = !isShowAll
            tvCounterNewsTitle.text = getString(R.string.articlesLabel)
            llButtonTrade.isVisible = isShowAll
            tvCounterNewsTitle.isVisible = isShowAll
            ivBack.isVisible = isShowAll
            rvCounterNews.updateLayoutParams {
                height = if (isShowAll) resources.getDimension(R.dimen.dp0).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
