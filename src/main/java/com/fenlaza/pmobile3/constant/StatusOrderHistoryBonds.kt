package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class StatusOrderHistoryBonds(val statusCode: String, val color: Int) {
    DONE("DONE", R.color.colorPositive),
    PARTIAL_DONE("PARTIAL_DONE", R.color.colorPositive),
    EXPIRED("EXPIRED", R.color.colorSubText),
    PENDING_WITHDRAW("PENDING_WITHDRAW", R.color.colorNegative)
}
