/*
 * Holds one trade order's details as parsed from a JSON response and carries them between Android
 * components as a Parcelable. A set of product-dependent accessors chooses between paired fields.
 * For stock and CFD products they prefer a product-specific field and fall back to a generic one;
 * for any other product they read the generic field alone. Two more accessors pick the submitted
 * and remaining quantities by amountIn. writeToParcel and CREATOR share one fixed field order,
 * because the parcel stores values without names. Nullable numbers and booleans go in as a
 * presence flag followed by the value, and the history list as a flag, a count, then each item.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.upperCase

data class TradeOrderDetailModel(
    val msg: String? = null,
    val code: Int? = null,
    val passwordRequire: Boolean? = null,
    val twoFARequire: Boolean? = null,
    val counterID: String? = null,
    var name: String? = null,
    val companyName: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val action: String? = null,
    val status: String? = null,
    val orderStatus: String? = null,
    val statusDesc: String? = null,
    val orderStatusDesc: String? = null,
    val statusColor: String? = null,
    val submittedPrice: String? = null,
    val executedPrice: String? = null,
    val submittedQty: String? = null,
    val executedQty: String? = null,
    val remainingQty: String? = null,
    val orderNo: String? = null,
    val displayOrderNo: String? = null,
    val lotSize: String? = null,
    val orderType: String? = null,
    val stopPrice: String? = null,
    val triggeredType: String? = null,
    val validity: String? = null,
    val gtd: String? = null,
    val paymentMode: String? = null,
    val settlementCurrency: String? = null,
    val settlCurrency: String? = null,
    val currency: String? = null,
    val currencyCode: String? = null,
    val message: String? = null,
    val amendURI: String? = null,
    val withdrawURI: String? = null,
    val orderHistory: List<OrderHistoryDetailModel>? = null,
    val symbol: String? = null,
    val usedForceKey: String? = null,
    val openClose: String? = null,
    val openCloseDesc: String? = null,
    val ocoNo: String? = null,
    val stopPriceTrigger: String? = null,
    val correspondLimitOrderNo: String? = null,
    val correspondOrderNo: String? = null,
    val contingencyCondition: String? = null,
    @SerializedName("statusDescription")
    val statusDescriptionFx: String? = null,
    @SerializedName("submittedTime")
    val submittedTimeFx: String? = null,
    @SerializedName("expiry")
    val expiryFx: String? = null,
    @SerializedName("amount")
    val amountUT: String? = null,
    @SerializedName("cancelURI")
    val cancelURIUT: String? = null,
    @SerializedName("exchange")
    val exchange: String? = null,
    @SerializedName("fundCode")
    val fundCodeUT: String? = null,
    @SerializedName("fundSource")
    val fundSourceUT: String? = null,
    @SerializedName("indicativeTransactionDate")
    val indicativeTransactionDateUT: String? = null,
    @SerializedName("nav")
    val navUT: String? = null,
    @SerializedName("paymentCurrency")
    val paymentCurrencyUT: String? = null,
    @SerializedName("qty")
    val qtyUT: String? = null,
    @SerializedName("salesCharge")
    val salesChargeUT: String? = null,
    @SerializedName("transactionDate")
    val transactionDateUT: String? = null,
    @SerializedName("dividendOptionDesc")
    val dividendOptionDescUT: String? = null,
    @SerializedName("frequency")
    val frequencyUT: String? = null,
    val unitShareTimeInForceMsg: String? = null,
    val isUnitShare: Boolean? = null,
    val timeInForce: String? = null,
    @SerializedName("limitSpread")
    val limitSpread: String? = null,
    @SerializedName("trailingStep")
    val trailingStep: String? = null,
    @SerializedName(value = "isSynthetic", alternate = ["isSynOrder"])
    val isSynOrder: Boolean? = null,
    val isTriggered: Boolean? = null,
    val submittedBy: String? = null,
    val triggerPrice: String? = null,
    val triggeredTypeDesc: String? = null,
    val counterPartyUrl: String? = null,
    val amountIn: Int? = null,
    val amountInDesc: String? = null,
    val fractionalFlag: String? = null,
    val submittedFSDollars: String? = null,
    val submittedFSQty: String? = null,
    val remainingFSDollars: String? = null,
    val remainingFSQty: String? = null,
    @SerializedName(value = "eligibleTradingSessionDisplay")
    val eligibleTradingSessionDisplay: String? = null,
    @SerializedName(value = "investmentCurrency")
    val investmentCurrency: String? = null
) : Parcelable {

    //Check if product is Stock or CFD Product
    private fun isProductStockOrCFD(): Boolean {
        // The product passes through upperCase before the lookup, and a null product hands null to
        // getProductKey.
        val productFlag = ProductFlag.getProductKey(this.product?.upperCase())
        // Only these three flags select the product-specific branch; any other key takes the
        // generic one. Every accessor below calls this again rather than caching it, which stays
        // consistent because product is a val.
        return productFlag == ProductFlag.STOCK || productFlag == ProductFlag.CFD || productFlag == ProductFlag.CFD_DMA
    }

    // Example: a stock order with displayOrderNo null and orderNo "123" returns "123". A product
    // outside the three flags returns orderNo even when displayOrderNo is set.
    val orderNoByProduct: String?
        get() {
            return if (isProductStockOrCFD())
                displayOrderNo ?: orderNo
            else
                orderNo
        }

    // Returns companyName when the product is stock or CFD and companyName is non-null; otherwise
    // it returns name, which may itself be null.
    fun getNameByProduct(): String?{
        return if (isProductStockOrCFD())
            companyName ?: name
        else
            name
    }

    // orderStatus takes precedence only for stock and CFD products. Other products always read
    // status, even when orderStatus is present.
    fun getStatusByProduct(): String?{
        return if (isProductStockOrCFD())
            orderStatus ?: status
        else
            status
    }

    // Both currency fields may arrive. For stock and CFD the short-named settlCurrency wins, and
    // settlementCurrency is used only when it is null.
    val settlementCurrencyByProduct: String?
        get() {
            return if (isProductStockOrCFD())
                settlCurrency ?: settlementCurrency
            else
                settlementCurrency
        }

    // Same rule as the settlement currency: currencyCode first for stock and CFD, then currency;
    // other products read currency alone.
    val currencyByProduct: String?
        get() {
            return if (isProductStockOrCFD())
                currencyCode ?: currency
            else
                currency
        }

    // For stock and CFD the descriptive openCloseDesc is preferred over the raw openClose value.
    val openCloseByProduct: String?
        get() {
            return if (isProductStockOrCFD())
                openCloseDesc ?: openClose
            else
                openClose
        }

    // For stock and CFD orderStatusDesc comes first, falling back to statusDesc when it is null.
    val statusDescByProduct: String? get() {
        return if (isProductStockOrCFD())
            orderStatusDesc ?: statusDesc
        else
            statusDesc
    }

    // Unlike isProductStockOrCFD, product is compared to the stock flag's product string exactly,
    // with no upperCase applied. fractionalFlag does go through upperCase before the comparison,
    // and a null flag yields false.
    fun isFromFractionalShare(): Boolean {
        //fractionalFlag F === using fractional share
        return product == ProductFlag.STOCK.nameID.product && fractionalFlag?.upperCase() == "F"
    }

    // amountIn is matched against the AmountIn values defined on OrderStatusDetailModel.
    // Dollar-based returns submittedFSDollars, share-based returns submittedFSQty, and anything
    // else, null included, returns submittedQty. A matched case does not fall back, so a
    // dollar-based order with submittedFSDollars null returns null.
    val submittedQtyBaseOnAmountIn: String?
        get() {
            return when (amountIn) {
                OrderStatusDetailModel.Companion.AmountIn.DOLLAR_BASED.value -> {
                    submittedFSDollars
                }

                OrderStatusDetailModel.Companion.AmountIn.SHARE_BASED.value -> {
                    submittedFSQty
                }

                else -> {
                    submittedQty
                }
            }
        }

    // This uses the same selection as submittedQtyBaseOnAmountIn, applied to the remaining
    // amount. A null or unmatched amountIn returns remainingQty.
    val remainingQtyBasedOnFractional: String?
        get() {
            return when (amountIn) {
                OrderStatusDetailModel.Companion.AmountIn.DOLLAR_BASED.value -> {
                    remainingFSDollars
                }

                OrderStatusDetailModel.Companion.AmountIn.SHARE_BASED.value -> {
                    remainingFSQty
                }

                else -> {
                    remainingQty
                }
            }
        }

    // Zero means the parcel content carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each field in a fixed sequence that createFromParcel reads back one for one. Adding,
    // removing or reordering a field here without the same change there shifts every later read.
    // Strings go through writeString directly, because it records null itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.run {
            // A nullable Int is written as a presence flag plus the value. code 200 writes 1 then
            // 200, and null writes a single 0. The reader consumes one int and reads the second
            // only when the first is non-zero.
            code?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
        parcel.run {
            // A Boolean is stored as an int after the presence flag, so false writes 1 then 0 and
            // null writes just 0. Both cases remain distinguishable on read.
            passwordRequire?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
        parcel.run {
            twoFARequire?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
        parcel.writeString(counterID)
        parcel.writeString(name)
        parcel.writeString(companyName)
        parcel.writeString(product)
        parcel.writeString(productIcon)
        parcel.writeString(action)
        parcel.writeString(status)
        parcel.writeString(orderStatus)
        parcel.writeString(statusDesc)
        parcel.writeString(orderStatusDesc)
        parcel.writeString(statusColor)
        parcel.writeString(submittedPrice)
        parcel.writeString(executedPrice)
        parcel.writeString(submittedQty)
        parcel.writeString(executedQty)
        parcel.writeString(remainingQty)
        parcel.writeString(orderNo)
        parcel.writeString(displayOrderNo)
        parcel.writeString(lotSize)
        parcel.writeString(orderType)
        parcel.writeString(stopPrice)
        parcel.writeString(triggeredType)
        parcel.writeString(validity)
        parcel.writeString(gtd)
        parcel.writeString(paymentMode)
        parcel.writeString(settlementCurrency)
        parcel.writeString(settlCurrency)
        parcel.writeString(currency)
        parcel.writeString(currencyCode)
        parcel.writeString(message)
        parcel.writeString(amendURI)
        parcel.writeString(withdrawURI)
        // Each history item is written in place through its own writeToParcel, with no class name,
        // so the reader must call OrderHistoryDetailModel.CREATOR directly. An empty list writes 1
        // then 0 and comes back as an empty list, not null.
        orderHistory?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(symbol)
        parcel.writeString(usedForceKey)
        parcel.writeString(openClose)
        parcel.writeString(openCloseDesc)
        parcel.writeString(ocoNo)
        parcel.writeString(stopPriceTrigger)
        parcel.writeString(correspondLimitOrderNo)
        parcel.writeString(correspondOrderNo)
        parcel.writeString(contingencyCondition)
        parcel.writeString(statusDescriptionFx)
        parcel.writeString(submittedTimeFx)
        parcel.writeString(expiryFx)
        parcel.writeString(amountUT)
        parcel.writeString(cancelURIUT)
        parcel.writeString(exchange)
        parcel.writeString(fundCodeUT)
        parcel.writeString(fundSourceUT)
        parcel.writeString(indicativeTransactionDateUT)
        parcel.writeString(navUT)
        parcel.writeString(paymentCurrencyUT)
        parcel.writeString(qtyUT)
        parcel.writeString(salesChargeUT)
        parcel.writeString(transactionDateUT)
        parcel.writeString(dividendOptionDescUT)
        parcel.writeString(frequencyUT)
        parcel.writeString(unitShareTimeInForceMsg)
        // Same flag-then-value encoding as the earlier booleans; isSynOrder and isTriggered below
        // follow it too.
        parcel.run {
            isUnitShare?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
        parcel.writeString(timeInForce)
        parcel.writeString(limitSpread)
        parcel.writeString(trailingStep)
        parcel.run {
            isSynOrder?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
        parcel.run {
            isTriggered?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
        parcel.writeString(submittedBy)
        parcel.writeString(triggerPrice)
        parcel.writeString(triggeredTypeDesc)
        parcel.writeString(counterPartyUrl)
        // amountIn uses the Int encoding. It must survive the round trip, because losing it would
        // switch both fractional accessors to submittedQty and remainingQty.
        parcel.run {
            amountIn?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
        parcel.writeString(amountInDesc)
        parcel.writeString(fractionalFlag)
        parcel.writeString(submittedFSDollars)
        parcel.writeString(submittedFSQty)
        parcel.writeString(remainingFSDollars)
        parcel.writeString(remainingFSQty)
        parcel.writeString(eligibleTradingSessionDisplay)
        // investmentCurrency is written last, so a new field can be appended after it here and
        // read last in createFromParcel.
        parcel.writeString(investmentCurrency)
    }

    companion object {
        const val ORDER_TYPE_STOCK_STOP_LIMIT = "Stop Limit Order"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TradeOrderDetailModel> {
            // Kotlin evaluates named arguments in the order they are written at the call site. The
            // order of this list, not the constructor's parameter order, must therefore match
            // writeToParcel. Each nullable Int or Boolean reads a flag first, then the value only
            // when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): TradeOrderDetailModel {
                return TradeOrderDetailModel(
                    msg = parcel.readString(),
                    code = if (parcel.readInt() == 0) null else parcel.readInt(),
                    passwordRequire = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    twoFARequire = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    counterID = parcel.readString(),
                    name = parcel.readString(),
                    companyName = parcel.readString(),
                    product = parcel.readString(),
                    productIcon = parcel.readString(),
                    action = parcel.readString(),
                    status = parcel.readString(),
                    orderStatus = parcel.readString(),
                    statusDesc = parcel.readString(),
                    orderStatusDesc = parcel.readString(),
                    statusColor = parcel.readString(),
                    submittedPrice = parcel.readString(),
                    executedPrice = parcel.readString(),
                    submittedQty = parcel.readString(),
                    executedQty = parcel.readString(),
                    remainingQty = parcel.readString(),
                    orderNo = parcel.readString(),
                    displayOrderNo = parcel.readString(),
                    lotSize = parcel.readString(),
                    orderType = parcel.readString(),
                    stopPrice = parcel.readString(),
                    triggeredType = parcel.readString(),
                    validity = parcel.readString(),
                    gtd = parcel.readString(),
                    paymentMode = parcel.readString(),
                    settlementCurrency = parcel.readString(),
                    settlCurrency = parcel.readString(),
                    currency = parcel.readString(),
                    currencyCode = parcel.readString(),
                    message = parcel.readString(),
                    amendURI = parcel.readString(),
                    withdrawURI = parcel.readString(),
                    orderHistory = if (parcel.readInt() == 0) null else {
                        // The count written after the presence flag sets how many items follow.
                        val items = parcel.readInt()
                        val list = arrayListOf<OrderHistoryDetailModel>()
                        // Items are read back in write order, and a count of zero yields an empty
                        // list.
                        for (index in 0 until items) {
                            list.add(OrderHistoryDetailModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    symbol = parcel.readString(),
                    usedForceKey = parcel.readString(),
                    openClose = parcel.readString(),
                    openCloseDesc = parcel.readString(),
                    ocoNo = parcel.readString(),
                    stopPriceTrigger = parcel.readString(),
                    correspondLimitOrderNo = parcel.readString(),
                    correspondOrderNo = parcel.readString(),
                    contingencyCondition = parcel.readString(),
                    statusDescriptionFx = parcel.readString(),
                    submittedTimeFx = parcel.readString(),
                    expiryFx = parcel.readString(),
                    amountUT = parcel.readString(),
                    cancelURIUT = parcel.readString(),
                    exchange = parcel.readString(),
                    fundCodeUT = parcel.readString(),
                    fundSourceUT = parcel.readString(),
                    indicativeTransactionDateUT = parcel.readString(),
                    navUT = parcel.readString(),
                    paymentCurrencyUT = parcel.readString(),
                    qtyUT = parcel.readString(),
                    salesChargeUT = parcel.readString(),
                    transactionDateUT = parcel.readString(),
                    dividendOptionDescUT = parcel.readString(),
                    frequencyUT = parcel.readString(),
                    unitShareTimeInForceMsg = parcel.readString(),
                    isUnitShare = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    timeInForce = parcel.readString(),
                    limitSpread = parcel.readString(),
                    trailingStep = parcel.readString(),
                    isSynOrder = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isTriggered = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    submittedBy = parcel.readString(),
                    triggerPrice = parcel.readString(),
                    triggeredTypeDesc = parcel.readString(),
                    counterPartyUrl = parcel.readString(),
                    amountIn = if (parcel.readInt() == 0) null else parcel.readInt(),
                    amountInDesc = parcel.readString(),
                    fractionalFlag = parcel.readString(),
                    submittedFSDollars = parcel.readString(),
                    submittedFSQty = parcel.readString(),
                    remainingFSDollars = parcel.readString(),
                    remainingFSQty = parcel.readString(),
                    eligibleTradingSessionDisplay = parcel.readString(),
                    investmentCurrency = parcel.readString()
                )
            }

            // The framework uses this to allocate arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<TradeOrderDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
