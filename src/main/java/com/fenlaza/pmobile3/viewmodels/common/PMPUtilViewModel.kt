package com.fenlaza.pmobile3.viewmodels.common

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.MarketDepth
import com.fenlaza.pmobile3.model.responseapimodel.Price
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The live price feed of a screen. It keeps the subscribed counters and price fields and, while
 * connected, reads their prices every few seconds from the counter price list, handing each
 * counter's fields to the response listener as a map from the field's column value (e.g.
 * "9,F009") to its text, with the counter's position in the subscribed list. Listeners may be
 * called off the main thread.
 */
class PMPUtilViewModel : ViewModel() {

    private var counters: List<CounterDetail> = emptyList()
    private var columns: List<WatchListColumnsSettingModel> = emptyList()
    private var pmpSettingModel: String? = null
    private var feedJob: Job? = null
    private var isQuerySubscribed = true

    private var onResponse: ((Int, LinkedHashMap<String, String>) -> Unit)? = null
    private var onResponseUSSO: ((String, LinkedHashMap<String, String>) -> Unit)? = null
    private var onQuery: ((Int, List<String>) -> Unit)? = null

    fun setOnResponseListener(listener: (Int, LinkedHashMap<String, String>) -> Unit) {
        onResponse = listener
    }

    /** The same updates, keyed by the counter's price topic instead of its position. */
    fun setOnResponseListenerUSSO(listener: (String, LinkedHashMap<String, String>) -> Unit) {
        onResponseUSSO = listener
    }

    /** Receives each counter's price history points, newest last, while the query is subscribed. */
    fun setOnQueryCallback(callback: (Int, List<String>) -> Unit) {
        onQuery = callback
    }

    fun isInitializedPmpConn(): Boolean = feedJob?.isActive == true

    /**
     * Subscribes the counters to the given fields and connects. pmpSettingModel is the price
     * feed setting JSON the dashboard stored; it is kept with the subscription.
     */
    fun initPmpConnections(
        listCounterDetail: ArrayList<CounterDetail>,
        pmpSettingModel: String? = null,
        columnFinalList: List<WatchListColumnsSettingModel> = emptyList()
    ) {
        counters = listCounterDetail.toList()
        columns = columnFinalList
        this.pmpSettingModel = pmpSettingModel
        isQuerySubscribed = true
        connect()
    }

    /** Replaces the subscribed counters, keeping the fields, and reconnects. */
    fun updatePMPTopics(listCounterDetail: List<CounterDetail>) {
        counters = listCounterDetail.toList()
        if (isInitializedPmpConn()) connect()
    }

    /** Connects again with the current subscription, e.g. when the screen comes back. */
    fun reSubscribe() {
        if (counters.isNotEmpty()) {
            isQuerySubscribed = true
            connect()
        }
    }

    /** Reads the subscribed prices once, now. */
    fun reLoadData() {
        viewModelScope.launch { readPrices() }
    }

    /** The options screens' rates: reads the subscribed prices once when the account may see them. */
    suspend fun connectPmpRates(application: Application, priceAccess: Boolean) {
        if (priceAccess) readPrices()
    }

    fun disconnectToPMP() {
        feedJob?.cancel()
        feedJob = null
    }

    fun unSubscribeQueryRequest() {
        isQuerySubscribed = false
    }

    fun resetAllData() {
        disconnectToPMP()
        counters = emptyList()
        columns = emptyList()
        history.clear()
    }

    /** Drops the subscription of one product and market, or all of it when both are null. */
    fun resetAllDataUSSO(product: String?, market: String?) {
        counters = counters.filterNot {
            (product == null || it.product == product) && (market == null || it.market == market)
        }
        if (counters.isEmpty()) disconnectToPMP()
    }

    private fun connect() {
        disconnectToPMP()
        if (counters.isEmpty()) return
        feedJob = viewModelScope.launch {
            while (isActive) {
                readPrices()
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    private val history = HashMap<String, MutableList<String>>()

    private suspend fun readPrices() {
        val subscribed = counters
        val ids = subscribed.mapNotNull { it.counterID }
        if (ids.isEmpty()) return
        BuildClientPhase1.getCounterService().getPriceOfCounters(PRICE_LIST_PATH, ids)
            .catch { /* a failed read leaves the last values shown until the next one */ }
            .collect { model ->
                val prices = (model.priceList + model.priceListExtMarkets).associateBy { it.counterID }
                subscribed.forEachIndexed { position, counter ->
                    val price = prices[counter.counterID] ?: return@forEachIndexed
                    val fields = fieldsOf(price)
                    onResponse?.invoke(position, fields)
                    counter.pmpTopic?.let { onResponseUSSO?.invoke(it, fields) }
                    val points = history.getOrPut(counter.counterID.orEmpty()) { mutableListOf() }
                    price.price?.let { points.add(it) }
                    if (isQuerySubscribed && points.isNotEmpty()) onQuery?.invoke(position, points.toList())
                }
            }
    }

    /**
     * The subscribed fields of one price: each column's first code (the part before the comma)
     * names a Price field through its serialized name or one of its alternates.
     */
    private fun fieldsOf(price: Price): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        for (column in columns) {
            val code = column.value.substringBefore(',')
            // A depth column (e.g. BUY_VOL) gives one key a level: its code and the level's row, BUY_VOL0 the best.
            depthFields[code]?.let { depth ->
                price.marketDepth?.forEachIndexed { row, level -> (depth.get(level) as? String)?.let { result["$code$row"] = it } }
            }
            val field = priceFields[code] ?: continue
            (field.get(price) as? String)?.let { result[column.value] = it }
        }
        return result
    }

    companion object {
        private const val PRICE_LIST_PATH = "pricelist"
        private const val REFRESH_INTERVAL_MS = 3_000L

        /** Price fields by every code the feed knows them by. */
        private val priceFields = Price::class.java.declaredFields.flatMap { field ->
            field.isAccessible = true
            val names = field.getAnnotation(SerializedName::class.java)?.let {
                listOf(it.value) + it.alternate
            } ?: listOf(field.name)
            names.map { it to field }
        }.toMap()

        /** A depth level's fields by their feed code: buyVol is BUY_VOL. */
        private val depthFields = MarketDepth::class.java.declaredFields.associateBy { field ->
            field.isAccessible = true
            field.name.replace(Regex("[A-Z]")) { "_" + it.value }.uppercase()
        }
    }
}
