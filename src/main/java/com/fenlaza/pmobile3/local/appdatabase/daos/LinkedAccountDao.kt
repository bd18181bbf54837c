package com.fenlaza.pmobile3.local.appdatabase.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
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
}
