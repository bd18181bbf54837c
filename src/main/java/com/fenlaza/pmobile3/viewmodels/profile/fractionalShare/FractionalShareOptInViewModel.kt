/*
 * Loads a user's fractional-share opt-in status, submits an opt-in request and downloads a terms
 * text, publishing each result to observers through LiveData. The two service calls go through
 * enqueueWithLog, whose onRecallApi callback re-runs the same method with the same arguments. The
 * terms download runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.fenlaza.pmobile3.viewmodels.profile.fractionalShare

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import com.fenlaza.pmobile3.model.marketdata.dto.FractionalSharesOptInStatusResponseDTO
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.toLiveData
import com.fenlaza.pmobile3.utils.SingleLiveEvent

import java.net.URL

import kotlin.io.readText
import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FractionalShareOptInViewModel : ViewModel() {

    /**
     * Stays null until a response with a body arrives; a later empty body keeps the previous
     * status.
     */
    private val _optInStatus = MutableLiveData<FractionalSharesOptInStatusResponseDTO?>()
    val optInStatus = _optInStatus.toLiveData()

    /**
     * Carries only the isSuccess flag of an opt-in response with a body; a null body emits
     * nothing.
     */
    val optInEvent = SingleLiveEvent<Boolean>()

    private val _termContent = MutableLiveData<String>()
    val termContent = _termContent.toLiveData()

    fun getFractionalShareStatus(context: Context, onLoading: (Boolean) -> Unit) {
        val service = BuildClientPhase1.getFractionalSharesService(context)
        service.getOptInStatus().enqueueWithLog(context,
            onSuccess = { response ->
                if (response.body() != null) {
                    _optInStatus.value = response.body()
                }
            },
            onLoading = onLoading,
            isShowAlertDialog = false,
            onRecallApi = { getFractionalShareStatus(context, onLoading) })
    }

    fun optInFractionalShare(context: Context) {

        val service = BuildClientPhase1.getFractionalSharesService(context)

        service.optInFractionalShare().enqueueWithLog(context,
            onSuccess = { response ->
                response.body()?.let {
                    optInEvent.value = it.isSuccess
                }

            },
            onRecallApi = { optInFractionalShare(context) }
        )
    }

    // Reads the terms text from the given URL in the background
    fun getTerm(url: String?) {
        // The IO dispatcher keeps the blocking stream read off the main thread, which is why
        // postValue is used instead of setting value.
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure, including a null or malformed url, is caught and printed, leaving
            // termContent unchanged.
            try {
                (FirebasePerfUrlConnection.openStream(URL(url)).use { input ->
                    _termContent.postValue( input.bufferedReader().readText())
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
