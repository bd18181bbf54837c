/*
 * Second Retrofit factory whose clients delegate all header work to attachAppInterceptor and whose
 * services also get FlowCallAdapterFactory. getService forwards its flags by name through
 * getRetrofitBuilder into getHttpClient and on to that interceptor, choosing a null-writing Gson
 * when isPassNull is true. createSignature is a separate helper that signs a string with
 * HMAC-SHA256 and turns hashing failures into null.
 */
package com.fenlaza.pmobile3.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.network.helper.FlowCallAdapterFactory
import com.fenlaza.pmobile3.network.helper.attachAppInterceptor
import com.fenlaza.pmobile3.network.service.HMAC
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiRetrofitPhase1 {

    /**
     * Lazy, so computed on the first builder call and then shared by every Retrofit instance this
     * object creates.
     */
    private val baseUrl: String by lazy {
        apiBaseUrl("https://api.brokerage.example/pmobile3/")
    }

    // HMAC-SHA256 hex signature of the data; null if hashing fails
    fun createSignature(data: String): String? {
        return try {
            HMAC.hashAndGetHexStringValue("YOUR_HMAC_SECRET_KEY", data, "HmacSHA256")
        } catch (e: java.lang.Exception) {
            null
        }
    }

    /**
     * The context defaults to the application instance, so callers without an Activity still get a
     * client; the two trailing flags default to off.
     */
    private fun getHttpClient(
    context: Context = AppApplication.getInstance(),
    isUseSessionId: Boolean,
    isUseAccountNo: Boolean,
    isUseUserId: Boolean,
    isUseClientId: Boolean,
    isNeedAuthorAndTime: Boolean,
    isUssoRequest: Boolean = false,
    isGenAuthorByUserID: Boolean = false
): OkHttpClient {
    // Each call builds a new client, so the interceptor flags are fixed per service instance; all
    // four timeouts are 60 seconds, and callTimeout bounds the whole call including any retries
    // and redirects.
    return OkHttpClient.Builder()
        .attachAppInterceptor(
            context = context,
            isUseSessionId = isUseSessionId,
            isUseAccountNo = isUseAccountNo,
            isUseUserId = isUseUserId,
            isUseClientId = isUseClientId,
            isNeedAuthorAndTime = isNeedAuthorAndTime,
            isUssoRequest = isUssoRequest,
            isGenAuthorByUserID = isGenAuthorByUserID
        )
        .connectTimeout(60000, TimeUnit.MILLISECONDS)
        .callTimeout(60000, TimeUnit.MILLISECONDS)
        .readTimeout(60000, TimeUnit.MILLISECONDS)
        .writeTimeout(60000, TimeUnit.MILLISECONDS)
        .build()
}

    fun getRetrofitBuilder(
        context: Context,
        isUseSessionId: Boolean,
        isUseAccountNo: Boolean,
        isUseUserId: Boolean,
        isUseClientId: Boolean,
        isNeedAuthorAndTime: Boolean,
        isPassNull: Boolean?,
        isUssoRequest: Boolean = false,
        isGenAuthorByUserID: Boolean = false,
    ): Retrofit {

        // isPassNull can be null, but only true enables serializeNulls; null, the default in
        // getService, behaves like false.
        val gson: Gson = if (isPassNull == true) {
            GsonBuilder()
                .serializeNulls()
                .create()
        } else GsonBuilder().create()
        // FlowCallAdapterFactory handles service method return types, while the Gson converter
        // handles request and response bodies.
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getHttpClient(
                context = context,
                isUseSessionId = isUseSessionId,
                isUseAccountNo = isUseAccountNo,
                isUseUserId = isUseUserId,
                isUseClientId = isUseClientId,
                isNeedAuthorAndTime = isNeedAuthorAndTime,
                isUssoRequest = isUssoRequest,
                isGenAuthorByUserID = isGenAuthorByUserID,
            ))
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))

        return builder.build()
    }

    /**
     * Defaults differ from ApiRetrofit.getService: session id and isNeedAuthorAndTime are on;
     * account number, user id and client id are off. Named arguments keep the long Boolean list
     * from being passed out of order.
     */
    inline fun <reified T> getService(
        context: Context,
        isUseSessionId: Boolean = true,
        isUseAccountNo: Boolean = false,
        isUseUserId: Boolean = false,
        isUseClientId: Boolean = false,
        isNeedAuthorAndTime: Boolean = true,
        isPassNull: Boolean? = null,
        isUssoRequest: Boolean = false,
        isGenAuthorByUserID: Boolean = false,
    ): T {
        val retrofit =
            getRetrofitBuilder(
                context = context,
                isUseSessionId = isUseSessionId,
                isUseAccountNo = isUseAccountNo,
                isUseUserId = isUseUserId,
                isUseClientId = isUseClientId,
                isNeedAuthorAndTime = isNeedAuthorAndTime,
                isPassNull = isPassNull,
                isUssoRequest = isUssoRequest,
                isGenAuthorByUserID = isGenAuthorByUserID,

            )
        return retrofit
            .create(T::class.java)
    }
}
