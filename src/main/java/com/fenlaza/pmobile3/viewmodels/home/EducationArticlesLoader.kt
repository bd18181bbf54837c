/*
 * Fetches one page of education articles and returns their post list, or null when the response
 * holds none. A local ResourceLiveData that no caller shares serves only as the sink for
 * collectToResource. Because load suspends until collection returns, its value can be read right
 * afterwards.
 */
package com.fenlaza.pmobile3.viewmodels.home

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.request.ArticlesRequest

class EducationArticlesLoader {
    suspend fun load(): List<ArticlesPostModel>? {
        val articles = ResourceLiveData<ArticlesResponseModel>()
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][homePage]/community/education/articles")
        val discoverService = BuildClientPhase1.getDiscoverService()
        discoverService.getListArticle(ArticlesRequest(1, 3).toMap()).collectToResource(
            articles,
            1,
            keyLogPerformance = "[api_loading][homePage]/community/education/articles",
        )
        // A missing value, data or listPost makes this return null rather than an empty list.
        return articles.value?.data()?.data?.listPost
    }
}
