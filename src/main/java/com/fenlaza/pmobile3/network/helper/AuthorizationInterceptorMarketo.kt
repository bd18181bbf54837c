package com.fenlaza.pmobile3.network.helper

import android.content.Context
import com.fenlaza.pmobile3.extensions.deviceID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Marketo client's interceptor: only the fixed app headers of AuthorizationInterceptor, with
 * no session, account or signature.
 */
class AuthorizationInterceptorMarketo(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("versionNo", "3.3.31")
            .addHeader("firmID", "PSPL")
            .addHeader("apikey", "YOUR_API_KEY")
            .addHeader("deviceId", context.deviceID ?: "")
        return chain.proceed(builder.build())
    }
}
