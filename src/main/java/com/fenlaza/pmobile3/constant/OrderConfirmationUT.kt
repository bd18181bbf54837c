package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Columns of the unit trust order confirmation, in order.
 */
enum class OrderConfirmationUT(val nameColumn: Int) {
    FUND(R.string.nameLabel),
    AMOUNT(R.string.amountLabel),
    FREQUENCY(R.string.frequencyLabel),
    EXISTING(R.string.existingAmountLabel)
}
