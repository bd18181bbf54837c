package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ProductFlag

/**
 * Shared by the withdraw screens and the deposit tab: the product of the last withdrawal that was
 * submitted, so the tab opens on that product.
 */
class TradeWithdrawFeatureShareViewModel : ViewModel() {

    val mWithdrawMessageSubmitDone = MutableLiveData<ProductFlag>()

    fun setOrderSuccessWithTradeFlag(productFlag: ProductFlag) {
        mWithdrawMessageSubmitDone.value = productFlag
    }
}
