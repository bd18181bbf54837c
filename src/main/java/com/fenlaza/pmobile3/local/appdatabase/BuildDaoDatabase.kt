/*
 * Returns the login, PMP settings, watch-list settings and logger DAOs of the database that
 * AppDatabase.getDatabase gives for the context, so callers don't have to reach AppDatabase
 * themselves.
 */
package com.fenlaza.pmobile3.local.appdatabase

import android.content.Context
import com.fenlaza.pmobile3.local.appdatabase.daos.LoggerDao
import com.fenlaza.pmobile3.local.appdatabase.daos.LoginDao
import com.fenlaza.pmobile3.local.appdatabase.daos.PmpSettingsDao
import com.fenlaza.pmobile3.local.appdatabase.daos.WatchListSettingsDao

/**
 * The DAOs of the app database.
 */
object BuildDaoDatabase {
    /**
     * Each call asks getDatabase again; AppDatabase_Impl keeps one DAO of each kind per database
     * instance.
     */
    fun getLoginDao(context: Context): LoginDao = AppDatabase.getDatabase(context).loginDao

    fun getPmpSettingsDao(context: Context): PmpSettingsDao = AppDatabase.getDatabase(context).pmpSettingsDao

    fun getWatchListSettingsDao(context: Context): WatchListSettingsDao =
        AppDatabase.getDatabase(context).watchListSettingsDao

    fun getLoggerDao(context: Context): LoggerDao = AppDatabase.getDatabase(context).loggerDao
}
