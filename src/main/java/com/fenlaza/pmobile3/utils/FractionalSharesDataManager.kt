/*
 * Holds a process-wide fractional-share filter flag and fetches the account's opt-in status over
 * the network. The flag only takes effect through shouldFilterFractionalShare while the app config
 * also enables fractional shares, and resetFilterStateIfNeed clears it for non-holders or
 * opted-out accounts.
 */
package com.fenlaza.pmobile3.utils

import android.content.Context
import com.fenlaza.pmobile3.model.marketdata.dto.FractionalSharesOptInStatusResponseDTO
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AppDataManager

object FractionalSharesDataManager {

    const val FRACTIONAL_SHARE_ENABLE_ALPHA = 1f
    const val FRACTIONAL_SHARE_DISABLE_ALPHA = 0.4f

    /**
     * Shared by every caller for the life of the process; it starts false and is flipped by
     * toggleFractionalShareFilter.
     */
    var isFractionalShareFilter = false


    fun toggleFractionalShareFilter() {
        this.isFractionalShareFilter = !isFractionalShareFilter
    }

    fun shouldFilterFractionalShare(): Boolean {
        // The user's toggle is ignored while the config switch is off: config false with flag true
        // gives false.
        return AppDataManager.isConfigFractionalSharesEnable() && isFractionalShareFilter
    }

    /**
     * Reset fractional share filter if needed.
     * Reset fractional share filter if account is not holder or opted out
     */
    fun resetFilterStateIfNeed(isAccountHolder: Boolean, optInStatus: FractionalSharesOptInStatusResponseDTO?) {
        // A null status leaves a holder's filter as it is; only a non-holder or an explicit
        // opt-out clears it.
        if ((!isAccountHolder) || (optInStatus != null && !optInStatus.isOptIn)) {
            isFractionalShareFilter = false
        }
    }


    fun loadAccountOptInStatus(
        context: Context,
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (Response<FractionalSharesOptInStatusResponseDTO>) -> Unit = {},
        onNoneSuccess: (Response<FractionalSharesOptInStatusResponseDTO>) -> Unit = {},
        onFailure: (Pair<Call<FractionalSharesOptInStatusResponseDTO>, Callback<FractionalSharesOptInStatusResponseDTO>>) -> Unit = {},
    ) {
        BuildClientPhase1.getFractionalSharesService()
            .getOptInStatus()
            .enqueueWithLog(context, onSuccess, onLoading, onNoneSuccess, onFailure, false, false)
    }

}
