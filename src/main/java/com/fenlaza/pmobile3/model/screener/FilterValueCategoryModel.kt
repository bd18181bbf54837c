/*
 * Holds one stock screener filter category as Gson reads it from JSON, passes it between Android
 * components as a Parcelable, and turns the user's choices in it into a FilterGroup request.
 * List-style categories send the names of selected flow-layout items or checked sub categories.
 * Range categories send a max and a min FilterValueReqRatio built from selectedMax and
 * selectedMin. The bounds come from filterValueInfo: its first entry gives the upper bound and its
 * last entry the lower bound. setSelectMin and setMaxSelect clamp new input against those bounds
 * and against the opposite selected value, and maxString and minString repeat that check for
 * display. writeToParcel and CREATOR must keep the same field order, because a Parcel carries no
 * field names.
 */
package com.fenlaza.pmobile3.model.screener

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.formatString
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import java.math.BigDecimal

/**
 * Fields with SerializedName come from the server JSON; the rest are UI state. selectedMin and
 * selectedMax hold numbers as text that may include comma separators, which the clamping and
 * display code strips before parsing. An empty string means no value was chosen. The range methods
 * call first() and last() on filterValueInfo, so they need it non-empty, or Kotlin throws
 * NoSuchElementException.
 */
class FilterValueCategoryModel(
     @SerializedName("displayType")
     var displayType: Int?,
     @SerializedName("filterGroupId")
     var filterGroupId: String?,
     @SerializedName("filterUnit")
     var filterUnit: String?,
     @SerializedName("filterValueInfos")
     var filterValueInfo: List<FilterValueInfo>,
     @SerializedName("filterName")
     var filterName: String,
     @SerializedName("tooltip")
     var tooltip: String?,
     var isExpanded: Boolean = false,
     var selectedMin: String,
     var selectedMax: String,
     var selectedRange: Array<Float>,

     var subValueCategory: List<FilterValueCategoryModel>? = null,
     var parentName: String? = null,
     var unit: String? = null,

     var isChange: Boolean = false,
     var selectItems: ArrayList<FlowLayoutItemModel>? = null,
) : Parcelable {

     /**
      * Builds the request in one of three shapes. A list request holds the selected names. A range
      * request holds a max ratio and then a min ratio. A fallback request is empty and keyed by
      * filterGroupId.
      */
     fun convertToFilterGroup(): FilterGroup {
          val filterGroup = FilterGroup("", "", -1, mutableListOf())
          filterGroup.filterGroupId = this.filterGroupId
          filterGroup.filterName = this.filterName
          filterGroup.displayTYpe = this.displayType

          selectItems?.let {
               // The early return happens only when selectItems is non-null and the type is
               // neither RANGE nor SUB. A range category that also has selectItems falls through
               // to the bound-based path below.
               if (displayType != ScreenerDisplayType.RANGE_TYPE.type
                    && displayType != ScreenerDisplayType.SUB_TYPE.type
               ) {
                    val filterValueReq = FilterValueReq(ArrayList(), "")
                    val listFilterValueReqs: MutableList<Any> = mutableListOf()

                    val listItemSelected = ArrayList<String>()
                    addSelectedItems(listItemSelected)

                    // The list request uses the filter code of the first info entry. With no info
                    // entries, MULTI_TYPE gets an explicitly empty list. Other types keep the list
                    // passed to the FilterGroup constructor.
                    if (filterValueInfo.isNotEmpty()) {
                         filterValueReq.apply {
                              filterValueMobiles = listItemSelected
                              filterCodeMobile = this@FilterValueCategoryModel.filterValueInfo[0].filterCodeMobile
                         }
                         listFilterValueReqs.add(filterValueReq)
                         filterGroup.filterValueReqs = listFilterValueReqs
                    } else if (displayType == ScreenerDisplayType.MULTI_TYPE.type) {
                         filterGroup.filterValueReqs = ArrayList()
                    }
                    filterGroup.isChange = true
                    filterGroup.isExpanded = this.isExpanded
                    return filterGroup
               }
          }

          // Two or more info entries mean a range category. Only index 0 (upper bound) and index 1
          // (lower bound) are read.
          if (filterValueInfo.isNotEmpty() && filterValueInfo.size >= 2) {
               val listFilterValueReqs = mutableListOf<Any>()
               val filterValueReqRatio = createMinFilterReq()
               // the max request is sent ahead of the min request
               listFilterValueReqs.add(createMaxFilterReq())
               listFilterValueReqs.add(filterValueReqRatio)
               filterGroup.filterValueReqs = listFilterValueReqs
               filterGroup.isChange = true
               filterGroup.isExpanded = this.isExpanded
          } else {
               // This path leaves isChange and isExpanded as the FilterGroup constructor set them.
               val filterValueReqs = FilterValueReq(ArrayList(), this.filterGroupId)
               filterGroup.filterValueReqs = arrayListOf(filterValueReqs)
          }
          return filterGroup
     }

     /**
      * An empty selectedMin stands for no chosen minimum. For SUB_TYPE this sends a null value.
      * For any other type it falls back to the lower bound at index 1. A chosen minimum is sent
      * as-is, with no comma stripping and no clamping.
      */
     private fun createMinFilterReq(): FilterValueReqRatio {
          val filterValueReqRatio: FilterValueReqRatio

          // Set minValMobi nếu bằng "" thì chia 2 trường hợp nữa
          var sMin: BigDecimal?
          if (selectedMin.isEmpty()) {
               if (displayType == ScreenerDisplayType.SUB_TYPE.type) {
                    sMin = null
               } else {
                    // With exactly two info entries, index 1 is the same entry that setSelectMin
                    // reads through last().
                    sMin = filterValueInfo.getOrNull(1)?.filterValueMobiles.toString().convertStringToBigDecimal()
               }
          } else {
               // selectedMin đã có giá trị
               sMin = selectedMin.convertStringToBigDecimal()
          }

          filterValueReqRatio = FilterValueReqRatio(
               sMin,
               filterValueInfo.getOrNull(1)?.filterCodeMobile
          )
          return filterValueReqRatio
     }

     /**
      * This mirrors createMinFilterReq, using index 0, which holds the upper bound, as the
      * fallback and the source of the filter code.
      */
     private fun createMaxFilterReq(): FilterValueReqRatio {
          // Set maxValMobi nếu bằng "" thì chia 2 trường hợp nữa
          var sMax: BigDecimal?
          if (selectedMax.isEmpty()) {
               if (displayType == ScreenerDisplayType.SUB_TYPE.type) {
                    sMax = null
               } else {
                  sMax = filterValueInfo.getOrNull(0)?.filterValueMobiles.toString().convertStringToBigDecimal()
               }
          } else {
               // selectedMax đã có giá trị
               sMax = selectedMax.convertStringToBigDecimal()
          }

          return FilterValueReqRatio(
               sMax,
               filterValueInfo.getOrNull(0)?.filterCodeMobile
          )
     }

     /**
      * Appends into the caller's list rather than returning a new one. FUND_TYPE collects checked
      * sub-category names. Other types collect the names of selected flow-layout items.
      */
     private fun addSelectedItems(listItemSelected: ArrayList<String>) {

          // # create filter fund type
          if (displayType == ScreenerDisplayType.FUND_TYPE.type) {
               // ## create filter fund type
               val list = subValueCategory
               list?.let {
                    for (item in list) {
                         // For sub categories, isExpanded serves as the checked flag.
                         if (item.isExpanded) {
                              listItemSelected.add(item.filterName)
                         }
                    }
               }
          } else {
               // ## create filter khác
               selectItems?.let {
                    for (item in it) {
                         if (item.isSelected) {
                              // An empty filterValueInfo yields null here. Gson reads JSON
                              // objects as LinkedTreeMap, which is why list entries are matched by
                              // their "filterValueMobile" key.
                              val ftInfo = filterValueInfo.firstOrNull()?.filterValueMobiles
                              // There are three cases. For a non-empty list, the name is added
                              // once for each entry whose filterValueMobile equals it, so several
                              // equal entries add it more than once. For an empty list, nothing is
                              // added. For any non-list value, the selected name is added
                              // unconditionally.
                              if (ftInfo is List<*>) {
                                   if (ftInfo.isNotEmpty()) {
                                        (ftInfo as List<LinkedTreeMap<String, String>>).forEach {
                                             if (it["filterValueMobile"].equals(item.name)) {
                                                  listItemSelected.add(item.name)
                                             }
                                        }
                                   }
                              } else {
                                   listItemSelected.add(item.name)
                              }
                         }
                    }
               }
          }
     }

     /**
      * Clamps a new minimum, stores it as plain text in selectedMin, and returns the formatted
      * value to show. For example, with bounds 0 to 100 and selectedMax "50": min 30 stores "30";
      * min 60 exceeds the current max and resets to 0; min -5 is not above 0 and also gives 0. A
      * null min gives the lower bound.
      */
     fun setSelectMin(min: BigDecimal?): String {
          val lowerBound = if (filterValueInfo.last().filterValueMobiles == null) {
               BigDecimal(0f.toString())
          } else {
               filterValueInfo.last().filterValueMobiles.toString().convertStringToBigDecimal()
          }

          min?.let {
               val upperBound = if (filterValueInfo.first().filterValueMobiles == null) {
                    BigDecimal(0f.toString())
               } else {
                    filterValueInfo.first().filterValueMobiles.toString().convertStringToBigDecimal()
               }

               lowerBound?.let {
                    // The current max is selectedMax without commas, or the upper bound when
                    // selectedMax is empty or not numeric.
                    if (min > (selectedMax.replace(",", "").toBigDecimalOrNull() ?: upperBound)) {
                         selectedMin = filterValueInfo.last().filterValueMobiles.toString()
                              .convertStringToBigDecimal().toString()
                         return lowerBound.formatString() ?: ""
                    }
                    // The check is strict, so a min equal to the lower bound takes the else
                    // branch, which stores the same value.
                    return if (min > lowerBound && min <= ((selectedMax.replace(
                              ",",
                              ""
                         ).toBigDecimalOrNull() ?: upperBound))
                    ) {
                         min.toString().also { selectedMin = it }
                         min.formatString() ?: ""
                    } else {
                         lowerBound.toString().also { selectedMin = it }
                         lowerBound.formatString() ?: ""
                    }
               }
          }

          selectedMin = lowerBound.toString()
          return lowerBound?.formatString() ?: ""
     }

     /**
      * Clamps a new maximum the same way and stores it in selectedMax. For example, with bounds 0
      * to 100 and selectedMin "20": max 50 stores "50"; max 10 is below the minimum and resets to
      * 100; max 100 fails the strict check and also yields 100. A null max gives the upper bound.
      */
     fun setMaxSelect(max: BigDecimal?): String {
          val upperBound = if (filterValueInfo.first().filterValueMobiles == null) {
               BigDecimal(0f.toString())
          } else {
               filterValueInfo.first().filterValueMobiles.toString().convertStringToBigDecimal()
          }

          max?.let {
               val lowerBound = if (filterValueInfo.last().filterValueMobiles == null) {
                    BigDecimal(0f.toString())
               } else {
                    filterValueInfo.last().filterValueMobiles.toString().convertStringToBigDecimal()
               }

               upperBound?.let {
                    val currentMin = selectedMin.replace(",", "").toBigDecimalOrNull() ?: lowerBound

                    // An out-of-range max resets to the upper bound rather than to the current
                    // min, just as an out-of-range min resets to the lower bound.
                    return if (max < upperBound && max >= currentMin) {
                         max.toString().replace(",", "").also { selectedMax = it }
                         max.formatString() ?: ""
                    } else {
                         upperBound.toString().also { selectedMax = it }
                         upperBound.formatString() ?: ""
                    }
               }
          }

          selectedMax = upperBound.toString()
          return upperBound?.formatString() ?: ""
     }

     /**
      * Recomputes the max to display without changing selectedMax, using the same rule as
      * setMaxSelect. selectedMax must parse as a number once commas are removed, because the
      * BigDecimal constructor throws NumberFormatException otherwise. It returns an empty string
      * only when the upper bound converts to null.
      */
     val maxString: String
         get() {
              var resultString: BigDecimal
              val maxFirst = if (filterValueInfo.first().filterValueMobiles == null) {
                   BigDecimal(0f.toString())
              } else {
                   filterValueInfo.first().filterValueMobiles.toString().convertStringToBigDecimal()
              }

              val minLast = if (filterValueInfo.last().filterValueMobiles == null) {
                   BigDecimal(0f.toString())
              } else {
                   filterValueInfo.last().filterValueMobiles.toString().convertStringToBigDecimal()
              }

              maxFirst?.let {
                   val valueEnter = BigDecimal(selectedMax.replace(",", ""))
                   var sMinCompare: BigDecimal?
                   if (selectedMin.replace(",", "").toBigDecimalOrNull() != null) {
                        sMinCompare = selectedMin.replace(",", "").toBigDecimalOrNull() ?: minLast
                   } else {
                        sMinCompare = minLast
                   }
                   resultString =
                        if (valueEnter < maxFirst && valueEnter >= (sMinCompare ?: minLast)) {
                             valueEnter
                        } else {
                             maxFirst
                        }
                   return resultString.formatString() ?: ""
              }
              return ""
         }

     /**
      * Recomputes the min to display without changing selectedMin, using the same rule as
      * setSelectMin. Unlike maxString, an unparseable selectedMin yields an empty string here
      * instead of a fallback.
      */
     val minString: String
         get() {
              var resultString: BigDecimal
              val maxFirst = if (filterValueInfo.first().filterValueMobiles == null) {
                   BigDecimal(0f.toString())
              } else {
                   filterValueInfo.first().filterValueMobiles.toString().convertStringToBigDecimal()
              }

              val minLast = if (filterValueInfo.last().filterValueMobiles == null) {
                   BigDecimal(0f.toString())
              } else {
                   filterValueInfo.last().filterValueMobiles.toString().convertStringToBigDecimal()
              }

              minLast?.let {
                   val valueEnter = selectedMin.replace(",", "").toBigDecimalOrNull() ?: return ""
                   val sMaxCompare = selectedMax.replace(",", "").toBigDecimalOrNull() ?: maxFirst
                   // double check if min < max and min > min of category
                   resultString = if (valueEnter > minLast && valueEnter <= (sMaxCompare ?: maxFirst)) {
                        valueEnter
                   } else {
                        minLast
                   }
                   return resultString.formatString() ?: ""
              }
              return ""
         }

     /**
      * Writes fields in constructor order. Each nullable field is preceded by a 0 or 1 presence
      * flag, and each collection by its size. createFromParcel reads them back in the identical
      * sequence, so adding or reordering a field means changing both sides together.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          if (displayType == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeInt(displayType!!)
          }
          parcel.writeString(filterGroupId)
          parcel.writeString(filterUnit)
          val listSize = filterValueInfo.size
          parcel.writeInt(listSize)
          // Each FilterValueInfo writes itself inline, with no header of its own. The reader
          // relies on the preceding count to know how many to rebuild.
          filterValueInfo.forEach { item ->
               item.writeToParcel(parcel, flags)
          }
          parcel.writeString(filterName)
          parcel.writeString(tooltip)
          parcel.writeInt(if (isExpanded) 1 else 0)
          parcel.writeString(selectedMin)
          parcel.writeString(selectedMax)
          val arraySize = selectedRange.size
          parcel.writeInt(arraySize)
          for (index in 0 until arraySize) {
               parcel.writeFloat(selectedRange[index])
          }
          // Sub categories are written recursively through this same method, so nested categories
          // of any depth round-trip.
          if (subValueCategory == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               val subValueCategorySize = subValueCategory!!.size
               parcel.writeInt(subValueCategorySize)
               subValueCategory!!.forEach { item ->
                    item.writeToParcel(parcel, flags)
               }
          }
          parcel.writeString(parentName)
          parcel.writeString(unit)
          parcel.writeInt(if (isChange) 1 else 0)
          if (selectItems == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               val selectItemsSize = selectItems!!.size
               parcel.writeInt(selectItemsSize)
               selectItems!!.forEach { item ->
                    item.writeToParcel(parcel, flags)
               }
          }
     }

     override fun describeContents() = 0

     companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<FilterValueCategoryModel> = object : Parcelable.Creator<FilterValueCategoryModel> {
               override fun createFromParcel(parcel: Parcel): FilterValueCategoryModel {
                    // The non-null string properties are read back with a non-null assertion
                    // because writeToParcel always wrote a value for them. selectedRange is
                    // rebuilt by reading its size first and then that many floats in order.
                    return FilterValueCategoryModel(
                         if (parcel.readInt() == 0) null else parcel.readInt(),
                         parcel.readString(),
                         parcel.readString(),
                         mutableListOf<FilterValueInfo>().apply {
                              // Each loop range reads its count once, when the range is created,
                              // before any element is read.
                              for (index in 0 until parcel.readInt()) {
                                   val filterValueInfo = FilterValueInfo.CREATOR.createFromParcel(parcel)
                                   add(filterValueInfo)
                              }
                         },
                         parcel.readString()!!,
                         parcel.readString(),
                         parcel.readInt() != 0,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         Array(parcel.readInt()) { parcel.readFloat() },
                         if (parcel.readInt() == 0) null else ArrayList<FilterValueCategoryModel>().apply {
                              for (index in 0 until parcel.readInt()) {
                                   // This calls the same CREATOR recursively to match the
                                   // recursive write of sub categories.
                                   val filterValueCategoryModel = CREATOR.createFromParcel(parcel)
                                   add(filterValueCategoryModel)
                              }
                         },
                         parcel.readString(),
                         parcel.readString(),
                         parcel.readInt() != 0,
                         if (parcel.readInt() == 0) null else ArrayList<FlowLayoutItemModel>().apply {
                              for (index in 0 until parcel.readInt()) {
                                   val flowLayoutItemModel = FlowLayoutItemModel.CREATOR.createFromParcel(parcel)
                                   add(flowLayoutItemModel)
                              }
                         }
                    )
               }

               override fun newArray(size: Int): Array<FilterValueCategoryModel?> {
                    return arrayOfNulls(size)
               }
          }
     }
}
