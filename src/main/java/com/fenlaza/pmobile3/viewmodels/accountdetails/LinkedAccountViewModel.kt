package com.fenlaza.pmobile3.viewmodels.accountdetails

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.appdatabase.AppDatabase
import com.fenlaza.pmobile3.local.appdatabase.daos.LinkedAccountDao
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The accounts whose digital token lives on this device, kept in the local database with the
 * account number and secret encoded.
 */
class LinkedAccountViewModel(application: AppApplication) : AndroidViewModel(application) {
    private val linkedAccountDao: LinkedAccountDao = AppDatabase.getDatabase(application).linkedAccountDao

    val mListAccountLiveData: LiveData<List<LinkedAccount>> = linkedAccountDao.getAllLinkedAccount()

    /**
     * Writes run one at a time in the order asked, so that clearing an account's old row before its
     * new one is stored (the digital token's set-up) never removes the new one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val writes = Dispatchers.IO.limitedParallelism(1)

    fun insertLinkedAccount(linkedAccount: LinkedAccount): Job = viewModelScope.launch(writes) {
        linkedAccountDao.insertLinkedAccount(linkedAccount)
    }

    fun deleteLinkedAccount(encAccountNo: String): Job = viewModelScope.launch(writes) {
        linkedAccountDao.deleteLinkedAccount(encAccountNo)
    }
}
