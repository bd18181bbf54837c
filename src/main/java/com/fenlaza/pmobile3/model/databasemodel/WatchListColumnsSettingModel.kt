package com.fenlaza.pmobile3.model.databasemodel

import androidx.annotation.StringRes
import androidx.room.Entity
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import androidx.room.PrimaryKey

/**
 * A price column of the watch list: nameColumn is its label, value the price-feed field it shows
 * (for example "9,F009") and secondValue an optional second field. Columns that cannot be edited
 * stay in place in the column settings.
 */
@Entity(tableName = "WatchListColumnsSettingModel")
data class WatchListColumnsSettingModel(
    val nameColumn: String = "",
    @PrimaryKey
    val value: String = "",
    val secondValue: String? = null,
    val isCanEdit: Boolean = true,
    var isVisible: Boolean = true,
    @StringRes
    val displayName: Int? = null,
    var width: String? = null
) {
    /** The column's 1-based position among PMPFieldsForSetting's columns (0 when not one of them). */
    val id: Int
        get() = PMPFieldsForSetting.values().indexOfFirst { it.columnsSettingModel.value == value } + 1
}
