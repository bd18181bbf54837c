/*
 * Holds the screener preview response, made of product codes and filter groups, and turns the
 * groups into two other shapes: a category model for display and a flat list of request filters.
 * Both conversions walk filterGroups in order and then each group's filterValueReqs. They
 * recognise FilterValueReq and FilterValueReqRatio elements, and the request list also reads raw
 * LinkedTreeMap elements. clone makes a separate copy through a Gson round trip, so callers can
 * edit the copy without touching this instance.
 */
package com.fenlaza.pmobile3.model.screener

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class ScreenerPreviewDataModel(
    @SerializedName(value = "productCodes")
    var productCodes: ArrayList<String>,
    @SerializedName(value = "filterGroups")
    var filterGroups: ArrayList<FilterGroup>?,
) {

    fun convertScreenerPreviewDataToFilterValueCategoryDataModel(): FilterValueCategoryDataModel {
        val filterValueCategoryDataModel = FilterValueCategoryDataModel(arrayListOf())
        val filterValueCategories = arrayListOf<FilterValueCategoryModel>()
        // A null filterGroups yields an empty category list; otherwise each group becomes one
        // category, in the same order.
        filterGroups?.forEach { filterGroup ->
            val filterValueCategoryModel = FilterValueCategoryModel(
                -1, "", "", arrayListOf(), "", "", false, "", "", arrayOf()
            )
            val filterValueInfo = arrayListOf<FilterValueInfo>()
            filterValueCategoryModel.apply {
                displayType = filterGroup.displayTYpe
                // This is built with a string template, so a null filterName becomes the text
                // "null" rather than null.
                filterName = "${filterGroup.filterName}"
                filterGroupId = filterGroup.filterGroupId
                isExpanded = filterGroup.isExpanded
            }

            filterGroup.filterValueReqs?.forEach {
                var filter = FilterValueInfo("", 0, "")
                // Only FilterValueReqRatio and FilterValueReq elements get their mobiles list and
                // code copied. Any other element still adds a FilterValueInfo left as constructed,
                // so the info count always equals the element count.
                filter =
                    if (it is FilterValueReqRatio)
                        filter.also {it2->
                            it2.filterValueMobiles = it.filterValueMobiles
                            it2.filterCodeMobile = it.filterCodeMobile
                        }
                    else
                        if (it is FilterValueReq)
                            filter.also {it2->
                                it2.filterValueMobiles = it.filterValueMobiles
                                it2.filterCodeMobile = it.filterCodeMobile
                            }
                        else
                            filter
                filterValueInfo.add(filter)
                // This is assigned inside the loop, so a group whose filterValueReqs is null or
                // empty keeps the list it was given at construction.
                filterValueCategoryModel.filterValueInfo = filterValueInfo
            }
            filterValueCategories.add(filterValueCategoryModel)
        }
        filterValueCategoryDataModel.filterValueCategories = filterValueCategories
        return filterValueCategoryDataModel
    }

    /**
     * deep clone object
     */
    fun clone(): ScreenerPreviewDataModel {
        // Serializing to JSON and parsing back builds new nested objects, so lists in the copy are
        // not shared with this instance.
        return Gson().fromJson(
            Gson().toJson(
                this,
                ScreenerPreviewDataModel::class.java
            ), ScreenerPreviewDataModel::class.java
        )
    }

    fun getListFilterValueReq(): List<com.fenlaza.pmobile3.model.screener.request.FilterValueReq> {
        val filterValueReq = arrayListOf<com.fenlaza.pmobile3.model.screener.request.FilterValueReq>()
        filterGroups?.forEachIndexed { _, filterGroup ->
            filterGroup.filterValueReqs?.forEach {
                // For a LinkedTreeMap element, which is Gson's map form of a JSON object, a
                // missing key gives an empty string. Any other unrecognised element gives an empty
                // list.
                val filterValueMobiles =
                    if (it is FilterValueReq) it.filterValueMobiles else {
                        if (it is FilterValueReqRatio) {
                            it.filterValueMobiles
                        } else {
                            if (it is LinkedTreeMap<*, *>) {
                                it.getOrDefault("filterValueMobiles", "")
                            } else {
                                arrayListOf<Any>()
                            }
                        }
                    }
                val filterCodeMobile =
                    if (it is FilterValueReq) it.filterCodeMobile else {
                        if (it is FilterValueReqRatio) {
                            it.filterCodeMobile
                        } else {
                            if (it is LinkedTreeMap<*, *>) {
                                // A missing code becomes an empty string; an element of no known
                                // type falls back to its toString text.
                                it.getOrDefault("filterCodeMobile", "").toString()
                            } else {
                                it.toString()
                            }
                        }
                    }
                // Groups are flattened, so the result lists every element of every group in group
                // order and keeps no grouping.
                filterValueReq.add(
                    com.fenlaza.pmobile3.model.screener.request.FilterValueReq(
                        filterValueMobiles = filterValueMobiles,
                        filterCodeMobile = filterCodeMobile
                    )
                )
            }
        }
        return filterValueReq
    }

}
