/*
 * A single deposit entry holding the string resource of its display label.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class TransactionHistoryFeatureFXDisplay(val display: Int) {
    DEPOSIT(R.string.depositLabel)
}
