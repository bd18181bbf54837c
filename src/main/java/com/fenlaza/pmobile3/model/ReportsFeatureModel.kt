/*
 * Holds one featured report, with analyst details, two images, ids and counts, that Gson fills
 * from JSON and that can travel between Android components as a Parcelable. writeToParcel flattens
 * the properties into a Parcel one after another. The nested Creator rebuilds an instance by
 * reading them back in exactly the same order. The two sequences must change together: adding,
 * dropping or reordering a field on one side only shifts every later read. The framework finds the
 * Creator through the static CREATOR field.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson or a caller can fill any subset. The alternate names
 * let either key casing map to the same property, but isCompanyLatestReport accepts only its one
 * exact key.
 */
data class ReportsFeatureModel(
    @SerializedName(
        value = "Analyst",
        alternate = ["analyst"]
    ) var analyst: String? = null,
    @SerializedName(
        value = "AnalystDepartment",
        alternate = ["analystDepartment"]
    ) var analystDepartment: String? = null,
    @SerializedName(
        value = "AnalystDesignation",
        alternate = ["analystDesignation"]
    ) var analystDesignation: String? = null,
    @SerializedName(
        value = "AnalystImage",
        alternate = ["analystImage"]
    ) var analystImage: AnalystImageModel? = null,
    @SerializedName(
        value = "Description",
        alternate = ["description"]
    ) var description: String? = null,
    @SerializedName(
        value = "FeaturedImage",
        alternate = ["featuredImage"]
    ) var featuredImage: AnalystImageModel? = null,
    @SerializedName(
        value = "ID",
        alternate = ["id"]
    ) var id: Int? = null,
    @SerializedName(
        value = "Industry",
        alternate = ["industry"]
    ) var industry: String? = null,
    @SerializedName(
        value = "PublishDate",
        alternate = ["publishDate"]
    ) var publishDate: String? = null,
    @SerializedName(
        value = "ReportCompanyCode",
        alternate = ["reportCompanyCode"]
    ) var reportCompanyCode: String? = null,
    @SerializedName(
        value = "ReportSlug",
        alternate = ["reportSlug"]
    ) var reportSlug: String? = null,
    @SerializedName(
        value = "ReportType",
        alternate = ["reportType"]
    ) var reportType: String? = null,
    @SerializedName(
        value = "TechPulseMarketType",
        alternate = ["techPulseMarketType"]
    ) var techPulseMarketType: String? = null,
    @SerializedName(
        value = "Title",
        alternate = ["title"]
    ) var title: String? = null,
    @SerializedName(
        value = "Views",
        alternate = ["views"]
    ) var views: Int? = null,
    @SerializedName(
        "isCompanyLatestReport"
    ) var isCompanyLatestReport: Boolean? = null,
    @SerializedName(
        value = "ReportCompanyCodeSlug",
        alternate = ["reportCompanyCodeSlug"]
    ) var reportCompanyCodeSlug: String? = null
) : Parcelable {

    // Nullable non-string values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyst)
        parcel.writeString(analystDepartment)
        parcel.writeString(analystDesignation)
        // Copying the mutable property into a local lets the null check smart-cast it, and the
        // value cannot change between the check and the write.
        val analystImage = this.analystImage
        if (analystImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image writes its own fields right after the flag, so the reader must hand the
            // Parcel to AnalystImageModel.CREATOR at this same position.
            analystImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        val featuredImage = this.featuredImage
        if (featuredImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            featuredImage.writeToParcel(parcel, flags)
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(industry)
        parcel.writeString(publishDate)
        parcel.writeString(reportCompanyCode)
        parcel.writeString(reportSlug)
        parcel.writeString(reportType)
        parcel.writeString(techPulseMarketType)
        parcel.writeString(title)
        val views = this.views
        if (views == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(views)
        }
        val isCompanyLatestReport = this.isCompanyLatestReport
        if (isCompanyLatestReport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as an Int, so the field takes one or two ints: null writes 0;
            // true writes 1, 1; false writes 1, 0.
            parcel.writeInt(if (isCompanyLatestReport) 1 else 0)
        }
        parcel.writeString(reportCompanyCodeSlug)
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<ReportsFeatureModel> {
        override fun createFromParcel(parcel: Parcel): ReportsFeatureModel {
            // The arguments are positional and follow the constructor order, matching the write
            // order. Each flag is read first, and the value is read only when the flag is nonzero.
            // For example, a null id consumes a single 0, so the next readString yields industry.
            return ReportsFeatureModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AnalystImageModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AnalystImageModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * This is used when arrays of this type are unparcelled. Slots start as null.
         */
        override fun newArray(size: Int): Array<ReportsFeatureModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportsFeatureModel> = Creator()
    }
}
