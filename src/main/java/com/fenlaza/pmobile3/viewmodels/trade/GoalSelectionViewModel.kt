package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.TypeGoalSmartPortfolio
import com.fenlaza.pmobile3.model.SmartPortfolioGoalResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.launch

/** Robo sign-up goal selection: the goal types (GET smart/smartportfolio/goals) and the chosen ids. */
class GoalSelectionViewModel : ViewModel() {

    val goalDataResponse = ResourceLiveData<SmartPortfolioGoalResponse?>()

    fun getGoalData(onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            BuildClientPhase1.getRoboService().getGoalTypeSmartPortfolio(BaseMapRequest().toMap())
                .collectToResource(goalDataResponse, onLoading = onLoading)
        }
    }

    /**
     * The selected goals as the comma-separated ids the next screens pass on as GOAL_IDS
     * (e.g. "1,3"), in the order retirement, property, child education.
     */
    fun getGoalIDs(isRetirement: Boolean, isProperty: Boolean, isChildEdu: Boolean): String =
        listOfNotNull(
            TypeGoalSmartPortfolio.RETIREMENT.value.takeIf { isRetirement },
            TypeGoalSmartPortfolio.PROPERTY.value.takeIf { isProperty },
            TypeGoalSmartPortfolio.CHILD_EDU.value.takeIf { isChildEdu }
        ).joinToString(",")
}
