/*
 * Carries one holding's figures, all as nullable strings apart from the tradable flag and the two
 * sort fields. It is Parcelable so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel mirror each other value by value, so their orders are tied together.
 * handleSortField is the only code here that changes state after construction: it updates the sort
 * field and sort type, and both are parcelled along with the data.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradeHoldingSortField

/**
 * sortType and sortField are var so handleSortField can change them in place; as constructor
 * properties they also count in equals and hashCode.
 */
data class TradeUnitTrustHoldingItemModel(
    val counterID: String? = null,
    val name: String? = null,
    val units: String? = null,
    val indicativeNAV: String? = null,
    val costPrice: String? = null,
    val currency: String? = null,
    val cost: String? = null,
    val marketValue: String? = null,
    val fundCode: String? = null,
    val isinCode: String? = null,
    val unrealizedPL: String? = null,
    val changePct: String? = null,
    val symbol: String? = null,
    val fundSource: String? = null,
    val market: String? = null,
    val exchange: String? = null,
    val delayIndicator: String? = null,
    val dividendOption: String? = null,
    val tradable: Boolean = false,
    val unrealizedPLPercent: String? = null,
    var sortType: Int = SortType.NORMAL.value,
    var sortField: String = TradeHoldingSortField.NAME_SORT.action) : Parcelable {

    /**
     * Values are written in constructor order and createFromParcel reads them back by position, so
     * adding or moving a field means changing both places the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(counterID)
        parcel.writeString(name)
        parcel.writeString(units)
        parcel.writeString(indicativeNAV)
        parcel.writeString(costPrice)
        parcel.writeString(currency)
        parcel.writeString(cost)
        parcel.writeString(marketValue)
        parcel.writeString(fundCode)
        parcel.writeString(isinCode)
        parcel.writeString(unrealizedPL)
        parcel.writeString(changePct)
        parcel.writeString(symbol)
        parcel.writeString(fundSource)
        parcel.writeString(market)
        parcel.writeString(exchange)
        parcel.writeString(delayIndicator)
        parcel.writeString(dividendOption)
        // tradable goes out as 1 or 0 and is matched by readInt() != 0 when read.
        parcel.writeInt(if (tradable) 1 else 0)
        parcel.writeString(unrealizedPLPercent)
        parcel.writeInt(sortType)
        parcel.writeString(sortField)
    }

    /**
     * 0 means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Clicking the current field cycles its sort type; a new field starts descending.
    fun handleSortField(clickedSortFields: String){
        if(sortField == clickedSortFields){
            // Modulo 3 wraps the type back to 0 after 2; for example, 1 becomes 2 and 2 becomes 0.
            val sortNewField = (sortType + 1) % 3
            sortType = sortNewField
        }else{
            sortField = clickedSortFields
            sortType = SortType.DES_SORT.value
        }
    }

    companion object CREATOR : Parcelable.Creator<TradeUnitTrustHoldingItemModel> {
        override fun createFromParcel(parcel: Parcel): TradeUnitTrustHoldingItemModel {
            // Arguments are positional, so their order must match the writes. sortField is always
            // written non-null, hence the final !!, which throws if that string reads back as
            // null.
            return TradeUnitTrustHoldingItemModel(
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
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TradeUnitTrustHoldingItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
