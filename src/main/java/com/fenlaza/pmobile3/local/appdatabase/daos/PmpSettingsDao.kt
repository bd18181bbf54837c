package com.fenlaza.pmobile3.local.appdatabase.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlaza.pmobile3.model.databasemodel.PmpSettingsEntity

/**
 * The price-feed (PMP) settings saved as JSON.
 */
@Dao
interface PmpSettingsDao {
    @Query("SELECT * FROM PmpSettingsEntity LIMIT 1")
    fun getJsonPMPSettings(): PmpSettingsEntity?

    /** Keeps the settings as the single row, replacing the one stored before. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPMPSettings(entity: PmpSettingsEntity)

    @Query("DELETE FROM PmpSettingsEntity")
    fun deletePMPSettings()
}
