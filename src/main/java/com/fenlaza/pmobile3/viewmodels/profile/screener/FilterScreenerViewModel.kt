/*
 * Drives the screener filter screen: which instruments are chosen, which filter groups are
 * selected, and the paged preview table built from the chosen criteria. The instrument chips in
 * `instruments` and the category tree in `filterNameScreenerList` are edited in place by the
 * selection methods. `genFilterToSend` reads that shared state back into one request model, which
 * the preview, create and update calls serialize with Gson. When a saved screener is edited,
 * `getUserScreenerSetting` snapshots its criteria into `firstFilter`.
 * `standardizedFilterValueCategory` uses that snapshot to restore selections on the category list,
 * and `genFilterToSend` uses it to keep saved groups that no longer appear in either tab.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenlaza.pmobile3.constant.InstrumentEnum
import com.fenlaza.pmobile3.constant.ScreenerDisplayType
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.StaticHeaderScreener
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.screener.CreateScreenerDataModel
import com.fenlaza.pmobile3.model.screener.FilterCategoryScreenerDataModel
import com.fenlaza.pmobile3.model.screener.FilterGroup
import com.fenlaza.pmobile3.model.screener.FilterValueCategoryModel
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerPreviewDataModel
import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import com.fenlaza.pmobile3.model.screener.SubNameFilterModel
import com.fenlaza.pmobile3.model.screener.ToolTip
import com.fenlaza.pmobile3.model.screener.request.CreateScreenerRequestModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.ui.common.ScreenerUtils
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class FilterScreenerViewModel : BaseViewModel() {

    /**
     * Instrument chips shown to the user. Index 0 is handled as the "select all" entry: it is
     * toggled by the add and remove methods and skipped when product codes are collected.
     */
    val instruments = MutableLiveData<ArrayList<FlowLayoutItemModel>>()
    var screenerTab : ScreenerTab? = null
    /**
     * Short names of the currently chosen instruments. The add and remove methods change this list
     * in place and then re-post the same instance.
     */
    val instrumentSelectedLiveData = SingleLiveEvent<ArrayList<String>>()
    var searchByCriteriaDataModel = ResourceLiveData<SearchByCriteriaDataModel>()
    /**
     * Unsorted copy of the rows loaded so far. `getPreviewScreenerMore` assigns it the same list
     * that the preview model holds, so later edits to one are seen in the other.
     */
    var originFilteredItems = mutableListOf<FilteredItemModel>()
    var filteredItemListTemp = MutableLiveData<List<FilteredItemModel>>()

    var listHeaderScreener: MutableList<String> = mutableListOf()

    /**
     * Preview table currently shown. `sortByColumn` rewrites its `filteredItems` and re-posts it.
     */
    var previewScreenerDataModel = MutableLiveData<SearchByCriteriaDataModel>()
    /**
     * Basic and advanced filter categories after `standardizedFilterScreener`. Most selection
     * methods change these objects directly.
     */
    var filterNameScreenerList = MutableLiveData<FilterCategoryScreenerDataModel>()

    var userScreenerSetting = MutableLiveData<CreateScreenerDataModel>()
    /**
     * Cleared when a preview page returns fewer than 20 rows. Nothing in this class sets it back
     * to true.
     */
    var isCanLoadMore: Boolean = true
    var filterModelToSelect: FilterValueCategoryModel? = null
    /**
     * Selected chips keyed by string. It is only replaced here, by `resetAllCacheData`.
     */
    var filterFlowItemSelected: HashMap<String, ArrayList<FlowLayoutItemModel>> = hashMapOf()
    /**
     * 1-based page number for the preview call. `previewScreener` advances it only after a full
     * page; `getPreviewScreenerMore` advances it after every successful page.
     */
    var pageGetSearchByCriteria = 1
    val dataTableSingleLiveEvent = SingleLiveEvent<List<FilteredItemModel>>()
    var currentSortType: SortType = SortType.ASC_SORT
    /**
     * Index into `listHeaderScreener`. An index out of range resolves to the name header in
     * `getCurrentSortColumnName`.
     */
    var currentSortColumnIndex: Int = 0
    var isNeedSort: Boolean = true
    var filterSearchedLiveData = SingleLiveEvent<String>("")
    var page = 1
    var filterGroupId: String? = null
    /**
     * Tab that holds the group opened by `expandItemFilter`: 0 for basic, 1 for advanced.
     */
    var mIndexTab = 0
    /**
     * Reusable column-header buffer. It is cleared and refilled by
     * `handleColumAndValueFromResponseSearchByCriteria`, then assigned to the response model
     * itself.
     */
    val columns = mutableListOf<String>()
    /**
     * When true, `getFilterGroups` sends every group, as in create mode, and
     * `getUserScreenerSetting` skips taking the saved-criteria snapshot.
     */
    var mIsResetFilter = false
    val listDataRemove = arrayListOf<FlowLayoutItemModel>()
    /**
     * Snapshot of the saved screener's criteria. It is only filled in edit mode.
     */
    var firstFilter: ScreenerPreviewDataModel? = null

    var isEdite = false // check this page make for edite or not
        set(value) {
            field = value
            // Leaving edit mode drops the saved snapshot, so later requests and standardization
            // ignore the old criteria.
            if (!value) {
                firstFilter = null
            }
        }
    var isLoadData = false
    var defaultResourcePreview: CreateScreenerDataModel? = null

    /**
     * Sets the initial sort to descending on column 1. `resetStatusHeaderToDefault` is the
     * ascending, column-0 counterpart.
     */
    fun defaultETFSort() {
        currentSortType = SortType.DES_SORT
        currentSortColumnIndex = 1
    }

    fun removeSelectedInstrument(instrument: String) {
        // The elvis operator binds tighter than `>`, so this reads `(size ?: 1) > 1`. A null list
        // counts as 1, which means the last remaining instrument can never be removed.
        if (instrumentSelectedLiveData.value?.size ?: 1 > 1) {
            instrumentSelectedLiveData.value?.remove(InstrumentEnum.ALL.titleShort)
            instrumentSelectedLiveData.value?.remove(instrument)
            instruments.value?.getOrNull(0)?.isSelected = false
            instruments.value?.forEach {
                if (it.nameShort == instrument) {
                    it.isSelected = false
                }
            }
            // The list was changed in place, so the same instance is posted again to notify
            // observers.
            instrumentSelectedLiveData.postValue(instrumentSelectedLiveData.value)
        }
    }

    /**
     * Marks the chip as selected and adds it to the chosen list. If three instruments were already
     * chosen before this one (not counting "all"), the method switches to "select all" and returns
     * without posting.
     */
    fun addSelectedInstrument(
        instrument: String,
        defaultInstruments: java.util.ArrayList<FlowLayoutItemModel>
    ) {
        val list = instrumentSelectedLiveData.value
        instruments.value?.forEach {
            if (it.nameShort == instrument) {
                it.isSelected = true
            }
        }

        list?.run {
            removeAll { it == InstrumentEnum.ALL.titleShort }
            // Example: with three instruments already chosen, picking a fourth turns on chip 0.
            // `setSelectedAllInstruments` then posts every chip name instead of appending this
            // one.
            if (this.size == 3) {
                instruments.value?.get(0)?.isSelected = true
                setSelectedAllInstruments(defaultInstruments)
                return@addSelectedInstrument
            } else {
                instruments.value?.get(0)?.isSelected = false
                add(instrument)
            }
        }
        instrumentSelectedLiveData.postValue(list)
    }

    /**
     * Selects every chip and posts all of their short names, the "all" chip included.
     */
    fun setSelectedAllInstruments(defaultInstruments: java.util.ArrayList<FlowLayoutItemModel>) {
        PrefData.nameScreener = " "
        // On first use the chips come from the defaults. Their names are posted only when no saved
        // screener has been loaded, so a saved selection is not overwritten.
        if (instruments.value == null) {
            instruments.value = defaultInstruments
            if (userScreenerSetting.value == null) {
                instrumentSelectedLiveData.postValue(
                    instruments.value?.map { it.nameShort } as? ArrayList<String>
                )
            }
        } else {
            instruments.value!!.forEach {
                it.isSelected = true
            }
            instrumentSelectedLiveData.postValue(
                instruments.value?.map { it.nameShort } as? ArrayList<String>
            )
        }
    }

    /**
     * Preselects only the stocks chip. If the defaults contain no stocks entry, every chip is
     * selected instead.
     */
    fun setDefaultSelectedInstrument(defaultInstruments: java.util.ArrayList<FlowLayoutItemModel>) {
        var success = false
        PrefData.nameScreener = " "
        defaultInstruments.forEach {
            if (InstrumentEnum.STOCKS.titleShort == it.nameShort) {
                it.isSelected = true
                success = true
            } else {
                it.isSelected = false
            }
        }
        if (success) {
            this.instruments.value = defaultInstruments
            instrumentSelectedLiveData.postValue(arrayListOf(InstrumentEnum.STOCKS.titleShort))
        } else {
            setSelectedAllInstruments(defaultInstruments)
        }
    }

    /**
     * Loads a saved screener and applies it. It marks the chips for the saved products, posts them
     * as the selection, and keeps the response as `defaultResourcePreview`. The saved selections
     * are only restored if this callback runs before the category list is standardized.
     */
    fun getUserScreenerSetting(
        context: Context,
        screenerId: Int,
        screenerType: String,
        defaultInstruments: java.util.ArrayList<FlowLayoutItemModel>
    ) {
        val call = BuildClient
            .getScreenerService(context)
            .getAScreener(screenerId, screenerType = screenerType)
        call.enqueueWithLog(
            context,
            onSuccess = {
                it.body()?.let { data ->
                    userScreenerSetting.value = data
                    // A chip is selected only when its short name appears in `appliedProducts`;
                    // every other chip is cleared first.
                    if (instruments.value == null) {
                        instruments.value = defaultInstruments
                    }
                    // Mark only the instruments applied in the saved screener as selected
                    instruments.value?.forEach { instrument ->
                        instrument.isSelected = false
                        data.appliedProducts?.forEach { product ->
                            if (!instrument.isSelected && instrument.nameShort == product) {
                                instrument.isSelected = true
                            }
                        }
                    }
                    instrumentSelectedLiveData.postValue(
                        userScreenerSetting.value?.appliedProducts as? ArrayList<String>
                    )
                    // The preview form of the saved criteria gets the saved product codes, or an
                    // empty list if they cannot be cast.
                    val previewData = data.convertDataToPreviewData()
                    previewData?.productCodes = (data.appliedProducts as? ArrayList<String>) ?: arrayListOf()
                    // A clone is kept so that later in-place edits to the category tree do not
                    // change the saved criteria.
                    firstFilter = if (isEdite && !mIsResetFilter) previewData?.clone() else null
                    defaultResourcePreview = data
                }
            },
            onFailure = { }
        )
    }

    /**
     * Sends the current criteria and product list for an existing screener. The failure callback
     * is empty, so the caller's `onSuccess` runs only on success.
     */
    fun updateFilter(
        context: Context,
        screenerId: Int,
        onSuccess: (() -> Unit)? = null
    ) {
        // Same request body as `createScreener`: the filter-value requests taken from
        // `genFilterToSend`, wrapped and serialized to JSON.
        val listFilterValREq = genFilterToSend().getListFilterValueReq()
        val filterRequest = CreateScreenerRequestModel(listFilterValREq)
        val instrumentSelected = getListProductSelected() as ArrayList<String>
        val call = BuildClient
            .getScreenerService(context)
            .updateScreener(
                screenerId = screenerId,
                selectedProducts = instrumentSelected,
                updateFilterReq = Gson().toJson(filterRequest)
            )
        call.enqueueWithLog(
            context = context,
            onSuccess = { onSuccess?.invoke() },
            onFailure = { },
        )
    }

    /**
     * Expands the matching group and collapses the other plain groups in both tabs. If both tabs
     * match, the advanced match wins because it is visited last.
     */
    fun expandItemFilter(filterGroupId: String) {
        this.filterNameScreenerList.value?.basicFilterGroups?.forEach {
            if (itemExpand(it, filterGroupId)) {
                filterModelToSelect = it
                mIndexTab = 0
            }
        }
        this.filterNameScreenerList.value?.advancedFilterGroups?.forEach {
            if (itemExpand(it, filterGroupId)) {
                filterModelToSelect = it
                mIndexTab = 1
            }
        }
    }

    /**
     * Sub-type rows are never touched. Any other row is matched by group id or by filter name, and
     * its expanded flag is set to the result.
     */
    private fun itemExpand(it: FilterValueCategoryModel, filterGroupId: String): Boolean {
        return if (it.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type || it.displayType == ScreenerDisplayType.SUB_TYPE.type) {
            false
        } else {
            if (it.filterGroupId == filterGroupId || it.filterName == filterGroupId) {
                it.isExpanded = true
                true
            } else {
                it.isExpanded = false
                false
            }
        }
    }

    /**
     * Adds a chip to, or removes it from, the `selectItems` of every group in either tab whose id
     * equals `data`'s. Basic groups also update the changed flag.
     */
    fun selectDataItemFilter(
        data: FilterValueCategoryModel,
        selectFilter: FlowLayoutItemModel
    ) {
        this.filterNameScreenerList.value?.basicFilterGroups?.forEach {
            handleSelectDataItemFilterBasic(it, data, selectFilter)
        }

        this.filterNameScreenerList.value?.advancedFilterGroups?.forEach {
            handleSelectDataItemFilterAdvance(it, data, selectFilter)
        }
    }

    /**
     * Advanced variant: selection lists are updated, but `isChange` is left alone.
     */
    private fun handleSelectDataItemFilterAdvance(
        filterVal: FilterValueCategoryModel,
        data: FilterValueCategoryModel,
        selectFilter: FlowLayoutItemModel
    ) {
        if (filterVal.filterGroupId == data.filterGroupId) {
            // content data filter
            if (selectFilter.isSelected) {
                if (filterVal.selectItems == null) {
                    filterVal.selectItems = arrayListOf(selectFilter)
                } else {
                    filterVal.selectItems?.add(selectFilter)
                }
            } else {
                filterVal.selectItems?.filter {
                    selectFilter.name == it.name
                }?.run {
                    filterVal.selectItems?.removeAll(this)
                }
            }
        }
    }

    /**
     * Selecting marks `data` as changed, and a multi-type group becomes `filterModelToSelect`.
     * Deselecting removes every item with the same name and clears the changed flag once nothing
     * is left.
     */
    private fun handleSelectDataItemFilterBasic(
        filterVal: FilterValueCategoryModel,
        data: FilterValueCategoryModel,
        selectFilter: FlowLayoutItemModel
    ) {
        if (filterVal.filterGroupId == data.filterGroupId) {
            // content data filter
            if (selectFilter.isSelected) {
                // `isChange` is what `genFilterToPerview` and the edit-mode branch of
                // `getFilterGroups` check before sending a group.
                data.isChange = true
                if (filterVal.selectItems == null) {
                    filterVal.selectItems = arrayListOf(selectFilter)
                } else {
                    filterVal.selectItems?.add(selectFilter)
                }
                if (data.displayType == ScreenerDisplayType.MULTI_TYPE.type) {
                    filterModelToSelect = data
                }
            } else {
                filterVal.selectItems?.filter {
                    selectFilter.name == it.name
                }?.run {
                    filterVal.selectItems?.removeAll(this)
                }
                if (filterVal.selectItems.isNullOrEmpty()) {
                    filterVal.isChange = false
                }
            }
        }
    }

    /**
     * Loads the next 20-row page for the current criteria and appends it to the rows already
     * shown. It reports only the new rows, or calls `onFailure` if the page has no item list.
     */
    fun getPreviewScreenerMore(
        context: Context,
        onSuccess: ((List<FilteredItemModel>) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        val filterPreview = genFilterToSend()
        val call = BuildClient.getScreenerService(context)
            .previewScreener(
                page = pageGetSearchByCriteria,
                pageSize = 20,
                counterNameSortType = "ASC", previewScreenerReqJson = Gson().toJson(filterPreview)
            )
        call.enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { body ->
                    val data = handleColumAndValueFromResponseSearchByCriteria(body)
                    // A copy of the shown rows is extended, then stored in both the preview model
                    // and `originFilteredItems`.
                    val currentItems = previewScreenerDataModel.value?.filteredItems?.toMutableList()
                    data.filteredItems?.let { newItems ->
                        currentItems?.addAll(newItems)
                        currentItems?.let {
                            previewScreenerDataModel.value?.filteredItems = it
                            originFilteredItems = it
                        }
                        // A missing list counts as -1, so it also turns off further loading.
                        val itemCount = response.body()?.filteredItems?.size ?: -1
                        if (itemCount < 20) {
                            isCanLoadMore = false
                        }
                        pageGetSearchByCriteria += 1
                        onSuccess?.invoke(newItems)
                    }
                    if (data.filteredItems == null) onFailure?.invoke()
                }
            },
            onFailure = { onFailure?.invoke() },
            isCancelable = false
        )
    }

    /**
     * Short names of the selected chips, in chip order, skipping index 0. Example: chips [all, A,
     * B] with A and B selected give [A, B].
     */
    fun getListProductSelected(): MutableList<String> {
        val list = mutableListOf<String>()
        instruments.value?.forEachIndexed { index, it ->
            if (index == 0 || !it.isSelected) {
                return@forEachIndexed
            }
            val name: String = it.nameShort
            list.add(name)
        }

        return list
    }

    /**
     * Fetches the filter categories for the selected products. For a deeplink with nothing
     * selected, it asks for the single code "ST". Otherwise an empty selection makes no request.
     */
    fun getFilterScreener(
        context: Context,
        isFilterDeeplink: Boolean?,
        onSuccess: ((FilterCategoryScreenerDataModel) -> Unit)? = null
    ) {
        val instrumentSelected = getListProductSelected()
        if (instrumentSelected.isNotEmpty() || isFilterDeeplink == true) {
            val call = BuildClient
                .getScreenerService(context).getFilterCategoryScreener(
                    productCode = if (instrumentSelected.isEmpty()) listOf("ST") else instrumentSelected
                )
            // The body is used with `!!`, so a success response without a body throws. The
            // categories are standardized before they are published.
            call.enqueueWithLog(
                context,
                onSuccess = {
                    filterNameScreenerList.value = standardizedFilterScreener(it.body()!!)
                    onSuccess?.invoke(it.body()!!)
                },
                onFailure = { }
            )
        }
    }

    /**
     * Builds criteria from the selected chips plus every group in either tab whose `isChange` is
     * set, with no edit-mode rules applied.
     */
    private fun genFilterToPerview(): ScreenerPreviewDataModel {
        val filter = ScreenerPreviewDataModel(arrayListOf(), arrayListOf())
        // Add product codes
        val instrumentSelected = arrayListOf<String>()
        instruments.value?.filterIndexed { index, flowLayoutItemModel ->
            index != 0 && flowLayoutItemModel.isSelected
        }?.forEach {
            val name: String = it.nameShort
            instrumentSelected.add(name)
        }
        filter.productCodes = instrumentSelected

        // Add group code
        this.filterNameScreenerList.value?.basicFilterGroups?.forEach {
            if (it.isChange) {
                val item = it.convertToFilterGroup()
                filter.filterGroups?.add(item)
            }
        }
        this.filterNameScreenerList.value?.advancedFilterGroups?.forEach {
            if (it.isChange) {
                val item = it.convertToFilterGroup()
                filter.filterGroups?.add(item)
            }
        }
        return filter
    }

    /**
     * Builds the request criteria: selected product codes, then groups accepted by
     * `getFilterGroups`, then saved groups whose id is not already present. Any group without
     * filter values is then dropped.
     */
    fun genFilterToSend(): ScreenerPreviewDataModel {
        val filter = ScreenerPreviewDataModel(arrayListOf(), arrayListOf())
        // Add product codes
        val instrumentSelected = arrayListOf<String>()
        instruments.value?.filterIndexed { index, flowLayoutItemModel ->
            index != 0 && flowLayoutItemModel.isSelected
        }?.forEach {
            val name: String = it.nameShort
            instrumentSelected.add(name)
        }
        filter.productCodes = instrumentSelected

        // Add group code
        this.filterNameScreenerList.value?.basicFilterGroups?.forEach {
            getFilterGroups(filter, it)
        }
        this.filterNameScreenerList.value?.advancedFilterGroups?.forEach {
            // Advanced groups without a display type are skipped here; basic groups reach
            // `getFilterGroups`, which also ignores a null type.
            if (it.displayType != null) {
                getFilterGroups(filter, it)
            }
        }

        // Add first filter not in advance or basic filter
        firstFilter?.filterGroups?.forEach {
            val data = it
            val dataFilter = filter.filterGroups?.find { filterAdd -> filterAdd.filterGroupId == data.filterGroupId }

            if (dataFilter == null) {
                filter.filterGroups?.add(it)
            }
        }

        // Remove groups without selected values
        filter.filterGroups?.removeIf {
            it.filterValueReqs.isNullOrEmpty()
        }
        return filter
    }

    /**
     * In edit mode, a group is added only if it was changed, is multi-type, or a reset is active.
     * Positive non-sub types are then converted as they are. Sub types are added only while
     * expanded. A zero or negative display type adds nothing.
     */
    fun getFilterGroups(data: ScreenerPreviewDataModel, item: FilterValueCategoryModel) {
        item.displayType?.run {
            // Example: with `isEdite` true, `mIsResetFilter` false, and an unchanged range group,
            // the method returns here and the group is not sent.
            if (!(item.isChange == true || !isEdite || mIsResetFilter || item.displayType == ScreenerDisplayType.MULTI_TYPE.type)) {
                return
            }
            if (this > 0 && item.displayType != ScreenerDisplayType.SUB_TYPE.type) {
                if (item.isExpanded == true || item.isChange == true || !isEdite || mIsResetFilter || item.displayType == ScreenerDisplayType.MULTI_TYPE.type) {
                    val itemData = item.convertToFilterGroup()
                    data.filterGroups?.add(itemData)

                }
            } else if (this > 0 && item.displayType == ScreenerDisplayType.SUB_TYPE.type) {
                // For a sub-type row, the expanded state is what marks it as chosen.
                getFilterGroupForSubType(data, item)
            }
        }
    }

    /**
     * Sub-type rows are sent only while expanded, whatever their changed flag says.
     */
    private fun getFilterGroupForSubType(data: ScreenerPreviewDataModel, item: FilterValueCategoryModel) {
        if (item.isExpanded) {
            val itemData = item.convertToFilterGroup()
            data.filterGroups?.add(itemData)
        }
    }

    /**
     * Shows the changed criteria without sub-type and sub-type-tab groups, and without groups that
     * have no values.
     */
    fun genFilterToDisplay(): ScreenerPreviewDataModel {
        val filter = genFilterToPerview()
        filter.filterGroups?.filter {
            it.displayTYpe == ScreenerDisplayType.SUB_TYPE.type || it.displayTYpe == ScreenerDisplayType.SUB_TYPE_TAB.type
        }?.run {
            filter.filterGroups?.removeAll(this)
        }

        filter.filterGroups?.filter {
            it.filterValueReqs.isNullOrEmpty()
        }?.run {
            filter.filterGroups?.removeAll(this)
        }

        return filter
    }

    /**
     * Standardizes both tabs in place. Both lists must be non-null because of the `!!` calls.
     */
    fun standardizedFilterScreener(data: FilterCategoryScreenerDataModel): FilterCategoryScreenerDataModel {
        standardizedFilterValueCategory(data.basicFilterGroups!!)
        standardizedFilterValueCategory(data.advancedFilterGroups!!)

        return data
    }

    /**
     * Restores saved selections, decodes sub-type names, then inserts one synthetic parent row per
     * `parentName` in front of that parent's first child.
     */
    fun standardizedFilterValueCategory(data: ArrayList<FilterValueCategoryModel>) {
        // Each category is compared with each saved group; a match copies the saved values across.
        data.forEach {
            firstFilter?.filterGroups?.forEach { items ->
                standardizeFilterItem(it, items)
            }
        }

        // Sub-type filter names are JSON holding the group name, item name and unit
        data.filter {
            it.displayType == ScreenerDisplayType.SUB_TYPE.type || it.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type
        }.forEach {
            // The decoded item name replaces the stored name only when present; the group name
            // becomes `parentName` and the unit is stored separately.
            val name = Gson().fromJson(it.filterName, SubNameFilterModel::class.java)
            it.parentName = name.groupName
            it.filterName = name.itemName ?: it.filterName
            it.unit = name.unit
        }

        // Children are grouped by the decoded parent name, in the order they first appear. A null
        // name forms its own group.
        val parse = data.filter {
            it.displayType == ScreenerDisplayType.SUB_TYPE.type || it.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type
        }.groupBy { it.parentName }.toList()

        parse.forEach {
            val dataSubGroup = it.second
            if (dataSubGroup.isNotEmpty()) {
                val item = dataSubGroup.getOrNull(0)
                var newItem: FilterValueCategoryModel? = null
                item?.run {
                    // The index is looked up before insertion, so each parent row lands directly
                    // above its first child even after earlier inserts have shifted the list.
                    val idx = data.indexOf(this)
                    // A sub-type child gives a performance-type parent; a sub-type-tab child gives
                    // a fund-type parent.
                    val type = if (this.displayType == ScreenerDisplayType.SUB_TYPE.type) ScreenerDisplayType.PERFORMACE_TYPE.type else ScreenerDisplayType.FUND_TYPE.type
                    parentName?.let { name ->
                        newItem = FilterValueCategoryModel(
                            type,
                            name,
                            null,
                            filterValueInfo,
                            name,
                            tooltip,
                            false,
                            "0.0",
                            "0.0",
                            arrayOf(0.0f, 0.0f),
                            dataSubGroup,
                            null
                        )
                    }
                    // These run even when no parent row was built, because `parentName` was null.
                    // Each handler only acts for its own type.
                    handleSubGroupFundType(type, dataSubGroup, newItem)
                    handleSubGroupPerformanceType(type, dataSubGroup)
                    newItem?.let { model ->
                        if (idx >= 0) {
                            // The parent is inserted into `data` while looping over `parse`, which
                            // is a separate list, so the loop is not disturbed.
                            data.add(idx, model)
                        } else {
                            data.add(model)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unchanged performance children get default bounds from their value info: min from the last
     * entry, max from the first.
     */
    private fun handleSubGroupPerformanceType(
        type: Int,
        dataSubGroup: List<FilterValueCategoryModel>
    ) {
        if (type == ScreenerDisplayType.PERFORMACE_TYPE.type) {
            dataSubGroup.forEach {
                if (!it.isChange) {
                    it.setSelectMin("${it.filterValueInfo.last().filterValueMobiles}".toBigDecimalOrNull())
                    it.setMaxSelect("${it.filterValueInfo.first().filterValueMobiles}".toBigDecimalOrNull())
                }
            }
        }
    }

    /**
     * Fund-type children: any changed child marks the parent as changed. An unchanged child gets a
     * preselected "No" item under its own group id. Each child's name and tooltip are collected
     * into a JSON tooltip list on the parent.
     */
    private fun handleSubGroupFundType(
        type: Int,
        dataSubGroup: List<FilterValueCategoryModel>,
        newItem: FilterValueCategoryModel?
    ) {
        if (type == ScreenerDisplayType.FUND_TYPE.type) {
            val listTooltip = arrayListOf<ToolTip>()

            dataSubGroup.forEach { item ->
                if (item.isChange) {
                    if (newItem != null) {
                        newItem.isChange = true
                    }
                    item.selectItems?.forEach {
                        // A changed child whose selection includes "No" is collapsed, which keeps
                        // it out of `getFilterGroupForSubType`.
                        if (it.name == "No") {
                            item.isExpanded = false
                        }
                    }
                } else {
                    item.filterGroupId?.run {
                        item.selectItems = arrayListOf(FlowLayoutItemModel("No", this, true))
                    }
                }
                listTooltip.add(ToolTip(item.filterName, item.tooltip))
            }

            newItem?.tooltip = Gson().toJson(listTooltip)
        }
    }

    /**
     * Matches a category to a saved group by name or by id, then copies the saved values. Sub-type
     * and range rows get min/max bounds; any other row has its selection replaced by the saved
     * items.
     */
    private fun standardizeFilterItem(filterVal: FilterValueCategoryModel, filterGroup: FilterGroup) {
        if (filterVal.filterName == filterGroup.filterName || filterVal.filterGroupId == filterGroup.filterGroupId) {
            filterVal.isChange = true
            if (filterVal.displayType == ScreenerDisplayType.SUB_TYPE.type) {
                filterVal.isExpanded = true
            }

            // A sub-type-tab row is expanded and given a "Yes" item under the saved group id.
            if (filterVal.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type) {
                filterGroup.filterGroupId?.let {
                    filterVal.selectItems = arrayListOf(FlowLayoutItemModel("Yes", it, true))
                    filterVal.isExpanded = true
                    filterVal.isChange = true
                }
            }

            // Saved values are fetched as chips for this category's own group id.
            val dataSet = filterGroup.getFlowLayoutItemModel(filterVal.filterGroupId)
            if (filterVal.displayType == ScreenerDisplayType.SUB_TYPE.type || filterVal.displayType == ScreenerDisplayType.RANGE_TYPE.type) {
                setMinMaxSelect(filterVal, dataSet)
            } else {
                filterVal.selectItems = dataSet
            }
        }
    }

    /**
     * Needs exactly two values, and both must parse as numbers. They are written as ordered bounds
     * whatever their input order.
     */
    private fun setMinMaxSelect(filterVal: FilterValueCategoryModel, dataSet: ArrayList<FlowLayoutItemModel>) {
        if (dataSet.size == 2) {
            val firstNumber = (dataSet.getOrNull(0)?.name).convertStringToBigDecimal()
            val lastNumber = (dataSet.getOrNull(1)?.name).convertStringToBigDecimal()
            if (firstNumber != null && lastNumber != null) {
                // Example: ["50", "10"] gives max "50" and min "10"; ["10", "50"] gives the same
                // result.
                if (firstNumber.compareTo(lastNumber) > 0) {
                    filterVal.selectedMax = "$firstNumber"
                    filterVal.selectedMin = "$lastNumber"
                } else {
                    filterVal.selectedMax = "$lastNumber"
                    filterVal.selectedMin = "$firstNumber"
                }
            }
        }
    }

    /**
     * Clears the loaded screener, the categories and the selected-chip map. Chips, sort state and
     * paging are kept.
     */
    fun resetAllCacheData() {
        userScreenerSetting.value = null
        filterNameScreenerList.value = null
        filterFlowItemSelected = HashMap()
    }

    /**
     * Loads the first page of the preview. A non-empty `data` string is sent as the request JSON
     * instead of the current criteria. Rows are sorted by latest traded price, and column names
     * are rewritten before `onSuccess` receives them.
     */
    fun previewScreener(context: Context, data: String = "", onSuccess: ((SearchByCriteriaDataModel) -> Unit)? = null) {
        val filter = genFilterToSend()

        val call = BuildClient.getScreenerService(context)
            .previewScreener(
                page = pageGetSearchByCriteria,
                pageSize = 20,
                counterNameSortType = "ASC", previewScreenerReqJson = data.ifEmpty { Gson().toJson(filter) }
            )
        call.enqueueWithLog(
            context,
            onSuccess = {
                previewScreenerDataModel.value = it.body()?.let { body -> handleSortAscDefault(body) }
                originFilteredItems = previewScreenerDataModel.value?.filteredItems.orEmpty().toMutableList()

                val itemCount = it.body()?.filteredItems?.size ?: -1
                if (itemCount < 20) {
                    // A short page ends paging. A full page moves on to the next page.
                    isCanLoadMore = false
                } else {
                    pageGetSearchByCriteria += 1
                }

                previewScreenerDataModel.value?.run {
                    onSuccess?.invoke(updateColumns(this))
                }
            },
            onFailure = { },
        )
    }

    /**
     * Rewrites the response column names for every sub-type and sub-type-tab category in both
     * tabs, in place, and returns the same model.
     */
    fun updateColumns(data: SearchByCriteriaDataModel): SearchByCriteriaDataModel {
        val basicSubCate = filterNameScreenerList.value?.basicFilterGroups?.filter {
            it.displayType == ScreenerDisplayType.SUB_TYPE.type || it.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type
        }
        val advancedSubCate = filterNameScreenerList.value?.advancedFilterGroups?.filter {
            it.displayType == ScreenerDisplayType.SUB_TYPE.type || it.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type
        }

        if (!basicSubCate.isNullOrEmpty()) {
            basicSubCate.forEach {
                updateColumns(data, it)
            }
        }
        if (!advancedSubCate.isNullOrEmpty()) {
            advancedSubCate.forEach {
                updateColumns(data, it)
            }
        }

        return data
    }

    /**
     * Replaces a column whose text is JSON naming this sub item with "group: item" plus the unit.
     * Any other column goes to the default name check.
     */
    private fun updateColumns(data: SearchByCriteriaDataModel, subItem: FilterValueCategoryModel) {
        // Made mutable once here; updateColumnsDefault edits this same list.
        data.column.toMutableList().also { data.column = it }.run {
            // The loop uses fixed indices over the list it edits. Each replacement inserts first
            // and then removes, which keeps the size the same.
            if (!this.isNullOrEmpty()) {
                for (i in 0..(this.size - 1)) {
                    val column = this.getOrNull(i)
                    if (column != null) {
                        // Example: a JSON column decoding to group "Returns", item "1Y" and unit
                        // "%" becomes "Returns: 1Y%".
                        if (column.contains("{") && column.contains(subItem.filterName)) {
                            val jsonObject = Gson().fromJson(column, SubNameFilterModel::class.java)
                            var nameColumn = "${jsonObject.groupName}$COLON_TEXT${jsonObject.itemName}"
                            if (jsonObject.unit?.isNotEmpty() == true) {
                                nameColumn += jsonObject.unit
                            }
                            this.add(i, nameColumn)
                            // `remove` drops the first equal string. After the insert at `i`, that
                            // is the original column now at `i + 1`, unless an earlier column has
                            // the same text.
                            this.remove(column)
                        } else {
                            updateColumnsDefault(data, subItem, column, i)
                        }
                    }
                }
            }
        }
    }

    /**
     * For a sub-type row whose name contains the column text, ignoring case, the column is renamed
     * to "parent: name" plus the unit. Other rows leave it unchanged.
     */
    private fun updateColumnsDefault(
        data: SearchByCriteriaDataModel,
        subItem: FilterValueCategoryModel,
        column: String,
        position: Int
    ) {
        if (subItem.filterName.lowercase().contains(column.lowercase())) {
            if (subItem.displayType == ScreenerDisplayType.SUB_TYPE.type) {
                var nameColumn = "${subItem.parentName}$COLON_TEXT${subItem.filterName}"
                if (subItem.unit?.isNotEmpty() == true) {
                    nameColumn += subItem.unit
                }
                (data.column as? MutableList<String>)?.apply {
                    // `data.column` was set to a mutable list in `updateColumns`, so the cast
                    // succeeds and the edit goes to the same list.
                    add(position, nameColumn)
                    remove(column)
                }
            }
        }
    }

    /**
     * Builds the headers from the first row's dynamic keys, mapped to display names, with a
     * missing name shown as "". They are sorted, and the latest-traded-price name is added last.
     * An empty row list leaves the columns alone. Row values are then handled by `ScreenerUtils`.
     */
    fun handleColumAndValueFromResponseSearchByCriteria(data: SearchByCriteriaDataModel): SearchByCriteriaDataModel {
        if (data.filteredItems?.isNotEmpty() == true) {
            columns.clear()
            data.filteredItems?.firstOrNull()?.dynamicFilters?.entries?.forEach {
                val nameFilter = data.filterNameDisplays?.get(it.key)
                columns.add(nameFilter ?: "")
            }
            // Only the dynamic columns are sorted; the price column is always appended after them.
            columns.sort()
            columns.add(
                data.filterNameDisplays?.get("LATEST_TRADED_PRICE") ?: ""
            )
            data.column = columns
        }
        ScreenerUtils.handleColumAndValueFromResponse(data)
        return data
    }

    /**
     * The header list always starts with the name header, which is the fallback in
     * `getCurrentSortColumnName`.
     */
    fun resetListHeader() {
        listHeaderScreener.clear()
        listHeaderScreener.add(StaticHeaderScreener.NAME.nameHeader)
    }

    /**
     * Sorts either the search results or the shown preview rows by column `index`. The result is
     * published once as an event and once by re-posting the preview model, and the column becomes
     * current. `sortColumn` is not read.
     */
    fun sortByColumn(sortColumn: String, index: Int, sortByETF: Boolean = false, isSearching: Boolean = false, originSearchData: List<FilteredItemModel> = arrayListOf()) {
        val source = if(isSearching) originSearchData else previewScreenerDataModel.value?.filteredItems ?: arrayListOf()
        // The ETF path uses the first-time AUM sort and ignores `currentSortType`.
        val result = if (sortByETF) {
            ScreenerUtils.handleSortAUMFirstTime(index, source)
        } else {
            ScreenerUtils.sortColumns(index, currentSortType, source)
        }
        dataTableSingleLiveEvent.value = result
        // Reassigning the same model makes observers of `previewScreenerDataModel` see the new row
        // order.
        previewScreenerDataModel.value?.apply {
            filteredItems = result.toMutableList()
        }?.let {
            previewScreenerDataModel.value = it
        }
        currentSortColumnIndex = index
        isNeedSort = false
    }

    /**
     * Creates a new screener from the current criteria and selected products. `callbackSuccess`
     * runs only on success; failures are dropped.
     */
    fun createScreener(
        context: Context,
        screenName: String, screenerDesc: String,
        callbackSuccess: () -> Unit
    ) {
        val listFilterValQuery = genFilterToSend().getListFilterValueReq()
        val filterRequest = CreateScreenerRequestModel(listFilterValQuery)
        val instrumentSelected = getListProductSelected() as ArrayList<String>
        val call = BuildClient.getScreenerService(context)
            .createScreener(
                filtersReq = Gson().toJson(filterRequest), screenerDesc = screenerDesc,
                screenerName = screenName, selectedProducts = instrumentSelected
            )
        call.enqueueWithLog(
            context,
            onSuccess = { callbackSuccess() },
            onFailure = { },
        )
    }

    /**
     * Clicking the current column cycles NORMAL → DES → ASC → NORMAL; clicking another column
     * starts at DES. Example: ASC on "Name", then "Name" again, gives NORMAL.
     */
    fun nextSortTypeOf(sortColumn: String) {
        if (sortColumn == getCurrentSortColumnName()) {
            currentSortType = when (currentSortType) {
                SortType.NORMAL -> SortType.DES_SORT
                SortType.DES_SORT -> SortType.ASC_SORT
                SortType.ASC_SORT -> SortType.NORMAL
            }
        } else {
            currentSortType = SortType.DES_SORT
        }
    }

    /**
     * Looks up the current column's header and falls back to the name header when the index is out
     * of range.
     */
    fun getCurrentSortColumnName(): String {
        return listHeaderScreener.getOrNull(currentSortColumnIndex) ?: StaticHeaderScreener.NAME.nameHeader
    }

    fun getColumnIndex(): Int {
        return currentSortColumnIndex
    }

    fun searchScreenerFromViewResult(
        searchString: String, page: Int?,
        jsonScreener: String,
        onLoading: (Boolean) -> Unit = {},
        callback: (Int) -> Unit,
        callbackSearchBy: (SearchByCriteriaDataModel) -> Unit
    ) {
        // The search runs in `viewModelScope`, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            runSearchScreenerFromViewResult(page, searchString, jsonScreener, onLoading, callbackSearchBy, callback)
        }
    }

    /**
     * Posts every default short name as chosen. The chips' selected flags are not changed.
     */
    fun resetInstrument(defaultInstruments: ArrayList<FlowLayoutItemModel>) {
        val instruments = java.util.ArrayList<String>()
        defaultInstruments.forEach {
            instruments.add(it.nameShort)
        }
        instrumentSelectedLiveData.postValue(instruments)
    }

    /**
     * Builds the columns, then orders rows by latest traded price, ascending. Rows whose price is
     * missing or not numeric give null keys, which `sortedBy` puts first.
     */
    private fun handleSortAscDefault(defaultData: SearchByCriteriaDataModel): SearchByCriteriaDataModel {
        return handleColumAndValueFromResponseSearchByCriteria(defaultData)
            .apply {
                filteredItems = filteredItems?.sortedBy {
                    it.dynamicFilters?.get("LATEST_TRADED_PRICE")?.toString()?.toBigDecimalOrNull()
                }?.toMutableList()
            }
    }

    fun resetStatusHeaderToDefault() {
        currentSortType = SortType.ASC_SORT
        currentSortColumnIndex = 0
    }

    /**
     * Checks whether a stocks chip exists, not whether it is selected.
     */
    fun hasStockInstrument(): Boolean {
        return instruments.value?.find {
            it.nameShort == InstrumentEnum.STOCKS.titleShort
        } != null
    }

    /** Unselects the chip's filter (removeFilters), then lets the screen drop the chip. */
    fun removeFilterFlowItemSelected(item: FlowLayoutItemModel, onRemoved: () -> Unit) {
        removeFilters(item)
        onRemoved()
    }

    /**
     * Unselects the chip's filter in both tabs, matching groups by id (`nameShort`) or by filter
     * name.
     */
    fun removeFilters(dataRemove: FlowLayoutItemModel) {
        unselectFilterInTab(filterNameScreenerList.value?.basicFilterGroups, dataRemove)
        unselectFilterInTab(filterNameScreenerList.value?.advancedFilterGroups, dataRemove)
    }

    private fun unselectFilterInTab(
        data: java.util.ArrayList<FilterValueCategoryModel>?,
        dataRemove: FlowLayoutItemModel
    ) {
        data?.forEach {
            // Groups with selections go to the item removal path. Range groups that only hold
            // bounds are reset to "-" and marked unchanged and collapsed.
            if (it.filterGroupId == dataRemove.nameShort || it.filterName == dataRemove.name) {
                if (it.selectItems.isNullOrEmpty().not()) {
                    unselectEmptyFilterInTab(it, dataRemove)
                } else if (it.selectedMin.isNotEmpty() || it.selectedMax.isNotEmpty()) {
                    it.selectedMin = "-"
                    it.selectedMax = "-"
                    it.isChange = false
                    it.isExpanded = false
                }
            }
        }
    }

    /**
     * Sub-type-tab groups flip every selection to "No" and collapse, matching the fund-type
     * default. Other groups lose the removed item and are reset once their selection is empty.
     */
    private fun unselectEmptyFilterInTab(
        filterValCate: FilterValueCategoryModel,
        dataRemove: FlowLayoutItemModel
    ) {
        if (filterValCate.displayType == ScreenerDisplayType.SUB_TYPE_TAB.type) {
            filterValCate.selectItems?.forEach {
                it.name = "No"
            }
            filterValCate.isExpanded = false
        } else {
            filterValCate.selectItems?.remove(
                filterValCate.selectItems?.find { item ->
                    item.name == dataRemove.name
                })
            // Non-sub-type groups remove a second item with the same name, if one exists.
            if (filterValCate.displayType != ScreenerDisplayType.SUB_TYPE.type) {
                filterValCate.selectItems?.remove(
                    filterValCate.selectItems?.find { item ->
                        item.name == dataRemove.name
                    })
            }
            if (filterValCate.selectItems.isNullOrEmpty()) {
                filterValCate.isChange = false
                filterValCate.isExpanded = false
            }
        }
    }

    companion object {
        const val TEXT_HAVE_IN_JSON = "{"
        /**
         * Separator placed between the group and item names in rewritten column headers.
         */
        const val COLON_TEXT = ": "
        const val STATIC_COLUM_COUNT = 1
    }
}
