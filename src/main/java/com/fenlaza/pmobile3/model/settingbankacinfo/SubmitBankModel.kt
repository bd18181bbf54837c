package com.fenlaza.pmobile3.model.settingbankacinfo

data class SubmitBankModel(
    val bankAcc: String? = null,
    val bankInst: String? = null,
    val cpfoaAccNo: String? = null,
    val nric: String? = null,
    val accountNo: String? = null,
    val dob: String? = null,
    val nricNo: String? = null,
    val invAccountNo: String? = null,
    val agentBankKey: String? = null
)
