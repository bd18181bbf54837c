package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeBasketOrderModel

/**
 * The cart's orders, shared by the screens of the cash basket.
 */
class TradeCastBasketShareViewModel : ViewModel() {

    val mBasketOrderLiveData = MutableLiveData<TradeBasketOrderModel>()

    fun setBasketOrder(basketOrder: TradeBasketOrderModel) {
        mBasketOrderLiveData.value = basketOrder
    }
}
