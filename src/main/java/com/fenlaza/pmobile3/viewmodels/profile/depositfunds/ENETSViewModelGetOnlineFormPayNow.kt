/*
 * Fetches the eNETS online PayNow form in the view model's scope and passes a successful result to
 * onlineFormPayNowLoaded.
 */
package com.fenlaza.pmobile3.viewmodels.profile.depositfunds

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ENETSViewModel.getOnlineFormPayNow(context: Context): Job = viewModelScope.launch {
    val service = BuildClientPhase1.getENETSService(context)
    // Any error launches this same request again as a new job.
    service.getOnlineFormPaynow().collectToResource(doOnError = {
        getOnlineFormPayNow(context)
    }, doOnSuccess = {
        onlineFormPayNowLoaded(it)
    })
}
