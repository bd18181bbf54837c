/*
 * Opens a URL stream on the IO dispatcher and publishes either that stream or an error marker
 * through LiveData; clearError resets the marker.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TermAndConditionViewModel : ViewModel() {

    private val _fileLive = MutableLiveData<InputStream>()
    val fileLive: LiveData<InputStream> = _fileLive

    private val _errorLive = MutableLiveData<Any>()
    val errorLive: MutableLiveData<Any> = _errorLive

    fun clearError() {
        // Uses value rather than postValue, so this must be called on the main thread.
        _errorLive.value = null
    }

    fun getPdfFile(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val inputStream = URL(url).openStream()   // this is blocking
                // postValue is required off the main thread; the stream is passed on unread, and
                // the observer is left to read and close it.
                _fileLive.postValue(inputStream)
            } catch (e: Exception) {
                // Any failure only posts a new marker object, and the exception itself is
                // discarded.
                _errorLive.postValue(Any())
            }
        }
    }
}
