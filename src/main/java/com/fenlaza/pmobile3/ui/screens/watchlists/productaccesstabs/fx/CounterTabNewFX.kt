/*
 * Shows the news list in the FX counter detail and reports views of the news tab. loadData asks a
 * fragment-owned NewsViewModel for FX futures news, and its callback toggles the shimmer
 * placeholder. Results come back through the LiveData observed in initObserver. That observer
 * fills NewFuturesAdapter and then switches the empty-state view. Each onResume submits a
 * counter-detail view event to the activity-scoped MamboViewModel. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through binding?.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.NewFuturesAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailNewsTabBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

class CounterTabNewFX : BaseFragment() {

    companion object{

        const val KEY_COUNTER_ID = "key_counter_id"

        const val KEY_PRODUCT_NAME = "key_product_name"

        @JvmStatic
        fun newInstance(counterId: String, productName: String): CounterTabNewFX {
            return CounterTabNewFX().apply {
                arguments = Bundle().apply {
                    putString(KEY_COUNTER_ID, counterId)
                    putString(KEY_PRODUCT_NAME, productName)
                }
            }
        }
        const val NEWS_FX_TYPE = 1
        const val NEWS_TAB = "News"
    }
    /**
     * Both lazy values fall back to an empty string when the argument is missing, and they are
     * fixed on first access.
     */
    private val counterId: String by lazy { arguments?.getString(KEY_COUNTER_ID) ?: "" }

    private val productName: String by lazy { arguments?.getString(KEY_PRODUCT_NAME) ?: "" }

    private var binding: FragmentCounterDetailNewsTabBinding? = null

    internal val mNewsItemAdapter = NewFuturesAdapter()

    /**
     * Created directly rather than through a provider, so each fragment instance has its own view
     * model, unlike mamboViewModels, which is shared with the activity.
     */
    private val mNewsViewModel = NewsViewModel()

    private val mamboViewModels by activityViewModels<MamboViewModel>()

    override fun loadData() {
        super.loadData()
        mNewsViewModel.getNewsFuturesFX(
            onCallBack = {
                showShimmerLoading(status = it)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from an opened article, so a new view event is
        // submitted each time.
        mamboViewModels.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_COUNTER_DETAIL.verb,
                scrollTo = NEWS_TAB,
                counterId = counterId,
                counterType = productName,
            )
        )
    }

    private fun showShimmerLoading(status: Boolean) {
        binding?.apply {
            // Posting to the root defers the visibility changes to the main thread's queue. While
            // loading (status true), the list placeholder shimmers and layoutNews is hidden; when
            // false, the news layout is shown again.
            root.post {
                shimmerAll.root.isVisible = false
                shimmerList.root.isVisible = true
                shimmerLayout.setShowShimmer(status)
                layoutNews.isVisible = !status
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCounterDetailNewsTabBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer uses viewLifecycleOwner, so it must be registered here rather than in
        // onCreate. It is removed automatically when the view is destroyed.
        initObserver()
        initRcvNews()
        initListener()
    }

    private fun initListener() {
        mNewsItemAdapter.setOnItemClickListener {
            // Passes the value the adapter hands to the listener under the "QUERY_CONTENT_URI" key
            // of the article destination.
            findNavController().navigateWithAnim(R.id.toMarketNewsArticle, bundleOf("QUERY_CONTENT_URI" to it))
        }
    }

    private fun initRcvNews() {
        binding?.apply {
            rvNewsSection.isVisible = true
            rvNewsSection.adapter = mNewsItemAdapter
            // Keeps layout-change animations inside layoutNews instead of also animating its
            // parent views.
            layoutNews.layoutTransition?.apply {
                setAnimateParentHierarchy(false)
            }
        }
    }

    private fun initObserver() {
        mNewsViewModel.mNewFuturesModel.observe(viewLifecycleOwner){
            it.handleResult(
                onSuccess = { data ->
                    mNewsItemAdapter.setList(ArrayList(data?.data.orEmpty()))
                    updateViewEmpty(mNewsItemAdapter.itemCount)
                }
            )
        }
    }

    /**
     * The message and icon depend on connectivity, but visibility depends only on the count. For
     * example, size 0 while offline shows the network-error label and icon, and any size above 0
     * hides the view.
     */
    internal fun updateViewEmpty(adapterSize: Int) {
        binding?.apply {
            // A missing context counts as offline.
            val isNetWork = context?.isNetworkAvailable() ?: false
            iclPageNotData.tvPageNotData.showPageNotData(
                getString(
                    if (isNetWork) com.fenlaza.pmobile3.R.string.emptyNewLabel
                    else com.fenlaza.pmobile3.R.string.stockAnalystNotNetWorkLabel
                ),
                if (isNetWork) com.fenlaza.pmobile3.R.drawable.ic_empty_stock_ana
                else com.fenlaza.pmobile3.R.drawable.ic_network_error,
                adapterSize == 0
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment, which can outlive its view, stops referencing
        // destroyed views.
        this.binding = null
    }
}
