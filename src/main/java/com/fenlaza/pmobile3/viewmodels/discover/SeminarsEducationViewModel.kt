/*
 * Loads education seminars through the discover service into three streams: an upcoming strip of
 * five events, a filtered list paged ten at a time, and the product tags that filter the list.
 * getListFilterSeminar fetches the tags, puts a selected "All" tag in front and then calls
 * getListSeminarFilter. That call turns the selection back into a filter string through
 * getCurrentFilter and asks for page 1. Every request hands serverDown to collectToResource, so a
 * ServerDownException turns exceptionLiveData on, and setServerDown lets the screen set or clear
 * that same flag.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.euducation.TagsCustomModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.exception.ServerDownException
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesEducationScreen
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The education seminars: the upcoming events strip, the paged seminar list and its product tag
 * filter.
 */
class SeminarsEducationViewModel : BaseViewModel() {

    /**
     * The filtered seminar list; each request hands its page number to collectToResource along
     * with the events.
     */
    val mListEducationSeminar = ResourceLiveData<List<Event>>()
    val mListEducationSeminarUpcoming = ResourceLiveData<List<Event>>()
    /**
     * The filter tags, with the synthetic "All" tag first; getCurrentFilter reads their selection
     * flags.
     */
    val mListProductsFilter = MutableLiveData<List<TagsCustomModel>>()

    /**
     * Only setServerDown can set this back to false; serverDown only ever sets it to true.
     */
    val exceptionLiveData = MutableLiveData<Boolean>()

    fun setServerDown(isServerDown: Boolean) {
        exceptionLiveData.value = isServerDown
    }

    /**
     * Any other throwable leaves the flag as it is.
     */
    private val serverDown: (Throwable) -> Unit = {
        if (it is ServerDownException) exceptionLiveData.value = true
    }

    /**
     * The selected product tags as the category filter: empty when "All" is selected, null when
     * the tags are not loaded yet.
     */
    fun getCurrentFilter(): String? {
        val tags = mListProductsFilter.value ?: return null
        // "All" wins over the rest: with "All" and a tag "A" both selected, the filter is still
        // the empty string.
        if (tags.any { it.isTagAll == true && it.isSelected == true }) return ""
        // Selected tags "A" and "B" give "A,B". A selected tag with no name is dropped, and no
        // selection at all also gives the empty string.
        return tags.filter { it.isSelected == true }.mapNotNull { it.tagName }.joinToString(",")
    }

    fun getEducationSeminar(
        pageSize: Int,
        pageNumber: Int,
        filter: String?,
        headers: BaseMapRequest,
        callback: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            // The trace starts under TRACE_SEMINARS, and the same key goes to collectToResource as
            // keyLogPerformance; the upcoming request runs without a trace.
            FirebasePerformanceManager.createAndStartTracePerformance(TRACE_SEMINARS)
            BuildClientPhase1.getDiscoverService()
                .getEducationSeminars(pageSize, pageNumber, filter.orEmpty(), headers.toMap())
                .map { it.data.orEmpty() }
                .collectToResource(
                    mListEducationSeminar,
                    pageNumber,
                    keyLogPerformance = TRACE_SEMINARS,
                    onLoading = callback,
                    doOnThrowableError = serverDown
                )
        }
    }

    /** The next few seminars, whatever the filter. */
    fun getEducationSeminarUpcoming(headers: BaseMapRequest, callback: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // Page 1 of UPCOMING_SIZE with an empty filter, so the strip ignores the selected
            // tags.
            BuildClientPhase1.getDiscoverService()
                .getEducationSeminars(UPCOMING_SIZE, 1, "", headers.toMap())
                .map { it.data.orEmpty() }
                .collectToResource(
                    mListEducationSeminarUpcoming,
                    onLoading = callback,
                    doOnThrowableError = serverDown
                )
        }
    }

    /** Loads the product tags, with "All" first and selected, then the first page of seminars with them. */
    fun getListFilterSeminar(request: BaseMapRequest, callback: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // The same callback is passed on to the follow-up seminar request, so the loading
            // callback runs for the tag request and then again for the list request.
            BuildClientPhase1.getDiscoverService().getFilterSeminars(request.toMap())
                .collectToResource(
                    onLoading = callback,
                    doOnThrowableError = serverDown,
                    doOnSuccess = { response ->
                        mListProductsFilter.value =
                            listOf(TagsCustomModel(isSelected = true, tagName = ArticlesEducationScreen.TAG_ALL, isTagAll = true)) +
                                    response?.products.orEmpty()
                        getListSeminarFilter(callback)
                    }
                )
        }
    }

    /** Reloads the first page with the current tag selection. */
    fun getListSeminarFilter(callback: (Boolean) -> Unit) {
        // Before the tags are loaded, getCurrentFilter gives null, which getEducationSeminar sends
        // as the empty string, the same request as with "All" selected.
        getEducationSeminar(PAGE_SIZE, 1, getCurrentFilter(), BaseMapRequest(), callback)
    }

    companion object {
        /**
         * Seminars per page of the filtered list; getListSeminarFilter always asks for page 1 of
         * this size.
         */
        const val PAGE_SIZE = 10
        private const val UPCOMING_SIZE = 5
        private const val TRACE_SEMINARS = "[api_loading][community_education]/community/education/seminars"
    }
}
