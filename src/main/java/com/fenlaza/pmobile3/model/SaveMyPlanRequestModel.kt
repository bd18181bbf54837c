package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1

/**
 * The form of "save my plan" (smart portfolio): the plan's name and e-mail, the transaction id
 * (0 for a new plan), the investment amount as plain digits, where it was saved from, the chosen
 * answer and goal ids (each one comma-separated field) and the portfolio type id.
 */
data class SaveMyPlanRequestModel(
    val planName: String = "",
    val email: String = "",
    val pspTxnID: Int = 0,
    val investmentAmount: String = "",
    val source: String = "",
    val answerIDs: String = "",
    val goalIDs: String = "",
    val pspTypeId: Int = 0
) {
    /** The fields of the request, with osVersion. */
    fun toMap(): HashMap<String, Any> = hashMapOf(
        "osVersion" to OS_VERSION_PHASE1,
        "planName" to planName,
        "email" to email,
        "pspTxnID" to pspTxnID,
        "investmentAmount" to investmentAmount,
        "source" to source,
        "answerIDs" to answerIDs,
        "goalIDs" to goalIDs,
        "pspTypeId" to pspTypeId
    )
}
