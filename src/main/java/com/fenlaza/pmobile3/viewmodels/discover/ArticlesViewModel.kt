/*
 * Loads education articles, article and guide details, guide categories, report lists and post
 * search results, and publishes each result as observable resource state for the screens. Each
 * fetch launches a coroutine in viewModelScope, gets a flow from the discover service or a use
 * case, and hands it to collectToResource with the target LiveData, an optional page and the
 * caller's onLoading callback. Most fetches also start a performance trace and pass
 * collectToResource the same endpoint key. Filtering is a chain: getListFilterArticles publishes
 * product tags, then getListArticlesCheckFilter turns the selected tags into a category filter and
 * calls getListArticles. Server-down errors raise exceptionLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.DataFeature
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesDetailResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.EducationCategoryResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.TagsCustomModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ViewPageModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.exception.ServerDownException
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.ArticlesDetailRequest
import com.fenlaza.pmobile3.network.request.ArticlesRequest
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.RePortListRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesEducationScreen
import com.fenlaza.pmobile3.usecase.SearchPostUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ArticlesViewModel : ViewModel() {
    companion object {
        const val PAGE_SIZE = 100
        const val MIN_INDEX = 0
    }

    /**
     * Filled by getListArticles, whether called directly or through the filter chain, so both
     * paths overwrite the same state.
     */
    var mListArticleLiveData: ResourceLiveData<ArticlesResponseModel> =
        ResourceLiveData()
    var mArticlesDetailLiveData: ResourceLiveData<ArticlesDetailResponseModel> =
        ResourceLiveData()
    var mListGuidesData: ResourceLiveData<ArticlesResponseModel> = ResourceLiveData()
    /**
     * Written by getListFilterArticles and read by getListArticlesCheckFilter, so the filter chain
     * depends on this value being set first.
     */
    var mListProductsLD: MutableLiveData<List<TagsCustomModel>> = MutableLiveData()
    var mListCategoryLD: MutableLiveData<List<TagsCustomModel>> = MutableLiveData()
    var mListArticlesTrendingLiveData: ResourceLiveData<ArticlesResponseModel> = ResourceLiveData()
    var mDataAddViewPager: ResourceLiveData<ViewPageModel> = ResourceLiveData()
    val mDataFeatureLiveData: ResourceLiveData<DataFeature> = ResourceLiveData()

    var mEducationCategory: ResourceLiveData<EducationCategoryResponseModel> = ResourceLiveData()
    var mGuideList: ResourceLiveData<ArticlesResponseModel> = ResourceLiveData()
    var mGuideDetail: ResourceLiveData<ArticlesDetailResponseModel> = ResourceLiveData()

    val listPostModels = ResourceLiveData<PostResponse>()

    private var _exceptionLiveData:MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as the same instance as _exceptionLiveData, so values set through setServerDown or
     * serverDown reach observers of this field.
     */
    var exceptionLiveData:MutableLiveData<Boolean> = _exceptionLiveData
    /**
     * Sets the value directly, so like any LiveData setValue it must be called on the main thread;
     * passing false is how the server-down flag gets cleared.
     */
    fun setServerDown(isServerDown:Boolean) {
        _exceptionLiveData.value=isServerDown
    }
    /**
     * Only a ServerDownException raises the flag; every other throwable is ignored here, and this
     * lambda never resets it to false.
     */
    var serverDown : (Throwable) -> Unit = {
        if(it is ServerDownException){
            _exceptionLiveData.value=true
        }
    }

    /**
     * A null request.page is treated as page 1 when the result is published.
     */
    fun getListArticles(request: ArticlesRequest, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance(
                "[api_loading][community_education]/community/education/articles")
            val listArticles = BuildClientPhase1.getDiscoverService(false, true, true, true)
                .getListArticle(request.toMap())
            listArticles.collectToResource(
                mListArticleLiveData,
                request.page ?: 1,
                keyLogPerformance = "[api_loading][community_education]/community/education/articles",
                onLoading = onLoading
            )
        }
    }
    /**
     * Starts no performance trace; the page given here is also the page passed with the published
     * result.
     */
    fun searchPost(page: Int,contentId:String,contentType:String){
        viewModelScope.launch {
            val listPost=SearchPostUseCase(SearchPostUseCase.Param(page,contentId,contentType)).execute()
            listPost.collectToResource(listPostModels,page)
        }
    }

    /**
     * No page is passed, so the detail result is published without paging information.
     */
    fun getArticlesDetail(request: ArticlesDetailRequest, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance(
                "[api_loading][community_education]/community/education/articlesdetails"
            )
            val listDetail = BuildClientPhase1.getDiscoverService(false, true, true, true)
                .getArticlesDetail(request.toMap())
            listDetail.collectToResource(mArticlesDetailLiveData, keyLogPerformance =
            "[api_loading][community_education]/community/education/articlesdetails",
                onLoading = onLoading)
        }
    }

    /**
     * Reads the current value synchronously, so it is null until getArticlesDetail has published a
     * value, or when that value's data or its inner data is null.
     */
    fun getArticle(): ArticlesPostModel? = mArticlesDetailLiveData.value?.data()?.data

    /**
     * Calls the same article endpoint as getListArticles but publishes into a separate LiveData
     * and starts no trace, so trending and main lists never overwrite each other.
     */
    fun getListArticlesTrending(request: ArticlesRequest,
                                onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            val listArticles = BuildClientPhase1.getDiscoverService(false, true, true, true)
                .getListArticle(request.toMap())
            listArticles.collectToResource(
                mListArticlesTrendingLiveData,
                request.page ?: 1,
                onLoading = onLoading
            )
        }
    }

    /**
     * The caller's onSuccess runs only through doOnSuccess, so it is skipped when the request
     * fails.
     */
    fun addPageView(request: ArticlesDetailRequest, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_education]/community/education/addpageview")
            BuildClientPhase1.getDiscoverService(false, true, true, true).addViewPage(request.toMap())
                .collectToResource(
                    mDataAddViewPager, keyLogPerformance = "[api_loading][community_education]" +
                            "/community/education/addpageview",
                    doOnSuccess = { onSuccess() }
                )
        }
    }

    /**
     * No target LiveData is passed; the response is used only inside doOnSuccess, and each success
     * replaces the whole product tag list, dropping any earlier selection.
     */
    fun getListFilterArticles(request: BaseMapRequest, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_education]/community/education/filterarticles")
            val listArticles =
                BuildClientPhase1.getDiscoverService(false, true, true, true).getFilterArticles(request.toMap())
            // On success the loading indicator is switched off explicitly, the product tags, led by
            // a selected "All", are published and the first page of articles loads with them; on
            // failure the error goes through serverDown.
            listArticles.collectToResource(
                onLoading = onLoading,
                doOnThrowableError = {
                    serverDown(it)
                },
                doOnSuccess = { response ->
                    onLoading(false)
                    mListProductsLD.value = listOf(TagsCustomModel(true, ArticlesEducationScreen.TAG_ALL, true)) +
                            response?.products.orEmpty()
                    getListArticlesCheckFilter(ArticlesEducationScreen.PAGE, onLoading)
                }, keyLogPerformance = "[api_loading][community_education]/community/education/filterarticles"
            )
        }
    }

    /**
     * The result depends on the current product tags. With no tag list yet the filter is null, and
     * the request always asks for 10 items with empty objectives.
     */
    fun getListArticlesCheckFilter(page: Int, onLoading: (Boolean) -> Unit) {
        val listFilter = mListCategoryLD.value
        val listProduct = mListProductsLD.value
        val listProductFilter = listProduct?.filter { it.isSelected }

        // Selecting the "all" tag sends an empty product filter
        val userProductFilter: String? = when {
            // Once any selected tag is the "All" tag, the other selections are ignored; for
            // example "All" plus the tag with id 3 still gives "".
            listProductFilter?.firstOrNull { it.isTagAll } != null -> ""
            // joinToString uses its default ", " separator, so selected ids 3 and 7 give "3, 7",
            // and an empty selection gives "".
            listProductFilter != null -> listProductFilter.joinToString { it.id.toString() }
            else -> null
        }
        getListArticles(
            ArticlesRequest(
                page,
                10,
                category_ids = userProductFilter,
                objectives = ""
            ), onLoading
        )
    }

    fun getRePortList(request: RePortListRequest, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance(
                "[api_loading][counter_detail]/community/ideas/reports")
            // Each emission is mapped to its data or, when that is null, to an empty DataFeature,
            // so the published value is never null. request.page is passed with no default.
            BuildClientPhase1.getDiscoverService(false, false, true).getReportList(request.toMap())
                .map { it.data ?: DataFeature() }
                .collectToResource(mDataFeatureLiveData,request.page, onLoading = onLoading,
                    keyLogPerformance = "[api_loading][counter_detail]/community/ideas/reports")
        }
    }

    /**
     * Guide categories are fetched without paging and published to mEducationCategory.
     */
    fun getEducationGuideCategory(onLoading: (Boolean) -> Unit){
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance(
                "[api_loading][community_education]/community/education/guideCategories")
            val guideCategory = BuildClientPhase1.getDiscoverService(false, false, true)
                .getEducationGuideCategory()
            guideCategory.collectToResource(
                mEducationCategory, onLoading = onLoading,
                keyLogPerformance = "[api_loading][community_education]/community/education/guideCategories")
        }

    }

    /**
     * The page size is fixed at 100 in the service call; the page goes both to the service and to
     * collectToResource.
     */
    fun getEducationGuidesList(cat: String,
                               page: Int,
                               onLoading: (Boolean) -> Unit = {}){
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance(
                "[api_loading][community_education]/community/education/guideslist")
            val guideCategory =
                BuildClientPhase1.getDiscoverService(false, false, true)
                    .getEducationGuidesList(page = page, pageSize = 100, category = cat)
            guideCategory.collectToResource(
                mGuideList, page, keyLogPerformance = "[api_loading][community_education]" +
                        "/community/education/guideslist",
                onLoading = onLoading
            )
        }
    }

    /**
     * Fetches one guide by its id and publishes it to mGuideDetail without paging.
     */
    fun getEducationGuidesDetail(guideId: Int,
                                 onLoading: (Boolean) -> Unit = {}){
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_education]" +
                    "/community/education/guideDetail")
            val guideCategory = BuildClientPhase1.getDiscoverService(false, false, true)
                .getEducationGuidesDetail(guideId = guideId)
            guideCategory.collectToResource(
                mGuideDetail, keyLogPerformance = "[api_loading][community_education]" +
                        "/community/education/guideDetail",
                onLoading = onLoading
            )
        }
    }
}
