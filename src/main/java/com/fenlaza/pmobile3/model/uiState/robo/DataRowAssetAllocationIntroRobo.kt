/*
 * Holds one row's kind, text, value, color and percent; the companion constants name three row
 * kinds.
 */
package com.fenlaza.pmobile3.model.uiState.robo

data class DataRowAssetAllocationIntroRobo(
    val type: Int,
    val text: Int,
    val value: String?,
    var color: Int?,
    var percent: Double
) {
    companion object {
        const val ROW_HEADER = 0
        const val ROW_DATA = 1
        const val ROW_NOTE = 2
    }
}
