/*
 * Fetches trade position data through the trade service from BuildClient, sending each request
 * with enqueueWithLog. The all-position summary is reshaped by handleTradePosition into labelled
 * category groups and published through mListTradePositionLiveData. The three detail fetches share
 * no state and pass the response body, possibly null, straight to the caller's callback. The
 * summary and futures calls start a Firebase trace first and pass the same key as
 * keyLogPerformance.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.NetPositionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryFeatureModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryFeatureModifyModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

class TradePositionFeatureViewModel : ViewModel() {
    /**
     * Replaced as a whole on each summary response that carries data, with zero to three entries
     * in ft, fx, fxmn order; assigned through value, which LiveData accepts only on the main
     * thread.
     */
    val mListTradePositionLiveData = MutableLiveData<ArrayList<TradeSummaryFeatureModifyModel>>()

    fun getTradeAllNetPositionSummary(
        context: Context,
        onLoading: (Boolean) -> Unit = {},
    ) {
        // This key is repeated verbatim as keyLogPerformance below, so both literals must change
        // together.
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[api_loading][trade_future_fx]/ft/position/all"
        )
        // A null body or null data leaves the previous list in place; the onRecallApi retry passes
        // only context, so its loading state goes to the default no-op.
        BuildClient.getTradeService(context).getTradeAllNetPositionSummary().enqueueWithLog(
            context,
            onSuccess = { res ->
                res.body()?.data?.let { positionSummary ->

                    mListTradePositionLiveData.value = handleTradePosition(positionSummary)
                }
            },
            onLoading = onLoading,
            onFailure = {},
            keyLogPerformance = "[api_loading][trade_future_fx]/ft/position/all",
            onRecallApi = {
                getTradeAllNetPositionSummary(context)
            }
        )
    }

    fun getTradePositionRegFx(
        context: Context,
        orderId: String,
        symbol: String,
        transactionID: String,
        callback: (model: TradePositionFuturesModel?) -> Unit
    ) {
        // No trace is started here, and the callback may receive a null body.
        BuildClient.getTradeService(context).getTradePositionRegFX(
            orderID = orderId,
            transactionID = transactionID,
            symbol = symbol
        ).enqueueWithLog(
            context,
            onSuccess = { res ->
                callback(res.body())
            },
            onFailure = {}
        )
    }

    fun getTradePositionMiniFX(
        context: Context,
        orderId: String,
        symbol: String,
        transactionID: String,
        callback: (model: TradePositionFuturesModel?) -> Unit
    ) {
        // Same flow as getTradePositionRegFx, sent to the mini FX endpoint.
        BuildClient.getTradeService(context).getTradePositionMiniFX(
            orderID = orderId,
            transactionID = transactionID,
            symbol = symbol
        ).enqueueWithLog(
            context,
            onSuccess = { res ->
                callback(res.body())
            },
            onFailure = {}
        )
    }

    fun getTradePositionFutureFX(
        context: Context,
        model: NetPositionModel,
        callback: (model: TradePositionFuturesModel?) -> Unit
    ) {
        // Returns before any request when month or year is missing, so callback is never invoked
        // in that case.
        if (model.month == null || model.year == null) return
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[api_loading][trade_future_fx]/FT/position/[symbol]/{transactionID}/[orderID]"
        )
        // If orderID, transactionID, symbol or exchange is null, toString() sends the text null
        // instead of failing.
        BuildClient.getTradeService(context)
            .getTradePositionFT(
                orderID = model.orderID.toString(),
                transactionID = model.transactionID.toString(),
                symbol = model.symbol.toString(),
                exchangeCode = model.exchange.toString(),
                month = model.month!!.toInt(),
                year = model.year!!.toInt()
            ).enqueueWithLog(
                context,
                onSuccess = { res ->
                    callback(res.body())
                },
                onFailure = {},
                keyLogPerformance = "[api_loading][trade_future_fx]/FT/position/[symbol]/{transactionID}/[orderID]"
            )
    }

    // Builds one entry per category (ft, fx, fxmn) from its first product group; empty categories are dropped
    private fun handleTradePosition(data: TradeSummaryDataModel): ArrayList<TradeSummaryFeatureModifyModel> {
        val newListFutureFx = ArrayList<TradeSummaryFeatureModifyModel>()

        // groupBy keeps keys in first-seen order, so only the group sharing the first item's
        // productIcon survives: for icons A, B, A the entry is labelled A and holds both A items.
        // The stdlib builds groups as ArrayList, so the as? cast keeps them.
        val groupFutureDetail = data.ft?.groupBy { it.productIcon }?.values?.firstOrNull()
        newListFutureFx.add(
            TradeSummaryFeatureModifyModel(
                data.ft?.firstOrNull()?.productIcon ?: "",
                groupFutureDetail as? ArrayList<TradeSummaryFeatureModel>
            )
        )

        val groupForex = data.fx?.groupBy { it.productIcon }?.values?.firstOrNull()
        newListFutureFx.add(
            TradeSummaryFeatureModifyModel(
                data.fx?.firstOrNull()?.productIcon ?: "",
                groupForex as? ArrayList<TradeSummaryFeatureModel>
            )
        )

        val groupMiniForex = data.fxmn?.groupBy { it.productIcon }?.values?.firstOrNull()
        newListFutureFx.add(
            TradeSummaryFeatureModifyModel(
                data.fxmn?.firstOrNull()?.productIcon ?: "",
                groupMiniForex as? ArrayList<TradeSummaryFeatureModel>
            )
        )


        // Removes categories that are absent or empty while keeping their order, so an all-empty
        // summary publishes an empty list.
        return ArrayList(newListFutureFx.filter {
            !it.data.isNullOrEmpty()
        })
    }
}
