package com.fenlaza.pmobile3.local.appdatabase.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount

/**
 * Accounts linked to the digital token of this device. Rows hold the account and the model as
 * JSON.
 */
@Dao
interface LinkedAccountDao {
    @Query("SELECT json FROM LinkedAccount ORDER BY rowid")
    fun getAllLinkedAccount(): LiveData<List<LinkedAccount>>

    /** Adds the account, or replaces the row of the same account. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLinkedAccount(linkedAccount: LinkedAccount)

    @Query("DELETE FROM LinkedAccount WHERE account = :encAccountNo")
    fun deleteLinkedAccount(encAccountNo: String)
}
