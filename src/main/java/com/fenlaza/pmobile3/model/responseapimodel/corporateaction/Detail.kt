/*
 * Models one upcoming corporate action as read from the server and turns it into table rows and
 * column headers. Each to…ListField function picks the fields one action type shows and formats
 * its dates through toDisplayDate with DATE_FORMAT; each …Header function builds titles from one
 * upcoming-columns enum. For dates, the row functions read only the …Timestamp numbers, never the
 * texts read under the server's names. writeToParcel and the private Parcel constructor move all
 * 60 fields in one fixed order, so the two must change together, and CREATOR rebuilds instances
 * from a Parcel.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.constant.CapitalChangesUpcoming
import com.fenlaza.pmobile3.constant.DebtInstrumentsUpcoming
import com.fenlaza.pmobile3.constant.DividendsFieldUpcoming
import com.fenlaza.pmobile3.constant.MergersAndAcquisitionsUpcoming
import com.fenlaza.pmobile3.utils.convertEpochTimeToTimestamp
import com.google.gson.annotations.SerializedName

/**
 * One upcoming corporate action of a company. Dates come as epoch seconds (…Timestamp); the
 * to…ListField functions give the row's cells in the column order of the action's type
 * (CapitalChangesUpcoming, DebtInstrumentsUpcoming, DividendsFieldUpcoming,
 * MergersAndAcquisitionsUpcoming).
 */
data class Detail(
    val index: Int? = null,
    val companyName: String = "",
    val dealID: String? = null,
    val status: String? = null,
    val type: String? = null,
    val eventType: String = "",
    val ind: String = "",
    val exDateTimestamp: Long? = null,
    val announcementDateTimestamp: Long? = null,
    val recordDateTimestamp: Long? = null,
    val dealDateTimestamp: Long? = null,
    val paymentDateTimestamp: Long? = null,
    val effectiveDateTimestamp: Long? = null,
    val closeDateTimestamp: Long? = null,
    val cancelDateTimestamp: Long? = null,
    val rightsStartTimestamp: Long? = null,
    val rightsEndTimestamp: Long? = null,
    val adjustingFactor: String? = null,
    val oldShares: String? = null,
    val newShares: String? = null,
    val offerPrice: String? = null,
    val offerCurrency: String = "",
    val payAmount: String? = null,
    val payCurrency: String = "",
    val dividendRate: String? = null,
    val dividendCurrency: String? = null,
    val frequency: String? = null,
    val payType: String? = null,
    val taxRate: String? = null,
    val reinvestmentPrice: String? = null,
    val couponRateEffectiveDateTimestamp: Long? = null,
    val couponRate: String? = null,
    val callCouponFrequency: String? = null,
    val callPrice: String? = null,
    val callEffectiveDateTimestamp: Long? = null,
    val callEndDateTimestamp: Long? = null,
    val putCouponFrequency: String? = null,
    val putEffectiveDateTimestamp: Long? = null,
    val putEndDateTimestamp: Long? = null,
    val pricePerShare: String? = null,
    val dealValueCurrency: String? = null,
    // The dates and codes as the server's texts, read under the server's names.
    @SerializedName("EX_Date") val eX_Date: String? = null,
    @SerializedName("ANNOUNCE_Date") val aNNOUNCE_Date: String? = null,
    @SerializedName("RECORD_Date") val rECORD_Date: String? = null,
    @SerializedName("PAYMENT_DATE") val pAYMENT_DATE: String? = null,
    @SerializedName("EFFECT_Date") val eFFECT_Date: String? = null,
    @SerializedName("CLOSE_Date") val cLOSE_Date: String? = null,
    @SerializedName("CANCEL_Date") val cANCEL_Date: String? = null,
    @SerializedName("RIGHTS_Start") val rIGHTS_Start: String? = null,
    @SerializedName("RIGHTS_End") val rIGHTS_End: String? = null,
    @SerializedName("dealDate") val dealDate: String? = null,
    @SerializedName("passedFlag") val passedFlag: String? = null,
    @SerializedName("reinvestmentCurrency") val reinvestmentCurrency: String? = null,
    @SerializedName("couponRateEffectiveDate") val couponRateEffectiveDate: String? = null,
    @SerializedName("call_Coupon_Frequency") val call_Coupon_Frequency: String? = null,
    @SerializedName("call_Effective_Date") val call_Effective_Date: String? = null,
    @SerializedName("call_End_Date") val call_End_Date: String? = null,
    @SerializedName("put_Coupon_Frequency") val put_Coupon_Frequency: String? = null,
    @SerializedName("put_Effective_Date") val put_Effective_Date: String? = null,
    @SerializedName("put_End_Date") val put_End_Date: String? = null
) : Parcelable {
    /** The event's indicator, as the upcoming list sorts it. */
    val iND: String get() = ind

    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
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
        parcel.readString()
    )

    // A Parcel keeps no field names, so each value's slot is its only identity. This write order
    // must match the private constructor's read order one for one; a slip shifts every later value
    // into the wrong field or fails a cast.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue marks null with a tag, so a missing index reads back as null through the Int?
        // cast.
        parcel.writeValue(index)
        // companyName, eventType, ind, offerCurrency and payCurrency are non-null Strings, yet
        // they go out through writeString like the rest. Because readString may return null, the
        // reader wraps each of them in orEmpty to satisfy the non-null parameter.
        parcel.writeString(companyName)
        parcel.writeString(dealID)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(eventType)
        parcel.writeString(ind)
        // Each of the ten nullable timestamps goes out through writeValue with its type tag, so
        // the reader gets a Long or null back and casts it to Long?.
        parcel.writeValue(exDateTimestamp)
        parcel.writeValue(announcementDateTimestamp)
        parcel.writeValue(recordDateTimestamp)
        parcel.writeValue(dealDateTimestamp)
        parcel.writeValue(paymentDateTimestamp)
        parcel.writeValue(effectiveDateTimestamp)
        parcel.writeValue(closeDateTimestamp)
        parcel.writeValue(cancelDateTimestamp)
        parcel.writeValue(rightsStartTimestamp)
        parcel.writeValue(rightsEndTimestamp)
        // The strings from adjustingFactor through reinvestmentPrice follow the timestamps;
        // offerCurrency and payCurrency are the only non-null ones in this run.
        parcel.writeString(adjustingFactor)
        parcel.writeString(oldShares)
        parcel.writeString(newShares)
        parcel.writeString(offerPrice)
        parcel.writeString(offerCurrency)
        parcel.writeString(payAmount)
        parcel.writeString(payCurrency)
        parcel.writeString(dividendRate)
        parcel.writeString(dividendCurrency)
        parcel.writeString(frequency)
        parcel.writeString(payType)
        parcel.writeString(taxRate)
        parcel.writeString(reinvestmentPrice)
        // The coupon, call and put timestamps sit between strings instead of with the dates above,
        // so each must keep this exact slot in the reader as well.
        parcel.writeValue(couponRateEffectiveDateTimestamp)
        parcel.writeString(couponRate)
        parcel.writeString(callCouponFrequency)
        parcel.writeString(callPrice)
        parcel.writeValue(callEffectiveDateTimestamp)
        parcel.writeValue(callEndDateTimestamp)
        parcel.writeString(putCouponFrequency)
        parcel.writeValue(putEffectiveDateTimestamp)
        parcel.writeValue(putEndDateTimestamp)
        parcel.writeString(pricePerShare)
        parcel.writeString(dealValueCurrency)
        // The server-text fields go out last, in declaration order, after every typed field.
        parcel.writeString(eX_Date)
        parcel.writeString(aNNOUNCE_Date)
        parcel.writeString(rECORD_Date)
        parcel.writeString(pAYMENT_DATE)
        parcel.writeString(eFFECT_Date)
        parcel.writeString(cLOSE_Date)
        parcel.writeString(cANCEL_Date)
        parcel.writeString(rIGHTS_Start)
        parcel.writeString(rIGHTS_End)
        parcel.writeString(dealDate)
        parcel.writeString(passedFlag)
        parcel.writeString(reinvestmentCurrency)
        parcel.writeString(couponRateEffectiveDate)
        parcel.writeString(call_Coupon_Frequency)
        parcel.writeString(call_Effective_Date)
        parcel.writeString(call_End_Date)
        parcel.writeString(put_Coupon_Frequency)
        parcel.writeString(put_Effective_Date)
        parcel.writeString(put_End_Date)
    }

    // No field is a file descriptor, so the contents mask is 0.
    override fun describeContents(): Int = 0

    // Builds the capital change row as sixteen cells, six of them dates. Moving one cell shifts
    // every later cell one column against the headers. Only eventType, ind, offerCurrency and
    // payCurrency are typed non-null; every other cell may be null.
    fun toCapitalChangeListField(): List<String?> = listOf(
        eventType,
        exDateTimestamp.toDisplayDate(),
        status,
        announcementDateTimestamp.toDisplayDate(),
        recordDateTimestamp.toDisplayDate(),
        dealDateTimestamp.toDisplayDate(),
        ind,
        adjustingFactor,
        oldShares,
        newShares,
        offerPrice,
        offerCurrency,
        payAmount,
        payCurrency,
        rightsStartTimestamp.toDisplayDate(),
        rightsEndTimestamp.toDisplayDate()
    )

    // Builds ten cells for a debt instrument, five of them dates from the coupon, call and put
    // timestamps. The frequencies come from callCouponFrequency and putCouponFrequency, not from
    // the underscored server-text fields.
    fun toDebtInstrumentListField(): List<String?> = listOf(
        couponRateEffectiveDateTimestamp.toDisplayDate(),
        type,
        couponRate,
        callCouponFrequency,
        callPrice,
        callEffectiveDateTimestamp.toDisplayDate(),
        callEndDateTimestamp.toDisplayDate(),
        putCouponFrequency,
        putEffectiveDateTimestamp.toDisplayDate(),
        putEndDateTimestamp.toDisplayDate()
    )

    // Builds eleven cells for a dividend, four of them dates; neither dividendCurrency nor
    // reinvestmentCurrency is among them, so no currency appears in this row.
    fun toDividendListField(): List<String?> = listOf(
        dividendRate,
        exDateTimestamp.toDisplayDate(),
        status,
        announcementDateTimestamp.toDisplayDate(),
        recordDateTimestamp.toDisplayDate(),
        paymentDateTimestamp.toDisplayDate(),
        frequency,
        payType,
        taxRate,
        ind,
        reinvestmentPrice
    )

    // Builds six cells for a merger or acquisition: status, four dates and pricePerShare;
    // dealValueCurrency is not part of the row.
    fun toMergersAndAcquisitionListField(): List<String?> = listOf(
        status,
        effectiveDateTimestamp.toDisplayDate(),
        announcementDateTimestamp.toDisplayDate(),
        closeDateTimestamp.toDisplayDate(),
        cancelDateTimestamp.toDisplayDate(),
        pricePerShare
    )

    // The safe call skips formatting for a null timestamp and yields a null cell, so an absent
    // date never reaches convertEpochTimeToTimestamp.
    private fun Long?.toDisplayDate(): String? = this?.convertEpochTimeToTimestamp(DATE_FORMAT)

    /*
     * The column headers of each action type, column for column with its to…ListField cells; the
     * header's type is the sort field handed back when the column is tapped. There are no title
     * strings for these columns, so each title is its sort field's name in words.
     */
    fun toCapitalChangeListFieldHeader(context: Context): List<HeaderColum> =
        CapitalChangesUpcoming.values().map { it.toHeaderColum() }

    // values() keeps the enum's declaration order, so the header order is
    // DebtInstrumentsUpcoming's constant order, and reordering the constants reorders the columns.
    // toHeaderColum's lowercase and uppercase calls do not depend on locale, so the titles read
    // the same in every device language.
    fun toDebtInstrumentListFieldHeader(context: Context): List<HeaderColum> =
        DebtInstrumentsUpcoming.values().map { it.toHeaderColum() }

    // Gives one header per DividendsFieldUpcoming constant, in declaration order, to line up with
    // toDividendListField's eleven cells.
    fun toDividendListFieldHeader(context: Context): List<HeaderColum> =
        DividendsFieldUpcoming.values().map { it.toHeaderColum() }

    // Gives one header per MergersAndAcquisitionsUpcoming constant, in declaration order, against
    // toMergersAndAcquisitionListField's six cells.
    fun toMergersAndAcquisitionListFieldHeader(context: Context): List<HeaderColum> =
        MergersAndAcquisitionsUpcoming.values().map { it.toHeaderColum() }

    // EX_DATE -> "Ex Date"
    private fun Enum<*>.toHeaderColum() = HeaderColum(
        name.split('_').joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercase() } },
        this
    )

    // Named CREATOR so that Kotlin emits the static field the framework reads; it also holds
    // DATE_FORMAT, which toDisplayDate reads as a compile-time constant.
    companion object CREATOR : Parcelable.Creator<Detail> {
        // The pattern letters give a two-digit day, a short month name and a four-digit year;
        // every date cell of every row type uses this one pattern.
        private const val DATE_FORMAT = "dd MMM yyyy"

        // Delegates to the private constructor, whose reads must follow writeToParcel's order.
        override fun createFromParcel(parcel: Parcel): Detail = Detail(parcel)

        // Returns a typed array of nulls of the requested size.
        override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
    }
}
