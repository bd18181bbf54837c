package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * The first message on the chat web socket: authenticates the connection with the chat token.
 */
data class MessageAuthenticationRequest(
    @SerializedName("seq") val seq: Int = 1,
    @SerializedName("action") val action: String = "authentication_challenge",
    @SerializedName("data") val token: TokenMessageAuthenticationRequest
)

data class TokenMessageAuthenticationRequest(
    @SerializedName("token") val token: String
)
