/*
 * Holds one tradable counter from an API response together with transient screen state such as the
 * live price map, chart data, visibility and list flags, which are marked transient so JVM field
 * serialization skips them. Predicate methods classify the counter by product string, market,
 * exchange and extended-session type, and two of them also consult app-wide settings in
 * AppDataManager. getCounter builds a reduced copy whose display symbol and exchange text depend
 * on the product kind. Parceling is written by hand: writeToParcel emits fields in a fixed order,
 * and Creator.createFromParcel must read them back in exactly that order, so adding or reordering
 * a field means changing both.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPIntervalTime
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getSymbolCFDIndex
import com.fenlaza.pmobile3.extensions.isCdfIndex
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.utils.convertToDate
import java.util.HashMap
import unnamed.AppDataManager

data class CounterDetail(
    val code: String? = null,
    val counterID: String? = null,
    val delayIndicator: String? = null,
    var exchange: String? = null,
    val exchangeDisplay: String? = null,
    val currency: String? = null,
    val globalChartExchange: String? = null,
    val index: Int? = null,
    val market: String? = null,
    val name: String? = null,
    val nameDisplay: String? = null,
    val pmpTopic: String? = null,
    val product: String? =  null,
    val productIcon: String? =  null,
    val symbol: String? = null,
    val symbolDisplay: String? = null,
    var couponRate: String? = null,
    var coupon: String? = null,
    var maturityDate: String? = null,
    val isFractional : Boolean? = null,
    @Transient var price: Price? = null,
    var isSelected: Boolean = false,
    @Transient var hashMapPmpPrices: HashMap<String, String>? = HashMap(),
    @Transient var hashMapPmpPricesDataBindDing : ObservableField<HashMap<String, String>> = ObservableField(),
    @Transient var lineDataSetDataBindDing: ObservableField<LineDataSet> = ObservableField(),
    @Transient var historyChartColor : Int? = null,
    @Transient var isVisible : Boolean = false,
    @Transient var itemType : Int = 0,
    @Transient var originIndex : Int? = 0,
    @Transient var isBlinkPmp: Boolean = false,
    @Transient var isPreMarket: Boolean? = null,
    @Transient var extMarket: Int? = null,
    @Transient var isUSExtMarketEnable: Boolean = false,
    @Transient var isUSPreMarketEnable: Boolean = false,
    @Transient var isBlock: Boolean = false,
    @Transient var isFavorite: Boolean = false,
    @Transient var isAd: Boolean = false,
    @Transient var isSortNullFlg: Boolean = false
):BaseObservable(), Parcelable {

    // Topic format: \interval\market\exchange\code
    fun getHistoryChartTopicFormat(intervalTime: String = PMPIntervalTime.DAILY.value): String? {
        // This rewrites the stored exchange field, not a local copy, so later reads of exchange
        // and the parcel also see "HKSE"; the match is case-sensitive.
        if(exchange == "SEHK") exchange = "HKSE"
        if(!exchange.isNullOrEmpty() && !market.isNullOrEmpty() && !code.isNullOrEmpty()) {
            // For example, intervalTime "W", market "US", exchange "NYSE" and code "ABC" give
            // \W\US\NYSE\ABC, with each part preceded by one backslash.
            return "\\$intervalTime\\$market\\$exchange\\$code"
        }
        // Null or empty exchange, market or code yields no topic.
        return null
    }

    // Three known product flags map to their fixed icon by exact, case-sensitive match; any other
    // product falls back to the icon sent by the API.
    fun getProductType() : String? {
        return when(product) {
            ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
            ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
            ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
            else -> productIcon
        }
    }

    // A pre-market CFD with the setting on is reported as not CFD/FX even when its product matches
    // below; the product checks ignore case and test CFD, not CFD_DMA.
    fun isCFDorFXCounter(isSettingEnabled: Boolean) = when {
        (isPremarketCFD() && isSettingEnabled) -> false
        product.equals(ProductFlag.CFD.nameID.product, true) || product.equals(ProductFlag.RED_FX.nameID.product, true) || product.equals(ProductFlag.MINI_FX.nameID.product, true) -> true
        else -> false
    }
    fun isFutureCounter() = product.equals(ProductFlag.FUTURE_FX.nameID.product, true)
    fun isBOProduct() = product.equals(ProductFlag.BONDS.nameID.product, true)
    fun isDelayIndicator() = delayIndicator != null && delayIndicator.contains("*")
    // This FX set differs from isCFDorFXCounter: it includes FUTURE_FX and leaves out plain CFD.
    fun isFxCounter() = product.equals(ProductFlag.MINI_FX.nameID.product, true) || product.equals(ProductFlag.FUTURE_FX.nameID.product, true) || product.equals(ProductFlag.RED_FX.nameID.product, true)

    val displayNameInWL: String
        get() {
            val productType = product
            // Only MINI_FX and RED_FX, matched exactly, show the raw name; every other product
            // shows nameDisplay, and "-" replaces whichever value is null.
            val checkCounterFxCFD = productType == ProductFlag.MINI_FX.nameID.product || productType == ProductFlag.RED_FX.nameID.product
            return (if (checkCounterFxCFD) name else this.nameDisplay) ?: "-"
        }

    fun isCheckUsCounterWith3ExChanges(): Boolean {

        // The market must be US and the exchange one of the three listed, all ignoring case; a
        // null market or exchange gives false.
        return (market.equals(
            "US",
            true
        ) && (exchange.equals(
            "NYSE",
            true
        ) || exchange.equals(
            "NASDAQ",
            true
        ) || exchange.equals(
            "AMEX",
            true
        )))
    }

    val isUsCounterWith3ExChanges: Boolean = false

    // A null extMarket matches neither session type, so this and the two checks below return
    // false.
    fun isExtPreOrMarket() = extMarket == CounterMarket.PRE.type || extMarket == CounterMarket.POST.type

    fun isExtPreMarket() = extMarket == CounterMarket.PRE.type

    fun isExtPostMarket() = extMarket == CounterMarket.POST.type

    // Both the app-wide configuration and this counter's own flag must be on; a null isFractional
    // counts as off.
    fun isFractionalEnable() = AppDataManager.isConfigFractionalSharesEnable() && (isFractional == true)

    fun isPremarketCFD() = AppDataManager.isConfigPremarketCFDEnable() && (extMarket == CounterMarket.PRE.type)

    private fun isUT() = product == ProductFlag.FUNDS.nameID.product

    private fun isBond() = product == ProductFlag.BONDS.nameID.product

    // Coupon rate is formatted with the counter-detail module's price decimal rules.
    private fun getCouponRateValue() = couponRate.toString().formatDecimalBO(
        ModuleDecimal.COUNTER_DETAIL,
        fieldDecimal = FieldDecimal.PRICE
    )

    // A present maturity date is reparsed into a day, an upper-cased three-letter month and a
    // two-digit year; a null or empty date gives the perp label, and a failed conversion gives
    // null.
    private fun getMaturityDateValue(perp: String) = when {
        maturityDate.isNotNullOrEmpty() -> maturityDate?.let {
            it.convertToDate("yyyy-MM-dd'T'HH:mm:ss", "ddMMMyy")?.upperCase()
        }
        else -> perp
    }

    // Returns a new object carrying only five fields, with every other field at its default;
    // nameDisplay is taken from name rather than from nameDisplay.
    fun getCounter(perp: String): CounterDetail {
        var symbol: String? = this.symbol
        var exchangeDisplay: String? = this.exchangeDisplay

        when {

            // Branches are tried in order, so a CFD index counter keeps its derived symbol even if
            // its product would also match UT or bond.
            counterID.isCdfIndex() -> {
                symbol = getSymbolCFDIndex(counterID)
            }

            /**
             * UT : uses code instead of symbol
             */
            isUT() -> {
                symbol = null
                exchangeDisplay = code
            }

            isBond() -> {
                symbol = null
                // For example, currency "USD", a coupon rate formatted as "5.25" and no maturity
                // date with perp "PERP" give "USD 5.25 PERP"; the symbol is cleared so only this
                // text identifies the bond.
                exchangeDisplay = "${currency} ${getCouponRateValue()} ${getMaturityDateValue(perp)}"
            }

        }

        return CounterDetail(
            counterID = counterID,
            exchangeDisplay = exchangeDisplay,
            nameDisplay = this.name,
            productIcon = productIcon,
            symbolDisplay = symbol
        )
    }

    companion object {
        private const val YES_PRE_MARKET_SETTING= "Y"
        /**
         * Android looks up a static field named CREATOR when unparceling, and JvmField exposes
         * this one as a plain static field.
         */
        @JvmField val CREATOR: Parcelable.Creator<CounterDetail> = Creator()
    }

    class Creator : Parcelable.Creator<CounterDetail> {
        /**
         * Each nullable value is preceded by a 0/1 presence int, and when the marker is 1 the
         * value is read from the next int.
         */
        override fun createFromParcel(parcelIn: Parcel): CounterDetail = with(parcelIn){
            CounterDetail(
                code = readString(),
                counterID = readString(),
                delayIndicator = readString(),
                exchange = readString(),
                exchangeDisplay = readString(),
                currency = readString(),
                globalChartExchange = readString(),
                index = if(parcelIn.readInt() == 0) null else parcelIn.readInt(),
                market = readString(),
                name = readString(),
                nameDisplay = readString(),
                pmpTopic = readString(),
                product = readString(),
                productIcon = readString(),
                symbol = readString(),
                symbolDisplay = readString(),
                couponRate = readString(),
                coupon = readString(),
                maturityDate = readString(),
                isFractional = if(parcelIn.readInt()==0) null else (parcelIn.readInt() != 0),
                price = if(parcelIn.readInt() == 0) null else Price.CREATOR.createFromParcel(this),
                isSelected = readInt() != 0,
                hashMapPmpPrices = if (readInt() == 0) null else {
                    // The map arrives as its size followed by alternating key and value strings;
                    // it is built with nullable types because readString may return null, then
                    // cast to the declared type.
                    val size = readInt()
                    val map = HashMap<String?, String?>(size)
                    for (i in 0 until size) map.put(readString(), readString())
                    @Suppress("UNCHECKED_CAST")
                    map as HashMap<String, String>
                },
                hashMapPmpPricesDataBindDing = readSerializable() as ObservableField<HashMap<String, String>>,
                lineDataSetDataBindDing = readSerializable() as ObservableField<LineDataSet>,
                historyChartColor = if(parcelIn.readInt() == 0) null else parcelIn.readInt(),
                isVisible = parcelIn.readInt() != 0,
                itemType = parcelIn.readInt(),
                originIndex = if(parcelIn.readInt() == 0) null else parcelIn.readInt(),
                isBlinkPmp = parcelIn.readInt() != 0,
                isPreMarket = if(parcelIn.readInt()==0) null else (parcelIn.readInt() != 0),
                extMarket = if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
                isUSExtMarketEnable = parcelIn.readInt() != 0,
                isUSPreMarketEnable =  parcelIn.readInt() != 0,
                isBlock = parcelIn.readInt() != 0,
                isFavorite = parcelIn.readInt() != 0,
                isAd = parcelIn.readInt() != 0,
                isSortNullFlg = parcelIn.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CounterDetail?> {
            return arrayOfNulls(size);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers and booleans are written as a 0 marker alone, or as 1 followed by the
    // value, so the reader consumes one or two ints to match.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(counterID)
        dest.writeString(delayIndicator)
        dest.writeString(exchange)
        dest.writeString(exchangeDisplay)
        dest.writeString(currency)
        dest.writeString(globalChartExchange)
        // For example, index 7 writes 1 then 7, while a null index writes only 0.
        if(index == null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(market)
        dest.writeString(name)
        dest.writeString(nameDisplay)
        dest.writeString(pmpTopic)
        dest.writeString(product)
        dest.writeString(productIcon)
        dest.writeString(symbol)
        dest.writeString(symbolDisplay)
        dest.writeString(couponRate)
        dest.writeString(coupon)
        dest.writeString(maturityDate)
        // A present isFractional takes two ints, the marker and then 1 or 0 for the value.
        if(isFractional==null) dest.writeInt(0) else run {dest.writeInt(1)
                                                              dest.writeInt(if (isFractional == true) 1 else 0)}
        // Price is written inline through its own writeToParcel, and the reader rebuilds it with
        // Price.CREATOR from the same parcel, so its fields sit between isFractional and
        // isSelected.
        if(price == null) dest.writeInt(0) else{
            dest.writeInt(1)
            price?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSelected) 1 else 0)
        if(hashMapPmpPrices == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The entry count goes before the pairs because the reader needs it to size its loop.
            dest.writeInt(hashMapPmpPrices?.size!!)
            hashMapPmpPrices.let{it ->
                for (item in it!!) {
                    dest.writeString(item.key)
                    dest.writeString(item.value)
                }
            }
        }
        dest.writeSerializable(hashMapPmpPricesDataBindDing)
        // A fresh empty field is written instead of the current lineDataSetDataBindDing, so chart
        // data does not survive parceling and the reader gets an empty holder.
        dest.writeSerializable(ObservableField<LineDataSet>())
        if(historyChartColor == null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(historyChartColor!!)
        }
        dest.writeInt(if (isVisible) 1 else 0)
        // itemType is non-null, so it is written directly with no presence marker.
        dest.writeInt(itemType)
        if(originIndex == null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(originIndex!!)
        }
        dest.writeInt(if (isBlinkPmp) 1 else 0)
        if(isPreMarket == null) dest.writeInt(0) else run { dest.writeInt(1)
            dest.writeInt(if (isPreMarket!!) 1 else 0)}
        if(extMarket == null) dest.writeInt(0) else run { dest.writeInt(1)
            dest.writeInt(extMarket!!)
        }
        // The remaining plain booleans are written as 1 or 0 with no marker, in the same trailing
        // order the Creator reads them.
        dest.writeInt(if (isUSExtMarketEnable) 1 else 0)
        dest.writeInt(if (isUSPreMarketEnable) 1 else 0)
        dest.writeInt(if (isBlock) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isAd) 1 else 0)
        dest.writeInt(if (isSortNullFlg) 1 else 0)
    }
}
