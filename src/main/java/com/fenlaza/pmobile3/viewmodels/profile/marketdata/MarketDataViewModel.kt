/*
 * Builds a fixed list of seven market-data entries and publishes it through a LiveData for
 * observers to read. Nothing is fetched or passed in. Each call to getListMarketData creates a new
 * list and replaces the LiveData value. All entries share one full name and differ only in their
 * flags, price, points, trial month and status text.
 */
package com.fenlaza.pmobile3.viewmodels.profile.marketdata

import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.model.responseapimodel.MarketDataModel
import com.fenlaza.pmobile3.viewmodels.BaseViewModel

class MarketDataViewModel : BaseViewModel() {

    companion object {
        private const val NASDAQ_NYSE_AMEX = "NASDAQ / NYSE / AMEX Live Price"
    }

    /**
     * Holds the latest published list and is null until getListMarketData has run once.
     */
    val listMarketDataLD = MutableLiveData<ArrayList<MarketDataModel>>()


    fun getListMarketData() {
        val listMarketData = arrayListOf<MarketDataModel>()

        // Inside run, each add appends to listMarketData, so the order written here is the order
        // observers receive.
        listMarketData.run {
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    isNotAdded = true,
                    status = "Expired"
                )
            )
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    isExpired = true,
                    isStatus2 = true,
                    status = "Expired",
                )
            )
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    isNotAdded = true,
                    price = "$9.00",
                    point = "25 Points",
                    status = "",
                )
            )
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    isExpired = true,
                    status = "Expired on 4/5/2022",
                )
            )
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    isExpired = true,
                    isSStatus1 = true,
                    isNotAdded = true,
                    trialMonth = "12MTH",
                    status = "",
                )
            )
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    status = "",
                )
            )
            add(
                MarketDataModel(
                    fullName = NASDAQ_NYSE_AMEX,
                    isNotAdded = true,
                    status = "",
                )
            )
        }

        // Assigning value rather than calling postValue means this must run on the main thread,
        // because LiveData rejects setValue from other threads.
        listMarketDataLD.value = listMarketData
    }

}
