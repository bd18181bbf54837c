package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The greeting shown to the customer on the home screen. */
data class CustomerGreeting(
    val customer: Customer? = null
) : BaseResponseModel() {
    data class Customer(
        val greeting: String? = null
    )
}
