/*
 * Shows education articles as a horizontal strip of trending posts, a row of toggleable product
 * tags and a vertical article list that loads page by page. loadData starts the trending and
 * tag-filter requests, and the observers in initObserve pass their results to the adapters or
 * rebuild the tag views. A tag click changes the isSelected flags on the shared tag list, clears
 * the article list and asks the view model for page 1 again. The article adapter's onLoadMore asks
 * for later pages. Each request callback swaps a shimmer with its content, and a shown shimmer
 * also clears the server-down flags.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.os.Bundle
import com.fenlaza.pmobile3.local.KEY_UPDATE_LIST_ARTICLES
import com.google.android.material.appbar.AppBarLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ArticlesAdapter
import com.fenlaza.pmobile3.adapter.ArticlesTrendingAdapter
import com.fenlaza.pmobile3.databinding.FragmentArticlesEducationScreenBinding
import com.fenlaza.pmobile3.databinding.ItemListTagArticleBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.euducation.TagsCustomModel
import com.fenlaza.pmobile3.network.request.ArticlesRequest
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.discover.ArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticlesEducationScreen :
    BaseCacheFragment<FragmentArticlesEducationScreenBinding>() {
    /**
     * Built on first access and kept for the fragment's lifetime, so the same instance is
     * reattached whenever the trending RecyclerView is set up again.
     */
    private val mArticlesTrendingAdapter: ArticlesTrendingAdapter by lazy { ArticlesTrendingAdapter() }
    private val mArticlesViewModel: ArticlesViewModel by viewModels()
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()

    /**
     * Set to true when the tag flagged isTagAll is chosen and to false when any other tag is
     * toggled.
     */
    private var isSelectAll: Boolean? = true
    /**
     * Created in setRcvArticle. Every use goes through ?., so calls made before it exists do
     * nothing.
     */
    private var mArticlesAdapter: ArticlesAdapter? = null
    /**
     * Host-supplied callback. It receives two unrelated ints: the AppBarLayout vertical offset and
     * the RecyclerView scroll state. onDestroy clears it.
     */
    var mDisableSwipeToRefresh: ((Int) -> Unit)? = null
    var mCallBack: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Bundle keys shared with the detail screen. Position and count come back through the
         * KEY_UPDATE_LIST_ARTICLES fragment result.
         */
        const val ARG_ARTICLES_ID = "ARG_ARTICLES_ID"
        const val ARG_ARTICLES_POSITION = "ARG_ARTICLES_POSITION"
        const val ARG_ARTICLES_COUNT = "ARG_ARTICLES_COUNT"
        const val PAGE_SIZE: Int = 10
        /**
         * First page index. loadArticlePage compares against it to decide whether the list shimmer
         * is shown.
         */
        const val PAGE: Int = 1
        const val TAG_ALL: String = "All"
        const val KEY_PRODUCT = "Product"
        const val KEY_CATEGORY = "Category"

        /**
         * Helper that other fragments use to open the detail screen. A null articleId is put into
         * the bundle as is.
         */
        fun openFragment(fragment: BaseFragment, articleId: Int?) {
            fragment.findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen,
                bundleOf(ARG_ARTICLES_ID to articleId)
            )
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentArticlesEducationScreenBinding.inflate(inflater, container, false)

    override fun onViewInitialized(view: View, ss: Bundle?, isCreated: Boolean) {
        // The article adapter is built only when isCreated is false. Listeners and observers below
        // are registered on every call because they are bound to viewLifecycleOwner.
        if (isCreated.not()) {
            setRcvArticle()
        }

        initListener()
        initObserve()

        setRecyclerViewArticlesTrending()
        mBinding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, state ->
            mDisableSwipeToRefresh?.invoke(state)
        })
        mBinding?.rvSlideArticlesEducation?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mDisableSwipeToRefresh?.invoke(newState)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        onHandleAppsFlyerIfNeed()
    }

    /**
     * Opens the detail screen for an id held by the AppsFlyer view model. A non-numeric id becomes
     * null through toIntOrNull.
     */
    private fun onHandleAppsFlyerIfNeed() {
        val id = mAppsflyerViewModel.onGetId()
        id?.let {
            findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen,
                bundleOf(ARG_ARTICLES_ID to it.toIntOrNull())
            )
        }
        // Runs whether or not an id was found, so a later onResume does not navigate to the same
        // article again.
        mAppsflyerViewModel.onClearData()
    }

    private fun setRecyclerViewArticlesTrending() {
        mArticlesTrendingAdapter.setOnItemClickItemTrending {
            findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen,
                bundleOf(ARG_ARTICLES_ID to it)
            )
        }

        mBinding?.apply {
            rvSlideArticlesEducation.layoutManager = LinearLayoutManager(
                rvSlideArticlesEducation.context, LinearLayoutManager.HORIZONTAL, false
            )
            rvSlideArticlesEducation.adapter = mArticlesTrendingAdapter
        }
    }

    private fun initObserve() {
        // Forwards this screen's request failures to the shared serverDownViewModel.
        mArticlesViewModel.exceptionLiveData.observe(viewLifecycleOwner) { isServerDown ->
            serverDownViewModel.setServerDown(isServerDown)
        }

        mArticlesViewModel.mListArticleLiveData.observe(viewLifecycleOwner) {
            // onResetData empties the adapter and onAddMoreData appends listPost. If data or
            // listPost is null, nothing is appended.
            it.handleResultLoadMore(
                onResetData = {
                    mArticlesAdapter?.resetItems()
                },
                onAddMoreData = { data ->
                    data?.data?.listPost?.let { items ->
                        mArticlesAdapter?.addMoreItems(items)
                    }
                }
            )
        }

        mArticlesViewModel.mListProductsLD.observe(viewLifecycleOwner) { listTag ->
            mBinding?.layoutArticle?.flowLayoutTag?.removeAllViews()
            // toMutableList copies only the list. Click handlers change isSelected on the same
            // TagsCustomModel objects the LiveData holds.
            initProductTags(listTag.toMutableList())
        }

        mArticlesViewModel.mListArticlesTrendingLiveData.observe(viewLifecycleOwner) {
            // Sorts posts newest first by postDate, then keeps 5. For example, a 10-post page
            // shows only its 5 latest posts. A post whose date is missing or parses to null gets a
            // null key, which sortedByDescending places last.
            it.handleResult(onSuccess = { result ->
                result?.data?.listPost?.sortedByDescending { dateObj ->
                    dateObj.postDate?.parseDate("yyyy-MM-dd HH:mm:ss")?.time
                }?.let { list ->
                    mArticlesTrendingAdapter.setData(list.take(5))
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // Requests start only while the fragment has a context.
        context?.let {
            mArticlesViewModel.getListArticlesTrending(ArticlesRequest(PAGE, PAGE_SIZE)) { isShow ->
                showShimmerTrending(isShow)
            }

            // The filter callback drives the category shimmer and also the article-list shimmer,
            // since the list is shown only once the tags are loaded.
            mArticlesViewModel.getListFilterArticles(
                BaseMapRequest()
            ) { isShow ->
                showShimmerCategory(isShow)
                //handle viewinvestment + article list
                showShimmerViewInvestment(isShow)
            }
        }
    }

    private fun initListener() {
        // Listens on the activity's fragment manager for the result the detail screen sends back.
        // A missing position defaults to 0, and a missing count string is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_LIST_ARTICLES, viewLifecycleOwner
        ) { _, bundle ->
            val position = bundle.getInt(ARG_ARTICLES_POSITION, 0)
            val result = bundle.getString(ARG_ARTICLES_COUNT, null)
            result?.let { mArticlesAdapter?.updateCount(position, it) }
        }
    }

    private fun loadArticlePage(page: Int) {
        // Only page 1 toggles the list shimmer. Later pages load without hiding the list.
        mArticlesViewModel.getListArticlesCheckFilter(page) { isShow ->
            if (page == PAGE) {
                showShimmerViewInvestment(isShow)
            }
        }
    }

    private fun setRcvArticle() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mArticlesAdapter = ArticlesAdapter(layoutManager).apply {
            // Requests the page after the one the adapter reports. If it reports 1, page 2 is
            // fetched.
            onLoadMore = { page ->
                loadArticlePage(page + 1)
            }
        }

        // The position is passed so the detail screen can return an updated count for that row.
        mArticlesAdapter?.mOnItemClick = { id, position ->
            findNavController().navigateWithAnim(
                R.id.moveToArticlesDetailScreen, bundleOf(
                    ARG_ARTICLES_ID to id, ARG_ARTICLES_POSITION to position
                )
            )
        }
        // The same LinearLayoutManager instance was given to the adapter's constructor.
        mBinding?.recycleViewInvestment?.layoutManager = layoutManager

        mBinding?.apply {
            mArticlesAdapter?.let { recycleViewInvestment.addOnScrollListener(it.scrollListener) }
            // The RecyclerView holds whatever attachLoading returns, not necessarily
            // mArticlesAdapter itself.
            recycleViewInvestment.adapter = mArticlesAdapter?.attachLoading()
        }
    }

    private fun initProductTags(listTag: MutableList<TagsCustomModel>) {
        // Index of the first tag flagged isTagAll. It stays 0 if no such tag exists or if that tag
        // is at index 0.
        var indexTagAll = 0
        mBinding?.apply {
            // Views are added in list order, so child index equals list index. The click handlers
            // rely on this for getChildAt.
            listTag.onEachIndexed { index, tags ->
                val tagBinding = ItemListTagArticleBinding.inflate(
                    LayoutInflater.from(layoutArticle.flowLayoutTag.context),
                    layoutArticle.flowLayoutTag,
                    false
                )
                tagBinding.tvTagArticle.apply {
                    text = tags.tagName
                    isChecked = tags.isSelected
                    if (tags.isTagAll && indexTagAll == 0) {
                        indexTagAll = index
                    }
                    setOnClickListener {
                        if (tags.isTagAll) {
                            // Tapping an already selected All tag does nothing.
                            if (tags.isSelected) {
                                return@setOnClickListener
                            }
                            isSelectAll = true
                            // Unchecks every selected tag's view and leaves only the entry at
                            // indexTagAll selected.
                            listTag.forEachIndexed { index, data ->
                                if (data.isSelected) {
                                    val tagButtonView =
                                        layoutArticle.flowLayoutTag.getChildAt(index) as? CustomMaterialToggleButton
                                    tagButtonView?.isChecked = false
                                }
                                data.isSelected = index == indexTagAll
                            }
                            mArticlesAdapter?.resetAndAddMoreItems(emptyList())
                        } else {
                            // Keeps at least one tag selected. For example, if only one product
                            // tag is on, tapping it again is ignored.
                            if (listTag.filter { it.isSelected }.count() == 1 && tags.isSelected) {
                                return@setOnClickListener
                            } else {
                                tags.isSelected = !tags.isSelected
                                (it as? CustomMaterialToggleButton)?.isChecked = tags.isSelected

                                // Turning on a specific tag deselects the All tag, both its flag
                                // and its view. The range check guards the lookup.
                                if (indexTagAll in 0 until listTag.size && listTag[indexTagAll].isSelected) {
                                    val tagButtonView =
                                        layoutArticle.flowLayoutTag.getChildAt(indexTagAll) as? CustomMaterialToggleButton
                                    tagButtonView?.isChecked = false
                                    listTag[indexTagAll].isSelected = false
                                }

                                mArticlesAdapter?.resetAndAddMoreItems(emptyList())
                                isSelectAll = false
                            }
                        }
                        // Runs after either branch has changed the selection and refetches page 1
                        // with the list shimmer.
                        mArticlesViewModel.getListArticlesCheckFilter(PAGE) { isShow ->
                            showShimmerViewInvestment(isShow)
                        }
                    }
                    layoutArticle.flowLayoutTag.addView(tagBinding.root)
                }

                // Called once per tag. It removes the row limit so every tag stays visible.
                setUpButtonShowItem()
            }
        }
    }

    private fun setUpButtonShowItem() {
        mBinding?.layoutArticle?.flowLayoutTag?.setMaxRows(Int.MAX_VALUE)
    }

    fun showShimmerViewInvestment(isShow: Boolean) {
        // Each call launches in a new scope on the main dispatcher, so the callback may come from
        // any thread. If the binding is gone by then, nothing changes.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayoutViewInvestment.setShowShimmer(isShow)
                // Shimmer and list are never visible together.
                recycleViewInvestment.visibility = if (isShow) View.GONE else View.VISIBLE
                onTurnOffServerDownIfNeed(isShow)
            }
        }
    }

    private fun showShimmerCategory(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayoutCategory.setShowShimmer(isShow)
                layoutArticle.root.visibility = if (isShow) View.GONE else View.VISIBLE
                onTurnOffServerDownIfNeed(isShow)
            }
        }
    }

    private fun showShimmerTrending(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                this.shimmerLayoutTrendimg.setShowShimmer(isShow)
                viewTrending.visibility = if (isShow) View.GONE else View.VISIBLE
                onTurnOffServerDownIfNeed(isShow)
            }
        }
    }

    /**
     * Clears server-down state in both view models only when a load starts. A false value leaves
     * any error state in place.
     */
    private fun onTurnOffServerDownIfNeed(isShow: Boolean) {
        if (isShow) {
            serverDownViewModel.setServerDown(false)
            mArticlesViewModel.setServerDown(false)
        }
    }

    override fun onDestroy() {
        // Drops the host's callback before the fragment is destroyed.
        mDisableSwipeToRefresh = null
        super.onDestroy()
    }
}
