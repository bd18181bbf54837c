package com.fenlaza.pmobile3.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson helpers for values kept as JSON strings (preferences, assets, arguments). Reading never
 * throws: a null, blank or unreadable string gives null or an empty list.
 */
object JsonHelper {

    val gson: Gson = Gson()

    fun saveObject(obj: Any?): String = gson.toJson(obj)

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> getObject(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> getList(json: String?, clazz: Class<T>): MutableList<T> {
        if (json.isNullOrBlank()) return mutableListOf()
        return try {
            val type = TypeToken.getParameterized(MutableList::class.java, clazz).type
            gson.fromJson<MutableList<T>>(json, type) ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }
}
