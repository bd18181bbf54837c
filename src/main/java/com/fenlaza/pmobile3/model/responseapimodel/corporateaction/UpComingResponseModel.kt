/*
 * Turns upcoming corporate-action responses into list data for the screen: dropdown entries for
 * categories and exchanges, detail indexes per section, keyword-filtered copies, and a flat list
 * of headers and contents. toMapIndex changes its receiver in place, while filterWithKey works on
 * copied sections and details on a background dispatcher. toUpComingItem adds one header and one
 * content entry per section. A null receiver gives an empty list or null instead of failing.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.UpComingCorporateActionTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Convert list UpComingCategoriesData to DropDownCorporateActionModel
 */
fun ArrayList<UpComingCategoriesData>?.toDividends(): ArrayList<DropDownCorporateActionModel> {
    val arrayItem = arrayListOf<DropDownCorporateActionModel>()
    this?.let { itNotNull ->
        val callback = { item: UpComingCategoriesData -> arrayItem.add(DropDownCorporateActionModel(item.typeCode.toString(), item.typeDisplay ?: "")) }
        itNotNull.forEach { callback(it) }
    }
    return arrayItem
}

/**
 * Convert the available exchanges of the category at [index] to DropDownCorporateActionModel
 */
fun ArrayList<UpComingCategoriesData>?.toExchanges(index: Int = 0): ArrayList<DropDownCorporateActionModel> {
    val arrayItem = arrayListOf<DropDownCorporateActionModel>()
    // An index out of range or missing exchanges gives an empty list, e.g. index 3 on a two-item
    // list.
    this?.getOrNull(index)?.availableExchanges?.let { exchangeList ->
        val callback = { item: ExchangeModel -> arrayItem.add(DropDownCorporateActionModel(item.poemsExchangeCode ?: "", item.poemsExchangeDisplay ?: "")) }
        exchangeList.forEach { callback(it) }
    }
    return arrayItem
}

/**
 * Add index to all item
 */
fun UpComingDetailModel?.toMapIndex(): UpComingDetailModel? {
    this?.list?.forEachIndexed { listIndex, detailSection ->
        val newList = arrayListOf<Detail>()
        // Indexes restart at 0 in each section, so three details get 0, 1, 2; null details leave
        // the section with an empty list.
        detailSection.details?.forEachIndexed { index, detail ->
            newList.add(detail.copy(index = index))
        }
        // Replacing by position keeps the size, so the running iteration goes on; the receiver
        // itself is changed and returned.
        list!!.set(listIndex, detailSection.copy(details = newList))
    }
    return this
}

suspend fun UpComingDetailModel?.filterWithKey(key: String): UpComingDetailModel? {
    return withContext(Dispatchers.Default) {
        // Sections and details are copied so that reassigning details below leaves the caller's
        // model untouched.
        val data = this@filterWithKey?.copy(
            type = this@filterWithKey.type,
            list = this@filterWithKey.list?.map {
                it.copy(details = it.details?.map { detail -> detail.copy() }?.let { copied -> ArrayList(copied) })
            }?.let { ArrayList(it) },
            newData = this@filterWithKey.newData
        )
        data?.apply {
            // Filter
            list?.forEach {
                // The match is a case-insensitive substring test on trimmed text, e.g. key " ab "
                // matches "Abc Corp"; a null name never matches.
                it.details = ArrayList(it.details?.filter { item -> item.companyName?.lowercase()?.trim()?.contains(key.trim().lowercase()) == true } ?: arrayListOf())
            }
        }
        // Drop sections without details
        data?.apply {
            // Sections with no matches are removed, so no header is shown without rows.
            list = list?.filter { it.details.isNullOrEmpty().not() }?.let { ArrayList(it) }
        }
        return@withContext data
    }
}

fun UpComingDetailModel?.toUpComingItem(): ArrayList<UpComingItem> {
    val listItem = arrayListOf<UpComingItem>()
    // A null list skips this return but still yields an empty result, because the loop below adds
    // nothing.
    if(this?.list?.isEmpty() == true){
        return arrayListOf()
    }
    // The column sort types come only from the first detail of the first section that holds one.
    val dataItem : Detail? = this?.list?.firstNotNullOfOrNull { it.details?.firstOrNull() }
    val itemListSortType = arrayListOf<SortType>()
    // The type is compared by its string form; an unmatched type leaves sortTypes empty, and four
    // dividend columns give four NORMAL entries.
    when(this?.type.toString()) {
        UpComingCorporateActionTypes.CAPITAL_CHANGE.value -> {
            dataItem?.toCapitalChangeListField()?.forEach {
                itemListSortType.add(SortType.NORMAL)
            }
        }
        UpComingCorporateActionTypes.DEBT_INSTRUMENT.value -> {
            dataItem?.toDebtInstrumentListField()?.forEach {
                itemListSortType.add(SortType.NORMAL)
            }
        }
        UpComingCorporateActionTypes.DIVIDEND.value -> {
            dataItem?.toDividendListField()?.forEach {
                itemListSortType.add(SortType.NORMAL)
            }
        }
        UpComingCorporateActionTypes.MERGES_AND_ACQUISITIONS.value -> {
            dataItem?.toMergersAndAcquisitionListField()?.forEach {
                itemListSortType.add(SortType.NORMAL)
            }
        }
    }
    this?.list?.forEach { item ->
        listItem.add(UpComingItem.UpComingHeader(title = item.poemsExchangeDisplay ?: ""))
        // Every section shares the same sortTypes list, and a null type becomes 0.
        listItem.add(UpComingItem.UpComingContent(data = item.details ?: arrayListOf(), sortTypes = itemListSortType, modelType = this?.type ?: 0))
    }

    return listItem
}
