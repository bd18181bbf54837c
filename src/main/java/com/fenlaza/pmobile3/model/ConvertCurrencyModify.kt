package com.fenlaza.pmobile3.model

/**
 * A currency conversion (or multi-currency opt-in) as entered: its process date and type, the
 * two currencies and amounts, the offset accounts' currencies, the remark, and whether a password
 * is asked. The request sends every field, an empty text for one that was not entered.
 */
class ConvertCurrencyModify(
    processDate: String?,
    conversionType: String?,
    sourceCurrency: String? = null,
    sourceAmount: String? = null,
    targetCurrency: String? = null,
    targetAmount: String? = null,
    offsetSourceCurrency: String? = null,
    offsetTargetCurrency: String? = null,
    remark: String? = null,
    val passwordRequire: Boolean = false
) {
    val processDate: String = processDate.orEmpty()
    val conversionType: String = conversionType.orEmpty()
    val sourceCurrency: String = sourceCurrency.orEmpty()
    val sourceAmount: String = sourceAmount.orEmpty()
    val targetCurrency: String = targetCurrency.orEmpty()
    val targetAmount: String = targetAmount.orEmpty()
    val offsetSourceCurrency: String = offsetSourceCurrency.orEmpty()
    val offsetTargetCurrency: String = offsetTargetCurrency.orEmpty()
    val remark: String = remark.orEmpty()
}
