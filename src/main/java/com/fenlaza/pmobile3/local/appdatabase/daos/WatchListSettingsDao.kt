package com.fenlaza.pmobile3.local.appdatabase.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel

/**
 * Price columns of the watch list, in display order. Rows hold the column value and the model as
 * JSON.
 */
@Dao
interface WatchListSettingsDao {
    @Query("SELECT json FROM WatchListColumnsSettingModel ORDER BY rowid")
    fun getPriceColumnsWatchList(): LiveData<List<WatchListColumnsSettingModel>>

    /**
     * Adds each default column (PMPFieldsForSetting) that the table lacks; stored columns stay as
     * they are.
     */
    @Query("INSERT OR IGNORE INTO WatchListColumnsSettingModel (value, json) VALUES (:value, :json)")
    fun createWatchListColumn()

    /** Replaces all columns with [columns], kept in the given order. */
    @Transaction
    fun updateWatchListColumns(columns: List<WatchListColumnsSettingModel>)
}
