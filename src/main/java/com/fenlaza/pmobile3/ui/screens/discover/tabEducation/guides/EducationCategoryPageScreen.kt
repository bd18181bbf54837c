/*
 * Shows a paged list of education guides for the category named in the fragment arguments. Each
 * time the fragment resumes, it clears the adapter and asks ArticlesViewModel for page 1, with a
 * shimmer shown while loading. The mGuideList observer hands each page to the adapter and to
 * mListPost, and the adapter's load-more callback asks for further pages. Tapping a guide opens
 * the article detail screen and sends two AppsFlyer events. A post returned under KEY_BACK_ARTICLE
 * gets its view count raised and replaces its entry in mListPost.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.guides

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.EducationGuidesAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentEducationCategoryPageScreenBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.discover.ArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EducationCategoryPageScreen : BaseFragment() {

    private var mBinding: FragmentEducationCategoryPageScreenBinding? = null
    private val mArticlesViewModel: ArticlesViewModel by viewModels()
    private var mGuidesListAdapter: EducationGuidesAdapter? = null
    private var positionY = 0
    /**
     * Read lazily from the arguments; when it is null, neither the first load in onResume nor
     * load-more requests anything, and the title is blank.
     */
    private val mCategoryName: String? by lazy {
        arguments?.getString("CATEGORY_ARG")
    }
    /**
     * Copy of the posts from the latest page, kept so that a post coming back from the detail
     * screen can be matched by id.
     */
    private val mListPost = arrayListOf<ArticlesPostModel>()
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentEducationCategoryPageScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // initRcv creates the adapter that the observer, updateEmptyView and onResume reach
        // through mGuidesListAdapter; before that, those calls skip the adapter.
        initRcv()
        initObserve()
        onHandleAppsFlyerIfNeed()
    }

    private fun initView() {
        mBinding?.apply {
            tvBack.text = if (mCategoryName == null) {
                ""
            } else {
                mCategoryName
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            imageBack.setOnClickListener(this@EducationCategoryPageScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            if (v == imageBack) {
                onBackPressed()
            }
        }
    }

    private fun initObserve() {
        // Registered on the activity's fragment manager and tied to the view lifecycle, so results
        // are dropped once the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_BACK_ARTICLE", viewLifecycleOwner
        ) { _, bundle ->
            val updatedPost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+ uses the typed lookup; older versions use a safe cast, so a parcelable
                // of another type becomes null.
                bundle.getParcelable("KEY_BACK_ARTICLE", ArticlesPostModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_BACK_ARTICLE") as? ArticlesPostModel
            }
            // The article was opened, so its view count goes up by one
            updatedPost?.postMeta?.let {
                it.firstOrNull { meta ->
                    meta.key == "ViewCount"
                }.apply {
                    // A value of "7" becomes "8"; a null or non-numeric value becomes "1". With no
                    // ViewCount entry, this is null and nothing is assigned.
                    this?.value = ((this?.value?.toIntOrNull() ?: 0) + 1).toString()
                }
            }

            // With no matching id the index is -1, getOrNull returns null and the list stays
            // unchanged; a null updatedPost keeps the old item.
            val oldIndex = mListPost.indexOfFirst { it.id == updatedPost?.id }
            val oldItem = mListPost.getOrNull(oldIndex)
            oldItem?.let {
                mListPost[oldIndex] = updatedPost ?: it
            }
        }

        mArticlesViewModel.mGuideList.observe(viewLifecycleOwner) {
            // The adapter and mListPost are both replaced with the page's posts, and null posts leave
            // mListPost empty.
            it.handleResultLoadMore(onAddMoreData = { response ->
                val result = response?.data
                mGuidesListAdapter?.updateAllItems(result?.listPost.orEmpty())

                mListPost.clear()
                mListPost.addAll(result?.listPost ?: arrayListOf())
            }, onHandleError = {
                updateEmptyView(mGuidesListAdapter?.getItems()?.size ?: 0)
                false
            })
        }
    }

    private fun onHandleAppsFlyerIfNeed() {
        // The id comes from the activity-scoped AppsFlyer view model; a non-numeric id is passed
        // as a null article id.
        val id = mAppsflyerViewModel.onGetId()
        id?.let {
            findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen,
                bundleOf(
                    "ARG_ARTICLES_ID" to it.toIntOrNull(),
                    KEY_FROM_GUIDE to true
                ))
        }
        // Cleared whether or not an id was present, so a pending id triggers navigation only once.
        mAppsflyerViewModel.onClearData()
    }

    private fun initRcv() {
        mBinding?.apply {
            val mLayoutManager = LinearLayoutManager(context)
            rcvCategoryPage.layoutManager = mLayoutManager
            mGuidesListAdapter = EducationGuidesAdapter(mLayoutManager)

            // The requested page is the adapter's value plus one, so 2 requests page 3, for the
            // same category.
            mGuidesListAdapter?.onLoadMore = {
                mCategoryName?.let { category ->
                    mArticlesViewModel.getEducationGuidesList(category, it + 1)
                }
            }
            mGuidesListAdapter?.setCallBack {
                findNavController().navigateWithAnim(
                    R.id.moveToArticlesDetailScreen,
                    bundleOf(
                        "ARG_ARTICLES_ID" to it.id,
                        KEY_FROM_GUIDE to true
                    ))
                // The category names are joined with ", ", so ["A", "B"] is sent as "A, B".
                it.category?.let { category ->
                    val cate = category.joinToString()
                    sendAppsflyerEvent(cate)
                }
            }
            mGuidesListAdapter?.let { rcvCategoryPage.addOnScrollListener(it.scrollListener) }

            // The RecyclerView gets the adapter returned by attachLoading rather than
            // mGuidesListAdapter itself.
            rcvCategoryPage.adapter = mGuidesListAdapter?.attachLoading()
        }
    }

    /**
     * The same single-entry map is sent under two event names.
     */
    private fun sendAppsflyerEvent(categoryName: String) {
        val values: java.util.HashMap<String, String> = java.util.HashMap()
        values["category"] = categoryName

        AppsflyerManager.sendEvent(
            AppApplication.instance, "community_education_articles", values
        )

        AppsflyerManager.sendEvent(
            AppApplication.instance,
            "freemium_community_education_articles",
            values
        )
    }

    fun updateEmptyView(adapterSize: Int) {
        mBinding?.apply {
            // A null context counts as offline, which selects the network-error text and icon
            // instead of the empty-guide ones.
            val networkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                getString(
                    if (networkAvailable) R.string.emptyGuideItem
                    else R.string.stockAnalystNotNetWorkLabel
                ), if (networkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error, adapterSize == 0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing first means every resume, including a return from the detail screen, rebuilds
        // the list from page 1.
        mGuidesListAdapter?.clearItems()
        mCategoryName?.let {
            mArticlesViewModel.getEducationGuidesList(it, 1) { loading ->
                if (loading) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            }
        }
    }

    private fun showShimmer() {
        // Posted to the main thread because the loading callback may come from elsewhere; mBinding
        // is checked when the coroutine runs, so a destroyed view is skipped.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmer.layoutShimmer.setShowShimmer(true)
                layoutShimmer.root.visibility = View.VISIBLE
            }
        }
    }

    private fun hideShimmer() {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmer.layoutShimmer.setShowShimmer(false)
                layoutShimmer.root.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stores the scroll offset when the fragment stops, or 0 without a binding.
        positionY = mBinding?.rcvCategoryPage?.computeVerticalScrollOffset() ?: 0
    }

    companion object {
        /**
         * Bundle key sent with every navigation to the article detail screen, set to true.
         */
        const val KEY_FROM_GUIDE = "KEY_FROM_GUIDE"
    }
}
