/*
 * Requests a PayNow QR code for the given amount, product and account, cleans its text fields with
 * reformatDownLine, then publishes it through the view model's backing fields. An error relaunches
 * the request with the same arguments, and a null success result publishes nothing.
 */
package com.fenlaza.pmobile3.viewmodels.profile.depositfunds

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.extensions.reformatDownLine
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ENETSViewModel.getQRCodePayNow(
    context: Context, amount: String, product: String, tranferToacct: String
): Job = viewModelScope.launch {
    val service = BuildClientPhase1.getENETSService(context)
    service.getQRPayNow(amount, product, tranferToacct)
        .collectToResource(doOnError = {
            getQRCodePayNow(context, amount, product, tranferToacct)
        }, doOnSuccess = {
            if (it != null) {
                // Each text field is reformatted in place, and only when it is non-null.
                it.apply {
                    line1 = line1?.reformatDownLine()
                    line2 = line2?.reformatDownLine()
                    line3 = line3?.reformatDownLine()
                    qrtitle = qrtitle?.reformatDownLine()
                    notes = notes?.reformatDownLine()
                    reminder = reminder?.reformatDownLine()
                }
                // The response is stored before the flag is raised, so whatever reacts to the flag
                // can already read it.
                _qrPayNowResponse.value = it
                _moveQRPayNow.value = true
            }
        })
}
