/*
 * Lists news articles in a RecyclerView and opens an article when one is tapped. After
 * BaseViewStubFragment inflates the stub layout, the screen reads its arguments, wires up the list
 * and registers its observers. loadData then asks for headlines for the QUERY_ARG query when one
 * is given, or for the user's own news otherwise, and the results arrive through
 * mListNewsHeadLineLiveData. A nav-graph-scoped NewsShareViewModel lets other screens request a
 * reload by setting isReloadData, which this screen resets to false after reloading.
 */
package com.fenlaza.pmobile3.ui.screens.market.newstab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketMyNewsScreen : BaseViewStubFragment() {

    private lateinit var mNewsItemAdapter: NewsItemAdapter
    private var mBinding: FragmentMarketMyNewsScreenBinding? = null
    /**
     * Built by hand rather than through a ViewModelProvider, so each tab instance holds its own
     * copy, and its requests and LiveData are not shared with sibling tabs.
     */
    private val mNewsViewModel: NewsViewModel by lazy { NewsViewModel() }
    private val mNewsActivityViewModel: NewsViewModel by activityViewModels()
    private var isShowLineTop: Boolean = true

    private val mNewsShareViewModel: NewsShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Set once a query argument is seen and never cleared, so later reloads keep taking the
     * headline path.
     */
    private var mIsHeadlinesEquities = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNewsItemAdapter = NewsItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentMarketMyNewsScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override val viewStubLayoutResource: Int get() {
        return R.layout.fragment_market_my_news_screen
    }

    /**
     * initData must run before initView, because initView applies the flag that initData reads.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        initData()
        initView()
        setupRecyclerView()
        initListener()
        initObserver()
    }

    private fun initData() {
        // Defaults to showing the line when the fragment has no arguments; newInstance always
        // stores false.
        isShowLineTop = arguments?.getBoolean(SHOW_LINE_TOP) ?: true
    }

    private fun initView() {
        mBinding?.lineTop?.isVisible = isShowLineTop
    }

    override fun loadData() {
        super.loadData()
        activity?.let { fragmentActivity ->
            arguments?.getString(QUERY_ARG).let {
                if (it != null) {
                    mIsHeadlinesEquities = true
                    mNewsViewModel.getHeadLinesEquities(
                        fragmentActivity,
                        it
                    ) { isShow ->
                        showShimmerLoading(isShow)
                    }
                }
            }
            // Reached only when no query argument was ever seen, so only one of the two requests
            // is made.
            if (!mIsHeadlinesEquities) {
                mNewsViewModel.getMyNews { isShow ->
                    showShimmerLoading(isShow)
                }
            }
        }
    }

    private fun initObserver() {
        mBinding?.let { binding ->
            mNewsViewModel.mListNewsHeadLineLiveData.observe(viewLifecycleOwner) {
                // Only the success case is handled. A null or empty result shows the empty view
                // and clears the adapter with an empty list.
                it.handleResult(onSuccess = { listNews ->
                    binding.newsEmptyView.isVisible = listNews.isNullOrEmpty()
                    mNewsItemAdapter.setList(ArrayList(listNews.orEmpty()))
                })
            }
        }
        // Resetting the flag after reloading stops the same true value from triggering another
        // reload, for example when a recreated view's observer receives the current value.
        mNewsShareViewModel.isReloadData.observe(viewLifecycleOwner) {
            if (it) {
                loadData()
                mNewsShareViewModel.isReloadData.value = false
            }
        }
    }

    private fun initListener() {
        mNewsItemAdapter.setOnItemClickListener {
            // Passes the clicked item's value to the article destination under QUERY_CONTENT_URI.
            findNavController().navigateWithAnim(
                R.id.toMarketNewsArticle,
                bundleOf(
                    QUERY_CONTENT_URI to it
                )
            )


        }
    }

    private fun setupRecyclerView() {
        mBinding?.rvMarketMyNews?.let {
            it.adapter = mNewsItemAdapter
            it.layoutManager = LinearLayoutManager(activity)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, the null-safe accesses in showShimmerLoading and the observers
        // do nothing after the view is gone.
        mBinding = null
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Posts to the main thread so that callbacks from any thread can toggle views. The binding
        // is read when the coroutine runs, so a destroyed view is skipped. Showing the shimmer
        // hides both the list and the empty view.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmer.root.isVisible = isShow
                rvMarketMyNews.isVisible = !isShow
                if (isShow) {
                    newsEmptyView.isVisible = false
                }
            }
        }
    }

    companion object {

        private const val QUERY_ARG = "QUERY_ARG"
        private const val SHOW_LINE_TOP = "SHOW_LINE_TOP"
        const val QUERY_CONTENT_URI = "QUERY_CONTENT_URI"

        @JvmStatic
        fun newInstance(queryArg: String) =
            MarketMyNewsScreen().apply {
                arguments = Bundle().apply {
                    putString(QUERY_ARG, queryArg)
                    putBoolean(SHOW_LINE_TOP, false)
                }
            }
    }

}
