/*
 * Plain holder for one log event; LoggerData.convertToEventLog fills it with the platform, a
 * formatted date and the parsed request maps.
 */
package com.fenlaza.pmobile3.model.databasemodel

import java.util.HashMap

/**
 * Every field is nullable and defaults to null, so DataLog() builds an empty record.
 */
data class DataLog(
    var platform: String? = null,
    var date: String? = null,
    var path: String? = null,
    var deviceId: String? = null,
    var phoneModel: String? = null,
    var osVersion: String? = null,
    var userId: String? = null,
    var httpMethod: String? = null,
    var requestHeader: HashMap<String, String>? = null,
    var requestParam: HashMap<String, String>? = null,
    var sessionId: String? = null,
    var code: String? = null,
    var message: String? = null
)
