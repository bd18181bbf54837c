/*
 * Keeps one log entry as a Room row, with the date as a Long and the request headers and
 * parameters as JSON text. convertToEventLog parses that JSON back into maps, formats the date,
 * adds device details and wraps the result with name in an EventLog.
 */
package com.fenlaza.pmobile3.model.databasemodel

import android.os.Build
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.utils.TimeUtils
import java.lang.reflect.Type
import java.util.HashMap

/**
 * id defaults to 0 so that Room assigns a generated key on insert.
 */
@Entity(tableName = "LoggerData")
data class LoggerData(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String,
    var date: Long,
    var path: String,
    var deviceId: String,
    var userId: String,
    var httpMethod: String,
    var requestHeader: String,
    var requestParam: String,
    var sessionId: String,
    var code: String,
    var message: String
) {
    fun convertToEventLog(): EventLog {
        val gson = Gson()
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        var mapRequestHeader: HashMap<String, String>? = null
        var mapRequestParam: HashMap<String, String>? = null
        // If the header parse fails, the parameter parse is skipped and both maps stay null; if
        // only the parameter parse fails, the parsed headers are kept.
        try {
            mapRequestHeader =
                gson.fromJson<HashMap<String, String>>(requestHeader, type)
            mapRequestParam = gson.fromJson<HashMap<String, String>>(requestParam, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        // The model and OS release come from the device at conversion time, not from when the row
        // was stored.
        val log = DataLog(
            "android", TimeUtils.convertTimeToStringDateISO8601(date),
            path, deviceId, Build.MODEL, Build.VERSION.RELEASE,
            userId, httpMethod, mapRequestHeader, mapRequestParam, sessionId,
            code, message
        )
        return EventLog(name, log)
    }
}
