package com.fenlaza.pmobile3.model.databasemodel

/**
 * A stored log row as it is sent: the event's name and its details.
 */
data class EventLog(
    val name: String? = null,
    val data: DataLog? = null
)
