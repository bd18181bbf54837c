/*
 * Holds one analyst report entry decoded from JSON by Gson, with each field tied to its JSON key
 * through @SerializedName so the Kotlin names can differ from the keys. Prices, rating, market cap
 * and views arrive as strings and only id is an Int; the image and logo fields map to their own
 * nested types.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin emits a no-argument constructor that
 * Gson can use and any absent key leaves its field null. pdfFileId reads the key pdfFFileID, so
 * renaming the property alone does not change parsing.
 */
data class DataAnalystCall(
    @SerializedName("analyst")
    val analyst: String? = null,
    @SerializedName("analystDepartment")
    val analystDepartment: String? = null,
    @SerializedName("analystDescription")
    val analystDescription: String? = null,
    @SerializedName("analystDesignation")
    val analystDesignation: String? = null,
    @SerializedName("analystImage")
    val analystImage: AnalystImage? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("featuredImage")
    val featuredImage: FeaturedImage? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("marketCap")
    val marketCap: String? = null,
    @SerializedName("pdfFFileID")
    val pdfFileId: String? = null,
    @SerializedName("psrCurrency")
    val psrCurrency: String? = null,
    @SerializedName("psrPrice")
    val psrPrice: String? = null,
    @SerializedName("psrRating")
    val psrRating: String? = null,
    @SerializedName("psrStatus")
    val psrStatus: String? = null,
    @SerializedName("psrTargetPrice")
    val psrTargetPrice: String? = null,
    @SerializedName("podcastFile")
    val podcastFile: String? = null,
    @SerializedName("publishDate")
    val publishDate: String? = null,
    @SerializedName("reportCompanyCode")
    val reportCompanyCode: String? = null,
    @SerializedName("reportCompanyLogo")
    val reportCompanyLogo: ReportCompanyLogo? = null,
    @SerializedName("reportCompanyName")
    val reportCompanyName: String? = null,
    @SerializedName("reportSlug")
    val reportSlug: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("views")
    val views: String? = null,

    @SerializedName("counterID")
    val counterId: String? = null,
    @SerializedName("counterProductType")
    val counterProductType: String? = null
)
