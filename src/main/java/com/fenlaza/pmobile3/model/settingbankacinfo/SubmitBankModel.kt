package com.fenlaza.pmobile3.model.settingbankacinfo

/**
 * What one tab of the bank account edit form submits. The tabs write the typed ID as nric (CPF OA)
 * or nricNo (CPF SA, SRS), and the account number as cpfoaAccNo or accountNo: the prefix plus the
 * typed ID.
 */
class SubmitBankModel(
    val bankAcc: String? = null,
    val bankInst: String? = null,
    val cpfoaAccNo: String? = null,
    val nric: String? = null,
    val accountNo: String? = null,
    val dob: String? = null,
    nricNo: String? = null,
    val invAccountNo: String? = null,
    val agentBankKey: String? = null
) {
    /** The ID as typed, before the prefix is put in front of it. */
    val nricNoPrePlus: String? = nric ?: nricNo

    /** The account number that is submitted. */
    val nricNo: String? = cpfoaAccNo ?: accountNo

    /** The investment account number: CPF OA's bank account, SRS's investment account. */
    val bankAccNo: String? get() = bankAcc ?: invAccountNo

    val bankCode: String? get() = bankInst ?: agentBankKey
}
