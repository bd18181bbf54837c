/*
 * Shows education seminars as three parts: a list of upcoming events, a row of filter tags, and a
 * paged list of seminar posts. loadData asks SeminarsEducationViewModel for the upcoming events
 * and the filter list, and each request's loading callback switches a shimmer placeholder.
 * Observers pass the LiveData results into the adapters and rebuild the tag views whenever the
 * filter list changes. A tag click changes the TagsCustomModel selection flags, empties the posts
 * adapter and asks the view model to fetch again. Tapping an item in either list opens
 * EventSeminarsEducationScreen with its link and sends two AppsFlyer events.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.seminars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.adapter.PostsSeminarsAdapter
import com.fenlaza.pmobile3.adapter.UpcomingEventSeminarsAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.databinding.FragmentSeminarsEducationScreenBinding
import com.fenlaza.pmobile3.databinding.ItemListTagArticleBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_UPDATE_LIST_ARTICLES
import com.fenlaza.pmobile3.model.responseapimodel.euducation.TagsCustomModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.discover.SeminarsEducationViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeminarsEducationScreen : BaseCacheFragment<FragmentSeminarsEducationScreenBinding>() {

    var mCallBack: ((Boolean) -> Unit)? = null
    private var mPostsSeminarsAdapter: PostsSeminarsAdapter? = null
    private val mUpcomingEventsAdapter: UpcomingEventSeminarsAdapter by lazy { UpcomingEventSeminarsAdapter() }
    private val mSeminarsEducationVM: SeminarsEducationViewModel by viewModels()
    private var isSelectAll: Boolean? = true

    private val mMarketoViewModel: MarketoViewModel by viewModels()
    /**
     * Sends the COMMUNITY_SEMINARS Marketo action on every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.COMMUNITY_SEMINARS)
    }

    companion object {
        /**
         * Passed as pageSize on every loadSeminar call, including later pages.
         */
        const val PAGE_SIZE = 100
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSeminarsEducationScreenBinding {
        return FragmentSeminarsEducationScreenBinding.inflate(layoutInflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
       // setupRecyclerView runs only when isViewCreated is false, but initListener runs every time
       // and attaches its callback to mPostsSeminarsAdapter through a safe call, so that callback
       // is skipped while the adapter is still null.
       if (!isViewCreated) {
            setupRecyclerView()
        }
        initListener()
        initObserver()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same trace name is stopped in the mListEducationSeminar observer, so the trace
        // covers attach until the first seminar result arrives.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]community_education_screen")
    }

    /**
     * The shimmer follows only page 1; later pages rely on the loading row from attachLoading
     * instead of hiding the list.
     */
    private fun loadSeminar(page: Int) {
        mSeminarsEducationVM.getEducationSeminar(
            pageSize = PAGE_SIZE,
            pageNumber = page,
            filter = mSeminarsEducationVM.getCurrentFilter(),
            headers = BaseMapRequest(),
            callback = { if (page == 1) showShimmerPostSeminar(it) }
        )
    }


    /**
     * Each shimmer helper launches on Dispatchers.Main, so the view changes happen on the main
     * thread whichever thread runs the callback; showing the shimmer hides the matching content
     * view.
     */
    private fun showShimmerUpcomingEvent(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayoutUpcomingEvent.setShowShimmer(isShow)
                layoutUpcomingSeminar.isVisible = !isShow
                onTurnOffServerDownIfNeed(isShow)
            }
        }
    }

    /**
     * Only a true value (loading started) clears the server-down flags; false leaves them as they
     * are, so a later exceptionLiveData emission can still set them.
     */
    private fun onTurnOffServerDownIfNeed(isHideServerDown: Boolean) {
        if (isHideServerDown) {
            serverDownViewModel.setServerDown(false)
            mSeminarsEducationVM.setServerDown(false)
        }
    }

    private fun showShimmerCategory(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayoutCategory.setShowShimmer(isShow)
                containerTag.isVisible = !isShow
                onTurnOffServerDownIfNeed(isShow)
            }
        }
    }

    private fun showShimmerPostSeminar(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayoutViewPostSeminar.setShowShimmer(isShow)
                rvPostSeminars.isVisible = !isShow
                onTurnOffServerDownIfNeed(isShow)
            }
        }
    }

    private fun setupRecyclerView() {
        mBinding?.apply {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Requests the page after the number the adapter passes, e.g. 1 leads to
            // loadSeminar(2).
            mPostsSeminarsAdapter = PostsSeminarsAdapter(layoutManager, nestedScroll)
                .apply { onLoadMore = { loadSeminar(it + 1) } }
            rvUpcomingEvent.adapter = mUpcomingEventsAdapter
            rvPostSeminars.takeIf { it != null }?.apply {
                // This is the same LinearLayoutManager instance that was given to
                // PostsSeminarsAdapter, so both refer to one manager.
                this.layoutManager = layoutManager
                mPostsSeminarsAdapter?.let { addOnScrollListener(it.scrollListener) }
                // The RecyclerView gets whatever attachLoading() returns rather than the posts
                // adapter itself.
                adapter = mPostsSeminarsAdapter?.attachLoading()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        if (context == null) return
        mSeminarsEducationVM.getEducationSeminarUpcoming(
            headers = BaseMapRequest(),
            callback = {
                showShimmerUpcomingEvent(it)
            })

        // No loadSeminar call is made here; the filter request's loading state drives both the
        // category shimmer and the posts shimmer.
        mSeminarsEducationVM.getListFilterSeminar(
            BaseMapRequest(),
            callback = {
                showShimmerCategory(it)
                showShimmerPostSeminar(it)
            })
    }

    /**
     * Tag views are added in list order, so child index idx in flowLayoutTag matches
     * _listProduct[idx], and the click handlers depend on that match.
     */
    private fun initProductTags(_listProduct: List<TagsCustomModel>) {
        var indexOfTagAll = 0
        mBinding?.run {
            _listProduct.forEachIndexed { index, product ->
                val tagView = ItemListTagArticleBinding.inflate(
                    LayoutInflater.from(flowLayoutTag.context),
                    flowLayoutTag,
                    false
                )
                tagView.tvTagArticle.text = product.tagName
                tagView.tvTagArticle.isChecked = product.isSelected
                // Keeps the first isTagAll index, unless that tag sits at 0: for [A, B, All] the
                // value becomes 2; if no tag is marked, 0 remains and the first tag acts as "all".
                if (product.isTagAll && indexOfTagAll == 0) {
                    indexOfTagAll = index
                }
                // The handler reads indexOfTagAll when it is clicked, after the loop has already
                // set its final value.
                tagView.tvTagArticle.setOnClickListener {
                    // Clicking an "all" tag that is already selected does nothing.
                    if (product.isTagAll && product.isSelected) return@setOnClickListener
                    if (product.isTagAll) {
                        isSelectAll = true
                        // Clears every selection except the "all" index and unchecks the views of
                        // tags that were selected before.
                        _listProduct.forEachIndexed { idx, tag ->
                            val isTagAll = (idx == indexOfTagAll)
                            if (tag.isSelected) {
                                (flowLayoutTag.getChildAt(idx) as? CustomMaterialToggleButton)?.isChecked =
                                    false
                            }
                            tag.isSelected = isTagAll
                        }
                        // Empties the posts list so that results for the new filter are not
                        // appended after the old ones.
                        mPostsSeminarsAdapter?.resetAndAddMoreItems(emptyList())
                    } else {
                        val selectedProducts = _listProduct.filter { it.isSelected }
                        // At least one tag stays selected: if only B is selected, tapping B is
                        // ignored.
                        if (selectedProducts.size == 1 && product.isSelected) {
                            return@setOnClickListener
                        }
                        product.isSelected = !product.isSelected
                        (it as? CustomMaterialToggleButton)?.isChecked = product.isSelected
                        // set select all = false
                        if (indexOfTagAll in _listProduct.indices && _listProduct[indexOfTagAll].isSelected) {
                            (flowLayoutTag.getChildAt(indexOfTagAll) as? CustomMaterialToggleButton)?.isChecked =
                                false
                            // Picking a specific tag deselects "all" in both the model and its
                            // toggle view.
                            _listProduct[indexOfTagAll].isSelected = false
                        }
                        mPostsSeminarsAdapter?.resetAndAddMoreItems(emptyList())
                        isSelectAll = false

                    }
                    // Both branches refetch with the updated selection flags.
                    mSeminarsEducationVM.getListSeminarFilter { showShimmerPostSeminar(it) }
                }
                flowLayoutTag.addView(tagView.root)
                // Runs once per tag and sets max rows to Int.MAX_VALUE, so the flow layout never
                // truncates the tags.
                setUpButtonShowItem()
            }
        }
    }

    private fun initObserver() {

        mSeminarsEducationVM.exceptionLiveData.observe(viewLifecycleOwner) {
            // Any exception reported by the view model is forwarded to the shared server-down
            // state.
            serverDownViewModel.setServerDown(it)
        }

        mSeminarsEducationVM.mListEducationSeminarUpcoming.observe(viewLifecycleOwner) {
            it?.handleResult(
                onSuccess = { list -> mUpcomingEventsAdapter.setData(list.orEmpty()) }
            )
        }
        // Results are always appended with addMoreItems; the list is only cleared by the tag
        // handler.
        mSeminarsEducationVM.mListEducationSeminar.observe(viewLifecycleOwner) {
            FirebasePerformanceManager.stopTracePerformance("[screen_loading]community_education_screen")
            it.handleResultLoadMore(
                onAddMoreData = { list -> mPostsSeminarsAdapter?.addMoreItems(list.orEmpty()) }
            )
        }
        mSeminarsEducationVM.mListProductsFilter.observe(viewLifecycleOwner) {
            // Old tag views are removed first so that child indices line up with the new list.
            mBinding?.flowLayoutTag?.removeAllViews()
            initProductTags(it)
        }
    }

    private fun setUpButtonShowItem() {
        mBinding?.apply {
            val maxRows = Int.MAX_VALUE
            flowLayoutTag.setMaxRows(maxRows)
        }
    }

    private fun initListener() {
        // Listens on the activity's fragment manager, so a KEY_UPDATE_LIST_ARTICLES result reloads
        // the posts with the current filter.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_LIST_ARTICLES, viewLifecycleOwner
        ) { _, _ ->
           mSeminarsEducationVM.getListSeminarFilter { showShimmerPostSeminar(it) }
        }

        // The link comes from the LiveData list at pos, while the analytics use the event passed
        // in; nothing happens when that link is null.
        mUpcomingEventsAdapter.setCallback { pos, event ->
            val mEvent = mSeminarsEducationVM.mListEducationSeminarUpcoming.value?.data()?.getOrNull(pos)
            mEvent?.link?.let {
                EventSeminarsEducationScreen.openFragment(this, it)

                //send appsflyer
                sendAppsflyerEvent(event)
            }
        }

        mPostsSeminarsAdapter?.setCallback { _, event ->
            val link = event.link
            EventSeminarsEducationScreen.openFragment(this, link)

            //send appsflyer
            sendAppsflyerEvent(event)
        }

    }

    /**
     * A null title becomes an empty string, categories are joined with joinToString's default ", "
     * separator, and the same map is sent under two event names.
     */
    private fun sendAppsflyerEvent(event: Event) {
        val appEvent = HashMap<String, String>()
        appEvent["seminar_name"] = event.title ?: ""
        appEvent["category"] = event.eventCategory?.joinToString() ?: ""
        AppsflyerManager.sendEvent(AppApplication.instance, "community_education_seminar", appEvent)
        AppsflyerManager.sendEvent(AppApplication.instance, "freemium_community_education_seminar", appEvent)
    }
}
