package com.fenlaza.pmobile3.model.uiState.robo

import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AssetAllocationIntroRoboType

/**
 * The asset allocation row of the robo introduction: the rows and header of each risk tab, with
 * the selected tab, child tab (0 general investment, 1 US equity) and expanded flag kept here.
 */
data class AllocationIntroduceRoboUiSate(
    var isExpended: Boolean = false,
    var tabSelected: AssetAllocationIntroRoboType = AssetAllocationIntroRoboType.LOW,
    val dataLow: List<DataRowAssetAllocationIntroRobo> = emptyList(),
    @StringRes val headerTextLow: Int = R.string.allocationLabel,
    val dataMedium: List<DataRowAssetAllocationIntroRobo> = emptyList(),
    @StringRes val headerTextMedium: Int = R.string.allocationLabel,
    var childTabSelected: Int = 0,
    @StringRes val headerTextHigh: Int = R.string.allocationLabel,
    val dataHighGenInvestment: List<DataRowAssetAllocationIntroRobo> = emptyList(),
    val dataUsEquity: List<DataRowAssetAllocationIntroRobo> = emptyList()
)
