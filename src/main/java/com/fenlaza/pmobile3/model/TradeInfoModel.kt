/*
 * Carries one counter's trade-ticket data: the constructor values describe the counter, its price
 * limits, lot sizes and payment options, and the body adds extra mutable fields. Helper methods
 * combine these fields with global switches on AppDataManager. They decide which session flag is
 * read or written, whether force key applies to the current order tab, whether unit-share and
 * fractional trading are on, and which PTP/PTD warning HTML to show. The session getters check
 * AppDataManager on each call, so a value set under one setting is not seen after that setting
 * changes.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.model.responseapimodel.CounterMarket
import com.fenlaza.pmobile3.model.responseapimodel.TradeBidSize
import unnamed.AppDataManager

data class TradeInfoModel(
  val actions: List<PayMentModel>,
  val bidSize: String,
  val bidSizeItems: List<BidSizeItem>,
  val buyLotSize: String,
  val code: Int,
  val companyCode: String,
  val companyName: String,
  val counterID: String,
  var currency: String?,
  val exchange: String,
  val exchangeDisplay: String,
  val expireDate: String,
  val lastDone: String,
  val lotSize: String,
  val lowerLimit: String,
  val market: String,
  val msg: String,
  val passwordRequire: Boolean,
  val paymentMode: List<PayMentModel>? = null,
  val securitySubType: String,
  val securityType: String,
  val sellLotSize: String,
  val settlementCurrency: List<PayMentModel>? = null,
  val symbol: String,
  val extMarket: Int? = null,
  val isPreMarket: Boolean? = null,
  var isOptExtMarket: Int? = null,
  var isOptPreMarket: Int? = null,
  val twoFARequire: String,
  val upperLimit: String,
  val isOptMultiCurrency: Boolean,
  val forceKeyEligible: Int? = null,
  val bidSizes: List<TradeBidSize>,
  val isPTPCounter: Boolean? = false,
  val isPTDCounter: Boolean? = false,
  var isUnitShare : Boolean? = true,
  val unitShareTimeInForceMsg: String ? = null,
  var unitShareInfoResult: UnitShareTradeInfoResult? = null,
  var isUnitShareEnabled  : Boolean? = false,
  var isFractional : Boolean? = false,
  val hasCPF: Boolean? = false,
  val hasSRS: Boolean? = false,
  val cpfNote: String? = "",
  val srsNote: String? = ""
) {

  companion object {
    /**
     * The value that marks eligibility in both this class's forceKeyEligible and the unit-share
     * result's.
     */
    private const val FORCE_KEY_ENABLE = 1
  }

  /**
   * Without this JvmName, the property's getter would compile to getOptMarket() and clash with the
   * method below on the JVM.
   */
  @get:JvmName("optMarketProperty")
  val optMarket: Int?
      get() = getOptMarket()

  fun getOptMarket(): Int? {
    return if (AppDataManager.enableConfigSettings()) {
      isOptExtMarket
    } else {
      isOptPreMarket
    }
  }

  /**
   * Writes only the field that matches the current setting and leaves the other one as it was.
   */
  fun setOptMarket(opt: Int){
    if (AppDataManager.enableConfigSettings()) {
      isOptExtMarket  = opt
    } else {
      isOptPreMarket = opt
    }
  }

  /**
   * Returns true only for a limit-order tab with forceKeyEligible equal to 1, or for a unit-share
   * tab whose result is present with its own forceKeyEligible equal to 1. A null value never
   * equals 1, and any other tab gives false.
   */
  fun isForceKeyEnable(currentTab: String): Boolean {
    if (currentTab == OrderTypeTradeTicket.LIMIT_ORDER.type) {
      if (forceKeyEligible != FORCE_KEY_ENABLE) return false
    } else if (currentTab == OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type){
      if (unitShareInfoResult == null) return false
      if (unitShareInfoResult!!.forceKeyEligible != FORCE_KEY_ENABLE) return false
    } else return false
    return true
  }

  /**
   * A null flag counts as off. With the defaults (true and false) this returns false.
   */
  fun isFeatureUnitShareEnable(): Boolean {
    return isUnitShare == true && isUnitShareEnabled == true
  }

  /**
   * A null extMarket makes both this check and isPostMarket false.
   */
  fun isPreMarketSession() = extMarket == CounterMarket.PRE.type

  fun isPostMarket() = extMarket == CounterMarket.POST.type

  private fun isPTPCounterOnly() =  isPTPCounter == true && isPTDCounter == false

  private fun isPTDCounterOnly() =  isPTPCounter == false && isPTDCounter == true

  private fun isVisiblePTPAndPTD() = isPTPCounter == true && isPTDCounter == true

  /**
   * Each warning starts with the stylesheet link. If both flags are true, PTP content comes first,
   * then a <br>, then PTD content. A null flag matches neither true nor false, so true with null
   * returns null.
   */
  fun getPTPPTDWarning(): String?{
    if (isVisiblePTPAndPTD()){
      return  "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/dialogConfirmWarning.css\"/>" + AppDataManager.PTPContent  + "<br>" + AppDataManager.PTDContent
    }
    if (isPTPCounterOnly()){
      return  "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/dialogConfirmWarning.css\"/>" + AppDataManager.PTPContent
    }
    if (isPTDCounterOnly()){
      return  "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/dialogConfirmWarning.css\"/>" + AppDataManager.PTDContent
    }
    return  null
  }

  /**
   * Both the global config switch and this ticket's isFractional must be true, and a null
   * isFractional counts as false.
   */
  fun isFractionalEnable():Boolean{
    if(AppDataManager.isConfigFractionalSharesEnable()){
      if(isFractional == true){
        return true
      }
    }
    return false
  }


  // The warning, also read under these names by the confirmation dialogs.
  @get:JvmName("getPTPPTDWarningText")
  val pTPPTDWarning: String?
      get() = getPTPPTDWarning()

  /**
   * This getter compiles to getPtpptdWarning, which differs in case from the method's name, so it
   * needs no JvmName.
   */
  val ptpptdWarning: String?
      get() = getPTPPTDWarning()

  // Currency group of the SG ticket: with a group, the QC (quote currency) fields are shown.
  @SerializedName("hasGroup")
  var hasGroup: Boolean = false
  @SerializedName("buyingCurrency")
  var buyingCurrency: String? = null
  @SerializedName("buyingCurrencyQC")
  var buyingCurrencyQC: String? = null
  @SerializedName("settlementCurrencyQC")
  var settlementCurrencyQC: String? = null
  /**
   * Fields declared in the body are left out of the data class's equals, hashCode, toString and
   * copy, so copy() resets them to these defaults.
   */
  @SerializedName("hasFund")
  var hasFund: Boolean = false
  @SerializedName("hasBuy")
  var hasBuy: Boolean = false

  /** Same as isFractionalEnable(), under the name the SG ticket uses. */
  fun isFractionalTrading(): Boolean = isFractionalEnable()
}
