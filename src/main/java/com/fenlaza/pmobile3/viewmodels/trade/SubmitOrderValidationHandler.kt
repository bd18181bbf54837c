/*
 * Wraps a validation result in a SubmitModel so it can reach onNonSuccess like a submit reply;
 * missing fields become empty strings, 0, empty lists or false.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.SubmitModel
import com.fenlaza.pmobile3.model.ValidateOrderModel

internal class SubmitOrderValidationHandler(private val onNonSuccess: ((SubmitModel?) -> Unit)?) : (ValidateOrderModel?) -> Unit {
    override fun invoke(model: ValidateOrderModel?) {
        onNonSuccess?.invoke(
            SubmitModel(
                model?.authToken ?: "",
                model?.code ?: 0,
                model?.errors ?: emptyList(),
                Unit,
                model?.msg ?: "",
                "",
                0,
                model?.passwordRequire?.toBooleanStrictOrNull() ?: false,
                model?.twoFARequire?.toBooleanStrictOrNull() ?: false,
                model?.warnings ?: emptyList()
            )
        )
    }
}
