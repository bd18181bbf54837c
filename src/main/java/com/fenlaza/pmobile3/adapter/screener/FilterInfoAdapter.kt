/*
 * Shows a summary of at most three screener filter groups, each as a name line and a value line,
 * and forwards any row tap to onClickRoot. setData stores the groups. When isPoems is set, it
 * first reorders them by three priority string arrays, which needs context to be set beforehand.
 * Binding builds the name from plain text or from a JSON-encoded name. For two-value range and sub
 * types it cuts a trailing unit marker from the name. It then formats the value line according to
 * the group's display type. Range bounds are parsed as numbers so the smaller one can be shown
 * first, with the unit placed before or after each bound.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.databinding.ItemScreenerFilterInfoBinding
import com.fenlaza.pmobile3.model.screener.FilterGroupModel
import com.fenlaza.pmobile3.model.screener.FilterValueInfo
import com.fenlaza.pmobile3.model.screener.SubNameFilterModel
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import java.util.Collections

class FilterInfoAdapter : RecyclerView.Adapter<FilterInfoAdapter.FilterInfoViewHolder>() {

    /**
     * Caps getItemCount, so groups after the third are stored but never bound.
     */
    private val MAX_ITEM_SHOW = 3
    var onClickRoot: (() -> Unit)? = null
    private var dataList: List<FilterGroupModel> = mutableListOf()

    /**
     * Only read by makePrioritize; while it is null all three priority arrays are null and no
     * reordering happens.
     */
    var context: Context? = null
    var isPoems = false

    fun setData(list: List<FilterGroupModel>) {
        if (isPoems) {
            dataList = mutableListOf<FilterGroupModel>().apply {
                addAll(makePrioritize(list))
            }
        } else {
            dataList = list
        }
        notifyDataSetChanged()
    }

    /**
     * For priority level i (0 to 2), any group whose id appears in that level's array and sits at
     * an index j greater than i is swapped into index i. For [A, B, C, D] with D's id in level 1,
     * D and A swap, giving [D, B, C, A]. A later match for the same level swaps again at index i.
     * The swaps happen in the list that was passed in, not in a copy.
     */
    fun makePrioritize(data: List<FilterGroupModel>): List<FilterGroupModel> {
        val stringPrioritizeArr = arrayListOf(
            context?.resources?.getStringArray(R.array.level1PrioritizeFilter),
            context?.resources?.getStringArray(R.array.level2PrioritizeFilter),
            context?.resources?.getStringArray(R.array.level3PrioritizeFilter)
        )

        val filterGroups = data

        stringPrioritizeArr.forEachIndexed { i, stringArray ->
            stringArray?.forEach { level ->
                filterGroups.forEachIndexed { j, filterGroup ->
                    if (filterGroup.filterGroupId?.equals(level) == true) {
                        if (j > i && i <= filterGroups.size - 1) {
                            Collections.swap(filterGroups, i, j)
                        }
                    }
                }
            }
        }

        return filterGroups
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterInfoViewHolder {
        val itemBinding = ItemScreenerFilterInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterInfoViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: FilterInfoViewHolder, position: Int) {
        holder.bindData(dataList[position])
    }

    override fun getItemCount(): Int {
        // Returns at most MAX_ITEM_SHOW; shorter lists show all their groups.
        return if (dataList.size <= MAX_ITEM_SHOW) dataList.size
        else MAX_ITEM_SHOW
    }

    inner class FilterInfoViewHolder(val mBinding: ItemScreenerFilterInfoBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * The listener is set once per holder, since it does not depend on the bound group.
         */
        init {
            mBinding.root.setOnClickListener {
                onClickRoot?.invoke()
            }
        }

        fun bindData(data: FilterGroupModel) {
            //Set text name filter
            if (data.filterName?.contains("{") == true) {
                // A name containing "{" is parsed as JSON into SubNameFilterModel. When it has a
                // unit, the text joins group name, item name and unit with spaces; otherwise it
                // shows the item name alone.
                val gson = Gson()
                val filterNameModel = gson.fromJson(data.filterName, SubNameFilterModel::class.java)
                if (!filterNameModel.unit.isNullOrEmpty()) {
                    mBinding.tvScreenerFilterInfoName.text =
                        "${filterNameModel.groupName} ${filterNameModel.itemName} ${filterNameModel.unit}"
                } else mBinding.tvScreenerFilterInfoName.text = filterNameModel.itemName
            } else {
                mBinding.tvScreenerFilterInfoName.text = data.filterName
            }

            // Runs after the name is set, so the unit cut below applies to the JSON-built name as
            // well as to a plain name.
            mBinding.tvScreenerFilterInfoName.setText(
                checkToRemoveUnitFromName(data, mBinding.tvScreenerFilterInfoName.text.toString().trim())
            )

            //Set text value filter
            setTextFilterInfo(data)
        }

        private fun setTextFilterInfo(data: FilterGroupModel) {
            // Range and sub types need two values. With fewer, the detail text stays empty.
            mBinding.tvScreenerFilterInfoDetailNumber.text = ""
            if (data.displayType == ScreenerDisplayType.RANGE_TYPE.type || data.displayType == ScreenerDisplayType.SUB_TYPE.type) {
                data.filterValueInfos?.let {
                    if (it.size >= 2) {
                        handleFilterInfoDetailNumber(this, it, data.filterUnit)
                    }
                }
            } else if (data.displayType == ScreenerDisplayType.MULTI_TYPE.type || data.displayType == ScreenerDisplayType.SINGLE_TYPE.type) {
                // Multi and single types join the first info's filterValueMobiles list with
                // joinToString's default ", " separator.
                data.filterValueInfos?.let {
                    if (it.isNotEmpty()) {
                        //Hiển thị nhiều value
                        mBinding.tvScreenerFilterInfoDetailNumber.text =
                            (it.getOrNull(0)?.filterValueMobiles as List<*>).joinToString()
                    }
                }
            } else {
                // Any other display type shows one value: the first element if filterValueMobiles
                // is a list, or else the value itself as text.
                data.filterValueInfos?.let {
                    if (it.isNotEmpty()) {
                        if (it.getOrNull(0)?.filterValueMobiles is List<*>) {
                            mBinding.tvScreenerFilterInfoDetailNumber.text =
                                (it.getOrNull(0)?.filterValueMobiles as List<*>).getOrNull(0).toString()
                        } else {
                            it.getOrNull(0)?.filterValueMobiles?.let { result ->
                                mBinding.tvScreenerFilterInfoDetailNumber.text =
                                    result.toString()
                            }
                        }
                    }
                }
            }
        }

        /**
         * The unit is only cut when the value line will show range bounds, that is, for range or
         * sub types with at least two infos. This matches the condition in setTextFilterInfo.
         */
        private fun checkToRemoveUnitFromName(data: FilterGroupModel, nameStr: String): String {
            return if ((data.displayType == ScreenerDisplayType.RANGE_TYPE.type || data.displayType == ScreenerDisplayType.SUB_TYPE.type) && (data.filterValueInfos?.size
                    ?: 0) >=2) {
                val leftSquareString = "["
                val percentString = "%"
                val dollarString = "$"

                // Looks for "[" first, then "%", then "$", and cuts at the last occurrence of the
                // first marker found: "Price $" becomes "Price ". Text after a marker is dropped
                // as well.
                var index = nameStr.lastIndexOf(leftSquareString)
                if(index < 0) {
                    index = nameStr.lastIndexOf(percentString)
                }
                if(index < 0) {
                    index = nameStr.lastIndexOf(dollarString)
                }

                if(index in 0 until nameStr.length) {
                    nameStr.substring(0, index)
                } else {
                    nameStr
                }
            } else {
                nameStr
            }
        }
    }

    private fun handleFilterInfoDetailNumber(
        holder: FilterInfoViewHolder,
        infos: List<FilterValueInfo>,
        filterUnit: String?
    ) {
        // Missing infos or values become empty strings before parsing.
        val valueLStr = (infos.getOrNull(0)?.filterValueMobiles?.toString() ?: "").trim()
        val valueRStr = (infos.getOrNull(1)?.filterValueMobiles?.toString() ?: "").trim()
        val operatorL = infos.getOrNull(0)?.operatorDisplay ?: ""
        val operatorR = infos.getOrNull(1)?.operatorDisplay ?: ""

        // If either bound fails to convert, nothing more is written and the value line stays as
        // the empty text set earlier.
        val valueLNumber: Long? = ScreenerUtils.convertValueForScreener(valueLStr)
        val valueRNumber: Long? = ScreenerUtils.convertValueForScreener(valueRStr)
        // Equality is checked on the trimmed strings, not the numbers. "$" goes before the value
        // ("$10") and any other unit goes after it ("10%"). Strings that differ but convert to the
        // same number reach the final branch.
        valueLNumber?.let { valueL ->
            valueRNumber?.let { valueR ->
                if (valueLStr == valueRStr) {
                    //Set khi 2 giá trị bằng nhau
                    holder.mBinding.tvScreenerFilterInfoDetailNumber.text =
                        if (filterUnit == "$") filterUnit + valueLStr else valueLStr + (filterUnit ?: "")
                } else if (valueR > valueL) {
                    // Left bound is smaller, so the left value and operator go first.
                    checkDisplayOrder(
                        holder,
                        operatorStart = operatorL,
                        operatorEnd = operatorR,
                        valueLStr,
                        valueRStr,
                        filterUnit
                    )
                } else { // Default valueR < valueL
                    // The right bound is smaller or numerically equal, so the pair is swapped and
                    // the right value goes first.
                    checkDisplayOrder(
                        holder,
                        operatorStart = operatorR,
                        operatorEnd = operatorL,
                        valueRStr,
                        valueLStr,
                        filterUnit
                    )
                }
            }
        }

    }

    private fun checkDisplayOrder(
        holder: FilterInfoViewHolder,
        operatorStart: String,
        operatorEnd: String,
        filterStart: String,
        filterEnd: String,
        filterUnit: String?
    ) {
        /**
         * valueStart luôn là số nhỏ nhất, valueEnd luôn là số lớn nhất
         *
         * Khi filterUnit = $ thì unit đứng trước => $1 - $2
         * Else => 1% - 2%
         */

        val result = when (filterUnit) {
            "$" -> {
                // Argument order unit, start, unit, end puts "$" before each bound.
                holder.itemView.resources.getString(
                    R.string.formatted_to_double_value,
                    filterUnit,
                    filterStart,
                    filterUnit,
                    filterEnd
                )
            }
            else -> {
                // Argument order start, unit, end, unit puts the unit after each bound. A null
                // unit becomes an empty string, so the bounds show bare.
                holder.itemView.resources.getString(
                    R.string.formatted_to_double_value,
                    filterStart,
                    filterUnit ?: "",
                    filterEnd,
                    filterUnit ?: ""
                )
            }
        }

        holder.mBinding.tvScreenerFilterInfoDetailNumber.text = result
    }
}
