package com.fenlaza.pmobile3.model.settingbankacinfo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The bank account details for editing (EPS, CPF OA/SA and SRS): account numbers, notes, the banks
 * that can be chosen and the account-number types.
 */
data class InformationBankModel(
    @SerializedName("accNoType")
    val accNoType: AccNoType? = null,
    @SerializedName("cpfoaAccNo")
    val cpfoaAccNo: String? = null,
    @SerializedName("CPFSAAccNo")
    val CPFSAAccNo: String? = null,
    @SerializedName("CPFSANote")
    val CPFSANote: String? = null,
    @SerializedName("SRSAccNo")
    val SRSAccNo: String? = null,
    @SerializedName("SRSNote")
    val SRSNote: String? = null,
    @SerializedName("bankInfos")
    val bankInfos: List<AgentBankModel>? = null,
    @SerializedName("bankAccNo")
    val bankAccNo: String? = null,
    @SerializedName("cpfoaNote")
    val cpfoaNote: String? = null,
    @SerializedName("viewNote")
    val viewNote: String? = null,
    @SerializedName("dob")
    val dob: String? = null
) : BaseResponseModel()

/** The account-number types: the one to show and the choices. */
data class AccNoType(
    @SerializedName("accNotypeShow")
    val accNotypeShow: String? = null,
    @SerializedName("accNoTypes")
    val accNoTypes: List<String>? = null
)
