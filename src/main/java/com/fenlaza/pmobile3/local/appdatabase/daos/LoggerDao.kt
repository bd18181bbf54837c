/*
 * Room queries on LoggerData: add rows (replacing on conflict), count them, read the newest by id,
 * trim the table to the newest rows, or clear it.
 */
package com.fenlaza.pmobile3.local.appdatabase.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlaza.pmobile3.model.databasemodel.LoggerData

/**
 * Error logs kept until they are sent to the API.
 */
@Dao
interface LoggerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLog(loggerData: LoggerData)

    @Query("DELETE FROM LoggerData")
    fun deleteAllLogs()

    /**
     * Keeps the skipRecord highest ids. With 120 rows and skipRecord 100, the 20 lowest go and 20
     * is returned.
     */
    @Query("DELETE FROM LoggerData WHERE id NOT IN (SELECT id FROM LoggerData ORDER BY id DESC LIMIT :skipRecord)")
    fun deleteOldRecords(skipRecord: Long): Int

    @Query("SELECT * FROM LoggerData ORDER BY id DESC LIMIT :limitRecord")
    fun getLatestLogs(limitRecord: Long): List<LoggerData>

    @Query("SELECT COUNT(*) FROM LoggerData")
    fun getRecordCount(): Long
}
