/*
 * Keeps the robo introduction screen's rows as one IntroduceRoboUiState in LiveData and fills in
 * the message row from the CIO messages call. getCioMessageData starts the request in
 * viewModelScope, so the request is cancelled together with the ViewModel. collectToResource
 * publishes the request's states to cioMessageResourceLiveData, and its doOnSuccess step patches
 * the UI state. Only the message row is replaced through copy, and every other row keeps its
 * instance. The state starts with default rows, so the screen can draw before anything loads.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.robo.CioMessageResponse
import com.fenlaza.pmobile3.model.uiState.robo.AllocationIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.BannerIntroduceRoboUiState
import com.fenlaza.pmobile3.model.uiState.robo.LearnMoreIntroduceRoboUiState
import com.fenlaza.pmobile3.model.uiState.robo.MessageIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.NoteIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.PerformanceIntroduceRoboUiSate
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

/** The rows of the robo introduction screen, in screen order. */
data class IntroduceRoboUiState(
    val bannerIntroduceRoboUiState: BannerIntroduceRoboUiState = BannerIntroduceRoboUiState(),
    val learnMoreIntroduceRoboUiState: LearnMoreIntroduceRoboUiState = LearnMoreIntroduceRoboUiState(),
    val allocationIntroduceRoboUiSate: AllocationIntroduceRoboUiSate = AllocationIntroduceRoboUiSate(),
    val messageIntroduceRoboUiSate: MessageIntroduceRoboUiSate = MessageIntroduceRoboUiSate(),
    val performanceIntroduceRoboUiSate: PerformanceIntroduceRoboUiSate = PerformanceIntroduceRoboUiSate(),
    val noteIntroduceRoboUiSate: NoteIntroduceRoboUiSate = NoteIntroduceRoboUiSate()
)

/**
 * Robo introduction (Smart Portfolio): a fixed set of rows, with the CIO messages
 * (GET smart/smartportfolio/ciomessages) filled in once loaded. The row objects are kept across
 * updates so callbacks the screen attached stay in place.
 */
class IntroduceRoboViewModel : ViewModel() {

    /**
     * Starts non-null with the default rows. The public view is typed as nullable, and the success
     * step falls back on a fresh default if it ever finds null.
     */
    private val _uiState = MutableLiveData(IntroduceRoboUiState())
    val uiState: LiveData<IntroduceRoboUiState?> get() = _uiState

    val cioMessageResourceLiveData = ResourceLiveData<CioMessageResponse?>()

    fun getCioMessageData(context: Context) {
        viewModelScope.launch {
            // Each call starts a new request, and overlapping calls all run; whichever succeeds
            // last writes the message row. A null response or null data becomes an empty list, so
            // earlier messages are cleared rather than kept.
            BuildClientPhase1.getRoboService(context).getCioMessages()
                .collectToResource(cioMessageResourceLiveData, doOnSuccess = { response ->
                    val current = _uiState.value ?: IntroduceRoboUiState()
                    _uiState.value = current.copy(
                        messageIntroduceRoboUiSate = current.messageIntroduceRoboUiSate.copy(
                            data = response?.data.orEmpty()
                        )
                    )
                })
        }
    }
}
