package com.fenlaza.pmobile3.model.databasemodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An account number remembered for the account login.
 */
@Entity(tableName = "LoginAccountModel")
data class LoginAccountModel(
    @PrimaryKey
    val accountNo: String = ""
)
