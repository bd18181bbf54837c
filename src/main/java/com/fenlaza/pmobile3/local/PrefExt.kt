/*
 * Context extensions that store contest data, the current contest position and counter stock
 * information in PrefUtil and read them back. Lists and models are stored as JSON strings and
 * positions as ints, and each save/get pair shares one key.
 */
package com.fenlaza.pmobile3.local

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.model.ContestData
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.network.JsonHelper

/**
 * Marks that no position is stored; getCurrentContestPosition maps it to null.
 */
const val CONTEST_POSITION_NONE = -1

fun Context.saveContestDataList(list: List<ContestData>) {
    // Converts to an array with an array TypeToken so Gson writes a JSON array.
    PrefUtil.getInstance(this).putValue(KEY_CONTEST_DATA_LIST,
        JsonHelper.gson.toJson(list.toTypedArray(), TypeToken.getArray(ContestData::class.java).type))
}

fun Context.getContestDataList(): List<ContestData> {
    val listJson = PrefUtil.getInstance(this).getValue(KEY_CONTEST_DATA_LIST, "")
    return JsonHelper.getList(listJson, ContestData::class.java)
}

fun Context.saveCurrentContestPosition(position: Int) {
    PrefUtil.getInstance(this).putValue(KEY_CONTEST_POSITION, position)
}

fun Context.getCurrentContestPosition(): ContestPosition? {
    return PrefUtil.getInstance(this).getValue(KEY_CONTEST_POSITION, CONTEST_POSITION_NONE).let {
        // The stored int is an index into ContestPosition.values(); an out-of-range value, such as
        // 5 with fewer constants, also gives null.
        if (it == CONTEST_POSITION_NONE) null else ContestPosition.values().getOrNull(it)
    }
}

fun Context.saveCurrentCounterStock(counter: CounterInformationModel?) {
    // A null counter is saved as an empty string, which replaces any earlier entry.
    val contestPosition = if (counter != null) JsonHelper.saveObject(counter) else ""
    PrefUtil.getInstance(this).putValue(KEY_COUNTER_INFO, contestPosition)
}

fun Context.getCurrentCounterStock(): CounterInformationModel? {
    val counterInfo = PrefUtil.getInstance(this).getValue(KEY_COUNTER_INFO, "")
    return JsonHelper.getObject(counterInfo, CounterInformationModel::class.java)
}
