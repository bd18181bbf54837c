package com.fenlaza.pmobile3.model.databasemodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An account whose digital token lives on this device. The account number and the token's secret
 * are kept encoded (OtpProvider); account and secretKey read them under the names the token
 * screens use. otp is the code currently shown and is not stored.
 */
@Entity(tableName = "LinkedAccount")
data class LinkedAccount(
    @PrimaryKey
    @ColumnInfo(name = "account")
    val encAccountNo: String = "",
    val encSecret: String? = null,
    var currentProgress: Int? = null
) {
    @Ignore
    @Transient
    var otp: String? = null

    val account: String
        get() = encAccountNo

    val secretKey: String?
        get() = encSecret
}
