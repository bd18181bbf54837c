package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.local.KEY_REQUEST_UPDATE_FAVORITE_COUNTER
import com.fenlaza.pmobile3.model.responseapimodel.ResponseModel
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.customview.showCustomToast

/**
 * Handles the response after updating the favorite counter and displays a toast message.
 * Refreshes the favorite counter state and reports whether the update succeeded as a fragment result.
 * Displays a toast message with the API response.
 *
 * @param screen [CounterDetailScreen] instance.
 * @param resource [Resource] instance.
 */
internal class ResponseToastHandler(
    private val screen: CounterDetailScreen,
    private val resource: Resource<ResponseModel>
) : (ResponseModel?) -> Unit {
    override fun invoke(response: ResponseModel?) {
        // Runs whether or not the update succeeded.
        screen.setFavoriteCounter()
        // When the screen has no activity, no result is posted and no toast shows. The flag comes
        // from the resource, not from the response body.
        screen.activity?.supportFragmentManager?.setFragmentResult(
            KEY_REQUEST_UPDATE_FAVORITE_COUNTER,
            bundleOf("ARG_IS_UPDATE_FAVORITE_COUNTER" to resource.isSuccess())
        )
        // toast the api response
        response?.msg?.let { msg -> screen.activity?.showCustomToast(msg) }
    }
}
