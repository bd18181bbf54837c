/*
 * Request body that names a product and a request date to cancel a subscription, built on
 * BaseMapRequest.
 */
package com.fenlaza.pmobile3.model.marketdata.dto.request

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.network.request.BaseMapRequest

class CancelSubscriptionRequestDTO(
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("requestDate")
    var requestDate: String? = null
) : BaseMapRequest()
