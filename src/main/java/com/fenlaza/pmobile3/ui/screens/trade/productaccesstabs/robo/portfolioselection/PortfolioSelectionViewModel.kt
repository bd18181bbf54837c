/*
 * Holds the robo portfolio selection state and loads portfolio PSP types from the robo service.
 * The selected type starts at UN_KNOW and the US equity flag at false; answerIds and goalIds are
 * plain nullable strings that callers set.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.SmartPortfolioPreviewModel
import com.fenlaza.pmobile3.model.robo.PortfolioPSPTypeResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class PortfolioSelectionViewModel : BaseViewModel() {


    var isSelectedUSEquity = MutableLiveData(false)
    var portfolioSelected = MutableLiveData(PortfolioType.UN_KNOW)
    var answerIds: String? = null
    var goalIds: String? = null
    var portfolioPSPTypes = ResourceLiveData<PortfolioPSPTypeResponse?>()
    var smartPortfolioPreviewViewModel: SmartPortfolioPreviewModel? = null

    /**
     * Starts collecting in viewModelScope and returns portfolioPSPTypes at once, before any data
     * arrives; observers get results as collectToResource posts them, and each call starts a new
     * request.
     */
    fun getPortfolioPSPTypesData(): ResourceLiveData<PortfolioPSPTypeResponse?> {
        return viewModelScope.launch {
            val flow = BuildClientPhase1.getRoboService().getPortfolioPSPTypes()
            flow.collectToResource(portfolioPSPTypes)
        }.run {
            portfolioPSPTypes
        }
    }
}
