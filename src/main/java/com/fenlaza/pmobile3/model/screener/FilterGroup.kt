/*
 * Holds one screener filter group and turns its selected values into FlowLayoutItemModel chips
 * tagged with a group id. getFlowLayoutItemModel picks a path from the type of the first entry in
 * filterValueReqs. Typed FilterValueReq objects are read directly, while raw maps are read by key
 * in getFlowLayoutItemForOtherCases. Both paths turn a value into text the same way: a string as
 * is, Double and BigDecimal by toString, a LinkedTreeMap by its "filterValueMobile" entry, and
 * anything else as an empty string.
 */
package com.fenlaza.pmobile3.model.screener

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import java.math.BigDecimal

data class FilterGroup(
    @SerializedName("filterGroupId") var filterGroupId: String?,
    @SerializedName("filterName") var filterName: String?,
    @SerializedName("displayTYpe") var displayTYpe: Int?,
    @SerializedName("filterValueReqs") var filterValueReqs: MutableList<Any>?,
    var isExpanded: Boolean = false,
    var isChange: Boolean = false
) {
    fun getFlowLayoutItemModel(idGroup: String?): ArrayList<FlowLayoutItemModel> {
        val listFlow: ArrayList<FlowLayoutItemModel> = ArrayList()

        // Only the first entry is read on this path; later entries produce no chips.
        if (filterValueReqs?.getOrNull(0) is FilterValueReq) {
            (filterValueReqs?.getOrNull(0) as FilterValueReq).filterValueMobiles?.forEach {
                val value: String = when {
                    it is String -> {
                        it
                    }
                    it is Double -> {
                        it.toString()
                    }
                    it is LinkedTreeMap<*, *> -> {
                        // The map's entry must be a String, or the cast throws.
                        it["filterValueMobile"] as String
                    }
                    it is BigDecimal -> {
                        (it as BigDecimal)?.toString()!!.toString()
                    }
                    else -> {
                        ""
                    }
                }
                // Every chip is added, including one with an empty value, using the group id (or
                // "" when idGroup is null) and the flag true.
                listFlow.add(
                    FlowLayoutItemModel(
                        value,
                        idGroup ?: "",
                        true
                    )
                )
            }
        } else {
            // A null or empty filterValueReqs also lands here and returns an empty list.
            this.filterValueReqs?.forEach {
                // Ratio entries from range groups produce no chips.
                if (it !is FilterValueReqRatio) {
                    getFlowLayoutItemForOtherCases(it, idGroup, listFlow)
                }
            }
        }
        return listFlow
    }

    // Items that are not FilterValueReq arrive as raw maps; "filterValueMobiles" may hold a list or a single value
    private fun getFlowLayoutItemForOtherCases(
        item: Any?,
        idGroup: String?,
        listFlow: ArrayList<FlowLayoutItemModel>
    ) {
        // Each item must be a map; a missing key gives null, which falls to the single-value
        // branch.
        val filterValueMobiles = (item as Map<String, Any>)["filterValueMobiles"]
        if (filterValueMobiles is List<*>) {
            filterValueMobiles.forEach {
                val value: String = when {
                    it is String -> {
                        it
                    }
                    it is Double -> {
                        it.toString()
                    }
                    it is BigDecimal -> {
                        it.toString()
                    }
                    it is LinkedTreeMap<*, *> -> {
                        it["filterValueMobile"] as String
                    }
                    else -> {
                        ""
                    }
                }
                listFlow.add(
                    FlowLayoutItemModel(
                        value,
                        idGroup ?: "",
                        true
                    )
                )
            }
        } else {
            // A single value always gives exactly one chip, so a missing or null entry still adds
            // one chip with an empty value.
            val value: String = when {
                filterValueMobiles is String -> {
                    filterValueMobiles
                }
                filterValueMobiles is Double -> {
                    filterValueMobiles.toString()
                }
                filterValueMobiles is BigDecimal -> {
                    filterValueMobiles.toString()
                }
                filterValueMobiles is LinkedTreeMap<*, *> -> {
                    filterValueMobiles["filterValueMobile"] as String
                }
                else -> {
                    ""
                }
            }
            listFlow.add(
                FlowLayoutItemModel(
                    value,
                    idGroup ?: "",
                    true
                )
            )
        }
    }
}
