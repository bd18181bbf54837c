/*
 * Exposes the user's watch-list price columns, read from the local database through a DAO, as
 * LiveData. Column changes are written back on the IO dispatcher. Reads go through the DAO's
 * LiveData, not a copy held here.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.settings

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The watch list's price columns, in the order the user arranged them, kept in the local
 * database.
 */
class ColumnSettingViewModel(application: AppApplication) : AndroidViewModel(application) {
    /**
     * Taken once from the application when the ViewModel is built.
     */
    private val watchListSettingsDao = BuildDaoDatabase.getWatchListSettingsDao(application)

    /**
     * Built once at construction, so every observer of this ViewModel shares the same DAO
     * LiveData.
     */
    val mListColumnSettingLiveData: LiveData<List<WatchListColumnsSettingModel>> =
        watchListSettingsDao.getPriceColumnsWatchList()

    fun updateWatchListColumns(application: AppApplication, columns: List<WatchListColumnsSettingModel>) {
        // Runs on Dispatchers.IO so the database write stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            BuildDaoDatabase.getWatchListSettingsDao(application).updateWatchListColumns(columns)
        }
    }
}
