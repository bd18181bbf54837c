package com.fenlaza.pmobile3.model.profileModel

/** One entry of the coin history: what it was for, when, and the coins as shown (e.g. "+10"). */
data class CoinHistoryModel(
    val title: String? = null,
    val date: String? = null,
    val pointValue: String? = null
)
