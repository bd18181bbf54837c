package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.Exchange

open class ForeignHoldingModel(
    var holdings: ArrayList<TradePositionHoldingDataModel>? = null,
    var msg: String? = null, var code: Int?= null,
    val total : String? = null,
    val currency: String? = null,
    val lastUpdated: String? = null,
    @SerializedName(value = "needDisclaimer",
        alternate = ["needDisclaimers"])
    val needDisclaimers: Boolean? = null,
    val disclaimers: List<String>? = null
) {


    // Splits each holding into one entry per currency, then orders entries by the Exchange enum order
    // and appends the remaining ones sorted.
    fun reMapListHolding() {
        val result = mutableListOf <TradePositionHoldingDataModel>()
        this.holdings?.let {
            for (i in it) {

                i.currencies?.let {

                    // One entry per currency. Each entry has a single-element currencies list and
                    // starts expanded.
                    for (j in it) {
                        val holdingModel = TradePositionHoldingDataModel()
                        holdingModel.exchange = i.exchange
                        holdingModel.currencies = arrayListOf(j)
                        holdingModel.isExpand = true
                        result.add(holdingModel)

                    }

                }

            }
        }
        val exchangeTypeModelSorted = Exchange.values().toList()
        val kq = mutableListOf<TradePositionHoldingDataModel>()
        // In Exchange declaration order, moves matching entries out of result into kq.
        exchangeTypeModelSorted.forEach { exchangeTypeModel ->
            val selected = mutableListOf<TradePositionHoldingDataModel>()
            result.forEach { holding ->
                if (exchangeTypeModel.exchangeTypeModel == holding.exchange) {
                    selected.add(holding)
                }
            }
            result.removeAll(selected)
            kq.addAll(selected)
        }
        // Entries matching no Exchange value go last, sorted by exchange.
        kq.addAll(result.sortedBy { it.exchange })
        // Holdings with null currencies are dropped. A null holdings list ends up as an empty
        // list.
        this.holdings = arrayListOf()
        this.holdings?.addAll(kq)
    }

}
