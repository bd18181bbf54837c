/*
 * Shows the watch-list news headlines in a list and opens an article when a headline is tapped.
 * The adapter is created in onCreate and the binding in onCreateView. Once the view stub has been
 * inflated, the list, click listener and LiveData observer are wired up in that order. loadData
 * asks the fragment-owned NewsViewModel for watch-list news, and each successful result replaces
 * the adapter's list. A flag on the nav-graph-scoped NewsShareViewModel can trigger setReloadData
 * when the view is created.
 */
package com.fenlaza.pmobile3.ui.screens.market.newstab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.NewsItemAdapter
import com.fenlaza.pmobile3.databinding.FragmentMarketMyNewsScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.viewmodels.news.NewsShareViewModel
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

/**
 * All related watch list news
 */

class MarketWatchListScreen : BaseViewStubFragment() {

    companion object {
        const val QUERY_CONTENT_URI = "QUERY_CONTENT_URI"
    }

    /**
     * Built in onCreate, which runs before any view callback, so setupRecyclerView and
     * initListener can use it.
     */
    private lateinit var mNewsItemAdapter: NewsItemAdapter

    /**
     * Kept until onDestroy, so a recreated view reuses the same binding.
     */
    private var mBinding: FragmentMarketMyNewsScreenBinding? = null

    /**
     * Built directly rather than through a ViewModel provider, so it lasts only as long as this
     * fragment instance.
     */
    private val mNewsViewModel by lazy { NewsViewModel() }

    /**
     * Scoped to the dashboard navigation graph, so destinations in that graph share
     * mNewsShareViewModel.mIsDoneUpdateNews.
     */
    private val mNewsShareViewModel by navGraphViewModels<NewsShareViewModel>(R.id.nav_graph_dash_board)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNewsItemAdapter = NewsItemAdapter()
    }

    override val viewStubLayoutResource: Int get() = R.layout.fragment_market_my_news_screen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (mBinding == null)
            mBinding = FragmentMarketMyNewsScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * setupRecyclerView must attach mNewsItemAdapter before initObserver can deliver data into it.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        initListener()
        initObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call happens only when the flag is true, so setReloadData always receives true here.
        if (mNewsShareViewModel.mIsDoneUpdateNews) {
            setReloadData(mNewsShareViewModel.mIsDoneUpdateNews)
        }
    }

    override fun loadData() {
        super.loadData()
        // The result is not returned here; it arrives through myNewsLiveData in initObserver.
        mNewsViewModel.getWatchListNews()
    }

    private fun initObserver() {
        mBinding?.also { binding ->
            mNewsViewModel.myNewsLiveData.observe(this) { state->
                state.handleResult(
                    onSuccess = { newsHeadlines ->
                        mNewsItemAdapter.setList(ArrayList(newsHeadlines.orEmpty()))
                    }
                )
            }
        }
    }

    private fun initListener() {
        // The tapped item's content URI goes into the navigation bundle under QUERY_CONTENT_URI.
        mNewsItemAdapter.setOnItemClickListener { contentUri ->
            findNavController().navigateWithAnim(
                R.id.toMarketNewsArticle,
                bundleOf(QUERY_CONTENT_URI to contentUri)
            )
        }
    }

    private fun setupRecyclerView() {
        mBinding?.also { binding ->
            binding.rvMarketMyNews.apply {
                adapter = mNewsItemAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

}
