/*
 * Keeps small pieces of app state in shared preferences through PrefUtil, mostly as JSON text
 * written and read with JsonHelper or Gson. Stored lists are never edited in place: each add or
 * delete reads the whole stored array, changes a copy in memory and writes the whole array back
 * under the same key. Search history and alert lists use the caller's user id as the preference
 * key, or a shared constant key when the id is null. Several plain vars on the singleton live only
 * in memory and start again from their initial values when the process restarts.
 */
package com.fenlaza.pmobile3.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.DepositsAccountType
import com.fenlaza.pmobile3.constant.KEY_ADD_SEARCH_ADD_ALERT
import com.fenlaza.pmobile3.constant.KEY_ADD_SEARCH_POST_GROUP
import com.fenlaza.pmobile3.constant.KEY_SAVE_STATUS_PAGE_TRADE
import com.fenlaza.pmobile3.constant.KEY_SAVE_USER_ID_LOGIN_ON_DEVICE
import com.fenlaza.pmobile3.constant.NumberStrikeType
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.extensions.addItem
import com.fenlaza.pmobile3.extensions.addItemMaxTen
import com.fenlaza.pmobile3.extensions.deleteItem
import com.fenlaza.pmobile3.model.DeepLinkCustomModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.DepositAccountTypeSubTabType

object PrefData {
    private const val ENABLE_MARKET_DATA_KEY = "ENABLE_MARKET_DATA_KEY"
    /**
     * Backed by preferences on every get and set, so the value survives restarts; it reads false
     * until something has been written.
     */
    var isEnableMarketData: Boolean
        get() {
            return PrefUtil.getInstance(AppApplication.getInstance().applicationContext)
                    .getValue(ENABLE_MARKET_DATA_KEY, false)
        }
        set(enable) {
            PrefUtil.getInstance(AppApplication.getInstance().applicationContext)
                    .putValue(ENABLE_MARKET_DATA_KEY, enable)
        }

    /**
     * These in-memory values start at 0 or false in each new process and are never persisted.
     */
    var saveIndexMonth = 0
    var saveIndexCurrency = 0
    var isEnableMarketDataCounterDetail = false
    /**
     * The duplicate check ignores case, so with "DBS" stored, adding "dbs" writes the list back
     * unchanged and keeps its order. Only a new keyword is passed to addItemMaxTen. The user id
     * string itself is the preference key, and a null id shares KEY_ADD_SEARCH_POST_GROUP.
     */
    fun addSearchKey(keyWord: String, userId: String? = null, context: Context = AppApplication.getInstance()) {
        val counter = getSearchKeyList(userId).firstOrNull {
            it.equals(keyWord, true)
        }
        val mutableList = if (counter != null) {
            getSearchKeyList(userId)
        } else {
            getSearchKeyList(userId).toMutableList().addItemMaxTen(keyWord)
        }
        PrefUtil.getInstance(context).putValue(userId
                ?: KEY_ADD_SEARCH_POST_GROUP, JsonHelper.gson.toJson(mutableList.toTypedArray(), Array<String>::class.java))
    }

    /**
     * When nothing is stored yet, an empty string goes to JsonHelper.getList, and its result is
     * returned as is.
     */
    fun getSearchKeyList(userId: String? = null, context: Context = AppApplication.getInstance()): MutableList<String> {
        val json = PrefUtil.getInstance(context).getValue(userId
                ?: KEY_ADD_SEARCH_POST_GROUP, "")
        return JsonHelper.getList(json, String::class.java)
    }

    /**
     * Reads the current list, removes the entry at position through deleteItem and rewrites the
     * whole array under the same key that addSearchKey uses.
     */
    fun deleteSearchByPosition(userId: String?, position: Int, context: Context = AppApplication.getInstance()) {
        val mutableList = getSearchKeyList(userId).toMutableList().deleteItem(position)
        PrefUtil.getInstance(context).putValue(userId
                ?: KEY_ADD_SEARCH_POST_GROUP, JsonHelper.gson.toJson(mutableList.toTypedArray(), Array<String>::class.java))
    }

    /**
     * Any stored counter with the same counterID is filtered out first, so adding a counter again
     * does not leave a second copy. The new entry is then passed to addItem with position 0.
     */
    fun addSearchKeyAlerts(counterModel: CounterDetail,
                           keyUserId: String? = null,
                           context: Context = AppApplication.getInstance()) {
        val mapCounters = getSearchAddAlertList(keyUserId).filter {
            it.counterID != counterModel.counterID
        }
        val mutableList = mapCounters.toMutableList().addItem(counterModel, 0)
        PrefUtil.getInstance(context).putValue(keyUserId
                ?: KEY_ADD_SEARCH_ADD_ALERT, JsonHelper.gson.toJson(mutableList.toTypedArray(), Array<CounterDetail>::class.java))
    }

    fun getSearchAddAlertList(keyUserId: String? = null, context: Context = AppApplication.getInstance()): MutableList<CounterDetail> {
        val json = PrefUtil.getInstance(context).getValue(keyUserId
                ?: KEY_ADD_SEARCH_ADD_ALERT, "")
        return JsonHelper.getList(json, CounterDetail::class.java)
    }

    /**
     * Clears the alert list by writing an empty JSON array under the key rather than removing the
     * key.
     */
    fun deleteAllKeySearchCounter(keyUserId: String?, context: Context = AppApplication.getInstance()) {
        PrefUtil.getInstance(context).putValue(keyUserId
                ?: KEY_ADD_SEARCH_ADD_ALERT, JsonHelper.gson.toJson(mutableListOf<CounterDetail>().toTypedArray(), Array<CounterDetail>::class.java))
    }

    /**
     * Replaces the whole stored watchlist with the given counters. clearAllGroupWLData also
     * removes this key.
     */
    fun saveCountersOfWatchList(counters: List<CounterDetail>) {
        PrefUtil.getInstance().putValue(
                KEY_COUNTERS_FROM_GROUP_WATCHLIST,
                JsonHelper.gson.toJson(
                        counters.toTypedArray(),
                        Array<CounterDetail>::class.java
                )
        )
    }

    fun getCountersOfWatchList(): List<CounterDetail> {
        val json = PrefUtil.getInstance().getValue(KEY_COUNTERS_FROM_GROUP_WATCHLIST, "")
        return JsonHelper.getList(json, CounterDetail::class.java)
    }

    fun saveTempPhotoList(photos: MutableList<String>) {
        PrefUtil.getInstance(AppApplication.getInstance()).putValue(
                KEY_TEMP_PHOTO_LIST,
                JsonHelper.gson.toJson(
                        photos.toTypedArray(),
                        Array<String>::class.java
                )
        )
    }

    fun saveGroupWLAllId(groupId: Int) {
        PrefUtil.getInstance().putValue(KEY_GROUP_WL_ALL_ID, groupId)
    }

    /**
     * Besides saving the full counters, this overwrites the screener id list with their ids. Any
     * ids added earlier through addCounterIdsToWLAllFromScreener are replaced, not merged.
     */
    fun saveCountersOfGroupWLALl(counters: List<CounterDetail>) {
        PrefUtil.getInstance().putValue(
                KEY_COUNTERS_FROM_GROUP_WL_ALL,
                JsonHelper.gson.toJson(
                        counters.toTypedArray(),
                        Array<CounterDetail>::class.java
                )
        )
        cloneDataCounterDetailsToCounterIds(counters)
    }

    private fun cloneDataCounterDetailsToCounterIds(counters: List<CounterDetail>) {
        // A null counterID becomes an empty string, so the id list keeps one entry per counter and
        // stays in the same order.
        val counterIds = counters.map { it.counterID ?: "" }
        saveCounterIdsToWLAllFromScreener(counterIds)
    }

    fun saveCounterIdsToWLAllFromScreener(counterIds: List<String>) {
        PrefUtil.getInstance().putValue(
                KEY_COUNTER_IDS_FROM_SCREENER,
                JsonHelper.gson.toJson(
                        counterIds.toTypedArray(),
                        Array<String>::class.java
                )
        )
    }

    /**
     * Writes an empty array instead of removing the key, so later reads parse "[]" rather than an
     * empty string.
     */
    fun deleteAllCounterIdsFromScreener() {
        PrefUtil.getInstance().putValue(
                KEY_COUNTER_IDS_FROM_SCREENER,
                JsonHelper.gson.toJson(
                        emptyList<String>().toTypedArray(),
                        Array<String>::class.java
                )
        )
    }

    /**
     * Appends without removing duplicates. Stored ["A"] plus ["A","B"] becomes ["A","A","B"].
     */
    fun addCounterIdsToWLAllFromScreener(counterIds: List<String>) {
        val newListCounterIds = getCounterIdsOfWLAllFromScreener().toMutableList()
        newListCounterIds.addAll(counterIds)
        PrefUtil.getInstance().putValue(
                KEY_COUNTER_IDS_FROM_SCREENER,
                JsonHelper.gson.toJson(
                        newListCounterIds.toTypedArray(),
                        Array<String>::class.java
                )
        )
    }

    fun removeCounterIdsToWLAllFromScreener(counterIds: List<String>) {
        val newListCounterIds = getCounterIdsOfWLAllFromScreener().toMutableList()
        // removeAll drops every occurrence of each given id. Stored ["A","A","B"] minus ["A"]
        // becomes ["B"].
        newListCounterIds.removeAll(counterIds)
        PrefUtil.getInstance().putValue(
                KEY_COUNTER_IDS_FROM_SCREENER,
                JsonHelper.gson.toJson(
                        newListCounterIds.toTypedArray(),
                        Array<String>::class.java
                )
        )
    }

    fun getCounterIdsOfWLAllFromScreener(): List<String> {
        val json = PrefUtil.getInstance().getValue(KEY_COUNTER_IDS_FROM_SCREENER, "")
        return JsonHelper.getList(json, String::class.java)
    }

    /**
     * Returns 0 when saveGroupWLAllId has not been called, or after clearAllGroupWLData.
     */
    fun getGroupAllWLId(): Int {
        return PrefUtil.getInstance().getValue(KEY_GROUP_WL_ALL_ID, 0)
    }

    fun getCountersGroupWLAll(): List<CounterDetail> {
        val json = PrefUtil.getInstance().getValue(KEY_COUNTERS_FROM_GROUP_WL_ALL, "")
        return JsonHelper.getList(json, CounterDetail::class.java)
    }

    fun getTempPhotoList(): MutableList<String> {
        val json =
                PrefUtil.getInstance(AppApplication.getInstance()).getValue(KEY_TEMP_PHOTO_LIST, "")
        return JsonHelper.getList(json, String::class.java)
    }

    /**
     * Removes only these three keys. The screener id list and the stored count are left as they
     * are, and deleteAllCounterIdsFromScreener clears the id list.
     */
    fun clearAllGroupWLData() {
        PrefUtil.getInstance().apply {
            removeKey(KEY_GROUP_WL_ALL_ID)
            removeKey(KEY_COUNTERS_FROM_GROUP_WL_ALL)
            removeKey(KEY_COUNTERS_FROM_GROUP_WATCHLIST)
        }
    }

    fun addUserIdLoginDevice() {
        val oldUserLogin = PrefUtil.getInstance().getValue(KEY_SAVE_USER_ID_LOGIN_ON_DEVICE, "")
        // The stored text always gains a leading comma: starting from "", user u1 gives ",u1" and
        // then user u2 gives ",u1,u2".
        val newUserLogin = "$oldUserLogin,${PrefUser.getUserId()}"
        PrefUtil.getInstance().putValue(KEY_SAVE_USER_ID_LOGIN_ON_DEVICE, newUserLogin)
    }

    /**
     * Has a side effect: the first call for a user records the user and returns false, and later
     * calls for that user return true. The match is exact and case-sensitive on the whole id, and
     * the leading empty piece from split never matches a real id.
     */
    fun isLoggedOnDevice(): Boolean {
        val oldUserLogin = PrefUtil.getInstance().getValue(KEY_SAVE_USER_ID_LOGIN_ON_DEVICE, "")
        return if (oldUserLogin.split(",").contains(PrefUser.getUserId())) {
            true
        } else {
            addUserIdLoginDevice()
            false
        }
    }

    fun getStatusTradePage(context: Context = AppApplication.getInstance()): String {
        return PrefUtil.getInstance(context).getValue(KEY_SAVE_STATUS_PAGE_TRADE, "")
    }

    /**
     * The context parameter comes first and has a default, so callers that rely on the default
     * must pass status by name.
     */
    fun setStatusTradePage(context: Context = AppApplication.getInstance(), status: String) {
        PrefUtil.getInstance(context).putValue(KEY_SAVE_STATUS_PAGE_TRADE, status)
    }

    /**
     * Stores whatever JsonHelper.saveObject produces for the object, including for null.
     * getProductAccess reads it back with getObject and may return null.
     */
    fun saveProductAccess(productAccess: ProductAccess?) {
        val jsonValue = JsonHelper.saveObject(productAccess)
        PrefUtil.getInstance().putValue(KEY_PRODUCT_ACCESS, jsonValue)
    }

    fun getProductAccess(): ProductAccess? {
        val jsonValue = PrefUtil.getInstance().getValue(KEY_PRODUCT_ACCESS, "")
        return JsonHelper.getObject(jsonValue, ProductAccess::class.java)
    }

    fun saveDeepLinkDataCustom(model: DeepLinkCustomModel?) {
        val jsonValue = JsonHelper.saveObject(model)
        PrefUtil.getInstance().putValue(KEY_DEEP_LINK_DATA, jsonValue)
    }

    /**
     * Falls back to a default-constructed model when getObject gives null, so callers always
     * receive an instance.
     */
    fun getDeepLinkDataCustom(): DeepLinkCustomModel {
        val jsonValue = PrefUtil.getInstance().getValue(KEY_DEEP_LINK_DATA, "")
        return JsonHelper.getObject(jsonValue, DeepLinkCustomModel::class.java) ?: DeepLinkCustomModel()
    }

    fun saveCountWLAllDetail(count: Int) {
        PrefUtil.getInstance().putValue(KEY_COUNT_WL_ALL_DETAIL, count)
    }

    fun getCountWLAllDetail(): Int {
        return PrefUtil.getInstance().getValue(KEY_COUNT_WL_ALL_DETAIL, 0)
    }

    var indexTransactionHistory = 0
    var statusUpdateDataSort = true
    /**
     * Stored as raw text with no JSON encoding, and read back as an empty string when nothing has
     * been saved.
     */
    fun saveRawDataUrlAOP(rawData: String) {
        PrefUtil.getInstance().putValue(KEY_RAW_DATA_AOP, rawData)
    }

    fun getRawDataUrlAOP(): String {
        return PrefUtil.getInstance().getValue(KEY_RAW_DATA_AOP, "")
    }

    /**
     * The market is compared to the SG and HK values ignoring case. For example, "hk" with
     * TOP_GAINER reads KEY_TOP_GAINERS_HK. A null market, any other market, or any other
     * TopMarketType returns false without reading preferences.
     */
    fun getWarrantByTypeTop(market: String?, typeTop: TopMarketType): Boolean {
        return when {
            market.equals(ProductMarket.SG.value, true)
                    && typeTop == TopMarketType.TOP_VOLUME -> {
                PrefUtil.getInstance().getValue(KEY_TOP_VOLUME_SG, false)
            }
            market.equals(ProductMarket.HK.value, true)
                    && typeTop == TopMarketType.TOP_VOLUME -> {
                PrefUtil.getInstance().getValue(KEY_TOP_VOLUME_HK, false)
            }
            market.equals(ProductMarket.SG.value, true)
                    && typeTop == TopMarketType.TOP_GAINER -> {
                PrefUtil.getInstance().getValue(KEY_TOP_GAINERS_SG, false)
            }
            market.equals(ProductMarket.HK.value, true)
                    && typeTop == TopMarketType.TOP_GAINER -> {
                PrefUtil.getInstance().getValue(KEY_TOP_GAINERS_HK, false)
            }
            market.equals(ProductMarket.SG.value, true)
                    && typeTop == TopMarketType.TOP_LOSER -> {
                PrefUtil.getInstance().getValue(KEY_TOP_LOSERS_SG, false)
            }
            market.equals(ProductMarket.HK.value, true)
                    && typeTop == TopMarketType.TOP_LOSER -> {
                PrefUtil.getInstance().getValue(KEY_TOP_LOSERS_HK, false)
            }
            else -> false
        }
    }

    /**
     * The stored JSON is a map from account number to a NumberStrikeType name. Gson returns null
     * for the empty default, so when nothing is stored, or the account has no entry, the literal
     * "NUMBER_STRIKE_40" is returned.
     */
    fun getNumberStrikePriceByAccount(accountNo: String): String {
        val json = PrefUtil.getInstance().getValue(KEY_NUMBER_STRIKE, "")

        val listData: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {
        }.type)

        return listData?.get(accountNo) ?: "NUMBER_STRIKE_40"
    }

    fun saveNumberStrikePrice(
            accountID: String,
            numberStrike: NumberStrikeType
    ) {
        val json = PrefUtil.getInstance().getValue(KEY_NUMBER_STRIKE, "[]")

        val listData = Gson().fromJson<Map<String, String>>(
                json, object : TypeToken<Map<String, String>>() {}.type
        )
        // A mutable copy keeps the entries of other accounts, and the entry for this account is
        // replaced.
        val listNumberStrikePriceByAccountNo = listData.toMutableMap()

        // Stores the enum name, which getNumberStrikePriceByAccount hands back as a string.
        listNumberStrikePriceByAccountNo[accountID] = numberStrike.name
        val jsonPrefNumberStrike = Gson().toJson(listNumberStrikePriceByAccountNo)

        PrefUtil.getInstance().putValue(KEY_NUMBER_STRIKE, jsonPrefNumberStrike)
    }

    /**
     * Unlike isEnableMarketData, this uses PrefUtil.getInstance() with no context. The setter
     * removes the key before writing the new value.
     */
    var enableDigitalAsset: Boolean
        get() {
            return PrefUtil.getInstance().getValue(KEY_ENABLE_DIGITAL_ASSET, false)
        }
        set(enable) {
            PrefUtil.getInstance().removeKey(KEY_ENABLE_DIGITAL_ASSET)
            PrefUtil.getInstance().putValue(KEY_ENABLE_DIGITAL_ASSET, enable)
        }

    /**
     * In-memory UI state that is not persisted. typeAccountRobo starts as the cash account type
     * value, and typeDepositWithdraw starts as DEPOSIT in each process.
     */
    var nameScreener = ""
    var mIndexTabPosition: Int = 0
    var typeAccountRobo: String = DepositsAccountType.CASH_ACCOUNT_TYPE.value
    var typeDepositWithdraw: DepositAccountTypeSubTabType = DepositAccountTypeSubTabType.DEPOSIT
}
