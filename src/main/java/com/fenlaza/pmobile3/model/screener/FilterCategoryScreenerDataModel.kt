/*
 * Turns the advanced and basic filter groups that Gson reads into a ScreenerPreviewDataModel, with
 * one FilterGroup per source group. convertFilterValueToPreviewData resets previewData and
 * listFilterGroup. It then runs convertChildValue on every advanced group and after that on every
 * basic group, so advanced groups come first. convertChildValue uses the fields filterGroup,
 * listFilterValueReq, filterValueReq and filterValueReqRatio as scratch state and appends its
 * result to listFilterGroup.
 */
package com.fenlaza.pmobile3.model.screener

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import java.math.BigDecimal

class FilterCategoryScreenerDataModel(
    @SerializedName("advancedFilterGroups")
    var advancedFilterGroups: ArrayList<FilterValueCategoryModel>? = null,
    @SerializedName("basicFilterGroups")
    var basicFilterGroups: ArrayList<FilterValueCategoryModel>? = null,
    var previewData: ScreenerPreviewDataModel?,
    var filterGroup: FilterGroup,
    var listFilterGroup: ArrayList<FilterGroup>?,
    var listFilterValueReq: ArrayList<Any>?,
    var filterValueReq: FilterValueReq?,
    var filterValueReqRatio: FilterValueReqRatio?
) : BaseResponseModel() {

    fun convertFilterValueToPreviewData(): ScreenerPreviewDataModel? {
        previewData = ScreenerPreviewDataModel(ArrayList(), ArrayList())
        listFilterGroup = ArrayList()
        advancedFilterGroups?.forEach { advancedData ->
            convertChildValue(advancedData)
        }
        basicFilterGroups?.forEach { basicData ->
            convertChildValue(basicData)
        }
        // This is assigned after both loops, so a group that returned early in convertChildValue
        // is simply missing from the list.
        previewData?.filterGroups = listFilterGroup
        return previewData
    }

    /**
     * If listFilterGroup is null, the group built here is not stored anywhere.
     */
    fun convertChildValue(data: FilterValueCategoryModel) {
        listFilterValueReq = ArrayList()
        // A fresh FilterGroup for each call keeps groups that were already added from being
        // overwritten by later calls.
        filterGroup = FilterGroup("", "", -1, ArrayList(), false, false)
        filterGroup.displayTYpe = data.displayType
        filterGroup.filterName = data.filterName
        filterGroup.filterGroupId = data.filterGroupId

        when {
            data.displayType == ScreenerDisplayType.RANGE_TYPE.type -> {
                // A range group needs values at both ends; if either is null, the method returns
                // without adding the group. An empty filterValueInfo makes first() throw.
                if (data.filterValueInfo.first().filterValueMobiles == null || data.filterValueInfo.last().filterValueMobiles == null) {
                    return
                }
                data.filterValueInfo.forEach { filterValueInfo ->
                    filterValueReqRatio = FilterValueReqRatio(null, "")
                    filterValueReqRatio?.filterCodeMobile = filterValueInfo.filterCodeMobile
                    // The number is parsed from its string form. Without an exponent, or with a
                    // negative one, the fraction is kept: "12.5" gives 12.5 and "1.0E-4" gives
                    // 0.00010. A positive exponent goes through toLong, so "1.5E9" gives
                    // 1500000000 and any fraction is dropped.
                    filterValueReqRatio?.filterValueMobiles =
                        if (!filterValueInfo.filterValueMobiles.toString()
                                .contains("E") || filterValueInfo.filterValueMobiles.toString().contains("E-")
                        ) {
                            BigDecimal(
                                filterValueInfo.filterValueMobiles.toString().toDouble()
                                    .toString()
                            )
                        } else {
                            BigDecimal.valueOf(
                                filterValueInfo.filterValueMobiles.toString().toDouble().toLong()
                            )
                        }
                    listFilterValueReq?.add(filterValueReqRatio!!)
                }
            }

            (((data.displayType == ScreenerDisplayType.SINGLE_TYPE.type) &&
                    (data.filterValueInfo[0].filterValueMobiles as List<LinkedTreeMap<String, String>>)[0]["filterValueMobile"]?.lowerCase() == "Yes".lowerCase())) -> {
                // This branch handles a yes/no group, found by "yes" (lowerCase applied to both
                // sides) in the first value of the first info. count pairs each info with a list
                // index: the first info reads element 0, the second element 1, and so on.
                var count: Int = 0
                data.filterValueInfo.forEach { filterValueInfo ->
                    filterValueReq = FilterValueReq(ArrayList(), "")
                    filterValueReq?.filterCodeMobile = filterValueInfo.filterCodeMobile
                    val listReq = ArrayList<Any>()
                    (filterValueInfo.filterValueMobiles as List<LinkedTreeMap<String, String>>)[count]["filterValueMobile"]?.let {
                        listReq.add(it)
                    }
                    filterValueReq?.filterValueMobiles = listReq
                    listFilterValueReq?.add(filterValueReq!!)
                    count++
                }
            }
            else -> {
                // Other display types keep only the filter codes, each with an empty value list.
                data.filterValueInfo.forEach { filterValueInfo ->
                    filterValueReq = FilterValueReq(ArrayList(), "")
                    filterValueReq?.filterCodeMobile = filterValueInfo.filterCodeMobile
                    listFilterValueReq!!.add(filterValueReq!!)
                }
            }
        }

        filterGroup.filterValueReqs = listFilterValueReq
        listFilterGroup?.add(filterGroup)
    }
}
