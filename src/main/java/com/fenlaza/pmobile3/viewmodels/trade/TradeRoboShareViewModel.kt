/*
 * ViewModel holding two mutable flags that other code sets and reads.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TradeRoboShareViewModel : ViewModel(){
    /**
     * Holds no value until one is set; only this flag can be observed.
     */
    var isHoldingTab = MutableLiveData<Boolean>()
    var mIsEnable: Boolean = false

}
