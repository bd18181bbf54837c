/*
 * Gates API calls while disaster recovery mode is on. The mode flag and a JSON list of endpoint
 * regexes are preferences, each cached in memory after its first read; the save methods write the
 * preference and clear the cache so the next check reloads it. isAcceptCallApi allows every call
 * when the mode is off or the list is empty, and otherwise only endpoints matching a regex.
 */
package com.fenlaza.pmobile3.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.apiBaseUrl

object DrUtils {
    private val baseUrl: String by lazy {
        apiBaseUrl("https://api.broker.example/pmobile3/").removeSuffix("/")
    }

    private const val KEY_DISASTER_RECOVERY = "KEY_DISASTER_RECOVERY"

    const val ENDPOINT_HOME_DISABLED = "customerportal/featureaccess/homedisabled"

    const val ENDPOINT_GENERATE_TOKEN = "global/chart/generatetoken"

    /**
     * Null is stored as false; clearing the cache makes isDrEnable read the preference again.
     */
    fun saveDisasterRecoveryFlag(disasterRecovery: Boolean?) {
        PrefUtil.getInstance(AppApplication.getInstance())
            .putValue(KEY_DISASTER_RECOVERY, disasterRecovery == true)
            .also { isDisasterRecoveryEnable = null }
    }

    private const val KEY_DISASTER_RECOVERY_API_LIST = "KEY_DISASTER_RECOVERY_API_LIST"

    fun saveDisasterRecoveryApiList(apiList: List<String>) {
        Gson().toJson(apiList).also {
            PrefUtil.getInstance(AppApplication.getInstance()).putValue(KEY_DISASTER_RECOVERY_API_LIST, it)
        }.also { drApiList = null }
    }

    private var drApiList: List<String>? = null
    /**
     * A failed parse is logged and yields an empty list; a null result is not cached, so the
     * preference is read again next time.
     */
    private fun getDisasterRecoveryApiList(): List<String> {
        if (drApiList != null) {
            return drApiList!!
        }
        try {
            drApiList = PrefUtil.getInstance(AppApplication.getInstance()).getValue(KEY_DISASTER_RECOVERY_API_LIST, "")
                .run {
                    Gson().fromJson(this, object : TypeToken<List<String>>() {}.type)
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return drApiList ?: emptyList()
    }

    private var isDisasterRecoveryEnable: Boolean? = null
    private fun isDrEnable(): Boolean {
        return isDisasterRecoveryEnable ?: PrefUtil.getInstance(AppApplication.getInstance())
            .getValue(KEY_DISASTER_RECOVERY, false)
            .also { isDisasterRecoveryEnable = it } ?: false
    }

    fun isAcceptCallApi(urlApi: String): Boolean {
        if (!isDrEnable()) {
            return true
        }
        val apiList = getDisasterRecoveryApiList()
        if (apiList.isEmpty()) {
            return true
        }
        // Because baseUrl lost its trailing slash, a URL of baseUrl followed by
        // "/global/chart/generatetoken?x=1" yields "/global/chart/generatetoken" with the slash
        // kept, and matches needs the whole endpoint to fit; a URL not starting with baseUrl is
        // matched whole.
        val endPoint = getEndpoint(urlApi)
        apiList.forEach { regex ->
            if (regex.toRegex().matches(endPoint)) {
                return true
            }
        }
        return false
    }

    private fun getEndpoint(url: String) =
        url.removePrefix(baseUrl).substringBefore('?')
}
