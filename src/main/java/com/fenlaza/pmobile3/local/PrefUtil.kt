/*
 * Wraps a single SharedPreferences file named by PREF_NAME, opened in private mode on the
 * application context, behind a lazily created shared instance. putValue chooses the typed editor
 * call from the runtime type of the value. Each getValue overload chooses the typed read from the
 * type of its default.
 */
package com.fenlaza.pmobile3.local

import android.content.Context
import android.content.SharedPreferences
import com.fenlaza.pmobile3.app.AppApplication

class PrefUtil(context: Context) {
    private var mPreferences: SharedPreferences? = null

    init {
        mPreferences = context.applicationContext
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * put values to preference
     *
     * @param key   id for key
     * @param value value need to store
     */
    fun putValue(key: String, value: Any) {
        val editor = mPreferences?.edit()

        // A value of any other type, such as a Double, matches no branch and is not stored, but
        // apply still runs.
        when (value) {
            is Int -> editor?.putInt(key, value)
            is String -> editor?.putString(key, value)
            is Float -> editor?.putFloat(key, value)
            is Long -> editor?.putLong(key, value)
            is Boolean -> editor?.putBoolean(key, value)
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor?.apply()
    }

    /**
     * get saved value from key
     *
     * @param key          key for search
     * @param defaultValue value default
     * @return value after get from preference
     */
    fun getValue(key: String, defaultValue: Int): Int {
        // Reading a key with an overload whose type differs from the stored value's type throws
        // ClassCastException inside SharedPreferences.
        return mPreferences?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: String): String {
        return mPreferences?.getString(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: Long): Long {
        return mPreferences?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: Float): Float {
        return mPreferences?.getFloat(key, defaultValue) ?: defaultValue
    }

    fun getValue(key: String, defaultValue: Boolean): Boolean {
        return mPreferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun removeValueAsString(key: String) = removeKey(key)

    fun removeKey(key: String) {
        val editor = mPreferences?.edit()
        editor?.remove(key)
        editor?.apply()
    }

    companion object {
        const val PREF_NAME = "PREF_NAME"
        var mPrefUtils: PrefUtil? = null

        /**
         * The instance is built from the context of the first call, and the contexts passed on
         * later calls are ignored.
         */
        fun getInstance(context: Context = AppApplication.instance): PrefUtil {
            if (mPrefUtils == null) {
                mPrefUtils = PrefUtil(context)
            }
            return mPrefUtils as PrefUtil
        }
    }
}
