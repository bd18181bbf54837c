/*
 * Success handler for the server time request that passes the server's time to the view model's
 * counter.
 */
package com.fenlaza.pmobile3.digitalassetewallet.viewmodels

import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.ServerTimeDigitalAssetResponse

internal class ServerTimeResponseHandler(
    private val viewModel: DigitalAssetWalletViewModel,
) : (ServerTimeDigitalAssetResponse?) -> Unit {
    /**
     * A null response or a null sTime leaves the counter untouched. For example, sTime 90 reaches
     * counterDateTimeServer as 90000.
     */
    override fun invoke(p1: ServerTimeDigitalAssetResponse?) {
        // Server time arrives in seconds; the counter expects milliseconds
        p1?.sTime
            ?.let { counterTime ->
                viewModel.counterDateTimeServer(counterTime * 1000L)
            }
    }
}
