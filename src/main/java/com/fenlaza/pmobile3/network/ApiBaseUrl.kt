package com.fenlaza.pmobile3.network

import java.net.URI

/**
 * Points the app at a local API stand-in. When the Java system property "pmobile3.api.baseUrl"
 * is set (e.g. "http://127.0.0.1:8080"), it replaces the scheme, host and port of [default] and
 * keeps its path, so each service keeps its own path. Unset, [default] is returned unchanged.
 */
fun apiBaseUrl(default: String): String {
    val override = System.getProperty("pmobile3.api.baseUrl")?.trim()?.trimEnd('/')
    if (override.isNullOrEmpty()) return default
    val uri = URI(default)
    return override + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
}
