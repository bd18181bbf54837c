package com.fenlaza.pmobile3.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * The chat web socket: one shared connection (current). connect replaces any open connection;
 * text sent before the socket opens is queued by OkHttp and goes out once it is open. Every
 * listener callback runs on the main thread.
 */
class WebSocketClient private constructor() {

    companion object {
        val current: WebSocketClient by lazy { WebSocketClient() }
    }

    private val client = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var webSocket: WebSocket? = null

    fun connect(url: String, listener: WebSocketClientListener) {
        close()
        val request = Request.Builder().url(apiBaseUrl(url)).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                mainHandler.post { listener.onOpen() }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                mainHandler.post { listener.onReceiveMessage(text) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                mainHandler.post { if (!isReplaced(webSocket)) listener.onClosed() }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                mainHandler.post { if (!isReplaced(webSocket)) listener.onFailure(t) }
            }
        })
    }

    /**
     * False when there is no connection or the text could not be queued.
     */
    fun send(text: String): Boolean = webSocket?.send(text) ?: false

    fun close() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    private fun isReplaced(socket: WebSocket): Boolean {
        val live = webSocket
        return live != null && live !== socket
    }
}

/**
 * Receives the events of WebSocketClient; override what is needed.
 */
open class WebSocketClientListener {
    open fun onOpen() {}

    open fun onReceiveMessage(text: String) {
        Timber.d("WebSocket message: $text")
    }

    open fun onClosed() {}

    open fun onFailure(throwable: Throwable) {
        Timber.e(throwable, "WebSocket failure")
    }
}
