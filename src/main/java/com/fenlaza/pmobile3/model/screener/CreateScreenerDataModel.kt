/*
 * Turns screener filter categories into preview filter groups. Each advanced category, then each
 * basic one, goes through convertChildValue, which rebuilds the shared filterGroup and request
 * fields and appends the group only when it has values. Range-type categories give
 * FilterValueReqRatio entries, and all other categories give FilterValueReq entries. Afterwards
 * these fields hold only the last category's state.
 */
package com.fenlaza.pmobile3.model.screener

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class CreateScreenerDataModel(
    @SerializedName("advancedFilters")
    var advancedFilters: ArrayList<FilterValueCategoryModel>?,
    @SerializedName("appliedProducts")
    var appliedProducts: List<String>?,
    @SerializedName("basicFilters")
    var basicFilters: ArrayList<FilterValueCategoryModel>?,
    @SerializedName("screenerId")
    var screenerId: Int,
    var filterGroup: FilterGroup,
    var listFilterGroup: ArrayList<FilterGroup>?,
    var listFilterValueReq: ArrayList<Any>?,
    var filterValueReq: FilterValueReq?,
    var filterValueReqRatio: FilterValueReqRatio?

    ):BaseResponseModel() {
    /**
     * convert data to preview data
     */
    fun convertDataToPreviewData() : ScreenerPreviewDataModel {
        val previewData = ScreenerPreviewDataModel(arrayListOf(), arrayListOf())
        // Reset on each call so repeated previews don't pile up groups; convertChildValue appends
        // here.
        listFilterGroup = ArrayList()
        advancedFilters?.let {
            for (dt in it) {
                convertChildValue(dt)
            }
        }
        basicFilters?.let {
            for (dt in it) {
                convertChildValue(dt)
            }
        }
        previewData.filterGroups = listFilterGroup
        return  previewData
    }

    /**
     * call when want to add data to filter group
     */
    fun convertChildValue(data: FilterValueCategoryModel) {
        // A new list for each category, since filterGroup.filterValueReqs keeps this reference.
        listFilterValueReq = ArrayList()
        filterGroup = FilterGroup("", "",-1, ArrayList())
        filterGroup.displayTYpe = data.displayType
        filterGroup.filterName = data.filterName
        filterGroup.filterGroupId = data.filterGroupId
        filterGroup.isExpanded = false
        // Null or any non-range display type takes the list branch; only RANGE_TYPE takes the
        // ratio branch.
        if (data.displayType == null || data.displayType != ScreenerDisplayType.RANGE_TYPE.type) {
            data.filterValueInfo.let {
                for (dt in it) {
                    filterValueReq = FilterValueReq(arrayListOf(), "").apply {
                        this.filterCodeMobile = dt.filterCodeMobile

                    }
                    // A number or text becomes a one-element list, an ArrayList is copied, and
                    // anything else gives null.
                    filterValueReq?.filterValueMobiles = getFilterValueMobiles(dt.filterValueMobiles)
                    listFilterValueReq?.add(filterValueReq!!)
                }
            }
        }
        else {
            data.filterValueInfo.let {
                for (dt in it) {
                    filterValueReqRatio = FilterValueReqRatio(null, "").apply {
                        this.filterCodeMobile = dt.filterCodeMobile

                    }
                    // The raw value goes through toString first, so a Double 12.5 is passed on as
                    // "12.5".
                    filterValueReqRatio?.filterValueMobiles = dt.filterValueMobiles.toString().convertStringToBigDecimal()
                    listFilterValueReq?.add(filterValueReqRatio!!)
                }
            }
        }

        filterGroup.filterValueReqs = listFilterValueReq
        // Categories with no values are dropped, so an empty filterValueInfo adds no group.
        if ((filterGroup.filterValueReqs?.size?:0 > 0))listFilterGroup?.add(filterGroup)

    }
}
