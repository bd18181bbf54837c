/*
 * DataX holds one order or transaction record that Gson fills from API JSON and that Android
 * passes between components as a Parcelable. writeToParcel flattens every field in a fixed order,
 * and Creator.createFromParcel reads them back in exactly that order before rebuilding the object
 * through the positional constructor. Strings go through writeString/readString directly. Nullable
 * Int, Boolean, Double and list fields are each preceded by an int flag, 0 for null and 1 for
 * present. Adding or moving a field means changing the write order, the read order and the
 * constructor call together, or every later field is read from the wrong bytes.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills historyLog from the JSON key historyLog or, as an alternate, orderHistory. It fills
 * lotSize from displayLotSize rather than from its own name. Any field missing from the JSON keeps
 * its default of null. productIcon, product and market are var, so they can be reassigned after
 * parsing.
 */
data class DataX (
        val action: String? = null,
        val amendURI: String? = null,
        var productIcon: String? = null,
        var product: String? = null,
        val fromAmount: String? = null,
        val fromCurrency: String? = null,
        @SerializedName(value = "historyLog", alternate = ["orderHistory"])
        val historyLog: List<OrderHistoryDetailModel>? = null,
        val noOfDecimalsDisplay: Int? = null,
        val orderDetailURI: String? = null,
        val orderNo: String? = null,
        val orderType: String? = null,
        val orderTypeDescription: String? = null,
        val passwordRequired: Boolean? = null,
        val price: String? = null,
        val message: String? = null,
        val expiry: String? = null,
        val submittedQty: String? = null,
        val stopLimitPrice: String? = null,
        val stopPrice: String? = null,
        val submittedPrice: String? = null,
        val ocoPrice: String? = null,
        val status: String? = null,
        val statusColor: String? = null,
        val statusColorName: String? = null,
        val statusDescription: String? = null,
        val submittedTime: String? = null,
        val symbol: String? = null,
        var market: String? = null,
        val exchange: String? = null,
        val toAmount: String? = null,
        val toCurrency: String? = null,
        val currency: String? = null,
        val tradeType: String? = null,
        val tradeTypeDescription: String? = null,
        val transactionDateTime: String? = null,
        val twoFARequired: Boolean? = null,
        val unitMultiplier: Double? = null,
        val executedPrice: String? = null,
        @SerializedName(value = "displayLotSize")
        val lotSize: String? = null,
        val remainingQty: String? = null,
        val withdrawURI: String? = null
): Parcelable {

    // Returning 0 declares that the flattened content carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The sequence written here is the wire format that Creator.createFromParcel must mirror step
    // for step.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(amendURI)
        out.writeString(productIcon)
        out.writeString(product)
        out.writeString(fromAmount)
        out.writeString(fromCurrency)
        // A null list writes only the flag 0. Otherwise the flag 1 is followed by the size and
        // then each entry written by its own writeToParcel. For example, two entries give 1, 2,
        // entry A, entry B. An empty list writes 1, 0, so it is restored as an empty list rather
        // than null.
        if(historyLog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(historyLog.size)
            for(child in historyLog) {
                child.writeToParcel(out, flags)
            }
        }
        // The presence flag keeps null distinct from a real 0 decimals value. A null writes 0,
        // while 0 writes 1, 0.
        if(noOfDecimalsDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(noOfDecimalsDisplay)
        }
        out.writeString(orderDetailURI)
        out.writeString(orderNo)
        out.writeString(orderType)
        out.writeString(orderTypeDescription)
        // Booleans take two ints so that all three states survive. null becomes 0, false becomes
        // 1, 0, and true becomes 1, 1.
        if(passwordRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(passwordRequired) 1 else 0)
        }
        out.writeString(price)
        out.writeString(message)
        out.writeString(expiry)
        out.writeString(submittedQty)
        out.writeString(stopLimitPrice)
        out.writeString(stopPrice)
        out.writeString(submittedPrice)
        out.writeString(ocoPrice)
        out.writeString(status)
        out.writeString(statusColor)
        out.writeString(statusColorName)
        out.writeString(statusDescription)
        out.writeString(submittedTime)
        out.writeString(symbol)
        out.writeString(market)
        out.writeString(exchange)
        out.writeString(toAmount)
        out.writeString(toCurrency)
        out.writeString(currency)
        out.writeString(tradeType)
        out.writeString(tradeTypeDescription)
        out.writeString(transactionDateTime)
        if(twoFARequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(twoFARequired) 1 else 0)
        }
        // Here the presence flag is an int, but the value that follows is a double, so the reader
        // must switch to readDouble at this point.
        if(unitMultiplier == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(unitMultiplier)
        }
        // These closing strings are read last in the same order.
        out.writeString(executedPrice)
        out.writeString(lotSize)
        out.writeString(remainingQty)
        out.writeString(withdrawURI)

    }

    // Each read consumes the next value in the parcel, so the statement order here is the format
    // itself.
    class Creator : Parcelable.Creator<DataX> {
        override fun createFromParcel(parcel: Parcel): DataX {
            val action = parcel.readString()
            val amendURI = parcel.readString()
            val productIcon = parcel.readString()
            val product = parcel.readString()
            val fromAmount = parcel.readString()
            val fromCurrency = parcel.readString()
            // A flag of 0 means historyLog was null when written.
            val orderHistoryExist = parcel.readInt()
            val orderHistory = if(orderHistoryExist == 0) null else
                mutableListOf<OrderHistoryDetailModel>().apply {
                    // The range end is evaluated once, so the entry count is read before any
                    // entry. Each createFromParcel call then consumes exactly one entry's data.
                    for(index in 0 until parcel.readInt()) {
                        val currentOrderHistory = OrderHistoryDetailModel.CREATOR.createFromParcel(parcel)
                        this.add(currentOrderHistory)
                    }
                }
            val noOfDecimalsDisplayExist = parcel.readInt()
            val noOfDecimalsDisplay = if(noOfDecimalsDisplayExist == 0) null else
                parcel.readInt()
            val orderDetailURI = parcel.readString()
            val orderNo = parcel.readString()
            val orderType = parcel.readString()
            val orderTypeDescription = parcel.readString()
            val passwordRequiredExist = parcel.readInt()
            // A stored 1 becomes true and 0 becomes false. This runs only when the preceding flag
            // was non-zero.
            val passwordRequired = if(passwordRequiredExist == 0) null else
                parcel.readInt() != 0
            val price = parcel.readString()
            val message = parcel.readString()
            val expiry = parcel.readString()
            val submittedQty = parcel.readString()
            val stopLimitPrice = parcel.readString()
            val stopPrice = parcel.readString()
            val submittedPrice = parcel.readString()
            val ocoPrice = parcel.readString()
            val status = parcel.readString()
            val statusColor = parcel.readString()
            val statusColorName = parcel.readString()
            val statusDescription = parcel.readString()
            val submittedTime = parcel.readString()
            val symbol = parcel.readString()
            val market = parcel.readString()
            val exchange = parcel.readString()
            val toAmount = parcel.readString()
            val toCurrency = parcel.readString()
            val currency = parcel.readString()
            val tradeType = parcel.readString()
            val tradeTypeDescription = parcel.readString()
            val transactionDateTime = parcel.readString()
            val twoFARequiredExist = parcel.readInt()
            val twoFARequired = if(twoFARequiredExist == 0) null else
                parcel.readInt() != 0
            val unitMultiplierExist = parcel.readInt()
            // This read matches the writeDouble after the flag in writeToParcel.
            val unitMultiplier = if(unitMultiplierExist == 0) null else
                parcel.readDouble()
            val executedPrice = parcel.readString()
            val lotSize = parcel.readString()
            val remainingQty = parcel.readString()
            val withdrawURI = parcel.readString()

            // Arguments are positional and follow the declaration order of the primary
            // constructor. orderHistory fills historyLog, and lotSize fills the field that JSON
            // names displayLotSize.
            return DataX(action, amendURI, productIcon, product, fromAmount, fromCurrency, orderHistory, noOfDecimalsDisplay,
                            orderDetailURI, orderNo, orderType, orderTypeDescription, passwordRequired, price,
                            message, expiry, submittedQty, stopLimitPrice, stopPrice, submittedPrice, ocoPrice,
                            status, statusColor, statusColorName, statusDescription, submittedTime,
                            symbol, market, exchange, toAmount, toCurrency, currency,
                            tradeType, tradeTypeDescription, transactionDateTime, twoFARequired, unitMultiplier, executedPrice, lotSize, remainingQty, withdrawURI)
        }

        /**
         * Android uses this to allocate typed arrays when reading Parcelable arrays. Slots start
         * as null.
         */
        override fun newArray(size: Int): Array<DataX?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DataX> = Creator()
    }

}
