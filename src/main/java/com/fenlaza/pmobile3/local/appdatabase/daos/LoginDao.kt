package com.fenlaza.pmobile3.local.appdatabase.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.fenlaza.pmobile3.model.databasemodel.LoginAccountModel

/**
 * Account numbers used to sign in on this device. Rows hold the account number and the model as
 * JSON.
 */
@Dao
interface LoginDao {
    @Query("SELECT json FROM LoginAccountModel ORDER BY rowid")
    fun getAllAccountNo(): LiveData<List<LoginAccountModel>>

    @Query("INSERT OR REPLACE INTO LoginAccountModel (accountNo, json) VALUES (:accountNo, :json)")
    fun insertColumnAccountData(loginAccountModel: LoginAccountModel)

    @Query("DELETE FROM LoginAccountModel WHERE accountNo = :accountNo")
    fun deleteAccountNo(accountNo: String)
}
