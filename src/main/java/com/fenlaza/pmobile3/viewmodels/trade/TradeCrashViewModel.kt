package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.TradeDepositModel

/**
 * The banks a cash deposit may be paid from, for a trading account and for a robo account.
 */
class TradeCrashViewModel : ViewModel() {

    val mListBankingLiveData = MutableLiveData<ArrayList<TradeDepositModel>>()
    val mListBankingLiveDataRobo = MutableLiveData<ArrayList<TradeDepositModel>>()
}
