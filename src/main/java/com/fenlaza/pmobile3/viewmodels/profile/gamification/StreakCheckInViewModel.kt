/*
 * Fetches a streak notification message and submits a streak check-in to the gamification service,
 * and each result goes into its own ResourceLiveData. Both requests identify the user by the
 * SHA-256 hash of the stored user id, not the raw id. The check-in runs only when the stored
 * check-in date differs from today's date string.
 */
package com.fenlaza.pmobile3.viewmodels.profile.gamification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.StreakCheckInModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.LocaleUtils
import com.fenlaza.pmobile3.utils.dateToday
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StreakCheckInViewModel : ViewModel() {

    var mStreakCheckInLiveData = ResourceLiveData<BaseResponseModel>()
    var mStreakNotificationLiveData = ResourceLiveData<StreakCheckInModel>()

    fun getStreakNotificationMessage() {
        viewModelScope.launch {
            // The message request sends only the hashed user id, and collectToResource publishes
            // its states into mStreakNotificationLiveData.
            BuildClientPhase1.getGamificationR2Service()
                .getStreakNotificationMessage(uuid = PrefUser.getUserId().hashSha256())
                .collectToResource(mStreakNotificationLiveData)
        }
    }

    // Checks in at most once per day
    fun getUsersStreakCheckIn() {
        // The dates are compared as strings, ignoring case, so the check-in is skipped only when
        // both values share the same format. Otherwise nothing is launched and
        // mStreakCheckInLiveData keeps its previous state. The success and error callbacks below
        // are empty, so nothing is stored after the call.
        if (!PrefUser.dateStreakCheckIn.equals(dateToday, ignoreCase = true)) {
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service()
                    .getUsersStreakCheckIn(
                        request = BaseMapRequest().toMap(),
                        partMap = preparePartMap()
                    ).collectToResource(this@StreakCheckInViewModel.mStreakCheckInLiveData,
                        onLoading = {
                        },
                        doOnSuccess = {
                        },
                        doOnError = {
                        })
            }
        }
    }

    /**
     * Builds the multipart form fields sent alongside the query map from BaseMapRequest. Each
     * value becomes a text part with the form media type: the hashed user id, the OS version
     * constant, and the current language as a string.
     */
    fun preparePartMap(): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        map["uuid"] = PrefUser.getUserId().hashSha256().toRequestBody(MultipartBody.FORM)
        map["osVersion"] = OS_VERSION_PHASE1.toRequestBody(MultipartBody.FORM)
        map["language"] = LocaleUtils.LANGUAGE.toString().toRequestBody(MultipartBody.FORM)
        return map
    }
}
