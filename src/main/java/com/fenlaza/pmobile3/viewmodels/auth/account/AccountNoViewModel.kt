/*
 * Keeps saved login account numbers from the local database. The screen observes the full list, a
 * search narrows it to matching numbers, and inserts and deletes run on the IO dispatcher.
 */
package com.fenlaza.pmobile3.viewmodels.auth.account

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.local.appdatabase.daos.LoginDao
import com.fenlaza.pmobile3.model.databasemodel.LoginAccountModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountNoViewModel(application: AppApplication) : AndroidViewModel(application) {
    private val accountNoDao: LoginDao = BuildDaoDatabase.getLoginDao(application)

    // A lifecycle-aware observable that can be subscribed to.
    var mListAccountNoLiveData: LiveData<List<LoginAccountModel>> =
        accountNoDao.getAllAccountNo()

    // For search
    var mListAccountSearchLiveData: List<String> = emptyList()

    fun updateListWhenSearch(search: String) {
        // This is a case-insensitive substring match on the list's current value, so "ab" keeps
        // "XAB12". If the list has not loaded yet or nothing matches, the result is an empty list.
        // It is a plain field, so observers are not notified.
        mListAccountSearchLiveData = mListAccountNoLiveData.value?.filter {
            it.accountNo.lowercase().contains(
                search.lowercase()
            )
        }?.map { it.accountNo } ?: emptyList()
    }

    /**
     * The Job is returned so that callers can wait for the write or cancel it.
     */
    fun insertAccountNo(accountNoModel: LoginAccountModel): Job = viewModelScope.launch(Dispatchers.IO) {
        accountNoDao.insertColumnAccountData(accountNoModel)
    }

    fun deleteAccountNo(accountNo: String): Job = viewModelScope.launch(Dispatchers.IO) {
        accountNoDao.deleteAccountNo(accountNo)
    }
}
