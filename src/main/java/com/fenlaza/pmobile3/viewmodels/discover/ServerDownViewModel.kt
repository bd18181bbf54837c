package com.fenlaza.pmobile3.viewmodels.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-wide flag for the community server being down, set by BaseFragment when a request
 * fails with ServerDownException and cleared by the community tabs once they load again.
 */
class ServerDownViewModel : ViewModel() {
    private val _serverDownLiveData = MutableLiveData<Boolean>()
    val serverDownLiveData: LiveData<Boolean> get() = _serverDownLiveData

    fun setServerDown(isDown: Boolean) {
        _serverDownLiveData.postValue(isDown)
    }
}
