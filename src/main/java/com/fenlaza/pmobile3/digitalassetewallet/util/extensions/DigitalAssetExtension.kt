/*
 * Gathers small conversions: rewriting IPFS URIs to an HTTPS gateway, parsing English-formatted
 * numbers, parsing JSON without throwing, and reading Parcelable or Serializable extras from an
 * Intent or a Bundle. The extra readers use the typed getters on API 33 and above. On older
 * releases they fall back to the deprecated untyped getters.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

const val PREFIX_IPFS = "ipfs://"

const val GATEWAYS_HTTPS = "https://ipfs.io/ipfs/"

fun String.convertIPFSToHTTPS(): String{
    return when(this.contains(PREFIX_IPFS)){
        true -> "$GATEWAYS_HTTPS${this.removePrefix(PREFIX_IPFS)}"
        false -> this
    }
}

/**
 * Parses with English grouping and decimal symbols and then truncates, so "1,234.56" yields 1234.
 * A ParseException propagates when the text does not begin with a number.
 */
@Throws(ParseException::class)
fun String.toDecimalNumber():Int?{
    val format: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
    val decimalFormat: DecimalFormat = format as DecimalFormat
    return decimalFormat.parse(this)?.toInt()
}

/**
 * Returns null instead of throwing for malformed JSON or for text that is not a JSON object.
 */
fun String.parseJSONObject(): JSONObject?{
    return try {
        JSONObject(this)
    } catch (e: JSONException){
        e.printStackTrace()
        null
    }
}

/**
 * Improved Intent extensions that avoid deprecation of new Android API 33
 */

inline fun <reified T:Parcelable>  Intent.parcelable(key: String): T? =when{
    // Below API 33 the untyped result is cast with as?, so a stored value of another type yields
    // null rather than a ClassCastException.
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T:Parcelable>  Intent.parcelableArrayList(key: String): java.util.ArrayList<T>? =when{
    // Below API 33 the list is returned without any check of its element types.
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

inline fun <reified T: java.io.Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

/**
 * Improved Bundle extensions that avoid deprecation of new Android API 33
 */

inline fun <reified T:Parcelable>  Bundle.parcelable(key: String): T? =when{
    // These Bundle readers follow the same API 33 split as the Intent readers above, including the
    // as? cast on older releases.
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

inline fun <reified T:Parcelable>  Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? =when{
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T: java.io.Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}
