/*
 * Describes a file attached to a post. Gson fills the eight SerializedName fields, and getSize and
 * getIcon turn the raw size and file name into display text and a drawable resource.
 * downloadProgress and isDownloading hold download state set on the client side. That state stays
 * out of equals, hashCode and the parcel, which all cover the eight constructor fields. The size
 * and icon properties wrap the two getters under the JVM names sizeText and iconRes.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.R

data class ResourceModel(@SerializedName("resource_id") val resourceId: String?=null,
                         @SerializedName("type")var type: String? = null,
                         @SerializedName("url") val url: String? = null,
                         @SerializedName("thumbnail") val thumbnail: String? = null,
                         @SerializedName("name") var name: String? = null,
                         @SerializedName("author_name") var authorName: String? = null,
                         @SerializedName("create_date") var createDate: String? = null,
                         @SerializedName("size") var resourceSize: String? = null) : Parcelable{

    var downloadProgress: Float= 0f
    var isDownloading: Boolean= false

    fun setProgress(progress: Float) {
        this.downloadProgress = progress
    }

    /**
     * Parses resourceSize as a byte count and picks a binary unit by range, formatting to one
     * decimal in the default locale. For example, "1536" gives 1536 / 1024.0 = 1.5, so "1.5 KB",
     * "5242880" gives "5.0 MB", and "500" stays "500 bytes". A null size counts as 0 bytes. Text
     * that does not parse as a Long is caught, and the initial value is returned.
     */
    fun getSize(): String {
        var size = ""
        try {
            val bytes = resourceSize?.toLong() ?: 0L
            when (bytes) {
                in 0..1023 -> size = "${bytes} bytes"
                in 1024..(1024 * 1024 - 1) -> {
                    val sizeInFloat = String.format("%.1f", bytes / 1024.0)
                    size = "$sizeInFloat KB"
                }
                in (1024 * 1024)..(1024 * 1024 * 1024 - 1) -> {
                    val sizeInFloat = String.format("%.1f", bytes / (1024.0 * 1024))
                    size = "$sizeInFloat MB"
                }
                else -> {
                    val sizeInFloat = String.format("%.1f", bytes / (1024.0 * 1024 * 1024))
                    size = "$sizeInFloat GB"
                }
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * Matches the name with contains, ignoring case, in the order pdf, doc, xls, ppt. So
     * "report.docx" matches .doc, and "notes.pdf.xls" gets the PDF icon. A null name or no match
     * gives the unknown-file icon.
     */
    fun getIcon(): Int {
        return if (name?.contains(".pdf", true) == true) {
            R.drawable.ic_pdf_file
        } else if (name?.contains(".doc", true) == true) {
            R.drawable.ic_doc_file
        } else if (name?.contains(".xls", true) == true) {
            R.drawable.ic_xls_file
        } else if (name?.contains(".ppt", true) == true) {
            R.drawable.ic_ppt_file
        } else {
            R.drawable.ic_unknown_file
        }
    }

    /** getSize() as a property, for Kotlin callers that read resource.size. */
    val size: String
        @JvmName("sizeText") get() = getSize()

    /** getIcon() as a property, for Kotlin callers that read resource.icon. */
    val icon: Int
        @JvmName("iconRes") get() = getIcon()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares all eight constructor fields; download state is ignored, so the same resource
        // at different progress values is equal.
        if (other !is ResourceModel) return false

        if (resourceId != other.resourceId) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (thumbnail != other.thumbnail) return false
        if (name != other.name) return false
        if (authorName != other.authorName) return false
        if (createDate != other.createDate) return false
        if (resourceSize != other.resourceSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same eight fields as equals with the factor 31, counting null as 0, so
        // equal resources hash alike.
        var result = resourceId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (resourceSize?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes the eight strings in constructor order; downloadProgress and isDownloading are not
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(thumbnail)
        parcel.writeString(name)
        parcel.writeString(authorName)
        parcel.writeString(createDate)
        parcel.writeString(resourceSize)
    }

    companion object CREATOR : Parcelable.Creator<ResourceModel> {
        override fun createFromParcel(parcel: Parcel): ResourceModel {
            // Kotlin evaluates arguments left to right, so the eight reads land on the constructor
            // parameters in the order writeToParcel wrote them.
            return ResourceModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ResourceModel?> {
            return arrayOfNulls(size)
        }
    }

}
