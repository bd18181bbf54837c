/*
 * Subscribes the option detail screen to live price updates for its option. It reads the stored
 * PMP settings JSON through the settings DAO and parses it with Gson. It then picks the enabled
 * "OPT" product and builds one topic from that product and the screen's pmpTopic. Finally it hands
 * that topic and a fixed set of price columns to the screen's PMP view model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import com.google.gson.Gson
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.EnabledProduct
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel

internal suspend fun loadPmpConnectionsRates(
    appApplication: AppApplication,
    screen: OptionDetailScreen,
    isAllowGetPriceDelay: Boolean
) {
    var product: EnabledProduct? = null
    // Gson returns null for a null JSON string, so a missing stored record leaves this null and
    // product stays null.
    val pmpSettingModel: PMPSettingModel? =
        BuildDaoDatabase.getPmpSettingsDao(appApplication).let {
            Gson().fromJson(
                it.getJsonPMPSettings()?.pmpSettingModel,
                PMPSettingModel::class.java
            )
        }
    pmpSettingModel?.enabledProducts?.let {
        // The first match wins. If nothing matches, product stays null and both market and product
        // fall back to an empty string.
        it.find { it1 -> it1.product == "OPT" }?.let {
            product = it
        }
    }

    // Only the product's first market is used: markets [A, B] yields market A.
    val listTopic = arrayListOf(
        CounterDetail(
            // "*" requests delayed prices when real-time access is not allowed
            exchange = if (!isAllowGetPriceDelay) "*" else null,
            market = product?.run { this.markets?.firstOrNull()?.market } ?: "",
            pmpTopic = screen.counterOptionsItemModel?.pmpTopic,
            product = product?.run { this.product } ?: "",
        ),
    )
    screen.pmpUtilViewModelSO.initPmpConnections(
        ArrayList(listTopic), columnFinalList = arrayListOf(
            PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
            PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFields.NET_CHANGE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
            PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
            PMPFields.OPEN_INTEREST.columnsSettingModel,
            PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
            PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
            PMPFieldsForSetting.LAST_DONE.columnsSettingModel,
            PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
            PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
            PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
        )
    )
}
