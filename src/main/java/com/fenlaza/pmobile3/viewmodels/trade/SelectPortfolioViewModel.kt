/*
 * Holds the portfolio selection state and loads the available portfolio PSP types from the robo
 * service into portfolioPSPTypes.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.robo.PortfolioPSPTypeResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

class SelectPortfolioViewModel: ViewModel() {

    var previousSelectedItem: Int? = null
    var selectedItem = MutableLiveData<Int>()

    var portfolioPSPTypes = ResourceLiveData<PortfolioPSPTypeResponse>()

    /**
     * Starts the request in viewModelScope and returns the same portfolioPSPTypes instance at
     * once, so callers must observe it for the result.
     */
    fun getPortfolioPSPTypesData(): ResourceLiveData<PortfolioPSPTypeResponse> {
        viewModelScope.launch {
            BuildClientPhase1.getRoboService().getPortfolioPSPTypes().collectToResource(portfolioPSPTypes)
        }
        return portfolioPSPTypes
    }
}
