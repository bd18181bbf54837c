/*
 * Deposit methods, each with icon, name and detail string resources.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Deposit methods in their display order.
 */
data class DepositTypeModel(val icon: Int, val nameDepositMethod: Int, val detailDeposit: Int? = null)

enum class DepositType(val type: DepositTypeModel) {
    /**
     * PAY_NOW and DEPOSIT_FORM share one icon; every method here sets detailDeposit, though the
     * model allows null.
     */
    PAY_NOW(DepositTypeModel(R.drawable.ic_deposit_funds, R.string.payNowLabel, R.string.payNowDepositDetailLabel)),
    ENETS(DepositTypeModel(R.drawable.ic_enets_new, R.string.eNETSInformationLabel, R.string.eNETSDepositDetailLabel)),
    DEPOSIT_FORM(DepositTypeModel(R.drawable.ic_deposit_funds, R.string.depositFormLabel, R.string.downloadDepositFormLabel))
}
