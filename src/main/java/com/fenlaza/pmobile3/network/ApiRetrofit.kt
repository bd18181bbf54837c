/*
 * Builds Retrofit service instances against one base URL, each backed by a new OkHttp client whose
 * interceptor adds fixed app headers and the stored user id, plus the account number and session
 * id when flagged. getService calls getRetrofitBuilder, which picks a Gson that does or does not
 * write nulls, wires in the client from getHttpClient and creates the interface T. Only the base
 * URL is kept between calls.
 */
package com.fenlaza.pmobile3.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.SessionPrefData
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiRetrofit {

    /**
     * Resolved on first use, then reused by every builder in this object.
     */
    private val baseUrl: String by lazy {
        apiBaseUrl("https://api.brokerage.example/pmobile3/")
    }

    private fun getHttpClient(
        context: Context,
        isUseAccountNo: Boolean,
        isUseAccNoAndSessionId: Boolean
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        logging.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // Runs for every request on this client, copying it and appending headers;
                // addHeader appends, so a header the caller already set is sent twice.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request().newBuilder()
                    request.addHeader("apikey", "YOUR_API_KEY")
                    request.addHeader("versionno", "3.3.31")
                    request.addHeader("content-type", "application/x-www-form-urlencoded")
                    request.addHeader("deviceid", context.getDeviceID())
                    request.addHeader("firmid", "PSPL")
                    request.addHeader("userID", PrefUser.getUserId())
                    // Added only when requested and a stored value exists; a null account number
                    // skips the header rather than sending an empty one.
                    if (isUseAccountNo) {
                        PrefUser.getAccountNo()?.let { request.addHeader("accountNo", it) }
                    }
                    if (isUseAccNoAndSessionId) {
                        SessionPrefData.getSessionInfo(context)
                            ?.let { request.addHeader("sessionId", it) }

                    }
                    return chain.proceed(request.build())
                }
            })
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .callTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .build()
    }

    fun getRetrofitBuilder(
        context: Context,
        isUseAccountNo: Boolean,
        isUseSessionID: Boolean,
        isUseAccNoAndSessionId: Boolean,
        isPassNull: Boolean?
    ): Retrofit {

        // Only an explicit true writes null fields into request bodies; false and null both use a
        // default Gson that leaves them out.
        val gson: Gson = if (isPassNull == true) {
            GsonBuilder()
                .serializeNulls()
                .create()
        } else GsonBuilder().create()
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getHttpClient(context, isUseAccountNo, isUseAccNoAndSessionId))
            .addConverterFactory(GsonConverterFactory.create(gson))
        return builder.build()
    }

    /**
     * Reified T lets callers write getService<Api>(context); by default the session id is added
     * but the account number is not.
     */
    inline fun <reified T> getService(
        context: Context,
        isUseAccountNo: Boolean = false,
        isUseSessionID: Boolean = false,
        isUseAccNoAndSessionId: Boolean = true,
        isPassNull: Boolean? = null
    ): T {
        val retrofit =
            getRetrofitBuilder(context, isUseAccountNo, isUseSessionID, isUseAccNoAndSessionId, isPassNull)
        return retrofit
            .create(T::class.java)
    }

}
