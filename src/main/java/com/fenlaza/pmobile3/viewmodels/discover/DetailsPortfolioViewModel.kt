/*
 * Loads thematic portfolio categories and portfolio summaries from the discover service into
 * resource LiveData, and reorders the loaded portfolios when a column header is chosen. Each sort
 * call first advances a per-column sort state kept in mCurrentSortTypeLiveData and
 * mCurrentSortNameColumn. It then sorts the list held inside mThematicPortfolioDetailLiveData and
 * sets it again so observers redraw. getSortDrawableID reads the same state to pick the header
 * icon, and sorting has nothing to reorder until getThematicPortfolios has delivered data.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.DetailThematicPortfolioModel
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicCategoriesResponse
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicPortfoliosModel
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicPortfoliosResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.ThematicPortfolioRequest
import java.math.BigDecimal
import kotlinx.coroutines.launch

class DetailsPortfolioViewModel : ViewModel() {
    val mThematicPortfolioLiveData = ResourceLiveData<ThematicCategoriesResponse>()
    val mThematicPortfolioDetailLiveData = ResourceLiveData<ThematicPortfoliosResponse>()
    var mOriginalDetailsPortfolio = arrayListOf<DetailThematicPortfolioModel>()
    var mCurrentSortTypeLiveData = MutableLiveData<Int>()
    var mLisMarketCapList = MutableLiveData<MutableList<ThematicPortfoliosModel>>()
    /**
     * Starts empty, so the first sort on any named column counts as a column change.
     */
    var mCurrentSortNameColumn = ""

    fun getThematicCategoriesList(context: Context, onLoading: (isLoading: Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // The same trace key string is passed here and to collectToResource below; keep the
            // two in step when editing either.
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_ideas]/community/ideas/thematicportfoliocategories")
            val api = BuildClientPhase1.getDiscoverService(isUseSessionId = true)
                .getListThematicCategories(BaseMapRequest().toMap())
            api.collectToResource(
                mThematicPortfolioLiveData,
                keyLogPerformance = "[api_loading][community_ideas]/community/ideas/thematicportfoliocategories",
                onLoading = onLoading
            )
        }
    }

    fun getThematicPortfolios(request: ThematicPortfolioRequest, onLoading: (isLoading: Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // As above, this key must match the keyLogPerformance argument.
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_ideas]/community/ideas/thematicportfoliosummary")
            val api = BuildClientPhase1.getDiscoverService(isUseSessionId = true)
                .getThematicPortfolio(request.toMap())
            api.collectToResource(
                mThematicPortfolioDetailLiveData,
                keyLogPerformance = "[api_loading][community_ideas]/community/ideas/thematicportfoliosummary",
                onLoading = onLoading
            )
        }
    }

    fun sortListPortfolioByField(fieldName: String) {
        // The state is advanced before sorting so the new direction is used; it advances even when
        // no data is loaded yet.
        handleSortType(fieldName)
        val isSortByCompanyNameField = fieldName == "COMPANY_NAME_FIELD"
        var sortResult: List<ThematicPortfoliosModel>?
        val response = mThematicPortfolioDetailLiveData.value?.data()
        // Sorts the list currently shown, which may already be reordered by an earlier call.
        sortResult = response?.data?.thematicPortfolios

        when (mCurrentSortTypeLiveData.value) {
            SortType.DES_SORT.value -> {
                sortResult = when (isSortByCompanyNameField) {
                    // Descending by a nullable value puts null entries last.
                    true -> sortResult?.sortedByDescending { it.name }
                    false -> sortResult?.sortedByDescending {
                        getPropertyToSortBy(
                            fieldName,
                            it
                        )
                    }
                }
            }
            SortType.ASC_SORT.value -> {
                sortResult = when (isSortByCompanyNameField) {
                    true -> sortResult?.sortedBy { it.name }
                    // Ascending by a nullable BigDecimal puts null entries first.
                    false -> sortResult?.sortedBy { getPropertyToSortBy(fieldName, it) }
                }
            }
            else -> {
                // NORMAL, or no state yet, falls back to ascending by name.
                sortResult = sortResult?.sortedBy { it.name }
            }
        }
        mThematicPortfolioDetailLiveData.value?.data()?.data?.thematicPortfolios = sortResult
        mThematicPortfolioDetailLiveData.value?.let {
            // Reassigning the same object is what notifies observers; setValue must run on the
            // main thread.
            mThematicPortfolioDetailLiveData.value = it
        }
    }

    private fun getPropertyToSortBy(fieldName: String, it: ThematicPortfoliosModel): BigDecimal? {
        // Any field name other than this one sorts by marketCap.
        return if (fieldName == "PERCENT_RETURN_FIELD") it.peRatioTTM else it.marketCap
    }

    fun getSortDrawableID(isCurrentPmpHeader: Boolean): Int {
        // Headers other than the current column always show the neutral icon.
        return if (!isCurrentPmpHeader) {
            R.drawable.ic_tab_control
        } else {
            when (mCurrentSortTypeLiveData.value) {
                SortType.NORMAL.value -> R.drawable.ic_tab_control
                SortType.ASC_SORT.value -> R.drawable.ic_ascending
                else -> R.drawable.ic_descending
            }
        }
    }

    // Advances the sort state of the column; a newly selected column starts at descending order
    private fun handleSortType(sortNamePmpColumn: String) {
        // A missing state counts as 0 before the increment.
        var currentSortTypeValue = mCurrentSortTypeLiveData.value ?: 0
        currentSortTypeValue += 1
        if (mCurrentSortNameColumn != sortNamePmpColumn) {
            currentSortTypeValue = SortType.DES_SORT.value
        }
        // Stepping past ASC_SORT wraps back to NORMAL, closing the cycle for a repeated column.
        if (currentSortTypeValue > SortType.ASC_SORT.value) {
            currentSortTypeValue = SortType.NORMAL.value
        }
        mCurrentSortNameColumn = sortNamePmpColumn
        mCurrentSortTypeLiveData.value = currentSortTypeValue
    }
}
