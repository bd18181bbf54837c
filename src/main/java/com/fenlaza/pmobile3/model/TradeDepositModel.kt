package com.fenlaza.pmobile3.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A bank that a cash deposit may be paid from: its flag, its label and its deposit method id. */
data class TradeDepositModel(
    @DrawableRes val icon: Int = 0,
    @StringRes val detailDeposit: Int? = null,
    val nameDepositMethod: Int = 0
)
