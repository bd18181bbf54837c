/*
 * Gson fills these nullable fields from the JSON keys msg, code and pdf, and leaves null for any
 * key that is absent.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import com.google.gson.annotations.SerializedName

data class InternalFormActionResponseModel(
        @SerializedName("msg")
        val msg: String? = null,
        @SerializedName("code")
        val code: Int? = null,
        @SerializedName("pdf")
        val pdf: String? = null
)
