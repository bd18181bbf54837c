package com.fenlaza.pmobile3.model.usso.response

/**
 * The order detail call's body, read straight into the model.
 */
typealias OrderDetailsResponse = OrderDetailsModel
