/*
 * Sorts a watch list's counters by the chosen column, either ascending or descending. On a
 * portrait screen, when mIsShowSwitchMode is false, CFD/FX and BO counters are split off. They are
 * sorted by value on a possibly substituted column and appended after the rest.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import android.content.Context

import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

fun WatchListTabViewModel.sortListCoroutine(
    pmpColumns: WatchListColumnsSettingModel,
    context: Context,
    cloneList: ArrayList<CounterDetail>,
    isSortDes: Boolean
): List<CounterDetail> {
    var listBOCounters = listOf<CounterDetail>()
    var tmpPMPColumns = pmpColumns.value
    // A null mIsShowSwitchMode fails this check, so no counters are split off.
    if (context.isPortTraitScreen && mIsShowSwitchMode == false) {
        // CFD/FX and BO counters are sorted separately and appended after the others
        listBOCounters = cloneList.filter {
            it.isCFDorFXCounter(_preMarketSetting.value ?: false)
                    || it.isBOProduct()
        }
        // This mutates the caller's cloneList, so those counters appear only in the appended part.
        cloneList.removeAll(listBOCounters.toSet())
        // For split-off counters, trade price sorts by bid price, and net or percent change sorts
        // by ask price; for example, NET_CHANGE sorts them by the ASK_PRICE value.
        tmpPMPColumns =
            when (pmpColumns) {
                PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel -> {
                    PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value
                }

                PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
                    PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                    -> {
                    PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value
                }

                else -> {
                    pmpColumns.value
                }
            }
    }

    // Outside the split case listBOCounters stays empty, so the result is just the sorted
    // cloneList.
    return if (isSortDes) {
        cloneList.sortedWith(
            CounterDescendingByModel(
                this,
                pmpColumns
            )
        ) + listBOCounters.sortedWith(
            CounterDescendingByValue(
                this,
                tmpPMPColumns
            )
        )
    } else {
        cloneList.sortedWith(
            CounterAscendingByModel(this, pmpColumns)
        ) + listBOCounters.sortedWith(
            CounterAscendingByValue(this, tmpPMPColumns)
        )
    }
}
