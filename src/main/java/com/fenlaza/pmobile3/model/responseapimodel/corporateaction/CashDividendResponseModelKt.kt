/*
 * Extension functions turn a CashDividendDataModel into display data: name rows and content rows
 * for a list, an indexed copy with parsed process dates, and a labelled detail list for one
 * dividend.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Returns null when the model or its list is null. Otherwise it gives one name item per dividend
 * in list order, so item i lines up with item i from toArrayContentCompany.
 */
fun CashDividendDataModel?.toArrayNameCompany(): List<ItemCashDividend>? = this?.cashDividends?.map {
  ItemCashDividend.NameCompany(it.companyName)
}

fun CashDividendDataModel?.toArrayContentCompany(): List<ItemCashDividend>? = this?.cashDividends?.map {
  ItemCashDividend.ContentCompany(it.creditAmountSGD, it.processDate, it.numberOfShares, it.currencyCode)
}

/**
 * Returns a copy whose dividends carry their position and their process date as epoch
 * milliseconds, leaving the receiver's own list as it was.
 */
fun CashDividendDataModel.toMapData(): CashDividendDataModel {
  val map = arrayListOf<CashDividendModel>()
  var index = 0
  // Month names parse as English abbreviations. A processDate that fails to parse throws
  // ParseException.
  val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
  cashDividends?.forEach {
    // index++ hands out 0, 1 and 2 to three dividends in list order, and a null processDate leaves
    // processDateMillis null.
    map.add(it.copy(index = index++, processDateMillis = it.processDate?.let { date -> dateFormat.parse(date) }?.time))
  }
  return this.copy(cashDividends = map)
}

/**
 * listKey supplies the labels by position and needs at least 25 entries, or indexing throws. A
 * null receiver still yields 25 rows, each with a null value.
 */
fun CashDividendModel?.toDataDividendDetails(listKey: ArrayList<String>): ArrayList<DataDividendDetails> {
  val list = arrayListOf<DataDividendDetails>()
  list.add(DataDividendDetails(listKey[0], this?.isin))
  list.add(DataDividendDetails(listKey[1], this?.dividendType))
  list.add(DataDividendDetails(listKey[2], this?.dividendNo))
  list.add(DataDividendDetails(listKey[3], this?.exDate))
  list.add(DataDividendDetails(listKey[4], this?.bookCloseDate))
  list.add(DataDividendDetails(listKey[5], this?.payableDate))
  list.add(DataDividendDetails(listKey[6], this?.processDate))
  list.add(DataDividendDetails(listKey[7], this?.numberOfShares))
  list.add(DataDividendDetails(listKey[8], this?.currencyCode))
  list.add(DataDividendDetails(listKey[9], this?.dividendSuffix))
  list.add(DataDividendDetails(listKey[10], this?.dividendRate))
  list.add(DataDividendDetails(listKey[11], this?.parValue))
  list.add(DataDividendDetails(listKey[12], this?.grossDividend))
  list.add(DataDividendDetails(listKey[13], this?.lessTaxAmount))
  list.add(DataDividendDetails(listKey[14], this?.netDividend))
  list.add(DataDividendDetails(listKey[15], this?.foreignCharges))
  list.add(DataDividendDetails(listKey[16], this?.exchangeRate))
  list.add(DataDividendDetails(listKey[17], this?.netDividendSGD))
  list.add(DataDividendDetails(listKey[18], this?.lessDividendChargesSGD))
  list.add(DataDividendDetails(listKey[19], this?.lessGstSGD))
  list.add(DataDividendDetails(listKey[20], this?.lessForeignChargesSGD))
  list.add(DataDividendDetails(listKey[21], this?.lessCustodyFeeSGD))
  list.add(DataDividendDetails(listKey[22], this?.creditAmountSGD))
  // Joins two fields with a slash, and a null part appears as the text null, so a null receiver
  // gives null/null.
  list.add(DataDividendDetails(listKey[23], this?.exchangeRateCurrencyCode + "/" + this?.exchangeRateSplSetl))
  list.add(DataDividendDetails(listKey[24], this?.creditedAmount))
  return list
}
