/*
 * Maps a funding history status string to its colour resource.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Colours of the funding history statuses.
 */
object FundingHistoryType {
    /**
     * The status is upper-cased first, so "approved" matches APPROVED; any status not listed gets
     * the regular colour.
     */
    fun getColor(status: String): Int = when (status.uppercase()) {
        "SUCCESS", "COMPLETED", "APPROVED" -> R.color.colorPositive
        "FAILED", "REJECTED", "CANCELLED" -> R.color.colorNegative
        else -> R.color.colorRegular
    }
}
