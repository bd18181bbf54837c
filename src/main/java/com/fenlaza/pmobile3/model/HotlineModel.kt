/*
 * Hotline response with a code, a message, contact categories and three string fields, all
 * nullable.
 */
package com.fenlaza.pmobile3.model

import java.util.ArrayList

data class HotlineModel(
    val cfddma: String? = null,
    val code: Int? = null,
    val contactUsCategories: ArrayList<ContactUsCategory>? = null,
    val ftfx: String? = null,
    val msg: String? = null,
    val stocks: String? = null
)
