package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * Define a type of order
 */
data class OrderTypeTrade(
        val gtd: Boolean? = false,

        @SerializedName(value = "name", alternate = ["text"])
        val name: String? = null,
        val value: String? = null,
        @Transient
        var sortType: Int? = null,
        val amountInBuy: List<AmountInModel>? = null,
        val amountInSell: List<AmountInModel>? = null
)
