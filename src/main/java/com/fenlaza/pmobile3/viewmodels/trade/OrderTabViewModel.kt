/*
 * Keeps one shared OrderTabState for the view model's lifetime and pushes it to observers on
 * request.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.network.helper.toLiveData

class OrderTabViewModel: ViewModel() {

    var currentOrderTab: String? = null
    val state = OrderTabState()

    private val _stateLiveData = MutableLiveData(state)
    val stateLiveData: LiveData<OrderTabState> = _stateLiveData.toLiveData()

    /**
     * Sets the same edited instance again so observers are notified; editing state alone notifies
     * no one.
     */
    fun reloadState() { _stateLiveData.value = state }

}
