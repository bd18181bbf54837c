package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

data class UserBehaviour(
    val claimed: Boolean? = null,
    val claimPeriodEnded: Boolean? = null,
    val reserved: Boolean? = null,
    val outOfBasicNFT: Boolean? = null,
    val outOfSpecialNFT: Boolean? = null,
    val reservedPeriodEnded: Boolean? = null,
    val claimPeriodStarted: Boolean? = null
)
