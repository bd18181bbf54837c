/*
 * Fetches the education guide list for one category and returns its posts as a non-null list. A
 * local ResourceLiveData receives the collected result, and load reads it once the suspending
 * collectToResource returns.
 */
package com.fenlaza.pmobile3.viewmodels.home

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData

class GuideFollowAccountTypeLoader(
    private val category: String,
) {
    suspend fun load(): List<ArticlesPostModel> {
        val guides = ResourceLiveData<ArticlesResponseModel>()
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][homePage]/community/education/guideslist")
        val discoverService = BuildClientPhase1.getDiscoverService()
        // Requests the first page with a page size of 1 for the given category.
        discoverService.getEducationGuidesList(pageSize = 1, page = 1, category = category).collectToResource(
            guides,
            1,
            keyLogPerformance = "[api_loading][homePage]/community/education/guideslist",
        )
        // Unlike EducationArticlesLoader, a missing value, data or listPost gives an empty list,
        // so callers need no null check.
        return guides.value?.data()?.data?.listPost ?: emptyList()
    }
}
