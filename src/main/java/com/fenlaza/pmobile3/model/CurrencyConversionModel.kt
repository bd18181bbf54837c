/*
 * The choices for a currency conversion: process dates, currencies, conversion types as text/value
 * pairs, whether a password is required, and an opt-in flag.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.TextValueModel

data class CurrencyConversionModel(
    val processDates: List<String>? = null,
    val passwordRequire: Boolean? = null,
    val currencies: List<String>? = null,
    val conversionType: List<TextValueModel>? = null,
    val optIn: Boolean? = null
) : BaseResponseModel()
