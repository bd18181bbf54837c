/*
 * Keeps the price-feed settings in one MutableLiveData held by the companion, so every instance
 * and its observers share it. Each new instance posts the stored row from the database, if there
 * is one. getPMPSetting fetches the settings, stores them as a JSON row and posts it;
 * deletePMPSetting removes the row and posts null. Database work runs on Dispatchers.IO, so values
 * are posted rather than set.
 */
package com.fenlaza.pmobile3.viewmodels.common

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.databasemodel.PmpSettingsEntity
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The price-feed (PMP) settings: fetched once after sign-in by the dashboard, kept in the local
 * database as JSON, and read back by every screen that opens a price connection: all instances
 * share one live value, so a screen made before the fetch ends still receives it.
 */
class PMPSettingViewModel(private val application: AppApplication) : AndroidViewModel(application) {
    private val pmpSettingsDao = BuildDaoDatabase.getPmpSettingsDao(application)

    private val _mPMPSettingModelLiveData = sharedSettings
    val mPMPSettingModelLiveData: LiveData<PmpSettingsEntity?> get() = _mPMPSettingModelLiveData

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty table posts nothing, so the shared value stays as it was.
            pmpSettingsDao.getJsonPMPSettings()?.let { _mPMPSettingModelLiveData.postValue(it) }
        }
    }

    fun getPMPSetting() {
        viewModelScope.launch {
            BuildClientPhase1.getSettingService(application).getPMPSetting(
                PrefUser.getUserId(application),
                hashMapOf("osVersion" to OS_VERSION_PHASE1, "language" to LocaleUtils.LANGUAGE)
            ).collectToResource(doOnSuccess = { model ->
                model ?: return@collectToResource
                val entity = PmpSettingsEntity(pmpSettingModel = JsonHelper.gson.toJson(model))
                viewModelScope.launch(Dispatchers.IO) {
                    // Stored before it is posted, so an instance made afterwards reads the same
                    // row.
                    pmpSettingsDao.insertPMPSettings(entity)
                    _mPMPSettingModelLiveData.postValue(entity)
                }
            })
        }
    }

    fun deletePMPSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            pmpSettingsDao.deletePMPSettings()
            _mPMPSettingModelLiveData.postValue(null)
        }
    }

    companion object {
        private val sharedSettings = MutableLiveData<PmpSettingsEntity?>()
    }

    /**
     * The constructor takes an AppApplication rather than an Application, so the default
     * AndroidViewModel factory can't build it; this factory builds it instead.
     */
    class Factory(private val application: AppApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PMPSettingViewModel(application) as T
    }
}
