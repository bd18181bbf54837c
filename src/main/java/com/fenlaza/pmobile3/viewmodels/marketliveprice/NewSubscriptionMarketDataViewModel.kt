/*
 * Holds the state for a market-data subscription screen: it fetches the subscription list, splits
 * it per market, and answers which markets offer professional or non-professional plans and which
 * rows to show. getNewSubscriptionMarketList must run first, and its success path calls mapModel.
 * mapModel fills marketNameList and marketSubsMap on an IO coroutine and then posts the domain
 * object to newSubscriptionLiveData. Until then, the lookups return false or an empty list, and
 * sendLogScreen sends nothing. The UI sets the pro tab position and selectedTabPosition, which
 * steer the event name that sendLogScreen builds.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.model.marketdata.domain.MarketName
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscriptionResponseDomain
import com.fenlaza.pmobile3.model.marketdata.domain.ProductType
import com.fenlaza.pmobile3.model.marketdata.dto.GetNewSubscriptionResponseDTO
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewSubscriptionMarketDataViewModel: ViewModel() {

    /**
     * Starts at 0, and getSelectedProTabPosition also falls back to 0; sendLogScreen treats
     * position 1 as the professional tab.
     */
    private val proTabPositionLive = MutableLiveData<Int>(0)
    val newSubscriptionLiveData = MutableLiveData<NewSubscriptionResponseDomain?>()

    var marketNameList: ArrayList<String>? = null
        private set
    var marketSubsMap: HashMap<String, List<NewSubscription>>? = null
        private set
    var selectedTabPosition = 0
    var isSendisDefaultNonPro: Boolean = false
    /**
     * Holds the last event name sent, so sendLogScreen skips an event equal to it and repeated
     * calls for the same screen send one event.
     */
    var justSendEventLog = ""

    fun setSelectedProTabPosition(position: Int) {
        proTabPositionLive.value = position
    }

    fun sendLogScreen(
        isDefultMarket: Boolean = false,
        isDefaultNonPro: Boolean = false,
        context: Context?
    ) {
        var marketNameSelected: String? = null
        // With a default market and not default non-pro, the first market is used whatever the
        // selected tab is; otherwise selectedTabPosition indexes the list, and an index past its
        // end throws IndexOutOfBoundsException.
        marketNameSelected = if (isDefultMarket == true && isDefaultNonPro == false) {
            marketNameList?.get(0)
        } else {
            marketNameList?.get(selectedTabPosition)
        }

        var proNonPro = ""
        if (marketNameSelected != null) {
            // The suffix is added only for a non-default call on a market with at least one
            // professional plan while the tab at position 1 is shown.
            if (isDefaultNonPro == false && isDefultMarket == false
                && hasProfessional(marketNameSelected)
                && proTabPositionLive.value == 1) proNonPro = "_professional"
        }

        marketNameSelected?.run {
            // For example, market "HK" on the professional tab gives
            // "marketData_subscription_hk_professional".
            val market = "marketData_subscription_${this.lowercase()}${proNonPro}"
            if (justSendEventLog !=  market) {
                AppsflyerManager.sendEvent(context, market, HashMap())
                // A default non-pro send is not remembered, so the next call with the same name
                // sends again.
                if (isDefaultNonPro == false) justSendEventLog = market
            }
        }

    }

    fun getSelectedProTabPosition() = proTabPositionLive.value ?: 0

    fun getNewSubscriptionMarketList(
        accountTypeLevel: AccountTypeLevel?,
        onLoading: (Boolean) -> Unit, onException: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            // Loading and errors go straight to the caller's callbacks; only a success reaches
            // mapModel with the DTO.
            BuildClientPhase1.getMarketDataService().getNewSubscription().collectToResource(
                onLoading = onLoading,
                exception = onException,
                doOnSuccess = {
                    mapModel(accountTypeLevel, it)
                },
            )
        }
    }

    // Groups the subscriptions by market, keeping the order in which markets first appear.
    internal fun mapModel(accountTypeLevel: AccountTypeLevel?, response: GetNewSubscriptionResponseDTO?) {
        // Both fields are assigned before postValue, so observers of newSubscriptionLiveData find
        // them filled.
        viewModelScope.launch(Dispatchers.IO) {
            val dataDomain = response?.convertToNewSubscriptionResponseDomain(accountTypeLevel)
            dataDomain?.let { domain ->
                val marketList = arrayListOf<String>()
                val marketListWithSubList = hashMapOf<String, MutableList<NewSubscription>>()
                for (i in 0 until domain.subscriptionList.size) {
                    val item = domain.subscriptionList[i]
                    // Subscriptions with a null market are dropped. For example, markets US, HK,
                    // US give marketList [US, HK], with US mapped to two items.
                    item.market?.let { market ->
                        if (!marketListWithSubList.containsKey(market)) {
                            marketList.add(market)
                            marketListWithSubList[market] = mutableListOf()
                        }
                        marketListWithSubList[market]?.add(item)
                    }
                }
                // The mutable lists are exposed as read-only List; the cast succeeds because
                // generic types are erased at runtime.
                @Suppress("UNCHECKED_CAST")
                marketSubsMap = marketListWithSubList as HashMap<String, List<NewSubscription>>
                marketNameList = marketList
                newSubscriptionLiveData.postValue(domain)
            }
        }
    }

    /**
     * Returns true only when the market has an item whose isProfessional is true; a null flag
     * counts for neither this nor hasNonProfessional, and an unknown or null market gives false.
     */
    fun hasProfessional(marketName: String?): Boolean {
        val lstMapItem = marketSubsMap?.get(marketName)
        var result = false
        if (lstMapItem?.any { subscription: NewSubscription -> subscription.isProfessional == true } == true) {
            result = true
        }
        return result
    }

    fun hasNonProfessional(marketName: String?): Boolean {
        val lstMapItem = marketSubsMap?.get(marketName)
        var result = false
        if (lstMapItem?.any { subscription: NewSubscription -> subscription.isProfessional == false } == true) {
            result = true
        }
        return result
    }

    // Groups the matching subscriptions by product type, each group preceded by a section title item.
    fun getSubscriptionLst(marketName: String?, isPro: Boolean, resources: Resources): List<NewSubscription> {
        var lstMapItem = marketSubsMap?.get(marketName)
        // Strict equality also drops items whose isProfessional is null.
        lstMapItem = lstMapItem?.filter { subscription: NewSubscription ->
            subscription.isProfessional == isPro
        }
        val result = arrayListOf<NewSubscription>()
        lstMapItem?.let { lst ->
            val mapGroupKey = hashMapOf<String, MutableList<NewSubscription>>()
            val lstTitle = arrayListOf<String>()
            val productTypeLst = arrayListOf<String>()
            for (i in 0 until lst.size) {
                val key = lst[i].productTypeName
                val productType = lst[i].productType
                // Items with a null productTypeName open no group and are left out; a null
                // productType is stored as "" so productTypeLst stays index-aligned with lstTitle.
                if (key != null && !mapGroupKey.containsKey(key)) {
                    lstTitle.add(key)
                    productTypeLst.add(productType ?: "")
                    mapGroupKey[key] = mutableListOf()
                }
                key?.let { mapGroupKey[it] }?.add(lst[i])
            }
            for (i in lstTitle.indices) {
                val key = lstTitle[i]
                val title = getSectionTitle(marketName, productTypeLst[i], key, resources)
                // For example, types A, B, A yield title A, A1, A2, title B, B1.
                result.add(NewSubscription(sectionTitle = title))
                mapGroupKey[key]?.let {
                    result.addAll(it)
                }
            }
        }
        return result
    }

    private fun getSectionTitle(
        marketName: String?,
        productType: String,
        productTypeName: String,
        resources: Resources
    ): String {
        // The HK and SG markets get fixed depth titles for every group, checked before
        // productType; elsewhere a type equal to ProductType.S gets the depth label, and any other
        // type shows its own productTypeName.
        return when {
            marketName == MarketName.HK.value -> {
                resources.getString(R.string.live_price_market_depth)
            }
            marketName == MarketName.SG.value -> {
                resources.getString(R.string.marketDepthLabel)
            }
            productType == ProductType.S.value -> {
                resources.getString(R.string.marketDepthLabel)
            }
            else -> {
                productTypeName
            }
        }
    }
}
