package com.fenlaza.pmobile3.model.databasemodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The price-feed (PMP) settings, kept as JSON in a single row.
 */
@Entity(tableName = "PmpSettingsEntity")
data class PmpSettingsEntity(
    @PrimaryKey
    val id: Int = 0,
    val pmpSettingModel: String? = null
)
