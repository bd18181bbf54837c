/*
 * Keeps the selected deposit tab as observable state: callers set it through setPageSelected, and
 * observers of pageSelected receive each new tab.
 */
package com.fenlaza.pmobile3.viewmodels.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.DepositTab

class DepositViewModel : ViewModel() {
	private val _pageSelected = MutableLiveData<DepositTab>()

	val pageSelected: LiveData<DepositTab> = _pageSelected

	fun setPageSelected(tab: DepositTab) {
		// LiveData.setValue must run on the main thread, and no tab is held until this is first
		// called.
		this._pageSelected.value = tab
	}
}
