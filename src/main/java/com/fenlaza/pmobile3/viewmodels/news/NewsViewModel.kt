/*
 * Fetches market news in two ways. Flow-returning service calls are mapped and collected into
 * ResourceLiveData inside viewModelScope, so they end when the view model is cleared. Callback
 * calls go through enqueueWithLog and write plain MutableLiveData from their handlers. getMyNews
 * and getHeadLinesEquities both feed mListNewsHeadLineLiveData, so an observer of it sees
 * whichever of the two last wrote it. Settings are read into mListNewsSettingLiveData and saved
 * back as comma-joined checked values.
 */
package com.fenlaza.pmobile3.viewmodels.news

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.CategoryEquitiesItem
import com.fenlaza.pmobile3.model.responseapimodel.FutureFxCategoryItem
import com.fenlaza.pmobile3.model.responseapimodel.NewsContentFTModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsContentModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsHeadline
import com.fenlaza.pmobile3.model.responseapimodel.NewsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.model.responseapimodel.NewFuturesModel
import com.fenlaza.pmobile3.model.NewsSettingInfo
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.usecase.SearchPostUseCase
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Market news: my news and a category's headlines, the news categories of each product, one
 * article's content and its community posts, and the news settings being edited.
 */
class NewsViewModel : BaseViewModel() {

    val mListNewsHeadLineLiveData = ResourceLiveData<List<NewsHeadline>>()
    val mListCategoryEquitiesLiveData = MutableLiveData<List<CategoryEquitiesItem>?>()
    val mListCategoryUTLiveData = MutableLiveData<List<CategoryEquitiesItem>?>()
    val mListCategoryFutureFxLiveData = MutableLiveData<List<FutureFxCategoryItem>?>()
    val mNewsContentLiveData = ResourceLiveData<NewsContentModel>()
    val mNewsContentFTLiveData = ResourceLiveData<NewsContentFTModel>()
    val mListNewsSettingLiveData = MutableLiveData<NewsSettingModel?>()
    val listPostModels = ResourceLiveData<PostResponse>()

    /**
     * search defaults to empty. The map step turns a null headlines list into an empty one, so a
     * successful answer without headlines arrives as an empty list.
     */
    fun getMyNews(search: String = "", onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getNewsService().getMyNews(search = search)
                .map { it.headlines.orEmpty() }
                .collectToResource(mListNewsHeadLineLiveData, onLoading = onLoading)
        }
    }

    /** Headlines of the user's watchlist counters (Market > News > watchlist). */
    val myNewsLiveData = ResourceLiveData<List<NewsHeadline>>()

    /**
     * Same shape as getMyNews but writes myNewsLiveData, so the watchlist headlines never mix with
     * the shared headline list.
     */
    fun getWatchListNews(onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getNewsService().getWatchListNews()
                .map { it.headlines.orEmpty() }
                .collectToResource(myNewsLiveData, onLoading = onLoading)
        }
    }

    /**
     * The body is stored as is, so a null body clears the settings. No non-success or failure
     * handler is given here.
     */
    fun getNewsSetting(context: Context) {
        BuildClientPhase1.getNewsService(context).getNewsSetting().enqueueWithLog(
            context,
            onSuccess = { mListNewsSettingLiveData.value = it.body() },
            isShowDialogProgress = false
        )
    }

    /** Saves [setting]; the settings hold no news source, which is sent empty. */
    fun updateNewsSetting(context: Context, setting: NewsSettingModel) {
        // A null list, or one with nothing checked, sends an empty string; checked values "en" and
        // "zh" send "en,zh". The empty success handler leaves every LiveData unchanged.
        BuildClientPhase1.getNewsService(context).updateNewsSetting(
            autoDetect = setting.autoDetect.checkedValues(),
            newsLanguage = setting.language.checkedValues(),
            assets = setting.asset.checkedValues(),
            source = "",
            subject = setting.subjectList.checkedValues(),
            industry = setting.industryList.checkedValues(),
            country = setting.countryList.checkedValues()
        ).enqueueWithLog(context, onSuccess = {}, isShowDialogProgress = false)
    }

    /** The checked options' values, comma-joined, as the settings API takes each list. */
    private fun List<NewsSettingInfo>?.checkedValues(): String =
        orEmpty().filter { it.checked }.mapNotNull { it.value }.joinToString(",")

    /** The headlines behind a category's URI, e.g. "fx/news/7". */
    fun getHeadLinesEquities(context: Context, query: String, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getNewsService(context).getHeadLinesEquities(query)
                .map { it.headlines.orEmpty() }
                .collectToResource(mListNewsHeadLineLiveData, onLoading = onLoading)
        }
    }

    /** The news categories of a product ("stock", "funds" ...), sent to that product's list. */
    fun getCategoryNewsByName(
        context: Context,
        name: String,
        isShowLoadingDialog: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // The name test ignores case, so "Stock" or "EQ" fill the equities list and "funds" or any
        // other name fills the UT list. Non-success and failure both set an empty list, dropping
        // categories left from an earlier call.
        val target = if (name.equals("stock", true) || name.equals("eq", true)) mListCategoryEquitiesLiveData else mListCategoryUTLiveData
        BuildClientPhase1.getNewsService(context).getCategoryNewsByName(name).enqueueWithLog(
            context,
            onSuccess = { target.value = it.body()?.list.orEmpty() },
            onNonSuccess = { target.value = emptyList() },
            onFailure = { target.value = emptyList() },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoadingDialog
        )
    }

    /**
     * Holds the whole FX news model, since getNewsFuturesFX applies no map step.
     */
    val mNewFuturesModel = ResourceLiveData<NewFuturesModel>()

    /** News of the FX counters (fxType 1, CounterTabNewFX.NEWS_FX_TYPE); onCallBack gets the loading flag. */
    fun getNewsFuturesFX(fxType: Int = 1, onCallBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            // A fresh BaseMapRequest map is built for each call, as the two content calls also do.
            BuildClientPhase1.getNewsService().getNewsFuturesFX(fxType, BaseMapRequest().toMap())
                .collectToResource(mNewFuturesModel, onLoading = onCallBack)
        }
    }

    fun getFutureCategoryNews(
        context: Context,
        isShowLoadingDialog: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // Unlike getCategoryNewsByName, no non-success or failure handler resets
        // mListCategoryFutureFxLiveData.
        BuildClientPhase1.getNewsService(context).getFutureFxCategoryNews().enqueueWithLog(
            context,
            onSuccess = { mListCategoryFutureFxLiveData.value = it.body()?.list.orEmpty() },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoadingDialog
        )
    }

    /**
     * Loads one article by url with no loading callback.
     */
    fun getNewsContent(url: String) {
        viewModelScope.launch {
            BuildClientPhase1.getNewsService().getNewsContents(url, BaseMapRequest().toMap())
                .collectToResource(mNewsContentLiveData)
        }
    }

    /**
     * Same call shape as getNewsContent, but a separate endpoint and LiveData, so both kinds of
     * article can be held at once.
     */
    fun getNewsContentFT(url: String) {
        viewModelScope.launch {
            BuildClientPhase1.getNewsService().getNewsContentsFT(url, BaseMapRequest().toMap())
                .collectToResource(mNewsContentFTLiveData)
        }
    }

    /** The community posts about one article, one page at a time. */
    fun searchPost(page: Int, contentId: String, contentType: String = CONTENT_TYPE_NEWS) {
        // Each page builds its own use case, and page is also passed to collectToResource along
        // with the result.
        viewModelScope.launch {
            SearchPostUseCase(SearchPostUseCase.Param(page, contentId, contentType)).execute()
                .collectToResource(listPostModels, page)
        }
    }

    companion object {
        const val CONTENT_TYPE_NEWS = "news"
    }
}
