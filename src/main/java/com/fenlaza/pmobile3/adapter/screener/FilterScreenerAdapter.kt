/*
 * Shows a RecyclerView list of screener filter categories and picks one of four row holders from
 * each model's displayType: chip rows for single and multi choice, a range slider with min and max
 * edit boxes, a chip row that drives an embedded range panel, and a chip row that switches fund
 * sub-categories. Rows write user choices straight into the shared FilterValueCategoryModel
 * objects and then report through the public callback properties. The FlowLayout.setDataList
 * extension builds every chip row. It runs the caller's click lambda first and then the
 * displayType-specific selection rule. A notify with any payload makes a range row re-apply its
 * typed bounds instead of rebinding fully.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.google.gson.internal.LinkedTreeMap
import com.nex3z.flowlayout.FlowLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.setFontSelected
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.databinding.ItemFilterScreenerBinding
import com.fenlaza.pmobile3.databinding.ItemFlowFilterScreenerBinding
import com.fenlaza.pmobile3.databinding.ItemRangeScreenerBinding
import com.fenlaza.pmobile3.databinding.ItemTagRangeScreenerBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.updateValue
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.screener.FilterValueCategoryModel
import com.fenlaza.pmobile3.utils.event.screener.ItemFilterClickEvent
import java.math.BigDecimal

class FilterScreenerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown, in display order. setListData drops sub-type models, so positions here
     * differ from positions in the caller's list.
     */
    internal var listData: ArrayList<FilterValueCategoryModel> = arrayListOf()

    /**
     * Rebuilds the shown list and skips every model whose displayType is SUB_TYPE or SUB_TYPE_TAB.
     * Those models are reached only through a parent's subValueCategory. A fresh ArrayList is
     * used, so later changes to the caller's list are not seen here. The model objects are shared,
     * though, and rows edit them in place. notifyDataSetChanged redraws everything, and expansion
     * and edit state survive it only because they are stored on the models.
     */
    fun setListData(listData: ArrayList<FilterValueCategoryModel>) {
        this.listData = arrayListOf()
        listData.forEach { model ->
            if (model.displayType != ScreenerDisplayType.SUB_TYPE.type && model.displayType != ScreenerDisplayType.SUB_TYPE_TAB.type) {
                this.listData.add(model)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so the caller sees every edit rows have made to its models.
     */
    fun getListData() = listData

    private val listDataUpdate: ArrayList<FilterValueCategoryModel> = arrayListOf()

    /**
     * Receives the model after a chip-list or range row has changed its isExpanded flag. The
     * holder redraws its own arrow and content around this call.
     */
    var onClickExpandCallBack: (FilterValueCategoryModel) -> Unit = { }

    /**
     * Receives the tapped info button and the model's tooltip, which may be null.
     */
    var onClickInfoCallback: (View, String?) -> Unit = { _, _ -> }

    /**
     * Fires after every chip tap, once setDataList has applied its selection rule, with the owning
     * category and the tapped chip.
     */
    var onClickFilterItem: (FilterValueCategoryModel, FlowLayoutItemModel) -> Unit = { _, _ -> }

    /**
     * Fires when a range's bounds are committed: on Done, when an edit box loses focus, on a
     * SUB_TYPE header tap, and on user slider drags in rows whose title is still filterName.
     */
    var onChangeRatio: (FilterValueCategoryModel) -> Unit = { }

    /**
     * Fires on the keyboard Done action and on a SUB_TYPE range header tap, each time before the
     * typed bounds are re-applied.
     */
    var onDoneOptionClick: () -> Unit = {}

    /**
     * Adapter position of the range row whose edit box last gained focus or sent Done, and -1
     * until then. This class only writes it.
     */
    var mCurrentPos = -1

    /**
     * Set to false together with mCurrentPos and null until a range edit box is used. This class
     * only writes it.
     */
    var mCurrentFocusBox: Boolean? = null


    /**
     * Maps displayType to a view-type code. Any displayType not listed here, unknown ones
     * included, becomes TYPE_ITEM_MULTI, so multi choice is the default row.
     */
    override fun getItemViewType(position: Int): Int {


        val item = listData[position]
        return when {
            item.displayType == ScreenerDisplayType.RANGE_TYPE.type -> {
                TYPE_RANGE
            }
            item.displayType == ScreenerDisplayType.SINGLE_TYPE.type -> {
                TYPE_ITEM_SINGLE
            }
            item.displayType == ScreenerDisplayType.PERFORMACE_TYPE.type -> {
                TYPE_PERFORMACE
            }
            item.displayType == ScreenerDisplayType.FUND_TYPE.type -> {
                TYPE_FUN
            }
            else -> {
                TYPE_ITEM_MULTI
            }

        }
    }

    /**
     * Single and multi choice share one holder and one layout and differ only in setDataList's
     * click rule. The fund row reuses the same chip layout with ParentFilterTagVH. The else branch
     * is not reached from getItemViewType, which returns only these five codes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_ITEM_SINGLE, TYPE_ITEM_MULTI -> {
                return FilterScreenerVH(
                    ItemFilterScreenerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            TYPE_RANGE -> {
                return FilterRangeVH(
                    ItemRangeScreenerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            TYPE_PERFORMACE -> {
                return FilterTagRangeScreenerVH(
                    ItemTagRangeScreenerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            TYPE_FUN -> {
                return ParentFilterTagVH(
                    ItemFilterScreenerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                return FilterRangeVH(
                    ItemRangeScreenerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterScreenerVH) {
            holder.bindData(listData[position])
        } else if(holder is FilterRangeVH) {
            // A range row hides its root when its model's max entry is null. A recycled holder
            // would keep that GONE state, so visibility is reset before each bind.
            holder.itemView.visibility = View.VISIBLE
            holder.bindData(listData[position])
        } else if (holder is FilterTagRangeScreenerVH) {
            holder.bindData(listData[position])
        } else if (holder is ParentFilterTagVH) {
            holder.bindData(listData[position])
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // A non-empty payload on a range row only pushes the edit-box text back into the model and
        // slider through adjustCorrectRatio and leaves listeners and layout alone. It reads the
        // model at bindingAdapterPosition rather than at the passed position. Every other case
        // takes the full bind.
        if (holder is FilterRangeVH && payloads.isNotEmpty()) {
            holder.adjustCorrectRatio(listData[holder.bindingAdapterPosition])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int = listData.size

    /**
     * Chip row for single and multi choice categories: a header with title, expand arrow and info
     * button above a FlowLayout of the category's values.
     */
    inner class FilterScreenerVH(val mBinding: ItemFilterScreenerBinding) :
        RecyclerView.ViewHolder(mBinding.root),ItemFilterClickEvent {

        fun bindData(data: FilterValueCategoryModel) {

            mBinding.flFilter.visibility = if (data.isExpanded) View.VISIBLE else View.GONE
            mBinding.btExpand.setImageExpanded(data.isExpanded)
            mBinding.tvTitle.text = data.filterName
            // The title gets the selected font only while the row is expanded and holds at most
            // MAX_FLOW_ITEM_DISPLAY values. For example, 8 values expanded get the selected font,
            // and 20 values never do. filterValueInfo must be non-empty with a list in the first
            // entry's filterValueMobiles, or the cast fails.
            mBinding.tvTitle.setFontSelected(if (data.isExpanded) ((data.filterValueInfo?.first()?.filterValueMobiles as List<*>).size <= MAX_FLOW_ITEM_DISPLAY) else false)
            // Each value arrives as a Gson LinkedTreeMap that holds its display text under the key
            // filterValueMobile.
            val listFilter = data.filterValueInfo?.first()?.filterValueMobiles as List<LinkedTreeMap<String, String>>
            val listNewFilter: ArrayList<FlowLayoutItemModel> = arrayListOf()
            listFilter?.forEach { dataFilter ->
                val selectedItems = listDataUpdate.filter {
                    it.filterName == data.filterName
                }
                // A chip starts selected when a model with the same name is in data.selectItems,
                // so earlier picks survive rebinds.
                val isCheck =
                    data.selectItems?.find { selectItem -> selectItem.name == dataFilter["filterValueMobile"] } != null
                // A value without a filterValueMobile entry produces no chip.
                dataFilter["filterValueMobile"]?.let { newItem ->
                    val model = FlowLayoutItemModel(
                        name = newItem,
                        isSelected = isCheck,
                    )
                    // When filterGroupId is present, every chip carries it in nameShort.
                    data.filterGroupId?.let { groupId -> model.nameShort = groupId }
                    listNewFilter.add(model)
                }
            }

            // This lambda runs before setDataList applies the single or multi selection rule to
            // the tapped chip.
            mBinding.flFilter.setDataList(listNewFilter, data) {
                data.isChange = true
            }

            // An expanded category with more than MAX_FLOW_ITEM_DISPLAY values goes through
            // onClickExpand. That call forces isExpanded to false and reports it, so the model of
            // a long list never stays expanded after a bind. For example, 13 values collapse and
            // 12 stay open.
            if (data.isExpanded) {
                if ((data.filterValueInfo?.first()?.filterValueMobiles as List<*>).size <= MAX_FLOW_ITEM_DISPLAY) {
                    mBinding.flFilter.visibility = View.VISIBLE
                } else {
                    onClickExpand(data)
                }
            }

            mBinding.btInfo.setOnClickListener { view ->
                onClickInfoCallback.invoke(view, data.tooltip)
            }
            // onClickExpand also invokes onClickExpandCallBack; the chip area and arrow are
            // redrawn from the new flag afterwards.
            mBinding.layoutTop.setOnClickListener {
                onClickExpand(data)
                mBinding.flFilter.visibility = if (data.isExpanded) View.VISIBLE else View.GONE
                mBinding.btExpand.setImageExpanded(data.isExpanded)

            }
        }

        /**
         * With more than MAX_FLOW_ITEM_DISPLAY values the flag is forced to false instead of
         * toggled, so such a category cannot be opened from here. At or below the limit, each call
         * flips the flag. The callback fires in both cases.
         */
        override fun onClickExpand(data: FilterValueCategoryModel) {

            val maxLine =
                (data.filterValueInfo?.first()?.filterValueMobiles as List<*>).size > MAX_FLOW_ITEM_DISPLAY
            if (maxLine) {
                data.isExpanded = false
            } else {
                data.isExpanded = !data.isExpanded
            }
            onClickExpandCallBack.invoke(data)
        }

        override fun onClickInfo(view: View, info: String) {
            onClickInfoCallback.invoke(view, info)
        }
    }

    /**
     * Performance row: a chip list of sub-categories above a range panel. At most one sub-category
     * is meant to be open, and the range panel shows that one's bounds.
     */
    inner class FilterTagRangeScreenerVH(val mBinding: ItemTagRangeScreenerBinding) :
        RecyclerView.ViewHolder(mBinding.root),ItemFilterClickEvent {
        /**
         * Index into subValueCategory of the open sub-category, or -1 when none is open.
         */
        var tabIndex = -1

        fun bindData(data: FilterValueCategoryModel) {

            // Visibility is applied first from the stored flag, so a recycled view matches this
            // model before its content is filled.
            expandExcute(data)

            // hide info, expand for TagRange
            mBinding.rangeBinding.btInfo.visibility = View.GONE
            mBinding.rangeBinding.btExpand.visibility = View.GONE

            // Enabled thumbs and active track use the chart blue, and disabled ones use the 50
            // variant. setIndicatorColorScreener at the end may still replace the thumb tint with
            // grey when both thumbs sit at the start.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()), intArrayOf(
                    ContextCompat.getColor(
                        mBinding.root.context, R.color.colorChartBlue
                    ), ContextCompat.getColor(mBinding.root.context, R.color.colorChartBlue50)
                )
            )

            mBinding.rangeBinding.slider.thumbTintList = colorStateList
            mBinding.rangeBinding.slider.trackActiveTintList = colorStateList
            mBinding.tagBinding.btInfo.setOnClickListener { view ->
                onClickInfoCallback.invoke(view, data.tooltip)
            }
            mBinding.tagBinding.tvTitle.text = data.filterName
            // Everything in this block needs sub-categories. Without them, both panels are hidden
            // below.
            data.subValueCategory?.let { subValue ->

                mBinding.rangeBinding.tvTitle.text =
                    mBinding.root.context.getString(R.string.totalReturns) + " " + subValue.getOrNull(0)?.unit

                // A header tap flips the flag and redraws. This row does not call
                // onClickExpandCallBack.
                mBinding.tagBinding.layoutTop.setOnClickListener {
                    onClickExpand(data)
                    expandExcute(data)
                }

                // get panel is expanded
                tabIndex = -1
                // If several sub-categories are flagged open, the loop keeps the last one. For
                // example, flags true, false, true give tabIndex 2.
                for (i in subValue.indices) {
                    if (subValue[i].isExpanded) {
                        tabIndex = i
                    }
                }

                // A FilterRangeVH is wrapped around the embedded range layout on every bind so the
                // range logic is shared. It is not created by onCreateViewHolder. When it binds,
                // its bindData clears and re-sets the listeners, so the previous wrapper's
                // handlers are replaced.
                val rangeScreenerVH = FilterRangeVH(mBinding.rangeBinding)

                val listNewFilter: MutableList<FlowLayoutItemModel> = arrayListOf()

                // With an open sub-category, its range is bound and enabled. Otherwise the panel
                // is reset to a disabled 0 to 100 state.
                if (tabIndex >= 0) {
                    subValue[tabIndex].isExpanded = true
                    rangeScreenerVH.bindData(subValue[tabIndex])
                } else {
                    unSelected()
                }

                subValue.forEach { dataFilter ->
                    val model = FlowLayoutItemModel(
                        name = dataFilter.filterName ,
                        isSelected = dataFilter.isExpanded,
                    )
                    // Each expanded sub-category overwrites data.selectItems with one chip named
                    // after it and marks the category changed. So a bind that finds an open
                    // sub-category reports the category as changed.
                    addSelectedForSubCategory(dataFilter, data)
                    listNewFilter.add(model)
                }

                // This lambda runs before setDataList's performance rule, which toggles the tapped
                // chip and clears the others. The lambda keeps the sub-category models in step
                // with those chips.
                mBinding.tagBinding.flFilter.setDataList(listNewFilter, data) { index ->

                    tabIndex = index

                    //if open item
                    if (subValue[tabIndex].isExpanded) {
                        // Tapping the open sub-category closes it. Every sub-category loses its
                        // flag, chosen bounds and change mark, the panel is disabled and the
                        // category's selection is cleared.
                        subValue.forEach { subValueCategoryModel ->
                            subValueCategoryModel.isExpanded = false
                            subValueCategoryModel.selectedMax = ""
                            subValueCategoryModel.selectedMin = ""
                            subValueCategoryModel.isChange = false
                        }
                        tabIndex = -1
                        unSelected()
                        data.selectItems = null
                    } else {
                        // Tapping another sub-category first clears all of them, so only the
                        // tapped one ends up open, changed and bound to the range panel.
                        // data.selectItems then holds just that chip, which needs filterGroupId to
                        // be set.
                        subValue.forEach { subValueCategoryModel ->
                            subValueCategoryModel.isExpanded = false
                            subValueCategoryModel.selectedMax = ""
                            subValueCategoryModel.selectedMin = ""
                            subValueCategoryModel.isChange = false

                        }
                        subValue[tabIndex].isExpanded = true
                        subValue[tabIndex].isChange = true
                        rangeScreenerVH.bindData(subValue[tabIndex])
                        data.selectItems = arrayListOf(
                            FlowLayoutItemModel(
                                subValue[tabIndex].filterName, data.filterGroupId!!, true
                            )
                        )
                    }
                }

            }

            // Without sub-categories, the range panel and chips stay hidden even when the row is
            // expanded.
            if (data.subValueCategory == null){
                mBinding.rangeBinding.root.visibility = View.GONE
                mBinding.tagBinding.flFilter.visibility = View.GONE
            }

            mBinding.rangeBinding.slider.setIndicatorColorScreener()

        }

        private fun addSelectedForSubCategory(
            item: FilterValueCategoryModel, data: FilterValueCategoryModel
        ) {
            if (item.isExpanded) {
                data.selectItems = arrayListOf(
                    FlowLayoutItemModel(
                        item.filterName, data.filterGroupId!!, true
                    )
                )
                data.isChange = true
            }
        }

        /**
         * Shows or hides the chip list and every part of the range panel together from
         * data.isExpanded, and turns the arrow to match.
         */
        fun expandExcute(data: FilterValueCategoryModel) {
            mBinding.tagBinding.btExpand.setImageExpanded(data.isExpanded)
            val visibility = if (data.isExpanded) {
                View.VISIBLE
            } else {
                View.GONE

            }
            mBinding.tagBinding.flFilter.visibility = visibility
            mBinding.rangeBinding.root.visibility = visibility
            mBinding.rangeBinding.layoutRange.visibility = visibility
            mBinding.rangeBinding.tvTitle.visibility = visibility
        }

        /**
         * Puts the range panel into its idle state: thumbs back at 0 and 100, inputs disabled and
         * emptied, labels greyed. The model is not touched.
         */
        fun unSelected() {
            mBinding.rangeBinding.slider.updateValue(0f, 100f)
            mBinding.rangeBinding.slider.setValues(0f, 100f)
            mBinding.rangeBinding.slider.isEnabled = false
            mBinding.rangeBinding.tvContentMin.isEnabled = false
            mBinding.rangeBinding.tvContentMax.isEnabled = false
            mBinding.rangeBinding.tvContentMin.setText("")
            mBinding.rangeBinding.tvContentMax.setText("")
            mBinding.rangeBinding.tvMin.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context, R.color.colorRegular50
                )
            )
            mBinding.rangeBinding.tvMax.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context, R.color.colorRegular50
                )
            )
            mBinding.rangeBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context, R.color.colorRegular50
                )
            )
        }


        /**
         * Only flips the flag. Callers redraw through expandExcute.
         */
        override fun onClickExpand(data: FilterValueCategoryModel) {
            data.isExpanded = !data.isExpanded
        }

        override fun onClickInfo(view: View, info: String) {
            onClickInfoCallback(view, info)
        }
    }

    /**
     * Fund row: each chip stands for a sub-category and is selected when that sub-category is
     * expanded. Each tap records a Yes or No choice on that sub-category.
     */
    inner class ParentFilterTagVH(val mBinding: ItemFilterScreenerBinding) :
        RecyclerView.ViewHolder(mBinding.root),ItemFilterClickEvent {

        fun bindData(data: FilterValueCategoryModel) {
            mBinding.tvTitle.text = data.filterName
            expandExcute(data)

            mBinding.layoutTop.setOnClickListener {
                onClickExpand(data)
                expandExcute(data)
            }

            mBinding.btInfo.setOnClickListener {
                onClickInfoCallback.invoke(it, data.tooltip)
            }


            // data.selectItems is replaced by the freshly built chip list on every bind, so the
            // chips and the parent's selection share the same objects.
            if (data.subValueCategory != null) {
                val listNewFilter: ArrayList<FlowLayoutItemModel> = arrayListOf()
                data.subValueCategory?.forEach { dataFilter ->
                    listNewFilter.add(
                        FlowLayoutItemModel(
                            name = dataFilter.filterName ,
                            isSelected = dataFilter.isExpanded,
                        )
                    )
                }
                data.selectItems = listNewFilter
                // The lambda runs before setDataList toggles the chip, so
                // listNewFilter[index].isSelected still holds the state from before the tap. A
                // chip that was selected writes Yes and an unselected one writes No. setDataList's
                // other-types branch then renames the choice on the sub-category whose name
                // contains the chip's name. For example, tapping a selected Bond chip first writes
                // Yes, then No. The sub-category's filterGroupId must be set.
                mBinding.flFilter.setDataList(listNewFilter, data) { index ->
                    data.subValueCategory!![index].isChange = true
                    data.subValueCategory!![index].isExpanded =
                        !data.subValueCategory!![index].isExpanded
                    if (listNewFilter.getOrNull(index)?.isSelected == true) {
                        data.subValueCategory!![index].selectItems = arrayListOf(
                            FlowLayoutItemModel(
                                "Yes", data.subValueCategory!![index].filterGroupId!!, true
                            )
                        )
                    } else {
                        data.subValueCategory!![index].selectItems = arrayListOf(
                            FlowLayoutItemModel(
                                "No", data.subValueCategory!![index].filterGroupId!!, true
                            )
                        )
                    }

                }
            }
        }

        /**
         * Only the chip area follows the flag in this row.
         */
        fun expandExcute(data: FilterValueCategoryModel) {
            mBinding.btExpand.setImageExpanded(data.isExpanded)
            val visibility = if (data.isExpanded) {
                View.VISIBLE
            } else {
                View.GONE

            }
            mBinding.flFilter.visibility = visibility
        }


        /**
         * Only flips the flag. The header listener redraws through expandExcute.
         */
        override fun onClickExpand(data: FilterValueCategoryModel) {
            data.isExpanded = !data.isExpanded

        }

        override fun onClickInfo(view: View, info: String) {

        }
    }

    /**
     * Range row: a RangeSlider plus min and max edit boxes bound to the model's selected bounds.
     * The performance row also reuses it, unattached, for its embedded range panel.
     */
    inner class FilterRangeVH(val mBinding: ItemRangeScreenerBinding) :
        RecyclerView.ViewHolder(mBinding.root),ItemFilterClickEvent {

        fun bindData(data: FilterValueCategoryModel) {
            mBinding.layoutRange.visibility = if (data.isExpanded) View.VISIBLE else View.GONE
            mBinding.btExpand.setImageExpanded(data.isExpanded)
            // This stays true, so slider changes the user did not make never reach onChangeRatio.
            val isBinding = true
            mBinding.tvTitle.text = data.filterName

            // The last filterValueInfo entry carries the minimum and the first carries the
            // maximum. Both need filterValueInfo to be non-null and non-empty.
            val valueMin: Number? = getMinValue(data)
            val valueMax: Number? = getMaxValue(data)

            // Controls are re-enabled and labels recoloured because unSelected may have disabled
            // this same layout inside the performance row.
            mBinding.tvContentMin.isEnabled = true
            mBinding.tvContentMax.isEnabled = true
            mBinding.slider.isEnabled = true

            mBinding.tvMin.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context, R.color.colorRegular
                )
            )
            mBinding.tvMax.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context, R.color.colorRegular
                )
            )
            mBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context, R.color.colorRegular
                )
            )
            if (valueMax != null && valueMin != null) {
                // Both getters return non-null, so only this equality test matters. A BigDecimal
                // never equals a Float, so the row is hidden only when the max entry was null and
                // 0f came back.
                if (valueMax == 0f) {
                    mBinding.root.visibility = View.GONE
                } else {
                    // The bounds go through toString, so a BigDecimal such as 1250.50 becomes
                    // 1250.5f.
                    mBinding.slider.valueFrom = valueMin.toString().toFloat()
                    mBinding.slider.valueTo = valueMax.toString().toFloat()
                    // Missing selected bounds are seeded with the full range and the thumbs are
                    // moved there before the boxes are filled from minString and maxString.
                    handleMinMaxToSlider(data, valueMax, valueMin)
                    (mBinding.tvContentMin.getTag(R.id.tvContentMin) as? TextWatcher)?.let { mBinding.tvContentMin.removeTextChangedListener(it) }
                    (mBinding.tvContentMax.getTag(R.id.tvContentMax) as? TextWatcher)?.let { mBinding.tvContentMax.removeTextChangedListener(it) }
                    // The old text watchers are kept as view tags keyed by each box's id and are
                    // detached just above. So these setText calls do not write back through them,
                    // and a recycled row never stacks watchers from earlier models.
                    mBinding.tvContentMin.setText(data.minString)
                    mBinding.tvContentMax.setText(data.maxString)
                    setTitle(data)
                    // Listeners left over from a previous model on a recycled row are dropped
                    // before the new one is added.
                    mBinding.slider.clearOnChangeListeners()
                    mBinding.slider.addOnChangeListener { _, value, fromUser ->
                        handleSliderChange(data, fromUser, isBinding, value)
                    }
                    if (data.isExpanded) mBinding.layoutRange.visibility = View.VISIBLE

                    setClickLayoutTop(data)
                    mBinding.btInfo.setOnClickListener { view ->
                        onClickInfoCallback.invoke(view, data.tooltip)
                    }
                    // Gaining focus records this row, and losing focus commits the typed bounds
                    // through adjustCorrectRatio. Moving from the min box to the max box commits
                    // once, for the box that lost focus.
                    mBinding.tvContentMin.setOnFocusChangeListener { _, isFocus ->
                        handleOnFocusChange(data, isFocus)
                    }
                    mBinding.tvContentMax.setOnFocusChangeListener { _, isFocus ->
                        handleOnFocusChange(data, isFocus)
                    }
                    mBinding.tvContentMin.setOnEditorActionListener { _, actionId, _ ->
                        handleOnEditorActionListener(data, actionId)
                    }
                    mBinding.tvContentMin.addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {}

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {

                            // Every keystroke updates the model's lower bound. Commas are stripped
                            // before parsing, so 1,250.5 gives 1250.5, and text that does not
                            // parse passes null.
                            data.setSelectMin(s.toString().replace(",", "").toBigDecimalOrNull())
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }

                    }.also { mBinding.tvContentMin.setTag(R.id.tvContentMin, it) })
                    mBinding.tvContentMax.setOnEditorActionListener { _, actionId, _ ->
                        handleOnEditorActionListener(data, actionId)
                    }
                    mBinding.tvContentMax.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                            // The upper bound follows the same rule as the lower one.
                            data.setMaxSelect(s.toString().replace(",", "").toBigDecimalOrNull())
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    }.also { mBinding.tvContentMax.setTag(R.id.tvContentMax, it) })


                }

            }
        }

        /**
         * set title for subTypeScreener
         *
         */


        private fun setTitle(data: FilterValueCategoryModel) {
            // Only SUB_TYPE rows get the total-returns title, followed by the unit when one is
            // set. Other rows keep filterName.
            if (data.displayType == ScreenerDisplayType.SUB_TYPE.type) {
                mBinding.tvTitle.text = if (data.unit == null) {
                    mBinding.root.context.getString(R.string.totalReturns)
                } else {
                    mBinding.root.context.getString(R.string.totalReturns) + " " + data.unit
                }
            }
        }

        /**
         * get filter data max from data
         * if not have return 0f
         */
        private fun getMaxValue(data: FilterValueCategoryModel): Number? {
            // The first entry's filterValueMobiles goes through toString into BigDecimal, so it
            // must print as a plain number. Anything else makes the constructor throw
            // NumberFormatException.
            return if (data.filterValueInfo!!.first().filterValueMobiles == null) {
                0f
            } else {
                BigDecimal(data.filterValueInfo?.first()?.filterValueMobiles.toString())
            }
        }

        /**
         * get filter data min from data
         * if not have return 0f
         */
        private fun getMinValue(data: FilterValueCategoryModel): Number? {
            // Same as getMaxValue, but reads the last filterValueInfo entry.
            return if (data.filterValueInfo!!.last().filterValueMobiles == null) {
                0f
            } else {
                BigDecimal(data.filterValueInfo?.last()?.filterValueMobiles.toString())
            }
        }

        /**
         * if max min have value.
         * get data to slider
         */
        private fun handleMinMaxToSlider(
            data: FilterValueCategoryModel, valueMax: Number, valueMin: Number
        ) {
            // An empty selection defaults to the whole range. For example, a range of 0 to 500
            // with nothing chosen yields selected bounds 0 and 500.
            if (data.selectedMax.isNullOrEmpty()) {
                data.setMaxSelect(valueMax.toString().toBigDecimalOrNull())
            }
            if (data.selectedMin.isNullOrEmpty()) {
                data.setSelectMin(valueMin.toString().toBigDecimalOrNull())
            }

            // The thumbs move only when both selected strings parse as floats.
            if (data.selectedMin?.toFloatOrNull() != null && data.selectedMax?.toFloatOrNull() != null) {
                mBinding.slider.values = arrayListOf(
                    data.selectedMin!!.toFloat(), data.selectedMax!!.toFloat()
                )
            }
            mBinding.slider.setIndicatorColorScreener()
        }

        /**
         * check if user action change Value
         * check user change focus on
         */
        private fun handleSliderChange(
            data: FilterValueCategoryModel,
            fromUser: Boolean,
            isBindingData: Boolean,
            value: Float
        ) {
            var isBinding = isBindingData
            // Only user drags write back. focusedThumbIndex 0 means the lower thumb and any other
            // index the upper one. When the upper thumb reaches valueFrom the thumbs turn grey,
            // otherwise chart blue. The boxes receive whatever the model setters return.
            if (fromUser) {
                data.isChange = true
                if (mBinding.slider.focusedThumbIndex == 0) {
                    mBinding.tvContentMin.setText(data.setSelectMin(BigDecimal("$value")))
                } else {
                    if (value == mBinding.slider.valueFrom) {
                        mBinding.slider.thumbTintList = ColorStateList.valueOf(
                            getAppColor(R.color.color_5E5E5E_37405A,mBinding.slider.context)
                        )
                    } else {
                        mBinding.slider.thumbTintList = ColorStateList.valueOf(
                            getAppColor(R.color.colorChartBlue,mBinding.slider.context)
                        )
                    }
                    mBinding.tvContentMax.setText(data.setMaxSelect(BigDecimal("$value")))
                }
                isBinding = false
            }
            // isBinding is cleared only for user drags, so changes made by code stop here.
            // onChangeRatio then fires only while the title still equals filterName, which
            // setTitle changes for SUB_TYPE rows.
            if (!isBinding) {
                if (mBinding.tvTitle.text == data.filterName) onChangeRatio(data)
            }
        }

        /**
         * click on the top layout:
         * expand/collapse, or for sub types apply the entered range
         */
        private fun setClickLayoutTop(data: FilterValueCategoryModel) {
            // Non-SUB_TYPE rows toggle expansion, redraw and report through onClickExpandCallBack.
            // SUB_TYPE headers never toggle. Instead they act as an apply button that fires
            // onDoneOptionClick and commits the typed bounds.
            if (data.displayType != ScreenerDisplayType.SUB_TYPE.type) {
                mBinding.layoutTop.setOnClickListener {
                    onClickExpand(data)
                    mBinding.layoutRange.visibility =
                        if (data.isExpanded) View.VISIBLE else View.GONE
                    mBinding.btExpand.setImageExpanded(data.isExpanded)
                    onClickExpandCallBack.invoke(data)
                }
            } else {
                mBinding.layoutTop.setOnClickListener {
                    onDoneOptionClick()
                    adjustCorrectRatio(data)
                }
            }
        }

        // action focus on Edit box
        private fun handleOnFocusChange(data: FilterValueCategoryModel, isFocus: Boolean) {
            if (isFocus) {
                mCurrentFocusBox = false
                mCurrentPos = bindingAdapterPosition
            } else {
                adjustCorrectRatio(data)
            }
        }

        /**
         * handle the keyboard done action
         *
         */
        private fun handleOnEditorActionListener(
            data: FilterValueCategoryModel, actionId: Int
        ): Boolean {
            // Only IME_ACTION_DONE is consumed. Returning false for other actions leaves them to
            // the editor's default handling. Done records the row, notifies the host, marks the
            // model changed and commits the bounds.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mCurrentFocusBox = false
                mCurrentPos = bindingAdapterPosition
                onDoneOptionClick()
                data.isChange = true
                adjustCorrectRatio(data)

                return true
            }
            return false
        }

        /**
         * Parses both boxes as they stand and hands the results, null for unparsable text, to the
         * model setters. The !! conversions need selectedMin and selectedMax to be non-null
         * numbers afterwards. The boxes are rewritten from minString and maxString with their
         * watchers still attached, and then onChangeRatio is called.
         */
        fun adjustCorrectRatio(data: FilterValueCategoryModel) {
            val editTextMinResultBigDecimal =
                mBinding.tvContentMin.text.toString().toBigDecimalOrNull()
            val editTextMaxResultBigDecimal =
                mBinding.tvContentMax.text.toString().toBigDecimalOrNull()
            data.setSelectMin(editTextMinResultBigDecimal)
            data.setMaxSelect(editTextMaxResultBigDecimal)
            mBinding.slider.setValues(
                data.selectedMin!!.toFloat(), data.selectedMax!!.toFloat()
            )
            mBinding.slider.setIndicatorColorScreener()
            mBinding.tvContentMin.setText(data.minString)
            mBinding.tvContentMax.setText(data.maxString)
            onChangeRatio(data)
        }

        override fun onClickExpand(data: FilterValueCategoryModel) {
            data.isExpanded = !data.isExpanded
        }

        override fun onClickInfo(view: View, info: String) {
            onClickInfoCallback.invoke(view, info)
        }
    }


    /**
     * Rebuilds the FlowLayout from scratch with one inflated chip per item, so repeated binds
     * never duplicate chips. The bindings are collected in order so the single and performance
     * rules can restyle sibling chips by index. A tap runs clickListener, marks the category
     * changed, applies the rule for its displayType and then calls onClickFilterItem.
     */
    fun FlowLayout.setDataList(
        dataList: List<FlowLayoutItemModel>,
        data: FilterValueCategoryModel,
        clickListener: (positon: Int) -> Unit
    ) {
        removeAllViews()

        val listItemTagBinding = arrayListOf<ItemFlowFilterScreenerBinding>()

        dataList.forEachIndexed { index, item ->
            val binding = ItemFlowFilterScreenerBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )

            listItemTagBinding.add(binding)

            // The font follows the selection state from before the Yes preselection just below,
            // while the selected flag is applied after it.
            binding.tvFilter.setFontSelected(item.isSelected)

            setSelectedSingleOrPerformance(dataList, data, item, index)

            if (context != null) {
                setViewSelected(binding, item)
            }

            binding.tvFilter.text = item.name
            binding.tvFilter.setOnClickListener {

                clickListener.invoke(index)
                data.isChange = true

                when (data.displayType) {
                    // This branch matches a displayType equal to the value of TYPE_ITEM_SINGLE.
                    TYPE_ITEM_SINGLE -> {
                        handleClickSingleType(dataList, data, index, listItemTagBinding)
                    }
                    ScreenerDisplayType.PERFORMACE_TYPE.type -> {
                        handleClickPerformanceType(dataList, index, listItemTagBinding)
                    }
                    else -> {
                        val lst = dataList.filter { it.isSelected }
                        // Other types toggle only the tapped chip and mirror it onto the
                        // sub-category at the same index, if there is one. Then they add or mark
                        // the choice in selectItems, or set a matching sub-category's choice to
                        // No.
                        item.isSelected = !item.isSelected
                        dataList[index].isSelected = item.isSelected

                        data.subValueCategory?.getOrNull(index)?.isExpanded = item.isSelected
                        setViewSelected(binding, item)
                        if (item.isSelected) {
                            handleClickOnSelectedForOtherTypes(data, item)
                        } else {
                            handleClickOnUnselectedForOtherTypes(data, item)
                        }
                    }
                }
                onClickFilterItem.invoke(data, item)
            }
            addView(binding.root)
        }

    }

    /**
     * For single and performance categories whose first raw value reads Yes, compared after
     * lowerCase on both sides, the first chip is preselected when no chip is selected yet. For
     * example, values Yes and No with nothing selected show Yes selected. Raw values may be plain
     * strings or Gson maps with the text under filterValueMobile, and a map without that key
     * throws. Only the chip flag changes, not data.selectItems.
     */
    private fun setSelectedSingleOrPerformance(
        dataList: List<FlowLayoutItemModel>,
        data: FilterValueCategoryModel,
        model: FlowLayoutItemModel,
        indexInDataList: Int
    ) {
        when (data.displayType) {
            TYPE_ITEM_SINGLE,
            ScreenerDisplayType.PERFORMACE_TYPE.type -> {
                val filterValueMobiles =
                    data.filterValueInfo?.getOrNull(0)?.filterValueMobiles as? List<*> ?: return
                val firstElementType = filterValueMobiles.getOrNull(0)
                if (firstElementType is String) {
                    if (firstElementType.lowerCase() == "Yes".lowerCase()) {
                        if (indexInDataList == 0 && dataList.none { dataItem -> dataItem.isSelected }) {
                            model.isSelected = true
                        }
                    }
                } else if (firstElementType is LinkedTreeMap<*, *>) {
                    val data1st = (firstElementType as LinkedTreeMap<String, String>).getValue("filterValueMobile")
                    if (data1st.lowerCase() == "Yes".lowerCase()) {
                        if (indexInDataList == 0 && dataList.none { dataItem -> dataItem.isSelected }) {
                            model.isSelected = true
                        }
                    }
                }
            }
            else -> return
        }
    }

    /**
     * Clears every chip and then sets the tapped one, so tapping the selected chip keeps it
     * selected. For example, with chips A and B and B selected, tapping A leaves only A, and
     * tapping B again keeps B. data.selectItems becomes just the tapped chip.
     */
    private fun handleClickSingleType(
        dataList: List<FlowLayoutItemModel>,
        data: FilterValueCategoryModel,
        indexInDataList: Int,
        listItemTagBinding: ArrayList<ItemFlowFilterScreenerBinding>
    ) {
        dataList.forEachIndexed { index, item ->
            item.isSelected = false
            if (index == indexInDataList) {
                item.isSelected = !item.isSelected
                data.selectItems = arrayListOf(item)
            }
            setViewSelected(listItemTagBinding[index], item)
        }
    }
    /**
     * Selects the tapped chip only if it was not selected and clears the rest, so a second tap on
     * the same chip leaves none selected. data.selectItems is not changed here.
     */
    private fun handleClickPerformanceType(
        dataList: List<FlowLayoutItemModel>,
        indexInDataList: Int,
        listItemTagBinding: ArrayList<ItemFlowFilterScreenerBinding>
    ) {
        dataList.forEachIndexed { index, item ->
            item.isSelected = index == indexInDataList && !item.isSelected
            setViewSelected(listItemTagBinding[index], item)
        }
    }


    /**
     * Adds the chip to selectItems when no item of that name is there. If one is, it is marked
     * selected, and for fund categories the first selectItem of the first sub-category whose
     * filterName contains the chip name is renamed Yes. Matching is by substring, so chip Bond
     * matches sub-category Bond Fund.
     */
    private fun handleClickOnSelectedForOtherTypes(
        data: FilterValueCategoryModel,
        model: FlowLayoutItemModel,
    ) {
        if (data.selectItems == null) {
            data.selectItems = arrayListOf(model)
        } else {
            val findModel = data.selectItems?.firstOrNull { it.name == model.name }
            if (findModel == null) {
                data.selectItems?.add(model)
            } else {
                findModel.isSelected = true
                val updateModel =
                    data.subValueCategory?.firstOrNull { it.filterName.contains(model.name) }
                when(data.displayType) {
                    ScreenerDisplayType.FUND_TYPE.type -> {
                        updateModel?.selectItems?.getOrNull(0)?.name = "Yes"
                    }
                }
            }
        }
    }

    /**
     * Renames to No the first selectItem of the first sub-category whose name contains the chip's
     * name. The chip stays in the parent's selectItems.
     */
    private fun handleClickOnUnselectedForOtherTypes(
        data: FilterValueCategoryModel,
        model: FlowLayoutItemModel,
    ) {
        val updateModel =  data.subValueCategory?.firstOrNull { it.filterName.contains(model.name) }
        updateModel?.selectItems?.getOrNull(0)?.name = "No"
    }


    /**
     * Rotates the arrow with a 200 ms animation, from 0 to 90 degrees when expanded and back to 0
     * otherwise. Each call makes a new animator, and the collapsed case runs too, so every bind
     * animates the arrow.
     */
    fun ImageView.setImageExpanded(isExtend: Boolean) {
        ValueAnimator.ofFloat(0F, 90F).apply {
            addUpdateListener {
                this@setImageExpanded.rotation = it.animatedValue as Float
            }
            duration = 200
            if (isExtend) start()
            else reverse()
        }
    }

    /**
     * Drives the chip's selected drawable state. The font is set separately.
     */
    private fun setViewSelected(binding: ItemFlowFilterScreenerBinding, model: FlowLayoutItemModel) {
        binding.tvFilter.isSelected = model.isSelected
    }

    /**
     * View-type codes returned by getItemViewType, plus the value count above which a chip
     * category cannot be expanded.
     */
    companion object {
        const val TYPE_RANGE = 1
        const val TYPE_ITEM_SINGLE = 2
        const val TYPE_ITEM_MULTI = 3
        const val TYPE_PERFORMACE = 5
        const val TYPE_FUN = 6
        const val MAX_FLOW_ITEM_DISPLAY = 12
    }

    /**
     * Default thumb tint: chart blue while enabled and the 50 variant when disabled.
     */
    private val sliderStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()), intArrayOf(
            getAppColor(R.color.colorChartBlue),
            getAppColor(R.color.colorChartBlue50)
        )
    )

    /**
     * Greys the thumbs when both sit at valueFrom, for example a slider from 0 with values 0 and
     * 0. Any other pair gets sliderStateList, and sliders with fewer than two values are left
     * alone.
     */
    fun RangeSlider.setIndicatorColorScreener() {
        if (values.size > 1) {
            this.thumbTintList = when {
                values.getOrNull(0) == valueFrom && values.getOrNull(1) == valueFrom -> ColorStateList.valueOf(getAppColor(R.color.color_5E5E5E_37405A,context))
                else -> sliderStateList
            }
        }
    }


}
