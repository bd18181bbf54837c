/*
 * Holds one company's report and rating data as an immutable record that Gson fills from JSON and
 * that Android can pass between components as a Parcelable. Each annotated field accepts either a
 * capitalized or a camel-case JSON key. writeToParcel writes the fields in a fixed order, and
 * Creator reads them back in that same order. The CREATOR field in the companion object is the
 * entry point that the platform uses to rebuild an instance.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * companyName is the only property declared non-null, and every other property defaults to null
 * when a constructor call omits it.
 */
data class Company(
    @SerializedName(value = "Analyst", alternate = ["analyst"]) val analyst: String? = null,
    @SerializedName(value = "CompanyCode", alternate = ["companyCode"]) val companyCode: String? = null,
    @SerializedName(value = "CompanyName", alternate = ["companyName"]) val companyName: String,
    @SerializedName(value = "ID", alternate = ["id"]) val id: Int? = null,
    @SerializedName("counterID") val counterId: String? = null,
    @SerializedName("counterProductType") val counterProductType: String? = null,
    @SerializedName("psrCurrency") val psrCurrency: String? = null,
    @SerializedName(
        value = "PSRPrice",
        alternate = ["psrPrice"]
    ) val psrPrice: String? = null,
    @SerializedName(value = "PSRRating", alternate = ["psrRating"]) val psrRating: String? = null,
    // Target Price
    @SerializedName(
        value = "PSRTargetPrice",
        alternate = ["psrTargetPrice"]
    ) val psrTargetPrice: String? = null,
    @SerializedName(value = "ReportDate", alternate = ["reportDate"]) val reportDate: String? = null,
    @SerializedName(value = "ReportSlug", alternate = ["reportSlug"]) val reportSlug: String? = null,
    @SerializedName(
        value = "ReportTitle",
        alternate = ["reportTitle"]
    ) val reportTitle: String? = null,
    @SerializedName(value = "TPUpside", alternate = ["tpupside"]) val tpUpside: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel exactly, since a parcel
     * carries no field names and one swapped line would shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(analyst)
        out.writeString(companyCode)
        out.writeString(companyName)
        // A leading 0 marks a missing id; otherwise 1 is followed by the id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(counterId)
        out.writeString(counterProductType)
        out.writeString(psrCurrency)
        out.writeString(psrPrice)
        out.writeString(psrRating)
        out.writeString(psrTargetPrice)
        out.writeString(reportDate)
        out.writeString(reportSlug)
        out.writeString(reportTitle)
        out.writeString(tpUpside)
    }

    class Creator : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            // The id argument consumes a flag first, so a written 1, 42 rebuilds id 42, while a
            // written 0 yields null and no second int is read; the !! holds because companyName
            // can never be written as null.
            return Company(
                analyst = parcel.readString(),
                companyCode = parcel.readString(),
                companyName = parcel.readString()!!,
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                counterId = parcel.readString(),
                counterProductType = parcel.readString(),
                psrCurrency = parcel.readString(),
                psrPrice = parcel.readString(),
                psrRating = parcel.readString(),
                psrTargetPrice = parcel.readString(),
                reportDate = parcel.readString(),
                reportSlug = parcel.readString(),
                reportTitle = parcel.readString(),
                tpUpside = parcel.readString()
            )
        }

        /**
         * Gives the platform an empty, null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels a Company.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }
}
