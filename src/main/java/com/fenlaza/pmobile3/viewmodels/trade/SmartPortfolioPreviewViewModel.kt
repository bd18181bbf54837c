/*
 * Requests a smart portfolio preview and saves a plan through the robo service, feeding each
 * result into its own ResourceLiveData. Both methods launch the request in viewModelScope and then
 * at once return the data that LiveData already holds, which comes from an earlier finished
 * request, if any.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.SaveMyPlanRequestModel
import com.fenlaza.pmobile3.model.SavePlanModel
import com.fenlaza.pmobile3.model.SavePlanResponse
import com.fenlaza.pmobile3.model.SmartPortfolioPreviewModel
import com.fenlaza.pmobile3.model.SmartPortfolioPreviewResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection.PortfolioType
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class SmartPortfolioPreviewViewModel : BaseViewModel() {
    var previewResponse = ResourceLiveData<SmartPortfolioPreviewResponse>()
    var savePlanResponse = ResourceLiveData<SavePlanResponse>()
    var portfolioType: PortfolioType = PortfolioType.GENERAL_INVESTING
    fun generateSmartPortfolioPreview(answerIds: String, pspType: PortfolioType?): SmartPortfolioPreviewModel? {
        viewModelScope.launch {
            // Only U_S_EQUITY maps to type id 2; GENERAL_INVESTING, any other type or null maps to
            // 1.
            val pspId: Int = if (pspType == PortfolioType.U_S_EQUITY) 2 else 1
            BuildClientPhase1.getRoboService().generateSmartPortFolioPreview(answerIDs = answerIds, pspTypeId = pspId).collectToResource(previewResponse)
        }

        return previewResponse.value?.data()?.data
    }

    fun savePlan(requestModel: SaveMyPlanRequestModel): SavePlanModel? {
        viewModelScope.launch {
            // savePlanResponse receives this call's result later; the return below does not wait
            // for it.
            BuildClientPhase1.getRoboService().saveSmartPortfolioPlan(requestModel.toMap()).collectToResource(savePlanResponse)
        }
        return savePlanResponse.value?.data()?.data
    }

}
