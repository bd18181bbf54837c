/*
 * Gson-mapped smart park earnings snapshot where every property is nullable and has a default
 * value.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class SmartParkModel(
  @SerializedName("totalValue")
  val totalValue: String? = null,
  @SerializedName("lastUpdated")
  val lastUpdated: Long? = 0,
  @SerializedName("currencyEarnings")
  val currencyEarnings: List<CurrencyEarningsItem>? = listOf(),
  @SerializedName("clientRefNo")
  val clientRefNo: String? = null,
  @SerializedName("currencyEarningMsg")
  val currencyEarningsMsg: String? = null
)
