/*
 * Requests terms and conditions from the Touch ID service and collects the result into the given
 * view model's mTermConditionLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.auth.touchid

import android.content.Context

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

suspend fun collectTermCondition(
    context: Context,
    model: ActivePoemsTouchIDViewModel
) {
    BuildClientPhase1.getTouchIDService(context).getTermCondition(BaseMapRequest().toMap())
        .collectToResource(model.mTermConditionLiveData)
}
