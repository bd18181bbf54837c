/*
 * Extends BaseResponseModel with a nullable product id, product group and status.
 */
package com.fenlaza.pmobile3.model.responseapimodel

/**
 * This is a plain class, so equals, copy and toString are not generated. status is read-only,
 * unlike the other two properties.
 */
class CheckOutSubscriptionResponse(var productId: Int? = null,
                                   var productGroup: String? = null,
                                       val status : String? = null) : BaseResponseModel()
