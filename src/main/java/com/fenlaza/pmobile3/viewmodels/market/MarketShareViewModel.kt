/*
 * Lets a caller ask the top screens to reload their data; anything collecting
 * reloadDataOfTopScreens receives each value passed in.
 */
package com.fenlaza.pmobile3.viewmodels.market

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MarketShareViewModel : ViewModel() {

    //Reload data
    private val _reloadDataOfTopScreens: MutableSharedFlow<Boolean> =
        MutableSharedFlow()
    val reloadDataOfTopScreens: SharedFlow<Boolean> = _reloadDataOfTopScreens

    fun reloadDataOfTopScreens(reload: Boolean): Job =
        viewModelScope.launch {
            _reloadDataOfTopScreens.emit(reload)
        }
}
