/*
 * Holds one instrument's quote as parsed from JSON, where each annotated field accepts its named
 * key or any of its listed alternate keys, and carries that quote between Android components as a
 * Parcelable. convertToPMPFieldsResponse flattens the quote into display strings, and
 * isShowPremarket combines the extended-market flag, a settings entry, the market and a caller
 * setting to decide whether pre-market figures apply. writeToParcel and createFromParcel must stay
 * in lockstep, because the reader rebuilds the object by passing values to the constructor by
 * position, in exactly the order the writer emitted them.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.extensions.getSettingsConfig

data class Price(@SerializedName(value = "counterName", alternate = ["1", "F001", "P2"]) val counterName: String? = null,
                 @SerializedName(value = "price", alternate = ["9", "F009", "P23"]) var price: String? = null,
                 @SerializedName(
                     value = "changePercent",
                     alternate = ["17", "F017", "P7", "percentChange"]
                 ) var changePercent: String? = null,
                 @SerializedName(value = "ask", alternate = ["6", "F006", "P410"]) var ask: String? = null,
                 @SerializedName(value = "bVolK", alternate = ["15", "F015", "P170"]) var bVolK: String? = null,
                 @SerializedName(value = "bid", alternate = ["5", "F005", "P400"]) var bid: String? = null,
                 @SerializedName(value = "sVolK", alternate = ["16", "F016", "P180"]) var sVolK: String? = null,
                 @SerializedName(value = "volK", alternate = ["10", "F010", "P13"]) var volK: String? = null,
                 @SerializedName(value = "tac", alternate = ["41"]) val tac: String? = null,
                 @SerializedName(value = "open", alternate = ["13", "F013", "P9"]) var open: String? = null,
                 @SerializedName(value = "high", alternate = ["7", "F007", "P10"]) var high: String? = null,
                 @SerializedName(value = "low", alternate = ["8", "F008", "P11"]) var low: String? = null,
                 @SerializedName(value = "prevClose", alternate = ["18", "F018"]) val prevClose: String? = null,
                 @SerializedName("2008") val lastDonePre: String? = null,
                 @SerializedName("2009") val sizePre: String? = null,
                 @SerializedName("2010") val changePre: String? = null,
                 @SerializedName("2011") val pctChangePre: String? = null,
                 @SerializedName(value = "change", alternate = ["11"]) var change: String? = null,
                 val currency: String? = null,
                 val pmpTopic: String? = null,
                 val product: String? = null,
                 val symbol: String? = null,
                 val counterID: String? = null,
                 val asset: String? = null,
                 val dealingDate: Any? = null,
                 val delayIndiciator: String? = null,
                 var lastDone: String? = null,
                 val minInvestment: String? = null,
                 val oneYearAnnReturn: String? = null,
                 val oneYearReturn: String? = null,
                 val productIcon: String? = null,
                 val serviceCharge: Any? = null,
                 val spTickSize: Any? = null,
                 val spread: Any? = null,
                 val subInvestment: String? = null,
                 val threeYearAnnReturn: String? = null,
                 val threeYearReturn: String? = null,
                 val isPreMarket: Boolean? = null,
                 val premarketLastDone: String? = null,
                 val premarketChange: String? = null,
                 val premarketChangePercent: String? = null,
                 val extMarket: Int? = null,
                 val extMarketLastDone: String? = null,
                 val extMarketChange: String? = null,
                 val extMarketChangePercent: String? = null,
                 var close: String? = null,
                 val time: String? = null,
                 val couponRate: String? = null,
                 val maturityDate: String? = null,
                 val callDate: String? = null,
                 val bidYield: String? = null,
                 val offerYield: String? = null,
                 @Transient var listHistoryChart: List<String>? = null,
                 @Transient var market: String? = null,
                 @Transient var isShowFavorite: Boolean = false,
                 // The price feed's depth levels, best first; last and not parcelled, as no screen passes it on.
                 val marketDepth: List<MarketDepth>? = null) : Parcelable {

    // Each null field becomes "-", so none of the mapped values is null. The shown price comes
    // from lastDone, not from the price field. The pre-market figures come from the extMarket*
    // fields when isUSExtMarketEnable is true and from the premarket* fields otherwise. For
    // example, with the flag true and extMarketLastDone null, preLast is "-" even when
    // premarketLastDone is set. preSize is always "-".
    fun convertToPMPFieldsResponse(isUSExtMarketEnable: Boolean): PMPFieldsResponse {
        return PMPFieldsResponse(
            marketNameTextView = (counterName ?: "-"),
            price = (lastDone ?: "-"),
            changeText = (change ?: "-"),
            pctChange = (changePercent ?: "-"),
            ask = (ask ?: "-"),
            vAsk = (bVolK ?: "-"),
            bid = (bid ?: "-"),
            vBid = (sVolK ?: "-"),
            vol = (volK ?: "-"),
            vol1 = (tac ?: "-"),
            openText = (open ?: "-"),
            highText = (high ?: "-"),
            lowText = (low ?: "-"),
            preCloseText = (prevClose ?: "-"),
            preLast = if (isUSExtMarketEnable) extMarketLastDone ?: "-" else premarketLastDone ?: "-",
            preSize = "-",
            preChange = if (isUSExtMarketEnable) extMarketChange ?: "-" else premarketChange ?: "-",
            prePctChange = if (isUSExtMarketEnable) extMarketChangePercent ?: "-" else premarketChangePercent
                ?: "-",
            currency = (currency ?: "-"),
            overviewFactsheet = (counterName ?: "-"),
            overviewTopic = (asset ?: "-"),
            detailOnetenureYield = (oneYearAnnReturn ?: "-"),
            detailThreetenureYield = (threeYearAnnReturn ?: "-"),
            investMinimum = (minInvestment ?: "-"),
            subInvestment = (subInvestment ?: "-"),
            maturityDate = (maturityDate ?: "-"),
            callDate = (callDate ?: "-"),
            bidYield = (bidYield ?: "-"),
            askYield = (offerYield ?: "-")
        )
    }

    // Returns true only when all four conditions hold: extMarket equals CounterMarket.PRE.type;
    // the settings list has an entry whose text is US_EXTMARKET_ENABLE and whose value is Y in any
    // case; market matches ProductMarket.US.value ignoring case; and the caller's setting is true.
    // A null context, a missing entry or a null market each makes the result false.
    fun isShowPremarket(context: Context?, isShowPreMarketSetting: Boolean): Boolean {
        val isPreMarket = extMarket != null && extMarket == CounterMarket.PRE.type

        val usExtMarketEnableKey: String = "US_EXTMARKET_ENABLE"
        // find returns the first entry with this key, so any later duplicates of it are ignored.
        val usExtMarketEnableValue = context?.getSettingsConfig()?.list?.find {
            it.text == usExtMarketEnableKey
        }?.value
        // Kotlin's String?.equals treats a null receiver as unequal to "Y", so a missing setting
        // or a null context reads as disabled.
        val isUSExtMarketEnable = usExtMarketEnableValue.equals("Y", ignoreCase = true)

        return (isPreMarket && isUSExtMarketEnable && market.equals(
            ProductMarket.US.value,
            ignoreCase = true) && isShowPreMarketSetting)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in constructor order so that createFromParcel can pass them back by
    // position. Adding, removing or reordering a write without the matching read shifts every
    // later value into the wrong field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.counterName)
        out.writeString(this.price)
        out.writeString(this.changePercent)
        out.writeString(this.ask)
        out.writeString(this.bVolK)
        out.writeString(this.bid)
        out.writeString(this.sVolK)
        out.writeString(this.volK)
        out.writeString(this.tac)
        out.writeString(this.open)
        out.writeString(this.high)
        out.writeString(this.low)
        out.writeString(this.prevClose)
        out.writeString(this.lastDonePre)
        out.writeString(this.sizePre)
        out.writeString(this.changePre)
        out.writeString(this.pctChangePre)
        out.writeString(this.change)
        out.writeString(this.currency)
        out.writeString(this.pmpTopic)
        out.writeString(this.product)
        out.writeString(this.symbol)
        out.writeString(this.counterID)
        out.writeString(this.asset)
        // writeValue tags the runtime type so that readValue can rebuild these Any? fields. A
        // value of a type Parcel cannot write makes it throw.
        out.writeValue(this.dealingDate)
        out.writeString(this.delayIndiciator)
        out.writeString(this.lastDone)
        out.writeString(this.minInvestment)
        out.writeString(this.oneYearAnnReturn)
        out.writeString(this.oneYearReturn)
        out.writeString(this.productIcon)
        // Uses the same type-tagged encoding as dealingDate and is read back with the same class
        // loader.
        out.writeValue(this.serviceCharge)
        out.writeValue(this.spTickSize)
        out.writeValue(this.spread)
        out.writeString(this.subInvestment)
        out.writeString(this.threeYearAnnReturn)
        out.writeString(this.threeYearReturn)
        // A nullable Boolean is written as a presence int followed by the value: null writes only
        // 0, true writes 1 then 1, and false writes 1 then 0.
        if (isPreMarket == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPreMarket) 1 else 0)
        }
        out.writeString(this.premarketLastDone)
        out.writeString(this.premarketChange)
        out.writeString(this.premarketChangePercent)
        // extMarket uses the same presence scheme: null writes only 0, and a value v writes 1 then
        // v.
        if (extMarket == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(extMarket)
        }
        out.writeString(this.extMarketLastDone)
        out.writeString(this.extMarketChange)
        out.writeString(this.extMarketChangePercent)
        out.writeString(this.close)
        out.writeString(this.time)
        out.writeString(this.couponRate)
        out.writeString(this.maturityDate)
        out.writeString(this.callDate)
        out.writeString(this.bidYield)
        out.writeString(this.offerYield)
        // writeStringList records a null list distinctly, so createStringArrayList gives back null
        // for it rather than an empty list.
        out.writeStringList(this.listHistoryChart)
        out.writeString(this.market)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (this.isShowFavorite) 1 else 0)
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable mechanism looks up.
    companion object CREATOR : Parcelable.Creator<Price> {
        /**
         * Arguments follow constructor order and match writeToParcel one for one. The final
         * argument is isShowFavorite, so marketDepth takes its default of null.
         */
        override fun createFromParcel(parcel: Parcel): Price {
            // Kotlin evaluates arguments left to right, so the reads happen in the writer's order.
            // Each nullable Boolean or Int consumes one int when null and two otherwise, which
            // mirrors the writer's presence scheme.
            return Price(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Price::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Price::class.java.classLoader),
                parcel.readValue(Price::class.java.classLoader),
                parcel.readValue(Price::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        /**
         * Supplies typed arrays for Parcelable array reads; every entry starts as null.
         */
        override fun newArray(i: Int): Array<Price?> {
            return arrayOfNulls(i)
        }
    }

}
