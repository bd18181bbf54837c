package com.fenlaza.pmobile3.model.settingbankacinfo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The bank accounts linked for EPS, CPF and SRS, with the header note and the EPS link text. */
data class BankACInfoModel(
    @SerializedName("noteHeader")
    val noteHeader: String = "",
    @SerializedName("EPSBankAccount")
    val EPSBankAccount: String? = null,
    @SerializedName("EPSBankName")
    val EPSBankName: String? = null,
    @SerializedName("EPSLinks")
    val EPSLinks: EPSLinksModel? = null,
    @SerializedName("CPFBankAccount")
    val CPFBankAccount: String? = null,
    @SerializedName("CPFBankName")
    val CPFBankName: String? = null,
    @SerializedName("SRSBankAccount")
    val SRSBankAccount: String? = null,
    @SerializedName("SRSBankName")
    val SRSBankName: String? = null
) : BaseResponseModel()

/** The EPS link: epslinks is the dialog content, epslinkShow the short text in the row. */
data class EPSLinksModel(
    @SerializedName("epslinks")
    val epslinks: String? = null,
    @SerializedName("epslinkShow")
    val epslinkShow: String? = null
)
