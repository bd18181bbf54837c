/*
 * Keeps screener screen state in pairs: each field with a Poems suffix belongs to the house tab
 * and each Mine field to the user's tab. currentTab holds the ScreenerTab index of the tab in use.
 * Sort state is private, with read-only getters and one setter per value, and resetStateSort
 * clears one tab's three sort values at once. The Boolean LiveData carry navigation,
 * back-from-search and reload signals to the screens that observe them.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ScreenerMode
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel

/**
 * State shared by the screener screens: the current tab, the mode and open screener of each tab,
 * the sort state of each tab's detail, the searches and the instruments that may be filtered.
 */
class ScreenerShareViewModel : ViewModel() {

    val defaultInstruments = ArrayList<FlowLayoutItemModel>()
    /**
     * Stored as an index, not the enum, so it is compared against ScreenerTab values through their
     * index.
     */
    var currentTab: Int = ScreenerTab.POEMS_SCREENER.index

    val screenerMod = MutableLiveData<ScreenerMode>()
    var currentModeTabPoems: ScreenerMode? = null
    var currentModeTabMine: ScreenerMode? = null
    var currentScreenerInfoResModelPoems: ScreenerInfoResModel? = null
    var currentScreenerInfoResModelMine: ScreenerInfoResModel? = null

    var keySearchPoems = ""
    var keySearchMine = ""
    val resultSearch = MutableLiveData<MutableList<FilteredItemModel>>()
    val searchBackFromPoems = MutableLiveData<Boolean>()
    val searchBackFromMine = MutableLiveData<Boolean>()
    val navigateToSearchPoemsInform = MutableLiveData<Boolean>()
    val navigateToSearchMineInform = MutableLiveData<Boolean>()
    val reloadTabMine = MutableLiveData<Boolean>()
    var eventHandleDeepLink = false

    /**
     * False until a screen sets it, so the preview list starts with no further loading allowed.
     */
    private var canLoadMoreForPreview = false
    val isCanLoadMoreForPreview get() = canLoadMoreForPreview

    private var needSortPoems = false
    private var needSortMine = false
    val isNeedSortPoems get() = needSortPoems
    val isNeedSortMine get() = needSortMine

    private var sortTypePoems = SortType.NORMAL
    private var sortTypeMine = SortType.NORMAL
    val currentSortTypePoems get() = sortTypePoems
    val currentSortTypeMine get() = sortTypeMine

    /**
     * Column 0 with SortType.NORMAL and the need-sort flag false is the unsorted state that
     * resetStateSort restores.
     */
    private var sortColumnIndexPoems = 0
    private var sortColumnIndexMine = 0
    val currentSortColumnIndexPoems get() = sortColumnIndexPoems
    val currentSortColumnIndexMine get() = sortColumnIndexMine

    fun setCanLoadMoreForPreview(canLoadMore: Boolean) {
        canLoadMoreForPreview = canLoadMore
    }

    fun setNeedSortPoems(isNeedSort: Boolean) {
        needSortPoems = isNeedSort
    }

    fun setNeedSortMine(isNeedSort: Boolean) {
        needSortMine = isNeedSort
    }

    fun setCurrentSortTypePoems(sortType: SortType) {
        sortTypePoems = sortType
    }

    fun setCurrentSortTypeMine(sortType: SortType) {
        sortTypeMine = sortType
    }

    fun setCurrentSortColumnIndexPoems(index: Int) {
        sortColumnIndexPoems = index
    }

    fun setCurrentSortColumnIndexMine(index: Int) {
        sortColumnIndexMine = index
    }

    /** Forgets the sort of the detail of [tab]. */
    fun resetStateSort(tab: Int) {
        // Any other value, including an index matching no tab, resets the house tab's sort
        // instead.
        if (tab == ScreenerTab.MY_SCREENER.index) {
            needSortMine = false
            sortTypeMine = SortType.NORMAL
            sortColumnIndexMine = 0
        } else {
            needSortPoems = false
            sortTypePoems = SortType.NORMAL
            sortColumnIndexPoems = 0
        }
    }
}
