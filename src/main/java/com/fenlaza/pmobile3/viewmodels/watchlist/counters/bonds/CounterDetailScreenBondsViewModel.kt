/*
 * Supplies the data for a bond counter detail screen: each fetch method calls a counter service
 * from BuildClientPhase1 and publishes the result into one of the LiveData fields the screen
 * observes. The callback-based calls (general info, counter detail, new issue ads, risk
 * disclosure) write only a non-null response body, so an empty or failed response leaves the
 * previous value in place. The article list, article detail and post search run in viewModelScope
 * and pass their flows to collectToResource, which fills a ResourceLiveData and also receives the
 * page number for the paged lists. getListItemPositionBondsQuotes turns a GeneralInfoBondModel
 * into label and value rows for display, and getArticle reads back whatever article detail is
 * currently held.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.ArticlesBondsDetailModel
import com.fenlaza.pmobile3.model.ArticlesBondsListModel
import com.fenlaza.pmobile3.model.DetailBondModel
import com.fenlaza.pmobile3.model.GeneralInfoBondModel
import com.fenlaza.pmobile3.model.InfoURLResponse
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.model.NewIssueAdsResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.usecase.SearchPostUseCase
import com.fenlaza.pmobile3.utils.convertToDate

import java.util.ArrayList

import kotlinx.coroutines.launch

class CounterDetailScreenBondsViewModel : ViewModel() {

    /**
     * Written only by getGeneralInfoBond; its model type is the one getListItemPositionBondsQuotes
     * formats into rows.
     */
    val mGeneralInfoBondLiveData = MutableLiveData<GeneralInfoBondModel>()
    val mCounterInfoBondLiveData = MutableLiveData<DetailBondModel>()
    /**
     * Filled by collectToResource from getArticlesBondsList, which also receives the requested
     * page number.
     */
    val mArticlesBondsListLiveData =
        ResourceLiveData<ArticlesBondsListModel>()
    /**
     * Filled by getArticlesBondsDetail and read back synchronously by getArticle.
     */
    val mArticlesBondsDetailLiveData =
        ResourceLiveData<ArticlesBondsDetailModel>()
    /**
     * Kept private and exposed as read-only LiveData, so only getRiskDisclosureStatement can set
     * it.
     */
    private val _riskDisclosureStatement = MutableLiveData<InfoURLResponse>()
    val riskDisclosureStatementLiveData: LiveData<InfoURLResponse> =
        _riskDisclosureStatement

    /**
     * Filled by searchPost with results of the counter-detail-articles content type.
     */
    val listPostModels =
        ResourceLiveData<PostResponse>()
    val mNewIssueAdsListLiveData =
        MutableLiveData<NewIssueAdsResponse>()

    companion object {
        // Sent as pageSize with every getArticlesBondsList request; getNewIssueAdsList takes its
        // own pageSize instead.
        const val PAGE_SIZE = 10
    }

    /**
     * Requests general bond info for counterID, with priceMode defaulting to 2. onLoading is
     * forwarded for loading state, and onOkDismiss is handed to enqueueWithLog as onDismiss. The
     * empty onFailure means an error never changes mGeneralInfoBondLiveData.
     */
    fun getGeneralInfoBond(
        context: Context,
        priceMode: Int = 2,
        counterID: String,
        onOkDismiss: (() -> Unit)? = null,
        onLoading: ((Boolean) -> Unit) = {}
    ) {
        // The trace key is the same string passed as keyLogPerformance below, so a change to one
        // should be made to both.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/counter/bocounterinfo")
        BuildClientPhase1.getCounterService(
            context
        )
            .getGeneralInfoBond(priceMode, counterID)
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let {
                        // A null body skips this assignment, so observers see no new value rather
                        // than a null.
                        mGeneralInfoBondLiveData.value = it
                    }
                },
                onLoading = onLoading,
                onFailure = {},
                isShowDialogProgress = false,
                keyLogPerformance = "[api_loading][counter_detail_bond]/bo/counter/bocounterinfo",
                onDismiss = onOkDismiss
            )
    }

    /**
     * Unlike getGeneralInfoBond, this passes no trace key, loading callback or dialog flag, so
     * enqueueWithLog uses its own defaults for those.
     */
    fun getCounterDetailBond(
        context: Context,
        priceMode: Int = 2,
        counterID: String
    ) {
        BuildClientPhase1.getCounterService(context)
            .getCounterDetailBond(priceMode, counterID)
            .enqueueWithLog(context,
                onSuccess = { response ->
                    response.body()?.let {
                        mCounterInfoBondLiveData.value = it
                    }
                },
                onFailure = {}
            )
    }

    /**
     * Builds fifteen rows in a fixed display order, one for each bond attribute. Any null or empty
     * field shows "-", except maturity, which shows the perpetual label. A fresh list is returned
     * on every call, and no LiveData is touched.
     */
    fun getListItemPositionBondsQuotes(
        context: Context,
        model: GeneralInfoBondModel
    ): ArrayList<Language> {
        val listItemPositionBondsQuotes = ArrayList<Language>()
        listItemPositionBondsQuotes.add(
            Language(
                context.getString(R.string.issuerBondLabel),
                value = if (model.issuer.isNotNullOrEmpty()) model.issuer else "-"
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.currencyBondLabel),
                value = if (model.currency.isNotNullOrEmpty()) model.currency else "-"
            )
        )
        // Money amounts use the INVESTMENT_AMOUNT decimal rules of the COUNTER_DETAIL module;
        // outstanding, minimum and increment amounts below follow the same rules.
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.amtIssuedBondLabel),
                value = if (model.amtIssued.isNotNullOrEmpty()) model.amtIssued.formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT
                ) else "-"
            )
        )
        // The coupon rate uses PRICE decimals and then the percent string is appended, so a rate
        // formatted as "5.25" is shown as "5.25" followed by R.string.percent.
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.annualCouponRateBondLabel),
                value = if (model.couponRate.isNotNullOrEmpty()) "${model.couponRate.formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.PRICE
                )}${context.getString(R.string.percent)}" else "-"
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.outstandingBondLabel),
                value = if (model.amtOutstanding.isNotNullOrEmpty()) model.amtOutstanding.formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT
                ) else "-"
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.couponFrequencyBondLabel),
                value = if (model.couponFrequencyDesc.isNotNullOrEmpty()) model.couponFrequencyDesc else "-"
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.minimumPcsBondLabel),
                value = if (model.minimumInvAmt.isNotNullOrEmpty()) model.minimumInvAmt.formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT
                ) else "-"
            )
        )
        // A bond without a maturity date is shown as perpetual
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.maturityBondLabel),
                value = if (model.maturityDate.isNotNullOrEmpty()) model.maturityDate?.convertToDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd yyyy"
                ) else context.getString(R.string.perpLabel)
            )
        )
        // Dates are parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and shown as "MMM dd yyyy".
        // For example, 2030-06-15T00:00:00 becomes "Jun 15 2030" under an English locale.
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.callDateBondLabel),
                value = if (model.callDate.isNotNullOrEmpty()) model.callDate?.convertToDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd yyyy"
                ) else "-"
            )
        )
        // The coupon dates row shows only the next coupon date, not a schedule.
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.couponDatesBondLabel),
                value = if (model.nextCouponDate.isNotNullOrEmpty()) model.nextCouponDate?.convertToDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd yyyy"
                ) else "-"
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.industryBondLabel),
                value = if (model.industryDesc.isNotNullOrEmpty()) model.industryDesc else "-"
            )
        )

        // Joins the three ratings in the order Moody's, Fitch, S&P, replacing each missing one
        // with "-". With only Fitch set to "A", the value is "-/A/-".
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.ratingMoodyBondLabel),
                value = StringBuilder().apply {
                    append(if (model.ratingMoodys.isNotNullOrEmpty()) model.ratingMoodys else "-")
                    append('/')
                    append(if (model.ratingFitch.isNotNullOrEmpty()) model.ratingFitch else "-")
                    append('/')
                    append(if (model.ratingSP.isNotNullOrEmpty()) model.ratingSP else "-")
                }.toString()
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.rankBondLabel),
                value = if (model.secRank.isNotNullOrEmpty()) model.secRank else "-"
            )
        )
        // The increment row uses the same amount formatting as the minimum investment row.
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.incrementBondLabel),
                value = if (model.incrementInvAmt.isNotNullOrEmpty()) model.incrementInvAmt.formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT
                ) else "-"
            )
        )
        listItemPositionBondsQuotes.add(
            Language(
                languageName = context.getString(R.string.typeBondLabel),
                value = if (model.couponType.isNotNullOrEmpty()) model.couponType else "-"
            )
        )

        return listItemPositionBondsQuotes
    }

    /**
     * Runs inside viewModelScope, so the collection is cancelled when the ViewModel is cleared.
     * The same page is sent to the request and to collectToResource, which can use it to handle
     * first and later pages.
     */
    fun getArticlesBondsList(
        context: Context,
        secCode: String,
        page: Int,
        onLoading: ((Boolean) -> Unit) = {}
    ) {
        viewModelScope.launch {
            // The trace key matches the keyLogPerformance given to collectToResource below.
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/article")
            BuildClientPhase1.getCounterService(
                context
            ).getArticlesBondsList(
                secCode = secCode,
                pageNumber = page,
                pageSize = PAGE_SIZE
            ).collectToResource(
                liveData = mArticlesBondsListLiveData,
                page = page,
                keyLogPerformance = "[api_loading][counter_detail_bond]/bo/article",
                onLoading = onLoading
            )
        }
    }

    /**
     * Loads a single article by articleId into mArticlesBondsDetailLiveData. No page is passed, so
     * the result is not handled as a paged list.
     */
    fun getArticlesBondsDetail(
        context: Context,
        articleId: String
    ) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/article/[articleId]")
            BuildClientPhase1.getCounterService(
                context
            ).getArticlesBondsDetail(articleId = articleId)
                .collectToResource(
                    mArticlesBondsDetailLiveData,
                    keyLogPerformance = "[api_loading][counter_detail_bond]/bo/article/[articleId]"
                )
        }
    }

    /**
     * Needs no Context, because the request goes through SearchPostUseCase rather than
     * BuildClientPhase1. The content type is fixed to counter-detail articles.
     */
    fun searchPost(
        page: Int,
        contentId: String
    ) {
        viewModelScope.launch {
            val param = SearchPostUseCase.Param(
                page = page,
                contentId = contentId,
                contentType = SearchPostRequest.ContentType.COUNTER_DETAIL_ARTICLES.type
            )
            // The page is passed to collectToResource as well as to the use case, matching how
            // getArticlesBondsList pages its results.
            SearchPostUseCase(param).execute().collectToResource(
                liveData = listPostModels,
                page = page
            )
        }
    }

    /**
     * The caller sets pageSize here; PAGE_SIZE is not used. Loading state goes to onLoading, and
     * the progress dialog is turned off.
     */
    fun getNewIssueAdsList(
        pageSize: Int,
        context: Context,
        onLoading: ((Boolean) -> Unit) = {}
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/counter/newissue/ads")
        BuildClientPhase1.getCounterService(
            context
        )
            .getNewIssueAds(pageSize = pageSize)
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let {
                        // As with the other callback calls, a null body leaves the previous ads
                        // value unchanged.
                        mNewIssueAdsListLiveData.value = it
                    }
                },
                onLoading = onLoading,
                onFailure = {},
                isShowDialogProgress = false,
                keyLogPerformance = "[api_loading][counter_detail_bond]/bo/counter/newissue/ads"
            )
    }

    /**
     * Starts no performance trace and passes no keyLogPerformance, unlike the other callback-based
     * fetches.
     */
    fun getRiskDisclosureStatement(
        context: Context,
        onLoading: ((Boolean) -> Unit) = {}
    ) {
        BuildClientPhase1.getCounterService(context)
            .getRiskDisclosureStatement()
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let {
                        // Written through the private backing field, so observers of
                        // riskDisclosureStatementLiveData get the update.
                        _riskDisclosureStatement.value = it
                    }
                },
                onLoading = onLoading,
                onFailure = {},
                isShowDialogProgress = false
            )
    }

    /**
     * Returns the data of the current article-detail resource, or null when the LiveData holds no
     * value yet.
     */
    fun getArticle(): ArticlesBondsDetailModel? {
        return mArticlesBondsDetailLiveData.value?.data()
    }
}
