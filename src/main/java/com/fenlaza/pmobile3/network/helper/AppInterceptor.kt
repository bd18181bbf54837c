/*
 * These extension functions add this app's interceptors to an OkHttp client builder.
 * attachAppInterceptor adds an AuthorizationInterceptor set up by its flags.
 * attachAppInterceptorMarketo adds AuthorizationInterceptorMarketo. When the HTTP_LOGGING build
 * flag is on, both then add a logger that writes to a file. The logger is added after the header
 * interceptor, so it sees the request with those headers already applied.
 */
package com.fenlaza.pmobile3.network.helper

import android.content.Context
import com.fenlaza.pmobile3.BuildConfig
import com.fenlaza.pmobile3.utils.writeToFileLog
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun OkHttpClient.Builder.attachAppInterceptor(
    context: Context,
    isUseSessionId: Boolean,
    isUseAccountNo: Boolean,
    isUseUserId: Boolean,
    isUseClientId: Boolean,
    isNeedAuthorAndTime: Boolean,
    isUssoRequest: Boolean = false,
    isGenAuthorByUserID: Boolean = false
) = apply {
    addInterceptor(
        AuthorizationInterceptor(
            context = context,
            isUseSessionId = isUseSessionId,
            isUseAccountNo = isUseAccountNo,
            isUseUserId = isUseUserId,
            isUseClientId = isUseClientId,
            isNeedAuthorAndTime = isNeedAuthorAndTime,
            isUssoRequest = isUssoRequest,
            isGenAuthorByUserID = isGenAuthorByUserID
        )
    )
    if (BuildConfig.HTTP_LOGGING)
        addInterceptor(fileLoggingInterceptor(context))
}

fun OkHttpClient.Builder.attachAppInterceptorMarketo(
    context: Context
) = apply {
    addInterceptor(
        AuthorizationInterceptorMarketo(
            context = context
        )
    )
    if (BuildConfig.HTTP_LOGGING)
        addInterceptor(fileLoggingInterceptor(context))
}

/**
 * With OkHttp's logger, lines containing "-->" are request lines. Skipping them keeps only the
 * "<--" response lines. Each kept line has the base URL stripped before it is written to the log
 * file.
 */
fun fileLoggingInterceptor(context: Context): HttpLoggingInterceptor {
    return HttpLoggingInterceptor {
        if (!it.contains("-->")) {
            val message = it.replace("https://api.broker.example/app/", "")
            writeToFileLog(context, message)
        }
    }.apply {
        // BASIC gives one line per request and one per response, without headers or bodies.
        level = HttpLoggingInterceptor.Level.BASIC
    }
}
