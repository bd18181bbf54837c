/*
 * Adds app-wide headers to each outgoing request, then passes it down the OkHttp chain.
 * Constructor flags decide which optional headers are sent. The device id, stored session, user id
 * and account number are read on every call, so each request uses current values. When the flag
 * asks for it, a signature is built over an identifier, the api key and a millisecond timestamp.
 * That same timestamp is sent as the time header.
 */
package com.fenlaza.pmobile3.network.helper

import android.content.Context
import com.fenlaza.pmobile3.extensions.deviceID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.network.ApiRetrofitPhase1
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Calendar

class AuthorizationInterceptor(
    private val context: Context,
    private val isUseSessionId: Boolean,
    private val isUseAccountNo: Boolean,
    private val isUseUserId: Boolean,
    private val isUseClientId: Boolean,
    private val isNeedAuthorAndTime: Boolean,
    private val isUssoRequest: Boolean = false,
    private val isGenAuthorByUserID: Boolean = false
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()
        // The current time in milliseconds, as a decimal string. The signature and the time header
        // both use it.
        val nonce = Calendar.getInstance().timeInMillis.toString()
        val deviceId = context.deviceID ?: ""
        val sessionId = SessionPrefData.getSessionInfo(context)
        val userId = PrefUser.getUserId()
        // The signed text is the user id or the device id, followed by the api key, followed by
        // the timestamp. The parts are joined with no separator.
        val codeForCreate = (if (isGenAuthorByUserID) userId else deviceId) +
                "YOUR_API_KEY" +
                nonce
        val nonceForAuthor = ApiRetrofitPhase1.createSignature(codeForCreate)
        // USSO requests are sent without the form-encoded content-type header.
        if (!isUssoRequest)
            builder.addHeader("content-type", "application/x-www-form-urlencoded")
        builder.addHeader("versionNo", "3.3.31")
        builder.addHeader("firmID", "PSPL")
        builder.addHeader("apikey", "YOUR_API_KEY")
        builder.addHeader("deviceId", deviceId)
        if (isNeedAuthorAndTime) {
            builder.addHeader("time", nonce)
            // The Authorization header is added only when createSignature returns a value. The
            // time header is sent either way.
            nonceForAuthor?.let { builder.addHeader("Authorization", it) }
        }
        if (sessionId != null && isUseSessionId) {
            builder.addHeader("sessionId", sessionId)
        }
        // The accountNo header needs both a stored account number and the flag.
        PrefUser.getAccountNo()?.let {
            if (isUseAccountNo)
                builder.addHeader("accountNo", it)
        }
        // A blank stored user id is never sent, even when the flag is set.
        if (userId.isNotBlank() && isUseUserId)
            builder.addHeader("userID", userId)
        if (("".isNotBlank() || isUssoRequest) && isUseClientId)
            builder.addHeader("clientId", "")
        return chain.proceed(builder.build())
    }
}
